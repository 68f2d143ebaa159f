/*
 * Maps this module's eleven layouts to their binding classes. A layout resource id is first turned
 * into a small local number through a sparse table. The root view's tag string is then checked
 * against the one expected name before the matching binding is built. Reverse tables turn a tag
 * string back into a layout id and a property id back into its name. Five other mappers are listed
 * as dependencies beside it.
 */
package com.ch999.bidlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ch999.bidlib.databinding.ActivityPhoneChangeBindingImpl;
import com.ch999.bidlib.databinding.BidActivityPayPasswordResetBindingImpl;
import com.ch999.bidlib.databinding.BidActivityPayPasswordSetupBindingImpl;
import com.ch999.bidlib.databinding.BidActivityRefundDeliveryBindingImpl;
import com.ch999.bidlib.databinding.BidLineDividerBindingImpl;
import com.ch999.bidlib.databinding.DialogSwipeCaptchaBindingImpl;
import com.ch999.bidlib.databinding.FragmentPhoneChangeNumberBindingImpl;
import com.ch999.bidlib.databinding.FragmentPhoneRealNameBindingImpl;
import com.ch999.bidlib.databinding.FragmentPhoneSafeBindingImpl;
import com.ch999.bidlib.databinding.FragmentPhoneUserKnowBindingImpl;
import com.ch999.bidlib.databinding.ItemAddressSelectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout id is not one of these eleven.
   */
  private static final int LAYOUT_ACTIVITYPHONECHANGE = 1;

  private static final int LAYOUT_BIDACTIVITYPAYPASSWORDRESET = 2;

  private static final int LAYOUT_BIDACTIVITYPAYPASSWORDSETUP = 3;

  private static final int LAYOUT_BIDACTIVITYREFUNDDELIVERY = 4;

  private static final int LAYOUT_BIDLINEDIVIDER = 5;

  private static final int LAYOUT_DIALOGSWIPECAPTCHA = 6;

  private static final int LAYOUT_FRAGMENTPHONECHANGENUMBER = 7;

  private static final int LAYOUT_FRAGMENTPHONEREALNAME = 8;

  private static final int LAYOUT_FRAGMENTPHONESAFE = 9;

  private static final int LAYOUT_FRAGMENTPHONEUSERKNOW = 10;

  private static final int LAYOUT_ITEMADDRESSSELECT = 11;

  /**
   * Keys are R.layout ids and values the local numbers above; capacity 11 matches the eleven
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_change, LAYOUT_ACTIVITYPHONECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bid_activity_pay_password_reset, LAYOUT_BIDACTIVITYPAYPASSWORDRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bid_activity_pay_password_setup, LAYOUT_BIDACTIVITYPAYPASSWORDSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bid_activity_refund_delivery, LAYOUT_BIDACTIVITYREFUNDDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bid_line_divider, LAYOUT_BIDLINEDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_swipe_captcha, LAYOUT_DIALOGSWIPECAPTCHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_change_number, LAYOUT_FRAGMENTPHONECHANGENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_real_name, LAYOUT_FRAGMENTPHONEREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_safe, LAYOUT_FRAGMENTPHONESAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_user_know, LAYOUT_FRAGMENTPHONEUSERKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_select, LAYOUT_ITEMADDRESSSELECT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.bid_line_divider this yields 5; for any layout id not put above it yields 0,
    // and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error, not as a miss, so the
      // caller gets an exception instead of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPHONECHANGE: {
          // The tag must equal the layout path with the _0 suffix exactly; only that one variant
          // is known here, so any other tag ends in the exception below.
          if ("layout/activity_phone_change_0".equals(tag)) {
            return new ActivityPhoneChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_change is invalid. Received: " + tag);
        }
        case  LAYOUT_BIDACTIVITYPAYPASSWORDRESET: {
          if ("layout/bid_activity_pay_password_reset_0".equals(tag)) {
            return new BidActivityPayPasswordResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bid_activity_pay_password_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_BIDACTIVITYPAYPASSWORDSETUP: {
          if ("layout/bid_activity_pay_password_setup_0".equals(tag)) {
            return new BidActivityPayPasswordSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bid_activity_pay_password_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_BIDACTIVITYREFUNDDELIVERY: {
          if ("layout/bid_activity_refund_delivery_0".equals(tag)) {
            return new BidActivityRefundDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bid_activity_refund_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_BIDLINEDIVIDER: {
          if ("layout/bid_line_divider_0".equals(tag)) {
            return new BidLineDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bid_line_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSWIPECAPTCHA: {
          if ("layout/dialog_swipe_captcha_0".equals(tag)) {
            return new DialogSwipeCaptchaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_swipe_captcha is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONECHANGENUMBER: {
          if ("layout/fragment_phone_change_number_0".equals(tag)) {
            return new FragmentPhoneChangeNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_change_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONEREALNAME: {
          if ("layout/fragment_phone_real_name_0".equals(tag)) {
            return new FragmentPhoneRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONESAFE: {
          if ("layout/fragment_phone_safe_0".equals(tag)) {
            return new FragmentPhoneSafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONEUSERKNOW: {
          if ("layout/fragment_phone_user_know_0".equals(tag)) {
            return new FragmentPhoneUserKnowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_user_know is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSSELECT: {
          if ("layout/item_address_select_0".equals(tag)) {
            return new ItemAddressSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_select is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup table, because every known case either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so after the tag check this method returns null for every layout id,
      // known or not.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Reading through the nested holder class means its table is built only when a tag is first
    // resolved, following Java's rule of initializing a class on first use.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; for example "layout/bid_line_divider_0" returns
    // R.layout.bid_line_divider, and an unknown string returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for a missing key, so an id outside 0 to 8 gives null; for
    // example 4 gives "onClickListener".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 fits the five mappers added, and each call builds fresh instances of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ch999.bid.easybuy.DataBinderMapperImpl());
    result.add(new com.ch999.bid.hall.DataBinderMapperImpl());
    result.add(new com.ch999.bidbase.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keys are root view tag strings, values the global R.layout ids, the reverse of the tag checks
   * in getDataBinder; the two must list the same eleven layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_phone_change_0", com.ch999.bidlib.R.layout.activity_phone_change);
      sKeys.put("layout/bid_activity_pay_password_reset_0", com.ch999.bidlib.R.layout.bid_activity_pay_password_reset);
      sKeys.put("layout/bid_activity_pay_password_setup_0", com.ch999.bidlib.R.layout.bid_activity_pay_password_setup);
      sKeys.put("layout/bid_activity_refund_delivery_0", com.ch999.bidlib.R.layout.bid_activity_refund_delivery);
      sKeys.put("layout/bid_line_divider_0", com.ch999.bidlib.R.layout.bid_line_divider);
      sKeys.put("layout/dialog_swipe_captcha_0", com.ch999.bidlib.R.layout.dialog_swipe_captcha);
      sKeys.put("layout/fragment_phone_change_number_0", com.ch999.bidlib.R.layout.fragment_phone_change_number);
      sKeys.put("layout/fragment_phone_real_name_0", com.ch999.bidlib.R.layout.fragment_phone_real_name);
      sKeys.put("layout/fragment_phone_safe_0", com.ch999.bidlib.R.layout.fragment_phone_safe);
      sKeys.put("layout/fragment_phone_user_know_0", com.ch999.bidlib.R.layout.fragment_phone_user_know);
      sKeys.put("layout/item_address_select_0", com.ch999.bidlib.R.layout.item_address_select);
    }
  }

  /**
   * Mirrors the constants in BR: key i holds the name of the BR field whose value is i, so adding
   * a property means changing both.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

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
