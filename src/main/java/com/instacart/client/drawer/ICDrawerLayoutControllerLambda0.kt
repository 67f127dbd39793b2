/*
 * Maps stream items for two uses chosen by classId. Id 0 turns drawer events into an open flag,
 * and any other id turns Unit into a filter-reset intent.
 */
package com.instacart.client.drawer

import com.instacart.client.modules.filters.screen.state.ICResetFilterStateIntent
import io.reactivex.rxjava3.functions.Function

class ICDrawerLayoutControllerLambda0(private val classId: Int) : Function<Any, Any> {
    override fun apply(obj: Any): Any {
        return when(classId) {
            0 -> when (val event = obj as ICDrawerLayoutEvent) {
                is ICDrawerLayoutEvent.DrawerOpened -> {
                    true
                }
                is ICDrawerLayoutEvent.DrawerSlide -> {
                    // A slide counts as open once any part shows: an offset of 0.01 gives true,
                    // and 0 gives false.
                    event.slideOffset > 0
                }
                is ICDrawerLayoutEvent.DrawerClosed -> {
                    false
                }
            }
            else -> {
                // The cast throws ClassCastException for any input other than Unit.
                obj as Unit
                ICResetFilterStateIntent
            }
        }
    }

    companion object {
        val INSTANCE = ICDrawerLayoutControllerLambda0(0)
        val INSTANCE_ICToggleableSearchFilterFormula = ICDrawerLayoutControllerLambda0(1)
    }
}
