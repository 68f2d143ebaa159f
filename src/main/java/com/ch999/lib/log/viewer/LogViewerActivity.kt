/*
 * Shows the file log in a list, filtered by the text field and grouped into multi-line entries.
 * refresh() first shows a single placeholder row, then parses the file on a background thread and
 * swaps the new list in on the main thread. The refresh and clear buttons and the expand switch
 * call back into this flow and the adapter. initView must run before refresh, because refresh
 * posts through recyclerView.
 */
package com.ch999.lib.log.viewer

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Switch
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.lib.common.util.JiujiExecutor
import com.ch999.lib.log.JiujiLog
import java.util.Locale

class LogViewerActivity : AppCompatActivity() {
    /**
     * This is the same list instance the adapter reads, so it is changed only on the main thread.
     */
    private val logs = mutableListOf<LogInfo>()
    private val adapter = LogAdapter(logs)
    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_viewer)
        initView()
        refresh()
    }

    private fun initView() {
        findViewById<View>(R.id.btn_refresh).setOnClickListener {
            refresh()
        }
        findViewById<View>(R.id.btn_clear).setOnClickListener {
            clear()
        }
        // Every row is rebound, because the adapter reads expandAll only at bind time.
        findViewById<Switch>(R.id.switch_expand).setOnCheckedChangeListener { _, isChecked ->
            adapter.expandAll = isChecked
            adapter.notifyDataSetChanged()
        }

        recyclerView = findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@LogViewerActivity)
            adapter = this@LogViewerActivity.adapter
        }
    }

    private fun refresh() {
        logs.clear()
        logs.add(LogInfo("加载中"))
        adapter.notifyDataSetChanged()
        recyclerView.post {
            JiujiExecutor.runInBackground {
                val t = System.currentTimeMillis()
                val log = JiujiLog.getFileLog()
                // Debug timing: this logs the milliseconds spent reading the file, and the second
                // log below covers reading plus parsing.
                Log.d("LogView", "耗时1-${System.currentTimeMillis() - t}")
                val split = log.split("\n")
                val s =  findViewById<EditText>(R.id.et_filter).text.toString()
                // Both sides are lower-cased with Locale.ROOT, which makes the match
                // case-insensitive; an empty field keeps every line.
                val filterValue = s.lowercase(Locale.ROOT)
                // Entries are collected separately; the placeholder row stays until they replace it.
                val result = mutableListOf<LogInfo>()
                split.forEach { logText ->
                    if (filterValue.isNotEmpty()) {
                        if (!logText.lowercase(Locale.ROOT).contains(filterValue)) {
                            return@forEach
                        }
                    }
                    when (logText.firstOrNull()) {
                        '0',
                        '1',
                        '2' -> {
                            // A StringBuilder is used so that later continuation lines can be
                            // appended in place through the as? cast below.
                            result.add(LogInfo(StringBuilder(logText)))
                        }
                        else -> {
                            (result.lastOrNull()?.log as? StringBuilder)?.apply {
                                append('\n')
                                append(logText)
                            }
                        }
                    }
                }
                Log.d("LogView", "耗时2-${System.currentTimeMillis() - t}")
                JiujiExecutor.runOnMainThread {
                    logs.clear()
                    logs.addAll(result)
                    adapter.notifyDataSetChanged()
                    recyclerView.scrollToPosition(adapter.itemCount - 1)
                }
            }
        }
    }

    private fun refreshDelayed() {
        recyclerView.postDelayed({
            refresh()
        }, 50)
    }

    private fun clear() {
        JiujiLog.clearFileLog()
        // The list is reloaded 50 ms after the file is cleared, not at once.
        refreshDelayed()
    }
}
