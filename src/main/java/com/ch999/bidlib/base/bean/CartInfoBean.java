/*
 * Represents a cart as an id, a count and a list of ProductBean entries, each with id, name, desc,
 * image path, price string, a flag int and a checked flag. The outer num is stored on its own and
 * is never derived from the product list.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 购物车
 */
public class CartInfoBean {
    private int cartId;
    /**
     * setNum does not look at product, so num and product.size() can differ; for example num 3
     * with a two-entry list is accepted as is.
     */
    private int num;
    /**
     * The getter returns the same list object that was set, so changes made through it reach this
     * bean; null until setProduct runs.
     */
    private List<ProductBean> product;

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public void setProduct(List<ProductBean> product) {
        this.product = product;
    }

    public static class ProductBean {
        private int productId;
        private String name;
        private String desc;
        private String imagePath;
        private String price;
        private int flag;
        /**
         * checked starts false for every new ProductBean and changes only through setChecked.
         */
        private boolean checked;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
