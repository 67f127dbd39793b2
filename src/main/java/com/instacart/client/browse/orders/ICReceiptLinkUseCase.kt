/*
 * Rewrites a receipt URL by applying the API URL service's localhost transform, then two regex
 * substitutions.
 */
package com.instacart.client.browse.orders

import com.instacart.client.configuration.ICApiUrlInterface

class ICReceiptLinkUseCase constructor(val apiUrlService: ICApiUrlInterface) {

    fun transformReceiptUrl(receiptUrl: String): String {
        val transformedLocalhostLink = apiUrlService.getTransformedLocalhostLink(receiptUrl)
        // Every "&full=true" becomes "&hide_chrome=true", so "?a=1&full=true" turns into
        // "?a=1&hide_chrome=true".
        val withoutChrome = Regex("&full=true").replace(transformedLocalhostLink, "&hide_chrome=true")
        // Each "#see-all" is removed wherever it appears.
        return Regex("#see-all").replace(withoutChrome, "")
    }
}
