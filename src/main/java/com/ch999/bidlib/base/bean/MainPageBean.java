/*
 * Wraps a list of IconsBean entries, each an icon string and a text label; the list is null until
 * setIcons runs and the getter returns it without copying.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 首页金刚区
 */
public class MainPageBean {
    private List<IconsBean> icons;

    public List<IconsBean> getIcons() {
        return icons;
    }

    public void setIcons(List<IconsBean> icons) {
        this.icons = icons;
    }

    public static class IconsBean {
        private String icon;
        private String text;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
