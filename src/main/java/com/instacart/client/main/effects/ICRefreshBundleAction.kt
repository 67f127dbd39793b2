/*
 * Names the two bundle refreshes the main flow can request: a user bundle update, optionally with
 * a splash, or resolving a deeplink.
 */
package com.instacart.client.main.effects

import android.net.Uri

import com.instacart.client.core.user.ICUpdateUserBundleIntent

sealed class ICRefreshBundleAction {

    class UpdateUserBundle(
        val userBundleEffect: ICUpdateUserBundleIntent,
        val showSplash: Boolean = true
    ) : ICRefreshBundleAction()

    class ResolveDeeplink(
        val deeplink: Uri,
        val retailerId: String?,
        val retailerSlug: String?,
        val zipCode: String?
    ) : ICRefreshBundleAction()
}
