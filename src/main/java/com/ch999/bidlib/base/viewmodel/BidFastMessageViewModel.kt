/*
 * Fetches quick messages through DataControl and publishes the returned items in newItems for
 * observers. Failures show a toast dialog instead.
 */
package com.ch999.bidlib.base.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.ch999.bidbase.utils.ResultFloodTypeCallback
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.base.bean.MessageNewsBean
import com.ch999.bidlib.base.bean.NewsItem
import com.ch999.bidlib.base.request.DataControl

import okhttp3.Call

/**
 * 快捷消息的viewModel处理
 */
class BidFastMessageViewModel : BaseViewModel<BaseAACView>() {
    /**
     * Created on the first getMessageNews call, then reused for later requests.
     */
    private val dataControl: DataControl by lazy { DataControl() }
    val newItems = MutableLiveData<List<NewsItem>>()

    fun getMessageNews(context: Context) {
        dataControl.getNews(context, object : ResultFloodTypeCallback<MessageNewsBean>(context) {
            override fun onError(call: Call, e: Exception, id: Int) {
                // Only shows the error message; newItems keeps whatever value it had before.
                BidCustomMsgDialog.showCustomToastDilaog(context,e.message)
            }

            override fun onSucc(response: MessageNewsBean, extra: String?, extraMsg: String?, id: Int) {
                val items = response.items
                // Null or empty items leave newItems unchanged, so observers never receive an
                // empty list from this path.
                if (!items.isNullOrEmpty()) {
                    // 更新 LiveData
                    newItems.value = items.toMutableList()
                }
            }
        })
    }

    override fun observeLiveData() {
    }
}
