/*
 * Issues the three upgrade-service HTTP calls: the update check, the audit-mode query and the
 * paged upgrade log. Each call picks the test or production endpoint from
 * UpgradeUtil.isTestEnvironment() at call time. Every request carries a Platform header of
 * "Android/" plus the app version name and is tagged with the caller's context. All three use one
 * timeout value and hand the result straight to the caller's ResultCallback. The class keeps no
 * state, so the calls can be made in any order.
 */
package com.ch999.upgrade.remote

import android.content.Context

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.AppUtils
import com.ch999.upgrade.UpgradeUtil
import com.ch999.upgrade.entity.AuditModeBean
import com.ch999.upgrade.entity.UpdateBean
import com.ch999.upgrade.entity.UpgradeLogData
import com.gardevex.baselib.http.OkHttpUtils

class UpgradeHttpDataSource {
    companion object {
        /**
         * One value shared by the read, write and connect timeouts of all three requests.
         */
        private const val TIME_OUT = 15000L
        //检测更新
        private const val testUpgradeUrl = "https://test-manager.example/saasManager/api/appUpgradeDetail/getUpdateVersion/v2"

        //获取审核模式
        private const val testAuditModeUrl = "https://test-manager.example/saasManager/api/appUpgradeDetail/getAuditVersion/v2"

        //检测更新
        private const val upgradeUrl = "https://manager.example/saasManager/api/appUpgradeDetail/getUpdateVersion/v2"

        //获取审核模式
        private const val auditModeUrl = "https://manager.example/saasManager/api/appUpgradeDetail/getAuditVersion/v2"

        /**
         * Upgrade-log endpoints for test and production, used only by checkUpgradeLog.
         */
        private const val testUpgradeLogUrl="https://test-manager.example/saasManager/api/appUpgradeDetail/listUpgradeLog/v1"
        private const val upgradeLogUrl="https://manager.example/saasManager/api/appUpgradeDetail/listUpgradeLog/v1"
    }


    /**
     * Sends a GET with the app id as query parameter "AppId". The callback is typed for a nullable
     * UpdateBean, so the caller must handle null.
     */
    fun checkUpdate(context: Context,appId: String, resultCallback: ResultCallback<UpdateBean?>) {
        val url:String
        // The environment is checked on every call, so a switch takes effect on the next request
        // without a new instance.
        if (UpgradeUtil.isTestEnvironment()){
            url=testUpgradeUrl
        }else{
            url=upgradeUrl
        }
        OkHttpUtils().get().url(url)
            .addHeader("Platform", "Android/" + AppUtils.getAppVersionName())
            .param("AppId", appId)
            .tag(context)
            .build()
            .readTimeOut(TIME_OUT)
            .writeTimeOut(TIME_OUT)
            .connTimeOut(TIME_OUT)
            .execute(resultCallback)
    }

    /**
     * Unlike checkUpdate, this sends the id under lower-case "appId" and adds sysType 0. Both key
     * spellings reach the server exactly as written.
     */
    fun checkAuditVersion(context: Context,appId: String, resultCallback: ResultCallback<AuditModeBean?>) {
        val url:String
        if (UpgradeUtil.isTestEnvironment()){
            url=testAuditModeUrl
        }else{
            url=auditModeUrl
        }
        OkHttpUtils().get().url(url)
            .addHeader("Platform", "Android/" + AppUtils.getAppVersionName())
            .param("appId", appId)
            .param("sysType", 0)
            .tag(context)
            .build()
            .readTimeOut(TIME_OUT)
            .writeTimeOut(TIME_OUT)
            .connTimeOut(TIME_OUT)
            .execute(resultCallback)
    }

    /**
     * 检查更新日志
     *
     */
    fun checkUpgradeLog(context: Context,appId: String,currPage:Int,resultCallback: ResultCallback<UpgradeLogData>) {
        val url:String
        if (UpgradeUtil.isTestEnvironment()){
            url=testUpgradeLogUrl
        }else{
            url=upgradeLogUrl
        }
        // The log query goes as a JSON body, not as query parameters. It holds appId, sysType 0,
        // the caller's page number unchanged and a fixed page size of 20, so currPage 2 asks for
        // the second block of 20 entries.
        val jsonObj = com.alibaba.fastjson.JSONObject()
        jsonObj["appId"] = appId
        jsonObj["sysType"] = 0
        jsonObj["currentPage"] = currPage
        jsonObj["pageSize"] = 20
        // postString sends the serialized JSON text as the request body.
        OkHttpUtils().postString().url(url)
            .addHeader("Platform", "Android/" + AppUtils.getAppVersionName())
            .content(jsonObj.toJSONString())
            .tag(context)
            .build()
            .readTimeOut(TIME_OUT)
            .writeTimeOut(TIME_OUT)
            .connTimeOut(TIME_OUT)
            .execute(resultCallback)
    }
}
