/*
 * Runs a multi-step certification flow. A string array resource gives the ordered step titles.
 * Each title keys one fragment from the subclass map and one entry in a shared step list that an
 * optional step bar shows. init must run first: it shows the first step's fragment and records the
 * container id. nextPage then swaps in the next title's fragment, advances the index and refreshes
 * the step states.
 */
package com.ch999.certification.view.certification.mananger

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.StringUtils
import com.ch999.certification.entity.StepsInfoEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseCertificationAction : ICertification {
    /**
     * 获取步骤标题的id
     */
    protected abstract val titleId: Int

    protected val stepsTitles: Array<String> by lazy { StringUtils.getStringArray(titleId) }

    private var currentSteps: Int = 0

    /**
     * There is one entry per title, in title order, and only index 0 is built with true as its
     * second argument. nextStepTitle changes these entries in place, so an adapter built over this
     * list sees every change.
     */
    protected val stepsDataList by lazy {
        mutableListOf<StepsInfoEntity>().apply {
            stepsTitles.forEachIndexed { index, s -> add(StepsInfoEntity(false, index == 0, s)) }
        }
    }

    /**
     * Lookups go by title, so titles that repeat share one map slot.
     */
    private val certificationFragmentMap by lazy {
        initCertificationMap()
    }

    /**
     * 每个步骤标题对应加载的fragment
     */
    abstract fun initCertificationMap(): MutableMap<String, Fragment>

    /**
     * This is built once. A null result hides the step bar in init and turns the notify calls in
     * nextStepTitle into no-ops.
     */
    private val stepsAdapter by lazy {
        initStepsAdapter()
    }

    /**
     * 步骤条的适配器，为null时隐藏步骤条
     */
    abstract fun initStepsAdapter():RecyclerView.Adapter<BaseViewHolder>?

    /**
     * fragment的加载位置
     */
    private var contentId: Int = -1

    override fun init(setpsRv: RecyclerView, layoutId: Int, supportFragmentManager: FragmentManager) {
        // One grid column per step.
        setpsRv.layoutManager = GridLayoutManager(setpsRv.context, stepsDataList.size)
        setpsRv.adapter = stepsAdapter
        if (stepsAdapter == null) {
            setpsRv.visibility = View.GONE
        }
        // With no title at the current index, nothing is added and contentId stays -1.
        val currentTitle = stepsTitles.getOrNull(currentSteps) ?: return
        contentId = layoutId
        val currentFragment: Fragment = certificationFragmentMap[currentTitle] ?: return
        // The title doubles as the fragment tag, which nextPage later searches for.
        FragmentUtils.add(supportFragmentManager, currentFragment, contentId, currentTitle)
    }

    override fun nextPage(supportFragmentManager: FragmentManager) {
        val nextSteps = currentSteps + 1
        val currentTitle = stepsTitles.getOrNull(currentSteps) ?: ""
        val nextTitle = stepsTitles.getOrNull(nextSteps) ?: return
        // This is non-null when a fragment with this tag is already in the manager, in which case
        // it is shown rather than added again.
        val nextFragment: Fragment? = supportFragmentManager.findFragmentByTag(nextTitle)
        val currentFragment: Fragment? = certificationFragmentMap[currentTitle]
        if (currentFragment != null) {
            val newFragment: Fragment? = certificationFragmentMap[nextTitle]
            if (newFragment != null) {
                if (nextFragment == null) {
                    FragmentUtils.hide(currentFragment)
                    FragmentUtils.add(supportFragmentManager, newFragment, contentId, nextTitle)
                } else {
                    FragmentUtils.showHide(newFragment, currentFragment)
                }
                // The index only advances when both titles map to fragments, but nextStepTitle
                // below still runs.
                currentSteps = nextSteps
            }
        }
        nextStepTitle(nextSteps)
    }

    /**
     * 记步骤的操作，非业务方法
     */
    private fun nextStepTitle(nextIndex: Int) {
        // Example: nextIndex 2 marks entries 0 and 1 completed and in progress, and entry 2 in
        // progress but not completed. It then notifies items 0, 1 and 2, and finally item 3.
        if (nextIndex >= 0) {
            for (i in 0..nextIndex) {
                if (i < nextIndex) {
                    stepsDataList.getOrNull(i)?.apply {
                        inProgress = true
                        isCompletion = true
                    }
                } else if (i == nextIndex) {
                    stepsDataList.getOrNull(i)?.apply {
                        isCompletion = false
                        inProgress = true
                    }
                }
                stepsAdapter?.notifyItemChanged(i)
            }
        }
        stepsAdapter?.notifyItemChanged(nextIndex + 1)
    }

    /**
     * Returns an empty string when the index has no title.
     */
    val currentTile: String get() =
        stepsTitles.getOrNull(currentSteps) ?: ""

    val currentIndex: Int get() = currentSteps

    override val pageSize: Int get() = stepsTitles.size

    override fun getCurrentFragment(): Fragment? {
        val currentTitle = stepsTitles.getOrNull(currentSteps) ?: ""
        return certificationFragmentMap[currentTitle]
    }
}
