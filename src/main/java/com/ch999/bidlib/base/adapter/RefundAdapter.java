/*
 * Renders refund orders as expandable cards in a vertical list. The host supplies the rows and the
 * checkbox flag through setSublist and listens through RefundListCallBack. onBindViewHolder fills
 * each card from its RefundsBean and writes per-row state, such as selection and expansion, back
 * into that bean, so the state survives view recycling. Each ViewHolder owns nested adapters that
 * show attachment images and videos and open the gallery or the video player. The action button
 * either opens an agree-refund dialog backed by the presenter or routes to the bean's button link.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ClipboardUtils;
import com.ch999.bidbase.activity.ImageGalleryActivity;
import com.ch999.bidbase.activity.VideoPlayActivity;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidbase.utils.BidUiTools;
import com.ch999.bidbase.utils.JGApplication;
import com.ch999.bidbase.utils.RecyclerViewCallBack;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.helper.RefundItemBinder;
import com.ch999.bidlib.base.bean.MyRefundOrderBeanNew;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.util.RefundBindUtils;
import com.ch999.bidlib.base.widget.RefundCountDownTextView;
import com.ch999.commonUI.MDCoustomDialog;
import com.ch999.commonUI.UITools;
import com.ch999.lib.common.extension.DimensionExtensionsKt;
import com.dorvarex.imagewalllib.adapter.ShowImageWallAdapter;
import com.dorvarex.imagewalllib.listener.OnImageClickListener;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RefundAdapter extends RecyclerView.Adapter<RefundAdapter.ViewHolder> {


    private Context context;
    private BidMainContract.IRefundPresenter presenter;
    /**
     * Null until setSublist is called, and getItemCount then reports no rows. The reference is
     * held as given, so selection and expand flags set on its beans are visible in the caller's
     * list.
     */
    private List<MyRefundOrderBeanNew.RefundsBean> sublist;
    /**
     * When true, every row shows a checkbox column. It is set together with the list, so both
     * change in one redraw.
     */
    private boolean needCheckBox;
    /**
     * Optional; every use below checks it for null first.
     */
    private RefundListCallBack callBack;


    public RefundAdapter(Context context, BidMainContract.IRefundPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Installs a vertical LinearLayoutManager and a DefaultItemAnimator on whichever RecyclerView
     * this adapter is attached to, replacing any the host set. The host therefore only needs to
     * call setAdapter.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }



    public void setSublist(List<MyRefundOrderBeanNew.RefundsBean> sublist, boolean needCheckBox) {
        this.sublist = sublist;
        this.needCheckBox = needCheckBox;
        notifyDataSetChanged();
    }

    public void setCallBack(RefundListCallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.bid_item_refund, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // position indexes sublist directly. This relies on sublist being non-null whenever
        // getItemCount is above zero, which getItemCount ensures.
        MyRefundOrderBeanNew.RefundsBean refundsBean = sublist.get(position);
        holder.orderId.setText("订单号：" + refundsBean.getOrderNo());
        BidUiTools.textViewAddLabel(refundsBean.getLevel(), refundsBean.getProduct(), holder.orderName);

        String content = "";
        if (!TextUtils.isEmpty(content)) {
            holder.orderDes.setVisibility(View.VISIBLE);
            holder.orderDes.setText(content);
        } else {
            holder.orderDes.setVisibility(View.GONE);
        }
        // The back-label row gets a 12dp top padding only when the description row is visible
        // above it. Otherwise it sits flush, with 12dp on the sides only.
        String productNo = refundsBean.getProductNo();
        if (!TextUtils.isEmpty(productNo)) {
            holder.tvBackLabel.setVisibility(View.VISIBLE);
            holder.tvBackLabel.setText("背贴码：" + productNo);
            int dp = DimensionExtensionsKt.getDp(12);
            if (holder.orderDes.getVisibility() == View.VISIBLE) {
                holder.tvBackLabel.setPadding(dp, dp, dp, 0);
            } else {
                holder.tvBackLabel.setPadding(dp, 0, dp, 0);
            }
        } else {
            holder.tvBackLabel.setVisibility(View.GONE);
        }
        // For example, a payAmount parsed to 12.5 is shown as ¥12.50.
        holder.orderPrice.setText("¥" + String.format("%.2f", BidTools.parseToDouble(refundsBean.getPayAmount())));


        // A tap anywhere on the card reports the bean itself to the host.
        holder.itemView.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.callBack(refundsBean);
            }
        });

        if (needCheckBox) {
            holder.ivCheckbox.setVisibility(View.VISIBLE);
            // Only fahuoType 1 rows can be toggled. Other rows show the forbidden icon and have
            // their click listener cleared.
            if (refundsBean.getFahuoType() == 1) {
                holder.ivCheckbox.setImageResource(refundsBean.isSelected() ? R.mipmap.bid_check_true : R.mipmap.bid_check_false);
                // A toggle flips the bean's selected flag and swaps the icon in place without
                // rebinding. itemChecked then lets the host react to the changed selection.
                holder.ivCheckbox.setOnClickListener(v -> {
                    if (refundsBean.isSelected()) {
                        refundsBean.setSelected(false);
                        holder.ivCheckbox.setImageResource(R.mipmap.bid_check_false);
                    } else {
                        refundsBean.setSelected(true);
                        holder.ivCheckbox.setImageResource(R.mipmap.bid_check_true);
                    }
                    if (callBack != null) callBack.itemChecked();
                });
            } else {//不能发货
                holder.ivCheckbox.setImageResource(R.mipmap.check_forbid);
                // A View's setOnClickListener makes it clickable again, so if this holder is later
                // rebound for a fahuoType 1 row, its checkbox works again. Clearing both the
                // listener and the clickable state here stops a recycled holder's earlier toggle
                // from firing on a row that cannot be selected.
                holder.ivCheckbox.setOnClickListener(null);
                holder.ivCheckbox.setClickable(false);
            }

        } else {
            holder.ivCheckbox.setVisibility(View.GONE);
        }
        // Copies the order number and, when present, the back label code on a second line. For
        // order A1 with code B2 the clipboard gets "订单号：A1\n背贴码：B2". An empty order number shows a
        // toast and copies nothing.
        holder.buttonCopy.setOnClickListener(v -> {
            String orderNo = refundsBean.getOrderNo();
            if (TextUtils.isEmpty(orderNo)) {
                BidCustomMsgDialog.showCustomToastDilaog(context, "订单号为空");
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("订单号：").append(orderNo);
                String s = refundsBean.getProductNo();
                if (!TextUtils.isEmpty(s)) {
                    sb.append("\n背贴码：").append(refundsBean.getProductNo());
                }
                ClipboardUtils.copyText(sb.toString());
                BidCustomMsgDialog.showCustomToastDilaog(context, "复制成功");
            }
        });
        // The action button appears only when the bean carries button text. Otherwise it stays
        // hidden for this bind.
        if (!Tools.isEmpty(refundsBean.getButtonText())) {
            holder.tvFahuo.setVisibility(View.VISIBLE);
            holder.tvFahuo.setText(refundsBean.getButtonText());
            holder.tvFahuo.setOnClickListener(v -> {
                // Type 1 with status 5 opens the agree dialog regardless of any link. Otherwise
                // the link decides the route, and with no link the tap does nothing.
                if (refundsBean.getType() == 1 && refundsBean.getStatus() == 5) {
                    showAgreeDialog(refundsBean);
                } else if (!Tools.isEmpty(refundsBean.getButtonLink())) {
                    // The refund-reason page receives the refund id, plus the whole bean as
                    // URL-encoded JSON under refundData. If encoding throws, the route still
                    // opens, only without refundData.
                    if (refundsBean.getButtonLink().contains("app/native/refund_reason")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("refundId", refundsBean.getId());
                        try {
                            String s = URLEncoder.encode(JSON.toJSONString(refundsBean), "utf-8");
                            bundle.putString("refundData", s);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        new MDRouters.Builder().build(refundsBean.getButtonLink()).bind(bundle).create(context).go();
                    } else {
                        new MDRouters.Builder().build(refundsBean.getButtonLink()).create(context).go();
                    }
                }
            });
        } else {
            holder.tvFahuo.setVisibility(View.GONE);
        }
        // Images are reset on every bind, so a recycled holder never keeps another order's
        // attachments. The video adapter is refreshed only when videos exist; otherwise its whole
        // section is hidden.
        holder.adapter.setImagePaths(refundsBean.getImages());
        if (refundsBean.getVideos() != null && refundsBean.getVideos().size() > 0) {
            holder.mVideoLayout.setVisibility(View.VISIBLE);
            holder.mVideoAdapter.setVideoPaths(refundsBean.getVideos());
        } else {
            holder.mVideoLayout.setVisibility(View.GONE);
        }
        // The expanded flag lives in the bean, so the arrow rotation is set directly here, 180
        // when open and 0 when closed. The progress section is bound only while the card is open.
        if (refundsBean.isOpen()) {//展开
            holder.refundDetailLayout.setVisibility(View.VISIBLE);
            holder.arrowImage.setRotation(180);
            View bindView = holder.refundDetailLayout.findViewById(R.id.ll_refund_progress);
            RefundItemBinder.bindRefundProgress(refundsBean, bindView);
        } else {
            holder.refundDetailLayout.setVisibility(View.GONE);
            holder.arrowImage.setRotation(0);
        }
        holder.refundWay.setText(refundsBean.getTypeName());
        holder.refundMoney.setText(getMoneyString(BidTools.parseToDouble(refundsBean.getAmount())));
        String concatString = RefundBindUtils.concatString(refundsBean.getReasonTag(), refundsBean.getReason());
        holder.refundReason.setText(concatString);
        // Flipping isOpen and notifying the row makes it rebind with the detail section shown or
        // hidden. rotateView animates the arrow and, on opening, asks the host to scroll.
        holder.detailBtn.setOnClickListener(v -> {
            refundsBean.setOpen(!refundsBean.isOpen());
            notifyItemChanged(position);
            rotateView(holder.arrowImage, refundsBean.isOpen());
        });

        // The countdown is driven by the bean's deadline and tips. When it ends, the action button
        // is hidden for this card until the next bind shows it again.
        holder.mRefundCountTv.setCountDown(refundsBean.getDeadline(), refundsBean.getDeadlineTips());
        holder.mRefundCountTv.setOnEndTimeListener(() -> {
            holder.tvFahuo.setVisibility(View.GONE);
            return null;
        });
    }

    /**
     * Builds a styled message and shows a two-button dialog. Returns without showing anything if
     * the content object, the agree amount or the first text line is missing.
     */
    private void showAgreeDialog(MyRefundOrderBeanNew.RefundsBean refundsBean) {
        final MyRefundOrderBeanNew.RefundsBean.AgreeRefundContentBean agreeRefundContent = refundsBean.getAgreeRefundContent();
        if (agreeRefundContent == null || TextUtils.isEmpty(agreeRefundContent.getAgreeAmount()) || TextUtils.isEmpty(agreeRefundContent.getOneContent())) {
            return;
        }
        // The message is laid out in this order: the first line in dark 14dp text, then the agree
        // amount in orange at 34dp. A 6dp blank line adds spacing, followed by the second text,
        // the amount and the third text at 14dp. A 2dp spacer line comes next, and the note closes
        // it in gray 12dp. AbsoluteSizeSpan with true measures sizes in dip.
        SpannableStringBuilder tip = new SpannableStringBuilder();
        int colorBlack = context.getResources().getColor(R.color.bid_font_dark);
        int colorRgbGray = context.getResources().getColor(R.color.bid_es_gr4);
        tip.append(agreeRefundContent.getOneContent());
        tip.setSpan(new ForegroundColorSpan(colorBlack), 0, tip.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tip.setSpan(new AbsoluteSizeSpan(14, true), 0, tip.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tip.append("\n");
        SpannableString price = new SpannableString(agreeRefundContent.getAgreeAmount());
        price.setSpan(new ForegroundColorSpan(Color.parseColor("#FF571A")), 0, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        price.setSpan(new AbsoluteSizeSpan(34, true), 0, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tip.append(price).append("\n");
        SpannableString price2 = new SpannableString(" ");
        price2.setSpan(new AbsoluteSizeSpan(6, true), 0, price2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tip.append(price2).append("\n");
        SpannableString two = new SpannableString(agreeRefundContent.getTwoContent());
        two.setSpan(new ForegroundColorSpan(colorBlack), 0, two.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        two.setSpan(new AbsoluteSizeSpan(14, true), 0, two.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tip.append(two);
        SpannableString amount = new SpannableString(agreeRefundContent.getAmount());
        amount.setSpan(new ForegroundColorSpan(Color.parseColor("#FF571A")), 0, amount.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        amount.setSpan(new AbsoluteSizeSpan(14, true), 0, amount.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tip.append(amount);
        SpannableString three = new SpannableString(agreeRefundContent.getThreeContent());
        three.setSpan(new ForegroundColorSpan(colorBlack), 0, three.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        three.setSpan(new AbsoluteSizeSpan(14, true), 0, three.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        SpannableString price3 = new SpannableString(" ");
        price3.setSpan(new AbsoluteSizeSpan(2, true), 0, price2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tip.append(three).append("\n").append(price3).append("\n");
        SpannableString note = new SpannableString(agreeRefundContent.getNote());
        note.setSpan(new ForegroundColorSpan(colorRgbGray), 0, note.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        note.setSpan(new AbsoluteSizeSpan(12, true), 0, note.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tip.append(note);
        // The first listener agrees to the refund through the presenter. The second refuses it
        // when the one-button text is "再次申请"; otherwise it opens the chat view, but only if
        // BidTools.isLogin returns true. The bean id is passed to the presenter as a string.
        MDCoustomDialog dialog = BidCustomMsgDialog.showMsgDialogClickTwo(context, "提示", tip, agreeRefundContent.getTwoButtonText(), agreeRefundContent.getOneButtonText(), 3, true, true,
                (dialog1, which) -> presenter.agreeRefund(context, refundsBean.getId() + ""), (dialog12, which) -> {
                    if (agreeRefundContent.getOneButtonText().equals("再次申请")) {
                        presenter.refuseRefund(context, refundsBean.getId() + "");
                    } else {
                        if (BidTools.isLogin(context, true)) {
                            JGApplication.gotoChatView(context, "", null, 0);
                        }
                    }
                });
        // The message view in the returned dialog gets 15dp top padding and 1dp on the other three
        // sides.
        int contentDP = UITools.dip2px(context, 15);
        int unit = UITools.dip2px(context, 1);
        dialog.getContentView().findViewById(R.id.tip_info).setPadding(unit, contentDP, unit, unit);
    }

    @Override
    public int getItemCount() {
        return sublist != null ? sublist.size() : 0;
    }


    /**
     * Each holder looks up its views once and creates its own image-wall and video adapters.
     * onBindViewHolder only swaps the data those adapters show.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView orderId;
        TextView orderName;
        TextView orderDes;
        TextView orderPrice;
        TextView orderCount;
        LinearLayout detailBtn;//详情
        ImageView arrowImage;//详情箭头
        RecyclerView attachmentRecyclerView;//附件
        LinearLayout mVideoLayout;//视频box
        RecyclerView mVideoList;//视频
        ShowImageWallAdapter adapter;
        RefunVideoAdapter mVideoAdapter;
        LinearLayout refundDetailLayout;//退款进度详情
        TextView refundWay;
        TextView refundMoney;
        TextView refundReason;
        TextView tvFahuo;//发货按钮
        ImageView ivCheckbox; //checkBox
        RefundCountDownTextView mRefundCountTv;//退款倒计时控件
        RoundButton buttonCopy;
        TextView tvBackLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            orderId = itemView.findViewById(R.id.bid_order_id);
            orderName = itemView.findViewById(R.id.bid_order_name);
            orderDes = itemView.findViewById(R.id.bid_order_des);
            tvBackLabel = itemView.findViewById(R.id.tv_back_label);
            orderPrice = itemView.findViewById(R.id.bid_order_price);
            orderCount = itemView.findViewById(R.id.bid_order_count);
            detailBtn = itemView.findViewById(R.id.bid_detail_btn);
            arrowImage = itemView.findViewById(R.id.bid_detail_arrow);
            mRefundCountTv = itemView.findViewById(R.id.refund_countdown_tv);

            refundDetailLayout = itemView.findViewById(R.id.bid_refund_detail_layout);
            refundWay = itemView.findViewById(R.id.bid_refund_way);
            refundMoney = itemView.findViewById(R.id.bid_refund_money);
            refundReason = itemView.findViewById(R.id.bid_refund_reason);
            tvFahuo = itemView.findViewById(R.id.bid_order_fahuo);
            attachmentRecyclerView = itemView.findViewById(R.id.bid_attachment_recycler_view);
            mVideoLayout = itemView.findViewById(R.id.bid_ll_refund_video);
            mVideoList = itemView.findViewById(R.id.bid_video_recycler_view);
            ivCheckbox = itemView.findViewById(R.id.bid_order_checkbox);
            buttonCopy = itemView.findViewById(R.id.button_copy);
            //=============================================图片=============================================
            adapter = new ShowImageWallAdapter(context);
            // Attachments show in a horizontal strip. Tapping one opens ImageGalleryActivity with
            // the full path list under source and the tapped index under position.
            attachmentRecyclerView.setAdapter(adapter);
            adapter.setHorizontalMode();
            adapter.setType(0);
            adapter.setOnImageClickListener(new OnImageClickListener() {

                @Override
                public void ContentCallBack(List<String> imagePaths, int position) {

                    Intent intent = new Intent(context, ImageGalleryActivity.class);
                    intent.putStringArrayListExtra("source", (ArrayList<String>) imagePaths);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }

                @Override
                public void itemCallBack(String imgId, int delPosition) {

                }
            });

            //=============================================视频=============================================
            mVideoAdapter = new RefunVideoAdapter(context);
            // Videos scroll horizontally, and a tapped thumbnail plays its video address in
            // VideoPlayActivity.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            mVideoList.setLayoutManager(linearLayoutManager);
            mVideoList.setAdapter(mVideoAdapter);
            mVideoAdapter.setOnImageClickListener(videoUrl -> {
                VideoPlayActivity.startPlayVideo(context,videoUrl);
            });
        }
    }

    /**
     * For example, 3 becomes ¥3.00.
     */
    private String getMoneyString(double money) {
        return "¥" + String.format("%.2f", money);
    }

    /**
     * Animates the rotation to 180 when opening or to 0 when closing, over 200 ms. Only after an
     * opening animation ends is callBack.moveTo(600) called, so the host can scroll; closing
     * triggers no callback.
     */
    private void rotateView(View view, boolean moveTo) {
        ViewCompat.animate(view).rotation(moveTo ? 180 : 0).setDuration(200).setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
                super.onAnimationEnd(view);
                if (moveTo && callBack != null) {
                    callBack.moveTo(600);
                }
            }
        }).start();
    }

    private Spannable getPriceSpannable(String productCount, double price) {
        String content = "共" + productCount + "件商品，\n退款金额 ¥" + String.format("%.2f", price);
        Spannable span = new SpannableString(content);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#c80f1e")), 1, productCount.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#c80f1e")), productCount.length() + 11, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return span;
    }

    /**
     * The inherited callBack fires on a card tap, itemChecked after a checkbox toggle, and moveTo
     * after a card's details finish expanding.
     */
    public interface RefundListCallBack extends RecyclerViewCallBack<MyRefundOrderBeanNew.RefundsBean> {
        void itemChecked();

        void moveTo(int y);
    }
}
