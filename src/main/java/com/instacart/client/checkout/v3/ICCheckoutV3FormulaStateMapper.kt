/*
 * Wraps plain lambdas as RxJava Functions whose apply just calls the lambda. The constructor is
 * private, so instances come only from the three mappers defined in the companion object.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.cart.v3.ICCartV3FirestoreServer
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.retailerinfo.ICInfoContainerWithRows
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.Type

import io.reactivex.rxjava3.functions.Function

/**
 * Stateless mappers shared by the checkout formula and related features.
 */
class ICCheckoutV3FormulaStateMapper<Input, Output> private constructor(
    private val mapFunc: (Input) -> Output
) : Function<Input, Output> {
    companion object {
        /**
         * True whenever the state's dialog render model is anything other than
         * ICDialogRenderModel.None.
         */
        val dialogNotNone = ICCheckoutV3FormulaStateMapper<ICCheckoutState, Boolean> { it.dialogRenderModel != ICDialogRenderModel.None }
        /**
         * Delegates to ICCartV3FirestoreServer.getCartId, and the result is typed as nullable Any.
         */
        val cartIdToFirestore = ICCheckoutV3FormulaStateMapper<Long, Any?> { ICCartV3FirestoreServer.getCartId(it) }
        /**
         * Handles grid content the same way as the checkout mapper. Loading and Error pass
         * through, Content becomes the current container paired with its rows, and any other type
         * throws.
         */
        val containerToRows = ICCheckoutV3FormulaStateMapper<ICContainerEvent, Any> { event ->
            when (val type = event.gridRenderModel.content.asLceType()) {
                is Type.Loading.UnitType -> type
                is Type.Content<*> -> {
                    val value = type.value as ICContainerGridContent
                    Type.Content(ICInfoContainerWithRows(event.currentContainer, value.rows))
                }
                is Type.Error.ThrowableType -> type
                else -> throw IllegalStateException("this should not happen: $type")
            }
        }
    }

    override fun apply(value: Input): Output {
        return mapFunc(value)
    }
}
