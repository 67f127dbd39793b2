/*
 * Declares how many grid columns plain, featured and stacked item rows span.
 */
package com.instacart.client.containeritem.grid

interface ICContainerGridColumnConfig {
    val itemColumnCount: Int
    val featuredItemColumnCount: Int
    val stackedItemColumnCount: Int
}
