/*
 * Carries the payment options offered to the user together with that user's account data.
 * paytypelist holds one PayTypeBean per option, pairing an int code with a display name.
 * accountinfo holds a name, a balance and a mobile number. All members are plain fields with
 * getters and setters and no checks, so any of them may be null or zero.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 支付信息：支付方式和账户信息
 */
public class PaymentInfoBean {
    private List<PayTypeBean> paytypelist;
    private AccountinfoBean accountinfo;

    public List<PayTypeBean> getPaytypelist() {
        return paytypelist;
    }

    public void setPaytypelist(List<PayTypeBean> paytypelist) {
        this.paytypelist = paytypelist;
    }

    public AccountinfoBean getAccountinfo() {
        return accountinfo;
    }

    public void setAccountinfo(AccountinfoBean accountinfo) {
        this.accountinfo = accountinfo;
    }

    public static class PayTypeBean {
        /**
         * Integer code of one payment option; its meaning is decided by whoever reads it, not
         * here.
         */
        private int paytype;
        private String payname;

        public int getPaytype() {
            return paytype;
        }

        public void setPaytype(int paytype) {
            this.paytype = paytype;
        }

        public String getPayname() {
            return payname;
        }

        public void setPayname(String payname) {
            this.payname = payname;
        }
    }

    public static class AccountinfoBean {
        private String name;
        /**
         * Defaults to 0.0 when never set, which cannot be told apart from a real zero balance.
         */
        private double smoney;
        private String mobile;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getSmoney() {
            return smoney;
        }

        public void setSmoney(double smoney) {
            this.smoney = smoney;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
