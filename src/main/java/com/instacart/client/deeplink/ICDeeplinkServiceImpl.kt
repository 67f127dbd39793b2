/*
 * Answers questions about incoming deeplink URIs and passes Branch installation and install
 * referrer values through to an ICDeeplinkStore. isWebUrl combines three checks: a network-scheme
 * check, a host allow list widened with the API base URL, and an intent resolution against this
 * app's own package. A link counts as a web URL only if it passes the first two and no screen of
 * the app can handle it.
 */
package com.instacart.client.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.logging.ICLog
import com.instacart.library.util.ILUriUtil

class ICDeeplinkServiceImpl(
    val context: Context,
    val configuration: ICDeeplinkStore,
    val apiUrlService: ICApiUrlInterface
) : ICDeeplinkService {
    override val branchInstallationId: String?
        get() = configuration.branchInstallationId

    override fun isBranchDeeplink(uri: Uri): Boolean = ICBranchUriUtil.isBranchDeeplink(uri)
    override fun isButtonDeeplink(uri: Uri): Boolean = uri.toString().contains("instacart.bttn.io")

    override fun isWebUrl(uri: Uri): Boolean {
        if (!ILUriUtil.isNetworkUri(uri)) return false
        // A base URL that fails to parse is logged and becomes null, so validation goes on with
        // only the fixed allow list.
        val baseUri = try {
            Uri.parse(apiUrlService.baseUrl)
        } catch (e: Exception) {
            ICLog.e(e)
            null
        }
        val options = ILUriUtil.WEB_URI_ALLOW_LIST + baseUri
        if (ILUriUtil.isValid(uri, options.filterNotNull())) {
            val webIntent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = uri
                // Restricting the intent to this package makes resolveActivity consider only this
                // app's own screens.
                `package` = context.packageName
            }
            // Links that a screen of this app can open are not treated as web URLs
            if (webIntent.resolveActivity(context.packageManager) == null) {
                return true
            }
        }
        ICLog.w("Declining to open web URL: $uri")
        return false
    }

    override fun setBranchInstallationId(value: String?) {
        configuration.branchInstallationId = value
    }

    override fun setInstallReferrer(value: String) {
        configuration.setInstallReferrer(value)
    }
}
