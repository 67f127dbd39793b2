/*
 * Carries an incoming link together with its UTM parameters and referral sources.
 */
package com.instacart.client.deeplink

import android.net.Uri

data class ICDeeplink(
    val uri: Uri,
    val utmParams: Map<String, String>,
    val referrer: String?,
    val referringApplication: String?
)
