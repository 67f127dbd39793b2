/*
 * Forwards a click on any view to the model's onClick, passing the model's button.
 */
package com.instacart.client.primitive.delegate

import android.view.View

class ICPrimaryLargeButtonDelegateViewHolderClickListener(
    private val model: ICPrimaryLargeButtonDelegate.RenderModel)
    : View.OnClickListener {

    override fun onClick(v: View) {
        model.onClick.invoke(model.button)
    }
}
