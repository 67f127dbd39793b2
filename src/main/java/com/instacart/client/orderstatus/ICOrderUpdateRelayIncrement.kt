/*
 * Scan step that adds one to the running count for each Unit event.
 */
package com.instacart.client.orderstatus

import io.reactivex.rxjava3.functions.BiFunction

object ICOrderUpdateRelayIncrement : BiFunction<Int, Unit, Int> {
    override fun apply(count: Int, unit: Unit): Int = count + 1
}
