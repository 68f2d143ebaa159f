/*
 * Holds one category name and a check flag; check starts false and changes only through setCheck.
 */
package com.ch999.bidlib.base.bean;

/**
 * 拍场分类
 */
public class BatchCategoryBean {
    private String name;
    private boolean check;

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
}
