/*
 * Drives a MediaRecorder from the button's own touch stream: a down event starts a recording, and
 * an up or cancel event ends it. The recorder field doubles as the recording flag, so
 * stopRecording does nothing unless a start succeeded. The listeners are always told in the same
 * order: dialog shown, then startRecord; dialog dismissed, then stopRecord, then either the
 * finished file or its deletion.
 */
package com.ch999.im.imui.view

import android.app.Dialog
import android.content.Context
import android.media.MediaRecorder
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.ch999.im.imui.R
import com.ch999.im.imui.databinding.ImDialogRecordVoiceBinding
import java.io.File

/**
 * Hold to talk: pressing starts recording into a new file and shows the recording dialog, letting
 * go stops it and hands the file and its length in seconds to the finish listener. Dragging the
 * finger off the button before letting go cancels the recording, as does a press under a second.
 */
class IMRecordVoiceButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * startRecord is called after the recording dialog is shown. stopRecord is called after it is
     * dismissed and before the file is handed over or deleted.
     */
    interface RecordListener {
        fun startRecord()

        fun stopRecord()
    }

    interface RecordFinishListener {
        fun recordFinish(audioFile: File, duration: Int)

        /**
         * Receives the same Dialog instance on show and on dismiss, so a listener can match the
         * two calls.
         */
        fun recordDialogShowAndDismiss(isShow: Boolean, dialog: Dialog)
    }

    private var recordListener: RecordListener? = null
    private var recordFinishListener: RecordFinishListener? = null
    /**
     * Non-null only between a successful start and the next stop.
     */
    private var recorder: MediaRecorder? = null
    private var audioFile: File? = null
    /**
     * Start time in milliseconds, used for the whole-second length computed in stopRecording.
     */
    private var startTime = 0L
    private var dialog: Dialog? = null

    fun setRecordListener(listener: RecordListener) {
        recordListener = listener
    }

    fun setRecordFinishListener(listener: RecordFinishListener) {
        recordFinishListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> startRecording()
            // Letting go inside the view sends the recording. For a 300px-wide button, an up event
            // at x = -10 lies outside 0..300 and discards it.
            MotionEvent.ACTION_UP -> stopRecording(event.x in 0f..width.toFloat() && event.y in 0f..height.toFloat())
            // A cancel, for example when a parent takes over the gesture, always discards the
            // recording.
            MotionEvent.ACTION_CANCEL -> stopRecording(false)
        }
        // Returning true for every event keeps the move and up events coming to this view after
        // the down.
        return true
    }

    private fun startRecording() {
        // The millisecond time in the name gives each recording its own file in the app's cache
        // directory.
        val file = File(context.cacheDir, "voice_${System.currentTimeMillis()}.amr")
        try {
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
        } catch (e: Exception) {
            // On a failed setup, no dialog appears and no file is remembered, and the later up
            // event finds recorder null and returns.
            recorder = null
            return
        }
        // audioFile and startTime are set only once recording has actually started.
        audioFile = file
        startTime = System.currentTimeMillis()
        setText(R.string.im_record_voice_up)
        dialog = Dialog(context).apply {
            setContentView(ImDialogRecordVoiceBinding.inflate(layoutInflater).root)
            show()
        }
        dialog?.let { recordFinishListener?.recordDialogShowAndDismiss(true, it) }
        recordListener?.startRecord()
    }

    private fun stopRecording(send: Boolean) {
        // Clearing recorder first makes a second up or cancel for the same press a no-op.
        val current = recorder ?: return
        recorder = null
        try {
            // MediaRecorder.stop throws a RuntimeException when no audio was captured, as can
            // happen right after a start. Such a press is then handled like any other too-short
            // press.
            current.stop()
        } catch (e: RuntimeException) {
        }
        // The recorder is released on every stop path, including a failed stop.
        current.release()
        setText(R.string.im_record_voice_down)
        dialog?.let {
            it.dismiss()
            recordFinishListener?.recordDialogShowAndDismiss(false, it)
        }
        dialog = null
        recordListener?.stopRecord()
        val file = audioFile ?: return
        // Integer division truncates: 1999 ms gives 1 and is sent, while 999 ms gives 0 and the
        // file is deleted.
        val duration = ((System.currentTimeMillis() - startTime) / 1000).toInt()
        if (send && duration >= 1) {
            recordFinishListener?.recordFinish(file, duration)
        } else {
            file.delete()
        }
    }
}
