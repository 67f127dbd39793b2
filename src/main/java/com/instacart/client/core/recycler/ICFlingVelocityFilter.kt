/*
 * Maps a fling event to true only when its velocity on the chosen axis falls outside
 * ignoreFlingRange.
 */
package com.instacart.client.core.recycler

import com.jakewharton.rxbinding4.recyclerview.RecyclerViewFlingEvent
import io.reactivex.rxjava3.functions.Function

class ICFlingVelocityFilter(
    private val vertical: Boolean,
    private val ignoreFlingRange: IntRange
): Function<RecyclerViewFlingEvent, Boolean> {
    override fun apply(velocity: RecyclerViewFlingEvent): Boolean {
        return velocity.let { velocity ->
            val axisVelocity = if (vertical) {
                velocity.velocityY
            } else {
                velocity.velocityX
            }
            // With range -500..500, a vertical fling with velocityY 800 gives true and one with
            // 300 gives false.
            axisVelocity !in ignoreFlingRange
        }
    }
}
