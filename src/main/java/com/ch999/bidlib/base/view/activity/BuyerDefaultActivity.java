/*
 * Hosts three tabs of buyer breach orders under a sliding tab bar, one BuyerDefaultFragment per
 * status value.
 */
package com.ch999.bidlib.base.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidlib.base.view.fragment.BuyerDefaultFragment;
import com.ch999.bidlib.databinding.BidActivityBuyerDefaultBinding;

import java.util.ArrayList;

/**
 * 买家违约：全部、待处理、已处理三个分类，每个分类一个违约单列表（路由 buyer_default_bid）
 */
public class BuyerDefaultActivity extends BaseActivity {
    /**
     * 分类标题与违约单状态（status 参数，空为全部；1 待处理，2 已处理）一一对应
     */
    private static final String[] TITLES = {"全部", "待处理", "已处理"};
    /**
     * Must stay the same length and order as TITLES: tab i shows the fragment built from TYPES[i],
     * and index 0 is the tab selected at start.
     */
    private static final String[] TYPES = {"", "1", "2"};
    private BidActivityBuyerDefaultBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BidActivityBuyerDefaultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findViewById();
        setUp();
    }

    @Override
    public void findViewById() {
        binding.bidActivityBuyerDefaultToolbar.setCenterTitle("买家违约");
    }

    @Override
    public void setUp() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String type : TYPES) {
            fragments.add(BuyerDefaultFragment.newInstance(type));
        }
        // A limit equal to the tab count keeps every fragment attached, so switching tabs does not
        // destroy the other lists.
        binding.bidActivityBuyerDefaultViewPager.setOffscreenPageLimit(TYPES.length);
        binding.bidActivityBuyerDefaultTab.setViewPager(binding.bidActivityBuyerDefaultViewPager, TITLES, this, fragments);
        binding.bidActivityBuyerDefaultTab.setCurrentTab(0);
    }

    @Override
    public void refreshView() {
    }
}
