/*
 * Holds what a recurring-order cart banner shows, such as its badge, texts, labelled action and
 * items, plus callbacks for an action and for closing. As a data class, its equality also compares
 * the two lambdas.
 */
package com.instacart.client.modules.cart

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.cart.ICCartRecurringOrderBanner
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable

data class ICCartRecurringOrderBannerRenderModel(
    override val id: String,
    val badge: ICCartRecurringOrderBanner.Badge?,
    val title: CharSequence?,
    val subtitle: CharSequence?,
    val action: ICLabelledAction?,
    val items: List<ICCartRecurringOrderBanner.Item>,
    val onAction: (ICAction) -> Unit,
    val onClose: () -> Unit
) : ICIdentifiable, ICUsesCustomPayload
