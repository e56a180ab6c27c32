/*
 * Turns an inflated view and its R.layout id into the generated binding object for the four
 * layouts registered here. The static layoutIds table converts a resource id into a small local
 * code, and the single-view getDataBinder switches on that code and checks the view's tag before
 * building a binding. Ids missing from the table yield null. collectDependencies returns mappers
 * of other modules, which can serve lookups for their own layouts.
 */
package ai.healthtracker.android.bloodpressure;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import blood.heartrate.bloodsugar.blood.R;

import java.util.ArrayList;
import java.util.List;

import layouts.FragSetBinding;
import layouts.ImageDetailBinding;
import layouts.ScrollListBindingImpl;
import layouts.ToolbarScrollBindingImpl;

/**
 * Maps the four layouts of this module to their binding classes, and lists the mappers of the
 * modules it depends on in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTINFODET = 1;

  private static final int LAYOUT_ACTINFOTITLE = 2;

  private static final int LAYOUT_FRAGINFO = 3;

  private static final int LAYOUT_FRAGSET = 4;

  /**
   * Filled once by the static block below. Its capacity of 4 equals the number of entries put in.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.act_info_det, LAYOUT_ACTINFODET);
    layoutIds.put(R.layout.act_info_title, LAYOUT_ACTINFOTITLE);
    layoutIds.put(R.layout.frag_info, LAYOUT_FRAGINFO);
    layoutIds.put(R.layout.frag_set, LAYOUT_FRAGSET);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, and each of the seven mappers added is a new instance,
    // matching the capacity of 7.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new ai.healthtracker.android.base.DataBinderMapperImpl());
    result.add(new ai.healthtracker.android.bloodpressure.record.DataBinderMapperImpl());
    result.add(new ai.healthtracker.android.heartrate.DataBinderMapperImpl());
    result.add(new ai.healthtracker.android.selfinfo.DataBinderMapperImpl());
    result.add(new ai.healthtracker.android.sugar.DataBinderMapperImpl());
    result.add(new ai.healthtracker.android.weather.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.frag_set gives 4 and reaches case LAYOUT_FRAGSET. An id from another
    // module gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged view of a mapped layout fails here, so it gets this message rather than the
      // tag-mismatch one from the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTINFODET: {
          // The tag must equal this exact string. Any other value throws IllegalArgumentException
          // with the received tag in the message, and each case below follows the same rule.
          if("layout/act_info_det_0".equals(tag)) {
            return new ImageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_info_det is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTINFOTITLE: {
          if("layout/act_info_title_0".equals(tag)) {
            return new ToolbarScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_info_title is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGINFO: {
          if("layout/frag_info_0".equals(tag)) {
            return new ScrollListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGSET: {
          if("layout/frag_set_0".equals(tag)) {
            return new FragSetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_set is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before the lookup, so views[0] is read only when at least one
    // view exists.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a mapped id whose first view is tagged still ends at return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}
