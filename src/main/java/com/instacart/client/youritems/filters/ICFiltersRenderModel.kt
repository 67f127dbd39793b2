/*
 * Pairs the horizontal pills model with the first filter's id, if any.
 */
package com.instacart.client.youritems.filters

import com.instacart.design.delegates.ICPillsHorizontalListRenderModel

data class ICFiltersRenderModel(
    val firstFilterId: String?,
    val horizontalPills: ICPillsHorizontalListRenderModel
)
