package com.instacart.client.addpromocode

import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.core.legal.ICLegalDocument

/**
 * Holds the API base URL source used to build the promo terms link.
 */
class ICPromoTermsUrlProvider(
    val baseUrlUseCase: ICApiUrlInterface
) {
    /**
     * The terms of service page of the current server, which hold the promotion terms.
     */
    fun termsUrl(): String = baseUrlUseCase.baseUrl.trimEnd('/') + ICLegalDocument.TERMS_OF_SERVICE.relativeUrl
}
