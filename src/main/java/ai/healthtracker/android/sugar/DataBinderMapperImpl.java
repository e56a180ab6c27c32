/*
 * Maps seven sugar-related layouts to their generated binding classes. layoutIds translates each
 * R.layout id into local code 1 to 7, and the single-view getDataBinder switches on that code. A
 * case returns its binding only when the view's tag equals the expected string, and throws
 * otherwise. Ids absent from the table return null. The array form of getDataBinder maps nothing.
 * collectDependencies returns new instances of the base module's mapper and the library's base
 * adapters mapper.
 */
package ai.healthtracker.android.sugar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import blood.heartrate.bloodsugar.blood.R;

import app.binding.BloodPressureRecordBinding;
import app.binding.RecordHeaderBinding;
import app.binding.SugarEditBindingImpl;
import app.binding.SugarHistoryBinding;
import app.binding.SugarResultFragmentBinding;
import app.binding.TitleOnlyBinding;
import app.binding.SimpleFrameLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The codes run from 1 to 7 in the same order as the static block. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key.
   */
  private static final int LAYOUT_ACTSUGAR = 1;

  private static final int LAYOUT_ACTSUGARRESULT = 2;

  private static final int LAYOUT_DIALOGSUGARITEM = 3;

  private static final int LAYOUT_DIALOGSUGARSCOPE = 4;

  private static final int LAYOUT_DIALOGSUGARSTATUS = 5;

  private static final int LAYOUT_FRAGSUGARHISTORY = 6;

  private static final int LAYOUT_FRAGSUGARRECORD = 7;

  /**
   * The capacity of 7 equals the number of entries put in below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(R.layout.act_sugar, LAYOUT_ACTSUGAR);
    layoutIds.put(R.layout.act_sugar_result, LAYOUT_ACTSUGARRESULT);
    layoutIds.put(R.layout.dialog_sugar_item, LAYOUT_DIALOGSUGARITEM);
    layoutIds.put(R.layout.dialog_sugar_scope, LAYOUT_DIALOGSUGARSCOPE);
    layoutIds.put(R.layout.dialog_sugar_status, LAYOUT_DIALOGSUGARSTATUS);
    layoutIds.put(R.layout.frag_sugar_history, LAYOUT_FRAGSUGARHISTORY);
    layoutIds.put(R.layout.frag_sugar_record, LAYOUT_FRAGSUGARRECORD);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call returns a fresh list of two new mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new ai.healthtracker.android.base.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.act_sugar_result gives 2. With tag "layout/act_sugar_result_0" the call
    // returns a SugarResultFragmentBinding; with any other tag it throws IllegalArgumentException
    // naming that tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected before the switch with a message of its own, because equals(null)
      // in a case would only report a mismatch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 7 has a case, and each case either returns or throws, so return null
      // is reached only for unmapped ids.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTSUGAR: {
          // The exact string comparison means a view tagged for a different layout fails even when
          // the layout id is valid.
          if("layout/act_sugar_0".equals(tag)) {
            return new SimpleFrameLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_sugar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSUGARRESULT: {
          if("layout/act_sugar_result_0".equals(tag)) {
            return new SugarResultFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_sugar_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUGARITEM: {
          if("layout/dialog_sugar_item_0".equals(tag)) {
            return new TitleOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sugar_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUGARSCOPE: {
          if("layout/dialog_sugar_scope_0".equals(tag)) {
            return new BloodPressureRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sugar_scope is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUGARSTATUS: {
          if("layout/dialog_sugar_status_0".equals(tag)) {
            return new RecordHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sugar_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGSUGARHISTORY: {
          if("layout/frag_sugar_history_0".equals(tag)) {
            return new SugarHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_sugar_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGSUGARRECORD: {
          if("layout/frag_sugar_record_0".equals(tag)) {
            return new SugarEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_sugar_record is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the lookup gave 0, meaning the id is not one of the seven layouts
    // above.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only a missing tag causes an exception.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, a mapped id whose first view has a tag falls through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}
