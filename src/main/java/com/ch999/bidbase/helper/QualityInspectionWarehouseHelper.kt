/*
 * Drives a drop-down popup for picking quality-inspection warehouses, tied to an activity's
 * lifecycle. showPopupWindow builds a single popup on first use and shows it under the anchor.
 * While the cached list is empty it fetches warehouse names over HTTP in the lifecycle coroutine
 * scope, caches them and hands them to the popup. Picks made in the popup are passed, with nulls
 * removed, to both the SelectListener and the callBack lambda. Dismissals go to the
 * DismissListener.
 */
package com.ch999.bidbase.helper

import android.widget.TextView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.coroutineScope
import com.ch999.bidbase.R
import com.ch999.bidbase.data.MultipleChoiceEntity
import com.ch999.bidbase.data.UniversalDialogData
import com.ch999.bidbase.request.BidBaseControl
import com.ch999.bidbase.request.serviceName
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidbase.view.QualityInspectionWarehousePopupWindow
import com.ch999.lib.jiujihttp.JiujiHttp
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QualityInspectionWarehouseHelper(private val activity: AppCompatActivity) :
    LifecycleObserver {
    // 协程作用域，绑定到当前的生命周期
    private val lifecycleScope by lazy {
        activity.lifecycle.coroutineScope
    }
    /**
     * Cached warehouse entries. Empty means not loaded yet, and a failed request leaves it empty,
     * so the next showPopupWindow call tries the request again.
     */
    private val originalList = mutableListOf<MultipleChoiceEntity>()
    private var popupWindow: QualityInspectionWarehousePopupWindow? = null
    private var selectListener: SelectListener? = null
    private var dismissListener: DismissListener? = null
    var multiple = true
    var callBack: ((String, List<Any>, String) -> Unit)? = null
    init {
        activity.lifecycle.addObserver(this)
    }

    fun showPopupWindow(view: View, type: String = "auctioning") {
      // The popup is shown before any data arrives. getData fills it later through setData, once
      // the request completes.
      createWindow().showAsDropDown(view)
        if (originalList.isEmpty()){
            getData(type)
        }
    }
    private fun createWindow(): QualityInspectionWarehousePopupWindow {
         // Reuses one popup instance. The multiple flag is copied in only at creation; later
         // changes reach the popup through setMultipleChoice.
         popupWindow =  popupWindow ?: QualityInspectionWarehousePopupWindow(activity).also {
             it.setMultipleChoice(multiple)
             // Nulls are stripped before forwarding, so a selection of [a, null, b] reaches both
             // listeners as [a, b].
             it.setSelectCallBack(selectCallBack =  { display: String, list: List<Any?>, type: String -> val data = list.filterNotNull()
                 selectListener?.callBack(display, data, type)
                 callBack?.let { it(display, data, type) }
             })
             it.setOnDismissListener{
                 dismissListener?.dismiss()
             }
        }
        return popupWindow!!
    }
    fun dismissPopupWindow() {
        popupWindow?.dismiss()
    }
    fun setMultipleChoice(
        multiple: Boolean
    ) {
        this.multiple = multiple
        // Only updates the flag and the existing popup. A list that is already loaded keeps or
        // lacks its leading "全部" entry according to the flag's value at load time.
        popupWindow?.setMultipleChoice(multiple)
    }
    fun setSelectListener( listener: SelectListener){
        this.selectListener = listener
    }
    fun setDismissListener( listener: DismissListener){
        this.dismissListener = listener
    }
    fun isShowing():Boolean{
       return popupWindow?.isShowing ?: false
    }
    // 加载质检仓列表，多选时在列表首位加入"全部"
    private fun getData(type :String){
        lifecycleScope.launch(Dispatchers.Main) {
            val map = mutableMapOf<String, Any>().apply {
                put("type",type)
            }
            getQualityInspection(map).apply {
                // On failure originalList is left as it was and only the error message is shown.
                if (isSuccess){
                   originalList.clear()
                    if (multiple){
                        originalList.add(UniversalDialogData("全部", "全部", false, true))
                    }
                   originalList.addAll(getOrThrow().map { UniversalDialogData(it, it) })
                   popupWindow?.setData(originalList)
                }
                exceptionOrNull()?.let {
                    BidCustomMsgDialog.showCustomToastDilaog(activity, it.message)
                }
            }
        }

    }
    /**
     * Sends the type parameter to the store-list endpoint. The returned Result carries either the
     * names or the exception.
     */
    private suspend fun getQualityInspection(map: MutableMap<String, Any>):Result<List<String>> {
        return JiujiHttp.get<List<String>>(
            object : TypeToken<List<String>>() {}.type,
            "${BidBaseControl.BId_BASE_URL_NEW}product/list/store/app/v1"
        )
            .params(map)
            .serviceName()
            .waitResult()
    }
    interface  SelectListener{
        fun callBack(
            contentStr: String,
            valueList: List<Any>,
            valueStr: String
        )
    }
    interface  DismissListener{
        fun dismiss()
    }


    /**
     * Uses the highlight color when selected and the dark font color otherwise. The drawable is
     * given square bounds of drawableSize and placed at the end of the text.
     */
    fun updateTopFilterView(textView: TextView, isSelect: Boolean, drawableId: Int, drawableSize: Int) {
        if (isSelect) {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.bid_c_ffa10e))
        } else {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.font_dark))
        }
        val drawable = ContextCompat.getDrawable(activity, drawableId)
        drawable!!.setBounds(0, 0, drawableSize, drawableSize)
        textView.setCompoundDrawables(null, null, drawable, null)
    }
}
