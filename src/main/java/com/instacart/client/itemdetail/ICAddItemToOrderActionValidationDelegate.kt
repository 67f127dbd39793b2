/*
 * Holds the validation info and an optional listener for adding an item to an order, and declares
 * the three outcome callbacks: model valid, unattended instructions not accepted, and alcohol
 * terms missing.
 */
package com.instacart.client.itemdetail

import com.instacart.client.api.orders.v2.ICUnattendedAlcoholPrompt
import com.instacart.client.browse.orders.ICAddItemToOrderValidationInfo

class ICAddItemToOrderActionValidationDelegate(
    private val validationInfo: ICAddItemToOrderValidationInfo,
    private val listener: Listener?
) {

    /**
     * Callbacks for when a particular step of the validation flow is invoked.
     */
    interface Listener {

        fun modelIsValidForSubmission(model: ICAddItemToOrderModel)

        fun unattendedInstructionsNotAccepted(model: ICAddItemToOrderModel, unattendedActionFailure: ICUnattendedAlcoholPrompt)

        fun alcoholTermAgreementIsMissing(model: ICAddItemToOrderModel)
    }
}
