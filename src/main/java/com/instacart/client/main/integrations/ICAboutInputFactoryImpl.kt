/*
 * Builds the About screen's input by turning its three navigation callbacks into routes. Open
 * source attribution goes through the main router, while terms of service and privacy policy open
 * as legal documents using the held context.
 */
package com.instacart.client.main.integrations

import android.content.Context

import com.instacart.client.about.ICAboutFormula
import com.instacart.client.about.ICAboutInputFactory
import com.instacart.client.about.ICAboutKey
import com.instacart.client.core.legal.ICLegalDocument
import com.instacart.client.core.legal.ICLegalDocumentRouter
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainRouter

/**
 * legalRouter is nullable; when it is null, the two legal-document callbacks do nothing.
 */
class ICAboutInputFactoryImpl(
    private val context: Context,
    private val legalRouter: ICLegalDocumentRouter?,
    private val router: ICMainRouter
) : ICAboutInputFactory {
    fun create(key: ICAboutKey): ICAboutFormula.Input {
        return ICAboutFormula.Input(
            navigateToOpenSourceAttribution = {
                router.routeTo(ICAppRoute.LicenseAttribution)
            },
            navigateToTermsOfService = {
                legalRouter?.showDocument(context, ICLegalDocument.TERMS_OF_SERVICE)
            },
            navigateToPrivacyPolicy = {
                legalRouter?.showDocument(context, ICLegalDocument.PRIVACY_POLICY)
            }
        )
    }
}
