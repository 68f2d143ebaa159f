/*
 * Shows a dismissible filter panel with three linked lists: kinds (the NewBrandBean list passed
 * in), the products of the selected kind, and records fetched for the selected product. After
 * initData reads the arguments, initKindRecycler marks and builds the kind list. That drives
 * initBrandRecycler, which drives initTypeRequest. The presenter's reply comes back through
 * getProductlistSucc into initTypeRecycler. The fields cid, bid and ids carry the current
 * selection across these steps, and confirm reports them to the OnBidFilterChangeListener. Every
 * close path removes the fragment, after which onDetach calls onFilterClose.
 */
package com.ch999.bidbase.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ch999.bidbase.BidBaseFragment;
import com.ch999.bidbase.R;
import com.ch999.bidbase.adapter.BidKindAdapter;
import com.ch999.bidbase.adapter.BrandAdapter;
import com.ch999.bidbase.adapter.ProductTypeAdapter;
import com.ch999.bidbase.contract.BidFilterContract;
import com.ch999.bidbase.data.BrandListBean;
import com.ch999.bidbase.data.BrandProductBean;
import com.ch999.bidbase.data.NewBrandBean;
import com.ch999.bidbase.presenter.BIdFilterPresenter;
import com.ch999.bidbase.view.RoundButtonDrawable;
import com.gardevex.mylib.Tools.Tools;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 筛选弹框
 */
public class BidFilterFragmentBid extends BidBaseFragment implements BidFilterContract.IBidFilterView {
    private TextView confirmBtn;
    private TextView resetBtn;
    private RecyclerView brandRecycler;
    private RecyclerView typeRecycler;
    private RecyclerView kindRecycler;
    private BrandAdapter brandAdapter;
    private ProductTypeAdapter productTypeAdapter;
    private BidKindAdapter kindAdapter;
    private View brandView;
    /**
     * The top-level entries from the arguments; each one's getProducts list feeds the brand list.
     * initData guarantees this is never null.
     */
    protected List<NewBrandBean> brandBeanList;
    /**
     * bid holds a BrandListBean's getBrandId and cid a NewBrandBean's getId. A value of 0 makes
     * each list fall back to checking its first entry.
     */
    protected int bid;
    private int cid;
    /**
     * Records from the last product-list response; confirm reads their check flags.
     */
    private List<BrandProductBean.RecordsBean> recordsBeans;
    private OnBidFilterChangeListener bidFilterChangeListener;
    private Subscription subscription;
    private ImageView ivClose;
    /**
     * Comma-joined record ids, for example "3,5," after confirm. On the first load it preselects
     * those records.
     */
    private String ids;
    /**
     * Passed unchanged into every product-list request.
     */
    private String batchId;

    private BIdFilterPresenter presenter;

    private static final String PARAM_KIND = "kind";
    private static final String PARAM_TYPE = "type";
    public static final String PARAM_BID = "bid";
    public static final String PARAM_CID = "cid";
    public static final String PARAM_IDS = "ids";
    public static final String PARAM_BATCHID = "batchId";
    public static final String PARAM_BRAND = "brandBean";

    public BidFilterFragmentBid() {
    }

    /**
     * 赋予实例化的监听回调
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that implements the listener is picked up here. setBidFilterChangeListener can
        // set or replace it later.
        if (context instanceof OnBidFilterChangeListener) {
            this.bidFilterChangeListener = (OnBidFilterChangeListener) context;
        }
    }

    public void setBidFilterChangeListener(OnBidFilterChangeListener bidFilterChangeListener) {
        this.bidFilterChangeListener = bidFilterChangeListener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Runs after any removal, so the listener hears onFilterClose after changeFilter from
        // confirm or reset.
        if (bidFilterChangeListener != null) {
            bidFilterChangeListener.onFilterClose();
        }
    }

    public static BidFilterFragmentBid newInstance(List<NewBrandBean> brands, int cids, int bids, String idss, String batchId) {
        Bundle args = new Bundle();
        // The cast requires brands to be an ArrayList or null; any other List type throws
        // ClassCastException.
        args.putParcelableArrayList(PARAM_BRAND, (ArrayList<? extends Parcelable>) brands);
        args.putInt(PARAM_CID, cids);
        args.putInt(PARAM_BID, bids);
        args.putString(PARAM_IDS, idss);
        args.putString(PARAM_BATCHID, batchId);
        BidFilterFragmentBid fragment = new BidFilterFragmentBid();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bid_fragment_bid_filter;
    }

    @Override
    protected void initDataAndView() {
        // Order matters. initData creates the presenter and reads the arguments, and findViewById
        // must fill the view fields before initKindRecycler uses the recyclers.
        initData();
        findViewById();
        initClickMethod();
        initKindRecycler();
    }

    /**
     * 数据初始化
     */
    private void initData() {
        presenter = new BIdFilterPresenter(this);
        ArrayList<NewBrandBean> recycleBeans = getArguments().getParcelableArrayList(PARAM_BRAND);
        cid = getArguments().getInt(PARAM_CID);
        bid = getArguments().getInt(PARAM_BID);
        ids = getArguments().getString(PARAM_IDS);
        batchId = getArguments().getString(PARAM_BATCHID);
        brandBeanList = recycleBeans;
        // A missing brand argument becomes an empty list. initBrandRecycler then shows no brands.
        if (brandBeanList == null) {
            brandBeanList = new ArrayList<>();
        }
    }

