/*
 * Row data: a label is always shown, and a non-null badge replaces the value.
 */
package com.instacart.client.modules.items.details.delegates

import com.instacart.client.api.retailer.ICBadge

class ICItemDetailTabDetailRowIdsRenderModel(
    val label: String,
    val value: String? = null,
    val badge: ICBadge? = null
)
