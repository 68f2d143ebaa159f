/*
 * Shows an upgrade dialog built from an UpdateBean passed in the intent and styled from
 * UpgradeUtil.uiData. The APK is either downloaded here, with progress shown on the confirm
 * button, or handed to ApkDownloadService. onCreate runs setUi, then setUp, then initInstall, so
 * an install path or confirm text in the intent overrides the button label taken from the bean.
 * The confirm button's current text decides its action: if it equals the install string, the
 * stored apkFile is installed; otherwise a download starts. Cancel records the refusal and, for a
 * forced update, ends the whole process.
 */
package com.ch999.upgrade

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.ch999.lib.common.extension.dpf
import com.ch999.upgrade.databinding.ActivityJiujiUpgradeBinding
import com.ch999.upgrade.download.FileDownloadUtils
import com.ch999.upgrade.entity.UpdateBean
import com.ch999.upgrade.entity.UpdateUiData
import com.ch999.upgrade.observable.UpgradeObservable
import com.ch999.upgrade.service.ApkDownloadService
import com.ch999.upgrade.util.InstallUtil
import com.ch999.upgrade.util.NotificationUtil
import java.io.File
import kotlin.system.exitProcess

/**
 * Upgrade dialog activity
 */
class JiujiUpgradeActivity : AppCompatActivity() {
    /**
     * Read from the UPDATE_DATA extra in setUp; when it is missing the activity finishes at once,
     * so the click handlers and saveUpgrade can assume it is set.
     */
    private var mUpgradeBean: UpdateBean? = null
    private lateinit var mViewBinding: ActivityJiujiUpgradeBinding
    /**
     * Built lazily, only when an install tap after a background download needs to cancel its
     * notification.
     */
    private val notificationUtil: NotificationUtil by lazy {
        NotificationUtil(this)
    }

