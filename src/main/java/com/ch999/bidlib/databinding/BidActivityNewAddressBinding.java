/*
 * Wraps the new-address layout so callers get each of its id-bearing child views as a typed,
 * non-null field instead of calling findViewById themselves. Callers start at one of the two
 * inflate overloads, or call bind on a root they already hold. Both inflate overloads inflate the
 * layout resource and pass the resulting root to bind. bind resolves all twenty-one child views by
 * id and hands them, with the root, to the private constructor, so an instance exists only when
 * every view was found. If any view is missing, bind throws instead of returning. The object holds
 * no state beyond these final references.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
import com.ch999.commonUI.toolbar.CustomToolBar;

/**
 * Each public field is final and set once in the constructor. To add a view, add a field, a
 * constructor parameter, an assignment and a lookup in bind, and keep the argument order of the
 * final constructor call matched to the parameter list.
 */
public final class BidActivityNewAddressBinding implements ViewBinding {
    /**
     * The layout's root is kept private and exposed only through getRoot. bind casts it to
     * LinearLayout, so a layout whose root is another type fails with a ClassCastException, but
     * only after every child lookup has succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScrollView activityNewAddressArea;

    @NonNull
    public final CustomToolBar bidActivityNewaddressCustomTool;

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
    public final ImageView right;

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
     * Private so that only bind can create an instance, which means every argument passed here has
     * already been checked for null.
     */
    private BidActivityNewAddressBinding(@NonNull LinearLayout rootView,
                                         @NonNull ScrollView activityNewAddressArea,
                                         @NonNull CustomToolBar bidActivityNewaddressCustomTool,
                                         @NonNull ImageView ivCancleAddr, @NonNull ImageView ivCancleName,
                                         @NonNull ImageView ivCanclePhone,
                                         @NonNull LinearLayout layoutSelectContact,
                                         @NonNull LinearLayout person,
                                         @NonNull RelativeLayout relateCheck,
                                         @NonNull RelativeLayout relateStreet, @NonNull ImageView right,
                                         @NonNull ImageView right1, @NonNull LinearLayout streetArea,
                                         @NonNull RecyclerView streetContent, @NonNull TextView te1,
                                         @NonNull TextView te2, @NonNull TextView te3,
                                         @NonNull AutoCompleteTextView userAddress,
                                         @NonNull TextView userArea, @NonNull EditText userName,
                                         @NonNull EditText userPhone, @NonNull TextView userStreet) {
        this.rootView = rootView;
        this.activityNewAddressArea = activityNewAddressArea;
        this.bidActivityNewaddressCustomTool = bidActivityNewaddressCustomTool;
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

    /**
     * Narrows the ViewBinding return type to LinearLayout so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BidActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the inflater has no parent from which to build layout
        // params for the root, and the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BidActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is this layout's root
        // rather than the parent. Passing the parent still lets the inflater build LayoutParams
        // matching the parent's type.
        View root = inflater.inflate(R.layout.bid_activity_new_address, parent, false);
        // Attaching is done by hand after inflation. parent must be non-null whenever
        // attachToParent is true, or addView is called on null and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view is reported only after the root has
        // already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static BidActivityNewAddressBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; on the first missing one, breaks out with its id.
        int id;
        // The labeled block lets any failed lookup jump past the return straight to the error path
        // below. The block never falls through normally because it ends in a return.
        missingId: {
            // id is assigned before each lookup so that, after a break, it still holds the id that
            // failed. The check order decides which id is reported when several are missing. For
            // example, if both iv_cancle_name and user_phone are absent, the message names
            // iv_cancle_name, which is checked fourth.
            id = R.id.activity_new_address_area;
            ScrollView activityNewAddressArea = ViewBindings.findChildViewById(rootView, id);
            if (activityNewAddressArea == null) {
                break missingId;
            }

            id = R.id.bid_activity_newaddress_customTool;
            CustomToolBar bidActivityNewaddressCustomTool = ViewBindings.findChildViewById(rootView, id);
            if (bidActivityNewaddressCustomTool == null) {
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

            id = R.id.right;
            ImageView right = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.user_street;
            TextView userStreet = ViewBindings.findChildViewById(rootView, id);
            if (userStreet == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded. The cast requires the layout
            // root to be a LinearLayout.
            return new BidActivityNewAddressBinding((LinearLayout) rootView, activityNewAddressArea,
                    bidActivityNewaddressCustomTool, ivCancleAddr, ivCancleName, ivCanclePhone,
                    layoutSelectContact, person, relateCheck, relateStreet, right, right1, streetArea,
                    streetContent, te1, te2, te3, userAddress, userArea, userName, userPhone,
                    userStreet);
        }
        // getResourceName turns the numeric id into its full package:type/entry form, so the
        // message names the view as written in the layout XML.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, rather than returning null, means callers never receive a partly bound
        // object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
