package com.instacart.client.referrer

import android.app.Activity
import android.content.Intent
import com.instacart.client.configuration.pbi.ICAppPbiConfigProvider
import com.usebutton.merchant.ButtonMerchant
import javax.inject.Inject

class ICButtonReferrerDelegate @Inject constructor() {

    /**
     * Read once at construction; later config changes are not reflected.
     */
    val isButtonAvailable: Boolean = !ICAppPbiConfigProvider.config.isPbi

    /** Hands an incoming link to the affiliate SDK, which keeps its attribution token. */
    fun trackIncomingIntent(activity: Activity, intent: Intent) {
        if (isButtonAvailable) {
            ButtonMerchant.trackIncomingIntent(activity, intent)
        }
    }
}
