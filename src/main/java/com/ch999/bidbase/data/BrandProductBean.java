/*
 * Holds one page of products in a category, where each RecordsBean carries id, pname and its own
 * check flag. Unlike BrandListBean, neither class is Serializable.
 */
package com.ch999.bidbase.data;

import java.util.List;

/**
 * 品类下的机型（分页）
 */
public class BrandProductBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private int id;
        private String pname;
        /**
         * Selection lives on the record itself, so the loaded page doubles as the selection state.
         * The flag is false until set.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
