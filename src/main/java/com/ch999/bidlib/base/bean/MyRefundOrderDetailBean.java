/*
 * Holds the detail of one refund order in three parts: a summary in SubInfoBean, the returned
 * items as a list of RefundOrderProductBean, and a receiving address in RefundAddressInfoBean.
 * Each class is a plain mutable holder with a no-argument constructor and a getter and setter per
 * field, and its field names follow the lowercase keys listed in the field comments. No accessor
 * checks, copies or converts anything. Fields that are never set stay null, 0, 0.0 or false.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 我的退货单详情
 */
public class MyRefundOrderDetailBean {
    /**
     * Stays null until setSub is called, so a chain such as getSub().getSubid() needs a null check
     * first.
     */
    private SubInfoBean sub;
    /**
     * The list is stored and returned by reference, so changes made through getProducts show up in
     * this object; it may be null or empty.
     */
    private List<RefundOrderProductBean> products;
    private RefundAddressInfoBean addrinfo;

    public SubInfoBean getSub() {
        return sub;
    }

    public void setSub(SubInfoBean sub) {
        this.sub = sub;
    }

    public List<RefundOrderProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<RefundOrderProductBean> products) {
        this.products = products;
    }

    public RefundAddressInfoBean getAddrinfo() {
        return addrinfo;
    }

    public void setAddrinfo(RefundAddressInfoBean addrinfo) {
        this.addrinfo = addrinfo;
    }

    /**
     * Holds two sets of keys in one class: submission keys (subid, subtotal, subcheck, subdate)
     * and return keys (backid, backtotal, backdate, statename). The batchno and statedes keys
     * appear in both key lists below.
     */
    public static class SubInfoBean{
        /**
         subid":80353,"总金额
         "subtotal":100,

         "batchno":"31610173515305",赛事编号
         "subcheck":2,"审核状态 1待审核;2通过;3不通过(此时显示statedes内容)

         "statedes":"通过","审核状态描述

         "subdate":"1516047091"申请时间
         */

        /**
         *
         "backid":80097,"退货单号id
         "batchno":"31610173515305",赛事编号
         "backtotal":100,"退货价格
         "backdate":"1516072720",申请时间
         "statename":"通过",状态名称
         "statedes":"再次完成填写我们会尽快审核。"状态描述
         */
        private int subid;
        private double subtotal;
        /**
         * Per the key comment, 1 is pending, 2 is passed and 3 is rejected, and only for 3 is
         * statedes meant to be shown; an unset value reads as 0, which is outside that range.
         */
        private int subcheck;
        /**
         * Kept as a String and never parsed here, so turning it into a time is left to the caller;
         * backdate below is stored the same way.
         */
        private String subdate;
        private String statedes;
        private int backid;
        private String batchno;
        private double backtotal;
        private String backdate;
        private String statename;

        /**
         * Not in either key list above; it is read and written like the other fields and defaults
         * to 0.0.
         */
        private double paytotal;

        public double getPaytotal() {
            return paytotal;
        }

        public void setPaytotal(double paytotal) {
            this.paytotal = paytotal;
        }

        public int getSubid() {
            return subid;
        }

        public void setSubid(int subid) {
            this.subid = subid;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(double subtotal) {
            this.subtotal = subtotal;
        }

        public int getSubcheck() {
            return subcheck;
        }

        public void setSubcheck(int subcheck) {
            this.subcheck = subcheck;
        }

        public String getSubdate() {
            return subdate;
        }

        public void setSubdate(String subdate) {
            this.subdate = subdate;
        }

        public int getBackid() {
            return backid;
        }

        public void setBackid(int backid) {
            this.backid = backid;
        }

        public String getBatchno() {
            return batchno;
        }

        public void setBatchno(String batchno) {
            this.batchno = batchno;
        }

        public double getBacktotal() {
            return backtotal;
        }

        public void setBacktotal(double backtotal) {
            this.backtotal = backtotal;
        }

        public String getBackdate() {
            return backdate;
        }

        public void setBackdate(String backdate) {
            this.backdate = backdate;
        }

        public String getStatename() {
            return statename;
        }

        public void setStatename(String statename) {
            this.statename = statename;
        }

        public String getStatedes() {
            return statedes;
        }

        public void setStatedes(String statedes) {
            this.statedes = statedes;
        }
    }

    /**
     * Describes one returned item. Besides the keys in the comment below, it carries id, a picture
     * list, count, comment, an open flag and two video fields, all reached only through their
     * accessors.
     */
    public static class RefundOrderProductBean{
        /**
         "mkcid":449,"wms商品信息id

         "orderid":"8201801150080",子订单id

         "productname":"【卡友俱乐部】AH猴登环纪念币",商品名称

         "backtype":"taitui",退货方式电子券（xd）或者现金（taitui）

         "checkprice":5000.00,"审核价格

         "checkdes":"已通过！",审核描述

         "backprice":5000"成本价格
         */
        private int mkcid;
        private String orderid;
        private String productname;
        private String pic;
        /**
         * Per the key comment, this holds xd or taitui, but the setter accepts any string and
         * nothing here checks it.
         */
        private String backtype;
        private double checkprice;
        private String checkdes;
        /**
         * A separate value from checkprice: a row can carry both a reviewed price and this one,
         * and neither is derived from the other.
         */
        private double backprice;

        public int getMkcid() {
            return mkcid;
        }

        public void setMkcid(int mkcid) {
            this.mkcid = mkcid;
        }

        /**
         * Returns the id field that is declared further down; Java allows a field to be used
         * before its declaration inside a method body.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * pics is a list kept apart from the single pic String; setting one leaves the other as it
         * was.
         */
        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public String getBacktype() {
            return backtype;
        }

        public void setBacktype(String backtype) {
            this.backtype = backtype;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        private int id;
        private List<String>pics;
        private int count;
        private String comment;

        public double getBackprice() {
            return backprice;
        }

        public void setBackprice(double backprice) {
            this.backprice = backprice;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public double getCheckprice() {
            return checkprice;
        }

        public void setCheckprice(double checkprice) {
            this.checkprice = checkprice;
        }

        public String getCheckdes() {
            return checkdes;
        }

        public void setCheckdes(String checkdes) {
            this.checkdes = checkdes;
        }


        /**
         * Not in the key list and defaults to false; bean tools see this as a property named open,
         * while mappers that read fields directly see isOpen.
         */
        private boolean isOpen;

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        /**
         * 视频相关
         */
        private String videosrc;//视频地址
        /**
         * Set only through setVideopic and stored apart from videosrc, so either one may be null
         * while the other is set.
         */
        private String videopic;

        public String getVideosrc() {
            return videosrc;
        }

        public void setVideosrc(String videosrc) {
            this.videosrc = videosrc;
        }

        public String getVideopic() {
            return videopic;
        }

        public void setVideopic(String videopic) {
            this.videopic = videopic;
        }
    }
    /**
     * All three values are plain Strings; nothing here validates or formats the phone number or
     * the address.
     */
    public static class RefundAddressInfoBean{
        /**
         * address 收货人详细地址
         * mobile 收货人电话
         * receiver 收货人姓名
         */
        private String address;
        private String mobile;
        private String receiver;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }
    }
}
