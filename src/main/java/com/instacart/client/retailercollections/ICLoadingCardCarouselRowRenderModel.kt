package com.instacart.client.retailercollections

/**
 * Placeholder row shown while more retailer collections load.
 */
data class ICLoadingCardCarouselRowRenderModel(val id: String)
