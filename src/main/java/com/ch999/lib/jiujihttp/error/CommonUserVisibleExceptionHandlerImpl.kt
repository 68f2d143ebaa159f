/*
 * Maps any throwable to a UserVisibleException carrying one of six hint texts supplied at
 * construction, keeping the original as cause.
 */
package com.ch999.lib.jiujihttp.error

import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

internal class CommonUserVisibleExceptionHandlerImpl(
    private val hintTxtDataError: String,
    private val hintTxtNetworkError: String,
    private val hintTxtRequestFail: String,
    private val hintTxtTimeout: String,
    private val hintTxtNetworkException: String,
    private val hintTxtRequestCancel: String,
) : UserVisibleExceptionHandler {
    override fun handler(e: Throwable): UserVisibleException {
        // Order matters: the IOException subclasses UnknownHostException and
        // SocketTimeoutException must come before the general IOException branch, and an existing
        // UserVisibleException is returned unchanged.
        return when (e) {
            is UserVisibleException -> e
            is UnknownHostException -> UserVisibleException(hintTxtNetworkError, e)
            is HttpException -> UserVisibleException(hintTxtRequestFail, e)
            is SocketTimeoutException -> UserVisibleException(hintTxtTimeout, e)
            is ResponseException -> UserVisibleException(hintTxtDataError, e)
            is CancellationException -> UserVisibleException(hintTxtRequestCancel, e)
            is IOException -> {
                // An IOException whose message ends with Canceled counts as a cancelled request;
                // any other IOException gets the network-exception text.
                if (e.message?.endsWith("Canceled") == true) {
                    UserVisibleException(hintTxtRequestCancel, e)
                } else {
                    UserVisibleException(hintTxtNetworkException, e)
                }
            }
            else -> UserVisibleException(hintTxtNetworkException, e)
        }
    }
}
