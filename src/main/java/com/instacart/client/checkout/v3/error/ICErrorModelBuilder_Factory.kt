/*
 * Builds one of four unrelated objects on each get call. It passes the wrapped provider's value,
 * cast to the type that object's constructor takes.
 */
package com.instacart.client.checkout.v3.error

import com.instacart.client.api.ICApiServer
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.containeritem.carousel.ICItemCarouselAdapterDelegateFactoryImpl
import com.instacart.client.core.network.maintenance.ICMaintenanceModeUseCase
import com.instacart.client.items.delegates.ICItemDelegateFactory
import com.instacart.client.rate.order.replacements.ICReplacementRowStepFormula
import com.instacart.client.rate.order.replacements.ICReplacementRowStepSectionProvider

import javax.inject.Provider

// Shared provider: classId selects which object is built from the wrapped provider.
public class ICErrorModelBuilder_Factory(
  public val relayProvider: Provider<*>,
  public val classId: Int,
) : Provider<Any> {
  public override fun get(): Any =
      when (classId) {
        0 -> ICErrorModelBuilder(relayProvider.get() as ICCheckoutV3Relay)
        1 -> ICItemCarouselAdapterDelegateFactoryImpl(relayProvider.get() as ICItemDelegateFactory)
        2 -> ICMaintenanceModeUseCase(relayProvider.get() as ICApiServer)
        else -> ICReplacementRowStepSectionProvider(relayProvider.get() as ICReplacementRowStepFormula)
      }
}
