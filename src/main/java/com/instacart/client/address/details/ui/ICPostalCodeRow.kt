/*
 * Row model that pairs a postal code input's render model with a locality string; its id defaults
 * to the input's id.
 */
package com.instacart.client.address.details.ui

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.delegates.ICInputRenderModel

data class ICPostalCodeRow(
    val postalCodeInput: ICInputRenderModel,
    val locality: String,
    override val id: String = postalCodeInput.id
) : ICIdentifiable, ICUsesCustomPayload
