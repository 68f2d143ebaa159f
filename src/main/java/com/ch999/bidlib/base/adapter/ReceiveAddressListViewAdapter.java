/*
 * Lists receiving addresses in one of two modes fixed by the constructor's isEdit: selection rows
 * that can be swiped, or edit rows with a default-address toggle. Each holder's check view is
 * collected once into checkBoxes, and in selection mode its current-address label goes into
 * checkTab. A tap can then repaint every bound row directly instead of calling notify. Taps are
 * reported to OnRecyclerViewItemClickListener with the bound position, and the listener is called
 * without a null check, so it must be set before rows can be tapped. In selection mode,
 * selectmAddressId chooses the checked row; 0 falls back to the default address.
 */
package com.ch999.bidlib.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.AddressBean;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class ReceiveAddressListViewAdapter extends RecyclerView.Adapter {
    Context mContext;
    /**
     * Check views are collected once per holder so a click can update every row already bound;
     * the clicked row is found by its own check view.
     */
    List<ImageView> checkBoxes;
    /**
     * Filled only in selection mode, together with checkBoxes, so index i in both lists belongs to
     * the same row. In edit mode it stays empty and is never read.
     */
    List<TextView> checkTab;
    /**
     * Never changes after construction, so every position gets the same view type: true gives edit
     * rows, false gives selection rows.
     */
    private Boolean isEdit = true;
    int mSelectPosition = -1;
    OnRecyclerViewItemClickListener mClickedListener = null;
    List<AddressBean> mAddressList = null;
    /**
     * Only needs to differ from EDITSTATUS so that onCreateViewHolder can tell the modes apart.
     */
    private int CARTSELECT = 99101;
    private int EDITSTATUS = 99102;
    /**
     * Id of the address to mark as current in selection mode. 0 means no explicit choice.
     */
    private int selectmAddressId = 0;

    public ReceiveAddressListViewAdapter(Boolean isEdit, Context mContext) {
        this.mContext = mContext;
        this.isEdit = isEdit;
        checkBoxes = new ArrayList<>();
        checkTab = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        if (!isEdit) {
            return CARTSELECT;
        } else {
            return EDITSTATUS;
        }
    }

    public void setClickedListener(OnRecyclerViewItemClickListener clickedListener) {
        mClickedListener = clickedListener;
    }

    /**
     * The list is kept by reference and every row is rebound.
     */
    public void setAddressList(List<AddressBean> addressList) {
        mAddressList = addressList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == CARTSELECT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.bid_item_address_info, parent, false);
            return new ViewHolderSel(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.bid_item_address_info_edit, parent, false);
            return new ViewHolderEdit(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // getItemCount returns 0 for a null list, so binding only runs after setAddressList.
        AddressBean addressBean = mAddressList.get(position);
        if (holder instanceof ViewHolderSel) {
            // Each holder's views are added only once, however often the holder is rebound.
            if (!checkBoxes.contains(((ViewHolderSel) holder).mCartCheckBox)) {
                checkBoxes.add(((ViewHolderSel) holder).mCartCheckBox);
                checkTab.add(((ViewHolderSel) holder).mItemCurrentAddressTextTab);
            }
            // Swiping is switched off when exactly one address is listed.
            if (mAddressList.size() == 1) {
                ((ViewHolderSel) holder).swipeLayout.setSwipeEnabled(false);
            }
            // The default tab shows whether an address is the default, independently of which row
            // is checked.
            if (addressBean.isIsDefault()) {
                ((ViewHolderSel) holder).mItemAddressTextTab.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderSel) holder).mItemAddressTextTab.setVisibility(View.GONE);
            }
            // Example: with selectmAddressId 0, the default row is checked. With selectmAddressId
            // 42, the next branch checks only the row whose id is 42, and the default row keeps
            // only its default tab.
            if (addressBean.isIsDefault() && selectmAddressId == 0) {
                ((ViewHolderSel) holder).mCartCheckBox.setSelected(true);
                ((ViewHolderSel) holder).mCartCheckBox.setImageResource(R.mipmap.iv_check);
                ((ViewHolderSel) holder).mItemCurrentAddressTextTab.setVisibility(View.VISIBLE);
            } else {
                // Any row whose id equals selectmAddressId gets the check image and the
                // current-address label.
                if (selectmAddressId == addressBean.getId()) {
                    ((ViewHolderSel) holder).mCartCheckBox.setImageResource(R.mipmap.iv_check);
                    ((ViewHolderSel) holder).mItemCurrentAddressTextTab.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolderSel) holder).mCartCheckBox.setSelected(false);
                    ((ViewHolderSel) holder).mCartCheckBox.setImageResource(R.mipmap.iv_none_check);
                    ((ViewHolderSel) holder).mItemCurrentAddressTextTab.setVisibility(View.GONE);
                }
            }


            ((ViewHolderSel) holder).name.setText(addressBean.getName());
            ((ViewHolderSel) holder).adress.setText(Html.fromHtml(addressBean.getCityName() + addressBean.getAddressDetail()));
            ((ViewHolderSel) holder).phone.setText(addressBean.getPhone());
            ((ViewHolderSel) holder).mCartCheckBox.setOnClickListener(v -> {
                // Clicking marks this row's check view and clears all the others, walking
                // through the collected views.
                for (int i = 0; i < checkBoxes.size(); i++) {
                    // Compared by identity (==), so the clicked row is found by its own view
                    // object, not by an equal one.
                    if (checkBoxes.get(i) == ((ViewHolderSel) holder).mCartCheckBox) {
                        checkBoxes.get(i).setSelected(true);
                        checkBoxes.get(i).setImageResource(R.mipmap.iv_check);
                        checkTab.get(i).setVisibility(View.VISIBLE);
                        // The listener is called only for the matching entry, after its visuals
                        // are set. Every other entry is still repainted as unchecked in the same
                        // loop.
                        mClickedListener.onItemClicked(checkBoxes.get(i), position);
                    } else {
                        checkBoxes.get(i).setSelected(false);
                        checkBoxes.get(i).setImageResource(R.mipmap.iv_none_check);
                        checkTab.get(i).setVisibility(View.GONE);
                    }
                }
            });
            ((ViewHolderSel) holder).editIcon.setOnClickListener(v -> mClickedListener.onItemElementClicked(v, position));
            ((ViewHolderSel) holder).tvDel.setOnClickListener(v -> mClickedListener.onItemElementClicked(v, position));
            ((ViewHolderSel) holder).rlcontent.setOnClickListener(v -> {
                // Tapping the row body selects the row exactly as tapping its check view does.
                for (int i = 0; i < checkBoxes.size(); i++) {
                    if (checkBoxes.get(i) == ((ViewHolderSel) holder).mCartCheckBox) {
                        checkBoxes.get(i).setSelected(true);
                        checkBoxes.get(i).setImageResource(R.mipmap.iv_check);
                        checkTab.get(i).setVisibility(View.VISIBLE);
                        mClickedListener.onItemClicked(checkBoxes.get(i), position);
                    } else {
                        checkBoxes.get(i).setSelected(false);
                        checkBoxes.get(i).setImageResource(R.mipmap.iv_none_check);
                        checkTab.get(i).setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // Edit holders add only their check view, which is why checkTab stays empty in this
            // mode.
            if (!checkBoxes.contains(((ViewHolderEdit) holder).mCartCheckBox)) {
                checkBoxes.add(((ViewHolderEdit) holder).mCartCheckBox);
            }
            ((ViewHolderEdit) holder).mItemCurrentAddressTextTab.setVisibility(View.GONE);
            // The default flag drives both check views, the default tab and the label text, which
            // switches between two fixed strings.
            if (addressBean.isIsDefault()) {
                ((ViewHolderEdit) holder).mCartCheckBox.setSelected(true);
                ((ViewHolderEdit) holder).mCartCheckBox.setImageResource(R.mipmap.iv_check);
                ((ViewHolderEdit) holder).checkBox.setSelected(true);
                ((ViewHolderEdit) holder).checkBox.setImageResource(R.mipmap.iv_check);
                ((ViewHolderEdit) holder).mItemAddressTextTab.setVisibility(View.VISIBLE);
                ((ViewHolderEdit) holder).defaultAddress.setText("默认地址");
            } else {
                ((ViewHolderEdit) holder).mCartCheckBox.setSelected(false);
                ((ViewHolderEdit) holder).mCartCheckBox.setImageResource(R.mipmap.iv_none_check);
                ((ViewHolderEdit) holder).checkBox.setSelected(false);
                ((ViewHolderEdit) holder).checkBox.setImageResource(R.mipmap.iv_none_check);
                ((ViewHolderEdit) holder).mItemAddressTextTab.setVisibility(View.GONE);
                ((ViewHolderEdit) holder).defaultAddress.setText("设置为默认地址");
            }
            ((ViewHolderEdit) holder).name.setText(addressBean.getReceiver());
            ((ViewHolderEdit) holder).adress.setText(Html.fromHtml(addressBean.getCityName() + addressBean.getAddressDetail()));
            ((ViewHolderEdit) holder).phone.setText(addressBean.getPhone());

            ((ViewHolderEdit) holder).mCheck.setOnClickListener(v -> {
                // Only the mCartCheckBox images change here. checkBox, the default tab and the
                // label stay as bound until the next bind.
                for (int i = 0; i < checkBoxes.size(); i++) {
                    if (checkBoxes.get(i) == ((ViewHolderEdit) holder).mCartCheckBox) {
                        checkBoxes.get(i).setSelected(true);
                        checkBoxes.get(i).setImageResource(R.mipmap.iv_check);

                        mClickedListener.onItemClicked(checkBoxes.get(i), position);
                    } else {
                        checkBoxes.get(i).setSelected(false);
                        checkBoxes.get(i).setImageResource(R.mipmap.iv_none_check);
                    }
                }
            });
            ((ViewHolderEdit) holder).tvDelate.setOnClickListener(v -> mClickedListener.onItemElementClicked(v, position));
            ((ViewHolderEdit) holder).editIcon.setOnClickListener(v -> mClickedListener.onItemElementClicked(v, position));
            ((ViewHolderEdit) holder).deleteIcon.setOnClickListener(v -> mClickedListener.onItemElementClicked(v, position));
            ((ViewHolderEdit) holder).itemView.setOnClickListener(v -> {
                // A tap anywhere on the edit row selects it like the mCheck container does.
                for (int i = 0; i < checkBoxes.size(); i++) {
                    if (checkBoxes.get(i) == ((ViewHolderEdit) holder).mCartCheckBox) {
                        checkBoxes.get(i).setSelected(true);
                        checkBoxes.get(i).setImageResource(R.mipmap.iv_check);
                        mClickedListener.onItemClicked(checkBoxes.get(i), position);
                    } else {
                        checkBoxes.get(i).setSelected(false);
                        checkBoxes.get(i).setImageResource(R.mipmap.iv_none_check);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return (mAddressList == null) ? 0 : mAddressList.size();
    }

    /**
     * No notify is called, so the id takes effect on the next bind. Setting it before
     * setAddressList applies it on first display.
     */
    public void setSelectmAddressId(int selectmAddressId) {
        this.selectmAddressId = selectmAddressId;
    }

    public static class ViewHolderEdit extends RecyclerView.ViewHolder {
        ImageView checkBox;
        TextView name;
        TextView phone;
        TextView adress;
        TextView defaultAddress;
        ImageView editIcon;
        LinearLayout deleteIcon;
        LinearLayout mCheck;
        TextView tvDelate;
        ImageView mCartCheckBox;
        TextView mItemCurrentAddressTextTab;
        ImageView mItemAddressTextTab;
        View mLine;

        public ViewHolderEdit(View view) {
            super(view);
            checkBox = view.findViewById(R.id.check_box);
            mCartCheckBox = view.findViewById(R.id.cart_check_box);
            mItemAddressTextTab = view.findViewById(R.id.item_address_text_tab);
            mItemCurrentAddressTextTab = view.findViewById(R.id.item_current_address_text_tab);
            mCheck = view.findViewById(R.id.ll_check_box);
            name = view.findViewById(R.id.item_address_text_nickContact);
            adress = view.findViewById(R.id.item_address_text_address);
            phone = view.findViewById(R.id.item_address_text_mobile);
            editIcon = view.findViewById(R.id.item_address_icon_edit);
            deleteIcon = view.findViewById(R.id.delete_item);
            defaultAddress = view.findViewById(R.id.tv_address);
            mLine = view.findViewById(R.id.view_line);
            tvDelate = view.findViewById(R.id.tv_delate);
        }
    }

    /**
     * Holder for selection rows. The swipe layout is configured once here rather than on each
     * bind.
     */
    public static class ViewHolderSel extends RecyclerView.ViewHolder {
        ImageView mCartCheckBox;
        TextView mItemCurrentAddressTextTab;
        TextView mItemAddressTextTab;
        TextView name;
        TextView adress;
        TextView phone;
        ImageView editIcon;
        TextView tvDel;
        RelativeLayout rlcontent;
        SwipeLayout swipeLayout;

        public ViewHolderSel(View view) {
            super(view);
            swipeLayout = view.findViewById(R.id.swipelayout);
            mCartCheckBox = view.findViewById(R.id.cart_check_box);
            mItemAddressTextTab = view.findViewById(R.id.item_address_text_tab);
            mItemCurrentAddressTextTab = view.findViewById(R.id.item_current_address_text_tab);
            name = view.findViewById(R.id.item_address_text_nickContact);
            adress = view.findViewById(R.id.item_address_text_address);
            phone = view.findViewById(R.id.item_address_text_mobile);
            editIcon = view.findViewById(R.id.iv_edit);
            rlcontent = view.findViewById(R.id.rlcontent);
            tvDel = view.findViewById(R.id.tv_delate_cart);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            // Dragging from the left edge pulls out the bottom_wrapper view beside the row
            // content.
            swipeLayout.addDrag(SwipeLayout.DragEdge.Left, view.findViewById(R.id.bottom_wrapper));
        }
    }


    /**
     * onClicked is not called anywhere in this adapter. The other two methods receive the bound
     * position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemElementClicked(View view, int position);

        void onItemClicked(View view, int position);

        void onClicked(int pos);

    }
}
