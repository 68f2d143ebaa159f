/*
 * Loads a city list from the server and lets the user pick an area in a bottom dialog, reporting
 * the choice through a callback. showCitySelectDialog sends the request through DataControl and
 * parses the citylist array into CitySelData. On the first successful load it builds an
 * MDCoustomDialog holding a SelectCityView, and later calls reuse that dialog. The onRequest flag
 * blocks overlapping requests, and setContext must be called first because context is lateinit.
 */
package com.ch999.certification.widget

import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.GsonUtils
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidbase.view.SelectCityView
import com.ch999.bidlib.base.request.DataControl
import com.ch999.certification.R
import com.ch999.commonModel.CitySelData
import com.ch999.commonUI.MDCoustomDialog
import com.google.gson.reflect.TypeToken
import com.gardevex.baselib.http.callback.JsonGenericsSerializator
import com.gardevex.mylib.utils.NoRulelessResultCallback
import okhttp3.Call
import org.json.JSONObject

class SelectAddress {
    private var mCitySelDatas: ArrayList<CitySelData>? = null
    var mdCoustomDialog: MDCoustomDialog? = null
    private var onRequest = false
    /**
     * Passed to SelectCityView only when the dialog is first built, and overwritten by each
     * successful selection.
     */
    var mCityId: Int = 5301
    private val dataControl by lazy { DataControl() }
    private lateinit var context:Context
    fun setContext(context: Context) {
        this.context = context
    }

    fun showCitySelectDialog(onAddressSelectListener: (name:String,id:String) -> Unit) {
        // While a request is pending, further calls do nothing; the flag is cleared on error, on
        // an empty list and at the end of onSucc.
        if (!onRequest) {
            onRequest = true
            dataControl?.reqeustAllCity(context, object : NoRulelessResultCallback<String?>(JsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    onRequest = false
                }

                override fun onSucc(o: Any, bean: String, time: String, credit: Int) {
                    try {
                        val jsonObject = JSONObject(bean)
                        // A response without a citylist key throws JSONException, which the outer
                        // catch only logs.
                        mCitySelDatas = GsonUtils.fromJson<List<CitySelData?>?>(jsonObject.getJSONArray("citylist").toString(), object : TypeToken<List<CitySelData?>?>() {
                        }.getType()) as ArrayList<CitySelData>?
                        if (mCitySelDatas == null || mCitySelDatas!!.size == 0) {
                            // Clear the guard before the early return, since the reset at the end
                            // of onSucc is skipped on this path.
                            onRequest = false
                            BidCustomMsgDialog.showToastWithDilaog(context, "获取地区信息失败")
                            return
                        }
                        // The dialog and its SelectCityView are built once, so the city list and
                        // listener from the first successful call stay in use.
                        if (mdCoustomDialog == null) {
                            mdCoustomDialog = MDCoustomDialog(context)
                            var areaView = SelectCityView(context, null, mCitySelDatas, mCityId, false, false)
                            areaView.setTitle("地区选择")
                            areaView.setBackgroundResource(R.drawable.bg_bottom_dialog_corner)
                            areaView.setSucessListener(object : SelectCityView.EventListener{
                                override fun selectSuccess(names: String, codess: String) {
                                    // Colons become spaces: codes "10:20:30" reach the listener as
                                    // "10 20 30" and set mCityId to 30.
                                    onAddressSelectListener(names.replace(":", " "), codess.replace(":", " "))
                                    try {
                                        // the last segment of the code path is the selected city id
                                        val stringCodes = codess.substring(codess.lastIndexOf(":") + 1)
                                        // A non-numeric last segment throws here and is ignored,
                                        // leaving mCityId unchanged.
                                        mCityId = stringCodes.toInt()
                                    } catch (e: Exception) {
                                    }
                                    mdCoustomDialog?.dismiss()
                                }

                                override fun closeCick() {
                                    mdCoustomDialog?.dismiss()
                                }

                            })
                            mdCoustomDialog?.setCustomView(areaView)
                            mdCoustomDialog?.setBackgroundColor(Color.TRANSPARENT)
                            mdCoustomDialog?.create()
                            mdCoustomDialog?.show()
                        } else {
                            // Dismiss a dialog that is already showing before showing it again.
                            if (mdCoustomDialog?.isDialogShow() == true) {
                                mdCoustomDialog?.dismiss()
                            }
                            mdCoustomDialog?.show()
                        }
                    } catch (throwable: Exception) {
                        throwable.printStackTrace()
                    }
                    onRequest = false
                }

            })
        }
    }
}
