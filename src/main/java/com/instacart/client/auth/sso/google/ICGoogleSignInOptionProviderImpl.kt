package com.instacart.client.auth.sso.google

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.instacart.client.starmarket.R

/**
 * Asks Google for the account's email and an ID token meant for the app's OAuth client, which the
 * server exchanges for a session.
 */
class ICGoogleSignInOptionProviderImpl(private val context: Context) : ICGoogleSignInOptionProvider {
    override fun createSignInOptions(): GoogleSignInOptions {
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(context.getString(R.string.ic__google_oauth_clientid_production))
            .build()
    }
}
