/*
 * Gates app use behind a privacy-policy consent kept in preferences, with three states: agreed,
 * declined but allowed to continue, and not agreed. init restores the state and stores the login
 * page, the page whitelist and the business init callback. route and loginIfDisagree then send
 * users who have not agreed to login, except for whitelisted screens or policy web links. The
 * dialog methods show the policy from assets/policy.json in one shared dialog whose content is
 * swapped in place, and they finish through onAgree, onDisagree or onDisagreeButContinue, which
 * persist the choice and fire the stored callbacks.
 */
package com.ch999.bidlib.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.ch999.bidbase.data.DialogBean
import com.ch999.bidbase.utils.BidUiTools
import com.ch999.bidlib.base.base.PolicyBean
import com.ch999.commonUI.MDCoustomDialog
import com.github.mzule.activityrouter.router.Routers
import com.gardevex.mylib.Tools.Tools
import config.PreferencesProcess

object AgreementHelper {

    /**
     * Preference keys: the policy version last agreed to, the accepted flag, and the
     * declined-but-continue flag.
     */
    const val AGREEMENT_VERSION = "AgreementVersion"
    const val AGREEMENT_ACCEPTANCE = "AgreementAcceptance"
    const val AGREEMENT_CONTINUE_DISAGREE = "AgreementContinueDisagree"

    /**
     * Must be set by init before any call that can reach jumpToLogin, or the lateinit access
     * throws.
     */
    private lateinit var loginActivity: Class<*>

    private val pagesCanViewBeforeAgree: MutableList<String> = mutableListOf()

    /**
     * Stays DISAGREE until init reads the saved flags, so isAgree is false before init runs.
     */
    private var agreementState = AgreementState.DISAGREE

    /**
     * The single dialog every flow shares; setDialogMsg swaps its content rather than opening a
     * second window.
     */
    internal var agreementDialog: MDCoustomDialog? = null

    enum class AgreementState {
        AGREE,
        DISAGREE_BUT_CONTINUE,
        DISAGREE
    }

    /**
     * [loginActivity]               继续使用时，跳转的登录页
     * [pagesCanView]                除登录页外，可以在同意政策前浏览的页面
     * [func]                       同意方法，给予业务层初始化
     */
    @JvmStatic
    fun init(loginActivity: Class<*>, pagesCanView: List<String>, func: (callback: Boolean) -> Unit) {
        this.loginActivity = loginActivity
        this.pagesCanViewBeforeAgree.clear()
        this.pagesCanViewBeforeAgree.addAll(pagesCanView)
        this.initFunc = func

        // The accepted flag wins over the continue flag, so a saved acceptance is never read as
        // declined-but-continue.
        agreementState = if (PreferencesProcess.getBoolean(AGREEMENT_ACCEPTANCE, false)) AgreementState.AGREE
        else if (PreferencesProcess.getBoolean(AGREEMENT_CONTINUE_DISAGREE, false)) AgreementState.DISAGREE_BUT_CONTINUE
        else AgreementState.DISAGREE
    }

    @JvmStatic
    fun isAgree() = agreementState == AgreementState.AGREE

    @JvmStatic
    fun isDisagreeButContinue() = agreementState == AgreementState.DISAGREE_BUT_CONTINUE

    @JvmStatic
    fun loginIfDisagree(context: Context): Boolean {
        return if (isAgree()) {
            true
        } else {
            jumpToLogin(context)
            false
        }
    }

    @JvmStatic
    fun route(context: Context, uri: Uri?): Boolean {
        var result = true
        if (uri == null) {
            return result
        }

        if (isAgree()) {
            return false
        }

        val intent = Routers.resolve(context, uri)

        // Policy web links are loaded here only when the uri resolves to no activity and none are
        // known yet; reading policyBean also loads them.
        if (intent == null && webPagesCanView.isEmpty()) {
            var policyContent = Tools.getJsonForAssets(context, "policy.json")
            val policyBean = JSON.parseObject(policyContent, PolicyBean::class.java)
            setWebPagesCanView(policyBean)
        }

        val clazz = intent?.component?.className
        // A native page passes if its activity class is whitelisted, a web page if its full uri
        // string equals a policy link.
        if (clazz in pagesCanViewBeforeAgree || uri.toString() in webPagesCanView) {
            result = false
        } else {
            jumpToLogin(context)
        }

        return result
    }

    /**
     * Loaded from the app context on first use; as a side effect it also adds the policy's links
     * to webPagesCanView.
     */
    internal val policyBean by lazy {
        val bean = JSON.parseObject(
            Tools.getJsonForAssets(
                Utils.getApp(),
                "policy.json"
            ), PolicyBean::class.java
        )
        setWebPagesCanView(bean)
        bean
    }

    private var webPagesCanView: MutableList<String> = mutableListOf()
    //从配置文件中，获取可以浏览的web页面
    internal fun setWebPagesCanView(bean: PolicyBean) {
        bean.privacyPolicyDialog.messageItems.forEach {
            if (!it.link.isNullOrEmpty()) {
                webPagesCanView.add(it.link)
            }
        }
    }

