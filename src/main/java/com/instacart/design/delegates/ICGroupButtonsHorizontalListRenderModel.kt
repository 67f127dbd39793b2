/*
 * Holds an id and an optional list of group-button models for a horizontal row of buttons.
 */
package com.instacart.design.delegates

import com.instacart.client.models.ICIdentifiable

data class ICGroupButtonsHorizontalListRenderModel(
    override val id: String = "",
    val buttons: List<ICGroupButtonRenderModel>? = null,
) : ICIdentifiable
