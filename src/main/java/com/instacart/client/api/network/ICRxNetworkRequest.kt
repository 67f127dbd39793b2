/*
 * Wraps an RxJava Observable as a listener-based request whose outcome, success or failure,
 * reaches listeners as a response object. setObservable must run before execute, which subscribes
 * on the server's scheduler. onNext, onError and onComplete then update the shared completed,
 * canceled and response state. Failures become responses built by the empty-response factory,
 * which carry the HTTP code when one can be found.
 */
package com.instacart.client.api.network

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.logging.ICLog
import com.instacart.library.network.ILEmptyResponseFactory
import com.instacart.library.network.ILNetworkRequest
import com.instacart.library.network.ILNetworkResponse
import com.instacart.library.network.ILResponseListener
import com.instacart.library.network.ILResponseListenerManager
import com.instacart.library.network.ILResponseVerifyer
import com.instacart.library.util.ILReflectionUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.net.HttpURLConnection
import java.util.UUID
import retrofit2.HttpException
import retrofit2.Response

@Deprecated("")
open class ICRxNetworkRequest<RESPONSE_TYPE : ILNetworkResponse<*>> : ILNetworkRequest<RESPONSE_TYPE> {
    private lateinit var mDisposable: Disposable
    private lateinit var mResponseType: Class<RESPONSE_TYPE>
    private lateinit var mEmptyResponseFactory: ILEmptyResponseFactory<RESPONSE_TYPE>
    private lateinit var mServer: ICInstacartApiServer
    private lateinit var mObservable: Observable<RESPONSE_TYPE>

    private val TAG = "network+${javaClass.simpleName}"
    private var mListenerManager: ILResponseListenerManager<RESPONSE_TYPE> = ILResponseListenerManager(TAG)
    private val mId: String = UUID.randomUUID().toString()
    private var mResponse: RESPONSE_TYPE? = null
    private var mCompleted = false
    private var mCanceled = false

    override fun addResponseListener(listener: ILResponseListener<RESPONSE_TYPE>) {
        mListenerManager.addResponseListener(listener)
    }

    override fun cancel() {
        mCanceled = true
        mDisposable.dispose()
        mListenerManager.fireCancel()
    }

    /**
     * Requires setObservable to have run, because mServer and mObservable are lateinit. Likewise,
     * cancel only works after execute has assigned mDisposable. Resetting both flags lets the same
     * instance be executed again.
     */
    override fun execute() {
        if (mServer.isRequestVerificationEnabled) {
            ILResponseVerifyer.verifyResponse(responseType())
        }
        mCompleted = false
        mCanceled = false

        mServer.register(this)

        // Subscription and delivery both use the server's scheduler, and the disposable is kept so
        // that cancel can stop the stream.
        mDisposable = mObservable
            .subscribeOn(mServer.getScheduler())
            .observeOn(mServer.getScheduler())
            .subscribe(::onNext, { throwable -> onError(throwable) }, ::onComplete)
    }

    override fun getResponse(): RESPONSE_TYPE? {
        return mResponse
    }

    override fun isCanceled(): Boolean {
        return mCanceled
    }

    override fun isCompleted(): Boolean {
        return mCompleted
    }

    override fun isInProcess(): Boolean {
        // Also true before execute has ever run, since both flags start false.
        return !isCanceled() && !isCompleted()
    }

    override fun removeResponseListener(listener: ILResponseListener<RESPONSE_TYPE>) {
        mListenerManager.removeResponseListener(listener)
    }

    /**
     * Completion is marked even for a null response, but only a non-null one is linked back to
     * this request and sent to listeners.
     */
    private fun onResponseReceived(response: RESPONSE_TYPE?) {
        mResponse = response
        mCompleted = true
        if (response == null) return
        response.setNetworkRequest(this)
        mListenerManager.notifyOfResponse(response)
    }

    fun setObservable(server: ICInstacartApiServer, observable: Observable<RESPONSE_TYPE>) {
        mServer = server
        mResponseType = responseType()
        mEmptyResponseFactory = ILEmptyResponseFactory(server.getApiDelegate(), mResponseType)
        mObservable = observable.doOnError(ICLogThrowableAction())
    }

    fun onNext(response: RESPONSE_TYPE) {
        // A value arriving after cancel is dropped, and listeners get a cancel event instead of
        // the response.
        if (mCanceled) {
            ICLog.d("Canceled response (success)")
            mListenerManager.fireCancel()
            return
        }
        // Every emitted value is treated as a success and stamped with status 200.
        response.setStatusCode(HttpURLConnection.HTTP_OK)

        mCompleted = true
        onResponseReceived(response)
    }

    fun onError(e: Throwable) {
        if (mCanceled) {
            mListenerManager.fireCancel()
            return
        }

        // parse error, create empty networkresponse
        val response: ILNetworkResponse<*>
        // Walks the cause chain for a wrapped HttpException. For example, for a RuntimeException
        // caused by an HttpException with code 404, the factory gets 404 and that exception's
        // Retrofit response.
        val httpException = if (e is HttpException) e else {
            var cause: Throwable? = e.cause
            while (cause != null && cause !is HttpException) {
                cause = cause.cause
            }
            cause as? HttpException
        }
        if (httpException != null) {
            val body: Response<*>? = httpException.response()
            response = mEmptyResponseFactory.newResponse(httpException.code(), httpException.message(), body, httpException)
        } else {
            // With no HttpException anywhere in the chain, status code 0 is used.
            response = mEmptyResponseFactory.newResponse(0, "Error connecting", e)
        }

        mCompleted = true
        onResponseReceived(response as RESPONSE_TYPE)
    }

    /**
     * A stream that completes without emitting still sets mCompleted, but getResponse stays null
     * and no listener is notified.
     */
    fun onComplete() {
        if (mCanceled) return
        mCompleted = true
    }

    fun responseType(): Class<RESPONSE_TYPE> {
        return ILReflectionUtils.getGenericParameterType(javaClass, 0)
    }

    override fun toString(): String {
        return "${javaClass.simpleName} $mId"
    }
}
