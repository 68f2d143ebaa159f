/*
 * Runs the identity check as a stack of fragment steps inside one frame. The first step goes in
 * without a back-stack entry. Every later step goes through onAddFragment, whose back-stack name
 * doubles as the toolbar title, and a back-stack listener reads the top entry's name back so that
 * popping a step restores the title. The Otto bus stays registered for the whole life of the
 * screen, so the upload step can be opened from an event.
 */
package com.ch999.bidlib.base.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.view.fragment.CertificationChoseFragment;
import com.ch999.bidlib.base.view.fragment.CertificationUploadFragment;
import com.ch999.bidlib.databinding.BidActivityCertificationBinding;
import com.ch999.util.FullScreenUtils;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.squareup.otto.Subscribe;

/**
 * 实名认证：选择个人或企业 -> 人脸识别确认 -> 上传证件。每一步是一个叠在返回栈上的 fragment，
 * 标题随步骤变化；人脸识别页成功后以 BusEvent 16（图片路径、useType）回到这里进入上传步骤。
 */
public class CertificationActivity extends BaseActivity {

    /**
     * These are the useType values handed to the upload step; USERTYPE_PERSONAL is also the
     * fallback when the event content does not parse.
     */
    public static final int USERTYPE_PERSONAL = 1;
    public static final int USERTYPE_COMPANY = 2;

    private BidActivityCertificationBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = BidActivityCertificationBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        FullScreenUtils.setFullScreenDefault(this, mBinding.fakeStatusBar, true);
        // Registered before any step is shown and unregistered in onDestroy, so an event is
        // received whichever step is on top.
        BusProvider.getInstance().register(this);
        findViewById();
        setUp();
    }

    @Override
    protected void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void findViewById() {
        mBinding.customTool.setCenterTitle("实名认证");
        // Routed through onBackPressed so the toolbar arrow pops one step at a time and leaves the
        // screen only from the first step.
        mBinding.customTool.getLeftImageButton().setOnClickListener(v -> onBackPressed());
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            // A count of 0 means only the first step is showing. For example, after
            // onAddFragment(f, 上传证件) the count is 1, and entry 0's name, 上传证件, becomes the title.
            mBinding.customTool.setCenterTitle(count == 0 ? "实名认证"
                    : getSupportFragmentManager().getBackStackEntryAt(count - 1).getName());
        });
    }

    @Override
    public void setUp() {
        // There is no addToBackStack here, so pressing back on this step finishes the activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.certification_frame, CertificationChoseFragment.newInstance())
                .commit();
    }

    @Override
    public void refreshView() {
    }

    /** Shows the next step over the current one; back returns to the step before. */
    public void onAddFragment(Fragment fragment, String title) {
        // commitAllowingStateLoss lets a step be pushed even after the activity's state is saved,
        // as when the bus event arrives while the screen is in the background. Such a commit may
        // be lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.certification_frame, fragment)
                .addToBackStack(title)
                .commitAllowingStateLoss();
    }

    @Subscribe
    public void onBusEvent(BusEvent event) {
        // 16: liveness passed; the object holds the face images joined by "&&&", the content the user type.
        if (event.getAction() == 16) {
            int useType = USERTYPE_PERSONAL;
            try {
                // A null or non-numeric content leaves the personal type, because parseInt throws
                // NumberFormatException for both; a content of 2 selects company.
                useType = Integer.parseInt(event.getContent());
            } catch (NumberFormatException ignored) {
            }
            // String.valueOf turns a null object into the text "null", so the upload step always
            // receives a string.
            onAddFragment(CertificationUploadFragment.newInstance(useType, String.valueOf(event.getObject())), "上传证件");
        }
    }
}
