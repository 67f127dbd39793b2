/*
 * Carries the id, image address and accessibility text that the pager item binder reads to show
 * one image.
 */
package com.instacart.client.gifting.education.adapterdelegate

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable

class ICGiftingEducationPagerItemRenderModel(
    override val id: String,
    val imageUrl: String,
    val imageContentDescription: String
) : ICIdentifiable, ICUsesCustomPayload
