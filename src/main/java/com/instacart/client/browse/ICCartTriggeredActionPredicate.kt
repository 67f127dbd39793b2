/*
 * Wraps a lambda as an RxJava Predicate over Any, so that the companion's two ready-made instances
 * can be passed to filter-style operators.
 */
package com.instacart.client.browse

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.triggered.data.ICNavigateToSkeletonContainerData
import com.instacart.client.core.accessibility.ICAccessibilityController
import io.reactivex.rxjava3.functions.Predicate

/**
 * Predicates for cart triggered actions and accessibility events
 */
class ICCartTriggeredActionPredicate private constructor(
    val expression: (o: Any) -> Boolean
) : Predicate<Any> {

    override fun test(t: Any): Boolean {
        return expression.invoke(t)
    }

    companion object {
        /**
         * Passes every accessibility event except Focus. The unchecked cast throws
         * ClassCastException for other input rather than returning false.
         */
        val NOT_FOCUS_EVENT = ICCartTriggeredActionPredicate {
            (it as ICAccessibilityController.Event) !is ICAccessibilityController.Event.Focus
        }

        /**
         * Passes actions whose data is skeleton-container navigation. Input that is not an
         * ICAction throws on the cast.
         */
        val NAVIGATE_TO_SKELETON = ICCartTriggeredActionPredicate {
            (it as ICAction).data is ICNavigateToSkeletonContainerData
        }

    }
}
