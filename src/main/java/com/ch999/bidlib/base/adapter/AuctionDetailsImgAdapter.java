/*
 * Shows auction detail images as square tiles whose side is computed on the first bind and reused
 * for every later row. An image is loaded only when its URL is not empty, and each tile gets a
 * white rounded background.
 */
package com.ch999.bidlib.base.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.AuctionDetailsImgData;
import com.ch999.commonUI.UITools;
import com.ch999.imbid.pickerimage.utils.ScreenUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gcssloop.widget.RCImageView;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.utils.AsynImageUtil;

import java.util.List;

public class AuctionDetailsImgAdapter extends BaseQuickAdapter<AuctionDetailsImgData, BaseViewHolder> {

    /**
     * Zero means not yet computed; the first bind fills it in from the screen width.
     */
    int imgSize = 0;

    public AuctionDetailsImgAdapter(@Nullable List<AuctionDetailsImgData> data) {
        super(R.layout.bid_item_aution_details_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuctionDetailsImgData item) {
        RCImageView imageView = helper.getView(R.id.iv_auction_details_img);
        if (imgSize==0){
            // Screen width minus 35dp, divided by 3.5: on a 1080px screen at 3x density, (1080 -
            // 105) / 3.5 is 278.57, truncated to 278.
            imgSize = (int)((ScreenUtil.screenWidth-UITools.dip2px(getContext(),35.0f))/3.5f);
        }
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The same size is used for width and height, which keeps each tile square.
        layoutParams.width=imgSize;
        layoutParams.height=imgSize;
        if (!Tools.isEmpty(item.getImgUrl())){
            AsynImageUtil.displayBySize(item.getImgUrl(), R.mipmap.bid_img_default, 200,imageView);
        }
        imageView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bid_bg_white_corner_2));
    }
}
