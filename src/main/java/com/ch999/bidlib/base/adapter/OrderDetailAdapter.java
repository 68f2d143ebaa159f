/*
 * Binds a list of ProductInfoListBean entries into RecyclerView rows using one of two layouts. The
 * layout is picked for every row by the single user-type value, not by the item. The adapter
 * installs its own vertical LinearLayoutManager and item animator when attached, so the host list
 * needs none. Buyer rows get card corners and margins from their place in the list. Seller rows
 * are tested against the filter-type and filter-status fields and collapse to zero height when
 * they fail. Both kinds share the text-color fallback, the strike-through for product status 4,
 * the price-tag chip builder and a tap that routes to the bid detail page with the product id.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.ch999.bidbase.utils.BidUiTools;
import com.ch999.bidbase.view.RoundButtonDrawable;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.NewOrderDetailBean;
import com.ch999.bidlib.base.bean.NewOrderDetailBean.ProductInfoListBean;
import com.ch999.commonUI.UITools;
import com.dorvarex.shapeimageview.ShapeImageView;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.utils.AsynImageUtil;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter {

    private List<ProductInfoListBean> productDetailBeanList;
    private Context context;
    /**
     * Returned as the view type of every position, so all rows share one layout; 0 and 1 are the
     * only values that getViewId and onCreateViewHolder turn into a layout and holder.
     */
    private int mUserType;
    /**
     * -1 turns the product-id filter off for seller rows; any other value keeps only items whose
     * product id equals it.
     */
    private int mFilterType = -1;
    /**
     * 0 turns the status filter off for seller rows; any other value keeps only items whose
     * product status equals it.
     */
    private int mFilterStatus = 0;

    public OrderDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Unlike the other setters this does not call notifyDataSetChanged, so a new user type shows
     * only after the next refresh, for example from setProductDetailBeanList.
     */
    public void setUserType(int userType) {
        this.mUserType = userType;
    }

    /**
     * Filtering never removes items: the count and positions stay the same and failing seller rows
     * are bound with zero height instead, so buyer rows ignore both filter setters.
     */
    public void setFilterType(int type) {
        this.mFilterType = type;
        notifyDataSetChanged();
    }

    public void setFilterStatus(int status) {
        this.mFilterStatus = status;
        notifyDataSetChanged();
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show only after
     * another notify call.
     */
    public void setProductDetailBeanList(List<ProductInfoListBean> productDetailBeanList) {
        this.productDetailBeanList = productDetailBeanList;
        notifyDataSetChanged();
    }

    // viewType is the user type: 0 = buyer, 1 = seller
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout id and the holder class come from the same viewType, so this switch and the
        // one in getViewId must stay in step.
        int id = getViewId(viewType);
        View view = LayoutInflater.from(context).inflate(id, parent, false);
        switch (viewType){
            case 0:
                return new BuyerOrderViewHolder(view);
            case 1:
                return new SellerOrderViewHolder(view);
            default:
                return null;
        }
    }

    private int getViewId(int viewType){
        switch (viewType){
            case 0:
                return R.layout.bid_item_order_detail;
            case 1:
                return R.layout.bid_item_order_detail_seller;
            default:
                return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mUserType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The first row gets 6dp above it and the last row 6dp below; every other row gets 0,
        // which also clears a margin left on a recycled view. A one-item list gets both.
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.topMargin = UITools.dip2px(context, position == 0 ? 6 : 0);
        params.bottomMargin = UITools.dip2px(context, position == getItemCount() - 1 ? 6 : 0);
        if (holder instanceof BuyerOrderViewHolder) {
            onBindBuyerOrderViewHolder((BuyerOrderViewHolder) holder, position);
            return;
        }
        if (holder instanceof SellerOrderViewHolder) {
            onBindSellerOrderViewHolder((SellerOrderViewHolder) holder, position);
        }
    }

    private void onBindBuyerOrderViewHolder(BuyerOrderViewHolder holder, int position) {
        int lastPosition = productDetailBeanList.size() - 1;
        RoundButtonDrawable buttonDrawable = new RoundButtonDrawable();
        buttonDrawable.setColor(0xffffffff);
        int radius = SizeUtils.dp2px(12);
        // Corners follow the row's place: a single item gets 12dp on all four corner arguments,
        // the last row on the last two only, the first row on the first two only, and middle rows
        // keep the new drawable's default corners. Example: with 3 items, position 0 rounds the
        // first pair, 1 uses the default, 2 rounds the last pair.
        if (productDetailBeanList.size() == 1) {
            buttonDrawable.setCornerRadius(radius, radius, radius, radius);
        } else if (position == lastPosition) {
            buttonDrawable.setCornerRadius(0, 0, radius, radius);
        } else if (position == 0) {
            buttonDrawable.setCornerRadius(radius, radius, 0, 0);
        }
        // The last card's content gets 16dp side margins and a 10dp bottom margin, leaving space
        // under the final card.
        if (lastPosition == position) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.contentLayout.getLayoutParams();
            layoutParams.setMargins(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16), SizeUtils.dp2px(10));
        }
        holder.contentLayout.setBackground(buttonDrawable);
        ProductInfoListBean info = productDetailBeanList.get(position);
        AsynImageUtil.display(info.getImagePath(), holder.productImage);
        BidUiTools.textViewAddLabel(info.getLevel(), info.getProductName(), holder.productName);
        holder.sort.setText(info.getOaOrderId());
        holder.productTag.setText(info.getDes());
        holder.productPrice.setText(info.getDealPrice());
        holder.productPriceFinal.setText(info.getFinalPrice());
        holder.productAmount.setText("x" + info.getNumber());
        // Two outcomes hide here: an empty server color takes the per-field defaults below, while
        // a non-empty color that Color.parseColor rejects keeps bid_es_gr for all three fields,
        // because hasTextColor is already true.
        int defaultTextColor = context.getResources().getColor(R.color.bid_es_gr);
        boolean hasTextColor = !Tools.isEmpty(info.getTextColor());
        try {
            if (hasTextColor) {
                defaultTextColor = Color.parseColor(info.getTextColor());
            }
        } catch (Exception e) {
        }
        holder.productName.setTextColor(hasTextColor ? defaultTextColor : context.getResources().getColor(R.color.font_dark));
        holder.productAmount.setTextColor(hasTextColor ? defaultTextColor : context.getResources().getColor(R.color.font_dark));
        holder.productPrice.setTextColor(hasTextColor ? defaultTextColor : context.getResources().getColor(R.color.bid_es_red1));
        // Product status 4 strikes the deal price through; any other status sets the flags to 0,
        // which removes a strike left on a recycled view.
        holder.productPrice.getPaint().setFlags(info.getProductStatus() == 4 ? Paint.STRIKE_THRU_TEXT_FLAG : 0);
        holder.productPrice.setVisibility(Tools.isEmpty(info.getDealPrice()) ? View.GONE : View.VISIBLE);
        holder.productPriceFinal.setVisibility(Tools.isEmpty(info.getFinalPrice()) ? View.GONE : View.VISIBLE);

        // With no buy fee the view is made INVISIBLE rather than GONE, so it keeps its space in
        // the row and the layout does not shift.
        boolean buyFeeEmpty = TextUtils.isEmpty(info.getBuyFee());
        holder.tvBuyFee.setVisibility(buyFeeEmpty ? View.INVISIBLE : View.VISIBLE);
        holder.tvBuyFee.setText(buyFeeEmpty ? "" : String.format("交易服务费：%1$s", info.getBuyFee()));

        setProductPriceTag(holder.productPriceTags, info.getTags());
        // The listener captures this position's info, so a tap opens the bid detail route with
        // that item's product id under the key "id".
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", info.getProductId());
            new MDRouters.Builder().build("bid_detail")
                    .bind(bundle)
                    .create(context)
                    .go();
        });
    }

    private void onBindSellerOrderViewHolder(SellerOrderViewHolder holder, int position) {
        ProductInfoListBean info = productDetailBeanList.get(position);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // A row is shown only when it passes both filters. Example: filter type -1 and status 3
        // keep every item with product status 3 whatever its id; a failing row gets height 0 and
        // returns before any text is bound.
        if (!((mFilterType == -1 || info.getProductId() == mFilterType)
                && (mFilterStatus == 0 || info.getProductStatus() == mFilterStatus))) {
            params.height = 0;
            return;
        } else {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            // Restores visibility on the passing path so the row shows when a holder reused from a
            // hidden row is bound.
            holder.itemView.setVisibility(View.VISIBLE);
        }
        holder.productName.setText(info.getProductName());
        holder.productTag.setText(info.getDes());
        holder.productImei.setText("IMEI：" + info.getImei());
        holder.productReferPrice.setText(info.getAdvisePrice());
        holder.productReservePrice.setText(info.getDealPrice());
        holder.productPrice.setText(info.getDealPrice());
        holder.productPriceFinal.setText(info.getFinalPrice());
        holder.productAmount.setText("x" + info.getNumber());
        // 字体颜色应用
        int defaultTextColor = context.getResources().getColor(R.color.bid_es_gr);
        boolean hasTextColor = !Tools.isEmpty(info.getTextColor());
        try {
            if (hasTextColor) {
                defaultTextColor = Color.parseColor(info.getTextColor());
            }
        } catch (Exception e) {
        }
        // Unlike buyer rows, the seller fallback uses bid_font_dark for the text and bid_es_red1
        // only for the deal price.
        int defaultPriceTextColor = context.getResources().getColor(R.color.bid_es_red1);
        int fontDarkColor = context.getResources().getColor(R.color.bid_font_dark);
        if (hasTextColor) {
            holder.productName.setTextColor(defaultTextColor);
            holder.productReferPrice.setTextColor(defaultTextColor);
            holder.productReservePrice.setTextColor(defaultTextColor);
            holder.productPrice.setTextColor(defaultTextColor);
            holder.productAmount.setTextColor(defaultTextColor);
        } else {
            holder.productName.setTextColor(fontDarkColor);
            holder.productReferPrice.setTextColor(fontDarkColor);
            holder.productReservePrice.setTextColor(fontDarkColor);
            holder.productPrice.setTextColor(defaultPriceTextColor);
            holder.productAmount.setTextColor(fontDarkColor);
        }
        holder.productPrice.setVisibility(Tools.isEmpty(info.getDealPrice()) ? View.GONE : View.VISIBLE);
        holder.productPrice.getPaint().setFlags(info.getProductStatus() == 4 ? Paint.STRIKE_THRU_TEXT_FLAG : 0);
        holder.productPriceFinal.setVisibility(Tools.isEmpty(info.getFinalPrice()) ? View.GONE : View.VISIBLE);
        // Must run before the deal-price row check below, which counts the chips this call adds.
        setProductPriceTag(holder.productPriceTags, info.getTags());
        // The reference price label hides with its value, so a label never shows without a price.
        if (Tools.isEmpty(info.getAdvisePrice())) {
            holder.productReferPriceLabel.setVisibility(View.GONE);
            holder.productReferPrice.setVisibility(View.GONE);
        } else {
            holder.productReferPriceLabel.setVisibility(View.VISIBLE);
            holder.productReferPrice.setVisibility(View.VISIBLE);
        }
        // The reserve price shows the deal price, so it shares the deal-price emptiness check and
        // hides with it.
        if (Tools.isEmpty(info.getDealPrice())) {
            holder.productReservePriceLabel.setVisibility(View.GONE);
            holder.productReservePrice.setVisibility(View.GONE);
        } else {
            holder.productReservePriceLabel.setVisibility(View.VISIBLE);
            holder.productReservePrice.setVisibility(View.VISIBLE);
        }
        // 当成交价、最终价和价格标签都为空时，隐藏成交价行
        if (Tools.isEmpty(info.getDealPrice()) && Tools.isEmpty(info.getFinalPrice())
                && holder.productPriceTags.getChildCount() == 0) {
            holder.productPriceLayout.setVisibility(View.GONE);
        } else {
            holder.productPriceLayout.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", info.getProductId());
            new MDRouters.Builder().build("bid_detail")
                    .bind(bundle)
                    .create(context)
                    .go();
        });
    }

    /**
     * Clears old chips first, because recycled holders still hold the chips from their previous
     * item. A null tag list throws here. A missing or malformed color is skipped and the chip
     * keeps its default, like the text color handling above.
     */
    private void setProductPriceTag(LinearLayout content, List<NewOrderDetailBean.TagsBean> tagList) {
        content.removeAllViews();
        // Chips use 5dp horizontal and 2dp vertical padding, and the 2dp value doubles as the
        // corner radius of the chip background.
        int hPadding = UITools.dip2px(context, 5);
        int vPadding = UITools.dip2px(context, 2);
        for (NewOrderDetailBean.TagsBean tag : tagList) {
            TextView textView = new TextView(context);
            // A plain number passed to setTextSize is taken in sp.
            textView.setTextSize(10);
            try {
                textView.setTextColor(Color.parseColor(tag.getFontColor()));
            } catch (Exception e) {
            }
            textView.setText(tag.getText());
            textView.setPadding(hPadding, vPadding, hPadding, vPadding);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(vPadding);
            try {
                drawable.setColor(Color.parseColor(tag.getBackgroundColor()));
            } catch (Exception e) {
            }
            textView.setBackground(drawable);
            // A chip opens its own url route on tap; with an empty url the tap does nothing.
            textView.setOnClickListener(v -> {
                if (!Tools.isEmpty(tag.getUrl())) {
                    new MDRouters.Builder().build(tag.getUrl())
                            .create(context)
                            .go();
                }
            });
            content.addView(textView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return productDetailBeanList != null ? productDetailBeanList.size() : 0;
    }

    /**
     * Views of the buyer layout, looked up once when the holder is created and reused on every
     * bind.
     */
    class BuyerOrderViewHolder extends RecyclerView.ViewHolder {

        ShapeImageView productImage;
        TextView sort, productName, productTag, productPrice, productPriceFinal, productAmount, tvBuyFee;
        LinearLayout productPriceTags;
        View contentLayout;

        public BuyerOrderViewHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.bid_product_image);
            sort = itemView.findViewById(R.id.bid_sort);
            productName = itemView.findViewById(R.id.bid_product_name);
            productTag = itemView.findViewById(R.id.bid_product_tag);
            productPrice = itemView.findViewById(R.id.bid_product_price);
            productPriceFinal = itemView.findViewById(R.id.bid_product_price_final);
            productPriceTags = itemView.findViewById(R.id.bid_product_price_tags);
            productAmount = itemView.findViewById(R.id.bid_product_amount);
            tvBuyFee = itemView.findViewById(R.id.bid_product_buy_fee);
            // The card whose background drawable and margins are set per position during binding.
            contentLayout = itemView.findViewById(R.id.content_layout);
        }
    }

    /**
     * Views of the seller layout; productPriceLayout is the whole deal-price row, hidden when it
     * has nothing to show.
     */
    class SellerOrderViewHolder extends RecyclerView.ViewHolder {

        TextView productName, productTag, productAmount, productImei, productReferPrice, productReservePrice, productPrice, productPriceFinal;
        TextView productReferPriceLabel, productReservePriceLabel;
        LinearLayout productPriceTags, productPriceLayout;

        public SellerOrderViewHolder(View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.tv_bid_product_name);
            productAmount = itemView.findViewById(R.id.bid_product_amount);
            productTag = itemView.findViewById(R.id.bid_product_tag);
            productImei = itemView.findViewById(R.id.bid_product_imei);
            productReferPrice = itemView.findViewById(R.id.bid_product_referPrice);
            productReservePrice = itemView.findViewById(R.id.bid_product_reservePrice);
            productPrice = itemView.findViewById(R.id.bid_product_dealPrice);
            productPriceFinal = itemView.findViewById(R.id.bid_product_finalPrice);
            productPriceTags = itemView.findViewById(R.id.bid_product_price_tags);
            productReferPriceLabel = itemView.findViewById(R.id.bid_product_referPrice_label);
            productReservePriceLabel = itemView.findViewById(R.id.bid_product_reservePrice_label);
            productPriceLayout = itemView.findViewById(R.id.ll_product_dealPrice);
        }
    }
}
