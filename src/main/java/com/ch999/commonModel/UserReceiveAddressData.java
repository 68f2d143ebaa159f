/*
 * Wraps a list of addresses in a data field and holds each address in a nested DataBean. Both
 * classes are Serializable, so the whole list or a single address can be passed in an Intent or a
 * Bundle. Every field is a plain value with a getter and setter and no validation or defaulting,
 * so a missing list stays null, missing strings stay null and missing numbers stay 0.
 */
package com.ch999.commonModel;

import java.io.Serializable;
import java.util.List;

/** The user's delivery addresses. */
public class UserReceiveAddressData implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public void setData(List<DataBean> data) { this.data = data; }

    /** One address; isdefault is 1 for the default one. */
    public static class DataBean implements Serializable {
        private int id;
        private String reciver;
        private String mobile;
        private int cityid;
        private String cityname;
        private String street;
        private String address;
        private int isdefault;

        public int getId() { return id; }

        public void setId(int id) { this.id = id; }

        public String getReciver() { return reciver; }

        public void setReciver(String reciver) { this.reciver = reciver; }

        public String getMobile() { return mobile; }

        public void setMobile(String mobile) { this.mobile = mobile; }

        public int getCityid() { return cityid; }

        public void setCityid(int cityid) { this.cityid = cityid; }

        public String getCityname() { return cityname; }

        public void setCityname(String cityname) { this.cityname = cityname; }

        public String getStreet() { return street; }

        public void setStreet(String street) { this.street = street; }

        public String getAddress() { return address; }

        public void setAddress(String address) { this.address = address; }

        public int getIsdefault() { return isdefault; }

        public void setIsdefault(int isdefault) { this.isdefault = isdefault; }
    }
}
