/*
 * Holds a section header's label, horizontal gravity and tall-header flag.
 */
package com.instacart.client.itemdetail.model

data class ICItemSectionHeaderModel(
    val columnHorizontalGravity: Int,
    val label: String,
    val isTallHeaderShown: Boolean
)
