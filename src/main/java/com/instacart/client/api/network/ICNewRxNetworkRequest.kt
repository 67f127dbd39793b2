/*
 * Adapts an RxJava Observable to the ILNetworkRequest listener model. setObservable must run
 * first: it stores the server and wraps the stream so every error is logged. execute then
 * registers with the server and subscribes on its scheduler. Each emitted item or error becomes an
 * ILResponse that is stored and pushed to listeners, while cancel disposes the subscription and
 * notifies listeners; the canceled and completed flags, reset on each execute, drive isInProcess.
 */
package com.instacart.client.api.network

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.logging.ICLog
import com.instacart.library.network.ILNetworkRequest
import com.instacart.library.network.ILResponse
import com.instacart.library.network.ILResponseListener
import com.instacart.library.network.ILResponseListenerManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

/**
 * A [com.instacart.library.network.ILNetworkRequest] implementation that is created from an RX [Observable].
 */
@Deprecated("No Network request interfaces")
open class ICNewRxNetworkRequest<D : Any> : ILNetworkRequest<ILResponse<ICNewRxNetworkRequest<D>, D>> {

    private val TAG: String = "network+${javaClass.simpleName}"

    private var mCanceled: Boolean = false
    private var mCompleted: Boolean = false
    private lateinit var mServer: ICInstacartApiServer
    private lateinit var mObservable: Observable<D>
    private var mDisposable: Disposable? = null

    private val mListenerManager = ILResponseListenerManager<ILResponse<ICNewRxNetworkRequest<D>, D>>(TAG)

    private var mResponse: ILResponse<ICNewRxNetworkRequest<D>, D>? = null

    /**
     * An HttpException keeps its status code and reason text, for example 404 with its message;
     * any other failure is reported with code 0 and "Error connecting".
     */
    private fun createErrorResponse(e: Throwable): ILResponse<ICNewRxNetworkRequest<D>, D> {
        return if (e is HttpException) {
            ILResponse.error(this, e, e.code(), e.message())
        } else {
            ILResponse.error(this, e, 0, "Error connecting")
        }
    }

    /**
     * Completion after a cancel is ignored, and the canceled flag alone then keeps isInProcess
     * false.
     */
    private fun onComplete() {
        if (mCanceled) {
            return
        }

        mCompleted = true
    }

    /**
     * An error arriving after cancel fires cancel to listeners again rather than delivering an
     * error response.
     */
    private fun onError(e: Throwable) {
        if (mCanceled) {
            mListenerManager.fireCancel()
        } else {
            onResponseReceived(createErrorResponse(e))
        }
    }

    private fun onNext(o: D) {
        if (mCanceled) {
            ICLog.d("Canceled response (success)")
            mListenerManager.fireCancel()
        } else {
            onResponseReceived(ILResponse.success(this, o))
        }
    }

    /**
     * The latest response is kept for getResponse and marks the request completed even when it is
     * null, but only a non-null response reaches the listeners.
     */
    private fun onResponseReceived(response: ILResponse<ICNewRxNetworkRequest<D>, D>?) {
        this.mResponse = response
        mCompleted = true
        if (response == null) {
            return
        }

        mListenerManager.notifyOfResponse(response)
    }

    override fun addResponseListener(listener: ILResponseListener<ILResponse<ICNewRxNetworkRequest<D>, D>>) {
        mListenerManager.addResponseListener(listener)
    }

    override fun cancel() {
        mCanceled = true
        // mDisposable is only assigned in execute, so it may still be null here.
        mDisposable?.dispose()
        mListenerManager.fireCancel()
    }

    /**
     * Resetting the flags lets a repeated execute count as in process again; the lateinit fields
     * throw here if setObservable was never called.
     */
    override fun execute() {
        mCompleted = false
        mCanceled = false

        mServer.register(this)

        mDisposable = mObservable
            .subscribeOn(mServer.scheduler)
            .observeOn(mServer.scheduler)
            .subscribe(this::onNext, this::onError, this::onComplete)
    }

    override fun getResponse(): ILResponse<ICNewRxNetworkRequest<D>, D>? {
        return mResponse
    }

    override fun isCanceled(): Boolean {
        return mCanceled
    }

    override fun isCompleted(): Boolean {
        return mCompleted
    }

    override fun isInProcess(): Boolean {
        return !isCanceled() && !isCompleted()
    }

    override fun removeResponseListener(listener: ILResponseListener<ILResponse<ICNewRxNetworkRequest<D>, D>>) {
        mListenerManager.removeResponseListener(listener)
    }

    fun setObservable(server: ICInstacartApiServer, observable: Observable<D>) {
        this.mServer = server
        // The logging action is created here, so logged errors carry the stack trace of this call
        // rather than that of the failing stream.
        mObservable = observable.doOnError(ICLogThrowableAction())
    }
}
