/*
 * Checks a remote service for a newer app version and decides whether to open the upgrade screen.
 * A caller sets the app ID through init, then calls checkUpgrade. A manual check shows a progress
 * dialog. The response may be rewritten to an arm64 package URL. openUpgradePage then compares
 * version strings and asks checkToUpgrade whether the stored prompt history allows a prompt before
 * starting JiujiUpgradeActivity. The auto flag, strategy, background-download flag and dialog live
 * in this singleton and are overwritten by each check. checkAuditVersion separately reports
 * whether the installed version matches the server's audit record.
 */
package com.ch999.upgrade

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.ToastUtils
import com.ch999.lib.common.extension.dismissSafely
import com.ch999.lib.common.extension.showSafely
import com.ch999.upgrade.entity.AuditModeBean
import com.ch999.upgrade.entity.UpdateBean
import com.ch999.upgrade.entity.UpdateUiData
import com.ch999.upgrade.remote.ResultCallback
import com.ch999.upgrade.remote.UpgradeHttpDataSource
import com.ch999.upgrade.widget.UpgradeProgressDialog
import okhttp3.Call
import java.io.Serializable

object UpgradeUtil {

    const val UPGRADE_PAGE_URL = "JiujiUpgrade"

    private var listener: OnHasUpdateListener? = null

    /**
     * Created on first use, so no data source exists until a check or audit request is made.
     */
    private val mHttDataSource: UpgradeHttpDataSource by lazy {
        UpgradeHttpDataSource()
    }

    private var mProgressDialog: UpgradeProgressDialog? = null

    /**
     * Stays empty until an init overload runs; both requests send whatever value is here.
     */
    var mAppID: String = ""

    var mStrategy: Int = 1

    var STRATEGY_VERSION_ONE: Int = 1

    var STRATEGY_DAY_ONE: Int = 2

    /**
     * Written by each checkUpgrade and read later from its callback, so a second check started
     * before the first returns changes how the first response is handled.
     */
    var mIsAuto = true
    private var testEnvironment = false

    var uiData: UpdateUiData? = null

    /**
     * Updated only after a non-null response; a failed request leaves the previous value.
     */
    var hasNewVersion = false

    /**
     * 是否允许后台下载
     */
    private var downloadBackground = false

    /**
     * 是否在后台下载，用于展示提示
     */
    var downloadBackgroundIng = false

    //使用前请先初始化
    @JvmStatic
    fun init() {
        // Reads the upgrade_key meta-data entry declared for the application.
        mAppID = MetaDataUtils.getMetaDataInApp("upgrade_key")
        // Restores the persisted background-download choice so it survives restarts.
        downloadBackground = UpgradeSpUtil.getBackgroundDownload()
    }

    @JvmStatic
    fun init(appId: String) {
        mAppID = appId
        downloadBackground = UpgradeSpUtil.getBackgroundDownload()
    }

    @JvmStatic
    fun setEnvironment(isTest: Boolean) {
        this.testEnvironment = isTest
    }


    @JvmStatic
    fun isTestEnvironment(): Boolean {
        return testEnvironment
    }

    @JvmStatic
    fun setBackgroundDownload(isBackgroundDownload: Boolean) {
        downloadBackground = isBackgroundDownload
        // Persisted here so the next init call restores it.
        UpgradeSpUtil.saveBackgroundDownload(downloadBackground)
    }

    @JvmStatic
    fun getBackgroundDownload(): Boolean {
        return downloadBackground
    }

    @JvmStatic
    fun setUi(uiData: UpdateUiData) {
        //设置主题色
        uiData.run {
            // Fills in only a missing colour, so an explicitly supplied one is kept; style values
            // outside 1 to 3 get the same colour as style 1.
            if (themeColor.isNullOrEmpty()) {
                themeColor = when (updateStyle) {
                    1 -> "#1890FF"
                    2 -> "#F21C1C"
                    3 -> "#2445F4"
                    else -> "#1890FF"
                }
            }
        }

        UpgradeUtil.uiData = uiData
    }

