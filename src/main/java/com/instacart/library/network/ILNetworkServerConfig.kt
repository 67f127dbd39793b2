package com.instacart.library.network

import java.util.concurrent.Executor

/**
 * Settings shared by the REST servers: the executor their requests run and answer on, whether
 * they log their requests, and whether response classes are checked before a request runs.
 */
data class ILNetworkServerConfig(
    val executor: Executor,
    val logging: Boolean,
    val requestVerificationEnabled: Boolean
)
