/*
 * Result of one page load: the built items and their filter id.
 */
package com.instacart.client.youritems.items.nextpage

import com.instacart.client.youritems.items.ICYourItemsItem

data class ICYourItemsNextPageOutput(
    val items: List<ICYourItemsItem>,
    val filterId: String?
)
