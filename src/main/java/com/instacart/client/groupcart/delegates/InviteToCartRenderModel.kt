package com.instacart.client.groupcart.delegates

/**
 * A singleton with no fields, so every reference is the same instance.
 */
object InviteToCartRenderModel
