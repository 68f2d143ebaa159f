/*
 * Collects a handwritten signature on a SignaturePad and returns it as a JPEG file path. The pad's
 * listener enables cancel and confirm once something is drawn and disables them after clearing.
 * Confirm asks for permission through JiujiRxPermissions; once it is granted, the pad bitmap is
 * drawn over white and written to a timestamped file under the app's external
 * Pictures/BidSignature folder. The absolute path then goes back in the "signature" extra with
 * RESULT_OK, while a failed write stays on screen and shows a toast.
 */
package com.ch999.bidlib.base.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.view.View

import androidx.core.content.ContextCompat

import com.ch999.baseres.BaseActivity
import com.ch999.baseres.permission.JiujiRxPermissions
import com.ch999.bidbase.utils.BidToastUtils
import com.ch999.bidlib.R
import com.ch999.bidlib.base.widget.signatureview.view.SignaturePad
import com.gardevex.mylib.Tools.Logs

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.android.synthetic.main.bid_activity_signature.*

/***
 * 签名界面
 */
class SignatureActivity : BaseActivity() {

    // Set only after a write succeeds, so the result extra carries the path of the file just
    // written.
    private var savePath :String ?= null

    override fun findViewById() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bid_activity_signature)

        setUp()
    }

    override fun setUp() {
        initSignature()
    }

    override fun refreshView() {

    }

    private fun initSignature(){
        signature_view.setOnSignedListener(object : SignaturePad.OnSignedListener{
            override fun onStartSigning() {

            }

            // The guards stop repeated onSigned calls during drawing from resetting the buttons
            // each time.
            override fun onSigned() {
                if (!bid_cancel_btn.isEnabled || !bid_confirm_btn.isEnabled){
                    bid_cancel_btn.isEnabled = true
                    bid_confirm_btn.isEnabled = true
                    bid_confirm_btn.setBackground(ContextCompat.getDrawable(context, R.drawable.bid_red_button_0r))
                }
            }

            override fun onClear() {
                if (bid_cancel_btn.isEnabled || bid_confirm_btn.isEnabled){
                    bid_cancel_btn.isEnabled = false
                    bid_confirm_btn.isEnabled = false
                    bid_confirm_btn.setBackgroundColor(ContextCompat.getColor(context, R.color.bid_es_gr1))
                }
            }
        })
    }

    // Two-step cancel: with ink on the pad, the first tap only clears it (and onClear then
    // disables the buttons), while a tap on an empty pad closes with no result.
    fun onClickCancel(view: View){
        if (signature_view.isEmpty){
            finish()
        }else signature_view.clear()
    }

    fun onClickConfirm(view: View){

        val rxPermission = JiujiRxPermissions(this)
            // A denied request leaves the screen open and gives no feedback.
            rxPermission.request(4101) { b: Boolean? ->
            if (b!!) {
                val signatureBitmap = signature_view.signatureBitmap
                if (saveBitmap(signatureBitmap)) {
                    val intent = Intent()
                    intent.putExtra("signature", savePath)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    BidToastUtils.shortToast(context, "签名失败")
                }
            }
        }

    }

    private fun saveBitmap(bitmap: Bitmap): Boolean {
        val albumStorageDir = getAlbumStorageDir("BidSignature")
        // The millisecond timestamp keeps names distinct, as in Signature_<millis>.jpg, so earlier
        // signatures are not overwritten.
        val fileName: String = String.format("Signature_%d.jpg", System.currentTimeMillis())
        val file = File(albumStorageDir, fileName)

        try {
            saveBitmapToJPG(bitmap, file)
            savePath = file.absolutePath
            Logs.Debug("QHC", savePath)
            return true
        } catch (e: Exception) {
            Logs.Debug("QHC", e.message)
            return false
        }
    }

    private fun getAlbumStorageDir(albumName: String): File {
        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), albumName)
        // mkdirs returns false when the folder already exists, and that result is ignored; a real
        // failure shows up later as an exception caught in saveBitmap.
        file.mkdirs()
        return file
    }

    @Throws(IOException::class)
    private fun saveBitmapToJPG(bitmap: Bitmap, photoFile: File) {
        // JPEG has no alpha channel, so the pad bitmap is first copied onto an opaque white ARGB
        // canvas to give the strokes a white background; quality 80 trades file size against
        // sharpness.
        val newBitmap = Bitmap.createBitmap(
            bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(newBitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        val stream = FileOutputStream(photoFile)
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
        stream.close()
    }
}
