/*
 * Decides retry eligibility by status: 0 and 500–504 qualify, anything else does not; also holds
 * reconnect and backoff constants.
 */
package com.instacart.library.network

import kotlin.jvm.JvmStatic

object ILNetworkUtil {
    private val valid_status_set = setOf(
        0,
        500,
        501,
        502,
        503,
        504
    )
    @JvmStatic
    fun isStatusWorthRetry(status: Int): Boolean = status in valid_status_set

    const val MAX_RECONNECT_ATTEMPTS = 3
    const val EXPONENTIAL_BACKOFF_STEP = 100
}
