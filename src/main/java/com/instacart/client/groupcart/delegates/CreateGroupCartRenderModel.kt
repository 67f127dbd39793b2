package com.instacart.client.groupcart.delegates

/**
 * Item to create a new group cart
 */
object CreateGroupCartRenderModel
