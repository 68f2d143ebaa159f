/*
 * Shows each tag item's name in a checkable text view and records which list positions are
 * selected. The set of selected positions drives checked state: each bind reads it, and each click
 * flips both the view and the set, so recycled rows show the right state.
 */
package com.torvinor.bauhinia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvinor.bauhinia.entity.IMEvaluateTagBean
import com.torvinor.bauhinia.view.IMCheckableTextView
import com.torvinor.imkit.R

class IMEvaluateAdapter(private val context: Context, private val mDownData: List<IMEvaluateTagBean.ItemsBean>) :
    RecyclerView.Adapter<IMEvaluateAdapter.BaseViewHolder>() {

    /**
     * Positions of checked items, which callers read as the selection; entries stay when their
     * rows scroll off screen.
     */
    var selectententer: MutableSet<Int> = HashSet()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // No parent is passed, so the item layout's root layout params are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.im_item_evaluate_layout, null)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.mCheckableTextView.text = mDownData[position].name
        holder.mCheckableTextView.tag = selectententer.contains(position)
        val tag = holder.mCheckableTextView.tag
        if (tag != null) {
            val booleanValue = tag as Boolean
            holder.mCheckableTextView.isChecked = booleanValue
        }
        // The listener captures this bind's position; clicking position 3 while unchecked checks
        // it and adds 3, and a second click unchecks it and removes 3.
        holder.mCheckableTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Stores the state this click sets; a later bind takes the state from
                // selectententer for whichever item reuses this holder.
                holder.mCheckableTextView.tag = !holder.mCheckableTextView.isChecked

                holder.mCheckableTextView.let {
                    if(it.isChecked) {
                        it.isChecked = false
                        selectententer.remove(position)
                    } else {
                        it.isChecked = true
                        selectententer.add(position)
                    }
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return mDownData.size
    }

    inner class BaseViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val mCheckableTextView: IMCheckableTextView = itemView.findViewById(R.id.checkboxtext)
    }
}
