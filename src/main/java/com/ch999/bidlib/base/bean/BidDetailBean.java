/*
 * Models an item detail as a two-level tree: the outer bean wraps one ProductinfoBean, which holds
 * a list of attachments (name and pic) and a list of attributes (name, value, tagcolor). Nothing
 * is created eagerly, so a fresh instance has a null productinfo and a fresh ProductinfoBean has
 * null lists.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 拍品详情
 */
public class BidDetailBean {
    /**
     * Null until setProductinfo runs, so reaching attachmets or attrs through it needs a null
     * check first.
     */
    private ProductinfoBean productinfo;

    public ProductinfoBean getProductinfo() {
        return productinfo;
    }

    public void setProductinfo(ProductinfoBean productinfo) {
        this.productinfo = productinfo;
    }

    public static class ProductinfoBean {
        /**
         * The getters below hand back the stored list itself, not a copy, so adding to or clearing
         * the returned list changes this bean.
         */
        private List<AttachmetsBean> attachmets;
        private List<AttrsBean> attrs;

        public List<AttachmetsBean> getAttachmets() {
            return attachmets;
        }

        public void setAttachmets(List<AttachmetsBean> attachmets) {
            this.attachmets = attachmets;
        }

        public List<AttrsBean> getAttrs() {
            return attrs;
        }

        public void setAttrs(List<AttrsBean> attrs) {
            this.attrs = attrs;
        }

        public static class AttachmetsBean {
            private String name;
            private String pic;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }

        public static class AttrsBean {
            private String name;
            private String value;
            /**
             * tagcolor is kept as a raw string; the bean neither parses nor checks it.
             */
            private String tagcolor;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getTagcolor() {
                return tagcolor;
            }

            public void setTagcolor(String tagcolor) {
                this.tagcolor = tagcolor;
            }
        }
    }
}
