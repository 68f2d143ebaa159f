/*
 * Shows user-center menu entries as a vertical grid with an icon, a title and an optional count
 * badge. The constructor fixes two things for the adapter's whole life: the column count (5 or 4)
 * and a single view type. The view type picks both the row layout and the holder class. The grid
 * layout manager is installed when the adapter is attached. Rows come from setPersonItemBeanList,
 * and a tap on a row hands its bean to the callback set through setCallBack.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.transition.Transition;
import com.ch999.bidbase.utils.RecyclerViewCallBack;
import com.ch999.bidbase.view.TextImageView;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.UserCenterBean;
import com.ch999.commonUI.UITools;
import com.gardevex.mylib.utils.AsynImageUtil;

import java.util.List;

public class PersonMenuItemAdapter extends RecyclerView.Adapter<PersonMenuItemAdapter.ViewHolder> {
    public static final int OLD_VIEW_TYPE = 0;
    public static final int NEW_VIEW_TYPE = 1;
    public static final String I_GOT_IT = "我买到的";
    public static final String OTHER_FUN = "其他功能";
    private Context context;
    private List<UserCenterBean.MenuListBean> personItemBeanList;
    private MenuItemCallBack<UserCenterBean.MenuListBean> callBack;
    /**
     * Span count of the grid. It is also read by the holders to hide the badge in 4-column mode
     * and to size the icon.
     */
    private int mColumns = 4;
    /**
     * One value for every row, since getItemViewType returns it unchanged, so a RecyclerView using
     * this adapter never mixes the two holder kinds.
     */
    private int mViewType = NEW_VIEW_TYPE;
    public PersonMenuItemAdapter(Context context,boolean isShowWebMenus,int viewType) {
        this.context = context;
        // Example: isShowWebMenus true gives 5 columns, and false gives 4.
        mColumns = isShowWebMenus ? 5 : 4;
        mViewType = viewType;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The adapter replaces whatever layout manager the RecyclerView had with its own grid,
        // using the column count fixed in the constructor.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, mColumns,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public void setPersonItemBeanList(List<UserCenterBean.MenuListBean> personItemBeanList) {
        this.personItemBeanList = personItemBeanList;
        // The caller's list object itself is kept. Later changes to it show only after another
        // call here or a notify.
        notifyDataSetChanged();
    }

    public void setCallBack(MenuItemCallBack<UserCenterBean.MenuListBean> callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // NEW_VIEW_TYPE selects the new layout. Any other value, such as OLD_VIEW_TYPE (0),
        // selects the old layout and, on the next line, OldViewHolder.
        int layoutId = mViewType== NEW_VIEW_TYPE?R.layout.bid_item_person_menu_item_new:R.layout.bid_item_person_menu_item;
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return mViewType == NEW_VIEW_TYPE?new ViewHolder(view):new OldViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // showContent is overridden in OldViewHolder, so the holder created above decides how the
        // bean is drawn.
        holder.showContent(personItemBeanList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return mViewType;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound before a list has been set.
        return personItemBeanList != null ? personItemBeanList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextImageView itemText;
        AppCompatTextView labelNumberText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemText = itemView.findViewById(R.id.bid_card_item_text);
            labelNumberText = itemView.findViewById(R.id.text_labelsNumber);
            // The null check lets a layout without a badge view pass.
            if (mColumns ==4 && labelNumberText != null) {
                labelNumberText.setVisibility(View.GONE);
            }
        }

        public void showContent(UserCenterBean.MenuListBean personItemBean) {
            itemText.setText(personItemBean.getTitle());
            // The icon loads asynchronously as a Drawable and is then drawn above the title: 36dp
            // in 5-column mode, 22dp otherwise.
            AsynImageUtil.SimpleTarget target = new AsynImageUtil.SimpleTarget<Drawable>() {

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    itemText.showTopDrawable(resource, UITools.dip2px(context,mColumns == 5?36:22));
                }
            };
            AsynImageUtil.getDrawable(personItemBean.getImagePath(), target);
            // Visibility is set on every bind, so this decides over the hiding done in the
            // constructor. Example: count 3 shows "3", while count 0 hides the badge.
            if (personItemBean.getCount() > 0) {
                labelNumberText.setVisibility(View.VISIBLE);
                labelNumberText.setText(personItemBean.getCount()+"");
            } else {
                labelNumberText.setVisibility(View.GONE);
            }
            // The listener is replaced on each bind and captures the current bean, so a recycled
            // holder reports its new item. A null callback ignores the tap.
            itemView.setOnClickListener(v -> {
                if (callBack != null)
                    callBack.callBack(personItemBean);
            });
        }
    }

    /**
     * Shows the icon in a separate ImageView and leaves the badge view untouched.
     */
    class OldViewHolder extends ViewHolder {
        ImageView itemImage;

        public OldViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.bid_card_item_img);
        }

        public void showContent(UserCenterBean.MenuListBean personItemBean) {
            itemText.setText(personItemBean.getTitle());
            AsynImageUtil.display(personItemBean.getImagePath(), itemImage);
            itemView.setOnClickListener(v -> {
                if (callBack != null)
                    callBack.callBack(personItemBean);
            });
        }
    }


    /**
     * Adds a position-based method. The holders above only call callBack with the bean.
     */
    public interface MenuItemCallBack<T> extends RecyclerViewCallBack {
        void  onclickPosition(int position);
    }
}
