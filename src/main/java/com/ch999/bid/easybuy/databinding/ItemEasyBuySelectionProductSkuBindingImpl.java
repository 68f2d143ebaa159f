/*
 * Writes a SKU's product color into the RoundButton that forms the whole
 * item_easy_buy_selection_product_sku row. setSku stores the SKU, ORs bit 0x2 and requests a
 * rebind. executeBindings takes and clears the flags under lock and sets the button text when bit
 * 0x2 or the full-refresh bit 0x4 is set. The position is accepted but plays no part in the
 * rebind.
 */
package com.ch999.bid.easybuy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ch999.bid.easybuy.BR;
import com.ch999.bid.easybuy.bean.ProductSkuListEntity;
import com.ch999.bidbase.view.RoundButton;

public class ItemEasyBuySelectionProductSkuBindingImpl extends ItemEasyBuySelectionProductSkuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemEasyBuySelectionProductSkuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped: index 0 is the root, which is the RoundButton itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemEasyBuySelectionProductSkuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundButton) bindings[0]
            );
        this.ivAppNavigationIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit, inside the 0x6 mask, so the first pass sets the text even
                // before any SKU arrives.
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
        // Both position and sku ids are accepted here, though only the sku reaches the view.
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.sku == variableId) {
            setSku((ProductSkuListEntity.Sku) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stores the value for getPosition. No flag is set and no rebind is requested, so a
        // position change alone leaves the view as it is.
        this.mPosition = Position;
    }
    @Override
    public void setSku(@Nullable ProductSkuListEntity.Sku Sku) {
        this.mSku = Sku;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sku);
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
        ProductSkuListEntity.Sku sku = mSku;
        String skuProductColor = null;
        // A null SKU leaves the text null, so the button receives null text.
        if ((dirtyFlags & 0x6L) != 0) {

                if (sku != null) {
                    // read sku.productColor
                    skuProductColor = sku.getProductColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.ivAppNavigationIcon, skuProductColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): sku
        flag 2 (0x4L): null
    flag mapping end*/
}
