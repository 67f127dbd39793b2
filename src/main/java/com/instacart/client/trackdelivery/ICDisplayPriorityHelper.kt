package com.instacart.client.trackdelivery

/**
 * Ranks values by their position in [priorities]: a value later in the list outranks the ones
 * before it, and a value missing from the list ranks below all of them.
 */
class ICDisplayPriorityHelper<T>(private val priorities: List<T>) {

    fun isHigherPriorityThan(value: T, other: T): Boolean {
        return priorities.indexOf(value) > priorities.indexOf(other)
    }
}
