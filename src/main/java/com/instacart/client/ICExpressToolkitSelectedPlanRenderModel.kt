/*
 * Pairs a plan with whether it is selected and a click handler that is given a plan.
 */
package com.instacart.client

import com.instacart.client.api.express.modules.ICNonMemberAccountPlanSelectorData

data class ICExpressToolkitSelectedPlanRenderModel(
  val data: ICNonMemberAccountPlanSelectorData.Plan,
  val selected: Boolean,
  val onClicked: (ICNonMemberAccountPlanSelectorData.Plan) -> Unit,
)
