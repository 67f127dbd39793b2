package com.instacart.client.addpromocode

import com.instacart.client.configuration.ICApiUrlInterface

/**
 * Holds the API base URL source used to build the promo terms link.
 */
class ICPromoTermsUrlProvider(
    val baseUrlUseCase: ICApiUrlInterface
)
