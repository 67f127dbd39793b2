/*
 * Holds one label's text with an optional icon and availability badge; unless set, the text uses
 * the primary content color and small body style.
 */
package com.instacart.design.itemcard

import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.icon.Icon
import com.instacart.design.icon.InventoryIconView

data class DynamicPropLabel(
    val text: String,
    val icon: Icon? = null,
    val availabilityBadge: InventoryIconView.Model? = null,
    val textColor: Color = ResourceColor(R.color.ds_content_primary),
    val textAppearance: Int = R.style.ds_body_small_1
)
