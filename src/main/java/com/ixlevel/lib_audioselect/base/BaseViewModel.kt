/*
 * Base view model that reports UI state to its screen through LiveData: loading start and stop,
 * finish requests, and two one-second timers driven by RxJava. The loading calls change one shared
 * LoadingData object and post it, so observers read its current status and tips. Each timer keeps
 * its Disposable, so starting it again first cancels the previous run, and onCleared disposes both
 * timers. It is also a coroutine scope on the IO dispatcher with a SupervisorJob, so one failed
 * child does not cancel the other children.
 */
package com.ixlevel.lib_audioselect.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevel.lib_audioselect.base.data.LoadingData
import com.ixlevel.lib_audioselect.base.data.OtherCodeData
import com.ixlevel.lib_audioselect.base.data.ToastData
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class BaseViewModel : ViewModel(), CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {

    val loadingViewData: MutableLiveData<LoadingData> = MutableLiveData()
    val otherStatusData: MutableLiveData<OtherCodeData> = MutableLiveData()
    val finishActivityData: MutableLiveData<Int> = MutableLiveData()


    var countDownTime: MutableLiveData<Int> = MutableLiveData() //时间为毫秒
    var timeData: MutableLiveData<Long> = MutableLiveData() //时间为毫秒

    /**
     * The same instance is posted every time. postValue delivers only the latest pending value, so
     * a show followed quickly by a hide delivers just the stopped state.
     */
    protected var loadingData = LoadingData(LoadingData.LOADING_STOP)

    protected var toastData = ToastData("")

    var permissionCheckData = MutableLiveData<Boolean>()

    protected fun showLoading() {
        loadingData.status = LoadingData.LOADING_START
        loadingViewData.postValue(loadingData)
    }

    protected fun showLoading(tips: String?) {
        loadingData.status = LoadingData.LOADING_START
        // Tips stay in the shared object, so a later showLoading() without tips shows the last
        // ones again.
        loadingData.loadingTips = tips
        loadingViewData.postValue(loadingData)
    }

    fun hideLoading() {
        loadingData.status = LoadingData.LOADING_STOP
        loadingViewData.postValue(loadingData)
    }

    protected fun showToast(content: String?) {
        ToastUtils.showShort(content)
    }

    protected fun finishActivity() {
        // Observers react to any posted value. The 0 has no meaning of its own.
        finishActivityData.postValue(0)
    }

    private var downTimeDisposable: Disposable? = null;

    fun cancelDownTime() {
        downTimeDisposable?.dispose()
    }

    fun startCountDownTime(count: Int) {
        // Cancels a countdown that is still running, so two countdowns never post to countDownTime
        // at the same time.
        cancelDownTime()
        // Emits 0 to count-1, one per second, starting at once. For count 3 it posts 3000, 2000
        // and 1000 milliseconds, then completes without posting 0.
        Observable.intervalRange(
            0,
            count.toLong(),
            0,
            1,
            TimeUnit.SECONDS
        )  //在一定的范围发射一定数量的数字，可以指定起始值和发射数量，和延时以及间隔事件
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    downTimeDisposable = d;
                }

                override fun onNext(aLong: Long) {
                    countDownTime.postValue((count - aLong.toInt()) * 1000);
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })
    }


    private var timeDisposable: Disposable? = null

    fun cancelTime() {
        timeDisposable?.dispose()
    }

    fun startTime() {
        cancelTime()
        var count=0L;
        Observable.interval(
            0,
            1000,
            TimeUnit.MILLISECONDS
        )
            .subscribeOn(Schedulers.io())//决定数据产生的线程
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    timeDisposable = d
                }

                override fun onNext(aLong: Long) {
                    // Elapsed time comes from the captured counter, not from the emitted value. It
                    // posts 0, 1000 and 2000 ms on successive seconds.
                    timeData.postValue((count++) * 1000)
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })
    }


    /**
     * Disposes both timers so they stop posting once the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        cancelTime()
        cancelDownTime()
    }

    val REFRESH = 11;
    val LOAD_MORE = 12;

}
