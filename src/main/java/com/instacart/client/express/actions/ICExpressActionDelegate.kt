/*
 * Declares the callbacks that express action routing can invoke: skipping, adding or selecting a
 * payment method, showing benefits, opening and closing nested containers, navigating to other
 * screens and URLs, closing the flow and handling accessibility messages. Implementations supply
 * the behavior; the interface fixes only the signatures.
 */
package com.instacart.client.express.actions

import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.action.ICNavigateToExpressData
import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.client.api.action.ICSubscriptionPaymentErrorModalData
import com.instacart.client.api.express.actions.ICExpressShowBenefitsData
import com.instacart.client.api.express.actions.ICOpenNestedContainerData
import com.instacart.client.api.express.actions.ICSelectPaymentData
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsBottomSheetActionData
import com.instacart.client.core.accessibility.ICAccessibilityMessage

interface ICExpressActionDelegate {
    fun skip()
    /**
     * The boolean is carried through to the add-card step and says whether the new card should be
     * selected for express once it is added.
     */
    fun addPaymentMethod(data: ICSelectPaymentData, selectPaymentMethodForExpressUponSuccess: Boolean)
    /**
     * errorModalData is nullable, so a selection can start with or without a payment error modal
     * attached.
     */
    fun selectPaymentMethod(data: ICSelectPaymentData, errorModalData: ICSubscriptionPaymentErrorModalData?, selectPaymentMethodForExpressUponSuccess: Boolean)
    fun showBenefits(benefits: ICExpressShowBenefitsData)
    fun openNestedContainer(openData: ICOpenNestedContainerData)
    fun navigateToAccountView()
    fun navigateToPreviousView()
    fun navigateToUrl(url: String)
    fun navigateToContainer(targetContainer: ICNavigateToContainerData)
    fun navigateToExpress(module: ICNavigateToExpressData)
    fun navigateToExpressModalSheet(modalSheetData: ICExpressUniversalTrialsBottomSheetActionData)
    fun navigateToConfirmSubscriptionView(paymentMethodId: String)
    fun navigateToPartnershipToolkitConfirmSubscriptionView(paymentMethodId: String)
    /**
     * Overloads navigateToUrl(String); Kotlin picks the version by argument type, either a raw URL
     * or the structured navigation data.
     */
    fun navigateToUrl(data: ICNavigateToUrlData)
    fun navigateToCharitySelection()
    fun closeFlow()
    fun closeNestedContainer()
    fun processAxMessage(message: ICAccessibilityMessage)
}
