/*
 * Renders an inspection report as a list of three row kinds. Type 0 header rows show a title, and
 * type 2 text rows show text plus a copy button. Type 1 content rows show an item's answer text
 * along with image, video and normal/abnormal markers. When the list uses a grid, content rows
 * take one column and every other row spans the full width.
 */
package com.ch999.bidlib.base.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidbase.data.AuctionProductDetailsBean;
import com.ch999.bidlib.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ReportAdapter extends BaseMultiItemQuickAdapter<AuctionProductDetailsBean.ItemListBean, BaseViewHolder> {

    public ReportAdapter(List<AuctionProductDetailsBean.ItemListBean> data) {
        super(data);
        // These type ids are the values that convert and getSpanSize compare against.
        addItemType(0, R.layout.bid_item_report_head);
        addItemType(1, R.layout.bid_item_report_content);
        addItemType(2, R.layout.bid_item_report_content_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuctionProductDetailsBean.ItemListBean item) {
        if (helper.getItemViewType() == 0) {
            helper.setText(R.id.tv_report_head_title, item.getItemName());
        } else if (helper.getItemViewType() == 2) {
            helper.setText(R.id.tv_report_content_text, item.getItemName());
            // The copy button is hidden unless the item asks for it to be shown.
            helper.setGone(R.id.btn_report_content_copy, !item.isShowCopy());
        } else {
            showQAImg(item, helper);
            showQAContent(item.getChildren(), item.getItemName(), item.getItemRemark(), helper.getView(R.id.textQA));
        }
    }

    /**
     * A null list hides both markers. Otherwise every file name is scanned: names containing
     * ".mp4" mark a video, other non-empty names mark an image, and empty names are ignored.
     * INVISIBLE keeps the markers' space, so rows stay aligned.
     */
    private void showQAImg(AuctionProductDetailsBean.ItemListBean item, BaseViewHolder helper) {
        List<AuctionProductDetailsBean.ImageUrlBean> imgUrls = item.getImgUrls();
        ImageView ivThumb = helper.getView(R.id.iv_report_content_thumb);
        ImageView ivVideo = helper.getView(R.id.iv_report_content_video);
        if (imgUrls == null) {
            ivThumb.setVisibility(View.INVISIBLE);
            ivVideo.setVisibility(View.INVISIBLE);
        } else {
            boolean isHasImg = false;
            boolean isHasVideo = false;
            for (AuctionProductDetailsBean.ImageUrlBean image : imgUrls) {
                if (!TextUtils.isEmpty(image.getFileName())) {
                    if (image.getFileName().contains(".mp4")) {
                        isHasVideo = true;
                    } else {
                        isHasImg = true;
                    }
                }
            }
            ivThumb.setVisibility(isHasImg ? View.VISIBLE : View.INVISIBLE);
            ivVideo.setVisibility(isHasVideo ? View.VISIBLE : View.INVISIBLE);
        }
        ImageView ivAbnormal = helper.getView(R.id.iv_report_content_status);
        // A colour-marked item shows the abnormal icon; any other item shows the normal icon.
        ivAbnormal.setImageResource(item.isColorMark() ? R.mipmap.icon_detection_abnormal : R.mipmap.icon_detection_normal);
    }

    /**
     * The children's texts are joined with newlines, each child using its remark when that is
     * non-empty and its name otherwise. Example: a child named "Screen" with no remark and a child
     * named "Frame" with remark "Scratched" give "Screen\nScratched". Only when the joined text is
     * empty does the row fall back to its own remark, or to its name when the remark is empty.
     */
    private void showQAContent(List<AuctionProductDetailsBean.ItemListBean> childQA, String ItemName, String itemRemark, TextView qaTextView) {
        StringBuilder sbQA = new StringBuilder();
        if (childQA != null && !childQA.isEmpty()) {
            for (int i = 0; i < childQA.size(); i++) {
                if (i > 0) {
                    sbQA.append("\n");
                }
                AuctionProductDetailsBean.ItemListBean itemListBean = childQA.get(i);
                String itemText = TextUtils.isEmpty(itemListBean.getItemRemark()) ? itemListBean.getItemName() : itemListBean.getItemRemark();
                sbQA.append(itemText);
            }
        }
        String QAContentStr = sbQA.toString();
        String QAText = !TextUtils.isEmpty(itemRemark) ? itemRemark : ItemName;
        qaTextView.setText(QAContentStr.length() > 0 ? QAContentStr : QAText);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Span sizes are set only when a grid layout manager is already attached; any other
        // manager is left unchanged.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == 1) {
                        return 1;
                    }
                    return gridLayoutManager.getSpanCount();
                }
            });
        }
    }
}
