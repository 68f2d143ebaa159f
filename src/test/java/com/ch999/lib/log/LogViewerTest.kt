/*
 * Initialises JiujiLog with a file log in the cache dir, writes a two-line warning and an info
 * entry, then opens LogViewerActivity and reads rows from its LogAdapter. The adapter fills in
 * asynchronously, so the test idles the main looper until the adapter holds two entries and the
 * first row no longer shows the loading text.
 */
package com.ch999.lib.log

import android.app.Application
import android.os.Looper
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ch999.lib.log.config.LogConfig
import com.ch999.lib.log.viewer.LogAdapter
import com.ch999.lib.log.viewer.LogViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The viewer lists the file log by entry, a continuation line staying with the entry it follows. */
@RunWith(RobolectricTestRunner::class)
class LogViewerTest {

    @Test
    fun showsOneRowPerEntry() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The inline executor writes each entry before log returns, so the file is complete before
        // the viewer opens.
        JiujiLog.init(LogConfig.Builder(app).fileLogDir(File(app.cacheDir, "viewer-log"))
            .debug(true).fileLoggerExecutor { it.run() }.fileLoggerEnable(true).build())
        JiujiLog.log(Log.WARN, "Main", "first\nsecond line")
        JiujiLog.log(Log.INFO, "Main", "other")

        val activity = Robolectric.buildActivity(LogViewerActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(com.ch999.lib.log.viewer.R.id.recycler_view)
        val adapter = list.adapter as LogAdapter
        val deadline = System.currentTimeMillis() + 5000
        // row creates and binds a fresh view holder for position i instead of reading laid-out
        // children, so no layout pass is needed.
        fun row(i: Int) = adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, i) }.tvLog.text.toString()
        // Waits on two conditions: the count must be 2, and row 0 must no longer read 加载中, the
        // text shown while the file is still being read.
        while (System.currentTimeMillis() < deadline && (adapter.itemCount != 2 || row(0) == "加载中")) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, adapter.itemCount)
        // The newline inside the first message stays within row 0, and itemCount 2 confirms the
        // continuation line is not an entry of its own.
        assertTrue(row(0), row(0).endsWith("W/Main: first\nsecond line"))
        // trimEnd allows a trailing newline after the last entry.
        assertTrue(row(1), row(1).trimEnd().endsWith("I/Main: other"))
    }
}
