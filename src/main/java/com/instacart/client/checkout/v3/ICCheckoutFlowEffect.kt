/*
 * Describes, as plain data, the side effects the checkout flow asks its host to carry out:
 * returning to the storefront, finishing checkout, navigating, toggling the keyboard, closing
 * screens, showing toasts or dialogs, running actions and resolving Google Pay errors. Being
 * sealed, a `when` over these cases can be exhaustive.
 */
package com.instacart.client.checkout.v3

import com.google.android.gms.common.api.Status
import com.instacart.client.api.action.ICAction
import com.instacart.client.checkout.v3.address.update.ICFullScreenAddressUpdateContract
import com.instacart.client.checkout.v3.deliverypromo.ICDeliveryPromoModalContract
import com.instacart.client.checkout.v3.heavydelivery.ICHeavyDeliveryContract
import com.instacart.client.finishmycart.ICFinishMyCartContract
import com.instacart.formula.android.FragmentContract

sealed class ICCheckoutFlowEffect {
    /**
     * showCart is nullable, so consumers must handle three cases rather than two.
     */
    data class ReturnToStoreFront(val contract: ICCheckoutContract, val showCart: Boolean?) : ICCheckoutFlowEffect()
    data class FinishCheckout(val contract: ICCheckoutContract, val terminalEvent: ICCheckoutFinishedEvent) : ICCheckoutFlowEffect()
    data class NavigationEvent(val contract: ICCheckoutContract, val navigationEvent: ICCheckoutNavigationEvent) : ICCheckoutFlowEffect()
    data class ToggleKeyboard(val open: Boolean) : ICCheckoutFlowEffect()
    /**
     * Takes any FragmentContract, while the other close effects each name one specific contract
     * type.
     */
    data class CloseContract(val contract: FragmentContract<*>) : ICCheckoutFlowEffect()
    data class CloseDeliveryPromoModal(val contract: ICDeliveryPromoModalContract) : ICCheckoutFlowEffect()
    data class CloseFinishMyCartModal(val contract: ICFinishMyCartContract) : ICCheckoutFlowEffect()
    data class CloseAddressUpdate(val contract: ICFullScreenAddressUpdateContract) : ICCheckoutFlowEffect()
    data class ShowToast(val text: String) : ICCheckoutFlowEffect()
    data class ShowCheckoutDialog(val dialog: ICCheckoutDialog) : ICCheckoutFlowEffect()
    data class GlobalAction(val action: ICAction) : ICCheckoutFlowEffect()
    data class CloseHeavyDeliveryScreen(val contract: ICHeavyDeliveryContract) : ICCheckoutFlowEffect()
    /**
     * Carries the Play services Status, which may hold a resolution the host can start.
     */
    data class ResolveGooglePayError(val status: Status) : ICCheckoutFlowEffect()
}
