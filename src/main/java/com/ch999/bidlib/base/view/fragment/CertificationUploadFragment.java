/*
 * Collects the images needed for identity certification and submits them for a face check. On
 * setup it compresses and uploads a batch of face images whose local paths arrive joined by "&&&"
 * in the arguments; uploadFilesSucc stores the first three returned server paths. Tapping an ID
 * card or licence view records the target type in currentFileType, opens the picker, compresses
 * the pick and uploads it; uploadFileSucc stores and shows the result for that type. Confirm
 * checks that every required path is set, shows the dialog and calls faceCheck; the fail and
 * success callbacks dismiss the dialog, and success opens the bank-card binding screen.
 */
package com.ch999.bidlib.base.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch999.baseres.BaseFragment;
import com.ch999.bidbase.utils.BidBitmapUtils;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.FileUploadResultBean;
import com.ch999.bidlib.base.contract.CertificationContract;
import com.ch999.bidlib.base.presenter.CertificationUploadPresenter;
import com.ch999.bidlib.base.view.activity.CertificationActivity;
import com.ch999.bidlib.base.view.activity.NewBindBankCardActivity;
import com.ch999.commonUI.UITools;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.monkeylu.fastandroid.safe.SafeDialogHandler;
import com.gardevex.mylib.Tools.Logs;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.Utils;
import com.gardevex.mylib.utils.AsynImageUtil;

