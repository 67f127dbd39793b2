package com.instacart.client.itemdetailsv4.ui.price

/**
 * Marker type for the deal price delegate factory; it declares no members.
 */
interface ICDealPriceDelegateFactory
