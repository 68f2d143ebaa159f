/*
 * Turns a list position and a product record into a ranked product row. The badge view gets a rank
 * number, a rank background and a visibility from the position, and the name view gets the
 * product's pname. Each setter stores its value, ORs one bit into mDirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits under lock and updates only the views whose
 * inputs changed. Bit 0x1 is position, 0x2 is product and 0x4 a full refresh, so mask 0x5 selects
 * the badge work and mask 0x6 the name work.
 */
package com.ch999.bid.easybuy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ch999.bid.easybuy.BR;
import com.ch999.bid.easybuy.R;
import com.ch999.bid.easybuy.bean.EasyBuyBrandProductListEntity;

public class ItemEasyBuySelectionProductBindingImpl extends ItemEasyBuySelectionProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemEasyBuySelectionProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: index 0 is the root RelativeLayout, index 1 the badge and index
        // 2 the name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEasyBuySelectionProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[0]
            );
        this.ivAppNavigationIcon.setTag(null);
        this.tvAppNavigationItemName.setTag(null);
        this.vMenuLeftGround.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, which is part of both masks, so both the badge
                // and the name are rebuilt.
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
        // Recognises position and product; any other id leaves the binding untouched and returns
        // false.
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.product == variableId) {
            setProduct((EasyBuyBrandProductListEntity.Result.Record) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable EasyBuyBrandProductListEntity.Result.Record Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.product);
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
        Integer position = mPosition;
        EasyBuyBrandProductListEntity.Result.Record product = mProduct;
        int androidxDatabindingViewDataBindingSafeUnboxPosition = 0;
        boolean positionLessThan3 = false;
        boolean positionEQ0 = false;
        boolean positionEQ1 = false;
        int positionLessThan3ViewVISIBLEViewINVISIBLE = 0;
        String productRank = null;
        String productName = null;
        Drawable positionEQ1BgProductRankTwoBgProductRankThree = null;
        Drawable positionEQ0BgProductRankOnePositionEQ1BgProductRankTwoBgProductRankThree = null;

        // A null position unboxes to 0 and is shown like the first rank. The rank text is
        // one-based, so position 0 shows "1" and position 2 shows "3".
        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(position)
                androidxDatabindingViewDataBindingSafeUnboxPosition = ViewDataBinding.safeUnbox(position);
                // read position < 3
                positionLessThan3 = (androidxDatabindingViewDataBindingSafeUnboxPosition) < (3);
                // read position == 0
                positionEQ0 = (androidxDatabindingViewDataBindingSafeUnboxPosition) == (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(positionLessThan3) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Local bit 0x80 records that the position is not 0. Only then is the rank two/three
            // choice computed below, so position 0 never loads those two drawables.
            if((dirtyFlags & 0x5L) != 0) {
                if(positionEQ0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read (position < 3) ? View.VISIBLE : View.INVISIBLE
                positionLessThan3ViewVISIBLEViewINVISIBLE = ((positionLessThan3) ? (View.VISIBLE) : (View.INVISIBLE));
                // read "" + (position + 1)
                productRank = "" + (androidxDatabindingViewDataBindingSafeUnboxPosition + 1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null product leaves productName null, and that null is what the name view
                // receives.
                if (product != null) {
                    // read product.pname
                    productName = product.getPname();
                }
        }
        // Runs only when the position changed and is not 0. Otherwise positionEQ1 stays false and
        // this drawable stays null, which position 0 never reads because it takes
        // bg_product_rank_one.
        if ((dirtyFlags & 0x80L) != 0) {

                // read position == 1
                positionEQ1 = (androidxDatabindingViewDataBindingSafeUnboxPosition) == (1);
            if((dirtyFlags & 0x80L) != 0) {
                if(positionEQ1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read (position == 1) ? @drawable/bg_product_rank_two : @drawable/bg_product_rank_three
                positionEQ1BgProductRankTwoBgProductRankThree = ((positionEQ1) ? (AppCompatResources.getDrawable(ivAppNavigationIcon.getContext(), R.drawable.bg_product_rank_two)) : (AppCompatResources.getDrawable(ivAppNavigationIcon.getContext(), R.drawable.bg_product_rank_three)));
        }

        // Example: position 0 gives bg_product_rank_one, position 1 gives bg_product_rank_two, and
        // position 2 or higher gives bg_product_rank_three. From position 3 on, the badge is
        // INVISIBLE anyway but keeps its space.
        if ((dirtyFlags & 0x5L) != 0) {

                // read (position == 0) ? @drawable/bg_product_rank_one : ((position == 1) ? @drawable/bg_product_rank_two : @drawable/bg_product_rank_three)
                positionEQ0BgProductRankOnePositionEQ1BgProductRankTwoBgProductRankThree = ((positionEQ0) ? (AppCompatResources.getDrawable(ivAppNavigationIcon.getContext(), R.drawable.bg_product_rank_one)) : (positionEQ1BgProductRankTwoBgProductRankThree));
        }
        // The badge is updated only when the position or full-refresh bit is set, so a
        // product-only change leaves the rank as it was.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.ivAppNavigationIcon, positionEQ0BgProductRankOnePositionEQ1BgProductRankTwoBgProductRankThree);
            TextViewBindingAdapter.setText(this.ivAppNavigationIcon, productRank);
            this.ivAppNavigationIcon.setVisibility(positionLessThan3ViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs for a product change or a full refresh; the position has no effect on the name.
            TextViewBindingAdapter.setText(this.tvAppNavigationItemName, productName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
