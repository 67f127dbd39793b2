package com.instacart.client.account.payments

import com.instacart.client.account.addcreditcard.ICAccountAddCreditCardContract
import com.instacart.client.account.payments.ebt.ICAccountAddEbtCardContract
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.checkout.v3.ICV3PaymentCategory
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.router.ICRouter
import com.instacart.formula.android.FragmentKey

/**
 * Routes "Add payment" of a payment category (account payments and checkout) to its add screen: an
 * EBT category opens the EBT form named by its add action (path and tracking), any other adds a card.
 */
class ICPaymentsRouter(val router: ICRouter) {

    fun key(category: ICV3PaymentCategory): FragmentKey {
        val data = category.addAction.data as? ICNavigateToContainerData ?: ICNavigateToContainerData()
        return if (category.category == ICV3PaymentMethod.CATEGORY_EBT) {
            ICAccountAddEbtCardContract(
                tag = "account add ebt card",
                path = data.path,
                tracking = ICCreatePaymentTracking(data.trackingParams, data.trackingEventNames)
            )
        } else {
            ICAccountAddCreditCardContract()
        }
    }
}
