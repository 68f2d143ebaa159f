/*
 * Adapter for the product type filter list that can put a "select all" row ahead of the brand
 * records. While canSelectAll is true, position 0 is that row and every other position maps to
 * brandTypeList at position minus one. Tapping a record toggles its isCheck and recomputes
 * isSelectAll. Tapping the first row flips isSelectAll and copies the new value to every record.
 * Each change redraws the whole list.
 */
package com.ch999.bidbase.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.bidbase.R
import com.ch999.bidbase.data.BrandProductBean
import android.view.View

class ProductTypeAdapter(private var context: Context) :
    RecyclerView.Adapter<ProductTypeAdapter.ViewHolder>() {

    private var brandTypeList: List<BrandProductBean.RecordsBean>? = null

    /**
     * Never reassigned, so the select-all row is always shown and the index offset is always 1.
     */
    private var canSelectAll = true

    /**
     * Controls whether the select-all row is highlighted; checkAllSelect and selectAll keep it in
     * step with the records.
     */
    private var isSelectAll = true


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.layoutManager =
            LinearLayoutManager(context)
    }

    override fun getItemCount(): Int {
        // One row for select-all plus one per record. For example, 3 records give 4 rows and a
        // null list gives 1.
        return (if (canSelectAll) 1 else 0) + (brandTypeList?.size ?: 0)
    }

    fun setBatchTypeList(brandTypeList: List<BrandProductBean.RecordsBean>?) {
        // A new list clears the select-all highlight, even if every new record is already checked.
        isSelectAll = false
        this.brandTypeList = brandTypeList
        notifyDataSetChanged()
    }

    fun setAllSelect() {
        isSelectAll = true
        // Redraws only row 0; the records keep their isCheck values.
        notifyItemChanged(0)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0 && canSelectAll) {
            holder.filterContent.text = "全选"
            holder.layout.gravity = Gravity.CENTER
            if (isSelectAll) {
                holder.layout.setBackgroundResource(R.drawable.bid_dialog_button_confirm)
            } else {
                holder.layout.setBackgroundResource(R.drawable.bid_dialog_button_cancel)
            }
            holder.itemView.setOnClickListener{
                selectAll()
            }
        } else {
            holder.layout.gravity = Gravity.CENTER_VERTICAL
            val batchTypeBean =
                brandTypeList!![position - (if (canSelectAll) 1 else 0)]
            holder.filterContent.text = batchTypeBean.pname
            if (batchTypeBean.isCheck) {
                holder.layout.setBackgroundResource(R.drawable.bid_dialog_button_confirm)
            } else {
                holder.layout.setBackgroundResource(R.drawable.bid_dialog_button_cancel)
            }
            holder.itemView.setOnClickListener{
                batchTypeBean.isCheck = !batchTypeBean.isCheck
                checkAllSelect()
                // Full refresh, so the select-all row also shows the recomputed state.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Sets isSelectAll to true only when every record is checked, returning at the first unchecked
     * one. An empty or null list counts as all selected.
     */
    private fun checkAllSelect(){
        isSelectAll = true
        brandTypeList?.forEach {
            if (!it.isCheck){
                isSelectAll = false
                return
            }
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.bid_item_pro_filter, parent, false)
        return ViewHolder(itemView)
    }

    private fun selectAll(){
        // Toggles rather than sets, so tapping select-all while every record is checked unchecks
        // them all.
        isSelectAll = !isSelectAll
        brandTypeList?.forEach {
            it.isCheck = isSelectAll
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var layout: LinearLayout = itemView.findViewById(R.id.bid_filter_product)
        var filterContent: TextView = itemView.findViewById(R.id.bid_filter_product_content)
    }

}
