/*
 * Holds the display data for one video card: the title and subtitle with their colors, a
 * thumbnail, a duration badge with its own text and background colors, a card background, and the
 * video source typed as an ImageModel.
 */
package com.instacart.client.storefront.content.video

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.ViewColor
import com.instacart.client.models.ICIdentifiable

/**
 * The id satisfies ICIdentifiable; onTap defaults to a no-op, while onVideoCardViewed and
 * onVideoCardClicked must always be supplied.
 */
data class ICVideoCardRenderModel(
    override val id: String,
    val title: String,
    val titleColor: ViewColor,
    val subtitle: String,
    val subtitleColor: ViewColor,
    val thumbnail: ImageModel,
    val durationLabel: String,
    val durationTextColor: ViewColor,
    val durationBackgroundColor: ViewColor,
    val backgroundColor: ViewColor,
    val videoUrl: ImageModel,
    val onTap: () -> Unit = {},
    val onVideoCardViewed: () -> Unit,
    val onVideoCardClicked: () -> Unit,
) : ICIdentifiable, ICUsesCustomPayload