    /**
     * 视图绑定
     */
    private void findViewById() {
        resetBtn = rootView.findViewById(R.id.bid_reset_btn);
        confirmBtn = rootView.findViewById(R.id.bid_confirm_btn);
        ivClose = rootView.findViewById(R.id.iv_close);
        kindRecycler = rootView.findViewById(R.id.bid_kind_recycler_view);
        brandRecycler = rootView.findViewById(R.id.bid_brand_recycler_view);
        brandView = rootView.findViewById(R.id.bid_brand_view);
        typeRecycler = rootView.findViewById(R.id.bid_type_recycler_view);
    }

    private void initClickMethod() {
        // A tap on the root view itself closes the panel without calling changeFilter.
        rootView.setOnClickListener(v -> back());

        resetBtn.setOnClickListener(v -> {
            // Clears all three selection fields and reports 0, 0 and an empty string before
            // closing.
            cid = 0;
            bid = 0;
            ids = "";
            bidFilterChangeListener.changeFilter(0, 0, "");
            back();
        });

        confirmBtn.setOnClickListener(v -> {
            if (bidFilterChangeListener != null) {
                // Appends each checked record's id followed by a comma, so checked ids 3 and 5
                // give "3,5,". With no records, or none checked, ids becomes empty.
                StringBuilder builder = new StringBuilder();
                if (recordsBeans != null && recordsBeans.size() > 0) {
                    for (int i = 0; i < recordsBeans.size(); i++) {
                        BrandProductBean.RecordsBean bean = recordsBeans.get(i);
                        if (bean.isCheck()) {
                            builder.append(bean.getId());
                            builder.append(",");
                        }
                    }
                }
                ids = builder.toString();
                bidFilterChangeListener.changeFilter(cid, bid, ids);
            }
            // Closes whether or not a listener is set.
            back();
        });

        ivClose.setOnClickListener(v -> back());
    }

    private void back(){
        // commitAllowingStateLoss lets the removal go through even after the host's state has been
        // saved.
        getFragmentManager().beginTransaction().remove(BidFilterFragmentBid.this).commitAllowingStateLoss();
    }

    /**
     * 商品品类
     */
    private void initKindRecycler() {
        // Checks at most one kind: the one whose id equals cid, or the first entry when cid is 0.
        // A cid that matches no entry leaves none checked.
        for (int i = 0; i < brandBeanList.size(); i++) {
            NewBrandBean bean = brandBeanList.get(i);
            if (cid != 0) {
                bean.setCheck(cid == bean.getId());
            } else {
                bean.setCheck(i == 0);
            }
        }
        kindAdapter = new BidKindAdapter(context);
        kindRecycler.setAdapter(kindAdapter);
        kindAdapter.setBatchCategoryBeanList(brandBeanList);

        // The first load passes isInit true so the incoming bid and ids are kept. Later kind taps
        // pass false, which resets bid.
        initBrandRecycler(0, true);
        kindAdapter.setCallBack(position -> initBrandRecycler(position, false));
    }

    private void initBrandRecycler(int pos, boolean isInit) {
        if (brandAdapter == null) {
            brandAdapter = new BrandAdapter(context);
            brandRecycler.setAdapter(brandAdapter);
        }
        // On the first load, pos 0 is replaced by the index of the entry whose id equals cid, if
        // there is one.
        if (cid != 0 && isInit) {
            for (int i = 0; i < brandBeanList.size(); i++) {
                NewBrandBean newBrandBean = brandBeanList.get(i);
                if (cid == newBrandBean.getId()) {
                    pos = i;
                    break;
                }
            }
        }

        // With no entries there is nothing to select, so the brand and type lists stay empty and
        // no request is sent.
        if (brandBeanList.isEmpty()) {
            return;
        }
        NewBrandBean brandBean = brandBeanList.get(pos);
        // Selecting a kind updates cid. A user tap (isInit false) also clears bid, so the first
        // brand of the new kind gets checked.
        cid = brandBean.getId();
        if (!isInit) {
            bid = 0;
        }
        int selectPos = 0;
        for (int i = 0; i < brandBean.getProducts().size(); i++) {
            BrandListBean bean = brandBean.getProducts().get(i);
            // A nonzero bid checks only the product whose getBrandId matches it; bid 0 checks the
            // first product.
            if (bid != 0) {
                bean.setCheck(bid == bean.getBrandId());
                selectPos = i;
            } else {
                bean.setCheck(i == 0);
                selectPos = 0;
            }
        }
        brandAdapter.setBrandBeanList(brandBean.getProducts());
        setBrandViewBackground(selectPos);
        // The request starts from index 0, and initTypeRequest swaps in the product matching bid
        // on the first load.
        initTypeRequest(brandBean, 0, isInit);
        // The callback captures this brandBean. It is replaced whenever another kind is selected,
        // so brand taps always refer to the current kind.
        brandAdapter.setCallBack(position -> {
            setBrandViewBackground(position);
            initTypeRequest(brandBean, position, false);
        });
    }

