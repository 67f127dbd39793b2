package com.instacart.client.checkout.v3

import com.instacart.client.checkout.v3.deliverypromo.ICDeliveryPromoModalContract
import com.instacart.client.checkout.v3.ebt.pinpad.ICPinPadContract
import com.instacart.client.checkout.v3.heavydelivery.ICHeavyDeliveryContract
import com.instacart.client.checkout.v3.tip.ICTipChoiceContract
import com.instacart.client.checkout.v3.tip2.ICTipContract
import com.instacart.client.finishmycart.ICFinishMyCartContract
import com.instacart.formula.android.FragmentStoreBuilder

/**
 * Bindings of the checkout flow's main screen and its modals: each binds a contract type to the
 * render stream that its factory builds from the flow's consumer and the contract.
 */
internal fun checkoutContractRenderer(binding: FragmentStoreBuilder<ICCheckoutFlow.Consumer>) {
  binding.bind(ICCheckoutContract::class, ICCheckoutFlowCreateFlowRender)
}

internal fun tipChoiceRenderer(binding: FragmentStoreBuilder<ICCheckoutFlow.Consumer>) {
  binding.bind(ICTipChoiceContract::class, TipChoiceRenderFactory)
}

internal fun tipRenderer(binding: FragmentStoreBuilder<ICCheckoutFlow.Consumer>) {
  binding.bind(ICTipContract::class, TipRenderFactory)
}

internal fun deliveryPromoModalRenderer(binding: FragmentStoreBuilder<ICCheckoutFlow.Consumer>) {
  binding.bind(ICDeliveryPromoModalContract::class, DeliveryPromoScreenFactory)
}

internal fun finishMyCartRenderer(binding: FragmentStoreBuilder<ICCheckoutFlow.Consumer>) {
  binding.bind(ICFinishMyCartContract::class, FinishMyCartRenderFactory)
}

internal fun heavyDeliveryRenderer(binding: FragmentStoreBuilder<ICCheckoutFlow.Consumer>) {
  binding.bind(ICHeavyDeliveryContract::class, HeavyDeliveryRenderFactory)
}

internal fun pinPadRenderer(binding: FragmentStoreBuilder<ICCheckoutFlow.Consumer>) {
  binding.bind(ICPinPadContract::class, PinPadRenderFactory)
}
