/*
 * Describes one floor: an int floortype, title, text, link, an optional MorebtnBean with name and
 * link, and a list of ItemsBean entries with title, content, image and link. The bean holds these
 * as given; it does not branch on floortype or fill in defaults.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 首页楼层（floortype 决定楼层样式）
 */
public class HomeFloorBean {
    /**
     * floortype starts at 0 and accepts any int; no range is checked here.
     */
    private int floortype;
    private String title;
    private String text;
    private String link;
    /**
     * morebtn is null until setMorebtn runs, so null here means no more-button object was
     * supplied.
     */
    private MorebtnBean morebtn;
    /**
     * The getter returns the stored list, not a copy, and it is null until setItems runs.
     */
    private List<ItemsBean> items;

    public int getFloortype() {
        return floortype;
    }

    public void setFloortype(int floortype) {
        this.floortype = floortype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public MorebtnBean getMorebtn() {
        return morebtn;
    }

    public void setMorebtn(MorebtnBean morebtn) {
        this.morebtn = morebtn;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class MorebtnBean {
        private String name;
        private String link;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * Each item carries its own link apart from the floor's link; the two are never combined here.
     */
    public static class ItemsBean {
        private String title;
        private String content;
        private String image;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
