/*
 * Aggregates registered API servers and fans operations out to them: counting, cancelling and
 * cleaning up requests are delegated to every server. Each registered server's request stream is
 * filtered to completed requests that have a response. It is then moved onto the given scheduler
 * and forwarded by ILServerManagerConsumer into one shared relay. Callers observe that relay whole
 * or narrowed by response type. shutdown tears all of this down in a fixed order.
 */
package com.instacart.library.network

import com.instacart.client.api.ICInstacartApiServer
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

import java.util.ArrayList

import kotlin.reflect.KClass

class ILServerManager {
    /**
     * BehaviorRelay replays the latest value, so subscribers who arrive after shutdown still
     * receive the signal.
     */
    private val shutdownSignalRelay: BehaviorRelay<Unit> = BehaviorRelay.create<Unit>()
    private val disposables = CompositeDisposable()
    internal val responseRelay: PublishRelay<ILBaseResponse<*>> = PublishRelay.create()
    private val servers: MutableList<ICInstacartApiServer> = ArrayList()

    fun count(filter: (ILNetworkRequest<*>) -> (Boolean)): Int {
        return servers.sumBy { it.count(filter) }
    }

    fun cancelAllRequests() {
        servers.forEach { it.cancelAllRequests() }
    }

    fun cancelRequests(filter: (ILNetworkRequest<*>) -> (Boolean)) {
        servers.forEach {
            for (request in it.findRequests(filter)) {
                request.cancel()
            }
        }
    }

    fun garbageCollectRequests() {
        servers.forEach { it.garbageCollectRequests() }
    }

    fun registerServer(server: ICInstacartApiServer, observeOnScheduler: Scheduler) {
        servers.add(server)

        disposables += server.requestStream()
            .filter { it.isCompleted && it.response != null }
            .observeOn(observeOnScheduler)
            .subscribe(ILServerManagerConsumer(this))
    }

    fun responseStream(): Observable<ILBaseResponse<*>> = responseRelay

    /**
     * ofType keeps only responses that are instances of type and drops all others.
     */
    fun <T : ILBaseResponse<*>> getResponseStream(type: Class<T>): Observable<T> {
        return responseStream().ofType(type)
    }

    fun <T : ILBaseResponse<*>> getResponseStream(type: KClass<T>): Observable<T> {
        return getResponseStream(type.java)
    }

    /**
     * Requests are cancelled before subscriptions are cleared, and the signal is emitted before
     * requests are garbage-collected and servers dropped.
     */
    fun shutdown() {
        cancelAllRequests()
        disposables.clear()
        shutdownSignalRelay.accept(Unit)
        garbageCollectRequests()
        servers.clear()
    }

    fun shutdownSignalStream(): Observable<Unit> = shutdownSignalRelay
}
