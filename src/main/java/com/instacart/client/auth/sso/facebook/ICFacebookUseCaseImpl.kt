package com.instacart.client.auth.sso.facebook

import android.content.Context
import com.facebook.FacebookSdk
import com.instacart.client.starmarket.R

/**
 * Starts the Facebook SDK with the app's Facebook app id before the login screen uses it.
 */
class ICFacebookUseCaseImpl(private val context: Context) : ICFacebookUseCase {
    override fun init() {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId(context.getString(R.string.ic__facebook_appid_production))
            @Suppress("DEPRECATION")
            FacebookSdk.sdkInitialize(context.applicationContext)
        }
    }
}
