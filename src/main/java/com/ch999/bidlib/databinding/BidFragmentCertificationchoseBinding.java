/*
 * Binds the bid_fragment_certificationchose layout to a holder for its LinearLayout root, two
 * LinearLayout children and two ShadowLayout children. bind looks up the four IDs in a fixed order
 * and returns the holder only when all of them exist. Both inflate overloads reach bind after
 * inflating, so the same checks apply however the binding is created.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.dd.ShadowLayout;

public final class BidFragmentCertificationchoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCertificationCompany;

  @NonNull
  public final LinearLayout llCertificationPersonal;

  @NonNull
  public final ShadowLayout sl1;

  @NonNull
  public final ShadowLayout sl2;

  private BidFragmentCertificationchoseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCertificationCompany, @NonNull LinearLayout llCertificationPersonal,
      @NonNull ShadowLayout sl1, @NonNull ShadowLayout sl2) {
    this.rootView = rootView;
    this.llCertificationCompany = llCertificationCompany;
    this.llCertificationPersonal = llCertificationPersonal;
    this.sl1 = sl1;
    this.sl2 = sl2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidFragmentCertificationchoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidFragmentCertificationchoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bid_fragment_certificationchose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidFragmentCertificationchoseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // The lookups follow field order: the two LinearLayouts first, then sl1, then sl2. A failure
    // reports only the first missing ID in that sequence.
    missingId: {
      id = R.id.ll_certification_company;
      LinearLayout llCertificationCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCertificationCompany == null) {
        break missingId;
      }

      id = R.id.ll_certification_personal;
      LinearLayout llCertificationPersonal = ViewBindings.findChildViewById(rootView, id);
      if (llCertificationPersonal == null) {
        break missingId;
      }

      id = R.id.sl1;
      // The lookup's generic result is cast at assignment, so a view with this ID but a different
      // class throws ClassCastException instead of breaking out.
      ShadowLayout sl1 = ViewBindings.findChildViewById(rootView, id);
      if (sl1 == null) {
        break missingId;
      }

      id = R.id.sl2;
      ShadowLayout sl2 = ViewBindings.findChildViewById(rootView, id);
      if (sl2 == null) {
        break missingId;
      }

      return new BidFragmentCertificationchoseBinding((LinearLayout) rootView,
          llCertificationCompany, llCertificationPersonal, sl1, sl2);
    }
    // getResourceName throws Resources.NotFoundException if id does not resolve to a resource, and
    // that exception would then replace the NullPointerException built below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
