/*
 * Background task that repeatedly resolves the IM host name until it yields an address, as a
 * warm-up before connecting; the result is never inspected.
 */
package com.torvinor.bauhinia.helper

import android.os.AsyncTask
import android.text.TextUtils
import android.util.Log
import java.net.InetAddress
import java.net.UnknownHostException

internal class RefreshHostTask(
    private val host: String?
) : AsyncTask<Void, Int, Int>() {
    override fun doInBackground(vararg voids: Void?): Int {
        var i = 0
        // At most ten lookups (i from 0 to 9) with a one-second sleep after each failure, so the
        // task stops after about ten seconds whatever happens; it returns 0 either way.
        while (i <= 9 && TextUtils.isEmpty(lookupHost(host))) {
            try {
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                Log.e(
                    "IMKIT",
                    e.localizedMessage
                )
            }
            i++
        }
        return 0
    }

    /**
     * Returns the empty string when the name cannot be resolved, which the loop treats as failure.
     */
    private fun lookupHost(hostname: String?): String {
        var ip = ""
        try {
            val address = InetAddress.getByName(hostname)
            ip = address.hostAddress
            Log.i("beetle", "host name:" + address.hostName + " " + address.hostAddress)
        } catch (e: UnknownHostException) {
            e.printStackTrace()
        }
        return ip
    }
}
