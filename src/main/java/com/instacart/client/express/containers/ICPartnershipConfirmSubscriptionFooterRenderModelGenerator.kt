/*
 * Decides whether a payment method may pay for a partnership subscription plan.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.api.express.modules.ICPartnershipConfirmSubscriptionFormModuleData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.express.actions.ICExpressActionRouterFactory

class ICPartnershipConfirmSubscriptionFooterRenderModelGenerator(
    private val actionRouterFactory: ICExpressActionRouterFactory,
    private val resourceLocator: ICResourceLocator
) {

  /**
   * Returns true when no method is selected yet, when the plan names no card type, or when the
   * method's expressProgramName equals that card type; for example, a plan with type "X" accepts
   * only methods whose program name is "X".
   */
  fun isEligible(method: ICV3PaymentMethod?, module: ICComputedModule<ICPartnershipConfirmSubscriptionFormModuleData>): Boolean {
    return method == null ||
        method.data.expressProgramName == module.data.formattedPlan.creditCardType ||
        module.data.formattedPlan.creditCardType.isBlank()
  }
}
