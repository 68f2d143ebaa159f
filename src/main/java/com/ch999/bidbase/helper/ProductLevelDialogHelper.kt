/*
 * Drives a product level filter popup for one activity. The popup is built on the first show and
 * reused after that. Level data is fetched from the network only while the cached list is empty,
 * and it is loaded into the popup when it arrives. Each selection goes to both the SelectListener
 * and the callBack lambda, and a dismiss is passed to the DismissListener. The helper also styles
 * a top filter TextView with a colour and a right-side icon.
 */
package com.ch999.bidbase.helper

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.coroutineScope
import com.ch999.bidbase.R
import com.ch999.bidbase.data.ProductLevelFilterBean
import com.ch999.bidbase.request.BidBaseControl
import com.ch999.bidbase.request.serviceName
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidbase.view.ProductLevelFilterPopupWindow
import com.ch999.lib.jiujihttp.JiujiHttp
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductLevelDialogHelper(private val activity: AppCompatActivity) :
    LifecycleObserver {

    /**
     * Lazily taken from the activity lifecycle, so the request coroutine is cancelled when the
     * activity is destroyed.
     */
    private val lifecycleScope: LifecycleCoroutineScope by lazy {
        activity.lifecycle.coroutineScope
    }

    private var popupWindow: ProductLevelFilterPopupWindow? = null

    private val originalList = mutableListOf<ProductLevelFilterBean>()

    private var selectListener: SelectListener? = null
    private var dismissListener: DismissListener? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    @JvmOverloads
    fun showPopupWindow(view: View, type: String = "auctioning") {
        // The window is created before showAsDropDown, and data is requested only afterwards, so
        // it may first appear without data until the response arrives.
        if (popupWindow == null) {
            createWindow()
        }
        popupWindow?.showAsDropDown(view)
        // A failed request leaves the cache empty, so the next show asks again.
        if (originalList.isEmpty()) {
            getData(type)
        }
    }


    private fun createWindow(): ProductLevelFilterPopupWindow {
        // Returns the existing window if there is one; otherwise it builds one, wires its
        // callbacks and stores it in popupWindow.
        return popupWindow ?: ProductLevelFilterPopupWindow(activity).apply {
            // A null levels value becomes an empty string, and the listener is called before the
            // lambda with the same values.
            selectCallBack = { selectSizesStr, selectSizes, levels -> val skuLevels = levels.orEmpty()
                selectListener?.callBack(selectSizesStr, selectSizes, skuLevels)
                callBack?.invoke(selectSizesStr, selectSizes, skuLevels)
            }
            setOnDismissListener {
                dismissListener?.dismiss()
            }
            popupWindow = this
        }
    }

    var callBack: ((selectSizesStr: String, selectSizes: List<Any>, skuLevels: String)-> Unit)? = null

    fun dismissPopupWindow() {
        popupWindow?.dismiss()
    }

    fun setSelectListener(listener: SelectListener){
        selectListener = listener
    }

    fun setDismissListener(listener: DismissListener){
        dismissListener = listener
    }

    fun isShowing(): Boolean {
        return popupWindow?.isShowing ?: false
    }

    private fun getData(type: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            getLevelInfo(mutableMapOf<String, Any>().apply { put("type", type) })
                .onSuccess {
                    // Clearing first replaces any earlier data instead of appending to it.
                    originalList.clear()
                    originalList.addAll(it)
                    popupWindow?.setData(originalList)
                }.onFailure {
                    // On failure the error message is shown in a toast-style dialog.
                    BidCustomMsgDialog.showCustomToastDilaog(activity, it.message)
                }
        }
    }

    private suspend fun getLevelInfo(map: Map<String, Any>): Result<List<ProductLevelFilterBean>> {
        val coefficient = object : TypeToken<List<ProductLevelFilterBean>>() {}.type
        // Sends a GET to the new base URL with the type parameter; awaitResult wraps success or
        // error in a Result.
        return JiujiHttp.get<List<ProductLevelFilterBean>>(coefficient, BidBaseControl.BId_BASE_URL_NEW.plus("product/app/level/stage/info/v1")).params(map).serviceName().awaitResult()
    }

    fun updateTopFilterView(
        textView: TextView,
        isSelect: Boolean,
        drawableId: Int,
        drawableSize: Int,
    ) {
        // The selected state uses bid_c_ffa10e, the unselected state font_dark.
        textView.setTextColor(
            ContextCompat.getColor(
                activity, if (isSelect)
                    R.color.bid_c_ffa10e
                else R.color.font_dark
            )
        )
        // Bounds must be set because setCompoundDrawables draws with the drawable's own bounds,
        // here a drawableSize square; an unknown id throws.
        ContextCompat.getDrawable(activity, drawableId)!!.apply {
            setBounds(0, 0, drawableSize, drawableSize)
        }.run {
            textView.setCompoundDrawables(null, null, this, null)
        }
    }

    interface SelectListener{
        fun callBack(contentStr: String, valueList: List<Any>, valueStr: String)
    }

    interface DismissListener{
        fun dismiss()
    }

}
