/*
 * Models a product category with a name, a checked flag and a brand list, and can be passed as a
 * Parcelable or Serializable. Only the id, name and flag go through the parcel, so a parcelled
 * copy comes back with a null list, which getProducts then replaces with an empty one.
 */
package com.ch999.bidbase.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewBrandBean implements Parcelable, Serializable {
    private int categoryId;
    private String categoryName;
    private boolean isCheck;
    private List<BrandListBean> brandList;
    public int getId() {
        return categoryId;
    }

    public void setId(int categoryId) {
        this.categoryId = categoryId;
    }


    public String getName() {
        return categoryName;
    }

    public void setName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * When no list is set, this creates an empty one and stores it, so it never returns null. The
     * list returned is the bean's own, so changes to it change the bean.
     */
    public List<BrandListBean> getProducts() {
        if (brandList == null) {
            brandList = new ArrayList<>();
        }
        return brandList;
    }

    public void setProducts(List<BrandListBean> products) {
        this.brandList = products;
    }


    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes must match the Parcel constructor's reads, int then String then
        // byte, or the fields come back shifted.
        dest.writeInt(this.categoryId);
        dest.writeString(this.categoryName);
        // Stores true as byte 1 and false as 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    public NewBrandBean() {
    }

    /**
     * Keeps the given list object itself rather than a copy.
     */
    public NewBrandBean(int id, String name, boolean isCheck, List<BrandListBean> products) {
        this.categoryId = id;
        this.categoryName = name;
        this.isCheck = isCheck;
        this.brandList = products;
    }

    /**
     * brandList stays null here because writeToParcel writes nothing for it.
     */
    protected NewBrandBean(Parcel in) {
        this.categoryId = in.readInt();
        this.categoryName = in.readString();
        this.isCheck = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NewBrandBean> CREATOR = new Parcelable.Creator<NewBrandBean>() {
        @Override
        public NewBrandBean createFromParcel(Parcel source) {
            return new NewBrandBean(source);
        }

        @Override
        public NewBrandBean[] newArray(int size) {
            return new NewBrandBean[size];
        }
    };

    /**
     * Builds a new bean through the constructor without super.clone, so Cloneable is not needed. A
     * null list is first set to empty on this source object. For example, a bean with two brands
     * yields a new bean holding a fresh list of those two brands' clones.
     */
    @Override
    public NewBrandBean clone() {
        if(this.brandList == null){
            this.brandList = new ArrayList<>();
        }
        List<BrandListBean> clone = new ArrayList<>();
        for(BrandListBean brandListBean:brandList){
            clone.add(brandListBean.clone());
        }
        return new NewBrandBean(categoryId, categoryName, isCheck,clone);
    }

}
