/*
 * Wraps RxPermissions so that each permission request can show a tip overlay above the activity
 * while the system dialog is open. The overlay is inflated once per activity, reused by its id and
 * hidden in init. updateContent shows it when a title or description exists, and its dimmed
 * background and content appear only after 500 ms and only while showTips is still set. Key-based
 * requests look up a shared companion map from integer keys to permission lists. On a result
 * showTips is cleared; the overlay hides at once on grant, or after 1000 ms on denial, and then
 * the callback runs.
 */
package com.ch999.baseres.permission

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ch999.baseres.R
import com.ch999.util.AndroidVersionCompact
import com.ch999.util.StatusBarUtil
import com.tbruyelle.rxpermissions.RxPermissions

open class JiujiRxPermissions(val activity: Activity) : RxPermissions(activity) {
    val TAG = "JiujiRxPermissions"

    /**
     * Cleared by every result subscriber, so a pending 500 ms tip in updateContent does nothing
     * once the user has answered.
     */
    private var showTips = true

    private var rootView: View? = null
    private var llContent: View? = null
    private var tvTitle: TextView? = null
    private var tvDesc: TextView? = null

    init {
        // Finds an overlay added by an earlier instance on the same activity, so constructing
        // again does not stack overlays.
        rootView = activity.findViewById(R.id.id_jiuji_rxpermission_view)
        if (rootView == null) {
            val viewById =
                LayoutInflater.from(activity).inflate(layoutId, null)
            viewById.id = R.id.id_jiuji_rxpermission_view
            // Top padding of the status bar height keeps the tip content below the status bar.
            viewById.setPadding(0, StatusBarUtil.getStatusBarHeight(activity), 0, 0)
            rootView = viewById
            activity.addContentView(
                viewById,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
        llContent = rootView?.findViewById(R.id.ll_permission_content)
        tvTitle = rootView?.findViewById(R.id.tv_permission_title)
        tvDesc = rootView?.findViewById(R.id.tv_permission_desc)
        // Starts with hidden content and a transparent background; updateContent reveals them
        // later.
        llContent?.visibility = View.GONE
        rootView?.setBackgroundColor(Color.TRANSPARENT)
    }

    interface JiujiPermissionResultCallBack {
        fun onResult(granted: Boolean)
    }

    interface JiujiPermissionResult2CallBack {
        fun onResult(granted: Boolean, permissions: Array<String>)
    }

    fun request(permissionKey: Int, callBack: JiujiPermissionResultCallBack) {
        request(permissionKey) {
            callBack.onResult(it)
        }
    }

    fun request(permissionKey: Int, callBack: JiujiPermissionResult2CallBack) {
        request(permissionKey) { granted, permissions ->
            callBack.onResult(granted, permissions)
        }
    }

    fun request(permission: PermissionDescBean, callBack: JiujiPermissionResultCallBack) {
        request(permission) {
            callBack.onResult(it)
        }
    }

    fun request(permissionKey: Int, function: (Boolean) -> Unit) {
        // Key 4101 is the storage pair, which is reported as granted without asking when
        // isVersionAllTIRAMISU holds.
        if (permissionKey == 4101 &&
            with(AndroidVersionCompact) { activity.isVersionAllTIRAMISU() }
        ) {
            return function(true)
        }
        // An unknown key or an empty permission list falls through to function(false).
        permissionDescList[permissionKey]?.let { pInfo ->
            if (pInfo.permissions.isNotEmpty()) {
                updateContent(pInfo)
                // RxPermissions emits one combined Boolean, which is true only if every listed
                // permission was granted.
                this.request(*pInfo.permissions.toTypedArray())
                    .subscribe { given ->
                        showTips = false
                        if (given) {
                            rootView?.visibility = View.GONE
                            return@subscribe function(given)
                        }
                        // Without an overlay there is nothing to fade, so a denial is reported
                        // immediately.
                        if (rootView == null) {
                            return@subscribe function(given)
                        }
                        // On denial the overlay stays up for 1000 ms before it hides and the
                        // callback runs.
                        rootView?.postDelayed({
                            rootView?.visibility = View.GONE
                            function(given)
                        }, 1000)
                    }
                return
            }
        }
        return function(false)
    }

    /**
     * Adapts a single Boolean result into the two-argument callback, hiding the overlay
     * immediately and passing the permissions of pInfo.
     */
    private inner class RequestResultHandler(
        private val function: (Boolean, Array<String>) -> Unit,
        private val pInfo: PermissionDescBean
    ) : (Boolean) -> Unit {
        override fun invoke(granted: Boolean) {
            showTips = false
            rootView?.visibility = View.GONE
            function(granted, pInfo.permissions.toTypedArray())
        }
    }

    fun request(permissionKey: Int, function: (Boolean, Array<String>) -> Unit) {
        if (permissionKey == 4101 &&
            with(AndroidVersionCompact) { activity.isVersionAllTIRAMISU() }
        ) {
            // Even on this shortcut the callback gets the permission list from the map, or an
            // empty array if the key is missing.
            return function(true, permissionDescList[permissionKey]?.permissions?.toTypedArray()?:arrayOf())
        }
        val pInfo = permissionDescList[permissionKey]

            if (pInfo != null) {
            if (pInfo.permissions.isNotEmpty()) {
                updateContent(pInfo)
                this.request(*pInfo.permissions.toTypedArray())
                    .subscribe { given ->
                        showTips = false
                        if (given) {
                            rootView?.visibility = View.GONE
                            return@subscribe function(
                                given,
                                pInfo.permissions.toTypedArray()
                            )
                        }
                        if (rootView == null) {
                            return@subscribe function(
                                given,
                                pInfo.permissions.toTypedArray()
                            )
                        }
                        rootView?.postDelayed({
                            rootView?.visibility = View.GONE
                            function(given, pInfo.permissions.toTypedArray())
                        }, 1000)
                    }
                return
            }
        }
        // An unknown key or an empty list is reported as denied with an empty array.
        return function(false, arrayOf())
    }

    fun request(permissionData: PermissionDescBean, function: (Boolean) -> Unit) {
        // The shortcut applies only when the bean holds exactly the two storage permissions in
        // either order, for example listOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE).
        if (permissionData.permissions.size == 2 &&
            permissionData.permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
            permissionData.permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE) &&
            with(AndroidVersionCompact) { activity.isVersionAllTIRAMISU() }
        ) {
            return function(true)
        }

        if (permissionData.permissions.isEmpty()) {
            return function(false)
        }
        updateContent(permissionData)
        this.request(*permissionData.permissions.toTypedArray())
            .subscribe { given ->
                showTips = false
                if (given) {
                    rootView?.visibility = View.GONE
                    return@subscribe function(given)
                }
                if (rootView == null) {
                    return@subscribe function(given)
                }
                rootView?.postDelayed({
                    rootView?.visibility = View.GONE
                    function(given)
                }, 1000)
            }

    }

    protected fun updateContent(pInfo: PermissionDescBean) {

        // Beans with no text, such as the default 4101 and 4102 entries, show no overlay, but the
        // request still runs.
        if (pInfo.title.isEmpty() && pInfo.desc.isEmpty()) {
            return
        }
        rootView?.visibility = View.VISIBLE
        tvTitle?.text = pInfo.title
        tvDesc?.text = pInfo.desc

        // After 500 ms the dim background and content show only if no result has cleared showTips
        // yet, so a quick answer never shows them.
        rootView?.postDelayed({
            if (!showTips) {
                return@postDelayed
            }
            rootView?.setBackgroundColor(
                ContextCompat.getColor(
                    rootView!!.context,
                    R.color.color_7f000000
                )
            )
            llContent?.visibility = View.VISIBLE
        }, 500)
    }

    companion object {

        // 4101: storage read/write, 4102: notifications
        private val permissionDescList: MutableMap<Int, PermissionDescBean> = linkedMapOf(
            4101 to PermissionDescBean(
                listOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), "",""
            ),
            4102 to PermissionDescBean(
                listOf(
                    Manifest.permission.POST_NOTIFICATIONS
                ), "",""
            )

        )

        /**
         * Replaces the whole shared map, so 4101 and 4102 disappear unless the caller includes
         * them; because the map lives in the companion, the change applies to every instance.
         */
        fun setPermissionsMap(map: Map<Int, PermissionDescBean>) {
            permissionDescList.clear()
            permissionDescList.putAll(map)
        }

        /**
         * Read by init only when a new overlay is inflated, so change it before the first instance
         * for an activity. A layout without the looked-up ids leaves those fields null, and their
         * updates are skipped.
         */
        var layoutId = R.layout.layout_permission_request

    }
}
