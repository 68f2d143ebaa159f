/*
 * Shows the user's auction entries as a vertical list of cards, one per AuctionHallInfo, styled by
 * a single status fixed at construction. The host supplies data with setAuctionHallInfoList and
 * may append pages with addInfoList; both redraw the whole list. Each bind fills the image, title,
 * formatted price, end time, bid count and kind, then picks the ongoing or ended look for the
 * action button. Clicks on the button and on the card go to the optional MyBidAdapterCallBack,
 * which receives the item bound at that position.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidbase.utils.RecyclerViewCallBack;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.AuctionHallBean;
import com.dorvarex.shapeimageview.ShapeImageView;
import com.gardevex.mylib.utils.AsynImageUtil;

import java.util.List;

/**
 * 我的拍卖列表
 */
public class MyBidAdapter extends RecyclerView.Adapter<MyBidAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so addInfoList also grows the list the caller passed in. It
     * stays null until setAuctionHallInfoList runs, and getItemCount then reports zero.
     */
    private List<AuctionHallBean.AuctionHallInfo> auctionHallInfoList;
    /**
     * Optional; while it is null, both click handlers do nothing.
     */
    private MyBidAdapterCallBack<AuctionHallBean.AuctionHallInfo> callBack;
    private Context context;
    /**
     * Only 0 is tested: 0 gives the ongoing style, and any other value gives the ended style with
     * the over badge shown.
     */
    private int status;//0拍卖中 1已结束

    public MyBidAdapter(Context context,int status) {
        this.context = context;
        this.status = status;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The adapter installs its own vertical LinearLayoutManager whenever it is attached,
        // replacing any manager the host set before.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public void setCallBack(MyBidAdapterCallBack<AuctionHallBean.AuctionHallInfo> callBack) {
        this.callBack = callBack;
    }

    public void setAuctionHallInfoList(List<AuctionHallBean.AuctionHallInfo> auctionHallInfoList) {
        this.auctionHallInfoList = auctionHallInfoList;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list stored by setAuctionHallInfoList, so that method must have run with a
     * non-null list first.
     */
    public void addInfoList(List<AuctionHallBean.AuctionHallInfo> list){
        auctionHallInfoList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bid_item_my_bid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AuctionHallBean.AuctionHallInfo auctionHallInfo = auctionHallInfoList.get(position);
        AsynImageUtil.display(auctionHallInfo.getImg(), holder.bidImg);
        holder.bidTitle.setText(auctionHallInfo.getTitle());
        // getQuoteTotal must hold a number that Double.parseDouble accepts; see getPriceSpannable.
        holder.bidPrice.setText(getPriceSpannable(auctionHallInfo.getQuoteTotal()));
        holder.bidTimeText.setText("结束时间：");
        holder.bidTime.setText(auctionHallInfo.getEndtime());
        holder.bidNum.setText("出价数量："+auctionHallInfo.getQuoteCount() + "/" + auctionHallInfo.getCount());
        holder.bidKind.setText(auctionHallInfo.getKind());
        // Both branches set visibility, background, text color and text, so a recycled holder
        // keeps nothing of the other style.
        if (status == 0) {
            holder.bidOverImg.setVisibility(View.GONE);
            holder.bidOperateBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.bid_button_bg_red));
            holder.bidOperateBtn.setTextColor(ContextCompat.getColor(context, R.color.bid_es_w));
            holder.bidOperateBtn.setText("我要出价");
        } else {
            holder.bidOverImg.setVisibility(View.VISIBLE);
            holder.bidOperateBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.bid_button_bg_stroke));
            holder.bidOperateBtn.setTextColor(ContextCompat.getColor(context, R.color.bid_font_dark));
            holder.bidOperateBtn.setText("查看详情");
        }
        // Listeners are set again on every bind and capture this position's item, so a recycled
        // holder always reports the entry it now shows.
        holder.bidOperateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null){
                    callBack.operateCallBack(auctionHallInfo);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null){
                    callBack.callBack(auctionHallInfo);
                }
            }
        });
    }

    /**
     * Builds the price line with the ¥ and the amount in red and the integer part at 18dp. The
     * label before ¥ is five characters, so index 5 is the ¥ and index 6 is the first digit. The
     * size span stops three characters before the end, which leaves the point and two decimals at
     * normal size. Example: "12.5" becomes "当前出价：¥12.50" (length 11); red covers "¥12.50" and the
     * large size covers "12". A null or non-numeric price makes Double.parseDouble throw.
     */
    private Spannable getPriceSpannable(String price) {
        String price_str = "当前出价：¥" + String.format("%.2f", Double.parseDouble(price));
        SpannableString spanString = new SpannableString(price_str);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#c80f1e"));
        spanString.setSpan(span, 5, price_str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18, true);
        spanString.setSpan(sizeSpan, 6, price_str.length() - 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spanString;
    }

    @Override
    public int getItemCount() {
        return auctionHallInfoList != null ? auctionHallInfoList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ShapeImageView bidImg;
        TextView bidTitle;
        TextView bidPrice;
        TextView bidTimeText;
        TextView bidTime;
        ImageView bidOverImg;
        TextView bidNum;
        TextView bidKind;
        TextView bidOperateBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bidImg = itemView.findViewById(R.id.bid_img);
            bidTitle = itemView.findViewById(R.id.bid_title);
            bidPrice = itemView.findViewById(R.id.bid_price);
            bidTimeText = itemView.findViewById(R.id.bid_time_text);
            bidTime = itemView.findViewById(R.id.bid_time);
            bidOverImg = itemView.findViewById(R.id.bid_over_img);
            bidNum = itemView.findViewById(R.id.bid_num);
            bidKind = itemView.findViewById(R.id.bid_kind_text);
            bidOperateBtn = itemView.findViewById(R.id.bid_operate_btn);
        }
    }

    /**
     * Adds a separate handler for the action button on top of RecyclerViewCallBack, whose callBack
     * method receives card clicks.
     */
    public interface MyBidAdapterCallBack<T> extends RecyclerViewCallBack {
        void operateCallBack(T item);
    }
}
