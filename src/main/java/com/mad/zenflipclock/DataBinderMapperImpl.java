/*
 * Maps the three data-bound layouts to their generated binding classes for the data binding
 * runtime. A layout resource id is first turned into a small local constant through layoutIds. The
 * root view's tag, of the form "layout/<name>_0", must then match before a binding is built.
 * getLayoutId runs the same tag lookup in reverse.
 */
package com.mad.zenflipclock;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.layout.PrivacyDialogBindingImpl;
import app.binding.layout.ProDialogBindingImpl;
import app.binding.layout.SettingsBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.logic.flipclockpro.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LAYOUTGUIDE = 1;

  private static final int LAYOUT_LAYOUTPRO = 2;

  private static final int LAYOUT_LAYOUTSETTING = 3;

  /**
   * SparseIntArray.get returns 0 for an absent key, so the local constants start at 1 and 0 means
   * the layout is not handled here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.layout_guide, LAYOUT_LAYOUTGUIDE);
    layoutIds.put(R.layout.layout_pro, LAYOUT_LAYOUTPRO);
    layoutIds.put(R.layout.layout_setting, LAYOUT_LAYOUTSETTING);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is returned as the single dependency of this mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = DataBinderMapperImpl.layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A tag is required because the binding class is picked by comparing it with an expected
        // string.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTGUIDE: {
          if("layout/layout_guide_0".equals(tag)) {
            return new PrivacyDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRO: {
          if("layout/layout_pro_0".equals(tag)) {
            return new ProDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_pro is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTING: {
          if("layout/layout_setting_0".equals(tag)) {
            return new SettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting is invalid. Received: " + tag);
        }
      }
    }
    // Layouts absent from layoutIds return null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = DataBinderMapperImpl.layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/layout_guide_0".equals(tag)) return R.layout.layout_guide;
    if ("layout/layout_pro_0".equals(tag)) return R.layout.layout_pro;
    if ("layout/layout_setting_0".equals(tag)) return R.layout.layout_setting;
    // Any tag not listed, including null, gets 0, because each comparison is called on the
    // literal.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; every other id maps to null.
    return localId == 0 ? "_all" : null;
  }
}
