/*
 * Holds a list of notices, each with an int id and with title, link and time strings; inside a
 * notice only time has a setter.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 公告列表
 */
public class NoticeBean {
    private List<NoticeMessageBean> list;

    public List<NoticeMessageBean> getList() {
        return list;
    }

    public void setList(List<NoticeMessageBean> list) {
        this.list = list;
    }

    /**
     * id, title and link have getters only, so outside this file they can be filled only by
     * writing the fields directly.
     */
    public static class NoticeMessageBean {
        private int id;
        private String title;
        private String link;
        private String time;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
