/*
 * Null and 0 are the "not mine" answers a merged mapper skips past. collectDependencies pulls in
 * the base adapters mapper, and InnerBrLookup fills its table once, when it is first used.
 */
package com.ch999.bidbase;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The data-binding mapper of the base module. Its layouts are all plain view bindings (no
 * {@code <layout>} roots, no BindingImpl classes), so it creates no binding itself: every layout id
 * and tag is left to the mappers of the libraries it builds on; it names its BR variables.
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
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 8 follow the names array, so 4 gives "onClickListener"; any other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new list is built on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 9 matches the nine names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Each name's index is the id that maps to it, so reordering the array changes every lookup.
      String[] names = {"_all", "brand", "event", "onCheckedChangeListener", "onClickListener", "pic", "position", "product", "sku"};
      for (int i = 0; i < names.length; i++) {
        sKeys.put(i, names[i]);
      }
    }
  }
}
