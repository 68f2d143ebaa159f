/*
 * Stores upgrade state in the default SPUtils preferences, mostly as Gson JSON. It keeps a
 * per-version list of agree choices, one prompt record with a timestamp, the version waiting to
 * install, and the background-download flag. Every save rewrites the whole value for its key.
 * saveUpgradeLog reads the list through getUpgradeLog, updates or appends an entry, then writes
 * the list back. clear removes only the version list and the timestamp record.
 */
package com.ch999.upgrade

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.ch999.upgrade.entity.UpdateBean
import com.ch999.upgrade.entity.UpdateLog
import com.ch999.upgrade.entity.UpdateLogBean
import com.ch999.upgrade.entity.UpdateTimeBean
import com.ch999.upgrade.entity.UpdateVersionData
import java.util.ArrayList

internal object UpgradeSpUtil {

    // 记录点击更新的版本列表
    var KEY_VERSION = "upgrade_version_key"

    // 记录下次提示升级时间，同时也保存了自定义更新版本,
    var KEY_TIMESTAMP = "upgrade_timestamp_key"

    // 保存安装版本
    var KEY_INSTALL_VERSION = "update_install_version_key"

    // 是否支持后台下载
    var KEY_BACKGROUND_DOWNLOAD = "downloadBackground"


    /**
     * 保存更新版本记录
     */
    fun saveUpgradeLog(updateBean: UpdateBean, agree: Boolean) {
        val updateLog = getUpgradeLog()
        var hasVersion = false
        // Matching is by versionName, and every matching entry gets the new agree value.
        updateLog.list?.forEach {
            if (it.versionName == updateBean.versionName) {
                it.agreeUpdate = agree
                hasVersion = true
            }
        }
        if (!hasVersion) {
            // versionName!! throws if the bean has no version name.
            updateLog.list.add(UpdateLogBean(updateBean.versionCode, updateBean.versionName!!, agree))
        }
        SPUtils.getInstance().put(KEY_VERSION, GsonUtils.toJson(updateLog))
    }

    /**
     * 获取更新版本记录
     */
    fun getUpgradeLog(): UpdateLog {
        // Falls back to an empty list when the key is missing or empty, when the JSON can't be
        // parsed, or when Gson returns null.
        var log = UpdateLog(ArrayList())
        val logStr = SPUtils.getInstance().getString(KEY_VERSION, "")
        if (!logStr.isNullOrEmpty()) {
            try {
                GsonUtils.fromJson(logStr, UpdateLog::class.java)?.let {
                    log = it
                }
            } catch (e: Exception) {

            }
        }
        return log
    }


    /**
     * 保存时间记录
     */
    fun saveTimeStamp(updateBean: UpdateBean, agree: Boolean) {
        val mCurrTime = System.currentTimeMillis()
        // One record only: each call replaces the previous version name, time in milliseconds and
        // agree flag.
        val timeStampBean = UpdateTimeBean(updateBean.versionName!!, mCurrTime, agree)
        SPUtils.getInstance().put(KEY_TIMESTAMP, GsonUtils.toJson(timeStampBean))
    }


    /**
     * 获取时间记录
     */
    fun getTimeStamp(): UpdateTimeBean {
        val timeStampStr = SPUtils.getInstance().getString(KEY_TIMESTAMP)
        return if (timeStampStr.isNullOrEmpty()) {
            // With nothing stored, the default is an empty version name, time 0 and agree true.
            UpdateTimeBean("", 0, true)
        } else {
            // Unlike getUpgradeLog, a parse exception here reaches the caller.
            GsonUtils.fromJson(timeStampStr, UpdateTimeBean::class.java)
        }
    }


    /**
     * 保存需要安装的版本
     */
    fun saveInstallApkVersion(data: UpdateVersionData) {
        SPUtils.getInstance().put(KEY_INSTALL_VERSION, GsonUtils.toJson(data))
    }

    /**
     * 获取需要安装的版本
     */
    fun getInstallApkVersion(): UpdateVersionData? {
        val versionStr = SPUtils.getInstance().getString(KEY_INSTALL_VERSION)
        return GsonUtils.fromJson(versionStr ?: "", UpdateVersionData::class.java)
    }

    fun saveBackgroundDownload(isBackgroundDownload: Boolean) {
        SPUtils.getInstance().put(KEY_BACKGROUND_DOWNLOAD,isBackgroundDownload)
    }

    fun getBackgroundDownload() :Boolean{
        // Returns false when the flag has never been saved, which is SPUtils' default.
        return SPUtils.getInstance().getBoolean(KEY_BACKGROUND_DOWNLOAD)
    }
    fun clear() {
        // The stored install version and the background-download flag are kept.
        SPUtils.getInstance().remove(KEY_VERSION)
        SPUtils.getInstance().remove(KEY_TIMESTAMP)
    }

}
