/*
 * Builds one editable refund-request card per ordered product inside a supplied LinearLayout and
 * stores what the user enters in each product's RefunProductBean reason object. refreshData wraps
 * each product, may pre-fill it from an earlier refund, and calls createView. createView wires the
 * radio buttons, the amount and reason fields, a reason-tag dialog, an image wall and a video
 * binder directly to that shared reason object. Images picked on any wall go through one shared
 * queue, so only one upload runs at a time. getApplyJsonData then checks every product in order
 * and serializes the reasons with fastjson, or shows a toast and returns an empty string at the
 * first failure.
 */
package com.ch999.bidlib.base.adapter;

import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ch999.baseres.permission.JiujiRxPermissions;
import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidbase.utils.MoneyValueFilter;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.helper.RefundApplyBinder;
import com.ch999.bidlib.base.adapter.helper.RefundApplyVideoBinder;
import com.ch999.bidlib.base.bean.MyRefundOrderBeanNew;
import com.ch999.bidlib.base.bean.NewOrderDetailBean;
import com.ch999.bidlib.base.bean.RefrundReasonTagBean;
import com.ch999.bidlib.base.bean.RefunProductBean;
import com.ch999.bidlib.base.presenter.RefunProductPresenter;
import com.ch999.bidlib.base.util.RefundBindUtils;
import com.ch999.bidlib.base.view.activity.RefunReasonActivity;
import com.ch999.commonUI.MDCoustomDialog;
import com.ch999.upload.library.FileUploadResult;
import com.ch999.upload.library.JiujiUpload;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.dorvarex.imagewalllib.bean.FileCallBackData;
import com.dorvarex.imagewalllib.bean.PhotoData;
import com.dorvarex.imagewalllib.callback.CallBack;
import com.dorvarex.imagewalllib.view.ImageWall;
import com.gardevex.mylib.Tools.Logs;
import com.gardevex.mylib.Tools.Tools;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RefunReasonController {
    /**
     * The activity also supplies reasonTagBean, the tag list read by the tag dialog and by
     * findReasonTagId.
     */
    private RefunReasonActivity mContext;
    RefunProductPresenter mPresenter;
    /**
     * Holds one entry per product card, in the order the cards were added; getApplyJsonData walks
     * this list, and in single mode only its first entry is sent.
     */
    private List<RefunProductBean> mDataList = new ArrayList<>();
    LinearLayout mLinearLayout;

    //当前正在使用的ImageWall,
    ImageWall mCurImgWall;
    LinearLayout mCurVideoView;

    /**
     * A new dialog replaces this one each time selectReasonTag runs; the close button and the tag
     * callback dismiss whichever dialog is current.
     */
    private MDCoustomDialog mSelectDialog;
    //准备上传的图片队列
    private List<Uri> mWallWaitingList = new ArrayList<>();
    //与上传队列一一对应的图片墙
    private List<ImageWall> mWallWaitingWalls = new ArrayList<>();

    /**
     * The linear layout is the container that refreshData appends one card to for each product.
     */
    public RefunReasonController(RefunReasonActivity context, RefunProductPresenter presenter, LinearLayout linearLayout) {
        mContext = context;
        mPresenter = presenter;
        mLinearLayout = linearLayout;
    }

    /**
     * Inflates an image wall into the product's card and stores both the layout and the wall on
     * the bean, so createView can re-attach them instead of building a second wall for the same
     * bean.
     */
    private void initImageWall(FrameLayout layoutImg, RefunProductBean item) {
        // 加载图片墙布局，含可点击的示例文字
        View view = LayoutInflater.from(mContext).inflate(R.layout.bid_item_layout_refun_imagewall, null);
        TextView tvDemo = view.findViewById(R.id.tv_demo);
        tvDemo.setOnClickListener(v -> RefundBindUtils.openImageEvidenceDemo(v.getContext()));

        ImageWall imageWall = view.findViewById(R.id.select_img);
        LinearLayout layoutImgHint = view.findViewById(R.id.layout_img_hint);
        layoutImg.addView(view);

        item.setLayoutImageWall(view);
        item.setImageWall(imageWall);

        imageWall.setHorizontalMode();
        imageWall.setTag(0);
        imageWall.setProcessListener(data -> {
            // The empty check runs before the add, so the image being uploaded stays at the head
            // of the queue until its callback removes it. Example: three images processed in a row
            // start one upload and leave two waiting behind it.
            if (mWallWaitingList.isEmpty()) {
                postImg(data, imageWall);
            }
            mWallWaitingList.add(data);
            mWallWaitingWalls.add(imageWall);
        });
        imageWall.setImageWallCallBack(new CallBack<PhotoData>() {
            @Override
            public void addImage() {
                // Records which wall asked for images, because selectImage and addPathList act on
                // mCurImgWall rather than on a wall passed to them.
                mCurImgWall = imageWall;
                JiujiRxPermissions jiujiRxPermissions = new JiujiRxPermissions(mContext);
                // The picker opens only if the permission request reports success; otherwise
                // nothing happens.
                jiujiRxPermissions.request(4103, (i, strings) -> {
                    if (i) {
                        selectImage();
                    }
                });
            }

            @Override
            public void callBack(PhotoData data) {
            }
        });

        RecyclerView recyclerView = imageWall.findViewById(R.id.image_wall_recycler_view);
        recyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // The hint stays visible while the wall's adapter holds at most one item and hides
                // once it holds two or more.
                if (recyclerView.getAdapter().getItemCount() > 1) {
                    layoutImgHint.setVisibility(View.GONE);
                } else {
                    layoutImgHint.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // 1 仅退款 2 退款退货
    @IntDef({RefundType.REFUND_ONLY, RefundType.REFUND_GOODS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RefundType {
        int REFUND_ONLY = 1;
        int REFUND_GOODS = 2;
    }

    /**
     * Appends one bean and one card per product and keeps any entries already in mDataList and the
     * layout; a null list adds nothing.
     */
    public void refreshData(List<NewOrderDetailBean.ProductInfoListBean> dataList, String orderNo,
                            MyRefundOrderBeanNew.RefundsBean refundBean, String userName) {
        if (dataList == null) {
            return;
        }
        RefunProductBean refunProductBean;
        for (NewOrderDetailBean.ProductInfoListBean productInfoListBean : dataList) {
            refunProductBean = new RefunProductBean();
            refunProductBean.setDetailBean(productInfoListBean);
            refunProductBean.setUserName(userName);
            RefunProductBean.RefunReasonBean cur = refunProductBean.getReason();
            cur.setProductId(productInfoListBean.getProductId());
            cur.setOrderNo(orderNo);
            mDataList.add(refunProductBean);

            // The earlier refund is used for pre-fill only when its product id string equals this
            // product's id converted to a string; every other product gets null and starts blank.
            mLinearLayout.addView(createView(refunProductBean,
                    refundBean != null && refundBean.getProductId().equals(productInfoListBean.getProductId() + "") ? refundBean : null));
        }
    }

    /**
     * Requires mCurImgWall, which is set when a wall's add-image callback runs.
     */
    public void addPathList(List<Uri> uris, boolean isOriginal) {
        mCurImgWall.addUriList(uris, isOriginal);
    }

    /**
     * Uploads one image through the presenter; when it finishes, the callback pops the queue and
     * starts the next waiting image, so uploads run strictly one after another.
     */
    private void postImg(Uri uri, ImageWall imageWall) {
        mPresenter.postImg(uri, new JiujiUpload.UploadCallback() {
            @Override
            public void uploadSuccess(FileUploadResult fileUploadResult) {
                FileCallBackData fileCallBackData = new FileCallBackData();
                fileCallBackData.setFileIds(fileUploadResult.getFid());
                fileCallBackData.setFileNames(fileUploadResult.getFileName());
                imageWall.updateFileCallBackData(uri, fileCallBackData);

                // On success the entry is found by its Uri, and the wall at the same index is
                // removed with it so the two lists stay aligned.
                int index = mWallWaitingList.indexOf(uri);
                if (index >= 0) {
                    mWallWaitingList.remove(index);
                    mWallWaitingWalls.remove(index);
                }
                if (!mWallWaitingList.isEmpty()) {
                    postImg(mWallWaitingList.get(0), mWallWaitingWalls.get(0));
                }
            }

            @Override
            public void uploadFail(String s) {
                Logs.Debug("upload image failed: " + s);
                // On failure the head of both queues is dropped, and the next image, if any, is
                // started.
                mWallWaitingList.remove(0);
                mWallWaitingWalls.remove(0);
                if (!mWallWaitingList.isEmpty()) {
                    postImg(mWallWaitingList.get(0), mWallWaitingWalls.get(0));
                }
            }
        });
    }

    /**
     * Checks each product in this order: image uploads finished, video not uploading, refund type
     * chosen, amount filled, reason tag chosen, detail text present for tag ids 10 or 11, and at
     * least one uploaded image. The first failed check shows a toast and returns an empty string;
     * a product that passes gets its image ids and videos copied into its reason object.
     */
    public String getApplyJsonData(boolean isSingle, int id) {
        List<RefunProductBean.RefunReasonBean> list = new ArrayList<>();
        for (RefunProductBean bean : mDataList) {
            RefunProductBean.RefunReasonBean cur = bean.getReason();

            if (!bean.getImageWall().processSuccess()) {
                BidToastUtils.shortToast(mContext, "正在上传图片，请稍后重试");
                return "";
            }

            if (bean.isVideoUploading()) {
                BidToastUtils.shortToast(mContext, "正在上传视频，请稍后重试");
                return "";
            }

            if (cur.getType() < 1) {
                BidToastUtils.shortToast(mContext, "有商品还未选择退款方式！");
                return "";
            }

            if (Tools.isEmpty(cur.getAmount())) {
                BidToastUtils.shortToast(mContext, "有商品还未填写退款金额！");
                return "";
            }

            if (cur.getTagId() == 0) {
                BidToastUtils.shortToast(mContext, "有商品还未选择退款原因！");
                return "";
            }

            if ((cur.getTagId() == 10 || cur.getTagId() == 11) && Tools.isEmpty(cur.getReason())) {
                BidToastUtils.shortToast(mContext, "有商品还未填写退款原因！");
                return "";
            }

            // The wall's file ids arrive as one comma-joined string, and empty pieces are dropped;
            // "a,,b" gives two ids, while an empty string gives none and fails the next check.
            String[] temp = bean.getImageWall().filesData().getFileIds().split(",");
            List<String> imgs = new ArrayList<>();
            for (int i = 0; i < temp.length; i++) {
                if (!Tools.isEmpty(temp[i])) {
                    imgs.add(temp[i]);
                }
            }
            cur.setImages(imgs);
            if (cur.getImages() == null || cur.getImages().size() == 0) {
                BidToastUtils.shortToast(mContext, "退款商品图片不能为空！");
                return "";
            }
            // 视频附件
            cur.setVideos(bean.getVideoBinder().getVideos());
            list.add(bean.getReason());
        }
        String json;

        // In single mode only the first product's reason is serialized, as one object carrying the
        // given id; otherwise the whole list is serialized as an array. Either way, every product
        // has already been checked.
        if (isSingle) {
            // 单个商品直接返回对象
            RefunProductBean.RefunReasonBean single = mDataList.get(0).getReason();
            single.setId(id);
            json = JSON.toJSONString(single);
        } else {
            json = JSON.toJSONString(list);
        }
        Logs.Error(json);
        return json;
    }

    /**
     * Limits the picker to the wall's remaining room: with a maximum of 9 and 3 items present it
     * allows 6, and with no items it allows the full maximum.
     */
    public void selectImage() {
        int maxPictures = mCurImgWall.getMaxPictures();
        int size = maxPictures;
        if (mCurImgWall.getItemCount() > 0) {
            size = maxPictures - mCurImgWall.getItemCount();
        }

        BidTools.openSelectPic(mContext, null, size, true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    // The original flag of the first result applies to the whole batch.
                    boolean isOriginal = result.get(0).isOriginal();
                    List<Uri> uris = new ArrayList<>();
                    for (LocalMedia localMedia : result) {
                        uris.add(Uri.parse(localMedia.getPath()));
                    }
                    addPathList(uris, isOriginal);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Inflates one product card and binds its widgets to the bean's reason object; every listener
     * here writes to that object directly, so card and bean stay in step without a separate save
     * step.
     */
    private View createView(RefunProductBean item, MyRefundOrderBeanNew.RefundsBean refundBean) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.bid_item_product_refun_reason, null, false);
        LinearLayout reasonLayout = itemView.findViewById(R.id.bid_ll_refun_reason);
        TextView tvReason = itemView.findViewById(R.id.bid_tv_refun_reason);
        TextView tvTitle = itemView.findViewById(R.id.refun_reason_title);
        reasonLayout.setOnClickListener(v -> {
            if (mContext.reasonTagBean == null || mContext.reasonTagBean.getTagList().isEmpty()) {
                BidToastUtils.longToast(mContext, "暂无标签信息，请稍后重试");
                return;
            }
            selectReasonTag(tvReason, item, tvTitle);
        });

        RadioGroup radioGroup = itemView.findViewById(R.id.refun_ways);
        TextView tvUnit = itemView.findViewById(R.id.refund_unit);
        EditText etRefunPrice = itemView.findViewById(R.id.refun_price);
        EditText editText = itemView.findViewById(R.id.refun_reason);
        RefundApplyBinder.bindRefundOrderItem(item, itemView.findViewById(R.id.layout_info), false);
        LinearLayout layoutReason = itemView.findViewById(R.id.layout_reason);
        FrameLayout layoutImg = itemView.findViewById(R.id.layout_imagewall);
        TextView buyFee = itemView.findViewById(R.id.bid_buy_fee);
        // 隐藏倒计时
        itemView.findViewById(R.id.after_service_countDown_tv).setVisibility(View.GONE);

        RefunProductBean.RefunReasonBean cur = item.getReason();
        NewOrderDetailBean.ProductInfoListBean detailBean = item.getDetailBean();

        //回填退款商品信息
        if (refundBean != null) {
            cur.setType(refundBean.getType());
            cur.setAmount(refundBean.getAmount());
            cur.setReason(refundBean.getReason());
            cur.setTagId(findReasonTagId(refundBean.getReasonTag()));
            setReasonInfo(tvReason, item, tvTitle, refundBean.getReasonTag(), cur.getTagId());
        }
        // A type other than 1 or 2 leaves no radio button checked and leaves buyFee's visibility
        // as it is.
        if (cur.getType() == RefundType.REFUND_ONLY) {
            radioGroup.check(R.id.btn_refun_cash);
            buyFee.setVisibility(View.GONE);
        } else if (cur.getType() == RefundType.REFUND_GOODS) {
            radioGroup.check(R.id.btn_refun_all);
            buyFee.setVisibility(View.VISIBLE);
        }
        layoutReason.setVisibility(item.isReasonFold() ? View.GONE : View.VISIBLE);

        // This runs before the watcher is attached, so the pre-filled amount is not checked here.
        etRefunPrice.setText(cur.getAmount());
        editText.setText(cur.getReason());
        // If the bean already has an image wall layout, that same view is re-attached and keeps
        // its images and upload state.
        if (item.getLayoutImageWall() == null) {
            initImageWall(layoutImg, item);
        } else {
            layoutImg.addView(item.getLayoutImageWall());
        }
        RefundApplyVideoBinder videoBinder = new RefundApplyVideoBinder(mContext, itemView);
        videoBinder.bind(item);
        item.setVideoBinder(videoBinder);

        //限制退款金额的输入格式
        etRefunPrice.setFilters(new InputFilter[]{
                new MoneyValueFilter()
        });
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvUnit.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
                if (s.length() > 0) {
                    try {
                        double dealPrice = BidTools.parseToDouble(item.getDetailBean().getDealPrice());
                        double amountPrice = Double.parseDouble(s.toString());
                        // An amount is kept when it is below the product's deal price, or at any
                        // value when the type is refund with goods. With a deal price of 100,
                        // typing 99.5 stores "99.5". Typing 100 shows a toast and clears the
                        // field, which runs this watcher again with empty text and sets the amount
                        // to null.
                        if (amountPrice - dealPrice < 0 || cur.getType() == 2) {
                            cur.setAmount("" + amountPrice);
                        } else {
                            BidToastUtils.shortToast(mContext, "退款金额不能大于等于当前商品金额！");
                            etRefunPrice.setText("");
                        }
                    } catch (NumberFormatException e) {
                        // Text that cannot be parsed as a number leaves the amount null, which
                        // getApplyJsonData rejects.
                        cur.setAmount(null);
                    }
                } else {
                    cur.setAmount(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etRefunPrice.addTextChangedListener(textWatcher);
        etRefunPrice.setTag(textWatcher);

        // The amount is saved before the toggle because, for refund-only, the toggle empties the
        // field and the watcher then nulls the amount. The saved value is written back afterwards
        // and passes through the watcher's check. For refund with goods, the toggle fills in the
        // pay price and the watcher stores it as the amount.
        String prefilledAmount = cur.getAmount();
        toggleRefundEditTextState(etRefunPrice, cur.getType(), detailBean);
        if (cur.getType() == RefundType.REFUND_ONLY && !TextUtils.isEmpty(prefilledAmount)) {
            etRefunPrice.setText(prefilledAmount);
        }
        // Changing the refund type runs the toggle again: switching to refund-only clears the
        // amount, and switching to refund with goods replaces it with the pay price.
        radioGroup.setOnCheckedChangeListener((radioGroup1, checkedId) -> {
            int checkedRadioButtonId = radioGroup1.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.btn_refun_cash) {
                cur.setType(RefundType.REFUND_ONLY);
            } else if (checkedRadioButtonId == R.id.btn_refun_all) {
                cur.setType(RefundType.REFUND_GOODS);
            }
            buyFee.setVisibility(checkedRadioButtonId == R.id.btn_refun_all ? View.VISIBLE : View.GONE);

            toggleRefundEditTextState(etRefunPrice, cur.getType(), detailBean);
        });

        // The first emission, which carries the current text, is skipped; typing is debounced by
        // 200 ms, and the latest text is then stored as the reason on the main thread.
        Subscription subscription = RxTextView.textChanges(editText)
                .skip(1)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                            if (charSequence.length() >= 0) {
                                cur.setReason(charSequence.toString());
                            }
                        }, throwable -> Logs.Error(throwable.getMessage())
                );
        editText.setTag(subscription);
        return itemView;
    }

    /**
     * Shows a full-width dialog listing the activity's reason tags, with the bean's current tag
     * highlighted. Picking a tag updates the label, the bean's tag id and the detail title, then
     * closes the dialog. The click handler that calls this first checks that the tag list is not
     * empty.
     */
    private void selectReasonTag(TextView tvReason, RefunProductBean bean, TextView tvDelectInfo) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.bid_dialog_select_reason_tag, null);
        RecyclerView mRecyclerView = dialogView.findViewById(R.id.bid_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        RefunReasonTagAdater adater = new RefunReasonTagAdater(mContext, bean.getReason().getTagId());
        adater.setCallBack(data -> {
            setReasonInfo(tvReason, bean, tvDelectInfo, data.getTag(), data.getId());
            mSelectDialog.dismiss();
        });
        adater.setDataList(mContext.reasonTagBean.getTagList());
        mRecyclerView.setAdapter(adater);
        dialogView.findViewById(R.id.bid_btn_close).setOnClickListener(v1 -> mSelectDialog.dismiss());
        mSelectDialog = new MDCoustomDialog(mContext);
        mSelectDialog.setCustomView(dialogView);
        mSelectDialog.setDialog_width(mContext.getResources().getDisplayMetrics().widthPixels);
        mSelectDialog.setDialog_height(ViewGroup.LayoutParams.WRAP_CONTENT);
        mSelectDialog.create();
        mSelectDialog.show();
    }

    /**
     * Returns the id of the last tag whose text equals the given one, or 0 when there is no tag
     * list or no match; getApplyJsonData treats 0 as "no tag chosen".
     */
    private int findReasonTagId(String tag) {
        int id = 0;
        if (mContext.reasonTagBean == null || mContext.reasonTagBean.getTagList() == null) {
            return id;
        }
        for (RefrundReasonTagBean.TagListBean bean : mContext.reasonTagBean.getTagList()) {
            if (tag.equals(bean.getTag())) {
                id = bean.getId();
            }
        }
        return id;
    }

    private void setReasonInfo(TextView tvReason, RefunProductBean bean, TextView tvDelectInfo, String tag, int id) {
        tvReason.setText(tag);
        bean.getReason().setTagId(id);
        // Tag ids 10 and 11 make the detail reason required, matching the check in
        // getApplyJsonData; every other id makes it optional.
        if (id == 10 || id == 11) {
            tvDelectInfo.setText("详细退款原因（必填）");
        } else {
            tvDelectInfo.setText("详细退款原因（选填）");
        }
    }

    /**
     * 切换退款金额EditText的可编辑状态
     *
     * @param editText 退款金额输入框
     * @param type     退款方式 1-仅退款 ；2-退货退款
     */
    private void toggleRefundEditTextState(final EditText editText, @RefundType final int type, NewOrderDetailBean.ProductInfoListBean productInfoListBean) {
        // The amount field is editable only for refund-only, and its hint shows the deal price
        // with the yen sign removed, so "¥99" becomes "99". Missing prices become empty strings.
        // The field is set to the pay price for refund with goods and emptied otherwise; when the
        // watcher is attached, that text goes through it.
        boolean isRefundOnly = type == RefundType.REFUND_ONLY;
        String dealPrice = TextUtils.isEmpty(productInfoListBean.getDealPrice()) ? "" : productInfoListBean.getDealPrice();
        String payPrice = TextUtils.isEmpty(productInfoListBean.getPayPrice()) ? "" : productInfoListBean.getPayPrice();
        editText.setEnabled(isRefundOnly);
        editText.setHint(isRefundOnly ? String.format("所填金额不能超过%1$s元", dealPrice.replace("\u00a5", "")) : "");
        editText.setText(type == RefundType.REFUND_GOODS ? payPrice : "");
        editText.setMovementMethod(new ScrollingMovementMethod());
    }
}
