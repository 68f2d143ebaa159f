/*
 * Keeps failures of a wrapped IJiujiCache from reaching callers: each override forwards to the
 * wrapped cache inside a try/catch, passes anything thrown to handle, then falls back. Reads
 * return the caller's default, getObject returns null, and writes, removals and clear just return.
 * Apart from the two constructor values the wrapper holds no state, so call order matters only as
 * much as the wrapped cache needs it.
 */
package com.ch999.lib.jiujicache

/**
 * 仅作异常捕获处理
 */
internal class ExceptionHandlerWrapperCacheImpl(
    private val cache: IJiujiCache,
    private val exceptionHandler: ((Throwable) -> Unit)?
) : IJiujiCache {

    /**
     * Catching Throwable also catches Errors, not just Exceptions. For example, if getInt("k", 5)
     * throws inside the wrapped cache, the throwable goes to the handler and 5 is returned. The
     * caller therefore cannot tell a failed read from a key that is simply absent.
     */
    override fun getInt(key: String, default: Int): Int {
        return try {
            cache.getInt(key, default)
        } catch (throwable: Throwable) {
            handle(throwable)
            default
        }
    }

    override fun getLong(key: String, default: Long): Long {
        return try {
            cache.getLong(key, default)
        } catch (throwable: Throwable) {
            handle(throwable)
            default
        }
    }

    override fun getFloat(key: String, default: Float): Float {
        return try {
            cache.getFloat(key, default)
        } catch (throwable: Throwable) {
            handle(throwable)
            default
        }
    }

    override fun getDouble(key: String, default: Double): Double {
        return try {
            cache.getDouble(key, default)
        } catch (throwable: Throwable) {
            handle(throwable)
            default
        }
    }

    override fun getBoolean(key: String, default: Boolean): Boolean {
        return try {
            cache.getBoolean(key, default)
        } catch (throwable: Throwable) {
            handle(throwable)
            default
        }
    }

    override fun getString(key: String, default: String): String {
        return try {
            cache.getString(key, default)
        } catch (throwable: Throwable) {
            handle(throwable)
            default
        }
    }

    /**
     * A caught write failure is only reported, never retried or rethrown. The caller gets no sign
     * of whether the value was stored, unless a handler was supplied.
     */
    override fun putInt(key: String, value: Int) {
        try {
            cache.putInt(key, value)
        } catch (throwable: Throwable) {
            handle(throwable)
        }
    }

    override fun putLong(key: String, value: Long) {
        try {
            cache.putLong(key, value)
        } catch (throwable: Throwable) {
            handle(throwable)
        }
    }

    override fun putFloat(key: String, value: Float) {
        try {
            cache.putFloat(key, value)
        } catch (throwable: Throwable) {
            handle(throwable)
        }
    }

    override fun putDouble(key: String, value: Double) {
        try {
            cache.putDouble(key, value)
        } catch (throwable: Throwable) {
            handle(throwable)
        }
    }

    override fun putBoolean(key: String, value: Boolean) {
        try {
            cache.putBoolean(key, value)
        } catch (throwable: Throwable) {
            handle(throwable)
        }
    }

    override fun putString(key: String, value: String) {
        try {
            cache.putString(key, value)
        } catch (throwable: Throwable) {
            handle(throwable)
        }
    }

    /**
     * Removals behave the same way: after a caught failure the caller cannot tell whether the key
     * was removed.
     */
    override fun removeInt(key: String) {
        try {
            cache.removeInt(key)
        } catch (throwable: Throwable) {
            handle(throwable)
        }
    }

    override fun removeLong(key: String) {
        try {
            cache.removeLong(key)
        } catch (throwable: Throwable) {
            handle(throwable)
        }
    }

    override fun removeFloat(key: String) {
        try {
            cache.removeFloat(key)
        } catch (throwable: Throwable) {
            handle(throwable)
        }
    }

    override fun removeDouble(key: String) {
        try {
            cache.removeDouble(key)
        } catch (throwable: Throwable) {
            handle(throwable)
        }
    }

    override fun removeBoolean(key: String) {
        try {
            cache.removeBoolean(key)
        } catch (throwable: Throwable) {
            handle(throwable)
        }
    }

    override fun removeString(key: String) {
        try {
            cache.removeString(key)
        } catch (throwable: Throwable) {
            handle(throwable)
        }
    }

    override fun clear() {
        try {
            cache.clear()
        } catch (throwable: Throwable) {
            handle(throwable)
        }
    }

    /**
     * The null fallback looks the same as a key with no stored object. The class token is passed
     * through unchanged.
     */
    override fun <T> getObject(key: String, classOfT: Class<T>): T? {
        return try {
            cache.getObject(key, classOfT)
        } catch (throwable: Throwable) {
            handle(throwable)
            null
        }
    }

    /**
     * The value may be null. It is forwarded as is, so the wrapped cache decides how null is
     * handled.
     */
    override fun <T> putObject(key: String, value: T?) {
        try {
            cache.putObject(key, value)
        } catch (throwable: Throwable) {
            handle(throwable)
        }
    }

    override fun removeObject(key: String) {
        try {
            cache.removeObject(key)
        } catch (throwable: Throwable) {
            handle(throwable)
        }
    }

    /**
     * With a null handler the throwable is dropped silently. If the handler itself throws, nothing
     * here guards the call, so that exception escapes the catch block to the caller.
     */
    private fun handle(throwable: Throwable) {
        exceptionHandler?.invoke(throwable)
    }
}
