package com.instacart.client.groupcart.delegates

/**
 * Item to render the list header
 */
object HeaderRenderModel
