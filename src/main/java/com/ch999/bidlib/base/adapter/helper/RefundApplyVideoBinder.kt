/*
 * Manages the video-evidence part of a refund application item. It keeps a list of real videos,
 * followed by one add-button entry while fewer than three entries exist, and drives a horizontal
 * RecyclerView from that list. Picking videos copies each one into app storage and appends it as
 * an uploading entry. It then starts an upload through VideoUploadPresenter, whose callbacks fill
 * in the returned fid or drop the entry. bind must run before any selection so the adapter is
 * attached, and callers read the result through getVideos and isVideoUploading.
 */
package com.ch999.bidlib.base.adapter.helper

import android.app.Activity
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.bidbase.utils.AndroidQUtils
import com.ch999.bidbase.utils.BidToastUtils
import com.ch999.bidbase.utils.BidTools
import com.ch999.bidlib.R
import com.ch999.bidlib.base.bean.RefunProductBean
import com.ch999.bidlib.base.contract.BidMainContract
import com.ch999.bidlib.base.presenter.VideoUploadPresenter
import com.ch999.bidlib.base.util.RefundBindUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import java.io.File

// 退款申请视频上传项绑定
class RefundApplyVideoBinder(private val activity: Activity, private val itemView: View) {
    /**
     * Resolved lazily on first use, which happens in bind.
     */
    private val recyclerView by lazy { itemView.findViewById<RecyclerView>(R.id.recycler_view_video) }

    // 视频数据列表
    internal val data: MutableList<VideoData> = mutableListOf()

    // 适配器
    private val adapter by lazy {
        ApplyVideoAdapter(data).apply {
            // The index check ignores stale positions, and bindVideos afterwards restores the add
            // entry once a slot frees up, e.g. removing one of three videos leaves two videos plus
            // the add entry.
            onDelete = {
                if (it in data.indices) {
                    data.removeAt(it)
                    bindVideos()
                }
            }
            onSelect = {
                selectVideo(it)
            }
        }
    }

    /**
     * 是否有视频在上传中
     */
    fun isVideoUploading(): Boolean {
        // True while any entry is still waiting for its upload; the flag is cleared only in
        // onVideoUploadSuc.
        return data.any { it.uploading }
    }

    /**
     * 获取有效视频的fid列表
     */
    fun getVideos(): List<String> {
        // Collects the fids of entries whose upload succeeded; entries still uploading and the add
        // entry have no fid and are skipped.
        return mutableListOf<String>().apply {
            data.forEach {
                if (!it?.fid.isNullOrEmpty()) {
                    add(it.fid!!)
                }
            }
        }
    }


    fun bind(item: RefunProductBean) {
        itemView.findViewById<View>(R.id.tv_video_evidence_demo).setOnClickListener {
            RefundBindUtils.openVideoEvidenceDemo(it.context)
        }

        itemView.findViewById<View>(R.id.tv_email).setOnClickListener {
            RefundBindUtils.sendEmail(it, item)
        }

        // Turning the switch on hides the video list and hint and shows the email-upload section;
        // turning it off reverses this.
        itemView.findViewById<SwitchCompat>(R.id.switch_upload_video)
            .setOnCheckedChangeListener { _, isChecked ->
                recyclerView.visibility = if (isChecked) View.GONE else View.VISIBLE
                itemView.findViewById<View>(R.id.ll_video_hint).visibility =
                    if (isChecked) View.GONE else View.VISIBLE
                itemView.findViewById<View>(R.id.ll_upload_by_email).visibility =
                    if (isChecked) View.VISIBLE else View.GONE
            }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        // Seeds the add entry so an empty list still shows one add button.
        bindVideos()
    }

    // 绑定视频数据到适配器
    internal fun bindVideos() {
        // Order matters: the add entry is appended before the hint is computed and the adapter
        // refreshed.
        addAddVideo()
        updateTipsVisible()
        adapter.notifyDataSetChanged()
    }

