/*
 * Checks that sort deep links, plus the Branch installation id and an install referrer setter.
 */
package com.instacart.client.deeplink

import android.net.Uri

interface ICDeeplinkService {
    fun isBranchDeeplink(uri: Uri): Boolean
    val branchInstallationId: String?
    fun setBranchInstallationId(value: String?)
    fun isWebUrl(deeplinkUrl: Uri): Boolean
    fun isButtonDeeplink(deepLink: Uri): Boolean
    fun setInstallReferrer(referrer: String)
}