    // 已下载安装包, 用于安装前台下载的最新版本
    private var apkFile: File? = null
    // 已下载安装包地址
    private var installPath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be inflated before setUi, setUp and initInstall, which all write through
        // mViewBinding.
        mViewBinding = ActivityJiujiUpgradeBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        // Order matters: styling first, then setUp sets the label from the bean, then initInstall
        // may replace that label.
        setUi()
        setUp()
        initInstall()
    }

    private fun initInstall() {
        // A non-empty path puts the dialog in install mode by setting the label the confirm
        // listener compares against; the file's existence is not checked here.
        installPath = intent?.getStringExtra(INSTALL_PATH) ?: ""
        if (installPath.isNotEmpty()) {
            this.apkFile = File(installPath)
            mViewBinding.betaConfirmButton.text = getString(R.string.app_install)
        }
        // 确认按钮
        intent?.getStringExtra(CONFIRM_TEXT)?.let {
            // This overrides even the install label, so any text other than the install string
            // makes a tap start a download.
            mViewBinding.betaConfirmButton.text = it
        }
    }

    /**
     * Styles 1 to 3 map to the three bundled logos, and any other value falls back to the first
     * style's logo.
     */
    private fun getDefaultLogo(updateStyle: Int): Int {
        return when (updateStyle) {
            1 -> R.mipmap.upgrade_logo_one_icon
            2 -> R.mipmap.upgrade_logo_two_icon
            3 -> R.mipmap.upgrade_logo_three_icon
            else-> R.mipmap.upgrade_logo_one_icon
        }
    }

    private fun setUi() {
        // Without uiData, the colors, corners and logo stay as inflated from the layout.
        if (UpgradeUtil.uiData == null) {
            return
        }
        setTopBg(UpgradeUtil.uiData!!)
        setBottomRadius(UpgradeUtil.uiData!!)
        setButtonUi(UpgradeUtil.uiData!!)
    }

    private fun getUpdateBtnTextColor(uiData: UpdateUiData): Int {
        // A null, empty or whitespace value falls back to white; any other string goes straight to
        // Color.parseColor.
        val colorStr = uiData.btnConfirmTextColor.takeIf { it.isNullOrBlank().not() } ?: run { "#FFFFFF" }
        return Color.parseColor(colorStr)
    }

    private fun getUpdateLaterBtnTextColor(uiData: UpdateUiData): Int {
        // Same fallback rule as the confirm text; the default is the ARGB value #FF666666.
        val colorStr = uiData.btnUpdateLaterTextColor.takeIf { it.isNullOrBlank().not() } ?: run { "#FF666666" }
        return Color.parseColor(colorStr)
    }

    private fun getUpdateBtnLeftColor(uiData: UpdateUiData): Int {
        // Only null selects the style default. Style 2 is the only style whose left and right
        // defaults differ, so it alone gets a visible gradient; unknown styles behave as style 1.
        val colorStr = uiData.btnConfirmLeftColor ?: run {
            when (uiData.updateStyle) {
                1 -> {
                    "#1890FF"
                }
                2 -> {
                    "#FF6404"
                }
                3 -> {
                    "#2445F4"
                }
                else -> {
                    "#1890FF"
                }
            }
        }

        return Color.parseColor(colorStr)
    }

    private fun getUpdateBtnRightColor(uiData: UpdateUiData): Int {
        // Paired with getUpdateBtnLeftColor in setButtonUi as the gradient's end color.
        val colorStr = uiData.btnConfirmRightColor ?: run {
            when (uiData.updateStyle) {
                1 -> {
                    "#1890FF"
                }
                2 -> {
                    "#F21C1C"
                }
                3 -> {
                    "#2445F4"
                }
                else -> {
                    "#1890FF"
                }
            }
        }

        return Color.parseColor(colorStr)
    }

    private fun setTopBg(uiData: UpdateUiData) {
        //显示顶部背景图色
        val defaultLogo = (uiData.updateLogo ?: getDefaultLogo(uiData.updateStyle)).takeIf { it != 0 } ?: getDefaultLogo(uiData.updateStyle)
        mViewBinding.betaUpgradeBanner.setImageResource(defaultLogo)
    }

    private fun setBottomRadius(uiData: UpdateUiData) {
        (mViewBinding.bottomRootLayout.background as? GradientDrawable)?.run {
            cornerRadii = floatArrayOf(
                0f, 0f, 0f, 0f,
                uiData.dialogRadius.dpf, uiData.dialogRadius.dpf, uiData.dialogRadius.dpf, uiData.dialogRadius.dpf
            )
        }
    }

    private fun setButtonUi(uiData: UpdateUiData) {
        //按钮背景渐变色
        val color = intArrayOf(getUpdateBtnLeftColor(uiData), getUpdateBtnRightColor(uiData))
        val updateBtnTextColor = getUpdateBtnTextColor(uiData)
        mViewBinding.betaConfirmButton.setTextColor(updateBtnTextColor)
        val updateLaterBtnTextColor = getUpdateLaterBtnTextColor(uiData)
        mViewBinding.betaBtnCancel.setTextColor(updateLaterBtnTextColor)

        (mViewBinding.betaConfirmButton.background as? GradientDrawable)?.run {
            colors = color
            cornerRadius = uiData.btnConfirmRadius.dpf
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    private fun setUp() {
        // as? turns a missing or wrongly typed extra into null, which closes the dialog.
        mUpgradeBean = intent?.getSerializableExtra(UPDATE_DATA) as? UpdateBean
        if (mUpgradeBean == null) {
            finish()
            return
        }
        mViewBinding.betaUpgradeFeature.text = mUpgradeBean?.description
        mViewBinding.betaConfirmButton.text = mUpgradeBean?.confirm
        mViewBinding.betaBtnCancel.text = mUpgradeBean?.cancel
        // Nullable concatenation prints a null title or versionName as the text "null".
        mViewBinding.versionName.text = mUpgradeBean?.title + mUpgradeBean?.versionName
        mViewBinding.betaBtnCancel.setOnClickListener {
            // The refusal is recorded before leaving, so the automatic-check strategy can see it.
            saveUpgrade(false)
            // A forced update cannot be declined: every activity is closed and the process is
            // ended.
            if (mUpgradeBean?.isForced == true) {
                finishAffinity()
                android.os.Process.killProcess(android.os.Process.myPid())
                exitProcess(0)
            } else {
                finish()
            }
        }
        mViewBinding.betaConfirmButton.setOnClickListener {
            // The mode comes from the label, which is set to the install string by initInstall or
            // by complete.
            val install = getString(R.string.app_install) == mViewBinding.betaConfirmButton.text?.toString()
            if (install) {
                // When apkFile is null, the tap installs nothing.
                this@JiujiUpgradeActivity.apkFile?.let { InstallUtil.installApp(it, this) }
                if (mUpgradeBean?.downloadBackground == true) {
                    notificationUtil.cancel()
                }
            } else {
                // After an invalid URL the button stays enabled with the failure label, so another
                // tap checks again.
                if (isValidUrl(mUpgradeBean?.url).not()) {
                    ToastUtils.showShort("下载地址无效")
                    mViewBinding.betaConfirmButton.text = getString(R.string.app_download_fail_download)
                    return@setOnClickListener
                }

                // Disabled to stop a second tap from starting a parallel download; complete and
                // fail enable it again.
                mViewBinding.betaConfirmButton.isEnabled = false
                // Agreement is saved before the download starts, whatever its outcome.
                saveUpgrade(true)
                mUpgradeBean?.apply {
                    // 下载任务切换到后台执行 || 下载任务切换到前台执行
                    if (downloadBackground) downloadBackground() else downloadFrontDesk()
                }
            }
        }
    }

    // 后台下载中
    private fun downloadBackground() {
        // The bean goes to the service under "data", and the dialog closes at once, so no progress
        // is shown here.
        val serviceIntent = Intent(this, ApkDownloadService::class.java)
        serviceIntent.putExtra("data", this.mUpgradeBean)
        startService(serviceIntent)
        finish()
    }

    // 前台下载中
    private fun downloadFrontDesk() {

        val dir = getExternalFilesDir("apk")
        // 确保路径存在
        if (dir != null && !dir.exists()) {
            dir.mkdirs()
        }

        // The fixed file name means each download replaces the last, and the old file is deleted
        // first.
        val apkFile = File(dir!!.path + "/" + "jiuji_app.apk")
        // 删除已存在的文件
        if (apkFile.exists()) {
            apkFile.delete()
        }

        // Cleared so that nothing points at a partial file while the download runs.
        this.apkFile = null
        mViewBinding.betaConfirmButton.text = "下载中..."
        // Cancel stays hidden during the download and returns in complete or fail.
        showOrHideCancelView(false)
        mUpgradeBean?.url?.let {
            FileDownloadUtils.download(it, object : FileDownloadUtils.DownloadListener {

                var totalLength: Long = 0
                override fun start(max: Long) {
                    totalLength = max
                }

                override fun loading(downloadBytes: Long) {
                    // Float division by the length from start; for example, 5242880 of 10485760
                    // bytes gives 0.5, shown as "50.00%".
                    val downloadPercent = downloadBytes.toFloat() / totalLength
                    // format uses the default locale, so some locales show a comma as the decimal
                    // mark.
                    val percentage = "%.2f".format(100 * downloadPercent)
                    mViewBinding.betaConfirmButton.text = "$percentage%"
                }

                override fun complete(path: String?) {
                    // 这里的path用不到
                    this@JiujiUpgradeActivity.apkFile = apkFile
                    // 前台下载立即安装
                    InstallUtil.installApp(apkFile, this@JiujiUpgradeActivity)
                    showOrHideCancelView(true)
                    mViewBinding.betaConfirmButton.text = getString(R.string.app_install)
                    mViewBinding.betaConfirmButton.isEnabled = true
                }

                override fun fail(message: String?) {
                    // A null message falls back to a generic failure text.
                    ToastUtils.showShort(message ?: "下载失败")
                    mViewBinding.betaConfirmButton.text = getString(R.string.app_download_fail_download)
                    mViewBinding.betaConfirmButton.isEnabled = true
                    showOrHideCancelView(true)
                    this@JiujiUpgradeActivity.apkFile = null
                }

            }, apkFile, 0)
        }

        mViewBinding.betaConfirmButton.requestFocus()
    }

    private fun showOrHideCancelView(isShow: Boolean) {
        mViewBinding.betaBtnCancel.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun isValidUrl(urlStr: String?): Boolean {
        if (urlStr == null) return false
        if (urlStr.isBlank()) return false
        // Both checks must pass: URLUtil for the scheme form and Patterns.WEB_URL for the whole
        // string.
        return URLUtil.isValidUrl(urlStr) && Patterns.WEB_URL.matcher(urlStr).matches()
    }

    /**
     * 保存更新记录
     * @param agree 是否同意更新
     */
    private fun saveUpgrade(agree: Boolean) {
        // Only automatic checks leave a record: the version strategy saves a log entry, the day
        // strategy a timestamp, and any other strategy saves nothing.
        if (UpgradeUtil.mIsAuto) {
            if (UpgradeUtil.mStrategy == UpgradeUtil.STRATEGY_VERSION_ONE) {
                UpgradeSpUtil.saveUpgradeLog(mUpgradeBean!!, agree)
            } else if (UpgradeUtil.mStrategy == UpgradeUtil.STRATEGY_DAY_ONE) {
                UpgradeSpUtil.saveTimeStamp(mUpgradeBean!!, agree)
            }
        }
    }

    /**
     * 设置更新事件
     * @param type 事件类型
     */
    private fun updateEvent(type: Int) {
        // Observers are notified only for automatic checks.
        if (!UpgradeUtil.mIsAuto) {
            return
        }
        val eventBus = UpgradeObservable.getInstance()
        eventBus.updateEvent(type)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed, so the dialog closes only through its buttons.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        // Event 1 fires on every pause, including when the installer opens or the dialog finishes.
        updateEvent(1)
    }

    override fun finish() {
        super.finish()
        // The bottom animation applies to every finish, including those in setUp and
        // downloadBackground.
        overridePendingTransition(R.anim.upgrade_bottom_enter, R.anim.upgrade_bottom_exit)
    }

    /**
     * Extra keys that callers use when building the launch intent.
     */
    companion object {
        // ======================== 参数 ============================
        // 更新bean
        const val UPDATE_DATA = "update_data"
        // 安装路径
        const val INSTALL_PATH = "install_path"
        // 确认按钮文本
        const val CONFIRM_TEXT = "confirm_text"
        // ======================== 参数 ============================
    }
}
