/*
 * Callbacks for cart row actions (open, edit, leave), each receiving the row's
 * ICGroupCartRenderModel.
 */
package com.instacart.client.groupcart.delegates

import com.instacart.client.groupcart.model.ICGroupCartRenderModel

interface ICGroupCartCartListener {

    fun onGroupCartClick(cart: ICGroupCartRenderModel)

    fun onEditGroupCartClick(cart: ICGroupCartRenderModel)

    fun onLeaveGroupCartClick(cart: ICGroupCartRenderModel)
}
