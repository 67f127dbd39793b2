/*
 * Turns each replacement action state into a toast through the use case's toast relay.
 */
package com.instacart.client.groupcart

import com.instacart.client.api.action.ICAction
import com.instacart.client.itemdetail.container.ICOrderChangesReplacementUseCase
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.starmarket.R
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Consumer

class ICOrderChangesReplacementConsumer(
    private val useCase: ICOrderChangesReplacementUseCase
) : Consumer<UCT<ICAction>> {
    override fun accept(action: UCT<ICAction>) {
        // Loading shows nothing. An error toasts the error's message, given the
        // replacement-failure string, and content toasts the success string.
        when (val type = action.asLceType()) {
            is Type.Loading -> {}
            is Type.Error -> useCase.toastRelay.accept(type.value.errorMessage(useCase.resourceLocator.getString(R.string.ic__replacement_failure)))
            is Type.Content -> useCase.toastRelay.accept(useCase.resourceLocator.getString(R.string.ic__replacement_success))
        }
    }
}
