/*
 * Data for the personal center screen. userMenu holds the header profile: names, avatar,
 * verification state, member type and two property strings. items is a list of menu sections. Each
 * section has a title, a more-text and more-link pair, and its own list of MenuListBean entries
 * with a title, icon path, badge count and link. The top-level fields record whether a second
 * password is set and which verify channel applies, and hold two nullable Booleans. Nothing here
 * derives or checks values.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 个人中心：用户信息和菜单
 */
public class UserCenterBean {
    private UserMenuBean userMenu;
    private List<ItemsBean> items;
    /**
     * Primitive boolean, so an unset value reads as false.
     */
    private boolean secondPasswordSetFlag;
    private String verifyChannel;
    /**
     * This is a boxed Boolean, unlike secondPasswordSetFlag, so it can be null. Check the result
     * of getFaceVerify for null before using it as a boolean, because auto-unboxing null throws
     * NullPointerException.
     */
    private Boolean faceVerify;
    /**
     * Also boxed, with the same three states: true, false, or null when never set.
     */
    private Boolean allinpayShowJiuji;

    public UserMenuBean getUserMenu() {
        return userMenu;
    }

    public void setUserMenu(UserMenuBean userMenu) {
        this.userMenu = userMenu;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public boolean isSecondPasswordSetFlag() {
        return secondPasswordSetFlag;
    }

    public void setSecondPasswordSetFlag(boolean secondPasswordSetFlag) {
        this.secondPasswordSetFlag = secondPasswordSetFlag;
    }

    public String getVerifyChannel() {
        return verifyChannel;
    }

    public void setVerifyChannel(String verifyChannel) {
        this.verifyChannel = verifyChannel;
    }

    public Boolean getFaceVerify() {
        return faceVerify;
    }

    public void setFaceVerify(Boolean faceVerify) {
        this.faceVerify = faceVerify;
    }

    public Boolean getAllinpayShowJiuji() {
        return allinpayShowJiuji;
    }

    public void setAllinpayShowJiuji(Boolean allinpayShowJiuji) {
        this.allinpayShowJiuji = allinpayShowJiuji;
    }

    /**
     * Profile shown at the top. realName and userName are separate strings, and realNameVerified
     * is kept independently of both.
     */
    public static class UserMenuBean {
        private String userName;
        private String realName;
        private boolean realNameVerified;
        private String avatar;
        /**
         * int, so a missing member type reads as 0.
         */
        private int memberType;
        private String property;
        private String allinpayProperty;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public boolean isRealNameVerified() {
            return realNameVerified;
        }

        public void setRealNameVerified(boolean realNameVerified) {
            this.realNameVerified = realNameVerified;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getMemberType() {
            return memberType;
        }

        public void setMemberType(int memberType) {
            this.memberType = memberType;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getAllinpayProperty() {
            return allinpayProperty;
        }

        public void setAllinpayProperty(String allinpayProperty) {
            this.allinpayProperty = allinpayProperty;
        }
    }

    /**
     * One section of the menu; moreText and moreLink are independent strings, and either may be
     * null.
     */
    public static class ItemsBean {
        private String title;
        private String moreText;
        private String moreLink;
        /**
         * Entries of this section, kept by reference; null when the section was never given a
         * list.
         */
        private List<MenuListBean> menuList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMoreText() {
            return moreText;
        }

        public void setMoreText(String moreText) {
            this.moreText = moreText;
        }

        public String getMoreLink() {
            return moreLink;
        }

        public void setMoreLink(String moreLink) {
            this.moreLink = moreLink;
        }

        public List<MenuListBean> getMenuList() {
            return menuList;
        }

        public void setMenuList(List<MenuListBean> menuList) {
            this.menuList = menuList;
        }
    }

    /**
     * One menu entry; count is a plain int badge value that defaults to 0 and has no bound here.
     */
    public static class MenuListBean {
        private String title;
        private String imagePath;
        private int count;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
