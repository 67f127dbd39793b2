/*
 * Forwards a secondary button click to the model's onClick, passing the action held by its
 * labelled action.
 */
package com.instacart.client.browse.storefront

import android.view.View
import com.instacart.client.api.action.ICLabelledAction

class SecondaryActionClickListener(
    private val model: ICActionableAwarenessBannerRenderModel,
    private val labeledAction: ICLabelledAction
) : View.OnClickListener {
    override fun onClick(v: View?) {
        model.onClick(labeledAction.action)
    }
}
