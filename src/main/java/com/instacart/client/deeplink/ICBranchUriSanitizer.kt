package com.instacart.client.deeplink

import android.net.Uri

interface ICBranchUriSanitizer {

    /**
     * Returns null when the uri carries no original url query parameter.
     */
    fun takeOriginalUrlIfInQuery(uri: Uri): Uri?
}
