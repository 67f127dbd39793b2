/*
 * Builds the alcohol agreement screen's input. Its result callback receives whether the user is of
 * age and the birthday they entered. Only for an of-age result does it save the birthday on the
 * account and add the item described by the key's item params to the current cart, flagged as
 * having an alcohol agreement. In every case the screen is closed afterwards.
 */
package com.instacart.client.main.integrations

import com.instacart.client.account.ICAccountService
import com.instacart.client.alcoholagreement.ICAlcoholAgreementFormula
import com.instacart.client.alcoholagreement.ICAlcoholAgreementInputFactory
import com.instacart.client.alcoholagreement.ICAlcoholAgreementKey
import com.instacart.client.api.cart.ICCartItem
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.ICV3ItemHelper
import com.instacart.client.cart.ICCartService
import com.instacart.client.main.ICMainRouter
import java.util.Date

class ICAlcoholAgreementInputFactoryImpl(
    private val router: ICMainRouter,
    private val accountService: ICAccountService,
    private val cartService: ICCartService,
) : ICAlcoholAgreementInputFactory {
    override fun create(key: ICAlcoholAgreementKey): ICAlcoholAgreementFormula.Input {
        return ICAlcoholAgreementFormula.Input(
            data = key.data,
            onResult = { isUserOfAge: Boolean, birthday: Date ->
                if (isUserOfAge) {
                    accountService.saveLastOrderBirthday(birthday)
                    // The controller is read from the cart memory cache when the callback runs, so
                    // the update goes to whichever cart is current when the user confirms, not
                    // when the input was built.
                    val cartController = cartService.cartMemoryCache.currentCartController
                    val params = key.data.itemParams
                    // Adds the item from the alcohol terms modal to the cart together with the confirmed birthday
                    val legacyId = ICLegacyItemId(params.legacyId)
                    // The helper derives the v3 item id from the legacy id, and the quantity comes
                    // from the key's item params.
                    val cartItem = ICCartItem(
                        itemId = ICV3ItemHelper.syntheticV3ItemId(legacyId),
                        legacyItemId = legacyId,
                        sourceType = params.sourceType,
                        sourceValue = params.sourceValue,
                        hasAlcoholAgreement = true
                    ).withQuantity(params.quantity)
                    val items = listOf(cartItem)
                    cartItem.validate()
                    cartController.controllerDelegate.updateCartItems(items, birthday, true)
                }
                router.close(key)
            })
    }
}