    private fun jumpToLogin(context: Context) {
        var intent = Intent(context, loginActivity)
        // A non-Activity context has no task to start into, so Android needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private var initFunc: ((Boolean) -> Unit)? = null
    internal var notifier: ((Boolean) -> Unit)? = null
    /**
     * [notifier]                   协议处理结果回调
     * 使用notifier确保同意方法执行之后，进行特定方法
     */
    fun showAgreementDialogIfNeeded(notifier: ((Boolean) -> Unit)): Boolean {
        this.notifier = notifier

        val preVersion = PreferencesProcess.getInt(AGREEMENT_VERSION, 0)
        // Never shown in the declined-but-continue state; otherwise shown when the saved version
        // is older or consent is missing, e.g. saved 1, policy version 2, agreed, gives a dialog.
        if (!isDisagreeButContinue() && (preVersion < policyBean.version || !isAgree())) {
            showAgreementDialog()
            return false
        }
        this.notifier?.invoke(true)
        return true
    }

    /**
     * [notifier]                   协议处理结果回调
     * 使用notifier确保同意方法执行之后，进行特定方法
     */
    fun reShowAgreementDialogIfNeeded(notifier: ((Boolean) -> Unit)) {
        // Past this check the state is not AGREE, so the condition below always holds and the
        // re-agreement dialog is shown.
        if (isAgree()) return
        this.notifier = notifier

        val preVersion = PreferencesProcess.getInt(AGREEMENT_VERSION, 0)
        if (preVersion < policyBean.version || !isAgree()) {
            return reShowAgreementDialog()
        }
        this.notifier?.invoke(true) ?: return
    }

    private fun showAgreementDialog(): Boolean {
        val bean = policyBean.privacyPolicyDialog ?: return false

        val preVersion = PreferencesProcess.getInt(AGREEMENT_VERSION, 0)
        if (preVersion >= policyBean.version && isAgree()) {
            //已同意当前版本，无需弹窗
            return false
        }

        // When a dialog is already open, its content is replaced instead of a second dialog being
        // created.
        agreementDialog?.let {
            agreementDialog = setDialogMsg(bean) {
                if (it) onAgree(policyBean.version)
                else if (!showDisAgreeConformDialog(policyBean)) {
                    agreementDialog?.dismiss()
                    notifier?.invoke(true)
                }
            }
            return agreementDialog != null
        }

        agreementDialog = createAndShowDialog(bean) {
            if (it) onAgree(policyBean.version)
            else if (!showDisAgreeConformDialog(policyBean)) {
                agreementDialog?.dismiss()
                notifier?.invoke(true)
                agreementDialog = null
            }
        }

        return agreementDialog != null
    }

    private fun reShowAgreementDialog() {
        // Here a decline ends at once with onDisagree, without the confirmation step.
        val bean = policyBean.reAgreementDialog
        agreementDialog = createAndShowDialog(bean) {
            if (it) {
                onAgree(policyBean.version)
            } else onDisagree()
        }
    }

    internal fun showDisAgreeConformDialog(bean: PolicyBean?): Boolean {
        if (bean == null) {
            return false
        }
        val disagreeDialog = bean.disagreeDialog ?: return false
        // Fills the open dialog with the confirmation text: confirming agrees, declining again
        // records declined-but-continue.
        agreementDialog =
            setDialogMsg(disagreeDialog) {
                if (it) onAgree(bean.version)
                else onDisagreeButContinue()
            }
        return agreementDialog != null
    }

    internal fun onAgree(version: Int) {
        agreementDialog?.dismiss()
        // Saves the agreed version and clears the continue flag, so later version checks compare
        // against this value.
        PreferencesProcess.putInt(AGREEMENT_VERSION, version)
        PreferencesProcess.putBoolean(AGREEMENT_ACCEPTANCE, true)
        PreferencesProcess.putBoolean(AGREEMENT_CONTINUE_DISAGREE, false)
        agreementState = AgreementState.AGREE

        initFunc?.invoke(true)

        // The notifier runs 500 ms later on the main thread, after initFunc has been called.
        ThreadUtils.getMainHandler().postDelayed({
            notifier?.invoke(true)
        }, 500)

        agreementDialog = null
    }

    internal fun onDisagree() {
        agreementDialog?.dismiss()
        notifier?.invoke(false)
        agreementDialog = null
    }

    internal fun onDisagreeButContinue() {
        // Only the continue flag is saved; the accepted flag and the version are left as they are.
        PreferencesProcess.putBoolean(AGREEMENT_CONTINUE_DISAGREE, true)
        agreementState = AgreementState.DISAGREE_BUT_CONTINUE
        onDisagree()
    }

    private val contentColor by lazy { Color.parseColor("#555555") }
    private val linkColor by lazy { Color.parseColor("#FF571A") }
    private fun createAndShowDialog(
        di: DialogBean,
        callback: (Boolean) -> Unit
    ): MDCoustomDialog {
        // Opens on the top activity; the first listener reports true (agree) and the second
        // reports false.
        val dialog = BidUiTools.showDialogBeanMsgDialog(
            ActivityUtils.getTopActivity(),
            di, contentColor, linkColor, Gravity.START, false,
            { _, _ ->
                callback(true)
            }) { _, _ ->
            callback(false)
        }
        return dialog
    }

    private fun setDialogMsg(
        di: DialogBean,
        callback: (Boolean) -> Unit
    ): MDCoustomDialog {
        // Same callback mapping as createAndShowDialog, but it reuses agreementDialog.
        val dialog = BidUiTools.setDialogBeanMsgDialog(
            ActivityUtils.getTopActivity(),
            agreementDialog, di, contentColor, linkColor, Gravity.START, false,
            { _, _ ->
                callback(true)
            }) { _, _ ->
            callback(false)
        }
        return dialog
    }

}