    /**
     * 检查更新
     * @param isAuto 是否自动检查更新  true:自动  false:手动
     */
    @JvmStatic
    fun checkUpgrade(
        context: Context,
        isAuto: Boolean = true,
        strategy: Int = STRATEGY_VERSION_ONE,
        checkCallback: ((hasUpgrade: Boolean) -> Unit)? = null
    ) {
        mIsAuto = isAuto
        mStrategy = strategy

        // While a background download runs, a manual check only shows a toast and an automatic one
        // returns silently, so neither sends a request.
        if (!isAuto) {
            //后台下载时提示
            if (downloadBackgroundIng) {
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                    .setTextColor(Color.parseColor("#ffffff"))
                    .setBgColor(Color.parseColor("#CC000000"))
                    .show("升级版本正在下载中...")
                return
            }
            // A dialog instance is created for each manual check with the caller's context; any
            // previous one is dismissed first.
            mProgressDialog?.dismissSafely()
            mProgressDialog = UpgradeProgressDialog(context)
            mProgressDialog?.showSafely()
        } else if (downloadBackgroundIng) {
            return
        }
        //升级请求接口
        mHttDataSource.checkUpdate(context, mAppID, object : ResultCallback<UpdateBean?>(context) {
            override fun onError(call: Call, e: Exception, id: Int) {
                // The dialog is dismissed and cleared in both callbacks, so the next manual check
                // never sees a stale one.
                mProgressDialog?.dismissSafely()
                mProgressDialog = null

                //提示错误信息
                e.message?.let {
                    if (!isAuto) {
                        ToastUtils.showShort(it)
                    }
                }
                checkCallback?.invoke(false)
            }

            override fun onSucc(response: UpdateBean?, extra: String?, extraMsg: String?, id: Int) {
                mProgressDialog?.dismissSafely()
                mProgressDialog = null
                // A null response skips openUpgradePage, so checkCallback is not invoked in that
                // case.
                response?.run {
                    // The URL is rewritten only when the server sets arm64Download, the device
                    // reports a 64-bit ABI and the URL contains ".apk".
                    if (arm64Download && checkIsArm64()) {
                        if (url?.contains(".apk") == true) {
                            this.url = createArm64DownloadUrl(this.url)
                        }
                    }
                    // Copies the current setting into the bean so the upgrade screen receives it
                    // with the rest of the update data.
                    this.downloadBackground = UpgradeUtil.downloadBackground
                    openUpgradePage(this, context, checkCallback)
                }
            }
        })
    }

