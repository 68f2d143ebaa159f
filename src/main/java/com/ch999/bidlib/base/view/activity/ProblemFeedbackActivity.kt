/*
 * Collects a feedback report (type, text, images, nickname, phone) and submits it as a JSON string
 * through ProblemFeedbackViewModel. onCreate inflates the binding, wires the views, then registers
 * LiveData observers and starts the type and user-info loads, so the type adapter exists before
 * any type list arrives. Images added to the ImageWall are uploaded one after another: the process
 * listener queues new URIs and the upload-result observer removes finished ones and starts the
 * next. Server paths from finished uploads build up in paths and are joined into the request at
 * submit time.
 */
package com.ch999.bidlib.base.view.activity

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.ch999.bidbase.utils.BidTools
import com.ch999.bidbase.utils.BidUiTools
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.R
import com.ch999.bidlib.base.bean.FileUploadResultBean
import com.ch999.bidlib.base.bean.QuestionKindBean
import com.ch999.bidlib.base.viewmodel.ProblemFeedbackViewModel
import com.ch999.bidlib.databinding.BidProblemFeedbackBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding.widget.RxTextView
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.dorvarex.imagewalllib.bean.FileCallBackData
import com.dorvarex.imagewalllib.bean.PhotoData
import com.dorvarex.imagewalllib.callback.CallBack
import com.dorvarex.imagewalllib.view.ImageWall
import com.gardevex.mylib.Routers.MDRouters
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers

class ProblemFeedbackActivity: BidBaseAACActivity<ProblemFeedbackViewModel>() {

    /**
     * Non-null only after onCreate inflates it; reading dataBinding before that throws.
     */
    private var _binding: BidProblemFeedbackBinding? = null
    private val dataBinding get() = _binding!!

    /**
     * Type id sent as "type"; stays 0 until a kind is preselected or tapped, and is also 0 when
     * the chosen kind has a null type.
     */
    private var feedbackType: Int = 0

    private lateinit var typeAdapter: TypeAdapter

    private var wall: ImageWall? = null

    /**
     * Server file paths from finished uploads, in completion order; joined with commas into "urls"
     * on submit.
     */
    private var paths = arrayListOf<String>()

    /**
     * Every URI the wall has reported, checked so that a repeated report of the same URI does not
     * queue a second upload.
     */
    private var filterUri = arrayListOf<Uri>()

    /**
     * Unmasked phone from the user-info response; the field shows a masked form, so submit sends
     * this value when the text still contains '*'.
     */
    private var netPhone = ""

    /**
     * Upload queue: the head is the URI currently uploading, and the rest wait until the result
     * observer removes the head.
     */
    private val waitingUploadImageList = mutableListOf<Uri>()

