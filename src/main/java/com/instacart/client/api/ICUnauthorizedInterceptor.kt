package com.instacart.client.api

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import okhttp3.Interceptor
import okhttp3.Response

/**
 * [Interceptor] that emits an [UnauthorizedEvent] when it encounters a 401 response code.
 */
class ICUnauthorizedInterceptor : Interceptor {
    /**
     * A PublishRelay never terminates and does not replay, so subscribers only see 401s that occur
     * after they subscribe.
     */
    private val relay = PublishRelay.create<UnauthorizedEvent>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            relay.accept(UnauthorizedEvent(response))
        }

        // The response is returned unchanged, so the caller still handles the 401 itself.
        return response
    }

    /**
     * Emits an [UnauthorizedEvent] for each HTTP 401 response.
     */
    fun onUnauthorizedEvents(): Observable<UnauthorizedEvent> {
        return relay
    }

    data class UnauthorizedEvent(val response: Response)
}
