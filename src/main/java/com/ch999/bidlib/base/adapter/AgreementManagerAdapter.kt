/*
 * Shows a vertical list of ProtocolBean rows, each with title, sign time, a signed or unsigned
 * label and an image loaded by AsynImageUtil. The adapter installs its own layout manager and
 * animator when attached. setProtocalList replaces the whole list, and an optional
 * RecyclerViewCallBack receives the tapped bean.
 */
package com.ch999.bidlib.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ch999.bidbase.utils.RecyclerViewCallBack
import com.ch999.bidlib.R
import com.ch999.bidlib.base.bean.ProtocolBean
import com.gardevex.mylib.utils.AsynImageUtil

class AgreementManagerAdapter(private var context: Context) : RecyclerView.Adapter<AgreementManagerAdapter.ViewHolder>() {

    private var protocolList: List<ProtocolBean>? = null
    private var callBack: RecyclerViewCallBack<ProtocolBean>? = null

    /**
     * Runs when the adapter is set on a RecyclerView, overwriting any layout manager or animator
     * configured there earlier.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.itemAnimator = DefaultItemAnimator()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.bid_item_agreement_manager, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reached only when getItemCount is above zero, which requires setProtocalList to have run
        // first, so the list is not null here.
        val bean = protocolList!![position]
        holder.tvProtocolName.text = bean.title
        holder.tvSignDate.text = bean.signtime
        holder.tvSignState.text = if(bean.isIssign) "已签署" else "未签署"
        AsynImageUtil.display(bean.signimg, holder.ivSignImage)
        // callBack is read at tap time, so a callback set after binding still fires; with none
        // set, taps do nothing.
        holder.itemView.setOnClickListener { if(callBack != null) callBack!!.callBack(bean) }

    }

    fun setCallBack(callBack: RecyclerViewCallBack<ProtocolBean>) {
        this.callBack = callBack
    }

    fun setProtocalList(protocolList: List<ProtocolBean>) {
        this.protocolList = protocolList
        // Full refresh with no diffing: every visible row rebinds even if one bean changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Zero rows until a list is supplied.
        return protocolList?.size ?: 0
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var tvProtocolName = itemView.findViewById<TextView>(R.id.tv_protocol_name)
        var tvSignState = itemView.findViewById<TextView>(R.id.tv_sign_state)
        var tvSignDate = itemView.findViewById<TextView>(R.id.tv_sign_date)
        var ivSignImage = itemView.findViewById<ImageView>(R.id.iv_sign_image)

    }
}
