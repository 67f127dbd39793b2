/*
 * Immutable inputs for the item title row: name, availability, subtitle and EBT data.
 */
package com.instacart.client.itemdetailsv4.ui

import com.instacart.client.graphql.item.ItemDetailQuery

data class ICItemTitleRenderModel(
    val displayName: String,
    val isDisplayedAvailable: Boolean,
    val subtitle: String?,
    val ebt: ItemDetailQuery.ItemEbt?
)
