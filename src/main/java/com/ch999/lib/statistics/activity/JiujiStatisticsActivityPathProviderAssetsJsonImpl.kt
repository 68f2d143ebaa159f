/*
 * Maps Activity and Fragment classes to page paths using a JSON object stored in an app asset. The
 * asset is read and parsed only on the first lookup, and later lookups reuse that map. A null
 * component, or a class with no entry, resolves to an empty string.
 */
package com.ch999.lib.statistics.activity

import android.app.Activity
import android.app.Application
import android.content.res.AssetManager
import androidx.fragment.app.Fragment
import com.ch999.lib.statistics.JiujiStatistics
import org.json.JSONObject

/**
 *   Assets 文件中读取的页面path，支持一次读取，多次使用
 */
class JiujiStatisticsActivityPathProviderAssetsJsonImpl(
    private val application: Application,
    private val pathFileName: String,
) : IStatisticsActivityPathProvider {

    /**
     * Filled lazily, so the asset is not read when the provider is built, only on the first path
     * request.
     */
    private val pathMap by lazy { loadPathMap(application) }

    override fun getFragmentPath(fragment: Fragment?): String {
        if (fragment == null) {
            return ""
        }
        // The short class name is checked first and the fully qualified name second. For example,
        // the keys "HomeFragment" and "com.x.HomeFragment" both match, but the short key wins if
        // both are present.
        return pathMap[fragment.javaClass.simpleName]
            ?: pathMap[fragment.javaClass.name]
            ?: ""
    }

    override fun getActivityPath(activity: Activity?): String {
        if (activity == null) {
            return ""
        }
        return pathMap[activity.javaClass.simpleName]
            ?: pathMap[activity.javaClass.name]
            ?: ""
    }

    /**
     * Copies each top-level JSON key into a LinkedHashMap, so the logged map keeps the file's key
     * order. It logs how long the read and parse took.
     */
    private fun loadPathMap(application: Application): Map<String, String> {
        return System.currentTimeMillis().let { start ->
            readAssetsFile(application.assets, pathFileName).let { jsonStr ->
                val map: MutableMap<String, String> = LinkedHashMap()
                // An unreadable asset becomes "", and JSONObject("") throws, so the map stays
                // empty. If parsing fails partway, any keys copied before the failure are kept.
                try {
                    JSONObject(jsonStr).run {
                        keys().forEach { key -> map[key] = getString(key) }
                    }
                } catch (ignore: Exception) {
                }
                JiujiStatistics.log("获取 assets 完成，耗时 ${System.currentTimeMillis() - start} ms, pathMap 为 $map")
                map
            }

        }
    }

    /**
     * Reads the whole asset as text. A missing file or an I/O error yields an empty string rather
     * than an exception.
     */
    private fun readAssetsFile(assets: AssetManager, fileName: String): String {
        return try {
            assets.open(fileName).use { inputStream ->
                inputStream.bufferedReader().readText()
            }
        } catch (ignore: Exception) {
            ""
        }
    }

}
