/*
 * Builds typed API requests from factory lambdas, optionally observing them on the main thread,
 * instrumenting them and logging failures. Failures of both request kinds go to the error relay;
 * Single requests also append their creator's stack trace to the failure's cause chain and publish
 * successes to the response relay. Neither relay replays past events to late subscribers.
 */
package com.instacart.client.api

import androidx.collection.ArraySet
import com.instacart.client.api.network.ICLogThrowableAction
import com.instacart.client.core.rx.ICAppSchedulers
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass

internal class ICApiServerImpl(
    private val apiServer: ICInstacartApiServer,
    private val schedulers: ICAppSchedulers,
    private val instrumentation: ICRequestInstrumentation,
) : ICApiServer() {
    /**
     * Receives each successful Single response, untyped; Completable completions are not published
     * here.
     */
    private val responseRelay = PublishRelay.create<Any>()
    private val errorRelay = PublishRelay.create<Throwable>()

    override fun <Api : Any> api(apiClass: KClass<Api>): ICTypedApi<Api> {
        return ICTypedApiImpl(apiClass = apiClass, server = this)
    }

    override fun <Api : Any, Response : Any> createRequest(
        apiClass: KClass<Api>,
        returnOnMainThread: Boolean,
        factory: Api.() -> Single<Response>
    ): Single<Response> {
        // Captures the stack trace of the caller so it can be attached to the request's errors
        val throwable = ICOriginalStackTraceThrowable()

        // The factory runs right away with the API instance as receiver.
        var request = factory.invoke(apiServer.apiFactory(apiClass.java))
        if (returnOnMainThread) {
            // Placed before instrumentation, so instrumentation and the later logging and relay
            // steps run on the main scheduler.
            request = request.observeOn(schedulers.main)
        }
        return instrumentation.instrument(request)
            .doOnError(ICLogThrowableAction())
            .doOnError {
                // Runs before the trace is attached, so relay subscribers see the error before its
                // chain is extended.
                errorRelay.accept(it)
            }
            // Attaches the captured stack trace to the end of the error's cause chain
            .onErrorResumeNext { cause ->
                var depth = 0
                var deepestCause = cause
                val causeIdentities = ArraySet<Throwable?>(0)
                while (true) {
                    val next = deepestCause.cause
                    if (next != null) {
                        // Gives up on chains deeper than 25 levels
                        if (depth++ >= 25) {
                            break
                        }
                        deepestCause = next
                        // A cause already recorded ends the walk early, so a chain that loops back
                        // cannot spin forever.
                        if (!causeIdentities.contains(next.cause)) {
                            causeIdentities.add(next.cause)
                            continue
                        }
                    }
                    try {
                        // Reached at the chain's end or on a repeated cause; an error A whose
                        // cause is null gets the trace as its cause here.
                        deepestCause.initCause(throwable)
                    } catch (e: Throwable) {
                        // initCause fails when the cause is already set
                    }
                    break
                }
                // Re-emits the same error object, now carrying the extra cause.
                Single.error(cause)
            }
            .doOnSuccess {
                responseRelay.accept(it)
            }
    }

    override fun <Api : Any> createRequestCompletable(
        apiClass: KClass<Api>,
        returnOnMainThread: Boolean,
        factory: Api.() -> Completable
    ): Completable {
        var request = factory.invoke(apiServer.apiFactory(apiClass.java))
        if (returnOnMainThread) {
            request = request.observeOn(schedulers.main)
        }
        return instrumentation.instrument(request)
            .doOnError(ICLogThrowableAction())
            .doOnError {
                errorRelay.accept(it)
            }
    }

    override fun errorStream(): Observable<Throwable> {
        return errorRelay
    }

    override fun responseStream(): Observable<Any> {
        return responseRelay
    }
}
