package com.instacart.client.routes

import com.instacart.client.network.ICWebPageRouter

/**
 * Shows the terms of a promotion, a page of the web site.
 */
class ICPromoTermsRouter(private val webPageRouter: ICWebPageRouter) {
    fun showPromoTerms(termsUrl: String) {
        webPageRouter.open(termsUrl)
    }
}
