/*
 * Wraps an item price for rendering a deal price.
 */
package com.instacart.client.itemdetail.model

import com.instacart.client.api.items.ICItemPrice

data class ICDealPriceModel(val itemPrice: ICItemPrice)
