/*
 * Schedules one-shot, repeated and periodic callbacks with RxJava and delivers each tick to an
 * RxAction on the Android main thread. Every subscription is added to one shared
 * CompositeDisposable and removes itself from it when it ends. The latest timer or tryTime
 * subscription is also kept in mDisposable. cancel() disposes everything still held, which stops
 * all pending work started through this object.
 */
package com.ch999.bidbase.utils

import com.gardevex.mylib.Tools.Logs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.TimeUnit

object RxTimer {
    /**
     * Each timer or tryTime call overwrites this, so it only refers to the last one started.
     * interval never sets it.
     */
    private var mDisposable: Disposable? = null

    /**
     * The observers call delete, which removes a finished subscription without disposing it.
     * cancel calls clear, which disposes whatever remains.
     */
    private val mCompositeDisposable = CompositeDisposable()

    internal val TAG = RxTimer::class.java.name

    /**
     * Runs rxAction once after milliSeconds. Observable.timer emits the single value 0, so the
     * action always receives 0.
     */
    fun timer(milliSeconds: Long, rxAction: RxAction?): Disposable? {
        mDisposable =
            Observable.timer(milliSeconds, TimeUnit.MILLISECONDS,)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Long>() {
                    override fun onNext(number: Long) {
                        if (!isDisposed) {
                            rxAction?.action(number)
                        }
                    }

                    override fun onError(e: Throwable) {
                        dispose()
                        mCompositeDisposable.delete(this)
                    }

                    override fun onComplete() {
                        dispose()
                        mCompositeDisposable.delete(this)
                    }
                })

        if (mDisposable is DisposableObserver<*>) {
            mCompositeDisposable.add(mDisposable as DisposableObserver<*>)
        } else {
            return null
        }
        return mDisposable
    }


    /**
     * 重试次数，时间间隔，回调
     *
     * @param tryNumber:次数
     */
    fun tryTime(tryNumber: Long, milliSeconds: Long, rxAction: RxAction?): Disposable? {
        // repeat resubscribes after each one-shot timer completes, so the delay restarts every
        // round. With tryNumber 3 and 500 ms, the action runs three times, about 500 ms apart.
        mDisposable =
            Observable.timer(milliSeconds, TimeUnit.MILLISECONDS,)
                .repeat(tryNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Long>() {
                    // Keeps its own 1-based count because every repeated timer emits 0. The action
                    // therefore sees 1, 2, 3 instead of the raw value.
                    var number = 0L

                    override fun onNext(t: Long) {
                        number++
                        if (!isDisposed) {
                            rxAction?.action(number)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        dispose()
                        mCompositeDisposable.delete(this)
                    }

                    override fun onComplete() {
                        Logs.Error(TAG, "当前重试次数：$number 次")
                        if (number == tryNumber) {
                            dispose()
                            mCompositeDisposable.delete(this)
                        }
                    }

                })

        if (mDisposable is DisposableObserver<*>) {
            mCompositeDisposable.add(mDisposable as DisposableObserver<*>)
        } else {
            return null
        }
        return mDisposable
    }


    /**
     * Emits 0, 1, 2 and so on every milliSeconds and never completes by itself. The caller must
     * dispose the returned handle or call cancel.
     */
    fun interval(milliSeconds: Long, rxAction: RxAction?): Disposable {
        val disposable =
            Observable.interval(milliSeconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Long>() {
                    override fun onNext(number: Long) {
                        if (!isDisposed) {
                            rxAction?.action(number)
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
        mCompositeDisposable.add(disposable)
        return disposable
    }

    /**
     * Clearing the composite disposes every tracked subscription. mDisposable is then disposed
     * separately in case it is still active.
     */
    fun cancel() {
        if (mCompositeDisposable.size() > 0) {
            mCompositeDisposable.clear()
        }
        if (mDisposable != null) {
            if (!mDisposable!!.isDisposed) {
                mDisposable!!.dispose()
            }
        }
    }

    fun interface RxAction {
        fun action(number: Long)
    }


}
