/*
 * Exposes a relay's accept as a plain Kotlin callback, so callers can push values without holding
 * the Relay type.
 */
package com.instacart.client.core.rx

import com.jakewharton.rxrelay3.Relay

@Suppress("FunctionName")
internal fun <T: Any> ICRelayAcceptCallback(rxRelay: Relay<T>): (T) -> Unit {
    return rxRelay::accept as (T) -> Unit
}
