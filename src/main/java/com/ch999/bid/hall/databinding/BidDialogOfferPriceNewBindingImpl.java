/*
 * Concrete binding for the offer-price dialog that routes its eleven keypad buttons to the current
 * KeyBoardClickEvent. The constructor gathers the 24 indexed views into an array, passes them to
 * the parent, creates one click callback per key with a numeric id, and calls invalidateAll.
 * executeBindings then attaches those callbacks, driven by the dirty flags. Every click lands in
 * _internalCallbackOnClick, which maps the callback id to appendPrice with a digit or to delPrice.
 * Because mEvent is read at click time, replacing the event takes effect without re-attaching
 * listeners; the flags are only touched inside synchronized(this).
 */
package com.ch999.bid.hall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ch999.bid.hall.BR;
import com.ch999.bid.hall.R;

public class BidDialogOfferPriceNewBindingImpl extends BidDialogOfferPriceNewBinding implements com.ch999.bid.hall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bid_top_layout, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.bid_img_close, 14);
        sViewsWithIds.put(R.id.rl_bid_price_hint, 15);
        sViewsWithIds.put(R.id.start_price_tv, 16);
        sViewsWithIds.put(R.id.reference_price_tv, 17);
        sViewsWithIds.put(R.id.tv_bid_first_price, 18);
        sViewsWithIds.put(R.id.tv_bid_rank, 19);
        sViewsWithIds.put(R.id.input_price_layout, 20);
        sViewsWithIds.put(R.id.bid_tv_edit_price, 21);
        sViewsWithIds.put(R.id.bid_cl_keyboard, 22);
        sViewsWithIds.put(R.id.bid_btn_submit, 23);
    }
    // 0x1L: event changed, 0x2L: keyboard listeners not yet bound
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One listener per keypad key; the number in each name is the id later passed to
     * _internalCallbackOnClick, not the digit on the key (mCallback4 is the delete key).
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    public BidDialogOfferPriceNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the bindings array, one slot for each indexed view, 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private BidDialogOfferPriceNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes must agree with sViewsWithIds and the layout's tags: keys 1 to 3 sit at
        // slots 1 to 3, delete at 4, keys 4 to 9 at 5 to 10 and key 0 at 11; 0 means no observable
        // fields.
        super(bindingComponent, root, 0
            , (com.ch999.bidbase.view.RoundButton) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags mapBindings used to find these views, then setRootTag stores this
        // binding on the root so it can be found from the root view later.
        this.bidKb0.setTag(null);
        this.bidKb1.setTag(null);
        this.bidKb2.setTag(null);
        this.bidKb3.setTag(null);
        this.bidKb4.setTag(null);
        this.bidKb5.setTag(null);
        this.bidKb6.setTag(null);
        this.bidKb7.setTag(null);
        this.bidKb8.setTag(null);
        this.bidKb9.setTag(null);
        this.bidKbDel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.ch999.bid.hall.generated.callback.OnClickListener(this, 11);
        mCallback8 = new com.ch999.bid.hall.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.ch999.bid.hall.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.ch999.bid.hall.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.ch999.bid.hall.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.ch999.bid.hall.generated.callback.OnClickListener(this, 10);
        mCallback9 = new com.ch999.bid.hall.generated.callback.OnClickListener(this, 9);
        mCallback7 = new com.ch999.bid.hall.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.ch999.bid.hall.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.ch999.bid.hall.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.ch999.bid.hall.generated.callback.OnClickListener(this, 1);
        // Must come after the callbacks exist, because the rebind it schedules attaches them to
        // the keys.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to just the listener bit, dropping any pending event bit; nothing is
                // lost, since the event bit changes no view.
                mDirtyFlags = 0x2L;
        }
        // The bindings run later rather than here, and hasPendingBindings reports true until they
        // do.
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
        if (BR.event == variableId) {
            // A variable of any other type throws ClassCastException here; unknown ids leave the
            // state untouched and return false.
            setEvent((com.ch999.bid.hall.AuctionOfferDialog.KeyBoardClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(@Nullable com.ch999.bid.hall.AuctionOfferDialog.KeyBoardClickEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Sets only the event bit, which executeBindings ignores, so the listeners stay as
            // they are and the new event is picked up at the next click.
            mDirtyFlags |= 0x1L;
        }
        // Property observers hear of BR.event before the rebind is queued.
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setEvent arriving during binding sets a fresh
        // bit and triggers its own rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ch999.bid.hall.AuctionOfferDialog.KeyBoardClickEvent event = mEvent;
        // Only the listener bit wires the keys: after invalidateAll the flags are 0x2 and 0x2 &
        // 0x2 is nonzero, while after setEvent alone they are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            // The ids do not follow the key digits: bidKb0 gets callback 11, bidKb4 callback 5 and
            // the delete key callback 4.
            this.bidKb0.setOnClickListener(mCallback11);
            this.bidKb1.setOnClickListener(mCallback1);
            this.bidKb2.setOnClickListener(mCallback2);
            this.bidKb3.setOnClickListener(mCallback3);
            this.bidKb4.setOnClickListener(mCallback5);
            this.bidKb5.setOnClickListener(mCallback6);
            this.bidKb6.setOnClickListener(mCallback7);
            this.bidKb7.setOnClickListener(mCallback8);
            this.bidKb8.setOnClickListener(mCallback9);
            this.bidKb9.setOnClickListener(mCallback10);
            this.bidKbDel.setOnClickListener(mCallback4);
        }
    }
    /**
     * Each callback calls this with its id; for example, tapping bidKb4 runs mCallback5, so
     * sourceId is 5 and appendPrice("4") is called.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // event != null
        boolean eventJavaLangObjectNull = false;
        // event
        com.ch999.bid.hall.AuctionOfferDialog.KeyBoardClickEvent event = mEvent;



        // With no event set, every key press is ignored rather than failing.
        eventJavaLangObjectNull = (event) != (null);
        // An id outside 1 to 11 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                if (eventJavaLangObjectNull) {
                    // event.appendPrice("1")
                    event.appendPrice("1");
                }
                break;
            }
            case 2: {
                if (eventJavaLangObjectNull) {
                    // event.appendPrice("2")
                    event.appendPrice("2");
                }
                break;
            }
            case 3: {
                if (eventJavaLangObjectNull) {
                    // event.appendPrice("3")
                    event.appendPrice("3");
                }
                break;
            }
            case 4: {
                // Id 4 is the delete key, which is why the digits 4 to 9 use ids 5 to 10.
                if (eventJavaLangObjectNull) {
                    // event.delPrice()
                    event.delPrice();
                }
                break;
            }
            case 5: {
                if (eventJavaLangObjectNull) {
                    // event.appendPrice("4")
                    event.appendPrice("4");
                }
                break;
            }
            case 6: {
                if (eventJavaLangObjectNull) {
                    // event.appendPrice("5")
                    event.appendPrice("5");
                }
                break;
            }
            case 7: {
                if (eventJavaLangObjectNull) {
                    // event.appendPrice("6")
                    event.appendPrice("6");
                }
                break;
            }
            case 8: {
                if (eventJavaLangObjectNull) {
                    // event.appendPrice("7")
                    event.appendPrice("7");
                }
                break;
            }
            case 9: {
                if (eventJavaLangObjectNull) {
                    // event.appendPrice("8")
                    event.appendPrice("8");
                }
                break;
            }
            case 10: {
                if (eventJavaLangObjectNull) {
                    // event.appendPrice("9")
                    event.appendPrice("9");
                }
                break;
            }
            case 11: {
                if (eventJavaLangObjectNull) {
                    // event.appendPrice("0")
                    event.appendPrice("0");
                }
                break;
            }
        }
    }
}
