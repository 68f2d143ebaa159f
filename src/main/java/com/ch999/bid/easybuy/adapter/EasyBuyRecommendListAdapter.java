/*
 * Fills each row of a recommended auction list from one record. The list library calls convert for
 * each bound row. convert writes the description, the name label and the coloured offer line, and
 * hides price, status and button for 统货 rows. It then passes the button config to setButtonView
 * and the status, price and offer views to setView. setView runs last, so its visibility and text
 * choices are the ones a row ends with.
 */
package com.ch999.bid.easybuy.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.ch999.bid.easybuy.R;
import com.ch999.bid.easybuy.bean.EasyBuyRecommendEntity;
import com.ch999.bidbase.utils.BidUiTools;
import com.ch999.bidbase.view.RoundButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 易购推荐列表适配器
 *
 */
public class EasyBuyRecommendListAdapter extends BaseQuickAdapter<EasyBuyRecommendEntity.Products.Record, BaseViewHolder> {
    public EasyBuyRecommendListAdapter(List<EasyBuyRecommendEntity.Products.Record> data) {
        super(R.layout.item_easybuy_recommend_list, data);
        // Only the views registered here fire the adapter's child-click listener, so a new
        // clickable view in the item layout needs its id added.
        addChildClickViewIds(R.id.btn_auction_list_bid, R.id.layout_auction);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EasyBuyRecommendEntity.Products.Record item) {
        helper.setText(R.id.tv_auction_list_model, item.getDes());
        String name = item.getName();
        TextView myOffer = helper.getView(R.id.tv_auction_list_my_offer);
        TextView itemNameV = helper.getView(R.id.tv_auction_list_name);
        BidUiTools.textViewAddLabel(item.getLevel(), name, itemNameV);
        TextView price = helper.getView(R.id.tv_auction_list_price);
        TextView status = helper.getView(R.id.tv_auction_list_status);
        RoundButton btn = helper.getView(R.id.btn_auction_list_bid);
        // Each setForegroundColor colours only the last appended span, so the label keeps its
        // default colour while the ¥ sign and the amount get the accent colour; a null or empty
        // offer gives just 我的出价：¥.
        SpanUtils.with(myOffer)
                .append("我的出价：")
                .append("¥").setForegroundColor(ColorUtils.getColor(R.color.bid_c_ff571a))
                .append(TextUtils.isEmpty(item.getCurrentUserHighestOfferStr()) ? "":item.getCurrentUserHighestOfferStr())
                .setForegroundColor(ColorUtils.getColor(R.color.bid_c_ff571a))
                .create();
        myOffer.setVisibility(
                (
                        "明拍".equals(item.getAuctionTypeName()) &&
                        (item.getProductState() == 1
                                || item.getProductState() == 2)
                )
                        ? View.VISIBLE : View.INVISIBLE);
        // GONE frees the space of these three views on 统货 rows, and every other type name sets
        // them visible again, which matters because row views are reused.
        price.setVisibility("统货".equals(item.getAuctionTypeName() )? View.GONE : View.VISIBLE);
        status.setVisibility("统货".equals(item.getAuctionTypeName() )? View.GONE : View.VISIBLE);
        btn.setVisibility("统货".equals(item.getAuctionTypeName() )? View.GONE : View.VISIBLE);
        setButtonView(btn,item.getButton());
        setView(status, price, myOffer, item);
    }
    private void setButtonView(RoundButton button,EasyBuyRecommendEntity.Products.Record.Button item) {
        // With no button config, the RoundButton keeps whatever text and colours it already had.
        if (item==null){
            return;
        }
        // A non-empty list is read at its first and last indexes, so a single colour string
        // gives a flat gradient.
        if(item.getBackgroundColors() != null && !item.getBackgroundColors().isEmpty()){
            button.setGradient(
                    new int[]{ColorUtils.string2Int(item.getBackgroundColors().get(0)),
                            ColorUtils.string2Int(item.getBackgroundColors().get(item.getBackgroundColors().size() - 1))
                    }
            );
        }
        String fontColor = item.getFontColor();
        if(fontColor != null && !TextUtils.isEmpty(fontColor)){
            button.setTextColor(ColorUtils.string2Int(fontColor));
        }
        button.setText(item.getText());
    }
    private void setView(TextView status, TextView price, TextView myOffer, EasyBuyRecommendEntity.Products.Record item) {
        int aInt = item.getProductState();
        // This sets the offer line's final visibility, since it runs after convert: joinType 1
        // shows it, and any other value removes it from the layout.
        if (item.getJoinType() == 1) {
            myOffer.setVisibility(View.VISIBLE);
        } else {
            myOffer.setVisibility(View.GONE);
        }

        // An empty starting price shows as zero; for example, a null startingPriceStr in a state
        // that shows the start price gives ¥0.
        String startAuctionPrice = TextUtils.isEmpty(item.getStartingPriceStr() )? "0" : item.getStartingPriceStr();

        // A null type name makes this String switch throw NullPointerException, and a name other
        // than the two cases leaves the status and price text unchanged.
        switch(item.getAuctionTypeName()) {
            case "明拍":
                // For 明拍, state 0 shows a pending price, state 1 shows the user's highest offer
                // under 当前, and any other state, such as 2, falls back to the starting price.
                if (aInt == 0) {
                status.setText("起拍");
                price.setText("待定");
                } else if (aInt == 1) {
                status.setText("当前");
                // Like the offer line above, an absent offer renders as an empty amount.
                price.setText("¥" + (TextUtils.isEmpty(item.getCurrentUserHighestOfferStr()) ? "" : item.getCurrentUserHighestOfferStr()));

            } else {
                status.setText("起拍");
                    price.setText("¥" + startAuctionPrice);
                }
                break;
            case "暗拍":

                // For 暗拍 the user's offer is never shown: state 0 is pending, and every other
                // state shows the starting price under 起拍.
                if (aInt == 0) {
                    status.setText("起拍");
                    price.setText("待定");
                } else if (aInt == 1) {
                    status.setText("起拍" );
                    price.setText("¥" + startAuctionPrice);
                } else {
                    status.setText("起拍");
                    price.setText("¥" + startAuctionPrice);
                }
                break;
        }
    }
}
