/*
 * Describes one page of after-sales records: currentPage and totalPage give the paging,
 * refundAddressInfo is a single string for the whole page, and refunds holds one RefundsBean per
 * record. Each record carries product, amount, reason, review and shipping fields, its media as a
 * string list of images and a list of VideosBean pairs, and an optional AgreeRefundContentBean
 * with texts for two buttons. Two booleans, open and selected, sit beside these fields and start
 * false. Every getter returns the stored value or reference unchanged, and no field is computed
 * from another.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 售后单列表
 */
public class MyRefundOrderBeanNew {
    /**
     * Both counters default to 0 on a new object, and nothing here ties currentPage to totalPage.
     */
    private int currentPage;
    private int totalPage;
    /**
     * There is one address string for the whole page rather than one per record, so every
     * RefundsBean on the page shares it.
     */
    private String refundAddressInfo;
    private List<RefundsBean> refunds;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getRefundAddressInfo() {
        return refundAddressInfo;
    }

    public void setRefundAddressInfo(String refundAddressInfo) {
        this.refundAddressInfo = refundAddressInfo;
    }

    public List<RefundsBean> getRefunds() {
        return refunds;
    }

    public void setRefunds(List<RefundsBean> refunds) {
        this.refunds = refunds;
    }

    public static class RefundsBean {
        /**
         * id is an int that defaults to 0, while orderNo, productId and productNo are strings, so
         * identifiers here mix numeric and text forms.
         */
        private int id;
        private String orderNo;
        private String productId;
        private String productNo;
        private String product;
        private String level;
        /**
         * payAmount, amount and agreeAmount are three separate strings; this agreeAmount is
         * independent of the agreeAmount inside agreeRefundContent, and setting one never changes
         * the other.
         */
        private String payAmount;
        private String amount;
        private String agreeAmount;
        /**
         * type and status are ints whose meaning is not defined in this class; typeName is the
         * only text paired with them, and nothing keeps type and typeName in step.
         */
        private int type;
        private String typeName;
        private int status;
        /**
         * count is an int that defaults to 0; nothing here ties it to the number of images or
         * videos.
         */
        private int count;
        private String reason;
        /**
         * reasonTag and examineTagId are strings kept beside the free-text reason and examineMemo,
         * and none of them is validated here.
         */
        private String reasonTag;
        private String examineTagId;
        private String examineMemo;
        /**
         * fahuoType is an int that defaults to 0 and is stored apart from expressNo, which stays
         * null when never set.
         */
        private int fahuoType;
        private String expressNo;
        private String deadline;
        private String deadlineTips;
        /**
         * buttonText and buttonLink are set separately, so an object can hold one without the
         * other.
         */
        private String buttonText;
        private String buttonLink;
        private List<String> images;
        private List<VideosBean> videos;
        /**
         * This is null until set, so callers must check it before reading its texts.
         */
        private AgreeRefundContentBean agreeRefundContent;
        /**
         * open and selected start false and change only through their setters; they are not taken
         * from any other field of the record.
         */
        private boolean open;
        private boolean selected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductNo() {
            return productNo;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAgreeAmount() {
            return agreeAmount;
        }

        public void setAgreeAmount(String agreeAmount) {
            this.agreeAmount = agreeAmount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getReasonTag() {
            return reasonTag;
        }

        public void setReasonTag(String reasonTag) {
            this.reasonTag = reasonTag;
        }

        public String getExamineTagId() {
            return examineTagId;
        }

        public void setExamineTagId(String examineTagId) {
            this.examineTagId = examineTagId;
        }

        public String getExamineMemo() {
            return examineMemo;
        }

        public void setExamineMemo(String examineMemo) {
            this.examineMemo = examineMemo;
        }

        public int getFahuoType() {
            return fahuoType;
        }

        public void setFahuoType(int fahuoType) {
            this.fahuoType = fahuoType;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public String getDeadlineTips() {
            return deadlineTips;
        }

        public void setDeadlineTips(String deadlineTips) {
            this.deadlineTips = deadlineTips;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public String getButtonLink() {
            return buttonLink;
        }

        public void setButtonLink(String buttonLink) {
            this.buttonLink = buttonLink;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public List<VideosBean> getVideos() {
            return videos;
        }

        public void setVideos(List<VideosBean> videos) {
            this.videos = videos;
        }

        public AgreeRefundContentBean getAgreeRefundContent() {
            return agreeRefundContent;
        }

        public void setAgreeRefundContent(AgreeRefundContentBean agreeRefundContent) {
            this.agreeRefundContent = agreeRefundContent;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Each entry pairs img with video as two strings that are set independently, so either one
         * may be null.
         */
        public static class VideosBean {
            private String img;
            private String video;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }
        }

        /**
         * Groups amounts, up to three content texts, a note and two button labels as plain
         * strings; nothing here orders or formats them.
         */
        public static class AgreeRefundContentBean {
            private String agreeAmount;
            private String amount;
            private String oneContent;
            private String twoContent;
            /**
             * threeContent, like oneContent and twoContent, may be null on its own, and nothing
             * requires all three to be filled.
             */
            private String threeContent;
            private String note;
            /**
             * There are only two button labels and no link field in this class, unlike buttonText
             * and buttonLink on RefundsBean.
             */
            private String oneButtonText;
            private String twoButtonText;

            public String getAgreeAmount() {
                return agreeAmount;
            }

            public void setAgreeAmount(String agreeAmount) {
                this.agreeAmount = agreeAmount;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getOneContent() {
                return oneContent;
            }

            public void setOneContent(String oneContent) {
                this.oneContent = oneContent;
            }

            public String getTwoContent() {
                return twoContent;
            }

            public void setTwoContent(String twoContent) {
                this.twoContent = twoContent;
            }

            public String getThreeContent() {
                return threeContent;
            }

            public void setThreeContent(String threeContent) {
                this.threeContent = threeContent;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getOneButtonText() {
                return oneButtonText;
            }

            public void setOneButtonText(String oneButtonText) {
                this.oneButtonText = oneButtonText;
            }

            public String getTwoButtonText() {
                return twoButtonText;
            }

            public void setTwoButtonText(String twoButtonText) {
                this.twoButtonText = twoButtonText;
            }
        }
    }
}
