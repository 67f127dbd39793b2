/*
 * Holds whether the app is open, as ICActivityEventManager derives it from activity counts.
 */
package com.instacart.client.core.lifecycle

data class ICAppOpenStatus(
    val isAppOpen: Boolean
)
