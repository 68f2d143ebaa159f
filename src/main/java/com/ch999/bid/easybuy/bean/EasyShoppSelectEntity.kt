/*
 * Holds a paged list of selected products and a recommendation count. Each record carries product
 * ids, a name, a picture, an online count and optional buttons. The record's on-sale text is built
 * from num rather than stored, and the button colour getters fall back to white when a colour is
 * not set.
 */
package com.ch999.bid.easybuy.bean

class EasyShoppSelectEntity {
    var recommendNum: Int = 0
    /**
     * Starts as an empty ProductsBean, so products is never null even before data is filled in.
     */
    var products: ProductsBean = ProductsBean()

    class ProductsBean {
        var total: Int = 0
        var size: Int = 0
        var current: Int = 0
        var isSearchCount: Boolean = false
        var pages: Int = 0
        // Null rather than empty when no records are present, so readers must null-check before
        // iterating.
        var records: List<RecordsBean>? = null
        var orders: List<*>? = null

        class RecordsBean {
            var buttonList: List<ButtonListBean>? = null
            var goodId: Int = 0
            /**
             * 在线商品数量
             */
            var num: Int = 0
            var pid: Int = 0
            var ppids: String = ""
            var pids: String = ""
            /**
             * 产品名称
             */
            var name: String = ""
            /**
             * 产品图片
             */
            var pic: String = ""
            // 读取时不返回该字段，而是按 num 拼出展示文字
            private var onSaleNumber: String = ""
            fun setOnSaleNumber(onSaleNumber: String){
                this.onSaleNumber = onSaleNumber
            }
            /**
             * Example: with num = 3 this returns "推荐商品列表：3 台", whatever was passed to
             * setOnSaleNumber.
             */
            fun getOnSaleNumber(): String = "推荐商品列表：${num} 台"

            class ButtonListBean {
                /**
                 * 按钮名称
                 */
                var text: String? = null
                /**
                 * 按钮背景色
                 */
                var backgroundColor: String? = null
                    get() {
                        // A null colour and an empty colour both give "#FFFFFF", so this getter
                        // never returns null despite the nullable type.
                        if(field.isNullOrEmpty()){
                            return "#FFFFFF"
                        }
                        return field
                    }
                /**
                 * 按钮字体颜色
                 */
                var fontColor: String? = null
                    get() {
                        // Same white fallback as backgroundColor, so white text on a default white
                        // background is possible when both are unset.
                        if(field.isNullOrEmpty()){
                            return "#FFFFFF"
                        }
                        return field
                    }
                /**
                 * 按钮边框颜色
                 */
                var borderColor: String? = null
                    get() {
                        // Same null-or-empty fallback to "#FFFFFF" as the other colours.
                        if(field.isNullOrEmpty()){
                            return "#FFFFFF"
                        }
                        return field
                    }
            }
        }
    }
}
