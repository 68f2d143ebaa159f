package com.ch999.lib.common.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * 是否已经处于[Resumed](Activity.onResume) 生命周期
 */
fun LifecycleOwner.isAtLeastResumed(): Boolean = isStateAtLeast(Lifecycle.State.RESUMED)

/**
 * 处于[Resumed](Activity.onResume) 生命周期
 *
 * <pre>
 *     val activity = requireActivity()
 *     ...
 *
 *     // Use the lifecycle of the [activity]
 *     activity.withResumed {
 *         // change UI etc.
 *     }
 * </pre>
 */
fun LifecycleOwner.withResumed(block: () -> Unit) = withStateAtLeast(Lifecycle.State.RESUMED, block)


/**
 * 是否至少处于[state]生命周期
 */
fun LifecycleOwner.isStateAtLeast(state: Lifecycle.State): Boolean = lifecycle.currentState.isAtLeast(state)

/**
 * 等至少处于[state]生命周期才做后面的操作
 *
 * <pre>
 *     val activity = requireActivity()
 *     ...
 *
 *     // Use the lifecycle of the [activity]
 *     activity.withStateAtLeast(CREATED) {
 *         // change UI etc.
 *     }
 * </pre>
 */
fun LifecycleOwner.withStateAtLeast(state: Lifecycle.State, block: () -> Unit) {
    // Runs immediately or not at all: if the state is lower, the block is dropped, not queued
    // until the state is reached.
    if (isStateAtLeast(state)) {
        block()
    }
}
