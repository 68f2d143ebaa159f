/*
 * Binds an account row made of a LinearLayoutCompat root holding a title text view, a value text
 * view and a RoundButton. The inflate overloads produce the root and delegate to bind. bind
 * resolves the three children in a fixed order and then either returns a binding that holds all of
 * them or throws, so a partly filled binding is never built.
 */
package com.ch999.bid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bid.R;
import com.ch999.bidbase.view.RoundButton;

public final class ItemAccountCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView accountTitleTv;

  @NonNull
  public final AppCompatTextView accountValueTv;

  @NonNull
  public final RoundButton copyBt;

  private ItemAccountCopyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView accountTitleTv, @NonNull AppCompatTextView accountValueTv,
      @NonNull RoundButton copyBt) {
    this.rootView = rootView;
    this.accountTitleTv = accountTitleTv;
    this.accountValueTv = accountValueTv;
    this.copyBt = copyBt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, and any parent only shapes layout
    // params. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_account_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountCopyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run title, then value, then button, and id is reassigned before each one. If
    // account_value_tv is missing, the break leaves id equal to R.id.account_value_tv, so the
    // exception names that view and not the title found before it.
    missingId: {
      id = R.id.account_title_tv;
      AppCompatTextView accountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTitleTv == null) {
        break missingId;
      }

      id = R.id.account_value_tv;
      AppCompatTextView accountValueTv = ViewBindings.findChildViewById(rootView, id);
      if (accountValueTv == null) {
        break missingId;
      }

      id = R.id.copy_bt;
      RoundButton copyBt = ViewBindings.findChildViewById(rootView, id);
      if (copyBt == null) {
        break missingId;
      }

      // Only reached once all three lookups succeed. The cast assumes the root is a
      // LinearLayoutCompat.
      return new ItemAccountCopyBinding((LinearLayoutCompat) rootView, accountTitleTv,
          accountValueTv, copyBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
