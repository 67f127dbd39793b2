/*
 * Holds one chip's label and selection state, plus the callback fired with its option.
 */
package com.instacart.client.lowstock

import com.instacart.client.api.core.ICOption

data class ICLowStockChipRenderModel(
    val label: String,
    val option: ICOption?,
    val onSelected: (ICOption) -> Unit,
    val selected: Boolean,
)
