/*
 * Defines the closed set of navigation requests the checkout flow can emit. Each subclass carries
 * only what its destination needs, such as a path, URL, step id or payment category, and the three
 * objects carry nothing. Because the class is sealed, a `when` over it can be exhaustive, so a new
 * subtype must be handled wherever such a `when` is used.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.ICV3PaymentCategory
import com.instacart.client.api.checkout.v3.modules.ICCheckoutOrderPlacedLoadingData
import com.instacart.client.gifting.education.ICGiftingEducationData

sealed class ICCheckoutNavigationEvent {
    data class UpdateAddress(val isNewAddress: Boolean) : ICCheckoutNavigationEvent()
    /**
     * Nullable, so this event can be sent without any animation data.
     */
    data class PickupOnboardingAnimation(val data: ICCheckoutOrderPlacedLoadingData.LoadingAnimationData?): ICCheckoutNavigationEvent()
    data class ReorderIncentive(val data: ICCheckoutOrderPlacedLoadingData.ReorderIncentiveData): ICCheckoutNavigationEvent()
    data class AddPaymentInstrument(val category: ICV3PaymentCategory): ICCheckoutNavigationEvent()
    data class PinPad(val ebtPaymentMethodId: String): ICCheckoutNavigationEvent()
    data class HeavyDelivery(val path: String): ICCheckoutNavigationEvent()
    data class InfoTrayModal(val path: String): ICCheckoutNavigationEvent()
    /**
     * The only event that carries a title along with its path.
     */
    data class FinishMyCartModal(val path: String, val title: String): ICCheckoutNavigationEvent()
    data class DeliveryPromoModal(val path: String): ICCheckoutNavigationEvent()
    data class ExpressPlacementModal(val path: String): ICCheckoutNavigationEvent()
    data class ExpressUniversalTrialsConfirmSubscriptionScreen(val path: String): ICCheckoutNavigationEvent()
    data class ExpressUniversalTrialBottomSheet(val path: String): ICCheckoutNavigationEvent()
    /**
     * Nullable, unlike the other path-based events, so tips can be opened without a path.
     */
    data class Tips(val path: String?): ICCheckoutNavigationEvent()
    data class Url(val url: String): ICCheckoutNavigationEvent()
    data class ServiceOptionsScreen(val stepId: String): ICCheckoutNavigationEvent()
    object GuestLogin: ICCheckoutNavigationEvent()
    object GuestSignup: ICCheckoutNavigationEvent()
    object NavigateToExpress: ICCheckoutNavigationEvent()
    data class NavigateToGiftingEducationScreen(val data: ICGiftingEducationData): ICCheckoutNavigationEvent()
}
