/*
 * Declares a closed set of checkout event values, each subtype carrying only the fields its event
 * needs. Because the hierarchy is sealed, a when expression over ICCheckoutIntent can cover every
 * case without an else branch, and adding a subtype breaks such exhaustive whens until they handle
 * it. Data classes compare by their fields, while object subtypes are singletons.
 */
package com.instacart.client.checkout.v3

import com.google.android.gms.common.api.Status
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.address.ICV3Address
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.ICV3PaymentCategory
import com.instacart.client.api.checkout.v3.actions.ICCreateOrderData
import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.loyalty.ICLoyaltyCard
import com.instacart.client.gifting.education.ICGiftingEducationData
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.paypal.ICPayPalResponse

sealed class ICCheckoutIntent {
    data class CreateOrder(val data: ICCreateOrderData) : ICCheckoutIntent()
    /**
     * Both fields default to null, so PlaceOrderClick() built with no arguments equals any other
     * argument-free PlaceOrderClick, and handlers must accept a click with neither an action nor a
     * payload.
     */
    data class PlaceOrderClick(val placeOrderClickAction: ICAction? = null, val placeOrderClickData: Any? = null) : ICCheckoutIntent()
    data class ShowExpressUpsell(val path: String) : ICCheckoutIntent()
    /**
     * data is typed Any?, so handlers must cast it. moduleTrackingParams defaults to
     * ICTrackingParams.EMPTY rather than null, so it is never null.
     */
    data class PerformAction(val action: ICAction, val data: Any? = null, val moduleTrackingParams: ICTrackingParams = ICTrackingParams.EMPTY) : ICCheckoutIntent()
    data class PerformGeneralAction(val action: ICAction) : ICCheckoutIntent()
    data class PerformAddPaymentInstrument(val category: ICV3PaymentCategory) : ICCheckoutIntent()
    data class AxFocusView(val tag: String) : ICCheckoutIntent()
    /**
     * path defaults to null, so handlers must cope with a tip request that names no path.
     */
    data class ShowAddTip(val path: String? = null) : ICCheckoutIntent()
    object ShowAddPromoCode : ICCheckoutIntent()
    data class SaveAddress(val stepId: String) : ICCheckoutIntent()
    data class LocateSingleAddress(val addressText: String) : ICCheckoutIntent()
    data class CreateCreditCard(val stepId: String) : ICCheckoutIntent()
    /**
     * Equality covers the whole item as well as the quantity, so two updates are equal only when
     * both the item values and the quantities match.
     */
    data class ItemQuantityUpdate(val item: ICV3Item, val quantity: ICItemQuantity) : ICCheckoutIntent()
    data class ItemInstructionsUpdate(val item: ICV3Item, val instructions: String) : ICCheckoutIntent()
    data class NavigateToEbtPinPad(val paymentId: String) : ICCheckoutIntent()
    data class NavigateToContainer(val containerKey: ICContainerKey) : ICCheckoutIntent()
    data class NavigateToUpdateAddress(val isNewAddress: Boolean) : ICCheckoutIntent()
    data class VerifyAlcoholComplianceAddress(val stepId: String, val address: ICV3Address) : ICCheckoutIntent()
    data class ForceFetchPickupLocationAsyncData(val stepId: String, val retailerLocation: ICPendingRetailerLocation) : ICCheckoutIntent()
    object ViewExpressCashBackPlacement : ICCheckoutIntent()
    object OpenKeyboard: ICCheckoutIntent()
    object CloseKeyboard: ICCheckoutIntent()
    /**
     * Declared as a plain class, not an object or data class, so it uses identity equality: two
     * CloseActivity() instances are never equal, and it must be matched with is rather than by
     * value.
     */
    class CloseActivity : ICCheckoutIntent()

    // note - modals/navigation
    data class ShowDialog(val checkoutDialog: ICCheckoutDialog) : ICCheckoutIntent()
    data class ShowDeliveryPromoModal(val path: String) : ICCheckoutIntent()
    data class ShowFinishMyCartModal(val path: String, val title: String) : ICCheckoutIntent()
    data class ShowInfoTrayModal(val path: String) : ICCheckoutIntent()
    /**
     * Holds the Google Play services Status as received, so a handler can start its resolution
     * from the Status itself.
     */
    data class ResolveGooglePayError(val resolvableError: Status) : ICCheckoutIntent()

    object DismissFreeExpressPlacement : ICCheckoutIntent()
    data class AddLoyaltyCard(val loyaltyCard: ICLoyaltyCard) : ICCheckoutIntent()
    object DismissReorderIncentive : ICCheckoutIntent()
    data class NavigateToServiceOptionsScreen(val stepId: String) : ICCheckoutIntent()

    object NavigateToSignup : ICCheckoutIntent()
    object NavigateToLogin : ICCheckoutIntent()
    data class NavigateToPaypal(val braintreeToken: String) : ICCheckoutIntent()
    data class CreatePaypal(val payPalResponse: ICPayPalResponse) : ICCheckoutIntent()
    data class NavigateToGiftingEducation(val data: ICGiftingEducationData): ICCheckoutIntent()
    object NavigateToContactPicker: ICCheckoutIntent()
}
