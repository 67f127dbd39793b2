/*
 * Immutable state handed to the auth home view: one Content wrapped in UCT, grouping the
 * value-prop carousel, logo, accessibility switch, buttons and a row.
 */
package com.instacart.client.authv4.home

import com.instacart.client.authv4.home.ui.ICAccessibilitySwitchRenderModel
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowRenderModel
import com.instacart.design.delegates.ICButtonRenderModel
import com.pelvora.lce.UCT

data class ICAuthHomeRenderModel(
  val contentEvent: UCT<Content>
) {

  data class Content(
    val valueProps: ValueProps,
    val retailerLogo: RetailerLogo,
    val highContrastSwitch: ICAccessibilitySwitchRenderModel,
    val loginButton: ICButtonRenderModel,
    val signupButton: ICButtonRenderModel,
    val becomeShopper: ICAuthActionableRowRenderModel,
  )

  data class ValueProps(
    val props: List<ValueProp>,
    val onShowCarouselPage: (Int) -> Unit,
  )

  data class ValueProp(
    val header: String,
    val subheader: String,
    val imageUrlLightMode: String,
    val imageUrlDarkMode: String,
    val imageAltText: String?,
  )

  data class RetailerLogo(
    val url: String,
    val altText: String
  )
}
