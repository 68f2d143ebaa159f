/*
 * Models a brand with its selection flag and the devices under it, plus a copy method so selection
 * can be changed without touching the source object. DevicesBean is Serializable too, so a whole
 * brand and its device list serialize together.
 */
package com.ch999.bidbase.data;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌及其下的机型；clone 供筛选时复制选中状态
 */
public class BrandListBean implements Serializable, Cloneable {
    private int brandId;
    private String name;
    private boolean check;
    private List<DevicesBean> devices;

    /**
     * This is a shallow copy through Object.clone. brandId, name and check are copied, but the
     * copy shares the same devices list. Changing check on the copy leaves the original alone,
     * while edits to the list show in both.
     */
    @Override
    public BrandListBean clone() {
        try {
            return (BrandListBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<DevicesBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DevicesBean> devices) {
        this.devices = devices;
    }

    public static class DevicesBean implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
