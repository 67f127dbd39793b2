/*
 * Turns the account store's request state into a formula RxStream of loyalty card lists. Loading
 * and error states pass through as they are, and content is narrowed to its loyaltyCards list.
 */
package com.instacart.client.account.loyalty

import com.instacart.client.account.ICAccountStateModel
import com.instacart.client.api.loyalty.ICV3LoyaltyCard
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICLoyaltyCardUseCase(
    val accountModel: ICAccountStateModel
) {
    fun loyaltyCards(): RxStream<UCT<List<ICV3LoyaltyCard>>> {
        return RxStream.fromObservable {
            accountModel.store.select { it.request }
                .map { uct ->
                    // Only the content is mapped; loading and error states pass through unchanged
                    when (val type = uct.asLceType()) {
                        is Type.Loading.UnitType -> type
                        is Type.Error.ThrowableType -> type
                        is Type.Content -> Type.Content(type.value.loyaltyCards)
                        else -> error("this should not happen: $type")
                    }
                }
        }
    }
}
