/*
 * Holds FAQ section data with an optional button render model, externalFaq, which may be null.
 */
package com.instacart.client.express.account.partnerships.rendermodels

import com.instacart.client.api.express.account.ICExpressPartnershipOfferFAQs
import com.instacart.design.delegates.ICButtonRenderModel

data class ICExpressPartnershipFAQSectionRenderModel(
    val data: ICExpressPartnershipOfferFAQs,
    val externalFaq: ICButtonRenderModel?,
)