import imagecompressutil.example.com.lubancompresslib.CompressUtil;
import imagecompressutil.example.com.lubancompresslib.ProcessListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CertificationUploadFragment extends BaseFragment implements View.OnClickListener, CertificationContract.ICertificationUploadView {

    /**
     * File-type codes passed to the presenter with each single upload and handed back to
     * uploadFileSucc to pick the target field and view.
     */
    public static int FILE_TYPE_IDCARD_FRONT=0;
    public static int FILE_TYPE_IDCARD_BACK=1;
    public static int FILE_TYPE_BUSINESS_LICENSE=2;

    /**
     * Set by choseImage and read later, when compression finishes, so a single upload is tagged
     * with the type of the most recent tap.
     */
    private int currentFileType;

    private ImageView iv_idcard_front,iv_idcard_back,iv_business_license;
    private TextView tv_confirm;
    private int useType;
    /**
     * Server paths of the first three uploaded face images; all three must be non-empty before
     * confirm proceeds.
     */
    private  String facePath1,facePath2,facePath3;
    /**
     * Server paths returned for the ID card front, ID card back and business licence uploads.
     */
    private String idCardFrontPath,idCardBackPath,licensePath;
    private CertificationUploadPresenter mPresenter;

    public static CertificationUploadFragment newInstance( int useType, String pathList){
        Bundle args = new Bundle();
        args.putInt("useType",useType);
        args.putString("pathList",pathList);
        CertificationUploadFragment fragment = new CertificationUploadFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateView = inflater.inflate(R.layout.bid_fragment_certificationuoload, container, false);
        findView();
        setUp();
        return inflateView;
    }

    @Override
    protected void findView() {
        super.findView();
        tv_confirm = inflateView.findViewById(R.id.tv_confirm);
        iv_idcard_front = inflateView.findViewById(R.id.iv_idcard_front);
        iv_idcard_back = inflateView.findViewById(R.id.iv_idcard_back);
        iv_business_license = inflateView.findViewById(R.id.iv_business_license);

        // Sizes all three image views from one shared LayoutParams object: width is screen width
        // minus 60dp and height is 0.63 of that width. For example, a 1080px screen at density 3
        // gives 1080 - 180 = 900px wide and (int)(900 * 0.63) = 567px high.
        int screenWidth = Utils.getWidth(context);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_idcard_front.getLayoutParams();
        layoutParams.width= screenWidth- UITools.dip2px(context,60);
        layoutParams.height= (int) (layoutParams.width*0.63);
        iv_idcard_front.setLayoutParams(layoutParams);
        iv_idcard_back.setLayoutParams(layoutParams);
        iv_business_license.setLayoutParams(layoutParams);
        tv_confirm.setOnClickListener(this);
        iv_idcard_front.setOnClickListener(this);
        iv_idcard_back.setOnClickListener(this);
        iv_business_license.setOnClickListener(this);
    }

    @Override
    protected void setUp() {
        super.setUp();
        mPresenter = new CertificationUploadPresenter(context,this);
        // pathList must be present, because contains is called on it directly.
        useType=getArguments().getInt("useType");
        final String strImagePath=getArguments().getString("pathList");
        Logs.Debug("testImage1:"+strImagePath);
        // The batch upload runs only when the string holds the "&&&" separator. A single path
        // without it is not uploaded, which leaves the face paths empty.
        if(strImagePath.contains("&&&")){
            String[] imagePaths = strImagePath.split("&&&");
            List<Uri> list = new ArrayList<>();
            for (int i = 0; i <imagePaths.length ; i++) {
                list.add(Uri.fromFile(new File(imagePaths[i])));
            }
            compressAndUploadFiles(list);
        }


        // The licence view is hidden only for personal use; every other useType shows it.
        if(useType== CertificationActivity.USERTYPE_PERSONAL){
            iv_business_license.setVisibility(View.GONE);
        }else {
            iv_business_license.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 压缩并上传图片
     * */
    public void compressAndUploadFiles(final List<Uri> paths){
        // When the batch compression succeeds, the compressed Uris are uploaded. On a compression
        // error, the original Uris are uploaded instead. The single-Uri callback does nothing in
        // batch mode.
        new CompressUtil(context).withUriList(paths).needCompress(true).setProcessListener(new ProcessListener() {
            @Override
            public void success(Uri uri) {

            }

            @Override
            public void success(List<Uri> uris) {
                mPresenter.uploadFiles(uris);
            }

            @Override
            public void error(String string) {
                mPresenter.uploadFiles(paths);
            }
        }).excute();
    }


    /**
     * 压缩并上传图片
     * */
    public void compressAndUploadFile(final Uri path){
        // The single-image counterpart: it uploads the compressed Uri, or the original one on
        // error. In both cases it tags the upload with currentFileType as read at callback time.
        new CompressUtil(context).withUri(path).needCompress(true).setProcessListener(new ProcessListener() {
            @Override
            public void success(Uri uri) {
                mPresenter.uploadFile(currentFileType,uri);
            }

            @Override
            public void success(List<Uri> uris) {

            }

            @Override
            public void error(String string) {
                mPresenter.uploadFile(currentFileType,path);
            }
        }).excute();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            // Checks run in order: face images, ID front, ID back, then the licence, which is
            // required only for USERTYPE_COMPANY. The first missing item shows its message and
            // stops the submission.
            if(Tools.isEmpty(facePath1)||Tools.isEmpty(facePath2)||Tools.isEmpty(facePath3)){
                UITools.showMsg(context,"人脸未识别，请重新识别");
                return;
            }

            if(Tools.isEmpty(idCardFrontPath)){
                UITools.showMsg(context,"请上传身份证正面照片");
                return;
            }
            if(Tools.isEmpty(idCardBackPath)){
                UITools.showMsg(context,"请上传身份证反面照片");
                return;
            }
            if(useType== CertificationActivity.USERTYPE_COMPANY&&Tools.isEmpty(licensePath)){
                UITools.showMsg(context,"请上传营业执照照片");
                return;
            }
            // The dialog is shown before the request and is dismissed only in faceCheckFail or
            // faceCheckSucc.
            SafeDialogHandler.INSTANCE.safeShowDailog(dialog);
            mPresenter.faceCheck(facePath1,facePath2,facePath3,idCardFrontPath,idCardBackPath,useType,licensePath,"");
        } else if (id == R.id.iv_idcard_front) {
            choseImage(FILE_TYPE_IDCARD_FRONT);
        } else if (id == R.id.iv_idcard_back) {
            choseImage(FILE_TYPE_IDCARD_BACK);
        } else if (id == R.id.iv_business_license) {
            choseImage(FILE_TYPE_BUSINESS_LICENSE);
        }
    }

    private void choseImage(int fileType) {
        currentFileType=fileType;

        // Requests a single selection from the picker. If the user cancels, nothing happens and
        // the previously uploaded path stays in place.
        BidTools.openSelectPic(getActivity(),null,1,true,new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Only the first selected item is used; its path is parsed as a Uri and sent to
                // single compression.
                if(result!=null&&result.size()>0){
                    compressAndUploadFile(Uri.parse(result.get(0).getPath()));
                }
            }
            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void uploadFileSucc(int fileType, List<FileUploadResultBean> list) {
        // An empty or null result is ignored, so the earlier path for that type remains. Only the
        // first entry's file path is kept. A fileType that matches none of the three codes is
        // dropped.
        if(list==null||list.size()==0){
            return;
        }
        if(fileType==FILE_TYPE_IDCARD_FRONT){
            idCardFrontPath=list.get(0).getFilePath();
            AsynImageUtil.display(idCardFrontPath,iv_idcard_front);
        }else if(fileType==FILE_TYPE_IDCARD_BACK){
            idCardBackPath=list.get(0).getFilePath();
            AsynImageUtil.display(idCardBackPath,iv_idcard_back);
        }else if(fileType==FILE_TYPE_BUSINESS_LICENSE){
            licensePath=list.get(0).getFilePath();
            AsynImageUtil.display(licensePath,iv_business_license);
        }
    }

    @Override
    public void uploadFileFail(String error) {
        UITools.showMsg(context,error);
    }

    @Override
    public void uploadFilesFail(String error) {
        UITools.showMsg(context,error);
    }

    @Override
    public void uploadFilesSucc(List<FileUploadResultBean> list) {

        // Fewer than three results are ignored, so the face paths stay empty and confirm will
        // reject. With four results, the first three become the face paths and all four local
        // copies are deleted through their relative paths.
        if(list!=null&&list.size()>=3){
            facePath1=list.get(0).getFilePath();
            facePath2=list.get(1).getFilePath();
            facePath3=list.get(2).getFilePath();
            for (FileUploadResultBean bean : list) {
                BidBitmapUtils.deleteBitmap(bean.getFileRelativePath());
            }
        }
    }

    @Override
    public void faceCheckFail(String error) {
        UITools.showMsg(context,error);
        SafeDialogHandler.INSTANCE.safeDismissDialog(dialog);
    }

    @Override
    public void faceCheckSucc(String msg) {
        SafeDialogHandler.INSTANCE.safeDismissDialog(dialog);
        Intent intent = new Intent(context, NewBindBankCardActivity.class);
        // Passes type 1 to the bank-card binding screen.
        intent.putExtra("type",1);
        startActivity(intent);
    }

    @Override
    public void refreshView() {
    }
}
