/*
 * Wraps a result for observers: a nullable payload, a success flag, a message, extra text, an id
 * and an optional exception, built through factories that fill unused fields with empty strings,
 * zero or null.
 */
package com.ch999.bidbase.data

class BaseObserverData<T>(
    var data: T?,
    var isSucc: Boolean,
    var msg: String,
    var extra: String,
    var id: Int,
    var e: Exception?
) {
    companion object {
        fun <O> obtainSuccData(data: O): BaseObserverData<O> {
            return BaseObserverData(data, true, "", "", 0, null)
        }

        fun <O> obtainSuccData(data: O, msg: String): BaseObserverData<O> {
            return BaseObserverData(data, true, msg, "", 0, null)
        }

        fun <O> obtainSuccData(data: O, msg: String, extra: String, id: Int): BaseObserverData<O> {
            return BaseObserverData(data, true, msg, extra, id, null)
        }

        /**
         * Fail factories always leave data null and isSucc false; only the exception variant sets
         * e, and it leaves msg empty.
         */
        fun <O> obtainFailData(msg: String): BaseObserverData<O> {
            return BaseObserverData(null, false, msg, "", 0, null)
        }

        fun <O> obtainFailData(msg: String, id: Int): BaseObserverData<O> {
            return BaseObserverData(null, false, msg, "", id, null)
        }

        fun <O> obtainFailData(e: Exception): BaseObserverData<O> {
            return BaseObserverData(null, false, "", "", 0, e)
        }
    }
}
