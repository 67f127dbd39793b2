/*
 * Holds action data together with its elapsedRealtime creation time and a callback to run once
 * handled.
 */
package com.instacart.client.core

import android.os.SystemClock

data class ICPendingAction<Data>(
    val actionData: Data,
    val timestamp: Long = SystemClock.elapsedRealtime(),
    val onHandled: () -> Unit
)
