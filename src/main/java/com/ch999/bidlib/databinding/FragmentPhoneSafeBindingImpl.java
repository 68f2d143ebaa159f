/*
 * Concrete binding for fragment_phone_safe, with no variables and no observed fields. The public
 * constructor has mapBindings collect the root and six id-tagged children into a seven-slot array,
 * which the private constructor passes to the parent in its parameter order. A single dirty bit
 * drives the rebind cycle: invalidateAll sets it and schedules a rebind, executeBindings clears it
 * without touching views, and hasPendingBindings reports it.
 */
package com.ch999.bidlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ch999.bidlib.R;

public class FragmentPhoneSafeBindingImpl extends FragmentPhoneSafeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each child id a slot in the array from mapBindings. Slot 0 is the root, so six
        // children fill slots 1 to 6 and the count passed below is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customTool, 1);
        sViewsWithIds.put(R.id.verify_phone_number, 2);
        sViewsWithIds.put(R.id.bid_code_input, 3);
        sViewsWithIds.put(R.id.verification_code_btn, 4);
        sViewsWithIds.put(R.id.verify_by_info, 5);
        sViewsWithIds.put(R.id.btn_change, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPhoneSafeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneSafeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent parameters: 3 bid code input, 6 state button, 1
        // toolbar, 4 round button, 5 verify_by_info, 2 verify_phone_number. A wrong index here
        // would cast the wrong view and throw, or assign a field to another TextView.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (com.deadline.statebutton.StateButton) bindings[6]
            , (com.ch999.commonUI.toolbar.CustomToolBar) bindings[1]
            , (com.ch999.bidbase.view.RoundButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings consumed on the root; setRootTag then records this binding on
        // the root view so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Swaps the all-ones start value for the one tracked bit; the lock keeps writes
                // and reads of the flags consistent across threads.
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
        // Returns true for any variableId without storing the value.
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
            // Clears the flags and leaves views unchanged; hasPendingBindings then returns false
            // until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
