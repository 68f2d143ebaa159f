/*
 * Helpers for refund screens: they format text and money, open fixed web pages in an in-app web
 * activity, route to the refund log screen and start a mail app. The functions share no state and
 * can be called in any order.
 */
package com.ch999.bidlib.base.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.ch999.bidbase.utils.BidTools
import com.ch999.bidlib.base.bean.MyRefundOrderBeanNew
import com.ch999.bidlib.base.bean.RefunProductBean
import com.gardevex.mylib.Routers.MDRouters

object RefundBindUtils {
    @JvmStatic
    @JvmOverloads
    fun concatString(s1: String?, s2: String?, separator: String = "｜"): String {
        // Adds the separator only when both parts are non-empty, so ("a", null) gives "a", ("",
        // "b") gives "b" and ("a", "b") gives "a｜b".
        val sb = StringBuilder()
        if (!s1.isNullOrEmpty()) {
            sb.append(s1)
        }
        if (!s2.isNullOrEmpty()) {
            if (sb.isNotEmpty()) sb.append(separator)
            sb.append(s2)
        }
        return sb.toString()
    }

    @JvmStatic
    fun getMoneyString(moneyText: String?): String {
        val money = BidTools.parseToDouble(moneyText)
        // Rounds to two decimals in the default locale, so 3.456 becomes "¥3.46".
        return "¥${String.format("%.2f", money)}"
    }

    @JvmStatic
    fun openImageEvidenceDemo(context: Context) {
        openUrl(context, RefundUrls.IMAGE_EVIDENCE_DEMO)
    }

    @JvmStatic
    fun openVideoEvidenceDemo(context: Context) {
        openUrl(context, RefundUrls.VIDEO_EVIDENCE_DEMO)
    }

    @JvmStatic
    fun openAfterSaleRules(context: Context) {
        openUrl(context, RefundUrls.AFTER_SALE_RULES)
    }

    fun openUrl(context: Context, url: String) {
        // Targets the web activity by class name string, so a wrong name fails only at run time.
        val intent = Intent().setClassName(context, "com.ch999.bid.activity.BidWebActivity")
        // The URL travels in a nested bundle under the extra "data", keyed "pathUrl".
        val bundle = Bundle().apply { putString("pathUrl", url) }
        context.startActivity(intent.putExtra("data", bundle))
    }

    fun navigateToRefundLog(context: Context, item: MyRefundOrderBeanNew.RefundsBean) {
        // Null ids become empty strings, so the route always receives both keys.
        val productId = item.productId.orEmpty()
        val orderNo = item.orderNo.orEmpty()
        MDRouters.Builder()
            .build("app/native/refund_log")
            .bind(Bundle().apply {
                putString("productId", productId)
                putString("orderNo", orderNo)
            })
            .create(context)
            .go()
    }

    @JvmStatic
    fun sendEmail(view: View, item: RefunProductBean) {
        // Only a TextView supplies the address; for any other view the method returns without
        // sending.
        val email = (view as? TextView)?.text?.toString() ?: return
        val sendEmailAddress = email
        val context = view.context
        val orderNo = item.reason?.orderNo.orEmpty()
        val productNo = item.detailBean?.productNo.orEmpty()
        val userName = item.userName.orEmpty()
        // With orderNo "A1", productNo "P2" and userName "Tom" the subject is "A1-P2-Tom"; missing
        // parts leave empty segments, such as "--".
        val subject = "$orderNo-$productNo-$userName"
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(sendEmailAddress)) // 接收人
        intent.putExtra(Intent.EXTRA_SUBJECT, subject) // 主题
        // Starts the mail app only when something handles mailto, which avoids a crash when no
        // mail app is installed.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
