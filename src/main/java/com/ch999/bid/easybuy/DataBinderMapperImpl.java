/*
 * Picks the data-binding class for four easy_buy layouts. A layout resource ID is mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 4, and the root view's tag is checked
 * before the matching binding is built. Layouts missing from that table yield null. getLayoutId
 * maps a tag back to a layout ID, and convertBrIdToString maps a key to a property name, each
 * using one of the static tables at the bottom.
 */
package com.ch999.bid.easybuy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ch999.bid.easybuy.databinding.DialogEasyBuyChoseSkuBindingImpl;
import com.ch999.bid.easybuy.databinding.ItemEasyBuySelectionBrandBindingImpl;
import com.ch999.bid.easybuy.databinding.ItemEasyBuySelectionProductBindingImpl;
import com.ch999.bid.easybuy.databinding.ItemEasyBuySelectionProductSkuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGEASYBUYCHOSESKU = 1;

  private static final int LAYOUT_ITEMEASYBUYSELECTIONBRAND = 2;

  private static final int LAYOUT_ITEMEASYBUYSELECTIONPRODUCT = 3;

  private static final int LAYOUT_ITEMEASYBUYSELECTIONPRODUCTSKU = 4;

  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for an absent key. The check
   * below therefore reads 0 as a layout this class does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_easy_buy_chose_sku, LAYOUT_DIALOGEASYBUYCHOSESKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_easy_buy_selection_brand, LAYOUT_ITEMEASYBUYSELECTIONBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_easy_buy_selection_product, LAYOUT_ITEMEASYBUYSELECTIONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_easy_buy_selection_product_sku, LAYOUT_ITEMEASYBUYSELECTIONPRODUCTSKU);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.item_easy_buy_selection_brand maps to 2, so a root tagged
    // layout/item_easy_buy_selection_brand_0 yields an ItemEasyBuySelectionBrandBindingImpl. An
    // unlisted layout ID maps to 0 and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a root with no tag throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGEASYBUYCHOSESKU: {
          if("layout/dialog_easy_buy_chose_sku_0".equals(tag)) {
            return new DialogEasyBuyChoseSkuBindingImpl(component, view);
          }
          // Each case accepts only its exact _0 tag. Any other tag throws, and the received tag
          // appears in the message.
          throw new IllegalArgumentException("The tag for dialog_easy_buy_chose_sku is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEASYBUYSELECTIONBRAND: {
          if("layout/item_easy_buy_selection_brand_0".equals(tag)) {
            return new ItemEasyBuySelectionBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_easy_buy_selection_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEASYBUYSELECTIONPRODUCT: {
          if("layout/item_easy_buy_selection_product_0".equals(tag)) {
            return new ItemEasyBuySelectionProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_easy_buy_selection_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEASYBUYSELECTIONPRODUCTSKU: {
          if("layout/item_easy_buy_selection_product_sku_0".equals(tag)) {
            return new ItemEasyBuySelectionProductSkuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_easy_buy_selection_product_sku is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For a known layout with a tagged first view, this overload still returns null, so it builds
    // no binding for any of the four layouts.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0; otherwise the result is the layout ID stored under that exact
    // tag string.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for a key that was never put.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list with four newly created mappers is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ch999.bid.hall.DataBinderMapperImpl());
    result.add(new com.ch999.bidbase.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * The holder class is initialised on first access, so this table is built only when
   * convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "brand");
      sKeys.put(2, "event");
      sKeys.put(3, "pic");
      sKeys.put(4, "position");
      sKeys.put(5, "product");
      sKeys.put(6, "sku");
    }
  }

  /**
   * Its four keys are the same tag strings that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_easy_buy_chose_sku_0", R.layout.dialog_easy_buy_chose_sku);
      sKeys.put("layout/item_easy_buy_selection_brand_0", R.layout.item_easy_buy_selection_brand);
      sKeys.put("layout/item_easy_buy_selection_product_0", R.layout.item_easy_buy_selection_product);
      sKeys.put("layout/item_easy_buy_selection_product_sku_0", R.layout.item_easy_buy_selection_product_sku);
    }
  }
}
