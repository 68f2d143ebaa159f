/*
 * Hosts two MyBidFragmentBid pages, created with 0 and 1, under a toolbar and a two-tab strip with
 * fixed titles. initViewPager must run before initTab, because linking the tabs to the pager
 * rebuilds them from the pager's adapter.
 */
package com.ch999.bidlib.base.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.util.Utils;
import com.ch999.bidlib.base.view.fragment.MyBidFragmentBid;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.google.android.material.tabs.TabLayout;

public class MyBidActivity extends BaseActivity {

    private CustomToolBar customTool;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String[] fragmentTitles;
    /**
     * Index i pairs with fragmentTitles[i]; getItem returns these same instances instead of
     * creating new ones.
     */
    private Fragment[] fragmentArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_my_bid);
        findViewById();
        initClickMethod();
        initViewPager();
        initTab();
    }

    @Override
    public void findViewById() {
        customTool = (CustomToolBar) findViewById(R.id.custom_tool);
        tabLayout = (TabLayout) findViewById(R.id.bid_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.bid_view_pager);
    }

    private void initClickMethod() {
        customTool.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initTab() {
        fragmentTitles = new String[]{"竞拍中", "竞拍结束"};
        for (int i = 0; i < fragmentTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(fragmentTitles[i]));
        }
        // setupWithViewPager removes the tabs added above and creates one per adapter page. The
        // adapter defines no page titles, so the next loop sets the texts again.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < fragmentTitles.length; i++) {
            tabLayout.getTabAt(i).setText(fragmentTitles[i]);
        }
        Utils.setIndicator(tabLayout, fragmentTitles.length);
    }

    private void initViewPager() {
        fragmentArray = new Fragment[]{
                MyBidFragmentBid.newInstance(0),
                MyBidFragmentBid.newInstance(1)
        };

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int index) {
                // The index comes from the pager and stays below getCount, so it always falls
                // inside fragmentArray.
                return fragmentArray[index];
            }

            @Override
            public int getCount() {
                return fragmentArray.length;
            }
        });
    }


    @Override
    public void setUp() {
    }

    @Override
    public void refreshView() {
    }
}
