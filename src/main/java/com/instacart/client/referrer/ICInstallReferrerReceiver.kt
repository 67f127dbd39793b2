/*
 * Handles the Play Store install-referrer broadcast. It decodes the referrer extra and hands it to
 * the analytics, tracking and deeplink services from the app's dependency component. It then
 * forwards the same intent to the Forter SDK receiver. Last, it reparses the raw referrer as
 * key/value pairs and stores a non-blank Branch deeplink id.
 */
package com.instacart.client.referrer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.forter.mobile.fortersdk.integrationkit.InstallReferrerReceiver
import com.instacart.client.ICApplication
import com.instacart.client.deeplink.ICBranchUriUtil
import com.instacart.library.util.isNotNullOrBlank
import java.net.URLDecoder

class ICInstallReferrerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action returns here, so none of the services below are touched.
        if (intent.action != "com.android.vending.INSTALL_REFERRER") return

        val applicationContext = context.applicationContext

        // The cast requires the application object to be an ICApplication; any other type throws
        // ClassCastException.
        val component = (applicationContext as ICApplication).daggerManager.applicationComponent
        val intentUseCase = component.intentUseCase()
        if (intent.hasExtra("referrer")) {
            // Uri.decode percent-decodes the extra; a null result falls back to an empty string.
            val referrer = Uri.decode(intent.getStringExtra("referrer")) ?: ""

            val referrerUrl = when {
                referrer.startsWith("instacart://") -> referrer
                else -> "instacart:///?${referrer}"
            }

            intentUseCase.ahoyService.referrerUrl = referrerUrl
            intentUseCase.trackReferrer.setInstallReferrer(referrer)
            intentUseCase.deeplinkService.setInstallReferrer(referrer)
        }

        // Runs whether or not a referrer extra exists, after the app's own services were updated.
        InstallReferrerReceiver().onReceive(context, intent)

        val installReferrer = intent.getStringExtra("referrer")
        // Parses the referrer as key=value (or key-value) pairs and picks the Branch deeplink id
        val branchInstallationId: String? = if (installReferrer != null) {
            // A malformed percent escape makes decode throw, which yields a null id instead of a
            // crash.
            val decoded = try {
                URLDecoder.decode(installReferrer, "UTF-8")
            } catch (e: Exception) {
                null
            }
            decoded?.split("&")
                ?.mapNotNull { pair ->
                    val separator = if (!pair.contains("=") && pair.contains("-")) "-" else "="
                    val parts = pair.split(separator)
                    // Only parts 0 and 1 are used, so 'k=v=w' gives value 'v'; a pair with no
                    // separator is dropped.
                    if (parts.size > 1) {
                        try {
                            val key = URLDecoder.decode(parts[0], "UTF-8")
                            val value = URLDecoder.decode(parts[1], "UTF-8")
                            ICBranchUriUtil.KeyValue(key, value)
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                }
                ?.firstOrNull { it.key == ICBranchUriUtil.BRANCH_UNIQUE_DEEPLINK_PARAM }
                ?.value
        } else {
            null
        }
        // Only a non-null, non-blank id reaches the deeplink service.
        if (branchInstallationId.isNotNullOrBlank()) {
            component.deeplinkService().setBranchInstallationId(branchInstallationId)
        }
    }
}
