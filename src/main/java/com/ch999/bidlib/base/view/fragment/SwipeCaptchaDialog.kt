/*
 * Shows a slide-puzzle captcha in a dialog. It asks the view model for captcha images, rebuilds
 * the shuffled background off the main thread, and places the small piece at the given height. The
 * user then drags the piece. Each drag step moves the piece and records position and timestamp
 * pairs, and on release the position, elapsed time and trail go to the view model for checking.
 * getCodeResult and checkCodeResult receive the responses. Success shows a tip, then after one
 * second notifies the listener and dismisses. Failure shows a tip, resets the slider and fetches a
 * new captcha a second later.
 */
package com.ch999.bidlib.base.view.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.AsyncTask
import android.os.Bundle
import android.util.Base64
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.ch999.bidbase.data.BaseObserverData
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.R
import com.ch999.bidlib.base.contract.SwipeCaptchaConnector
import com.ch999.bidlib.base.viewmodel.SwipeCaptchaViewModel
import com.ch999.bidlib.databinding.DialogSwipeCaptchaBinding
import com.ch999.commonModel.CaptchaImgData
import com.ch999.commonUI.DragWrapperView
import com.ch999.commonUI.UITools
import com.gardevex.mylib.Tools.Logs
import com.gardevex.mylib.utils.AsynImageUtil

class SwipeCaptchaDialog : BaseAACDialogFragment<SwipeCaptchaViewModel>(), SwipeCaptchaConnector.SwipeCaptchaView {

    companion object {
        fun newInstance() = SwipeCaptchaDialog()
    }

    private var binding: DialogSwipeCaptchaBinding? = null

    /**
     * mStartTime is set when a drag starts; mTimeDiff holds that drag's length in milliseconds,
     * which is sent for checking and shown in the success tip.
     */
    private var mStartTime: Long = 0
    private var mTimeDiff: Long = 0

    /**
     * The piece's left margin converted back from pixels, which is the answer position sent for
     * checking.
     */
    private var mPointX = 0

    /**
     * Trail of "x,millis" entries joined by "|", such as "12,1000|15,1016"; it is cleared at drag
     * start and its trailing separator is cut at drag end.
     */
    private var timeEvent: String = ""

    private var mResultListener: CheckSucListener? = null

    private lateinit var mContext: Activity

    interface CheckSucListener {
        fun onCheckSuc()
    }

