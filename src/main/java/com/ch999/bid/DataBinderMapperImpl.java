/*
 * Maps data-binding layouts and binding-variable IDs for this module. Both layout lookups are
 * empty, so neither getDataBinder overload creates a binding and getLayoutId returns 0 for every
 * tag. Actual bindings come from the seven mappers returned by collectDependencies. InnerBrLookup
 * holds nine variable names indexed 0 to 8.
 */
package com.ch999.bid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup has no entries, so get returns 0 and the tag check never fails; returning null
    // leaves the layout to other mappers.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Applies the same check as the single-view overload to the first view, and skips it for a
    // null or empty array.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag yields 0, the value that means no layout.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // For example, 4 maps to onClickListener; an ID outside 0 to 8 returns null.
    return InnerBrLookup.sKeys.get(brId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ch999.bid.easybuy.DataBinderMapperImpl());
    result.add(new com.ch999.bid.hall.DataBinderMapperImpl());
    result.add(new com.ch999.bidbase.DataBinderMapperImpl());
    result.add(new com.ch999.bidlib.DataBinderMapperImpl());
    result.add(new com.ch999.certification.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(0);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "brand");
      sKeys.put(2, "event");
      sKeys.put(3, "onCheckedChangeListener");
      sKeys.put(4, "onClickListener");
      sKeys.put(5, "pic");
      sKeys.put(6, "position");
      sKeys.put(7, "product");
      sKeys.put(8, "sku");
    }
  }
}
