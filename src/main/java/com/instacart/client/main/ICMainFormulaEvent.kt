/*
 * Defines the events the main formula takes: an update-bundle intent paired with an optional
 * navigation action, a navigation action alone, or a deep link URI. The two plain classes write
 * their own equals, hashCode and toString, so they compare by their properties the way data
 * classes do.
 */
package com.instacart.client.main

import android.net.Uri
import com.instacart.client.core.user.ICUpdateUserBundleIntent
import com.instacart.client.main.navigation.ICNavigationAction

sealed class ICMainFormulaEvent {
    /**
     * showSplash defaults to true, so callers must pass false to turn it off, and it counts toward
     * equality.
     */
    class UpdateBundleAndPerformAction(val bundleParams: ICUpdateUserBundleIntent, val action: ICNavigationAction?, val showSplash: Boolean = true) : ICMainFormulaEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateBundleAndPerformAction) return false
            if (bundleParams != other.bundleParams) return false
            if (action != other.action) return false
            return showSplash == other.showSplash
        }

        override fun hashCode(): Int {
            var result = bundleParams.hashCode()
            // A null action contributes 0, so events without an action still hash consistently.
            result = 31 * result + (action?.hashCode() ?: 0)
            // Two events that differ only in showSplash end with terms of 1 and 0, so their hashes
            // differ by exactly 1.
            result = 31 * result + (if (showSplash) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "UpdateBundleAndPerformAction(bundleParams=$bundleParams, action=$action, showSplash=$showSplash)"
        }
    }

    data class Action(val action: ICNavigationAction) : ICMainFormulaEvent()
    class DeeplinkAction(val uri: Uri) : ICMainFormulaEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeeplinkAction) return false

            if (uri != other.uri) return false

            return true
        }

        override fun hashCode(): Int {
            return uri.hashCode()
        }

        override fun toString(): String {
            return "DeeplinkAction(uri=$uri)"
        }
    }
}