    private fun openUpgradePage(
        bean: UpdateBean?,
        context: Context,
        checkCallback: ((hasUpgrade: Boolean) -> Unit)?
    ) {
        if (bean == null && checkCallback != null) {
            checkCallback(false)
        }

        bean?.run {
            // The screen opens only if the server version is strictly newer, a URL exists and the
            // strategy allows a prompt; for example "2.10.0" against "2.9.5" compares 10 with 9
            // and passes.
            if (versionName!!.isVersionHigherThan(AppUtils.getAppVersionName())
                    && !url.isNullOrEmpty() && checkToUpgrade(this)
            ) {
                checkCallback?.invoke(true)
                context.startActivity(Intent(context, JiujiUpgradeActivity::class.java).apply {
                    putExtra("update_data", (this@run as Serializable))
                    // NEW_TASK is set because the context passed in need not be an Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            } else {
                checkCallback?.invoke(false)

                //清除版本记录
                versionName?.let {
                    if (it == AppUtils.getAppVersionName()) {
                        UpgradeSpUtil.clear()
                    }
                }

                if (!mIsAuto)
                    ToastUtils.showShort("您已经是最新本版了")
            }

            // Computed without checkToUpgrade, so the listener learns of a newer version even when
            // the prompt is suppressed.
            hasNewVersion = !url.isNullOrEmpty() &&
                    versionName!!.isVersionHigherThan(AppUtils.getAppVersionName())

            listener?.hasUpdate(hasNewVersion)
        }
    }

    private fun checkToUpgrade(bean: UpdateBean): Boolean {
        // Forced updates and manual checks ignore the stored history and always prompt.
        if (bean.isForced || !mIsAuto) {
            return true
        }

        when (mStrategy) {
            // Suppresses the prompt when the same version was declined less than a day ago; a
            // record from 10 hours earlier gives dt = 36000 seconds, below 86400, so the result is
            // false.
            STRATEGY_DAY_ONE -> {
                UpgradeSpUtil.getTimeStamp()?.run {
                    if (this.timestamp > 0 && !this.agreeUpdate) {
                        val ct = System.currentTimeMillis()
                        val dt = (ct - this.timestamp) / 1000
                        if (dt < 24 * 60 * 60 && this.versionName == bean.versionName) {
                            return false
                        }
                    }
                }

                return true
            }

            // Suppresses the prompt for any logged version whose entry lacks agreeUpdate, for as
            // long as that entry is stored.
            STRATEGY_VERSION_ONE -> {
                UpgradeSpUtil.getUpgradeLog()?.run {
                    list?.forEach {
                        if (it.versionName == bean.versionName && !it.agreeUpdate) {
                            return false
                        }
                    }
                }
                return true
            }
        }

        // Strategy values other than the two constants prompt every time.
        return true
    }

    private fun String.isVersionHigherThan(other: String): Boolean {
        // Each dot-separated part is parsed as a Long, so a part such as "0-beta" throws
        // NumberFormatException.
        val a = this.split(".").map { it.toLong() }
        val b = other.split(".").map { it.toLong() }
        // Missing parts count as zero, so "1.2" against "1.2.0" returns false; equal versions are
        // never higher.
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0L }
            val y = b.getOrElse(i) { 0L }
            if (x != y) return x > y
        }
        return false
    }

    //判断是否为审核版本
    @JvmStatic
    fun checkAuditVersion(context: Context, checkCallback: ((Boolean) -> Unit)? = null) {
        mHttDataSource.checkAuditVersion(
            context,
            mAppID,
            object : ResultCallback<AuditModeBean?>(context) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    checkCallback?.invoke(false)
                }

                override fun onSucc(
                    response: AuditModeBean?,
                    extra: String?,
                    extraMsg: String?,
                    id: Int
                ) {
                    // Reports true only when the server names exactly the installed version and
                    // marks it as under audit; a failed request or a null body reports false.
                    if (response == null) {
                        checkCallback?.invoke(false)
                    } else {
                        checkCallback?.invoke(
                            !response.versionName.isNullOrEmpty()
                                    && response.versionName == AppUtils.getAppVersionName()
                                    && response.auditStatus
                        )
                    }
                }
            })
    }


    fun setOnHasUpdateListener(listener: OnHasUpdateListener) {
        this.listener = listener
    }

    interface OnHasUpdateListener {
        fun hasUpdate(result: Boolean)
    }

    /**
     * Keeps the text before the first ".apk" and appends "_arm64.apk", dropping whatever followed;
     * "dl/app.apk?v=3" becomes "dl/app_arm64.apk", and an empty prefix leaves the URL unchanged.
     */
    private fun createArm64DownloadUrl(url: String?): String {
        if (url == null) {
            return ""
        }
        var targetUrl = url.split(".apk").getOrNull(0)?.let {
            if (it.isNotEmpty()) {
                it + "_arm64.apk"
            } else {
                it
            }
        } ?: ""
        if (targetUrl.isEmpty()) {
            targetUrl = url
        }
        return targetUrl
    }

    /**
     * Any listed 64-bit ABI counts. The list is read only on API 21 and later; older versions
     * return false.
     */
    private fun checkIsArm64(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()) {
                return true
            }
        }

        return false
    }

}
