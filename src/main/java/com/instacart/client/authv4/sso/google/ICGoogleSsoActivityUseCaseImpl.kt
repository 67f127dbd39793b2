/*
 * Opens Google sign-in from the auth activity. The app id and beta flag decide whether an OAuth
 * configuration exists, which picks the OAuth activity over the connect activity. The chosen
 * screen then launches with no transition animation.
 */
package com.instacart.client.authv4.sso.google

import com.instacart.client.ICAppInfo
import com.instacart.client.auth.oauth.google.ICGoogleOAuthActivity
import com.instacart.client.auth.oauth.google.ICGoogleOAuthConfiguration
import com.instacart.client.auth.sso.google.ICGoogleConnectActivity
import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.starmarket.R
import com.instacart.formula.android.ActivityStoreContext

class ICGoogleSsoActivityUseCaseImpl(
    internal val activityStoreContext: ActivityStoreContext<ICAuthV4Activity>,
    private val appInfo: ICAppInfo
) : ICGoogleSsoActivityUseCase {

    fun promptGoogleSso() {
        // The block runs with the activity as its receiver, which supplies this to createIntent
        // and to the launch calls.
        activityStoreContext.send {
            // OAuth client ids exist only for the developer build and the production beta build
            val configuration = when {
                appInfo.applicationId == "com.instacart.client.developer" ->
                    ICGoogleOAuthConfiguration.Configuration(R.string.ic__google_oauth_clientid_developer)
                // Example: id com.instacart.client with isBeta false gives null, so the connect
                // activity opens.
                appInfo.applicationId == "com.instacart.client" && appInfo.isBeta ->
                    ICGoogleOAuthConfiguration.Configuration(R.string.ic__google_oauth_clientid_production)
                else -> null
            }

            val request = if (configuration != null) {
                ICGoogleOAuthActivity.createIntent(this)
            } else {
                ICGoogleConnectActivity.createIntent(this)
            }
            // The result comes back to the activity under request code 282.
            startActivityForResult(request, 282)
            // Passing zero for both animations turns off the enter and exit transitions.
            overridePendingTransition(0, 0)
        }
    }
}
