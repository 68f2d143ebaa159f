/*
 * Generic page holder: total is a separate int, not derived from records, so total 50 with a
 * ten-entry records list is a normal state.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * Java 分页数据（records 为当前页）
 */
public class JavaPagingData<T> {
    private int total;
    private List<T> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }
}
