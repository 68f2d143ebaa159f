/*
 * Launches, one by one, every activity this app declares in its own manifest. It can close each
 * one after a delay so that the next one starts. The screen builds its controls in code, reads the
 * declared activities from PackageManager, and registers application-wide lifecycle callbacks that
 * track each created activity in currentActivityList. When that list empties after a destroy, the
 * saved index advances, and with auto-next on, startNextActivity runs one second later. Rules
 * added through the companion can skip an activity, override its close delay or supply intent
 * extras, and the index and switch states persist in SharedPreferences so a run can resume.
 */
package com.ch999.lib.test.openall

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

class TestOpenAllActivity: Activity() {
    companion object {
        const val DESC_NEED_PARAM   = "需要参数"
        const val DESC_DATASTORE    = "数据库，不好修改"
        const val DESC_NOT_FOUND    = "未找到"
        const val DESC_LIBRARY      = "库，不好修改"
        private const val TAG = "TestOpenAllActivity"
        private const val SP_FILE_NAME_TEST_OPEN_ALL = "test_open_all"
        private const val KEY_INDEX = "start_all_activity_index"
        private const val KEY_IS_DEBUG = "isDebug"
        private const val KEY_SORT_ACTIVITY_LIST = "sort_activity_list"
        private const val KEY_AUTO_NEXT = "auto_next"
        // Outside debug mode, the duration field must start with this prefix to allow starting
        private const val KEY_DURATION = "test1122334"
        private const val DEFAULT_DURATION = 3_000L

        /**
         * Held in the companion, so rules added with addRule last for the process and are seen by
         * every instance of this screen through ruleList.
         */
        private val activityRuleList = mutableListOf<ActivityRule>()

        /**
         * By default the new rule marks the activity to be skipped, because ignore defaults to
         * true; the whole accumulated list is returned.
         */
        fun addRule(name: String, desc: String = "", ignore: Boolean = true, delay: Long? = null, params: Bundle? = null): List<ActivityRule> {
            return addRule(ActivityRule(name, desc, ignore, delay, params))
        }

        fun addRule(rule: ActivityRule): List<ActivityRule> {
            activityRuleList.add(rule)
            return activityRuleList
        }

        /**
         * Passing isDebug as true lets onClickBtnStart start without the duration prefix check.
         */
        fun open(activity: Activity, isDebug: Boolean = false) {
            activity.startActivity(Intent(activity, TestOpenAllActivity::class.java)
                .putExtra(KEY_IS_DEBUG, isDebug))
        }
    }

