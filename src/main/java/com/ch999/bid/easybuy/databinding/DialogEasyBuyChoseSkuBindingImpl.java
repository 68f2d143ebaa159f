/*
 * Concrete binding for the SKU dialog that turns the pic and sku variables into view updates. Each
 * setter stores its value, sets a bit in mDirtyFlags under a lock, and requests a rebind.
 * executeBindings later takes the bits and resets them in one locked step, then refreshes only the
 * views whose inputs changed. The constructor maps the inflated tree into an array of views,
 * passes them to the base class, and calls invalidateAll so the first pass updates everything.
 */
package com.ch999.bid.easybuy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ch999.bid.easybuy.BR;
import com.ch999.bid.easybuy.R;

public class DialogEasyBuyChoseSkuBindingImpl extends DialogEasyBuyChoseSkuBinding {

    /**
     * Always null, so no included sub-layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 2 are not listed here; mapBindings
     * finds those views by their binding tags, which the setTag(null) calls in the constructor
     * then clear.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.bid_img_close, 4);
        sViewsWithIds.put(R.id.bid_tv_productSkuTitle, 5);
        sViewsWithIds.put(R.id.bid_fl_productSku, 6);
        sViewsWithIds.put(R.id.bid_tv_submit, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogEasyBuyChoseSkuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers slots 0 to 7: the root, the two tagged views, and the five views
        // that are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogEasyBuyChoseSkuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here means no observable local fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.gcssloop.widget.RCImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.ch999.bidbase.view.RoundButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.bidImgProduct.setTag(null);
        this.bidTvProductName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with the invalidate-all bit only, which still makes
        // the first executeBindings refresh both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Runs after the flag is set, so the scheduled pass sees a dirty state.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including the invalidate-all bit left by the
            // constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pic == variableId) {
            setPic((java.lang.String) variable);
        }
        else if (BR.sku == variableId) {
            setSku((com.ch999.bid.easybuy.bean.ProductSkuListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPic(@Nullable java.lang.String Pic) {
        this.mPic = Pic;
        synchronized(this) {
            // Bit 0x1 selects only the image refresh in executeBindings. The lock keeps it from
            // being lost to a concurrent reset of the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pic);
        super.requestRebind();
    }
    public void setSku(@Nullable com.ch999.bid.easybuy.bean.ProductSkuListEntity Sku) {
        this.mSku = Sku;
        synchronized(this) {
            // Bit 0x2 selects only the product-name refresh in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sku);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can ever trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing inside one lock means a setter that runs afterwards sets a fresh
        // bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pic = mPic;
        com.ch999.bid.easybuy.bean.ProductSkuListEntity sku = mSku;
        java.lang.String skuShotName = null;

        // 0x5 combines pic with invalidate-all. For example, after setSku alone the flags are 0x2,
        // and 0x2 & 0x5 = 0, so the image is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            com.ch999.bidbase.utils.BindingAdapters.loadImage(this.bidImgProduct, pic);
        }
        // 0x6 combines sku with invalidate-all. A null sku leaves skuShotName null, and that null
        // is what gets passed to setText.
        if ((dirtyFlags & 0x6L) != 0) {
            if (sku != null) {
                skuShotName = sku.getShotName();
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bidTvProductName, skuShotName);
        }
    }
    /**
     * The all-ones initial value is overwritten once the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pic
        flag 1 (0x2L): sku
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