    /**
     * Read from the needJump extra, default true; decides whether success also routes to bid_main
     * and posts a bus event.
     */
    private var needJump = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = BidProblemFeedbackBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        findViewById()
        setUp()
        refreshView()
    }

    override fun findViewById() {
        SpanUtils.with(dataBinding.feedbackType)
            .append("反馈类型")
            .append("*").setForegroundColor(Color.parseColor("#FF3F1E"))
            .create()
        SpanUtils.with(dataBinding.feedbackContent)
            .append("反馈内容")
            .append("*").setForegroundColor(Color.parseColor("#FF3F1E"))
            .create()

        typeAdapter = TypeAdapter(R.layout.bid_item_question_type, arrayListOf())
        dataBinding.feedbackTypeRecyclerView.adapter = typeAdapter
        typeAdapter.addChildClickViewIds(R.id.question_name)
        // Single choice: the tapped kind becomes selected, every other kind is cleared, and the
        // whole list is rebound so the radio buttons redraw.
        typeAdapter.setOnItemChildClickListener { adapter, _, position ->
            val data = adapter.data as MutableList<QuestionKindBean>
            feedbackType = data[position].type ?: 0
            data.forEachIndexed { index, questionKindBean ->
                questionKindBean.isSelect = index == position
            }
            typeAdapter.setList(data)
        }

        wall = dataBinding.feedbackImageWall
        wall?.setGridMode()
        wall?.setImageWallCallBack(object : CallBack<PhotoData> {
            override fun addImage() {
                selectImage()
            }

            override fun callBack(photoData: PhotoData?) {
            }

        })
        // Uploads run one at a time; the rest wait in the queue
        wall?.setProcessListener {
            if (!filterUri.contains(it)) {
                // An empty queue means no upload is in flight, so this URI starts at once;
                // otherwise the result observer starts it later.
                if (waitingUploadImageList.isEmpty()) {
                    mViewModel.postImg(it)
                }
                waitingUploadImageList.add(it)
            }
            filterUri.add(it)
        }
        wall?.processSuccess()
        val innerRecyclerView: RecyclerView? =
            wall?.findViewById(R.id.image_wall_recycler_view)
        innerRecyclerView?.let { inner ->
            inner.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    // Tips show while the inner list holds at most one item and hide once it holds
                    // more.
                    dataBinding.tvTips.visibility = if ((inner.adapter?.itemCount ?: 0) > 1) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            })
        }
        initRxView()
    }

    private fun selectImage() {
        // Remaining slots: with a maximum of 9 and 3 items already in the wall, the picker allows
        // 6.
        var count = wall?.getMaxPictures() ?: 0
        if ((wall?.getItemCount() ?: 0) > 0) {
            count -= wall?.getItemCount() ?: 0
        }
        BidTools.openSelectPic(this, null,
            count, false, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) return
                    // Adds the picked paths as URIs on the wall's message queue; the first item's
                    // original flag is applied to the whole batch.
                    wall?.post {
                        wall?.addUriList(result.map { Uri.parse(it.path) }, result.firstOrNull()?.isOriginal ?: false)
                    }
                }

                override fun onCancel() {
                }

            })
    }

    override fun refreshView() {
        dataBinding.problemFeedbackCommit.setOnClickListener {
            // Submit waits while the wall reports an unfinished upload, so the request is not sent
            // with pending images.
            if (wall?.processSuccess() == false) {
                BidCustomMsgDialog.showCustomToastDilaog(this@ProblemFeedbackActivity, "正在上传")
                return@setOnClickListener
            }
            var sb = StringBuilder()
            // Joins paths with commas, e.g. [a, b] becomes "a,b"; an empty paths list gives an
            // empty string.
            if (paths.isNotEmpty()) {
                paths.forEachIndexed { index, path ->
                    if (index == 0) {
                        sb.append(path)
                    } else {
                        sb.append(",")
                        sb.append(path)
                    }
                }
            }
            // A '*' means the masked number was left untouched, so the real number from the server
            // is sent instead of the masked text.
            val phoneStr = if (dataBinding.problemFeedbackPhone.text.toString().contains("*")) {
                netPhone
            } else {
                dataBinding.problemFeedbackPhone.text.toString()
            }
            mViewModel.addProblemFeedback(this@ProblemFeedbackActivity, getRequestJson(sb.toString(), phoneStr))
        }
    }

    /**
     * Builds the submit body from the selected type, the typed content and nickname, and the given
     * urls and phone.
     */
    private fun getRequestJson(urlStr: String, phone: String): String {
        val jsonObject = JSONObject()
        jsonObject.put("type", feedbackType)
        jsonObject.put("content", dataBinding.problemFeedbackContent.text.toString())
        jsonObject.put("urls", urlStr)
        jsonObject.put("phone", phone)
        jsonObject.put("nickName", dataBinding.problemFeedbackName.text.toString())
        return jsonObject.toJSONString()
    }

    override fun setUp() {
        needJump = intent.getBooleanExtra("needJump", true)
        // Each entry maps a queued URI to its upload results; only the first result is used, its
        // fid and name go to the wall and its path to paths. Removing that URI frees the queue
        // head, and the next queued URI is uploaded.
        mViewModel.fileUploadList.observe(this) {
            if (!it.isNullOrEmpty()) {
                it.entries.forEach { entry ->
                    var fileCallBackData: FileCallBackData? = null
                    val fileUploadResultBean = (entry.value as List<FileUploadResultBean>).firstOrNull()
                    fileCallBackData =
                        FileCallBackData().apply {
                            fileIds = fileUploadResultBean?.fid
                            fileNames = fileUploadResultBean?.fileName
                            fileUploadResultBean?.filePath?.let {
                                paths.add(it)
                            }
                        }
                    wall?.updateFileCallBackData(entry.key as Uri, fileCallBackData)
                    waitingUploadImageList.remove(entry.key)
                    if (waitingUploadImageList.isNotEmpty()) {
                        mViewModel.postImg(waitingUploadImageList.first())
                    }
                }
            } else {
                // A null or empty result drops the head URI without recording a path and moves on
                // to the next queued upload.
                waitingUploadImageList.removeFirst()
                if (waitingUploadImageList.isNotEmpty()) {
                    mViewModel.postImg(waitingUploadImageList.first())
                }
            }

        }

        mViewModel.questionKinds.observe(this) {
            // Preselects the kind named 投诉 and takes its type as the default; if no kind has that
            // name, feedbackType keeps its current value.
            it.forEach { q ->
                if (q.name == "投诉") {
                    q.isSelect = true
                    feedbackType = q.type ?: 0
                }
            }
            typeAdapter.setList(it)
        }

        mViewModel.questionUserInfo.observe(this) {
            // Keeps the real phone in netPhone while the field shows the form returned by
            // changPhoneNumber; the tips text also gains the user's email.
            netPhone = it?.phone ?: ""
            dataBinding.problemFeedbackName.setText(it?.nickName ?: "")
            dataBinding.problemFeedbackPhone.setText(BidUiTools.changPhoneNumber(netPhone))
            SpanUtils.with(dataBinding.tvTips)
                .append("更好的服务，离不开您的监督")
                .setForegroundColor(ColorUtils.getColor(R.color.bid_c_171a1d))
                .setFontSize(14, true)
                .append("\n若有视频请发送至邮箱：" + it?.email)
                .setForegroundColor(ColorUtils.getColor(R.color.bid_es_grA3))
                .setFontSize(12, true)
                .create()
        }

        mViewModel.feedbackSuccess.observe(this) {
            // On success hides the keyboard, optionally opens bid_main and posts a bus event with
            // action 12, then closes this screen.
            if (it) {
                KeyboardUtils.hideSoftInput(dataBinding.problemFeedbackContent)
                if (needJump) {
                    MDRouters.Builder().build("bid_main").create(context).go()
                    val event = BusEvent()
                    event.action = 12
                    BusProvider.getInstance().post(event)
                }
                finish()
            }
        }

        // Loads start only after every observer above is registered, so their results reach those
        // handlers.
        mViewModel.getQuestionKind(this)
        mViewModel.getQuestionUserInfo(this)
    }

    private fun initRxView() {
        // Debounced by 200 ms: commit is enabled only for non-empty content, and text over 300
        // characters only triggers a toast; the text is not cut.
        RxTextView.textChanges(dataBinding.problemFeedbackContent)
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { charSequence -> charSequence.toString() }
            .subscribe { charSequence ->
                dataBinding.problemFeedbackCommit.isEnabled =
                    !(charSequence.isNullOrEmpty())
                if (!(charSequence.isNullOrEmpty())
                    && charSequence.length > 300
                ) {
                    BidCustomMsgDialog.showCustomToastDilaog(this, "最多输入300字")
                }
            }
    }

    inner class TypeAdapter(layoutResId: Int, data: MutableList<QuestionKindBean>)
        : BaseQuickAdapter<QuestionKindBean, BaseViewHolder>(layoutResId, data) {
        /**
         * Binds each kind to a radio button whose checked state mirrors isSelect, which the click
         * handler keeps true for one item.
         */
        override fun convert(helper: BaseViewHolder, item: QuestionKindBean) {
            val radioButton = helper.getView<RadioButton>(R.id.question_name)
            radioButton.isChecked = item.isSelect
            radioButton.text = item.name
        }

    }

    override fun getViewModelClass(): Class<ProblemFeedbackViewModel> =
        ProblemFeedbackViewModel::class.java
}
