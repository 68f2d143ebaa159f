/*
 * Binds a fragment layout whose ConstraintLayout root holds a LinearLayout that includes the
 * bid_line_divider layout, plus a toolbar, a tips TextView and a RoundButton found by id. The
 * constructor maps the view tree into a six-slot array, passes the id-tagged views to the
 * superclass, and keeps the root, the LinearLayout and the nested divider binding itself. The
 * layout declares no variables or observed fields. Rebinding therefore only clears the dirty flag
 * and forwards invalidation, pending checks, the lifecycle owner and execution to the nested
 * divider binding.
 */
package com.ch999.bidlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ch999.bidlib.R;

public class FragmentPhoneUserKnowBindingImpl extends FragmentPhoneUserKnowBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the LinearLayout, 2 the included divider, and 3 to 5 the
        // views with ids; the include declared on slot 1 puts the bid_line_divider binding into
        // slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"bid_line_divider"},
            new int[] {2},
            new int[] {R.layout.bid_line_divider});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array, so these indices must stay
        // in step with the casts in the private constructor.
        sViewsWithIds.put(R.id.customTool, 3);
        sViewsWithIds.put(R.id.phone_change_tips, 4);
        sViewsWithIds.put(R.id.btn_change, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.ch999.bidlib.databinding.BidLineDividerBinding mboundView11;

    public FragmentPhoneUserKnowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a six-element array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneUserKnowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields; the remaining arguments are the RoundButton, toolbar and
        // tips TextView from slots 5, 3 and 4.
        super(bindingComponent, root, 0
            , (com.ch999.bidbase.view.RoundButton) bindings[5]
            , (com.ch999.commonUI.toolbar.CustomToolBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.ch999.bidlib.databinding.BidLineDividerBinding) bindings[2];
        // Registers the included divider binding as contained by this binding.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Marks everything dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; the divider is invalidated too before a rebind is
                // requested.
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested divider binding counts as pending here as well.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and any id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the divider binding follow the same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the nested divider has work to run; clearing the flag first lets a later
            // invalidateAll mark new work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
