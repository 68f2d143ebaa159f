/*
 * Binds one home-page floor that shows a title, a description, an optional "more" link and two
 * auction entry images. setData fills the texts and wires the more link to the router along with a
 * statistics click. It then loads the first two items' images. Each image click logs its own
 * event. It then either shows a dialog, when the item's content equals a fixed not-started text,
 * or routes to the bid list with a batch flag of 1 for the first image and 2 for the second. Views
 * are looked up once in the constructor and reused across bindings.
 */
package com.ch999.bidlib.base.adapter.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.HomeFloorBean;
import com.ch999.lib.statistics.JiujiStatistics;
import com.gcssloop.widget.RCImageView;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.utils.AsynImageUtil;

import java.util.List;

public class HomeAuctionViewHolder extends RecyclerView.ViewHolder {

    private final TextView tvTitle;
    private final RCImageView iv1;
    private final RCImageView iv2;
    private final AppCompatTextView mItemMoreText;
    private final AppCompatImageView mNextIcon;
    private final TextView mTitleDesTv;

    public HomeAuctionViewHolder(@NonNull View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_bid_home_auction_title);
        iv1 = itemView.findViewById(R.id.iv_bid_home_auction1);
        iv2 = itemView.findViewById(R.id.iv_bid_home_auction2);
        mItemMoreText = itemView.findViewById(R.id.text_itemMore);
        mNextIcon = itemView.findViewById(R.id.image_next);
        mTitleDesTv = itemView.findViewById(R.id.title_des_tv);
    }

    /**
     * Runs on every bind. The click lambdas capture bean and the two items, so a later bind
     * replaces the listeners with ones tied to the new data.
     */
    public void setData(Context context, HomeFloorBean bean) {
        tvTitle.setText(bean.getTitle());
        mTitleDesTv.setText(bean.getText());
        // A floor without a more button, or with a null link, hides the arrow icon.
        if (bean.getMorebtn() != null && bean.getMorebtn().getLink() != null ) {
            mNextIcon.setVisibility(View.VISIBLE);
            mItemMoreText.setText(bean.getMorebtn().getName());
            mItemMoreText.setOnClickListener(v -> {
                new MDRouters.Builder().build(bean.getMorebtn().getLink()).create(context).go();
                JiujiStatistics.INSTANCE.onClick("home_strategy", "", "主页-竞拍攻略");
            });
        } else {
            mNextIcon.setVisibility(View.GONE);
        }
        List<HomeFloorBean.ItemsBean> list = bean.getItems();
        // With a null list or fewer than two items the method stops here. The two images and their
        // click listeners then keep whatever an earlier binding set. Items past the second are
        // ignored.
        if (list == null || list.size() < 2) {
            return;
        }
        HomeFloorBean.ItemsBean item1 = list.get(0);
        HomeFloorBean.ItemsBean item2 = list.get(1);
        AsynImageUtil.display(item1.getImage(), iv1);
        AsynImageUtil.display(item2.getImage(), iv2);
        iv1.setOnClickListener(v -> {
            JiujiStatistics.INSTANCE.onClick("home_dark_scene", "", "首页专场-暗拍专场");
            if (item1.getContent().equals("暂未开始，敬请期待")) {
                BidCustomMsgDialog.showCustomToastDilaog(context, "暂未开始，敬请期待");
                return;
            }
            Bundle bundle = new Bundle();
            // Flag 1 marks the first item's list, while the second image sends 2 to the same
            // bid_list route.
            bundle.putInt("batchFlag", 1);
            new MDRouters.Builder().build("bid_list")
                    .bind(bundle)
                    .create(context)
                    .go();
        });
        iv2.setOnClickListener(v -> {
            JiujiStatistics.INSTANCE.onClick("home_leak_scene", "", "首页专场-捡漏专场");
            if (item2.getContent().equals("暂未开始，敬请期待")) {
                BidCustomMsgDialog.showCustomToastDilaog(context, "暂未开始，敬请期待");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("batchFlag", 2);
            new MDRouters.Builder().build("bid_list")
                    .bind(bundle)
                    .create(context)
                    .go();
        });
    }
}
