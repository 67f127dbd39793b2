/*
 * Carries what the information row needs: the detail and prop65 sections, their two expanded
 * flags, and callbacks the binder attaches to each read-more button.
 */
package com.instacart.client.itemdetailsv4.ui

import com.instacart.client.graphql.item.ItemDetailQuery

data class ICItemInformationRenderModel(
    val data: Data,
    val onDetailsExpandClicked: () -> Unit,
    val onProp65ExpandClicked: () -> Unit,
) {

    data class Data(
        val paragraphs: List<ItemDetailQuery.DetailSection>,
        val prop65WarningSection: ItemDetailQuery.Prop65WarningSection?,
        val isDetailsExpanded: Boolean,
        val isProp65Expanded: Boolean
    )
}
