/*
 * Binds auction batch rows, each with a name, product count, price hint, status tag and a time
 * line that depends on the batch state. For running batches, a CountDownTimer rewrites the time
 * text once a second. Timers are kept in a map keyed by the time TextView, so a recycled row
 * cancels its previous timer before a new one starts. Auction type 2 hides the price line, type 3
 * shows a starting price, and other types show a lowest–highest range. State 2 greys the text and
 * drops the red price highlight.
 */
package com.ch999.bidlib.base.adapter;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.AuctionHallListBean;
import com.ch999.commonUI.UITools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardevex.mylib.Tools.Tools;

import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuctionHallChildAdapter extends BaseQuickAdapter<AuctionHallListBean.BatchVOListBean, BaseViewHolder> {

    /**
     * Holds one timer per time view; because rows are recycled, the same TextView key comes back
     * on later binds, and those binds find and cancel the timer that is still running.
     */
    private Map<TextView, CountDownTimer> timeMap = new HashMap<>();

    public AuctionHallChildAdapter(List<AuctionHallListBean.BatchVOListBean> data) {
        super(R.layout.bid_item_auction_hall_child,data);
    }


    @Override
    protected void convert(BaseViewHolder holder, AuctionHallListBean.BatchVOListBean item) {
        holder.setText(R.id.tv_auction_child_count,"共有"+item.getProductNum()+"个宝贝")
                .setText(R.id.tv_auction_child_name,item.getBatchName());

        TextView tvName     = holder.getView(R.id.tv_auction_child_name);
        TextView tvTime     = holder.getView(R.id.tv_auction_child_end_time);
        TextView tvTime2    = holder.getView(R.id.tv_auction_child_end_time2);
        TextView tvPrice    = holder.getView(R.id.tv_auction_child_lowest_offer);
        TextView tvCount    = holder.getView(R.id.tv_auction_child_count);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvCount.getLayoutParams();
        // Type 2 rows, whose price line is hidden below, get a 32dp top margin on the count
        // instead of 12dp.
        layoutParams.topMargin = UITools.dip2px(getContext(),item.getAuctionType() == 2 ? 32 : 12);

        String hintPrice;
        if(item.getAuctionType()==3){
            hintPrice = "起拍价：";
        }else{
            hintPrice = "最低出价：";
        }
        tvName.setTextColor(Color.parseColor(item.getState()==2?"#9c9c9c":"#333333"));
        tvPrice.setTextColor(Color.parseColor(item.getState()==2?"#828282":"#333333"));
        // For example, type 3 with start price 100 gives "起拍价：¥100", and other types with prices
        // 50 and 80 give "最低出价：¥50～¥80".
        String text = hintPrice+(item.getAuctionType()==3?("¥"+item.getStartPrice()):("¥"+item.getLowestPrice()+"～¥"+item.getHighestPrice()));
        if(item.getState()!=2){
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF3F1E"));
            // The span starts right after the hint, so only the amount is red; in the first
            // example the hint length is 4 and the span covers "¥100".
            spannableString.setSpan(foregroundColorSpan, hintPrice.length(), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPrice.setText(spannableString);
        }else{
            tvPrice.setText(text);
        }

        tvPrice.setVisibility(item.getAuctionType()==2?View.GONE:View.VISIBLE);
        setViewColor(holder.getView(R.id.tv_auction_child_status),tvTime,tvTime2,item);

        RecyclerView.LayoutParams helper_layout =(RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Only the last row gets a 20dp bottom margin; other rows are set back to 0 because the
        // layout params belong to a recycled view.
        int margin = UITools.dip2px(getContext(),getItemCount() -1 == holder.getAdapterPosition()?20:0);
        helper_layout.bottomMargin = margin;

    }


    /**
     * 按状态设置状态标签和时间显示
     */
    private void setViewColor(TextView tvStatus, TextView tvTime, TextView tvTime2, AuctionHallListBean.BatchVOListBean bean){
        // State 0 and every value other than 1 show a static line in tvTime2; only state 1 uses
        // the countdown view tvTime.
        switch (bean.getState()){
            case 0: //待上架
                tvTime.setVisibility(View.GONE);
                tvTime2.setVisibility(View.VISIBLE);
                tvStatus.setText("待上架");
                tvTime2.setText("开始时间：" + bean.getStartTime());
                tvStatus.setBackgroundResource(R.mipmap.icon_bid_status_stay_on);
                break;
            case 1://进行中
                tvStatus.setText("进行中");
                tvTime.setVisibility(View.VISIBLE);
                tvTime2.setVisibility(View.GONE);
                // A non-positive countdown cancels the old timer for this view and shows "ended"
                // straight away. The old timer is not cancelled on the non-running states, so it
                // can keep overwriting the text.
                if(BidTools.parseToLong(bean.getCountdown()) > 0){
                    setCountDownTimer(tvTime,bean.getCountdown());
                }else {
                    if (timeMap.get(tvTime) != null){
                        timeMap.get(tvTime).cancel();
                    }
                    tvTime.setText("已结束");
                }

                tvStatus.setBackgroundResource(R.mipmap.icon_bid_status_process);
                break;
            default: //已结束
                tvTime.setVisibility(View.GONE);
                tvTime2.setVisibility(View.VISIBLE);
                tvStatus.setText("已结束");
                tvTime2.setText("已结束");
                tvStatus.setBackgroundResource(R.mipmap.icon_bid_status_finished);
                break;
        }
    }


    //加载结束时间
    private void setCountDownTimer(final TextView timeTv, String countdown){
        // Cancelling first keeps a view down to one writing timer. An empty countdown leaves the
        // view with no timer, and the value is taken as seconds, turned into milliseconds, with
        // one tick per second.
        if (timeMap.get(timeTv) != null){
            timeMap.get(timeTv).cancel();
        }
        if (Tools.isEmpty(countdown))return;
        long time = Long.parseLong(countdown);
        CountDownTimer countDownTimer = new CountDownTimer(time*1000,1000){

            @Override
            public void onTick(long millisUntilFinished) {
                setTimeView(timeTv,millisUntilFinished);
            }


            @Override
            public void onFinish() {
                timeTv.setText("已结束");
            }
        };
        countDownTimer.start();
        timeMap.put(timeTv,countDownTimer);
    }

    private void setTimeView(TextView timeTv, long millisUntilFinished){
        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;

        // Splits the milliseconds into whole hours, minutes and seconds. For example, 3,725,000 ms
        // gives 1 hour, leaves 125,000 ms for 2 minutes, then 5,000 ms for 5 seconds, shown as
        // "01:02:05". Hours are not capped, so 90,000,000 ms shows "25:00:00".
        long hour = millisUntilFinished / hh;
        long minute = (millisUntilFinished - hour * hh) / mi;
        long second = (millisUntilFinished - hour * hh - minute * mi) / ss;
        StringBuilder stringBuilder = new StringBuilder();
        Formatter formatter = new Formatter(stringBuilder);
        String timeText = "结束倒计时：" + formatter.format("%02d:%02d:%02d", hour, minute, second).toString();
        timeTv.setText(timeText);
    }
}
