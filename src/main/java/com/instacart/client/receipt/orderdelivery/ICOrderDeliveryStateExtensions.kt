/*
 * Derives screen-wide loading and retry status from the state's requests. anyLoading reports
 * whether anything is still in flight. findRetryException builds one retry lambda per failed
 * request and wraps them in a single exception whose action runs them all.
 */
@file:JvmName("ICOrderDeliveryStateExtensions")

package com.instacart.client.receipt.orderdelivery

import com.instacart.client.ui.delegates.getRetryLambdaOrNoOp
import com.instacart.client.lce.utils.ICRetryableException

// A notification settings request that has not been started yet counts as loading.
fun ICOrderDeliveryState.anyLoading(): Boolean {
    // Entries from requests() can be null, so each one is null-checked before isLoading is called.
    return notificationSettingsRequest == null ||
        notificationSettingsRequest.isLoading() ||
        requests().any { it != null && it.isLoading() }
}

fun ICOrderDeliveryState.findRetryException(): ICRetryableException? {
    val errors = requests()

    // When no request has failed, the list stays empty and ifEmpty turns it into null, so no
    // exception is built.
    return mutableListOf<() -> Unit>()
        .apply {
            val requestRetries = errors
                .filterNotNull()
                .mapNotNull { it.errorOrNull() }
                .map { getRetryLambdaOrNoOp(it) }

            addAll(requestRetries)

            // notificationSettingsRequest is not part of requests(), so its error is added here
            // separately.
            notificationSettingsRequest?.errorOrNull()?.let { add(getRetryLambdaOrNoOp(it)) }
        }
        .ifEmpty { null }
        ?.let { retryLambdas ->
            ICRetryableException(
                cause = RuntimeException("failed requests: $retryLambdas"),
                retryAction = { retryLambdas.forEach { it() } },
            )
        }
}
