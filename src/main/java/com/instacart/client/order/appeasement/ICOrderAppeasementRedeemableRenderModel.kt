/*
 * Holds the text, image, click, loading flag and viewed callback that the redeemable card
 * delegate's root view binds.
 */
package com.instacart.client.order.appeasement

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.models.ICIdentifiable

data class ICOrderAppeasementRedeemableRenderModel(
    override val id: String = "redeemable banner",
    val title: String,
    val description: String,
    val acceptButtonString: String,
    val image: ImageModel,
    val onClick: (() -> Unit)?,
    val isLoading: Boolean,
    val onViewed: () -> Unit,
) : ICIdentifiable, ICUsesCustomPayload
