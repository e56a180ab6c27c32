/*
 * Maps two layouts, act_reminder and dialog_reminder_info, to ListBindingImpl and
 * WheelPickerBindingImpl. layoutIds turns each R.layout id into local code 1 or 2, and the
 * single-view getDataBinder checks the view's tag before building the binding. Every other id
 * returns null. collectDependencies lists new instances of the base module's mapper and the
 * library's base adapters mapper.
 */
package ai.healthtracker.android.selfinfo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import blood.heartrate.bloodsugar.blood.R;

import java.util.ArrayList;
import java.util.List;

import databinding.ListBindingImpl;
import databinding.WheelPickerBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes begin at 1 because 0 is what SparseIntArray.get returns for an unknown key.
   */
  private static final int LAYOUT_ACTREMINDER = 1;

  private static final int LAYOUT_DIALOGREMINDERINFO = 2;

  /**
   * Its capacity of 2 matches the two entries that the static block puts in.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.act_reminder, LAYOUT_ACTREMINDER);
    layoutIds.put(R.layout.dialog_reminder_info, LAYOUT_DIALOGREMINDERINFO);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new ai.healthtracker.android.base.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_reminder_info maps to 2. The tag must then equal
    // "layout/dialog_reminder_info_0" to yield a WheelPickerBindingImpl, and any other tag throws
    // IllegalArgumentException.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // This check runs before the switch, so an untagged view gets this error rather than the
      // mismatch message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTREMINDER: {
          if("layout/act_reminder_0".equals(tag)) {
            return new ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMINDERINFO: {
          if("layout/dialog_reminder_info_0".equals(tag)) {
            return new WheelPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reminder_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before the table is consulted.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch is empty, so the array form returns null even for the two mapped layouts, and
      // it throws only when the first view has no tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}
