/*
 * Holds one year and month as ints plus a display string monthStr; year and month read 0 until
 * set.
 */
package com.ch999.bidlib.base.bean;

/**
 * 资金记录的月份选择项
 */
public class CalenderBean {
    private int year;
    private int month;
    /**
     * setMonth does not update monthStr, and setMonthStr does not update month.
     */
    private String monthStr;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }
}
