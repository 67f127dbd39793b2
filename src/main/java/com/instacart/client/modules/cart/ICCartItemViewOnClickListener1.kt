/*
 * A single click listener whose constructor picks one of three handlers; first and second hold the
 * receiver and its argument, and first is nullable for the action callback case. A cart item
 * render model and view go, with the clicked view, to ICCartItemView.onClickRenderModel. An action
 * callback is invoked with its action. A group cart listener receives onEditGroupCartClick with
 * the view holder's model.
 */
package com.instacart.client.modules.cart

import android.view.View
import com.instacart.client.api.action.ICAction
import com.instacart.client.groupcart.delegates.ICGroupCartCartListener
import com.instacart.client.groupcart.delegates.ICGroupCartViewHolder

class ICCartItemViewSharedOnClickListener: View.OnClickListener {
    // Selects which of the merged click handlers runs.
    val classId: Int
    val first: Any?
    val second: Any

    constructor(receiver: ICCartItemView.RenderModel, model: ICCartItemView) {
        classId = 0
        first = receiver
        second = model
    }

    constructor(receiver: ((ICAction) -> Unit)?, action: ICAction) {
        classId = 1
        first = receiver
        second = action
    }

    constructor(receiver: ICGroupCartCartListener, binding: ICGroupCartViewHolder) {
        classId = 2
        first = receiver
        second = binding
    }

    override fun onClick(view: View) {
        when(classId) {
            0 -> com.instacart.client.modules.cart.ICCartItemView.onClickRenderModel(this.first as ICCartItemView.RenderModel, this.second as ICCartItemView, view)
            1 -> {
                val receiver = this.first as ((ICAction) -> Unit)?
                val action = this.second as ICAction
                // A null callback makes the click do nothing.
                receiver?.invoke(action)
            }
            else -> (this.first as ICGroupCartCartListener).onEditGroupCartClick((this.second as ICGroupCartViewHolder).model)
        }
    }
}
