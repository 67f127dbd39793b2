/*
 * Holds hero section data together with a callback that receives an ICAction when a call-to-action
 * is clicked.
 */
package com.instacart.client.express.account.partnerships.rendermodels

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.express.account.ICExpressPartnershipHeroSection

data class ICExpressPartnershipHeroSectionRenderModel(
    val data: ICExpressPartnershipHeroSection,
    val onCtaClicked: (ICAction) -> Unit,
)