    /**
     * Sizes the dialog window to wrap its content and centers it each time the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (null != dialog) {
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            dialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title removal, outside-touch cancel and transparent background are applied to the
        // dialog window before the layout is returned.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCanceledOnTouchOutside(true)
        if (dialog!!.window != null) {
            dialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_swipe_captcha, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Listeners and pending runnables are removed because the delayed tasks call requireView,
        // which would throw once the view is gone.
        requireView().findViewById<ImageView>(R.id.btn_refresh)?.setOnClickListener(null)
        requireView().findViewById<DragWrapperView>(R.id.btn_drag)?.setDragProgressCallback(null)
        requireView().findViewById<TextView>(R.id.tv_tips)?.apply {
            removeCallbacks(mVerifiedTask)
            removeCallbacks(mTipsHideTask)
        }
        requireView().findViewById<DragWrapperView>(R.id.btn_drag)?.removeCallbacks(mGetCaptchaCodeTask)

        // Nulling binding also lets a late onPostExecute in handleBitmapData see that the view was
        // destroyed and skip its work.
        binding?.unbind()
        binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // mContext must be set before any drag or refresh callback runs, since those callbacks
        // read this lateinit field.
        mContext = activity as Activity

        mViewModel?.getCaptchaCode(mContext)

        initView()
    }

    override fun getViewModelClass(): Class<SwipeCaptchaViewModel> {
        return SwipeCaptchaViewModel::class.java
    }

    fun setResultListener(listener: CheckSucListener?) {
        mResultListener = listener
    }

    private fun initView() {
        // Manual refresh requests a new captcha without touching the slider state.
        requireView().findViewById<ImageView>(R.id.btn_refresh).setOnClickListener {
            mViewModel?.getCaptchaCode(mContext)
        }
        requireView().findViewById<DragWrapperView>(R.id.btn_drag).setDragProgressCallback(object : DragWrapperView.DragProgressCallback {
            override
            fun onProgress(progress: Int) {
                val params = requireView().findViewById<ImageView>(R.id.small_img).layoutParams as RelativeLayout.LayoutParams
                // The piece trails the drag position by 10 dp. If 10 dp were 20 px, progress 200
                // would give a margin of 180 px.
                params.leftMargin = progress - UITools.dip2px(mContext, 10f)
                mPointX = UITools.px2dip(mContext, params.leftMargin.toFloat())
                requireView().findViewById<ImageView>(R.id.small_img).layoutParams = params
                timeEvent += "$mPointX,${System.currentTimeMillis()}|"
            }

            override
            fun onStartDrag() {
                // Each new drag starts a fresh trail and timer. Refresh stays hidden until the
                // next image finishes loading.
                timeEvent = ""
                mStartTime = System.currentTimeMillis()

                requireView().findViewById<TextView>(R.id.tv_hint).text = ""
                requireView().findViewById<ImageView>(R.id.btn_refresh).visibility = View.GONE
            }

            override
            fun onStopDrag() {
                mTimeDiff = System.currentTimeMillis() - mStartTime
                // Drops the final "|". With no progress events the trail stays empty.
                timeEvent = if (timeEvent.isNotEmpty()) timeEvent.substring(0, timeEvent.length - 1) else timeEvent
                mViewModel?.checkCaptchaCode(mContext, mPointX, mTimeDiff, timeEvent)
            }
        })
    }

    /**
     * Posted only after a successful check. dismissAllowingStateLoss lets the dismissal go through
     * even if the state was already saved.
     */
    private val mVerifiedTask = Runnable {
        mResultListener?.onCheckSuc()
        dismissAllowingStateLoss()
    }

