/*
 * Pairs a chosen replacement policy with the identifier of the order item it replaces.
 */
package com.instacart.client.goldilocks.replacements.events

import com.instacart.client.goldilocks.replacements.v4.data.models.ICItemId
import com.instacart.client.goldilocks.replacements.v4.data.models.ItemPolicy

data class ChoiceClick(
    val choice: ItemPolicy,
    val replacedItemId: ICItemId
)
