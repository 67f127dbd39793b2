/*
 * Holds one block of rich text and the text appearance style resource to apply when it is bound.
 */
package com.instacart.client.couponredemption.adapterdelegate

import com.instacart.client.couponredemption.api.ICCouponRedemptionData
import com.instacart.client.models.ICIdentifiable

data class ICRichTextRenderModel(
    override val id: String,
    val text: ICCouponRedemptionData.Text,
    val styleResId: Int
) : ICIdentifiable