    private fun setTips(isSuc: Boolean) {
        // Milliseconds to seconds, so 1530 ms shows as 1.53.
        val time = mTimeDiff / 1000f
        requireView().findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_tips).text = if (isSuc) "仅用了${time}秒击败了99%用户" else "移动滑块到对应的位置"
        requireView().findViewById<TextView>(R.id.tv_tips).setBackgroundColor(if (isSuc) Color.GREEN else Color.RED)
        // The tip hides itself after one second on both success and failure.
        requireView().findViewById<TextView>(R.id.tv_tips).postDelayed(mTipsHideTask, 1000)
    }

    private val mTipsHideTask = Runnable {
        requireView().findViewById<TextView>(R.id.tv_tips)?.visibility = View.GONE
    }

    /**
     * Dragging stays disabled until onPostExecute shows the next image. The new captcha is
     * requested a second later, after the failure tip has been shown.
     */
    private fun reset() {
        requireView().findViewById<DragWrapperView>(R.id.btn_drag).setDragEnable(false)
        requireView().findViewById<DragWrapperView>(R.id.btn_drag).reset()
        requireView().findViewById<DragWrapperView>(R.id.btn_drag).postDelayed(mGetCaptchaCodeTask, 1000)
    }

    private val mGetCaptchaCodeTask = Runnable {
        mViewModel?.getCaptchaCode(mContext)
    }

    private fun handleBitmapData(data: CaptchaImgData) {
        // Decoding and tile reordering run in doInBackground. onPostExecute then updates the views
        // on the main thread.
        object : AsyncTask<Void?, Void?, Bitmap?>() {
            override fun doInBackground(vararg params: Void?): Bitmap? {
                // Yields null if the image bytes cannot be decoded, and no regrouping is done.
                return base64ToBitmap(data.normal)?.let { regroupBitmap(data.array, it) }
            }

            override fun onPostExecute(bitmap: Bitmap?) {
                if (bitmap == null) {
                    Logs.Error("can't get image info")
                    return
                }
                // Skips the update if the view was destroyed while decoding.
                if (binding == null) {
                    return
                }
                requireView().findViewById<TextView>(R.id.tv_hint).text = "向右拖动滑块完成上方拼图"
                requireView().findViewById<ImageView>(R.id.btn_refresh).visibility = View.VISIBLE

                // data.small is in "prefix,payload" form, and only the part after the first comma
                // is passed on.
                AsynImageUtil.displayBase64(requireView().findViewById<ImageView>(R.id.small_img), data.small.split(",".toRegex()).toTypedArray()[1])
                val params = requireView().findViewById<ImageView>(R.id.small_img).layoutParams as RelativeLayout.LayoutParams
                // The piece's top margin is data.y in dp; only its left margin is changed later,
                // by dragging.
                params.setMargins(0, UITools.dip2px(mContext, data.y), 0, 0)
                requireView().findViewById<ImageView>(R.id.small_img).layoutParams = params
                requireView().findViewById<ImageView>(R.id.normal_img).setImageBitmap(bitmap)
                requireView().findViewById<DragWrapperView>(R.id.btn_drag).setDragEnable(true)
            }
        }.execute()
    }

    override fun getCodeResult(result: BaseObserverData<CaptchaImgData>?) {
        // On failure the server message is shown, or an empty text when there is no result.
        // Dragging is disabled so no answer can be sent for a missing image.
        if(result == null || !result.isSucc) {
            BidCustomMsgDialog.showToastWithDilaog(mContext, if (result == null) "" else result.msg)
            requireView().findViewById<DragWrapperView>(R.id.btn_drag).setDragEnable(false)
            return
        }

        handleBitmapData(result?.data!!)
    }

    override fun checkCodeResult(result: BaseObserverData<String>?) {
        if(result == null || !result.isSucc) {
            setTips(false)
            reset()
            return
        }

        setTips(true)
        // On success, the verified task runs after the same one-second delay the tip uses to hide.
        requireView().findViewById<TextView>(R.id.tv_tips).postDelayed(mVerifiedTask, 1000);
    }

    private fun base64ToBitmap(base64: String): Bitmap? {
        // Expects "prefix,payload" and decodes the part after the first comma as Base64 image
        // bytes.
        val base64Src = base64.split(",".toRegex()).toTypedArray()
        val decode: ByteArray = Base64.decode(base64Src[1], Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decode, 0, decode.size)
    }

    /**
     * 重组图片
     *
     * @param array    切片顺序，逗号分隔
     * @param inbitmap 乱序的bitmap
     */
    private fun regroupBitmap(array: String, inbitmap: Bitmap): Bitmap {
        // The shuffled image is cut into 30x100 px tiles, ten per row. The tile at slot i (x =
        // i%10*30, y = i/10*100) is stored under the key orderArr[i]. Each key k is then drawn at
        // slot k, so if orderArr[0] is "3", the input's top-left tile lands at x=90, y=0. A
        // repeated key overwrites the earlier tile and shrinks the map, and a key missing from
        // 0..size-1 makes kv!! throw.
        val orderArr: List<String> = array.split(",".toRegex())
        //存放bitmap的数组
        val s: MutableMap<String, Bitmap> = HashMap()
        //去bitmap
        for (i in orderArr.indices) {
            //横坐标位置
            val x: Int = i % 10 * 30
            //纵坐标位置
            val y: Int = i / 10 * 100
            //对bitmap分割，并放入数组中
            val value: String = orderArr.get(i)
            val i: Bitmap = Bitmap.createBitmap(inbitmap, x, y, 30, 100)

            s[value] = i
        }

        //重组bitmap
        val result: Bitmap = Bitmap.createBitmap(inbitmap.width, inbitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // Clears the new canvas to transparent so any area with no tile stays empty.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)
        for (i in 0 until s.size) {
            val x: Int = i % 10 * 30
            val y: Int = i / 10 * 100
            val kv: Bitmap? = s["$i"]
            canvas.drawBitmap(kv!!, x.toFloat(), y.toFloat(), null)
            // Each tile is recycled right after drawing, since it is not used again.
            kv.recycle()
        }
        return result
    }


}
