/*
 * Wires the pay password reset views to the two bindable listeners with a bit set of dirty flags.
 * Each setter stores its listener, sets its bit under the lock and requests a rebind.
 * executeBindings later takes and clears the bits and updates only the views whose bits were set.
 * The forgetPassword and textButton views get fixed callback objects, bound once. Those callbacks
 * forward each click to whatever onClickListener is current, so replacing the click listener needs
 * no view update. The check listener is put directly on both visibility checkboxes whenever its
 * bit or the initial bit is set.
 */
package com.ch999.bidlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ch999.bidlib.BR;
import com.ch999.bidlib.R;

public class BidActivityPayPasswordResetBindingImpl extends BidActivityPayPasswordResetBinding implements com.ch999.bidlib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives slots 5 to 7 in the bindings array to views that are looked up by id only. Slots 0
        // to 4 hold the root and the four views that get listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.new_password, 6);
        sViewsWithIds.put(R.id.new_password_identify, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public BidActivityPayPasswordResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, indices 0 to 7, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BidActivityPayPasswordResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.js.custom.widget.DeleteEditText) bindings[6]
            , (com.js.custom.widget.DeleteEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.ch999.commonUI.toolbar.CustomToolBar) bindings[5]
            );
        // Clears the tag on each bound view and on the root layout, so those tags are null once
        // construction finishes.
        this.forgetPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newPasswordIdentifyVisibility.setTag(null);
        this.newPasswordVisibility.setTag(null);
        this.textButton.setTag(null);
        // Stores this binding on the root, so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ch999.bidlib.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ch999.bidlib.generated.callback.OnClickListener(this, 2);
        // Schedules the first binding pass, which attaches the click callbacks and the check
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 2 alone. executeBindings tests 0x4 and 0x5, and both
                // include bit 2, so both branches run and every bound view is set again.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR.onCheckedChangeListener == variableId) {
            setOnCheckedChangeListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCheckedChangeListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnCheckedChangeListener) {
        this.mOnCheckedChangeListener = OnCheckedChangeListener;
        synchronized(this) {
            // Bit 0 makes the 0x5 branch of executeBindings reapply the check listener to both
            // checkboxes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onCheckedChangeListener);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 1 matches no branch in executeBindings (0x2 & 0x4 and 0x2 & 0x5 are both 0), so
            // this rebind changes no view. Clicks pick up the new listener because they read the
            // field live.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use. A setter call that
        // lands during this pass sets a new bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.CompoundButton.OnCheckedChangeListener onCheckedChangeListener = mOnCheckedChangeListener;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Bit 2 is set only by invalidateAll, so the click callbacks are attached on the first
        // pass and after any later full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.forgetPassword.setOnClickListener(mCallback1);
            this.textButton.setOnClickListener(mCallback2);
        }
        // 0x5 covers bit 0 (new check listener) and bit 2 (full pass). Passing a null listener
        // here removes any listener from both checkboxes.
        if ((dirtyFlags & 0x5L) != 0) {
            this.newPasswordIdentifyVisibility.setOnCheckedChangeListener(onCheckedChangeListener);
            this.newPasswordVisibility.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sources 1 and 2 are the forgetPassword and textButton callbacks
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // onClickListener
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;



        // With no click listener set, clicks on both views do nothing.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {


            onClickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCheckedChangeListener
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
