/*
 * Tells DiffUtil how to compare two auction hall entries. Identity is decided by id and content by
 * batchno, and when batchno changes a Bundle payload carries the new batchno.
 */
package com.ch999.bidlib.base.callback.recycle;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.ch999.bidlib.base.bean.AuctionHallBean;

public class AuctionHallInfoItemCallBack extends DiffUtil.ItemCallback<AuctionHallBean.AuctionHallInfo> {
    @Override
    public boolean areItemsTheSame(@NonNull AuctionHallBean.AuctionHallInfo oldItem, @NonNull AuctionHallBean.AuctionHallInfo newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(@NonNull AuctionHallBean.AuctionHallInfo oldItem, @NonNull AuctionHallBean.AuctionHallInfo newItem) {
        // Only batchno counts as content, so a change in any other field does not cause a rebind.
        // The old item's batchno must not be null.
        return oldItem.getBatchno().equals(newItem.getBatchno());
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull AuctionHallBean.AuctionHallInfo oldItem, @NonNull AuctionHallBean.AuctionHallInfo newItem) {
        Bundle pay = new Bundle();
        if(!oldItem.getBatchno().equals(newItem.getBatchno())){
            pay.putString("KEY_BATCHNO", newItem.getBatchno());
        }
        // DiffUtil asks for a payload only after the contents differ, so the Bundle normally holds
        // KEY_BATCHNO; returning null makes the adapter rebind the whole row.
        if(pay.size() == 0){
            return null;
        }
        return pay;
    }
}
