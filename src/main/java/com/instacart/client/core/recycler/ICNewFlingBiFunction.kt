/*
 * Combines the previous and current fling flags, yielding true only on a change from not flung to
 * flung.
 */
package com.instacart.client.core.recycler

import io.reactivex.rxjava3.functions.BiFunction

object ICNewFlingBiFunction: BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(wasFlung: Boolean, flung: Boolean): Boolean {
        return flung && !wasFlung
    }
}
