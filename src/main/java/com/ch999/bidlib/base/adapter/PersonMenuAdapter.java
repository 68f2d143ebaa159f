/*
 * Shows the personal center as a vertical list of sections, each with a title, an optional more
 * button and a nested RecyclerView of menu entries run by a PersonMenuItemAdapter. The more button
 * first checks login through a cached user object and opens the login route when it is missing.
 * Otherwise it opens the section's more link and logs a click for the order list. Each holder
 * keeps its nested adapter across binds, rebuilds it only when the section's order-item flag
 * changes, and then passes it the section's entries. Tapping an entry opens the entry's link and
 * logs a statistics event when the link matches a known fragment.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidbase.utils.BidUserUtils;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.UserCenterBean;
import com.ch999.lib.statistics.JiujiStatistics;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class PersonMenuAdapter extends RecyclerView.Adapter<PersonMenuAdapter.ViewHolder> {

    private List<UserCenterBean.ItemsBean> personMenuBeanList;
    private Context context;

    public PersonMenuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public void setPersonMenuBeanList(List<UserCenterBean.ItemsBean> personMenuBeanList) {
        this.personMenuBeanList = personMenuBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bid_item_person_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The more button shows only when the section has a more link; when it is hidden its text
        // is left as it was.
        UserCenterBean.ItemsBean bean = personMenuBeanList.get(position);
        holder.menuName.setText(bean.getTitle());
        if (Tools.isEmpty(bean.getMoreLink())) {
            holder.moreBtn.setVisibility(View.GONE);
        } else {
            holder.moreBtn.setVisibility(View.VISIBLE);
            holder.moreText.setText(bean.getMoreText());
        }
        // The listener is set again on every bind, even when the button is hidden, so it always
        // captures this position's bean.
        holder.moreBtn.setOnClickListener(v -> {
            if (!isLogin())
                return;
            new MDRouters.Builder().build(bean.getMoreLink())
                    .create(context)
                    .go();

            // Only more links containing getPageOrderList log the order-list click, and only after
            // the route has been opened.
            if (bean.getMoreLink().contains("getPageOrderList")) {
                JiujiStatistics.INSTANCE.onClick("center_order", "个人中心-全部订单");
            }
        });
        holder.showMenuItem(bean.getMenuList(), bean.getTitle());
    }

    private void openMyOrderFragment(int type) {
        // Posts a bus event with action 0 that carries the order type as its object.
        BusEvent mEvent = new BusEvent();
        mEvent.setAction(0);
        mEvent.setObject(type);
        BusProvider.getInstance().post(mEvent);
    }

    private boolean isLogin() {
        // Login is judged only by whether the cached newUserData object exists. When it is missing
        // the login route opens and false tells the caller to stop.
        boolean loginState = new MDCache(context).getObject("newUserData") != null;
        if (!loginState) {
            new MDRouters.Builder()
                    .build("bid_login")
                    .create(context)
                    .go();
        }
        return loginState;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return personMenuBeanList != null ? personMenuBeanList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView menuName, moreText;
        LinearLayout moreBtn;
        RecyclerView itemRecyclerView;

        PersonMenuItemAdapter itemAdapter;
        /**
         * The order-item flag the current itemAdapter was built with, compared on each bind to
         * decide whether the nested adapter must be rebuilt.
         */
        boolean itemAdapterOrderItem;

        public ViewHolder(View itemView) {
            super(itemView);
            menuName = itemView.findViewById(R.id.bid_menu_name);
            moreBtn = itemView.findViewById(R.id.bid_more_btn);
            moreText = itemView.findViewById(R.id.bid_more_text);
            itemRecyclerView = itemView.findViewById(R.id.bid_item_recycler_view);
        }

        public void showMenuItem(List<UserCenterBean.MenuListBean> list, String showType) {
            // The nested adapter and its callback are created again whenever the section's
            // order-item flag differs from the one the current adapter was built with.
            if (itemAdapter == null || itemAdapterOrderItem != isOrderItem(showType)) {
                itemAdapterOrderItem = isOrderItem(showType);
                itemAdapter = new PersonMenuItemAdapter(context, isOrderItem(showType), getViewType(showType));
                itemRecyclerView.setAdapter(itemAdapter);
                itemAdapter.setCallBack(new PersonMenuItemAdapter.MenuItemCallBack<UserCenterBean.MenuListBean>() {
                    @Override
                    public void callBack(Object obj) {
                        // An entry with a null link sends no click event.
                        String link = ((UserCenterBean.MenuListBean) obj).getLink();
                        new MDRouters.Builder().build(link)
                                .create(context)
                                .go();
                        if (link == null) {
                            return;
                        }
                        // 埋点
                        String pageId = "", pageName = "";
                        // Branches are tested in order and the first substring match wins, so a
                        // link containing two fragments gets the earlier one. When no branch sets
                        // pageId it stays empty and nothing is logged.
                        if (link.contains("getPageOrderList?type=1")) {
                            pageId = "center_notpay";
                            pageName = "个人中心-待付款";
                        } else if (link.contains("getPageOrderList?type=2")) {
                        } else if (link.contains("getPageOrderList?type=3")) {
                            pageId = "center_notsend";
                            pageName = "个人中心-待发货";
                        } else if (link.contains("getPageOrderList?type=4")) {
                            pageId = "center_send";
                            pageName = "个人中心-已发货";
                        } else if (link.contains("getPageOrderList?type=5")) {
                            pageId = "center_goods";
                            pageName = "个人中心-已收货";
                        } else if (link.contains("getPageOrderList?type=6")) {
                            pageId = "center_finish";
                            pageName = "个人中心-已完成";
                        } else if (link.contains("refund/page/v1?status=1")) {
                            pageId = "center_audit";
                            pageName = "个人中心-待审核";
                        } else if (link.contains("refund/page/v1?status=2")) {
                            pageId = "center_physical";
                            pageName = "个人中心-待实物审核";
                        } else if (link.contains("refund/page/v1?status=3")) {
                            pageId = "center_ approved";
                            pageName = "个人中心-审核通过";
                        } else if (link.contains("refund/page/v1?status=0")) {
                            pageId = "center_notapproved";
                            pageName = "个人中心-审核不通过";
                        } else if (link.contains("app/balanceManagement")) {
                            pageId = "center_money";
                            pageName = "个人中心-原余额提现";
                        } else if (link.contains("app/native/allinpayBankList")) {
                            pageId = "center_bankcard";
                            pageName = "个人中心-银行卡管理";
                        } else if (link.contains("user/getAddress")) {
                            pageId = "center_address";
                            pageName = "个人中心-收货地址";
                        } else if (link.contains("agreement/list")) {
                            pageId = "center_contract";
                            pageName = "个人中心-合同协议管理";
                        } else if (link.contains("app/feedback")) {
                            pageId = "center_questions";
                            pageName = "个人中心-问题反馈";
                        } else if (link.contains("app/app_onlineService")) {
                            pageId = "center_customer";
                            pageName = "个人中心-我的客服";
                        } else if (link.contains("doc/110/559")) {
                            pageId = "center_download";
                            pageName = "个人中心-app下载";
                        } else if (link.contains("app/violation")) {
                            pageId = "center_violation";
                            pageName = "个人中心-违约管理";
                        }

                        if (!Tools.isEmpty(pageId)) {
                            JiujiStatistics.INSTANCE.onClick(pageId, "", pageName);
                        }

                    }

                    @Override
                    public void onclickPosition(int position) {
                    }
                });
            }
            // For a test user, entries whose link contains app/app_onlineService are dropped;
            // entries with a null link are kept. Other users get the list as passed.
            List<UserCenterBean.MenuListBean> tmpList = list;
            if (BidUserUtils.INSTANCE.isTestUser()) {
                tmpList = CollectionsKt.filter(list, menuListBean -> {
                    String link = menuListBean.getLink();
                    return !(link != null && link.contains("app/app_onlineService"));
                });
            }
            itemAdapter.setPersonItemBeanList(tmpList);
        }

        private boolean isOrderItem(String type) {
            // Compares the section title with one fixed title; a null title throws here.
            return type.equals("我买到的");
        }

        private int getViewType(String type){
            // Returns 1 whatever the title, so every nested adapter is created with the same view
            // type.
            return 1;
        }
    }
}
