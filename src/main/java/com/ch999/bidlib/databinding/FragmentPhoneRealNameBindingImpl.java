/*
 * Concrete binding for fragment_phone_real_name, with no variables and no observed fields. Its
 * constructor lets mapBindings gather the root and four id-tagged children into a five-slot array
 * and forwards them to the parent in that constructor's parameter order. One dirty bit drives the
 * rebind cycle: invalidateAll sets it and asks for a rebind, executeBindings clears it without
 * changing views, and hasPendingBindings reports it.
 */
package com.ch999.bidlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ch999.bidlib.R;

public class FragmentPhoneRealNameBindingImpl extends FragmentPhoneRealNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot of the array mapBindings fills. Slot 0 holds the root, so the
        // four children use slots 1 to 4 in an array of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customTool, 1);
        sViewsWithIds.put(R.id.user_name_input, 2);
        sViewsWithIds.put(R.id.user_code_input, 3);
        sViewsWithIds.put(R.id.btn_change, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPhoneRealNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneRealNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants userCodeInput before userNameInput, so slot 3 (user_code_input) is
        // passed ahead of slot 2 (user_name_input); swapping these would bind each field to the
        // other input.
        super(bindingComponent, root, 0
            , (com.deadline.statebutton.StateButton) bindings[4]
            , (com.ch999.commonUI.toolbar.CustomToolBar) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root; setRootTag then stores this binding on
        // the root view for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single tracked bit, under the same
                // lock used when the flags are read and cleared.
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
        // Accepts any variableId by returning true and keeps no value.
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
            // Resets the flags without binding anything to the views, so hasPendingBindings
            // reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