    private val sp by lazy {
        getSharedPreferences(SP_FILE_NAME_TEST_OPEN_ALL, MODE_PRIVATE)
    }
    private val isDebug by lazy {
        intent.getBooleanExtra(KEY_IS_DEBUG, false)
    }
    private val allActivityList by lazy {
        // This is resolved once and falls back to an empty array. sortActivityList reorders this
        // same array in place, so index lookups in startNextActivity follow whatever order it
        // currently has.
        packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)?.activities ?: arrayOf()
    }
    /**
     * Holds activities created since the callbacks were registered and not yet destroyed; when it
     * becomes empty, the launched screen and anything it opened are gone.
     */
    private val currentActivityList = mutableListOf<Activity>()
    private val ruleList by lazy {
        activityRuleList
    }
    private val etIndex        by lazy { EditText(this) }
    private val etDuration     by lazy { EditText(this) }
    private val btnStart       by lazy { Button(this) }
    private val switchAutoNext by lazy { Switch(this) }
    private val tvMsg          by lazy { TextView(this) }
    private val scrollView     by lazy { ScrollView(this) }

    /**
     * Set true by a successful start and cleared by stop(); startNextActivity will not launch
     * anything while it is false.
     */
    private var running = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val ll = LinearLayout(this)
        ll.orientation = LinearLayout.VERTICAL

        ll.addView(etIndex.apply {
            hint = "输入启动索引"
            // The field starts from the last saved index, so a run resumes where the previous one
            // left off.
            setText(sp.getInt(KEY_INDEX, 0).toString())
        })

        ll.addView(etDuration.apply {
            hint = "输入启动 Activity 间隔，默认 ${DEFAULT_DURATION} ms"
        })

        ll.addView(switchAutoNext.apply {
            text = "自动启动下一个"
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            isChecked = sp.getBoolean(KEY_AUTO_NEXT, true)
            setOnCheckedChangeListener { _, isChecked -> sp.edit().putBoolean(KEY_AUTO_NEXT, isChecked).apply() }
        })

        ll.addView(Switch(this).apply {
            text = "排序 Activity 列表"
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            isChecked = sp.getBoolean(KEY_SORT_ACTIVITY_LIST, true)
            // Posting defers the initial sort until after onCreate returns; it runs only when the
            // saved preference left the switch checked.
            post {
                if(isChecked) {
                    sortActivityList()
                }
            }
            // Unchecking does not restore the manifest order; the array stays in the order it was
            // last sorted into.
            setOnCheckedChangeListener { _, isChecked ->
                if(isChecked) {
                    sortActivityList()
                }
                sp.edit().putBoolean(KEY_SORT_ACTIVITY_LIST, isChecked).apply()
            }
        })

        ll.addView(Button(this).apply {
            text = "输出 Activity 列表"
            setOnClickListener {
                printActivityList()
            }
        })

        ll.addView(btnStart.apply {
            text = "开始"
            setOnClickListener {
                onClickBtnStart()
            }
        })

        tvMsg.apply {
            setPadding(20, 20, 20, 20)
        }
        scrollView.apply {
            addView(tvMsg)
        }
        ll.addView(scrollView)
        setContentView(ll)

        registerActivityLifecycleCallbacks()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing running makes any still-pending delayed startNextActivity log and return
        // instead of launching.
        stop()
        // Without unregistering, the application would keep calling callbacks that belong to this
        // destroyed screen.
        activityLifecycleCallbacks?.also {
            application.unregisterActivityLifecycleCallbacks(it)
        }
    }

    private var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
    private fun registerActivityLifecycleCallbacks() {
        activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivityList.add(activity)
                if(!switchAutoNext.isChecked) {
                    return
                }
                // A rule whose name ends with the created activity's short class name supplies the
                // delay first, then a number typed in the duration field, then 3000 ms. For
                // example, with no rule, "500" gives 500 ms, while an empty or non-numeric field
                // gives 3000.
                val delay = ruleList.firstOrNull {
                    it.name.endsWith(activity.componentName.shortClassName)
                }?.delay ?: etDuration.text.toString().toLongOrNull() ?: DEFAULT_DURATION
                log("create ${activity.javaClass.simpleName}, $delay ms 后关闭")
                // The close is posted to the main thread. The isFinishing check skips activities
                // that are already closing on their own.
                tvMsg.postDelayed({
                    if(!activity.isFinishing) {
                        activity.finish()
                    }
                }, delay)
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityDestroyed(activity: Activity) {
                currentActivityList.remove(activity)
                // The index advances only once every tracked activity is gone, so an activity that
                // opens others counts as a single step.
                if(currentActivityList.isEmpty()) {
                    if(switchAutoNext.isChecked) {
                        log("destroy ${activity.javaClass.simpleName},1s 后启动下一个")
                        tvMsg.postDelayed({
                            addIndex()
                            startNextActivity()
                        }, 1000)
                    } else {
                        log("destroy ${activity.javaClass.simpleName}，需手动启动下一个")
                        // In manual mode the index still advances, so the next button press opens
                        // the following entry.
                        addIndex()
                    }
                } else {
                    log("destroy ${activity.javaClass.simpleName},当前 activity 还有 ${currentActivityList.size} 个")
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityStopped(activity: Activity) {}
        }
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    private fun onClickBtnStart() {
        // While running with auto-next, a press only requests a stop; the open activity still
        // closes on its timer, and the delayed startNextActivity then sees running as false.
        // Without auto-next, a press opens the next entry.
        if (running) {
            if (switchAutoNext.isChecked) {
                stop()
                btnStart.text = "停止中"
                log("等待停止")
            } else {
                startNextActivity()
            }
        } else {
            if(!isDebug) {
                val delayStr = etDuration.text.toString()
                if(!delayStr.startsWith(KEY_DURATION)) {
                    Toast.makeText(this, "开始失败", Toast.LENGTH_LONG).show()
                    return
                }
                // The prefix is stripped so that whatever remains, if numeric, is read as the
                // close delay.
                etDuration.setText(delayStr.replace(KEY_DURATION, ""))
            }
            running = true
            log("开始运行")
            if (switchAutoNext.isChecked) {
                btnStart.text = "运行中"
            } else {
                btnStart.text = "下一个"
            }
            startNextActivity()
        }
    }

    private fun startNextActivity() {
        if (!running) {
            stop()
            log("已停止")
            return
        }
        val size = allActivityList.size
        val index = etIndex.text.toString().toIntOrNull() ?: 0
        // With 10 declared activities, index 10 or higher ends the run.
        if (index >= size) {
            stop()
            log("已打开所有 Activity")
            return
        }
        val info = allActivityList[index]
        val ruleBean = ruleList.firstOrNull{it.name == info.name}
        // Ignored entries advance the index and recurse at once, so consecutive ignored entries
        // are skipped without any delay.
        if(ruleBean?.ignore == true) {
            val desc = ruleBean.desc
            val descContent = if(desc.isNotEmpty()) {
                "，因为($desc)"
            } else desc
            log("忽略 Activity $index/$size ${info.name}$descContent")
            addIndex()
            startNextActivity()
        } else {
            // The intent targets the class by name within this package, carries any rule params as
            // extras, and adds a boolean flag the launched screen can check.
            val intent = Intent().setClassName(this, info.name)
                .putExtras(ruleBean?.params ?: Bundle())
                .putExtra("test_from_test", true)
            var infoLabel = info.nonLocalizedLabel
            // A non-localized label is preferred; otherwise the label resource is read. A label
            // that is found is wrapped in parentheses for the log.
            if(infoLabel.isNullOrEmpty() && info.labelRes != 0) {
                infoLabel = getString(info.labelRes)
            }
            if(infoLabel.isNullOrEmpty()) {
                infoLabel = ""
            } else {
                infoLabel = "($infoLabel)"
            }
            log("启动 Activity $index/$size ${info.name}$infoLabel")
            startActivity(intent)
        }
    }

    private fun sortActivityList() {
        if(allActivityList.size > 1) {
            // The array is sorted in place by class name, so a saved index can point to a
            // different activity after sorting.
            allActivityList.sortBy {
                it.name
            }
        }
    }

    private fun printActivityList() {
        val sb = StringBuilder()
        allActivityList.iterator().withIndex().forEach { iv ->
            val name = iv.value.name
            var infoLabel = iv.value.nonLocalizedLabel
            if(infoLabel.isNullOrEmpty() && iv.value.labelRes != 0) {
                infoLabel = getString(iv.value.labelRes)
            }
            // Each line is written as index, class name and label, so a start index can be chosen
            // from this output.
            sb.append('\n').append("${iv.index} | $name | ${infoLabel ?: ""}")
        }
        log(sb.toString())
    }

    private fun stop() {
        running = false
    }

    private fun addIndex() {
        // A non-numeric field counts as 0 and becomes 1. The value is persisted so that reopening
        // the screen resumes from it.
        val index = (etIndex.text.toString().toIntOrNull() ?: 0) + 1
        etIndex.setText("${index}")
        sp.edit().putInt(KEY_INDEX, index).apply()
    }

    private fun log(msg: String) {
        Log.d(TAG, msg)
        // New messages are appended; the scroll is posted so it runs after the longer text has
        // been laid out.
        tvMsg.text = "${tvMsg.text}\n$msg"
        scrollView.post {
            scrollView.fullScroll(ScrollView.FOCUS_DOWN)
        }
    }
}
