/*
 * Binds the layout_select_city view tree, rooted at a LinearLayout, to fourteen final fields:
 * currentCity, iv1 to iv3, ll1 to ll3, llCurLocation, llCurLocationInfo, rv, tv1 to tv3 and
 * tvLocationHint. inflate creates the tree and forwards its root to bind, and bind can also be
 * given a root inflated elsewhere. bind looks up the fourteen ids in declaration order and throws
 * a NullPointerException naming the first one that is absent. Only after all of them succeed does
 * it call the private constructor, so a built binding never holds a null view.
 */
package com.ch999.bidbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.R;

public final class LayoutSelectCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentCity;

  /**
   * iv1 to iv3 are typed TextView. If the layout gives one of those ids a view that is not a
   * TextView, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView iv1;

  @NonNull
  public final TextView iv2;

  @NonNull
  public final TextView iv3;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  /**
   * llCurLocation is a RelativeLayout while llCurLocationInfo is a LinearLayout. Each lookup in
   * bind must find a view of its declared type, or the assignment fails.
   */
  @NonNull
  public final RelativeLayout llCurLocation;

  @NonNull
  public final LinearLayout llCurLocationInfo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvLocationHint;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null, which is what
   * backs the NonNull marks on the fields.
   */
  private LayoutSelectCityBinding(@NonNull LinearLayout rootView, @NonNull TextView currentCity,
      @NonNull TextView iv1, @NonNull TextView iv2, @NonNull TextView iv3,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull RelativeLayout llCurLocation, @NonNull LinearLayout llCurLocationInfo,
      @NonNull RecyclerView rv, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvLocationHint) {
    this.rootView = rootView;
    this.currentCity = currentCity;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llCurLocation = llCurLocation;
    this.llCurLocationInfo = llCurLocationInfo;
    this.rv = rv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvLocationHint = tvLocationHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new LinearLayout root rather than parent,
    // and bind works on that root. Attaching, when requested, is a separate addView on parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.layout_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectCityBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in sequence inside this block, and each stores its id first. A break at
    // any of them leaves id naming the view that was absent, and the later lookups are skipped.
    missingId: {
      id = R.id.current_city;
      TextView currentCity = ViewBindings.findChildViewById(rootView, id);
      if (currentCity == null) {
        break missingId;
      }

      id = R.id.iv1;
      TextView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      TextView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      TextView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_cur_location;
      RelativeLayout llCurLocation = ViewBindings.findChildViewById(rootView, id);
      if (llCurLocation == null) {
        break missingId;
      }

      id = R.id.ll_cur_location_info;
      LinearLayout llCurLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCurLocationInfo == null) {
        break missingId;
      }

      // rv is checked after the location views and before tv1, so it is reported only if every
      // earlier id was found.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // The fourteenth and last lookup. Only when it too returns a view does control reach the
      // constructor call.
      id = R.id.tv_location_hint;
      TextView tvLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationHint == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutSelectCityBinding((LinearLayout) rootView, currentCity, iv1, iv2, iv3, ll1,
          ll2, ll3, llCurLocation, llCurLocationInfo, rv, tv1, tv2, tv3, tvLocationHint);
    }
    // The root's Resources turn the failing id into its resource name, for example the name of tv2
    // when current_city through tv1 were all found but tv2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
