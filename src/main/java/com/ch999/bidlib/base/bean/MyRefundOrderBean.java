/*
 * Models a refund list as sublist entries, each holding baskets of RefundProductBean items with
 * one picture string each, plus a separate photoList of strings. It only stores references and
 * returns them unchanged.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 退货单列表（旧接口）
 */
public class MyRefundOrderBean {
    private List<RefundSubOrderBean> sublist;

    public List<RefundSubOrderBean> getSublist() {
        return sublist;
    }

    public void setSublist(List<RefundSubOrderBean> sublist) {
        this.sublist = sublist;
    }

    public static class RefundSubOrderBean {
        private List<RefundProductBean> baskets;
        /**
         * photoList is independent of baskets, so its size need not match the number of products.
         */
        private List<String> photoList;

        public List<RefundProductBean> getBaskets() {
            return baskets;
        }

        public void setBaskets(List<RefundProductBean> baskets) {
            this.baskets = baskets;
        }

        public List<String> getPhotoList() {
            return photoList;
        }

        public void setPhotoList(List<String> photoList) {
            this.photoList = photoList;
        }
    }

    public static class RefundProductBean {
        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
