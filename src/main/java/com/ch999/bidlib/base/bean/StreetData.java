/*
 * A street under a city, given as an int id plus a display name; an unset id reads as 0.
 */
package com.ch999.bidlib.base.bean;

/**
 * 城市下的街道
 */
public class StreetData {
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
