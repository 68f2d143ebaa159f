/*
 * Shows an About screen for the app. onCreate inflates the view binding, and then findViewById()
 * wires the buttons, which open routed web pages for version update, user manual and feedback.
 * findViewById() also paints the version card and adds a hidden long-press debug hook. setUp()
 * then fills in the bold toolbar title, the version line and the filing number. Both methods read
 * mBinding, so they must run after _binding is assigned.
 */
package com.ch999.bidlib.base.view.activity

import android.graphics.Typeface
import android.os.Bundle
import com.blankj.utilcode.util.SizeUtils
import com.ch999.baseres.BaseActivity
import com.ch999.bidbase.utils.BidTools
import com.ch999.bidbase.view.RoundButtonDrawable
import com.ch999.bidlib.base.util.TestOpenAllUtil
import com.ch999.bidlib.databinding.ActivityAboutUsBinding
import com.ch999.lib.common.extension.setTextAndVisible
import com.gardevex.mylib.Routers.MDRouters
import com.gardevex.mylib.Tools.Tools

class BidAboutUsActivity : BaseActivity() {

    private var _binding: ActivityAboutUsBinding? = null
    /**
     * Force-unwraps _binding, so any access before onCreate assigns it throws a
     * NullPointerException.
     */
    private val mBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // findViewById() here is the BaseActivity hook, not the Android view lookup. It only
        // attaches listeners and backgrounds to bound views.
        findViewById()
        setUp()
    }

    override fun findViewById() {
        mBinding.btnUserUpdate.setOnClickListener {
            MDRouters.Builder().build("https://m.shop.example/app/version").create(context).go()
        }
        mBinding.btnUserManual.setOnClickListener {
            MDRouters.Builder().build("https://m.shop.example/doc/110/559").create(context).go()
        }
        mBinding.btnUserFeedback.setOnClickListener {
            val bundle = Bundle()
            // The false flag travels to the routed feedback page through bind(bundle). The other
            // two routes receive no extras.
            bundle.putBoolean("needJump", false)
            MDRouters.Builder().build("https://m.shop.example/app/feedback").bind(bundle).create(context).go()
        }
        mBinding.versionLayout.background =
            RoundButtonDrawable().apply {
                // 0xffffffffL.toInt() is -1, which is opaque white in ARGB. The Long literal is
                // needed because 0xffffffff does not fit in a signed Int.
                setColor(0xffffffffL.toInt())
                setCornerRadius(SizeUtils.dp2px(12f).toFloat())
            }

        mBinding.viewDebug.setOnLongClickListener {
            TestOpenAllUtil.open(this)
            // Returning true consumes the long press, so no ordinary click is dispatched after it.
            true
        }
    }

    override fun setUp() {
        mBinding.toolbar.centerTextView.run {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textSize = 16f
            text = "关于${BidTools.getAppName(context)}"
        }
        mBinding.tvVersion.text =
            "${BidTools.getAppName(context)} V%s".format(Tools.getVersionName(this))
        mBinding.tvAppIcp.setTextAndVisible("备案号：滇ICP备06002001号-24A")
    }

    override fun refreshView() {}
}
