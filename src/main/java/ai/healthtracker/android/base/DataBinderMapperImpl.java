/*
 * Builds data-binding objects for nine layouts in this module by mapping each layout resource id
 * to a small internal code, then to a binding class. The static block fills layoutIds once when
 * the class loads. getDataBinder for a single view looks up the code, checks the view's tag and
 * constructs the matching binding. collectDependencies hands the runtime one further mapper for
 * layouts this class does not know. The view-array variant never builds a binding: it returns null
 * or throws.
 */
package ai.healthtracker.android.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.DialogReminderMedicationBinding;
import app.binding2.DialogReminderResultBinding;
import app.binding2.DialogResultBinding;
import app.binding2.HeartRateItemBindingImpl;
import app.binding2.ItemHomeBinding2;
import app.binding2.ItemHomeHorNorBinding2;
import app.binding2.RateDialogBindingImpl;
import app.binding2.ReminderCardBindingImpl;
import app.binding2.WebViewToolbarBindingImpl;

import blood.heartrate.bloodsugar.blood.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
     * layout is not registered here.
     */
    private static final int LAYOUT_ACTWEB = 1;
    private static final int LAYOUT_DIALOGRATE = 2;
    private static final int LAYOUT_DIALOGREMINDERMEDICATION = 3;
    private static final int LAYOUT_DIALOGREMINDERRESULT = 4;
    private static final int LAYOUT_DIALOGRESULT = 5;
    private static final int LAYOUT_ITEMHOME = 6;
    private static final int LAYOUT_ITEMHOMEHORNOR = 7;
    private static final int LAYOUT_ITEMHOMEMEDICATION = 8;
    private static final int LAYOUT_ITEMREMINDER = 9;
    /**
     * Keys are R.layout ids and values are the LAYOUT_ codes; all nine entries are put in the
     * static block below.
     */
    public static final SparseIntArray layoutIds;

    @Override 
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single added mapper, the base-adapters one from the data binding
        // library, which the runtime can also consult.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override 
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // An unregistered layout id gives 0, so the method returns null and lets another mapper
        // handle that layout.
        int i = layoutIds.get(layoutId);
        if (i <= 0) {
            return null;
        }
        // The tag names the layout the view came from; a null tag is treated as an error rather
        // than a miss.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only its own "layout/<name>_0" tag, so a registered layout whose root
        // carries any other tag throws IllegalArgumentException quoting the received tag.
        switch (i) {
            case LAYOUT_ACTWEB /* 1 */:
                if ("layout/act_web_0".equals(tag)) {
                    return new WebViewToolbarBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for act_web is invalid. Received: " + tag);
            case LAYOUT_DIALOGRATE /* 2 */:
                if ("layout/dialog_rate_0".equals(tag)) {
                    return new RateDialogBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
            case LAYOUT_DIALOGREMINDERMEDICATION /* 3 */:
                if ("layout/dialog_reminder_medication_0".equals(tag)) {
                    return new DialogReminderMedicationBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_reminder_medication is invalid. Received: " + tag);
            case LAYOUT_DIALOGREMINDERRESULT /* 4 */:
                if ("layout/dialog_reminder_result_0".equals(tag)) {
                    return new DialogReminderResultBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_reminder_result is invalid. Received: " + tag);
            case LAYOUT_DIALOGRESULT /* 5 */:
                if ("layout/dialog_result_0".equals(tag)) {
                    return new DialogResultBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_result is invalid. Received: " + tag);
            case LAYOUT_ITEMHOME /* 6 */:
                if ("layout/item_home_0".equals(tag)) {
                    return new ItemHomeBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
            case LAYOUT_ITEMHOMEHORNOR /* 7 */:
                if ("layout/item_home_hor_nor_0".equals(tag)) {
                    return new ItemHomeHorNorBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_hor_nor is invalid. Received: " + tag);
            // Binding class names do not follow the layout names here, for example
            // item_home_medication builds HeartRateItemBindingImpl, so this switch is the only
            // link between them.
            case LAYOUT_ITEMHOMEMEDICATION /* 8 */:
                if ("layout/item_home_medication_0".equals(tag)) {
                    return new HeartRateItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_medication is invalid. Received: " + tag);
            case LAYOUT_ITEMREMINDER /* 9 */:
                if ("layout/item_reminder_0".equals(tag)) {
                    return new ReminderCardBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_reminder is invalid. Received: " + tag);
            // Reached only for a code outside 1 to 9, which the static block never stores.
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int layoutId) {
        // Only the first view's tag is checked: an empty array, an unregistered layout or a tagged
        // first view gives null, and an untagged first view throws.
        if (viewArr.length == 0 || layoutIds.get(layoutId) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    static {
        // Initial capacity 9 matches the nine put calls that follow.
        SparseIntArray sparseIntArray = new SparseIntArray(9);
        layoutIds = sparseIntArray;
        // For example, inflating act_web stores code 1, which getDataBinder turns into a
        // WebViewToolbarBindingImpl.
        sparseIntArray.put(R.layout.act_web, LAYOUT_ACTWEB);
        sparseIntArray.put(R.layout.dialog_rate, LAYOUT_DIALOGRATE);
        sparseIntArray.put(R.layout.dialog_reminder_medication, LAYOUT_DIALOGREMINDERMEDICATION);
        sparseIntArray.put(R.layout.dialog_reminder_result, LAYOUT_DIALOGREMINDERRESULT);
        sparseIntArray.put(R.layout.dialog_result, LAYOUT_DIALOGRESULT);
        sparseIntArray.put(R.layout.item_home, LAYOUT_ITEMHOME);
        sparseIntArray.put(R.layout.item_home_hor_nor, LAYOUT_ITEMHOMEHORNOR);
        sparseIntArray.put(R.layout.item_home_medication, LAYOUT_ITEMHOMEMEDICATION);
        sparseIntArray.put(R.layout.item_reminder, LAYOUT_ITEMREMINDER);
    }
}
