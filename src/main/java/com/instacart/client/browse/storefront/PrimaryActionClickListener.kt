/*
 * Forwards a primary button click to the model's onClick with the action taken from its labelled
 * action.
 */
package com.instacart.client.browse.storefront

import android.view.View
import com.instacart.client.api.action.ICLabelledAction

class PrimaryActionClickListener(
    private val model: ICActionableAwarenessBannerRenderModel,
    private val labeledAction: ICLabelledAction
) : View.OnClickListener {
    override fun onClick(v: View?) {
        model.onClick(labeledAction.action)
    }
}
