/*
 * Inputs that either apply an update intent, showing the splash by default, or force a refresh.
 */
package com.instacart.client.core.user

sealed class ICUserBundleInput {
    class Update(
        val intent: ICUpdateUserBundleIntent,
        val shouldShowSplash: Boolean = true
    ): ICUserBundleInput()

    object ForceRefresh: ICUserBundleInput()
}
