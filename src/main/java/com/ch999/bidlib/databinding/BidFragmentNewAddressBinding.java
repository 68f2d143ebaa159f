/*
 * Connects the bid_fragment_new_address layout, rooted in a RelativeLayout, to twenty-three public
 * view fields. Callers either inflate the layout through one of the two inflate methods or hand an
 * existing root to bind. bind resolves every view by id in the order the fields are declared and
 * builds the binding only when every one of the twenty-three is present. A single absent view
 * makes the whole bind fail with a NullPointerException naming that view's id, so every variant of
 * this layout must contain all of them. The binding stores references only and keeps no other
 * state.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.js.custom.widget.DrawableTextView;
import com.kyleduo.switchbutton.SwitchButton;

public final class BidFragmentNewAddressBinding implements ViewBinding {
  /**
   * Private root reference, handed out by getRoot. It must match the root type of the layout
   * because bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView activityNewAddressArea;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final SwitchButton deliveryAdressEditDefaultSwitch;

  @NonNull
  public final ImageView ivCancleAddr;

  @NonNull
  public final ImageView ivCancleName;

  @NonNull
  public final ImageView ivCanclePhone;

  @NonNull
  public final LinearLayout layoutSelectContact;

  @NonNull
  public final LinearLayout person;

  @NonNull
  public final RelativeLayout relateCheck;

  @NonNull
  public final RelativeLayout relateStreet;

  @NonNull
  public final DrawableTextView right;

  @NonNull
  public final ImageView right1;

  @NonNull
  public final LinearLayout streetArea;

  @NonNull
  public final RecyclerView streetContent;

  @NonNull
  public final TextView te1;

  @NonNull
  public final TextView te2;

  @NonNull
  public final TextView te3;

  @NonNull
  public final AutoCompleteTextView userAddress;

  @NonNull
  public final TextView userArea;

  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText userPhone;

  @NonNull
  public final TextView userStreet;

  /**
   * Reached only from bind, after all twenty-three lookups have succeeded. Argument order here
   * must match the argument order in bind's final return, since several parameters share a type
   * and a swap would not fail to compile.
   */
  private BidFragmentNewAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView activityNewAddressArea, @NonNull Button btnSave,
      @NonNull SwitchButton deliveryAdressEditDefaultSwitch, @NonNull ImageView ivCancleAddr,
      @NonNull ImageView ivCancleName, @NonNull ImageView ivCanclePhone,
      @NonNull LinearLayout layoutSelectContact, @NonNull LinearLayout person,
      @NonNull RelativeLayout relateCheck, @NonNull RelativeLayout relateStreet,
      @NonNull DrawableTextView right, @NonNull ImageView right1, @NonNull LinearLayout streetArea,
      @NonNull RecyclerView streetContent, @NonNull TextView te1, @NonNull TextView te2,
      @NonNull TextView te3, @NonNull AutoCompleteTextView userAddress, @NonNull TextView userArea,
      @NonNull EditText userName, @NonNull EditText userPhone, @NonNull TextView userStreet) {
    this.rootView = rootView;
    this.activityNewAddressArea = activityNewAddressArea;
    this.btnSave = btnSave;
    this.deliveryAdressEditDefaultSwitch = deliveryAdressEditDefaultSwitch;
    this.ivCancleAddr = ivCancleAddr;
    this.ivCancleName = ivCancleName;
    this.ivCanclePhone = ivCanclePhone;
    this.layoutSelectContact = layoutSelectContact;
    this.person = person;
    this.relateCheck = relateCheck;
    this.relateStreet = relateStreet;
    this.right = right;
    this.right1 = right1;
    this.streetArea = streetArea;
    this.streetContent = streetContent;
    this.te1 = te1;
    this.te2 = te2;
    this.te3 = te3;
    this.userAddress = userAddress;
    this.userArea = userArea;
    this.userName = userName;
    this.userPhone = userPhone;
    this.userStreet = userStreet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidFragmentNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidFragmentNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that attachment, when requested, goes through addView
    // and the root is still what gets returned. If attachToParent is true, the parent argument
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.bid_fragment_new_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidFragmentNewAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The sequence is all-or-nothing: the id variable is overwritten before each search, so when
    // any lookup returns null and breaks out, id identifies exactly that view and no later lookup
    // runs.
    missingId: {
      id = R.id.activity_new_address_area;
      // The generic lookup casts to the local's type, so if the layout's element with this id were
      // not a ScrollView, this line would throw ClassCastException rather than break.
      ScrollView activityNewAddressArea = ViewBindings.findChildViewById(rootView, id);
      if (activityNewAddressArea == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.delivery_adress_edit_default_switch;
      // SwitchButton comes from an external widget library; the layout element must be that class
      // or a subclass for this assignment to succeed.
      SwitchButton deliveryAdressEditDefaultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAdressEditDefaultSwitch == null) {
        break missingId;
      }

      id = R.id.iv_cancle_addr;
      ImageView ivCancleAddr = ViewBindings.findChildViewById(rootView, id);
      if (ivCancleAddr == null) {
        break missingId;
      }

      id = R.id.iv_cancle_name;
      ImageView ivCancleName = ViewBindings.findChildViewById(rootView, id);
      if (ivCancleName == null) {
        break missingId;
      }

      id = R.id.iv_cancle_phone;
      ImageView ivCanclePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivCanclePhone == null) {
        break missingId;
      }

      id = R.id.layout_select_contact;
      LinearLayout layoutSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectContact == null) {
        break missingId;
      }

      id = R.id.person;
      LinearLayout person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.relate_check;
      RelativeLayout relateCheck = ViewBindings.findChildViewById(rootView, id);
      if (relateCheck == null) {
        break missingId;
      }

      id = R.id.relate_street;
      RelativeLayout relateStreet = ViewBindings.findChildViewById(rootView, id);
      if (relateStreet == null) {
        break missingId;
      }

      // right and right1 are separate ids bound to different widget types, a DrawableTextView here
      // and an ImageView next, so they cannot be swapped in the layout without changing these
      // declarations.
      id = R.id.right;
      DrawableTextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.right1;
      ImageView right1 = ViewBindings.findChildViewById(rootView, id);
      if (right1 == null) {
        break missingId;
      }

      id = R.id.street_area;
      LinearLayout streetArea = ViewBindings.findChildViewById(rootView, id);
      if (streetArea == null) {
        break missingId;
      }

      id = R.id.street_content;
      RecyclerView streetContent = ViewBindings.findChildViewById(rootView, id);
      if (streetContent == null) {
        break missingId;
      }

      // The layout id te_1 is bound to the local te1. The same pattern holds for te_2 and te_3
      // below, each a plain TextView.
      id = R.id.te_1;
      TextView te1 = ViewBindings.findChildViewById(rootView, id);
      if (te1 == null) {
        break missingId;
      }

      id = R.id.te_2;
      TextView te2 = ViewBindings.findChildViewById(rootView, id);
      if (te2 == null) {
        break missingId;
      }

      id = R.id.te_3;
      TextView te3 = ViewBindings.findChildViewById(rootView, id);
      if (te3 == null) {
        break missingId;
      }

      id = R.id.user_address;
      // AutoCompleteTextView extends EditText, but this local is declared as AutoCompleteTextView,
      // so a plain EditText with this id would fail the cast.
      AutoCompleteTextView userAddress = ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.user_area;
      TextView userArea = ViewBindings.findChildViewById(rootView, id);
      if (userArea == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      EditText userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // Last of the twenty-three lookups. Reaching the return below means none of them was null.
      id = R.id.user_street;
      TextView userStreet = ViewBindings.findChildViewById(rootView, id);
      if (userStreet == null) {
        break missingId;
      }

      // The root cast requires bid_fragment_new_address to keep a RelativeLayout at its top level.
      // Any other root type throws ClassCastException after all children were already found.
      return new BidFragmentNewAddressBinding((RelativeLayout) rootView, activityNewAddressArea,
          btnSave, deliveryAdressEditDefaultSwitch, ivCancleAddr, ivCancleName, ivCanclePhone,
          layoutSelectContact, person, relateCheck, relateStreet, right, right1, streetArea,
          streetContent, te1, te2, te3, userAddress, userArea, userName, userPhone, userStreet);
    }
    // Converts the id of the first missing view to its full resource name. For example, if only
    // user_street were absent, the message would end in id/user_street.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
