/*
 * Concrete binding for the refund delivery layout. The static tables tell mapBindings how to fill
 * a 32-slot array. Slot 0 is the root ConstraintLayout. Slots 1 and 2 are containers holding
 * included divider layouts, whose bindings land in slots 3, 4 and 5. Slots 6 to 31 are views found
 * by ID. The constructor passes these slots to the base fields, keeps the root and the three
 * divider bindings, and marks itself dirty. With no variables and no observed fields, executing
 * bindings only clears the flag and runs the dividers' pending bindings.
 */
package com.ch999.bidlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ch999.bidlib.R;

public class BidActivityRefundDeliveryBindingImpl extends BidActivityRefundDeliveryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 32 is the total slot count and must equal the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // The container in slot 1 includes one bid_line_divider, and that include's binding is
        // stored in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"bid_line_divider"},
            new int[] {3},
            new int[] {R.layout.bid_line_divider});
        // The container in slot 2 includes two bid_line_divider layouts, stored in slots 4 and 5
        // in that order.
        sIncludes.setIncludes(2, 
            new String[] {"bid_line_divider", "bid_line_divider"},
            new int[] {4, 5},
            new int[] {R.layout.bid_line_divider, R.layout.bid_line_divider});
        // Maps each view ID to the slot mapBindings stores it in. For example, rb_post_by_self
        // goes to slot 7, which the private constructor passes as rbPostBySelf.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bid_activity_account_bound_customTool, 6);
        sViewsWithIds.put(R.id.rb_post_by_self, 7);
        sViewsWithIds.put(R.id.rb_pick_up, 8);
        sViewsWithIds.put(R.id.get_goods_time, 9);
        sViewsWithIds.put(R.id.get_goods_tips, 10);
        sViewsWithIds.put(R.id.cl_get_info, 11);
        sViewsWithIds.put(R.id.get_goods_info, 12);
        sViewsWithIds.put(R.id.iv_get_open_dialog, 13);
        sViewsWithIds.put(R.id.get_name_and_phone, 14);
        sViewsWithIds.put(R.id.get_real_address, 15);
        sViewsWithIds.put(R.id.send_goods_info, 16);
        sViewsWithIds.put(R.id.iv_send_open_dialog, 17);
        sViewsWithIds.put(R.id.send_name_and_phone, 18);
        sViewsWithIds.put(R.id.send_real_address, 19);
        sViewsWithIds.put(R.id.send_by_self, 20);
        sViewsWithIds.put(R.id.address_title, 21);
        sViewsWithIds.put(R.id.tv_copy, 22);
        sViewsWithIds.put(R.id.name_and_phone, 23);
        sViewsWithIds.put(R.id.real_address, 24);
        sViewsWithIds.put(R.id.bid_ll_delivery_company, 25);
        sViewsWithIds.put(R.id.tv_logistics_company, 26);
        sViewsWithIds.put(R.id.bid_tv_delivery_company, 27);
        sViewsWithIds.put(R.id.tv_logistics_number, 28);
        sViewsWithIds.put(R.id.bid_input_delivery_number, 29);
        sViewsWithIds.put(R.id.bid_btn_scan, 30);
        sViewsWithIds.put(R.id.bid_btn_conform, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The divider included in the slot 1 container, taken from slot 3.
     */
    @Nullable
    private final com.ch999.bidlib.databinding.BidLineDividerBinding mboundView1;
    @Nullable
    private final com.ch999.bidlib.databinding.BidLineDividerBinding mboundView2;
    /**
     * The second divider in the slot 2 container, taken from slot 5; mboundView2 is the first,
     * from slot 4.
     */
    @Nullable
    private final com.ch999.bidlib.databinding.BidLineDividerBinding mboundView21;

    /**
     * mapBindings walks the view tree once and returns the 32-slot array that the private
     * constructor unpacks.
     */
    public BidActivityRefundDeliveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private BidActivityRefundDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow sViewsWithIds and the argument order follows the base constructor.
        // For example, slot 21 is address_title, so it is passed first as addressTitle. Passing 0
        // as the local field count means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (com.ch999.commonUI.toolbar.CustomToolBar) bindings[6]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.EditText) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (com.ch999.bidbase.view.RoundButton) bindings[8]
            , (com.ch999.bidbase.view.RoundButton) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.ch999.bidbase.view.RoundButton) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            );
        // The two containers and the root were located by their layout tags rather than by ID;
        // those tags are cleared once the references are held.
        this.layout_2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The include's binding comes from slot 3, not from the container's slot 1.
        // setContainedBinding links it to this binding as its container.
        this.mboundView1 = (com.ch999.bidlib.databinding.BidLineDividerBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (com.ch999.bidlib.databinding.BidLineDividerBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        this.mboundView21 = (com.ch999.bidlib.databinding.BidLineDividerBinding) bindings[5];
        setContainedBinding(this.mboundView21);
        this.sendByShunfeng.setTag(null);
        // Stores this binding as the root's tag so the framework can find it from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind as soon as construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses, meaning rebind everything. It replaces
                // the all-ones initial value that the field starts with.
                mDirtyFlags = 0x1L;
        }
        // Invalidation is forwarded so the three included dividers rebind along with this one.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means either this binding's flag is set or any of the three dividers still has
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each divider gets the same lifecycle owner, so all four bindings follow one lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so there is
        // never a change to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared first. The layout has no binding expressions, so no view values
            // are set here.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the three included dividers, in the same order as
        // invalidateAll.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
