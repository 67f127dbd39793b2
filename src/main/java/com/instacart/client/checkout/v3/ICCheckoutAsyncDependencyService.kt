package com.instacart.client.checkout.v3

import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.client.checkout.v3.alcohol.ICAlcoholComplianceUseCase
import com.instacart.client.checkout.v3.orderloading.ICCheckoutOrderLoadingMapper
import com.instacart.client.checkout.v3.orderloading.ICCheckoutOrderLoadingState
import com.instacart.client.checkout.v3.payment.splittender.ICCheckoutPaymentMethodChooserSplitTenderActionDelegate
import com.instacart.client.checkout.v3.service.ICCheckoutServiceChooserState
import com.instacart.client.checkout.v3.totals.ICCheckoutTotalsState
import com.instacart.client.checkout.v3.totals.ICExpressPlacementActionDelegate
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.client.paypal.ICGetPayPalDeviceDataUseCase
import com.pelvora.lce.UCT

/**
 * Holds the collaborators that the refresh callbacks built below read from; it has no behaviour of
 * its own beyond those factories.
 */
class ICCheckoutAsyncDependencyService(
    val moduleDataService: ICModuleDataService,
    val stepService: ICCheckoutStepService,
    val orderAttributeUseCase: ICCheckoutOrderAttributeUseCase,
    val alcoholComplianceUseCase: ICAlcoholComplianceUseCase,
    val orderLoadingMapper: ICCheckoutOrderLoadingMapper,
    val expressPlacementActions: ICExpressPlacementActionDelegate,
    val splitPaymentActions: ICCheckoutPaymentMethodChooserSplitTenderActionDelegate,
    val objectMapper: ObjectMapper,
    val getPayPalDeviceDataUseCase: ICGetPayPalDeviceDataUseCase
) {

    /**
     * Each factory wraps its arguments in a callback object and returns it typed as Function1<*,
     * *>, so callers can only invoke it reflectively or through casts.
     */
    companion object {
        @JvmStatic
        fun totalsRefreshCallback(totalsstate: ICCheckoutTotalsState, service: ICCheckoutAsyncDependencyService, uct: UCT): Function1<*, *> =
            RefreshTotalsCallback(uct, totalsstate, service)

        /**
         * Review, service-chooser and name callbacks take no service argument, so they cannot
         * reach the use cases held here.
         */
        @JvmStatic
        fun reviewRefreshCallback(review: ICCheckoutStep.Review, uct: UCT): Function1<*, *> =
            RefreshReviewCallback(review, uct)

        @JvmStatic
        fun serviceChooserRefreshCallback(serviceChooser: ICCheckoutServiceChooserState, uct: UCT): Function1<*, *> =
            RefreshServiceChooserCallback(uct, serviceChooser)

        @JvmStatic
        fun orderLoadingRefreshCallback(orderLoading: ICCheckoutOrderLoadingState, service: ICCheckoutAsyncDependencyService, uct: UCT): Function1<*, *> =
            RefreshOrderLoadingCallback(uct, orderLoading, service)

        @JvmStatic
        fun nameRefreshCallback(state: ICCheckoutStep.Name, uct: UCT): Function1<*, *> =
            RefreshNameCallback(state, uct)

        @JvmStatic
        fun deliveryOptionRefreshCallback(state: ICCheckoutStep.DeliveryOption, service: ICCheckoutAsyncDependencyService, uct: UCT): Function1<*, *> =
            RefreshDeliveryOptionCallback(uct, state, service)
    }
}
