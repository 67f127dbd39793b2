/*
 * Describes one retailer card: an id for list identity, a logo, a name, a tap callback, and
 * optional delivery and pickup ETA rows. Each row is text with an optional icon. The card delegate
 * hides a row that is null.
 */
package com.instacart.client.authv4.onboarding.retailerchooser.delegates

import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Image
import com.instacart.design.atoms.Text
import com.instacart.design.icon.ColorIcon
import com.instacart.design.icon.IconResource

data class ICAuthOnboardingRetailerCardRenderModel(
    override val id: String,
    val logoImage: Image,
    val name: String,
    val onSelected: () -> Unit,
    val deliveryEta: EtaRowInfo? = null,
    val pickupEta: EtaRowInfo? = null
) : ICIdentifiable {
    data class EtaRowInfo(
        val text: Text,
        val icon: Icon?
    ) {
        /**
         * The color is optional. Without it the delegate leaves the drawable untinted.
         */
        data class Icon(
            override val icon: IconResource,
            override val color: Color?
        ) : ColorIcon
    }
}
