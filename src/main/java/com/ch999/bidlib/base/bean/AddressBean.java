/*
 * Makes a delivery address passable in an Intent or Bundle through Parcelable. The Parcel
 * constructor reads fields back in exactly the order writeToParcel writes them, and CREATOR builds
 * instances on the receiving side. Besides the address fields it carries isDefault and a UI
 * selected flag, and both survive the trip.
 */
package com.ch999.bidlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址
 */
public class AddressBean implements Parcelable {
    private int id;
    private String name;
    private String receiver;
    private String phone;
    private int cityId;
    private String cityName;
    /**
     * The ids are kept next to the display names; both are parcelled, and nothing here keeps them
     * consistent.
     */
    private int streetId;
    private String streetName;
    private String addressDetail;
    /**
     * Its getter is isIsDefault because the field name already starts with "is".
     */
    private boolean isDefault;
    private double latitude;
    private double longitude;
    /**
     * UI selection state; it is parcelled too, so a list passed to another screen keeps its
     * choice.
     */
    private boolean selected;

    /**
     * Empty constructor for building an address and filling it through the setters.
     */
    public AddressBean() {
    }

    /**
     * Reads must follow the write order in writeToParcel field by field; adding, removing or
     * moving a field on one side shifts every later value, so an extra writeString before cityId
     * would make readInt consume string data.
     */
    protected AddressBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        receiver = in.readString();
        phone = in.readString();
        cityId = in.readInt();
        cityName = in.readString();
        streetId = in.readInt();
        streetName = in.readString();
        addressDetail = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        isDefault = in.readByte() != 0;
        latitude = in.readDouble();
        longitude = in.readDouble();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be written here at the same position where the Parcel constructor
        // reads it.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(receiver);
        dest.writeString(phone);
        dest.writeInt(cityId);
        dest.writeString(cityName);
        dest.writeInt(streetId);
        dest.writeString(streetName);
        dest.writeString(addressDetail);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild AddressBean from a Parcel.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            // Used for arrays of addresses; the entries start as null.
            return new AddressBean[size];
        }
    };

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

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getStreetId() {
        return streetId;
    }

    public void setStreetId(int streetId) {
        this.streetId = streetId;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
