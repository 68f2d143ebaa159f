/*
 * Builds a brand filter fragment from a bundle of brand list, cid, bid and ids, and chooses which
 * product's devices to show. When echoing a saved choice, it looks for the product whose brandId
 * equals the stored bid, records that product's brandId and passes its devices, converted to
 * RecordsBean items, to initTypeRecycler.
 */
package com.ch999.bidbase.fragment

import android.os.Bundle
import com.ch999.bidbase.data.BrandListBean
import com.ch999.bidbase.data.BrandProductBean
import com.ch999.bidbase.data.NewBrandBean

class QueryBidFilterFragmentBid : BidFilterFragmentBid() {

    companion object {
        /**
         * 传入bid 优先显示该bid数据
         */
        fun newInstance(
            brandBeanList: List<NewBrandBean>?,
            cid: Int = 0,
            bid: Int = 0,
            ids: String = "",
        ): BidFilterFragmentBid {
            val bundle = Bundle()
            bundle.putParcelableArrayList("brandBean", brandBeanList as java.util.ArrayList<NewBrandBean>?)
            bundle.putInt("cid", cid)
            bundle.putInt("bid", bid)
            bundle.putString("ids", ids)
            bundle.putString("batchId", "")
            val fragment = QueryBidFilterFragmentBid()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initTypeRequest(brandListBean: NewBrandBean?, index: Int, isEcho: Boolean) {
        var position = index
        //把后居的数据带回选中的状态
        if (bid != 0 && isEcho) {
            for (i in 0 until brandListBean!!.products.size) {
                if (bid == brandListBean!!.products[i].brandId) {
                    position = i
                    break
                }
            }
        }
        //初始化请求机型
        val selectedList: MutableList<BrandProductBean.RecordsBean> = mutableListOf()
        // Guards the index: with 3 products, position 3 skips this block and initTypeRecycler gets
        // an empty list.
        if (brandListBean?.products?.size ?: 0 > position) {
            brandListBean?.products?.get(position)?.let {
                // Stores the chosen product's brandId so a later echo selects the same product.
                this.bid = it.brandId
            }

            brandListBean?.products?.get(position)?.devices?.forEach {
                val recordsBean = BrandProductBean.RecordsBean()
                recordsBean.id = it.id
                recordsBean.pname = it.name
                selectedList.add(recordsBean)
            }
        }
        // Runs even when nothing was selected, so the recycler is set up with an empty list.
        initTypeRecycler(selectedList, isEcho)
    }


}
