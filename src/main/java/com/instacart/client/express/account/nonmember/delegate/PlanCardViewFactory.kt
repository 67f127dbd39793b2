/*
 * Inflates the plan card layout for the adapter delegate and pairs its root view with a
 * PlanCardBinder that fills it from each RenderModel.
 */
package com.instacart.client.express.account.nonmember.delegate

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.express.databinding.IcExpressNonmemberAccountPlanCardBinding

class PlanCardViewFactory : (ICViewArguments) -> ICViewInstance<ICExpressNonMemberAccountPlanCardDelegateFactory.RenderModel> {

  override fun invoke(args: ICViewArguments): ICViewInstance<ICExpressNonMemberAccountPlanCardDelegateFactory.RenderModel> {
    // attachToRoot is false so the adapter can attach the view itself.
    val binding = IcExpressNonmemberAccountPlanCardBinding.inflate(args.inflater, args.parent, false)
    return ICViewInstance(binding.root, null, bind = PlanCardBinder(binding, args))
  }
}
