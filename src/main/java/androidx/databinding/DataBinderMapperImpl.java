package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * The app's merged mapper, which the data-binding runtime reads first: it maps no layout itself and
 * hands on to the app module's mapper, which lists the mappers of the other modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.singletonList(new ai.healthtracker.android.bloodpressure.DataBinderMapperImpl());
  }
}
