/*
 * Shows a vertical list of auction items whose look depends on one auction stage fixed at
 * construction: waiting, in progress or ended. Items are held by an AsyncListDiffer. setData
 * replaces the shown items, addData appends to them, and each bind reads the item at its position
 * from the differ's current list. onBindViewHolder picks one of three init methods by the stage
 * string. Each fills the same ViewHolder fields with its own labels, time and button style, then
 * wires the button to the optional callback. On attach the adapter also gives the RecyclerView a
 * vertical layout manager and a default animator.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidbase.utils.RecyclerViewCallBack;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.AuctionHallBean;
import com.ch999.bidlib.base.callback.recycle.AuctionHallInfoItemCallBack;
import com.gardevex.mylib.utils.AsynImageUtil;

import java.util.ArrayList;
import java.util.List;

public class AuctionHallAdapter extends RecyclerView.Adapter<AuctionHallAdapter.ViewHolder>{

    private Context context;
    /**
     * Compared by value in onBindViewHolder against the three constants below, so it must equal
     * one of them exactly for rows to be filled.
     */
    private String status;

    private static final String STATUS_TOBE = "待竞拍";
    private static final String STATUS_IN = "竞拍中";
    private static final String STATUS_END = "竞拍结束";

    /**
     * Holds the shown list and diffs each submitted list against it off the main thread, using
     * AuctionHallInfoItemCallBack to match items and contents, then dispatches the row changes to
     * this adapter.
     */
    private AsyncListDiffer<AuctionHallBean.AuctionHallInfo> differ;

    /**
     * Optional; while it is null, button taps do nothing.
     */
    private RecyclerViewCallBack<AuctionHallBean.AuctionHallInfo> callBack;

    public AuctionHallAdapter(Context context, String status) {
        this.context = context;
        this.status = status;
        differ = new AsyncListDiffer(this, new AuctionHallInfoItemCallBack());
    }

    public void setCallBack(RecyclerViewCallBack<AuctionHallBean.AuctionHallInfo> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Attaching replaces whatever layout manager the RecyclerView had, so rows are always laid
        // out as a vertical, non-reversed list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    //初次加载数据
    public void setData(List<AuctionHallBean.AuctionHallInfo> data){
        // Replaces the whole shown list; the differ compares it with the current one so only
        // changed rows are updated.
        differ.submitList(data);
    }

    //加载更多使用
    public void addData(List<AuctionHallBean.AuctionHallInfo> data){
        // A new list is built because the differ's current list is read-only, and resubmitting the
        // same instance would not be diffed. For example, 10 shown items plus 5 loaded gives a
        // list of 15; when the callback matches the first 10 items, only 5 inserts are dispatched.
        List list = new ArrayList();
        list.addAll(differ.getCurrentList());
        list.addAll(data);
        differ.submitList(list);;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Every row uses the same layout whatever the stage; the stage only changes what is
        // written into it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bid_item_auction, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null status throws here, because switching on a null String does. A status that
        // matches no case writes nothing, so the row shows the inflated layout as it is.
        AuctionHallBean.AuctionHallInfo bean = differ.getCurrentList().get(position);
        switch (status){
            case STATUS_TOBE:
                initToBeView(holder, bean);
                break;
            case STATUS_IN:
                initInView(holder, bean);
                break;
            case STATUS_END:
                initEndView(holder, bean);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts from the differ so it stays in step with the list that bind reads; before any
        // submit the count is 0.
        return differ.getCurrentList() != null?differ.getCurrentList().size():0;
    }

    /**
     * 初始化待竞拍View
     */
    private void initToBeView(@NonNull ViewHolder holder, AuctionHallBean.AuctionHallInfo bean){
        // Waiting items put the kind into the price label, blank both price fields and show the
        // start time.
        holder.title.setText(bean.getTitle());
        holder.priceText.setText(bean.getKind());
        holder.priceplu.setText("");
        holder.price.setText("");
        holder.time.setText(bean.getStarttime());
        holder.num.setText("数量:" + bean.getCount());

        holder.timeText.setText("开始时间");
        holder.btn.setBackgroundResource(R.drawable.bid_button_bg_green);
        holder.btn.setText("提醒我");
        // The padding is widened by 18px from the button's original padding, so rebinding a
        // recycled holder does not widen it again.
        holder.btn.setPadding(holder.btnPaddingLeft + 18, holder.btn.getPaddingTop(), holder.btnPaddingRight + 18, holder.btn.getPaddingBottom());
        // The image view is handed over on every bind, so a recycled row loads the new item's
        // picture.
        AsynImageUtil.display(bean.getImg(), holder.img);
        setOnClick(holder, bean);
    }

    /**
     * 初始化竞拍中View
     */
    private void initInView(@NonNull ViewHolder holder, AuctionHallBean.AuctionHallInfo bean){
        holder.title.setText(bean.getTitle());
        holder.priceText.setText(bean.getKind());
        holder.priceplu.setText("");
        holder.price.setText("");
        // In-progress items show the end time and a red bid button; the button padding is left as
        // the view already has it.
        holder.time.setText(bean.getEndtime());
        holder.num.setText("数量:" + bean.getCount());

        holder.timeText.setText("结束时间");
        holder.btn.setBackgroundResource(R.drawable.bid_button_bg_red);
        holder.btn.setText("我要出价");
        AsynImageUtil.display(bean.getImg(), holder.img);
        setOnClick(holder, bean);
    }

    /**
     * 初始化竞拍结束View
     */
    private void initEndView(@NonNull ViewHolder holder, AuctionHallBean.AuctionHallInfo bean){
        // Ended items show the over marker and switch the button to an outlined style with dark
        // text.
        holder.over.setVisibility(View.VISIBLE);
        holder.title.setText(bean.getTitle());
        holder.priceText.setText(bean.getKind());
        holder.priceplu.setText("");
        holder.price.setText("");
        holder.time.setText(bean.getEndtime());
        holder.num.setText("数量:" + bean.getCount());

        holder.timeText.setText("结束时间");
        holder.btn.setBackgroundResource(R.drawable.bid_button_bg_stroke);
        holder.btn.setTextColor(ContextCompat.getColor(context,R.color.bid_font_dark));
        holder.btn.setText("查看详情");
        AsynImageUtil.display(bean.getImg(), holder.img);
        setOnClick(holder, bean);
    }

    private void setOnClick(@NonNull ViewHolder holder, AuctionHallBean.AuctionHallInfo bean){
        // Row taps are registered with an empty listener; only the button reaches the callback.
        holder.llView.setOnClickListener(v->{
        });


        // The lambda captures the bean of this bind, so a recycled holder reports the item it was
        // last bound to.
        holder.btn.setOnClickListener(v->{
            if (callBack != null){
                callBack.callBack(bean);
            }

        });

    }

    /**
     * Looks up the row's views once per inflated row so that binds do not repeat the lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView img;
        private TextView title;
        private TextView priceText;
        private TextView price;
        private TextView time;
        private TextView timeText;
        private TextView num;
        private TextView btn;
        private TextView priceplu;
        private ImageView over;
        private View llView;
        private int btnPaddingLeft;
        private int btnPaddingRight;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.bid_item_auction_img);
            title = itemView.findViewById(R.id.bid_item_auction_title);
            priceText = itemView.findViewById(R.id.bid_item_auction_price_text);
            price = itemView.findViewById(R.id.bid_item_auction_price);
            time = itemView.findViewById(R.id.bid_item_auction_time);
            timeText = itemView.findViewById(R.id.bid_item_auction_time_text);
            num = itemView.findViewById(R.id.bid_item_auction_num);
            btn = itemView.findViewById(R.id.bid_item_auction_btn);
            // Read right after lookup and before any bind changes them, so these keep the layout's
            // own padding that initToBeView adds to.
            btnPaddingLeft = btn.getPaddingLeft();
            btnPaddingRight = btn.getPaddingRight();
            priceplu = itemView.findViewById(R.id.bid_item_auction_price_plu);
            over = itemView.findViewById(R.id.bid_item_auction_over);
            // Takes the first child of the row root, which must be a LinearLayout or this cast
            // throws.
            View view = ((LinearLayout) itemView).getChildAt(0);
            llView = view;
        }

    }

}
