/*
 * Builds LogConfig objects directly, logs through their configLogger and reads the file log back
 * with getFileLog. A file logger executor that calls run inline makes each write finish before log
 * returns, so the text can be read straight away.
 */
package com.ch999.lib.log

import android.util.Log
import androidx.test.core.app.ApplicationProvider
import com.ch999.lib.log.config.LogConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The file log of JiujiLog's default logger chain: lines land in the day's file, and only when enabled. */
@RunWith(RobolectricTestRunner::class)
class FileLogTest {

    private fun config(dir: File, enabled: Boolean) =
        LogConfig.Builder(ApplicationProvider.getApplicationContext())
            .fileLogDir(dir).fileLoggerExecutor { it.run() }.fileLoggerEnable(enabled).build()

    @Test
    fun writesEnabledLinesToTheDayFile() {
        val dir = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "log-test")
        val config = config(dir, true)
        config.configLogger.log(config, Log.WARN, "Main", "hello")
        val text = config.fileConfigLogger.getFileLog()
        // One line: an hh:mm:ss time, the level letter W, the tag and the message, ending in a
        // single newline; matches requires the whole text to be exactly that.
        assertTrue(text, text.matches(Regex("\\d\\d:\\d\\d:\\d\\d W/Main: hello\n")))

        // A separate directory keeps the disabled logger from reading the line written above, so
        // an empty result shows nothing was written.
        val off = config(File(dir, "off"), false)
        off.configLogger.log(off, Log.WARN, "Main", "hidden")
        assertEquals("", off.fileConfigLogger.getFileLog())
    }
}
