/*
 * Binds the pay-password setup screen's views and feeds them two listeners: one checked-change
 * listener shared by both checkboxes, and one click listener that serves two buttons. Setters
 * store a listener, set a dirty bit under the object lock and request a rebind. executeBindings
 * later reads and clears those bits and applies only the parts that changed. The two buttons get
 * fixed callback objects once, and each click looks up the current click listener at that moment.
 * Setting a new click listener therefore never needs the buttons rewired.
 */
package com.ch999.bidlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ch999.bidlib.BR;
import com.ch999.bidlib.R;

public class BidActivityPayPasswordSetupBindingImpl extends BidActivityPayPasswordSetupBinding implements com.ch999.bidlib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings fills. For example,
        // R.id.toolbar goes into slot 5, which the constructor casts to CustomToolBar. Slots 1 to
        // 4 are not listed here and are found without ids.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.title_identify, 6);
        sViewsWithIds.put(R.id.verification_code, 7);
        sViewsWithIds.put(R.id.new_password, 8);
        sViewsWithIds.put(R.id.new_password_identify, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public BidActivityPayPasswordSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers slot 0 for the root and slots 1 to 9 for the child views, so
        // the highest mapped slot, 9, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BidActivityPayPasswordSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.js.custom.widget.DeleteEditText) bindings[8]
            , (com.js.custom.widget.DeleteEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.ch999.commonUI.toolbar.CustomToolBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag each of these views had in the layout once it has been mapped, so the tag
        // no longer holds binding data.
        this.newPasswordIdentifyVisibility.setTag(null);
        this.newPasswordVisibility.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textButton.setTag(null);
        this.verificationCodeBtn.setTag(null);
        // Marks the root view as owned by this binding.
        setRootTag(root);
        // listeners
        mCallback3 = new com.ch999.bidlib.generated.callback.OnClickListener(this, 1);
        // The second argument, 1 or 2, is the source id that _internalCallbackOnClick switches on.
        // invalidateAll then schedules the first bind, which installs these callbacks on the
        // buttons.
        mCallback4 = new com.ch999.bidlib.generated.callback.OnClickListener(this, 2);
        // initialize invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending 0x1 or 0x2 bits are dropped. Nothing is
                // lost, because 0x4 alone re-applies the checkbox listener (mask 0x5) and the
                // click callbacks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if any setter or invalidateAll has marked work that executeBindings has
            // not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only these two variable ids are accepted. Any other id returns false and changes no
        // state.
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

    public void setOnCheckedChangeListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnCheckedChangeListener) {
        this.mOnCheckedChangeListener = OnCheckedChangeListener;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings push this listener, or null, onto both
            // checkboxes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onCheckedChangeListener);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // No branch in executeBindings reacts to bit 0x2 alone. The button callbacks read
            // mOnClickListener when clicked, so the new listener works with no rewiring.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and resets them in one locked step, so a setter that runs during the
            // bind sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.CompoundButton.OnCheckedChangeListener onCheckedChangeListener = mOnCheckedChangeListener;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Example: after only setOnCheckedChangeListener the flags are 0x1, and 0x1 & 0x5 is
        // non-zero, so both checkboxes are updated. 0x1 & 0x4 is zero, so the buttons are not
        // touched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.newPasswordIdentifyVisibility.setOnCheckedChangeListener(onCheckedChangeListener);
            this.newPasswordVisibility.setOnCheckedChangeListener(onCheckedChangeListener);
        }
        // Runs only on a full invalidation, so the fixed callbacks are set once, not on every
        // listener change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.textButton.setOnClickListener(mCallback4);
            this.verificationCodeBtn.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // If no click listener has been set yet, the click is ignored.
                boolean onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                boolean onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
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
