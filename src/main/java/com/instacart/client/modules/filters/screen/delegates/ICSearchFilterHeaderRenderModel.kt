/*
 * Row state for a filter header; a null filterKey makes it a plain, non-expandable header.
 */
package com.instacart.client.modules.filters.screen.delegates

import com.instacart.client.models.ICIdentifiable

internal data class ICSearchFilterHeaderRenderModel(
    override val id: String,
    val displayName: String,
    val isExpandedDropDown: Boolean,
    val contentDescription: String,
    val filterKey: String?
) : ICIdentifiable
