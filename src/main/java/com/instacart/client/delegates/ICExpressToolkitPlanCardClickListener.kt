/*
 * Forwards a click on a plan card to the render model's onClicked callback with the plan captured
 * at bind time.
 */
package com.instacart.client.delegates

import android.view.View
import com.instacart.client.ICExpressToolkitSelectedPlanRenderModel
import com.instacart.client.api.express.modules.ICNonMemberAccountPlanSelectorData

class ICExpressToolkitPlanCardClickListener(private val model: ICExpressToolkitSelectedPlanRenderModel, private val plan: ICNonMemberAccountPlanSelectorData.Plan) : View.OnClickListener {
  override fun onClick(view: View): Unit {
    model.onClicked(plan)
  }
}
