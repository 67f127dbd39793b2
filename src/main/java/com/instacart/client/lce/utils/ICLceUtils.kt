package com.instacart.client.lce.utils

import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UC
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUC
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Turns a request into a stream of loading, content and error. The factory runs on subscribe; a
 * factory that throws gives an error item. The retryable forms wrap each error in an
 * [ICRetryableException] whose retry runs the factory again.
 */
object ICLceUtils {

    fun <T : Any> fromSingle(factory: () -> Single<T>): Observable<UCT<T>> = Single.defer(factory).toUCT()

    fun <T : Any> uctFromSingle(factory: () -> Single<T>): Observable<UCT<T>> = fromSingle(factory)

    fun <T : Any> fetchUCT(factory: () -> Single<T>): Observable<UCT<T>> = fromSingle(factory)

    fun <T : Any> queryRx(factory: () -> Single<T>): Observable<UCT<T>> = fromSingle(factory)

    fun <T : Any> upstreamUpdate(factory: () -> Single<T>): Observable<UCT<T>> = fromSingle(factory)

    fun <T : Any> fromSingleFactory(factory: () -> Single<T>): Observable<UCT<T>> = fromSingle(factory)

    fun <T : Any> rxLceSingle(factory: () -> Single<T>): Observable<UCT<T>> = fromSingle(factory)

    fun <T : Any> createApiObservable(factory: () -> Single<T>): Observable<UCT<T>> = fromSingle(factory)

    fun <T : Any> createLceObservable(factory: () -> Single<T>): Observable<UCT<T>> = fromSingle(factory)

    fun <T : Any> trigger(factory: () -> Single<T>): Observable<UCT<T>> = fromSingle(factory)

    fun <T : Any> initRetriableGraphQlBuilder(factory: () -> Single<T>): Observable<UCT<T>> = fromSingle(factory)

    fun <T : Any> asUCObservable(factory: () -> Single<T>): Observable<UCT<T>> = fromSingle(factory)

    /**
     * Loading, then content; an error still fails the stream.
     */
    fun <T : Any> ucRxOf(factory: () -> Single<T>): Observable<UC<T>> = Single.defer(factory).toUC()

    fun <T : Any> retryableSingle(factory: () -> Single<T>): Observable<UCE<T, ICRetryableException>> {
        val relay = PublishRelay.create<Unit>().toSerialized()
        return relay.startWithItem(Unit).switchMap(ICLceUtilsRetryFunction(factory, relay))
    }

    fun <T : Any> createLce(factory: () -> Single<T>): Observable<UCE<T, ICRetryableException>> = retryableSingle(factory)

    fun <T : Any> load(factory: () -> Single<T>): Observable<UCE<T, ICRetryableException>> = retryableSingle(factory)

    fun <T : Any> loading(factory: () -> Single<T>): Observable<UCE<T, ICRetryableException>> = retryableSingle(factory)

    fun <T : Any> retryableLoading(factory: () -> Single<T>): Observable<UCE<T, ICRetryableException>> = retryableSingle(factory)

    fun <T : Any> fetchUCE(factory: () -> Single<T>): Observable<UCE<T, ICRetryableException>> = retryableSingle(factory)

    fun <T : Any> lceFromSingle(factory: () -> Single<T>): Observable<UCE<T, ICRetryableException>> = retryableSingle(factory)

    fun <T : Any> createObservableRequest(factory: () -> Single<T>): Observable<UCE<T, ICRetryableException>> = retryableSingle(factory)

    fun <T : Any> fetchWithRetry(factory: () -> Single<T>): Observable<UCE<T, ICRetryableException>> = retryableSingle(factory)

    fun <T : Any> retryableStream(factory: () -> Single<T>): Observable<UCE<T, ICRetryableException>> = retryableSingle(factory)

    fun <T : Any> fromRetryableSingle(factory: () -> Single<T>): Observable<UCE<T, ICRetryableException>> = retryableSingle(factory)

    fun <T : Any> retryableFromSingle(factory: () -> Single<T>): Observable<UCE<T, ICRetryableException>> = retryableSingle(factory)

    fun <T : Any> fromSingleWithRetry(factory: () -> Single<T>): Observable<UCE<T, ICRetryableException>> = retryableSingle(factory)

    fun <T : Any> createWithRetry(factory: () -> Single<T>): Observable<UCE<T, ICRetryableException>> = retryableSingle(factory)

    fun <T : Any> singleToUCE(factory: () -> Single<T>): Observable<UCE<T, ICRetryableException>> = retryableSingle(factory)

    fun <T : Any> refreshingUseCaseStream(factory: () -> Single<T>): Observable<UCE<T, ICRetryableException>> = retryableSingle(factory)
}
