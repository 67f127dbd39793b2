package com.instacart.client.retailercollections

import com.instacart.client.models.ICIdentifiable

/**
 * Placeholder row shown while more retailer collections load.
 */
data class ICLoadingCardCarouselRowRenderModel(override val id: String) : ICIdentifiable
