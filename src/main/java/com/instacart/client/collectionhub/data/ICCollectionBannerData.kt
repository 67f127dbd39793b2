/*
 * Carries the text, colors, image and tracking properties for a collection hub banner, plus
 * optional modal content.
 */
package com.instacart.client.collectionhub.data

import com.instacart.client.collectionhub.rendermodel.ICCollectionHubHeaderRenderModel
import com.instacart.design.atoms.Color

data class ICCollectionBannerData(
    val variant: ICCollectionHubHeaderRenderModel.BannerVariant,
    val title: String,
    val titleColor: Color?,
    val subtitle: String?,
    val subtitleColor: Color?,
    val imageUrl: String?,
    val backgroundColor: Color?,
    val textGradientEnabled: Boolean,
    val modalData: ModalData?,
    val trackingProperties: Map<String, Any>
) {
    /**
     * Holds the modal's title, body and close-button text, which toInformationSheet maps onto an
     * InformationSheet.
     */
    data class ModalData(
        val title: String,
        val body: String,
        val secondaryCta: String
    )
}
