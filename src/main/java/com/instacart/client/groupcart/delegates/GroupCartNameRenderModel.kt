/*
 * Carries the cart name text shown by the name row; equality compares that text.
 */
package com.instacart.client.groupcart.delegates

data class GroupCartNameRenderModel(
    var groupCartName: String
)
