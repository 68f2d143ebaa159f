/*
 * Holds a payment result made of a type name, an amount and a nested account record, and lets it
 * move between Android components either by Java serialization or as a Parcel. writeToParcel and
 * the Parcel constructor must handle fields in the same order. The nested PayOrderAccountInfoBean
 * follows the same pattern and is written inside its parent's parcel. The platform uses each
 * class's CREATOR to rebuild instances, so that field must stay public, static and named CREATOR.
 */
package com.ch999.bidlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 支付单返回支款结果结构体
 */
public class PayOrderResultBean implements Serializable, Parcelable {

    private String paytypename;
    private double payMoney;
    private PayOrderAccountInfoBean accountinfo;

    public String getPaytypename() {
        return paytypename;
    }

    public void setPaytypename(String paytypename) {
        this.paytypename = paytypename;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public PayOrderAccountInfoBean getAccountinfo() {
        return accountinfo;
    }

    public void setAccountinfo(PayOrderAccountInfoBean accountinfo) {
        this.accountinfo = accountinfo;
    }

    /**
     * The write order is paytypename, payMoney, accountinfo. The Parcel constructor reads in that
     * same order, so a new field must go in the same place in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paytypename);
        dest.writeDouble(this.payMoney);
        // writeParcelable records the class name before the data and writes a null marker when
        // accountinfo is null, so a missing account comes back as null.
        dest.writeParcelable(this.accountinfo, flags);
    }

    /**
     * Declaring the Parcel constructor removes the implicit one, so this constructor is what lets
     * code create the object and then fill it through setters.
     */
    public PayOrderResultBean() {
    }

    protected PayOrderResultBean(Parcel in) {
        this.paytypename = in.readString();
        this.payMoney = in.readDouble();
        // The nested class's loader lets the class name recorded by writeParcelable be resolved
        // when the parcel is read.
        this.accountinfo = in.readParcelable(PayOrderAccountInfoBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<PayOrderResultBean> CREATOR = new Creator<PayOrderResultBean>() {
        @Override
        public PayOrderResultBean createFromParcel(Parcel source) {
            return new PayOrderResultBean(source);
        }

        @Override
        public PayOrderResultBean[] newArray(int size) {
            return new PayOrderResultBean[size];
        }
    };

    public static class PayOrderAccountInfoBean implements Serializable, Parcelable {
        private double smoney;
        private String name;

        public double getSmoney() {
            return smoney;
        }

        public void setSmoney(double smoney) {
            this.smoney = smoney;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes smoney then name, matched by the constructor below; swapping the order would
            // read string data as a double.
            dest.writeDouble(this.smoney);
            dest.writeString(this.name);
        }

        public PayOrderAccountInfoBean() {
        }

        protected PayOrderAccountInfoBean(Parcel in) {
            this.smoney = in.readDouble();
            this.name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PayOrderAccountInfoBean> CREATOR = new Creator<PayOrderAccountInfoBean>() {
            @Override
            public PayOrderAccountInfoBean createFromParcel(Parcel source) {
                return new PayOrderAccountInfoBean(source);
            }

            @Override
            public PayOrderAccountInfoBean[] newArray(int size) {
                return new PayOrderAccountInfoBean[size];
            }
        };
    }
}
