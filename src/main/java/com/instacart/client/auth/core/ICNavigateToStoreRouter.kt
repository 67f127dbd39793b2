package com.instacart.client.auth.core

import android.app.Activity
import com.instacart.client.core.ICMainIntentProvider

/**
 * Leaves the signed-out flow for the storefront once the user is signed in.
 */
class ICNavigateToStoreRouter(private val mainIntentProvider: ICMainIntentProvider) {

    /**
     * Opens the main screen with a fresh bundle and closes every auth activity below it, so back
     * cannot return to the signed-out screens.
     */
    fun showStore(activity: Activity) {
        activity.startActivity(mainIntentProvider.initializeIntent(activity, true))
        activity.finishAffinity()
        activity.overridePendingTransition(0, 0)
    }
}
