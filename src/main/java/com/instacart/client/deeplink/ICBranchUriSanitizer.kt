package com.instacart.client.deeplink

import android.net.Uri

interface ICBranchUriSanitizer {

    /**
     * Returns null when the uri carries no original url query parameter.
     */
    fun takeOriginalUrlIfInQuery(uri: Uri): Uri?

    /**
     * The original url a Branch link wraps, or the link itself.
     */
    fun sanitizeUri(uri: Uri): Uri = takeOriginalUrlIfInQuery(uri) ?: uri
}
