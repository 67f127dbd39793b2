/*
 * Filter row state. Every instance shares the id "filter row" unless another is passed.
 */
package com.instacart.client.collections

import com.instacart.client.models.ICIdentifiable

data class ICFilterRowRenderModel(
    override val id: String = "filter row",
    val enabledFilterCount: Int = 0,
    val leadingText: String? = null,
    val onClick: () -> Unit
) : ICIdentifiable {
    companion object
}
