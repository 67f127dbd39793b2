package com.instacart.client.deeplink

import android.net.Uri
import com.instacart.client.api.analytics.ahoy.UtmUtil

/*
 * How deeplinks are told apart from Branch links, and cleaned before they are routed.
 */

private const val BRANCH_LINK_HOST = "app.link"

/**
 * A Branch link carries Branch's click id, or is served from Branch's link domain.
 */
fun ICBranchUriUtil.isBranchDeeplink(uri: Uri): Boolean {
    val host = uri.host.orEmpty()
    return host == BRANCH_LINK_HOST || host.endsWith(".$BRANCH_LINK_HOST") ||
        (uri.isHierarchical && uri.getQueryParameter(BRANCH_UNIQUE_DEEPLINK_PARAM) != null)
}

/**
 * The Branch link that resumes the session of an install, from the click id of its referrer.
 */
fun ICBranchUriUtil.buildBranchUri(installationId: String): Uri {
    return Uri.Builder()
        .scheme("https")
        .authority(BRANCH_LINK_HOST)
        .appendQueryParameter(BRANCH_UNIQUE_DEEPLINK_PARAM, installationId)
        .build()
}

/**
 * The link without Branch's click id.
 */
fun ICBranchUriUtil.removeBranchUriWrapperIfPresent(uri: Uri): Uri = uri.withoutQueryParameters(listOf(BRANCH_UNIQUE_DEEPLINK_PARAM))

/**
 * The link without its UTM parameters, which are reported on their own.
 */
fun ICBranchUriUtil.normalizeUri(uri: Uri): Uri = uri.withoutQueryParameters(UtmUtil.UTM_PARAMS)

private fun Uri.withoutQueryParameters(names: List<String>): Uri {
    if (!isHierarchical || names.none { getQueryParameter(it) != null }) return this
    val builder = buildUpon().clearQuery()
    for (name in queryParameterNames) {
        if (name in names) continue
        getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
    }
    return builder.build()
}
