/*
 * Turns an incoming intent into an ICDeeplink. ICIntentUseCase supplies the raw uri, referrer and
 * source package, and ICBranchUriUtil normalizes the uri. UTM parameters are read from the uri as
 * received, not from the normalized one.
 */
package com.instacart.client.deeplink

import android.content.Intent
import android.net.Uri
import com.instacart.client.api.analytics.ahoy.UtmUtil

class ICDeeplinkUseCase(val intentUseCase: ICIntentUseCase) {
    /**
     * Parse and normalize the deeplink of an incoming intent. The UTM parameters
     * are stripped from the uri and returned separately.
     */
    fun parseDeeplink(intent: Intent): ICDeeplink? {
        val uri = intentUseCase.parse(intent)
        return if (uri == null) {
            null
        } else {
            ICDeeplink(
                uri = ICBranchUriUtil.normalizeUri(uri),
                utmParams = getUtmParams(uri),
                referrer = intentUseCase.getReferrer(intent)?.toString(),
                referringApplication = intentUseCase.getSourcePackage(intent)
            )
        }
    }

    private fun getUtmParams(parsed: Uri): Map<String, String> {
        // Opaque URIs such as mailto:x cannot be queried for parameters, so they yield no UTM
        // values.
        return if (!parsed.isHierarchical) {
            emptyMap()
        } else {
            UtmUtil.UTM_PARAMS
                .filter { parameter ->
                    val value = parsed.getQueryParameter(parameter)
                    // A parameter that is missing, or present with an empty or blank value, is
                    // dropped from the map; the non-null assertion below relies on this filter.
                    value != null && !value.isBlank()
                }
                .map { parameter -> parameter to parsed.getQueryParameter(parameter)!! }
                .toMap()
        }
    }
}
