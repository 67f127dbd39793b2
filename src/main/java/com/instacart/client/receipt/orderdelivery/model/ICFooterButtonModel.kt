/*
 * Pairs a footer button's actionable with a primary flag; the default id joins its title and flag,
 * so equal pairs share an id.
 */
package com.instacart.client.receipt.orderdelivery.model

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.views.ICActionable
import com.instacart.client.models.ICIdentifiable

data class ICFooterButtonModel(
    val actionable: ICActionable,
    val isPrimary: Boolean,
    override val id: String = "button ${actionable.actionTitle} ${isPrimary}"
): ICIdentifiable, ICUsesCustomPayload