    private void setBrandViewBackground(int position) {
        RoundButtonDrawable roundButtonDrawable = new RoundButtonDrawable();
        int dp10 = SizeUtils.dp2px(10);
        roundButtonDrawable.setColor(ColorUtils.getColor(R.color.bid_c_f7f8fa));
        // Only the second corner-radius argument is set, to 10dp, and only when the selected
        // position is the last adapter item. For example, with 4 items, position 3 gets 10dp and
        // positions 0 to 2 get 0.
        roundButtonDrawable.setCornerRadius(0, position == brandAdapter.getItemCount() - 1 ? dp10 : 0, 0, 0);
        brandView.setBackground(roundButtonDrawable);
    }

    /**
     * 请求品类数据
     */
    protected void initTypeRequest(NewBrandBean brandBean, int pos, boolean isInit) {
        // On the first load, the index is moved to the product whose getBrandId equals bid.
        if (bid != 0 && isInit) {
            for (int i = 0; i < brandBean.getProducts().size(); i++) {
                BrandListBean bean = brandBean.getProducts().get(i);
                if (bid == bean.getBrandId()) {
                    pos = i;
                    break;
                }
            }
        }
        // Skips an index past the end, such as with an empty products list. In that case bid is
        // left unchanged and no request is sent.
        if (brandBean.getProducts().size() > pos) {
            BrandListBean bean = brandBean.getProducts().get(pos);
            bid = bean.getBrandId();
            // isInit goes to the presenter and returns through getProductlistSucc, so
            // initTypeRecycler knows whether to apply ids.
            presenter.getProductList(context, bean.getBrandId(), brandBean.getId(), isInit, batchId);
        }
    }

    /**
     * 检测品类
     */
    protected void initTypeRecycler(List<BrandProductBean.RecordsBean> recordsBeans, boolean isInit) {
        int num = 0;
        this.recordsBeans = recordsBeans;
        // Only the first load restores ids. Any later record list clears ids, so earlier picks do
        // not carry over to another product.
        if (isInit && !Tools.isEmpty(ids)) {
            // split drops trailing empty strings, so "3,5," gives ["3","5"]. A non-numeric piece
            // makes parseInt throw NumberFormatException.
            String[] str = ids.split(",");
            if (str != null && str.length > 0) {
                for (BrandProductBean.RecordsBean bean : this.recordsBeans) {
                    for (int i = 0; i < str.length; i++) {
                        // num counts the records matched by ids, at most once per record because
                        // of the break.
                        if (bean.getId() == Integer.parseInt(str[i])) {
                            bean.setCheck(true);
                            num++;
                            break;
                        }
                    }
                }
            }
        } else {
            ids = "";
        }
        // A new adapter is created for every response instead of reusing the previous one.
        productTypeAdapter = new ProductTypeAdapter(context);
        typeRecycler.setAdapter(productTypeAdapter);
        productTypeAdapter.setBatchTypeList(this.recordsBeans);
        // When every record was preselected, the adapter selects all. With zero records, num and
        // size are both 0, so this also runs for an empty list.
        if (num == recordsBeans.size()) {
            productTypeAdapter.setAllSelect();
        }
    }

    @Override
    public void getProductlistSucc(BrandProductBean brandProductBean, boolean isInit) {
        // getRecords must not be null, since initTypeRecycler reads its size.
        initTypeRecycler(brandProductBean.getRecords(), isInit);
    }

    /**
     * The contract's loading, state and toast callbacks are empty, so the panel shows nothing for
     * them.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void stateErrorView() {

    }

    @Override
    public void stateEmptyView() {

    }

    @Override
    public void stateContentView() {

    }

    @Override
    public void showToastMessage(String msg) {

    }

    /**
     * changeFilter receives the chosen cid, bid and comma-joined record ids. onFilterClose follows
     * every detach.
     */
    public interface OnBidFilterChangeListener {
        void changeFilter(int cid, int bid, String selectTypeId);

        void onFilterClose();
    }


}
