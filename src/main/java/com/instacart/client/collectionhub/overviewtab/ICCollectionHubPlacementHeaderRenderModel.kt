/*
 * Immutable header model for one collection hub placement: a required title, an optional subtitle
 * with its own optional icon image, and an optional badge.
 */
package com.instacart.client.collectionhub.overviewtab

import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Image
import com.instacart.design.icon.IconResource

data class ICCollectionHubPlacementHeaderRenderModel(
    override val id: String,
    val title: String,
    val subtitle: String?,
    val subtitleIconImage: Image?,
    val badge: Badge?
) : ICIdentifiable {

    /**
     * Text is required, while the icon and color may each be null.
     */
    data class Badge(
        val text: String,
        val icon: IconResource?,
        val color: Color?
    )
}
