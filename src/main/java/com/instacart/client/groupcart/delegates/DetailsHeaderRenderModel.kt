package com.instacart.client.groupcart.delegates

/**
 * Item to render the title 'Details'
 */
object DetailsHeaderRenderModel
