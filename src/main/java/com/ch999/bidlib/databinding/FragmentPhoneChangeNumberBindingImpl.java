/*
 * Concrete binding for fragment_phone_change_number, with no variables and no observed fields. The
 * public constructor has mapBindings collect the root and four id-tagged views into a five-slot
 * array, then passes them to the parent in its parameter order. A single dirty bit drives the
 * rebind cycle: invalidateAll sets it and schedules a rebind, executeBindings clears it without
 * touching any view, and hasPendingBindings reports whether it is still set.
 */
package com.ch999.bidlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ch999.bidlib.R;

public class FragmentPhoneChangeNumberBindingImpl extends FragmentPhoneChangeNumberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child's resource id to its slot in the array filled by mapBindings. Slot 0 is
        // the root, so the four children take slots 1 to 4 and the array size is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customTool, 1);
        sViewsWithIds.put(R.id.new_call_input, 2);
        sViewsWithIds.put(R.id.textMessage_captchaView, 3);
        sViewsWithIds.put(R.id.btn_change, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPhoneChangeNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneChangeNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: the state button from
        // slot 4 comes first, then the toolbar from slot 1, the input from slot 2 and the captcha
        // view from slot 3.
        super(bindingComponent, root, 0
            , (com.deadline.statebutton.StateButton) bindings[4]
            , (com.ch999.commonUI.toolbar.CustomToolBar) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.ch999.bidlib.base.widget.CaptchaInfoView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root view; setRootTag then stores this
        // binding on the root so it can later be recovered from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones start value with the one bit this binding tracks.
                // The lock matches the ones in hasPendingBindings and executeBindings, so a flag
                // set on one thread is seen by the others.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags without updating any view, after which hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
