/*
 * Builds the tip screen's render model stream for a contract. Inside the consumer's dependency
 * component it gathers the resource locator and module data service. It then builds an
 * ICTipFormula with a tip choice helper, the analytics service and the relay, and runs it with the
 * contract's path plus close and toast callbacks bound to the same consumer.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.checkout.v3.di.DaggerICCheckoutDI_Component
import com.instacart.client.checkout.v3.tip.ICTipChoiceHelper
import com.instacart.client.checkout.v3.tip2.ICTipContract
import com.instacart.client.checkout.v3.tip2.ICTipFormula
import com.instacart.client.checkout.v3.tip2.ICTipRenderModel
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.client.rate.R

import io.reactivex.rxjava3.core.Observable

import java.util.Objects


internal object TipRenderFactory : Function2<ICCheckoutFlow.Consumer, ICTipContract, Observable<ICTipRenderModel>> {
  override fun invoke(component: ICCheckoutFlow.Consumer, contract: ICTipContract): Observable<ICTipRenderModel> {
    // Unqualified members below, such as dependencies and the providers, resolve against this
    // component; the cast throws ClassCastException if the consumer holds another type.
    with (component.component as DaggerICCheckoutDI_Component) {
      // requireNonNull throws NullPointerException with this message if a dependency returns null.
      val resourceLocator: ICResourceLocator = Objects.requireNonNull(
          dependencies.resourceLocator(), "Cannot return null from a non-@Nullable component method")
      val moduleDataService: ICModuleDataService = Objects.requireNonNull(
          dependencies.moduleDataService(), "Cannot return null from a non-@Nullable component method")
      // A second lookup supplies the locator handed to ICTipChoiceHelper.
      val helperLocator: ICResourceLocator = Objects.requireNonNull(
          dependencies.resourceLocator(), "Cannot return null from a non-@Nullable component method")
      val formula = ICTipFormula(
          resourceLocator,
          moduleDataService,
          ICTipChoiceHelper(helperLocator),
          iCCheckoutAnalyticsServiceProvider.get(),
          iCCheckoutV3RelayProvider.get()
      )
      return R.layout.toObservable(
          formula,
          ICTipFormula.Input(
            contract.path,
            TipCloseAction(component, contract),
            TipToastHandler(component)
          )
      )
    }
  }
}
