package com.ch999.lib.common.extension

/**
 * 与[isNullOrEmpty]相反
 */
fun CharSequence?.isNotEmpty(): Boolean = !isNullOrEmpty()

/**
 * 如果是[isNullOrEmpty]，就返回[defaultValue]函数处理后的字符串，否则返回就本身
 *  text.ifNullOrEmpty { "默认值" }
 */
inline fun <C : CharSequence?> C.ifNullOrEmpty(crossinline defaultValue: () -> C): C =
    if (isNullOrEmpty()) defaultValue() else this

/**
 * *<p color="red">注意: 如果不是[isNullOrEmpty]，[block]中的字符串为非空，只是为了方便链式调用。</p>*
 *
 * 有优化版本的代码  [alsoIfNotEmpty]
 */
@Deprecated("use alsoIfNotEmpty instead", ReplaceWith("alsoIfNotEmpty"))
inline fun <C: CharSequence?> C.ifNotEmpty(crossinline block: C.()->Unit){
    // The block runs with this as receiver and gives no result back.
    if (!isNullOrEmpty()) block()
}

/**
 * *<p color="red">注意: 如果不是[isNullOrEmpty]，[block]中的字符串为非空，只是为了方便链式调用。</p>*
 *
 * 有优化版本的代码  [alsoIfNotEmpty]
 */
@Deprecated("use alsoIfNotEmpty instead", ReplaceWith("alsoIfNotEmpty"))
inline fun <C: CharSequence?> C.ifNotEmptyThen(crossinline block: (C)->Unit){
    // Returns Unit, so it cannot be chained, unlike ifNotEmptyAlso.
    if (!isNullOrEmpty()) block(this)
}

/**
 * *<p color="red">注意: 如果不是[isNullOrEmpty]，[block]中的字符串为非空，只是为了方便链式调用。</p>*
 *
 * 有优化版本的代码  [alsoIfNotEmpty]
 */
@Deprecated("use alsoIfNotEmpty instead", ReplaceWith("alsoIfNotEmpty"))
inline fun <C: CharSequence?> C.ifNotEmptyAlso(crossinline block: (C)->Unit): C?{
    // Returns the receiver unchanged either way, so the call can sit inside an assignment.
    if (!isNullOrEmpty()) block(this)
    return this
}

/**
 * *<p color="red">注意: 如果不是[isNullOrEmpty]，[block]中的字符串为非空，只是为了方便链式调用。</p>*
 *
 * for example:
 * <pre>
 *     textView.text = "test".alsoIfNotEmpty {
 *          // it is "test"
 *     }
 * </pre>
 */
inline fun <C: CharSequence?> C.alsoIfNotEmpty(crossinline block: (C)->Unit): C?{
    // Example: "".alsoIfNotEmpty { } skips the block and returns "", and null returns null.
    if (!isNullOrEmpty()) block(this)
    return this
}

/**
 * 有优化版本的代码  [alsoIfNullOrEmpty]
 */
@Deprecated("use alsoIfNullOrEmpty instead", ReplaceWith("alsoIfNullOrEmpty"))
inline fun <C: CharSequence?> C.ifNullOrEmptyThen(crossinline block: ()->Unit){
    // The block gets no argument because the value is known to be null or empty.
    if (isNullOrEmpty()) block()
}

/**
 * 有优化版本的代码  [alsoIfNullOrEmpty]
 */
@Deprecated("use alsoIfNullOrEmpty instead", ReplaceWith("alsoIfNullOrEmpty"))
inline fun <C: CharSequence?> C.ifNullOrEmptyAlso(crossinline block: (C)->Unit): C?{
    // The block gets the null or empty receiver itself, so it may receive null.
    if (isNullOrEmpty()) block(this)
    return this
}

/**
 * 当前[CharSequence]为[isNullOrEmpty], 执行[block]后返回本身
 *
 * for example with [alsoIfNullOrEmpty]
 * <pre>
 *     val hint = editText.hint.alsoIfNullOrEmpty {
 *          editText.hint = "测试hint"
 *     }
 * </pre>
 */
inline fun <C: CharSequence?> C.alsoIfNullOrEmpty(crossinline block: (C)->Unit): C?{
    // The block runs for side effects only; the original null or empty value is still returned,
    // not a replacement. Use ifNullOrEmpty for a replacement.
    if (isNullOrEmpty()) block(this)
    return this
}
