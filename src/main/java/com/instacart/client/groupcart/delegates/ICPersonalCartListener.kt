/*
 * Callback for a tap on a personal cart row.
 */
package com.instacart.client.groupcart.delegates

interface ICPersonalCartListener {
    fun onPersonalCartClick(model: ICPersonalCartRenderModel)
}
