/*
 * Hosts the return/refund list screen: a toolbar with a bold title and a customer-service button,
 * plus a four-tab SlidingTabLayout over a ViewPager, where each tab is a RefundFragmentBid built
 * with its own index. onCreate binds the views, then setUp builds the toolbar and tabs. Only after
 * that does it register with the Otto bus, so onPostEvent can rely on tabLayout being set;
 * onDestroy unregisters. The launching intent's status extra picks the first tab shown, and each
 * tab selection is reported to JiujiStatistics.
 */
package com.ch999.bidlib.base.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidbase.utils.JGApplication;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.view.fragment.RefundFragmentBid;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.ch999.lib.statistics.JiujiStatistics;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class RefundActivity extends BaseActivity {

    /**
     * Set to this in setUp and used by the click lambdas for login checks and opening the chat.
     */
    private Context context;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private CustomToolBar toolBar;
    /**
     * Tab titles; their order must match the fragment order built in getFragments, since both are
     * passed to the tab layout side by side.
     */
    private String[] titles;
    private Fragment[] fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_refund);
        // Views must be bound before setUp, which dereferences toolBar and tabLayout.
        findViewById();
        setUp();
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void findViewById() {
        toolBar = findViewById(R.id.bid_activity_refund_toolbar);
        tabLayout = findViewById(R.id.bid_activity_refund_tab);
        viewPager = findViewById(R.id.bid_activity_refund_view_pager);
    }

    @Override
    public void setUp() {
        context = this;
        toolBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        toolBar.getCenterTextView().setTextSize(18);
        toolBar.getCenterTextView().setText("退货/退款");
        setOnClick();
        initTab();

    }

    private void setOnClick() {

        toolBar.getLeftImageButton().setOnClickListener(v -> {
            onBackPressed();
        });

        // The click is logged before the login check. The chat opens only when BidTools.isLogin
        // returns true.
        toolBar.getRightImageButton().setOnClickListener(v -> {
            JiujiStatistics.INSTANCE.onClick("fefund_customer", "", "退货退款-右上角联系客服");
            if(BidTools.isLogin(context,true)){
                JGApplication.gotoChatView(context, "", null, 0);
            }
        });
    }


    private void initTab(){
        titles = new String[]{"待审核","待实物审核","审核通过","审核不通过"};
        Intent intent = getIntent();
        // A missing extra reads as 0, which falls into case 0 below and opens the last tab.
        int status = intent.getIntExtra("status", 0);
        int current = 0;
        // Maps the incoming status to a tab index: 1, 2 and 3 go to tabs 0, 1 and 2, and 0 goes to
        // tab 3. Any other value keeps the default of 0. For example, status 2 gives current = 1,
        // the second tab.
        switch (status){
            case 0:
                current = 3;
                break;
            case 1:
                current = 0;
                break;
            case 2:
                current = 1;
                break;
            case 3:
                current = 2;
                break;
            default:
                break;
        }

        // The pager and its fragments must be attached before setCurrentTab, so the layout knows
        // how many tabs exist.
        tabLayout.setViewPager(viewPager, titles, this, getFragments());
        tabLayout.setCurrentTab(current);

        // The listener is attached after the initial setCurrentTab call, so that programmatic
        // selection is made before any listener exists.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                String eId = "";
                String eName = "";
                // Each position gets its statistics id and name. Any other position leaves eId
                // empty, so the isEmpty check below skips reporting.
                switch (position){
                    default:
                        break;
                    case 0:
                        eId = "fefund_audit";
                        eName = "退货退款-待审核";
                        break;
                    case 1:
                        eId = "fefund_physical";
                        eName = "退货退款-待实物审核";
                        break;
                    case 2:
                        eId = "fefund_ approved";
                        eName = "退货退款-审核通过";
                        break;
                    case 3:
                        eId = "fefund_notapproved";
                        eName = "退货退款-审核不通过";
                        break;
                }
                if(!Tools.isEmpty(eId)){
                    JiujiStatistics.INSTANCE.onClick(eId, "", eName);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * The index passed to newInstance equals the tab position, 0 to 3, matching the titles order.
     */
    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(RefundFragmentBid.newInstance(0));
        fragments.add(RefundFragmentBid.newInstance(1));
        fragments.add(RefundFragmentBid.newInstance(2));
        fragments.add(RefundFragmentBid.newInstance(3));
        return fragments;
    }

    /**
     * Otto delivers bus events here while the activity is registered. Action 21 switches back to
     * the first tab; every other action is ignored.
     */
    @Subscribe
    public void onPostEvent(BusEvent busEvent) {
        int action = busEvent.getAction();
        switch (action) {
            case 21:
                tabLayout.setCurrentTab(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshView() {

    }

}
