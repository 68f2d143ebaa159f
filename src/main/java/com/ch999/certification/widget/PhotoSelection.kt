/*
 * Drives photo capture for certification forms. A picked image is compressed and uploaded, and its
 * path is stored on its DocumentsFloorData. It is then sent for recognition, and the returned
 * fields are written into input rows of the shared infoList and refreshed through infoAdapter.
 * setContextx, setActionInfoList and setStepsName must be called first, because the upload and
 * recognition callbacks read the lateinit context, list, adapter and step name. addLifece
 * registers the object, so ON_DESTROY clears the progress dialog and HTTP source, after which the
 * null-safe calls on them do nothing.
 */
package com.ch999.certification.widget

import android.content.Context
import android.net.Uri

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.blankj.utilcode.util.ActivityUtils
import com.ch999.View.MDProgressDialog
import com.ch999.bidbase.utils.BidToastUtils
import com.ch999.bidbase.utils.BidTools
import com.ch999.bidbase.utils.CompressionUtil
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.base.bean.FileUploadResultBean
import com.ch999.bidlib.base.callback.UploadFileListCallBack
import com.ch999.bidlib.base.control.BidUploadFileControl
import com.ch999.bidlib.base.request.DataControl
import com.ch999.certification.adapter.CertificationAdapter
import com.ch999.certification.entity.DocumentsFloorData
import com.ch999.certification.entity.InfoInputFloorData
import com.ch999.certification.remote.PersonalVerifyHttpSource
import com.ch999.certification.remote.data.response.IdentifyEntity
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class PhotoSelection : LifecycleObserver {
    lateinit var infoAdapter: CertificationAdapter
    lateinit var infoList: List<MultiItemEntity>
    private lateinit var photoContext: Context
    private var progressDialog: MDProgressDialog? = null
    private lateinit var stepsName: String
    private var dataControl: DataControl? = DataControl()
    /**
     * Created on first upload with photoContext, so setContextx has to run before
     * startPhotoSelect's result arrives.
     */
    val uploadControl by lazy {
        BidUploadFileControl(photoContext)
    }
    private var httpDataSource: PersonalVerifyHttpSource? = PersonalVerifyHttpSource()

    fun addLifece(life: LifecycleOwner) {
        life.lifecycle.addObserver(this)
    }

    /**
     * 设置context
     */
    fun setContextx(context: Context) {
        photoContext = context
        progressDialog = MDProgressDialog(photoContext)
    }

    /**
     * 设置适配器和数据
     */
    fun setActionInfoList(adapter: CertificationAdapter, list: MutableList<MultiItemEntity>) {
        this.infoAdapter = adapter
        infoList = list
    }

    /**
     * 当前页面名称
     */
    fun setStepsName(name: String) {
        stepsName = name
    }

    /**
     * 开启图片选择
     */
    fun startPhotoSelect(context: Context, data: DocumentsFloorData?) {
        // The picker is opened from the top activity for one image; the context parameter is used
        // only for compression and the failure dialog.
        BidTools.openSelectPic(ActivityUtils.getTopActivity(), null, 1, true,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    if (result != null) {
                        // An empty result stops here, so nothing is compressed or uploaded.
                        if (result.isEmpty()) return
                        CompressionUtil.startCompression(context, result) { uriList: ArrayList<Uri> ->
                            uploadControl.uploadFileUris(
                                null,
                                uriList,
                                object : UploadFileListCallBack {
                                    override fun uploadSuccess(fileResultBeans: MutableList<FileUploadResultBean>?) {
                                        // Only the first uploaded file's path is kept. The row is
                                        // refreshed by its position in infoList, and recognition
                                        // runs only when data is not null.
                                        data?.ntResourceUrl = fileResultBeans?.getOrNull(0)?.filePath
                                        infoAdapter.notifyItemChanged(infoList.indexOf(data as? MultiItemEntity))
                                        startPhotoIdentify(data ?: return)
                                    }

                                    override fun uploadFail(msg: String?) {
                                        BidCustomMsgDialog.showToastDilaog(context, msg)
                                    }
                                })
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * 启动图片识别
     */
    fun startPhotoIdentify(data: DocumentsFloorData) {
        // Types below 1 skip recognition, leaving just the uploaded image on the row.
        if (data.photoType >= 1) {
            progressDialog?.show()
            httpDataSource?.imageIdentify(data.photoType, data.ntResourceUrl,
                { failMgs: String ->
                    progressDialog?.dismiss()
                    BidToastUtils.shortToast(photoContext, failMgs)
                }, { identifyEntity: IdentifyEntity ->
                    progressDialog?.dismiss()
                    // The step name picks which infoList positions receive the recognised values.
                    // For example, on "企业信息" the company name goes to position 2 and the licence
                    // number to 4, while "企业信息-三证" shifts them to 4 and 6. An unknown step name
                    // fills nothing, and missing values are written as empty strings.
                    when (stepsName) {
                        "企业信息-三证" -> {
                            actionData(identifyEntity.companyName?:"", 4)
                            actionData(identifyEntity.licenseNo?:"", 6)
                        }

                        "企业信息" -> {
                            actionData(identifyEntity.companyName?:"", 2)
                            actionData(identifyEntity.licenseNo?:"", 4)
                        }

                        "法人信息" -> {
                            actionData(identifyEntity.name?:"", 3)
                            actionData(identifyEntity.cardNo?:"", 5)
                        }

                        "身份认证" -> {
                            actionData(identifyEntity.name?:"", 3)
                            actionData(identifyEntity.cardNo?:"", 4)
                        }
                    }
                })
        }
    }

    /**
     * 识别结果输入框回显
     */
    private fun actionData(content: String, index: Int) {
        // Out-of-range indexes and rows that are not InfoInputFloorData are skipped, so a
        // mismatched list is left untouched.
        infoList.getOrNull(index)?.let {
            if (it is InfoInputFloorData) {
                it.input = content
                infoAdapter.notifyItemChanged(index)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestory() {
        // Nulling these turns later callbacks' ?. calls on the progress dialog and HTTP source
        // into no-ops.
        dataControl =null
        httpDataSource =null
        progressDialog =null
    }
}
