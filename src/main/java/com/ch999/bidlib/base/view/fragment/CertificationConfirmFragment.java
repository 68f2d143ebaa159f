/*
 * Confirmation page that starts face-liveness verification for a user type passed in arguments.
 * setUp reads that type, creates the presenter and initialises the face SDK with the app's
 * license, logging success or failure. A tap on the start button asks the presenter for liveness
 * actions. getFaceLiveActionSucc maps the returned codes into the shared application liveness list
 * and applies the SDK config. It then routes to the liveness screen with the user type, first
 * requesting camera permission if it is not already held.
 */
package com.ch999.bidlib.base.view.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.blankj.utilcode.util.LogUtils;
import com.ch999.baseres.BaseFragment;
import com.ch999.baseres.permission.JiujiRxPermissions;
import com.ch999.bidbase.BidBaseApplication;
import com.ch999.bidbase.config.AppKey;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.contract.CertificationContract;
import com.ch999.bidlib.base.presenter.CertificationConfirmPresenter;
import com.ch999.commonUI.UITools;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Tools;

import java.util.List;

/**
 * 实名认证确认页
 */
public class CertificationConfirmFragment extends BaseFragment implements View.OnClickListener, CertificationContract.ICertificationConfirmView{


    /**
     * Key for the user type, used both for this fragment's arguments and for the bundle sent to
     * the liveness route.
     */
    public static final String KEY_USETYPE = "useType";
    public static final String KEY_PSTHLIST = "pathList";
    private int userType;

    public static CertificationConfirmFragment newInstance(int useType) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_USETYPE,useType);
        CertificationConfirmFragment fragment= new CertificationConfirmFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private TextView tvStartIdentify;
    private CertificationConfirmPresenter confirmPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateView = inflater.inflate(R.layout.bid_fragment_certificationconfirm, container, false);
        findView();
        // setUp runs after findView; it reads the arguments that newInstance stored.
        setUp();
        return inflateView;
    }

    @Override
    protected void findView() {
        super.findView();
        tvStartIdentify = inflateView.findViewById(R.id.tv_start_identify);
        tvStartIdentify.setOnClickListener(this);

    }

    @Override
    protected void setUp() {
        super.setUp();
        // A fragment created without newInstance has no arguments, and getArguments returns null
        // here.
        userType = getArguments().getInt(KEY_USETYPE);
        confirmPresenter = new CertificationConfirmPresenter(context,this);
        // Initialisation reports through the callback, which only logs, so the click flow does not
        // wait for it or check its result.
        FaceSDKManager.getInstance().initialize(context, AppKey.licenseID, AppKey.licenseFileName, new IInitCallback() {
            @Override
            public void initSuccess() {
                LogUtils.e("人脸识别初始化成功");
            }

            @Override
            public void initFailure(int errCode, String msg) {
                LogUtils.e("人脸识别初始化失败：" + msg);
            }
        });

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start_identify) {
            confirmPresenter.getFaceLiveAction();
        }
    }


    /**
     * Reads the SDK's current config, overwrites the liveness list and detection thresholds, and
     * writes the config back. It must run after livenessList has been filled.
     */
    private void setFaceConfig() {
        // 获取FaceConfig实例
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        // 设置活体动作，通过设置list，LivenessTypeEunm.Eye, LivenessTypeEunm.Mouth,
        // LivenessTypeEunm.HeadUp, LivenessTypeEunm.HeadDown, LivenessTypeEunm.HeadLeft,
        // LivenessTypeEunm.HeadRight
        config.setLivenessTypeList(BidBaseApplication.livenessList);
        // 设置开启动作顺序是否随机
        config.setLivenessRandom(BidBaseApplication.isLivenessRandom);
        // 设置模糊度阀值
        config.setBlurnessValue(0.7f);
        // 设置最小光照阀值
        config.setBrightnessValue(82);
        // 设置设备缓存图片帧的个数
        config.setCacheImageNum(3);
        // 设置头部的欧拉角Pitch阀值
        config.setHeadPitchValue(8);
        // 设置头部的欧拉角Roll阀值
        config.setHeadRollValue(8);
        // 设置头部的欧拉角Yaw阀值
        config.setHeadYawValue(8);
        // 设置最小人脸尺寸
        config.setMinFaceSize(200);
        // 设置非人脸判断阀值
        config.setNotFaceValue(0.6f);
        // 设置人脸遮挡判断阀值
        config.setOcclusionValue(0.5f);
        // 设置超时时间(ms)
        config.setTimeDetectModule(60 * 1000);
        FaceSDKManager.getInstance().setFaceConfig(config);
    }


    @Override
    public void getFaceLiveActionSucc(List<Integer> typeList) {
        // The shared list is cleared first so that repeated taps do not pile up actions from
        // earlier responses.
        BidBaseApplication.livenessList.clear();
        for (int type : typeList){
            // Codes missing from the switch fall back to Eye, so each code adds exactly one
            // action; for example [0, 2, 9] gives Eye, HeadRight, Eye.
            LivenessTypeEnum livenessType = LivenessTypeEnum.Eye;
            switch (type){
                case 0:
                    livenessType = LivenessTypeEnum.Eye;
                    break;

                case 1:
                    livenessType = LivenessTypeEnum.Mouth;
                    break;

                case 2:
                    livenessType = LivenessTypeEnum.HeadRight;
                    break;
                case 3:
                    livenessType = LivenessTypeEnum.HeadLeft;
                    break;
                case 5:
                    livenessType = LivenessTypeEnum.HeadUp;
                    break;

                case 6:
                    livenessType = LivenessTypeEnum.HeadDown;
                    break;
            }
            BidBaseApplication.livenessList.add(livenessType);
        }

        // The config is applied before either routing branch, so the liveness screen sees the new
        // actions.
        setFaceConfig();
        //检测相机权限 并 开启人脸识别
        if(!Tools.checkoutPermissions(context,new String[]{Manifest.permission.CAMERA})){
            // If permission is granted, the call routes just as the else branch does; if it is
            // denied, a service dialog is shown instead.
            new JiujiRxPermissions(requireActivity()).request(4097,((granted, permissions) -> {
                if(granted){
                    Bundle bundle = new Bundle();
                    bundle.putInt(CertificationConfirmFragment.KEY_USETYPE,userType);
                    new MDRouters.Builder().build("bid_faceLiveness").bind(bundle).create(context).go();
                }else {
                    UITools.showServiceDialog(context, 16789508);
                }
            }));

        }else {
            // Camera permission is already held, so the call routes straight to the liveness
            // screen with the user type.
            Bundle bundle = new Bundle();
            bundle.putInt(CertificationConfirmFragment.KEY_USETYPE,userType);
            new MDRouters.Builder().build("bid_faceLiveness").bind(bundle).create(context).go();
        }
    }
}
