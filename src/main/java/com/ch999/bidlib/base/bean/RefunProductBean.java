/*
 * Binds one order product to its after-sale refund form. It keeps the product detail, the user
 * name, the RefunReasonBean that is filled in and sent, the views that collect pictures, the video
 * binder, and whether the reason block is folded. Only isVideoUploading has logic: it asks the
 * video binder, so a form without a binder reads as not uploading. Because the bean holds View and
 * ImageWall references, keeping it after its screen is gone also keeps those views reachable.
 */
package com.ch999.bidlib.base.bean;

import android.view.View;

import com.ch999.bidlib.base.adapter.helper.RefundApplyVideoBinder;
import com.dorvarex.imagewalllib.view.ImageWall;

import java.util.List;

/**
 * 申请售后--单个商品的退款表单：商品信息、表单控件和提交的退款原因
 */
public class RefunProductBean {
    private NewOrderDetailBean.ProductInfoListBean detailBean;
    private String userName;
    /**
     * Created eagerly, so getReason never returns null unless setReason is given null.
     */
    private RefunReasonBean reason = new RefunReasonBean();
    private View layoutImageWall;
    private ImageWall imageWall;
    private RefundApplyVideoBinder videoBinder;
    /**
     * Plain flag for whether the reason part of the form is shown folded; nothing in this class
     * reads it.
     */
    private boolean reasonFold;

    public NewOrderDetailBean.ProductInfoListBean getDetailBean() {
        return detailBean;
    }

    public void setDetailBean(NewOrderDetailBean.ProductInfoListBean detailBean) {
        this.detailBean = detailBean;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public RefunReasonBean getReason() {
        return reason;
    }

    public void setReason(RefunReasonBean reason) {
        this.reason = reason;
    }

    public View getLayoutImageWall() {
        return layoutImageWall;
    }

    public void setLayoutImageWall(View layoutImageWall) {
        this.layoutImageWall = layoutImageWall;
    }

    public ImageWall getImageWall() {
        return imageWall;
    }

    public void setImageWall(ImageWall imageWall) {
        this.imageWall = imageWall;
    }

    public RefundApplyVideoBinder getVideoBinder() {
        return videoBinder;
    }

    public void setVideoBinder(RefundApplyVideoBinder videoBinder) {
        this.videoBinder = videoBinder;
    }

    public boolean isReasonFold() {
        return reasonFold;
    }

    public void setReasonFold(boolean reasonFold) {
        this.reasonFold = reasonFold;
    }

    /**
     * Returns false when no video binder has been set; otherwise it returns whatever the binder
     * reports.
     */
    public boolean isVideoUploading() {
        return videoBinder != null && videoBinder.isVideoUploading();
    }

    /**
     * 提交给 refund/apply/v1（或 updateRefundInfo/v1）的退款信息
     */
    public static class RefunReasonBean {
        /**
         * Fields of the refund request body. images and videos are lists of strings that stay null
         * until set, and amount is kept as text rather than as a number.
         */
        private int id;
        private int productId;
        private String orderNo;
        /**
         * type and tagId read as 0 when never set.
         */
        private int type;
        private String amount;
        private int tagId;
        private String reason;
        private List<String> images;
        private List<String> videos;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public List<String> getVideos() {
            return videos;
        }

        public void setVideos(List<String> videos) {
            this.videos = videos;
        }
    }
}
