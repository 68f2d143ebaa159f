/*
 * Pushes a BrandListBean onto a brand row. When executeBindings runs, it reads the brand's check
 * flag and name, shows or hides the marker image, passes the check flag to the shared typeface
 * adapter, and sets the name text and its color. Setters and invalidateAll only record what
 * changed in mDirtyFlags and ask for a rebind. executeBindings later snapshots and clears those
 * flags under the same lock and then updates the views. Bit 0x1 marks a new brand and bit 0x2
 * marks a full refresh, and either bit triggers the whole update.
 */
package com.ch999.bid.easybuy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ch999.bid.easybuy.BR;
import com.ch999.bid.easybuy.R;
import com.ch999.bidbase.data.BrandListBean;
import com.ch999.bidbase.utils.BindingAdapters;
import com.ch999.bidbase.view.TextImageView;

public class ItemEasyBuySelectionBrandBindingImpl extends ItemEasyBuySelectionBrandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ImageView mboundView1;

    public ItemEasyBuySelectionBrandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots are mapped: index 0 is the root FrameLayout, index 1 the marker
        // image and index 2 the name view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEasyBuySelectionBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextImageView) bindings[2]
            , (FrameLayout) bindings[0]
            );
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAppNavigationItemName.setTag(null);
        this.vMenuLeftGround.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the first executeBindings fills every view even if no
        // brand has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which is enough because a full refresh falls under the
                // same 0x3 mask as a brand change and so covers any pending one.
                mDirtyFlags = 0x2L;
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
        // Only the brand variable is known here; any other id leaves the binding untouched and
        // returns false so the caller can tell it was ignored.
        if (BR.brand == variableId) {
            setBrand((BrandListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrand(@Nullable BrandListBean Brand) {
        this.mBrand = Brand;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.brand);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String brandName = null;
        boolean brandIsCheck = false;
        BrandListBean brand = mBrand;
        boolean androidxDatabindingViewDataBindingSafeUnboxBrandIsCheck = false;
        int colorTitle = 0;
        int brandIsCheckViewVISIBLEViewINVISIBLE = 0;

        // With a null brand the name stays null and the check flag false, so the row gets null
        // text, a marker that is INVISIBLE (still taking its space) and the font_dark color.
        if ((dirtyFlags & 0x3L) != 0) {

                if (brand != null) {
                    // read brand.check
                    brandIsCheck = brand.isCheck();
                    // read brand.name
                    brandName = brand.getName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(brandIsCheck) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(brand.check)
                androidxDatabindingViewDataBindingSafeUnboxBrandIsCheck = ViewDataBinding.safeUnbox(brandIsCheck);
            // Example: a checked brand gives VISIBLE, bid_c_171a1d and true for the typeface
            // adapter; an unchecked one gives INVISIBLE, font_dark and false.
            brandIsCheckViewVISIBLEViewINVISIBLE = ((brandIsCheck) ? (View.VISIBLE) : (View.INVISIBLE));

                // read brand.check ? @color/bid_c_171a1d : @color/font_dark
                colorTitle = ((androidxDatabindingViewDataBindingSafeUnboxBrandIsCheck) ? (getColorFromResource(tvAppNavigationItemName, R.color.bid_c_171a1d)) : (getColorFromResource(tvAppNavigationItemName, R.color.font_dark)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(brandIsCheckViewVISIBLEViewINVISIBLE);
            // The typeface adapter receives the raw check flag; which style it applies is decided
            // inside BindingAdapters.
            BindingAdapters.setTypeface(this.tvAppNavigationItemName, androidxDatabindingViewDataBindingSafeUnboxBrandIsCheck);
            TextViewBindingAdapter.setText(this.tvAppNavigationItemName, brandName);
            this.tvAppNavigationItemName.setTextColor(colorTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
