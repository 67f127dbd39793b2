/*
 * Routes each ICSendRequestData to a request based on its path and method. It attaches an
 * error-toast consumer and maps every emitted result to a state reducer.
 */
package com.instacart.client.ordersuccess

import android.net.Uri
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.core.filterNullValues
import com.instacart.toasts.ICToastEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.Locale

internal class RequestMapper(
    private val useCase: ICOrderSuccessSendRequestUseCase,
    private val notifyToast: (ICToastEvent) -> Unit
) : Function<ICSendRequestData, Observable<(ICOrderSuccessState) -> ICOrderSuccessState>> {
    override fun apply(data: ICSendRequestData): Observable<(ICOrderSuccessState) -> ICOrderSuccessState> {
        val uri = Uri.parse(data.path)
        // Replacement policy updates go through the replacement API; other paths are sent as plain GET/POST requests.
        return if (uri.path?.contains("/v3/update_replacement_policy") == true) {
            // For a path such as "/v3/update_replacement_policy/abc", the id is "abc". The
            // substring match guarantees at least one segment.
            val id = uri.pathSegments.last()
            useCase.replacementRequest(id, data)
                .doOnNext(
                    SendRequestResultConsumer(notifyToast, useCase)
                )
                .map { useCase.handleReplacementPolicyChange(it) }
        } else {
            // The method match ignores case, so "post" counts as POST. Any other method throws
            // inside apply rather than being emitted as a stream error.
            when (data.method.uppercase(Locale.ROOT)) {
                "POST" -> useCase.post(data.path, data.params.filterNullValues())
                "GET" -> useCase.get(data.path, data.params.filterNullValues())
                else -> throw IllegalArgumentException("unhandled method for $data")
            }.doOnNext(
                SendRequestResultConsumer(notifyToast, useCase)
            ).map(ResultStateMapper)
        }
    }
}