    private fun updateTipsVisible() {
        // Counts only real videos; e.g. a list holding just the add entry gives 1 - 1 = 0, so the
        // hint is shown.
        itemView.findViewById<View>(R.id.ll_video_hint).visibility =
            if (data.size - data.count { it.isAdd } == 0) View.VISIBLE else View.GONE
    }

    // 选择视频
    internal fun selectVideo(position: Int) {
        // 计算新增数量
        val count =  3 - data.size + data.count { it.isAdd }
        // The count passed here is 3 minus the real videos: with two videos plus the add entry it
        // is 3 - 3 + 1 = 1, so at most one more can be picked.
        BidTools.openSelectVideo(activity, null, 0, 60, count, true, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(selectList: MutableList<LocalMedia>?) {
                // Each chosen file is handled in turn, so several picks become several separate
                // uploads.
                selectList?.forEach {
                    copyAndCompressVideo(it)
                }
            }

            override fun onCancel() {

            }

        })
    }

    // 复制并压缩视频
    private fun copyAndCompressVideo(localMedia: LocalMedia) {
        // The copy goes under the app's movies directory with a nanoTime-based name, so picks do
        // not collide, and keeps the source's extension.
        val path = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.path +
                File.separator + "video${System.nanoTime()}_${AndroidQUtils.getFileExtension(activity, Uri.parse(localMedia.path))}"
        File(path).also {
            // The uploaded file is this copy, not the picked path itself.
            AndroidQUtils.copyPathToAndroidQ(activity, Uri.parse(localMedia.path), it)
            compressVideo(it.path)
        }
    }

    // 添加视频项并上传
    private fun compressVideo(path: String) {
        // The add entry is taken out first so the new video lands after the existing videos;
        // bindVideos then re-appends the add entry if fewer than three entries remain.
        removeAddVideo(data)
        val position = data.size
        val addedData = VideoData(path, uploading = true)
        data.add(position, addedData)
        bindVideos()
        try {
            // Failures reported through the view callback are handled in uploadVideoByPieces, not
            // by this catch.
            uploadVideoByPieces(path, addedData)
        } catch (e: Exception) {
            // 上传失败
            BidToastUtils.longToast(activity, "视频上传失败")
        }
    }

    // 移除添加按钮项
    private fun removeAddVideo(data: MutableList<VideoData>) {
        // Removes every add entry, not just the first.
        data.removeAll { it.isAdd }
    }

    // 不足3个且没有添加按钮项时，追加添加按钮项
    private fun addAddVideo() {
        val addData = data.firstOrNull { it.isAdd }
        // Adds the add entry only when none exists and fewer than three entries are present, so
        // three videos leave no add button.
        if (addData == null && data.size < 3) {
            data.add(VideoData(null, null, 1))
        }
    }

    // 分片上传视频
    private fun uploadVideoByPieces(path: String, addedData: VideoData) {
        // A new presenter is created per video and bound to its own entry, so concurrent uploads
        // update the right row.
        val presenter = VideoUploadPresenter(activity, object : BidMainContract.IVideoUploadView {
            override fun onVideoUploadError(msg: String) {
                BidToastUtils.longToast(activity, "视频上传失败")
                // 上传返回失败，将视频从列表中删除
                val index = data.indexOfFirst { it === addedData }
                if (index >= 0) {
                    data.removeAt(index)
                    adapter.notifyItemRemoved(index)
                }
            }

            override fun onVideoUploadSuc(fid: String) {
                // Clearing the flag and setting the fid makes the entry count in getVideos and
                // stops isVideoUploading reporting it.
                addedData.uploading = false
                addedData.fid = fid
                // 根据对象比较，找到addedData的位置，刷新
                val index = data.indexOfFirst { it === addedData }
                if (index >= 0) {
                    adapter.notifyItemChanged(index)
                }
            }

            override fun onVideoUploadProgress(progress: Int) {
            }

        }, path)
        presenter.uploadVideoFile()
    }
}
