/*
 * Shows the products of a refund order in a vertical list. Each row has an image, order id, name,
 * refundable price, refund way, amount, reason, attachment images, an optional video, an optional
 * check remark and a detail section that folds open and shut. setProducts decides whether the list
 * starts folded: with more than eight products, only the first eight are shown, followed by a
 * "more" row whose tap clears isShowing and reveals every product. Each product bean carries its
 * own open flag. Tapping a row's detail button flips that flag, rebinds the row and animates its
 * arrow, and a finished opening animation passes 600 to the registered callback.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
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

import com.ch999.bidbase.activity.ImageGalleryActivity;
import com.ch999.bidbase.activity.VideoPlayActivity;
import com.ch999.bidbase.utils.RecyclerViewCallBack;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.MyRefundOrderBeanNew;
import com.ch999.bidlib.base.bean.MyRefundOrderDetailBean;
import com.dorvarex.imagewalllib.adapter.ShowImageWallAdapter;
import com.dorvarex.imagewalllib.listener.OnImageClickListener;
import com.dorvarex.shapeimageview.ShapeImageView;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.utils.AsynImageUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RefundDetailAdapter extends RecyclerView.Adapter{
    /**
     * Number of products shown while folded; the 9 in getItemCount is this plus the trailing
     * button row.
     */
    private static final int WITH = 8;
    private static final int TYPE_ORDER = 0;
    private static final int TYPE_BTN = 1;
    private List<MyRefundOrderDetailBean.RefundOrderProductBean> products;
    private Context context;
    /**
     * True while the list is folded. getItemViewType and getItemCount both read it, so each change
     * must be followed by a notify call.
     */
    private boolean isShowing = true;
    private RecyclerViewCallBack<Integer> callBack;

    public RefundDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The adapter installs its own vertical layout manager when attached, replacing any
        // manager set by the caller.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public void setCallBack(RecyclerViewCallBack<Integer> callBack) {
        this.callBack = callBack;
    }

    /**
     * products must be non-null here, since its size is read before notifying. Example: 10
     * products fold to 8 rows plus the button, while 8 products show all 8 rows with no button.
     */
    public void setProducts(List<MyRefundOrderDetailBean.RefundOrderProductBean> products) {
        this.products = products;
        if (products.size() > WITH) {
            isShowing = true;
        } else {
            isShowing = false;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getViewId(viewType), parent, false);
        switch (viewType) {
            case TYPE_ORDER:
                return new DetailViewHolder(view);
            case TYPE_BTN:
                return new ForMoreViewHolder(view);
            default:
                return null;
        }
    }

    private int getViewId(int viewType) {
        switch (viewType) {
            case TYPE_ORDER:
                return R.layout.bid_item_refund_detail;
            case TYPE_BTN:
                return R.layout.bid_item_for_more_view;
            default:
                return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position becomes the button, and only while folded. With 10 products,
        // position 8 is the button and position 9 is not in the list.
        if (isShowing && position == getItemCount() - 1) {
            return TYPE_BTN;
        }
        return TYPE_ORDER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DetailViewHolder) {
            onBindDetailViewHolder((DetailViewHolder) holder, position);
        } else if (holder instanceof ForMoreViewHolder) {
            onBindForMoreViewHolder((ForMoreViewHolder) holder);
        }
    }

    private void onBindDetailViewHolder(DetailViewHolder holder, int position) {
        // While folded, detail rows only get positions 0 to 7, so the adapter position is used
        // directly as the product index.
        MyRefundOrderDetailBean.RefundOrderProductBean refundOrderProductBean = products.get(position);
        AsynImageUtil.display(refundOrderProductBean.getPic(), holder.productImage);
        holder.sort.setText(refundOrderProductBean.getOrderid());
        holder.productName.setText(refundOrderProductBean.getProductname());
        holder.productTag.setText("");
        holder.productPrice.setText(getMoneySpannable(refundOrderProductBean.getCheckprice()));
        holder.refundWay.setText(refundOrderProductBean.getBacktype());
        holder.refundMoney.setText(getMoneyString(refundOrderProductBean.getBackprice()));
        holder.refundReason.setText(refundOrderProductBean.getComment());
        holder.adapter.setImagePaths(refundOrderProductBean.getPics());
        // A product with a video source shows the video block, listing that one video with its
        // cover.
        if (!Tools.isEmpty(refundOrderProductBean.getVideosrc())) {//设置显示视频
            holder.mVideoLayout.setVisibility(View.VISIBLE);
            MyRefundOrderBeanNew.RefundsBean.VideosBean video = new MyRefundOrderBeanNew.RefundsBean.VideosBean();
            video.setImg(refundOrderProductBean.getVideopic());
            video.setVideo(refundOrderProductBean.getVideosrc());
            holder.mVideoAdapter.setVideoPaths(Collections.singletonList(video));
        } else {
            holder.mVideoLayout.setVisibility(View.GONE);
        }
        // The remark block is hidden when the check description is empty, and otherwise shown with
        // that text.
        if (Tools.isEmpty(refundOrderProductBean.getCheckdes())) {
            holder.checkRemarkLayout.setVisibility(View.GONE);
        } else {
            holder.checkRemarkLayout.setVisibility(View.VISIBLE);
            holder.checkRemarkText.setText(refundOrderProductBean.getCheckdes());
        }
        // Rotation 270 is the open angle and 90 the closed angle; rotateView animates toward the
        // same two values.
        if(refundOrderProductBean.isOpen()) {
            holder.refundDetailLayout.setVisibility(View.VISIBLE);
            holder.arrowImage.setRotation(270);

        } else {
            holder.refundDetailLayout.setVisibility(View.GONE);
            holder.arrowImage.setRotation(90);

        }
        holder.detailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored on the bean so the state survives view recycling. The row is
                // then rebound so the detail block shows or hides, and the arrow is animated
                // toward its new angle.
                refundOrderProductBean.setOpen(!refundOrderProductBean.isOpen());
                notifyItemChanged(position);
                rotateView(holder.arrowImage, refundOrderProductBean.isOpen());
            }
        });

    }

    /**
     * Animates the arrow to 270 when opening or to 90 when closing, over 200 ms. Only an opening
     * animation reports to callBack, passing 600, and only if a callback has been set.
     */
    private void rotateView(View view, boolean isShowing) {
        ViewCompat.animate(view).rotation(isShowing ? 270 : 90).setDuration(200)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        if (isShowing && callBack != null) {
                            callBack.callBack(600);
                        }
                    }
                }).start();
    }

    private void onBindForMoreViewHolder(ForMoreViewHolder holder) {
        // Unfolding clears isShowing and refreshes everything, so getItemCount becomes the full
        // list size and the button row is replaced by the ninth product.
        holder.forMoreBtn.setOnClickListener(v -> {
            isShowing = false;
            notifyDataSetChanged();
        });
    }

    /**
     * Builds the label prefix followed by the amount with two decimals. The first four characters
     * are the prefix up to the currency sign and the rest is the number, and both spans are 12 dp.
     * Example: 35.5 gives the prefix followed by "35.50".
     */
    private Spannable getMoneySpannable(double money) {
        String moneyString = "可退：¥" + String.format("%.2f", money);
        Spannable spannable = new SpannableString(moneyString);
        spannable.setSpan(new AbsoluteSizeSpan(12, true), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(12, true), 4, moneyString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }

    /**
     * Example: 120 becomes "¥120.00".
     */
    private String getMoneyString(double money) {
        return "¥" + String.format("%.2f", money);
    }

    @Override
    public int getItemCount() {
        // Null products give no rows; while folded there are 9 rows (8 products plus the button),
        // and once unfolded there is one row per product.
        return products != null ? (isShowing ? 9 : products.size()) : 0;
    }

    /**
     * Caches the views of one product row and sets up its two nested horizontal lists once per
     * holder: an image wall for attachments and a strip for videos.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder {
        ShapeImageView productImage;
        TextView sort;
        TextView productName;
        TextView productTag;
        TextView productPrice;
        LinearLayout detailBtn;
        ImageView arrowImage;
        LinearLayout refundDetailLayout;
        RecyclerView attachmentRecyclerView;
        //视频
        LinearLayout mVideoLayout;
        RecyclerView mVideoList;

        TextView refundWay;
        TextView refundMoney;
        TextView refundReason;
        LinearLayout checkRemarkLayout;
        TextView checkRemarkText;
        ShowImageWallAdapter adapter;
        RefunVideoAdapter mVideoAdapter;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.bid_product_image);
            sort = itemView.findViewById(R.id.bid_sort);
            productName = itemView.findViewById(R.id.bid_product_name);
            productTag = itemView.findViewById(R.id.bid_product_tag);
            productPrice = itemView.findViewById(R.id.bid_product_price);
            detailBtn = itemView.findViewById(R.id.bid_detail_btn);
            arrowImage = itemView.findViewById(R.id.bid_detail_arrow);
            refundDetailLayout = itemView.findViewById(R.id.bid_refund_detail_layout);
            attachmentRecyclerView = itemView.findViewById(R.id.bid_attachment_recycler_view);
            // 设置扩展视频
            mVideoLayout = itemView.findViewById(R.id.bid_ll_refund_video);
            mVideoList = itemView.findViewById(R.id.bid_video_recycler_view);
            refundWay = itemView.findViewById(R.id.bid_refund_way);
            refundMoney = itemView.findViewById(R.id.bid_refund_money);
            refundReason = itemView.findViewById(R.id.bid_refund_reason);
            checkRemarkLayout = itemView.findViewById(R.id.bid_check_remark);
            checkRemarkText = itemView.findViewById(R.id.bid_check_remark_text);
            adapter = new ShowImageWallAdapter(context);
            attachmentRecyclerView.setAdapter(adapter);
            adapter.setHorizontalMode();
            adapter.setType(0);
            // Tapping an image opens the gallery with the full path list and the tapped index. The
            // list is cast to ArrayList for the intent extra, so the image wall must pass an
            // ArrayList.
            adapter.setOnImageClickListener(new OnImageClickListener() {
                @Override
                public void ContentCallBack(List<String> list, int position) {
                    Intent intent = new Intent(context, ImageGalleryActivity.class);
                    intent.putStringArrayListExtra("source", (ArrayList<String>) list);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }

                @Override
                public void itemCallBack(String s, int statues) {

                }
            });
            // 设置扩展视频
            mVideoAdapter = new RefunVideoAdapter(context);
            mVideoList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));//横向
            mVideoList.setAdapter(mVideoAdapter);
            // Tapping a video cover starts playback of that video's source.
            mVideoAdapter.setOnImageClickListener(videoSrc -> VideoPlayActivity.startPlayVideo(context, videoSrc));
        }
    }

    /**
     * Holds the single "more" button that is the last row while the list is folded.
     */
    class ForMoreViewHolder extends RecyclerView.ViewHolder {
        TextView forMoreBtn;

        public ForMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            forMoreBtn = itemView.findViewById(R.id.bid_for_more_btn);
        }
    }
}
