/*
 * Binds auction product rows, each with a description, a bold name with a level label, a starting
 * price, an action button styled from the item's button data, and the user's own offer. The bid
 * button and the item layout are registered as child click views, so their taps are delivered
 * through the adapter's child click listener. setButtonView applies the gradient, text color and
 * text only where the button data provides them.
 */
package com.ch999.bidlib.base.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.ch999.bidbase.utils.BidUiTools;
import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.AuctionButton;
import com.ch999.bidlib.base.bean.AuctionProductRecord;
import com.ch999.commonUI.UITools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AuctionListAdapter  extends BaseQuickAdapter<AuctionProductRecord, BaseViewHolder> {
    public AuctionListAdapter(List<AuctionProductRecord> data) {
        super(R.layout.bid_item_auction_list,data);
        addChildClickViewIds(R.id.btn_auction_list_bid, R.id.layout_auction);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuctionProductRecord item) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Only the last item gets a 15dp bottom margin; the else branch resets it because recycled
        // views keep their old params.
        if(helper.getAdapterPosition() == getData().size() - 1){
            layoutParams.bottomMargin = UITools.dip2px(getContext(),15);
        }else{
            layoutParams.bottomMargin = 0;
        }
        helper.setText(R.id.tv_auction_list_model,item.getDes());
        TextView tvName = helper.getView(R.id.tv_auction_list_name);
        tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        BidUiTools.textViewAddLabel(item.getLevel(),item.getName(),tvName);
        SpanUtils.with(helper.getView(R.id.tv_auction_list_status))
                .append("¥")
                .append(TextUtils.isEmpty(item.getStartingPriceStr())?"0":item.getStartingPriceStr())
                .create();
        setButtonView(helper.getView(R.id.btn_auction_list_bid),item.getButton());

        // The offer line is hidden when the user has not joined (flag 0) or has no highest offer;
        // a null flag alone does not hide it.
        helper.setGone(R.id.tv_auction_my_price, (item.getJoinFlag()!=null&&item.getJoinFlag()==0)||TextUtils.isEmpty(item.getCurrentUserHighestOfferStr()));
        SpanUtils.with(helper.getView(R.id.tv_auction_my_price))
                .append("我的出价：")
                .append("¥")
                .setForegroundColor(ColorUtils.getColor(R.color.bid_c_ff571a))
                .append(TextUtils.isEmpty(item.getCurrentUserHighestOfferStr())?"":item.getCurrentUserHighestOfferStr())
                .setForegroundColor(ColorUtils.getColor(R.color.bid_c_ff571a))
                .create();
    }

    private void setButtonView(RoundButton btn, AuctionButton button){
        // A null button leaves the recycled view with the style and text of its previous row.
        if(button == null){
            return;
        }

        // A non-empty color list with a single entry uses that color for both gradient ends.
        if (button.getBackgroundColors() != null && !button.getBackgroundColors().isEmpty()){
            int color1 = ColorUtils.string2Int(button.getBackgroundColors().get(0));
            int color2 = button.getBackgroundColors().size() > 1 ? ColorUtils.string2Int(button.getBackgroundColors().get(1)) : color1;
            btn.setGradient(new int[]{color1, color2});
        }

        String textColor = button.getTextColor();
        // A null or empty text color keeps the button's current color.
        if (textColor != null && !TextUtils.isEmpty(textColor)){
            btn.setTextColor(ColorUtils.string2Int(textColor));
        }
        btn.setText(button.getText());
    }
}
