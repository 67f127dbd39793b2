/*
 * Bundles five mappings behind one Function, chosen by the classId that each constructor fixes.
 * Case 0 combines a container event's grid content and container state, both loading/content/error
 * (LCE) values, into one LCE value holding the checkout state built by the formula. Case 1 writes
 * an encryption result into a mutable parameter map and returns that map. Cases 2 to 4 forward the
 * input to a reducer method. The input must match the case, or the unchecked casts throw.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.action.ICReloadStorefrontWithOverlay
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.deliveryhandoff.encryption.ICSealedBoxEncryptor
import com.instacart.client.price.parity.ICLoyaltyCardModalReducers
import com.instacart.client.receipt.orderdelivery.ICOrderDeliveryStateGeneratedReducers
import com.instacart.client.replacements.choice.ICPickReplacementReducers
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

import io.reactivex.rxjava3.functions.Function

class ICCheckoutV3FormulaMapper private constructor(
    private val classId: Int,
    private val captured: Any
) : Function<Any, Any> {

    constructor(formula: ICCheckoutV3Formula) : this(0, formula)

    constructor(postParams: MutableMap<String, Any?>) : this(1, postParams)

    constructor(reducers: ICLoyaltyCardModalReducers) : this(2, reducers)

    constructor(reducers: ICOrderDeliveryStateGeneratedReducers<*>) : this(3, reducers)

    constructor(reducers: ICPickReplacementReducers) : this(4, reducers)

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any {
        return when (classId) {
            0 -> {
                val formula = captured as ICCheckoutV3Formula
                val event = o as ICContainerEvent<*>
                // From Content only the grid rows are kept. Loading and Error pass through
                // unchanged, and any other type is treated as impossible.
                val gridType = event.gridRenderModel.content.asLceType()
                val rows: UCT<Any> = when (gridType) {
                    is Type.Loading.UnitType -> gridType
                    is Type.Content<*> -> Type.Content((gridType.value as ICContainerGridContent).rows)
                    is Type.Error.ThrowableType -> gridType
                    else -> throw IllegalStateException("this should not happen: $gridType")
                }

                // Errors of the container or its rows are passed through as they are
                val containerType = event.containerEvent.asLceType()
                val container: UC<Any> = when (containerType) {
                    is Type.Loading.UnitType, is Type.Content<*> -> containerType as UC<Any>
                    is Type.Error.ThrowableType -> return containerType
                    else -> throw IllegalStateException("this should not happen: $containerType")
                }
                // rows was already narrowed to Loading, Content or Error above. This second match
                // runs only after the container passed its error check, so if both are errors, the
                // container's error is the one returned.
                val rowsType = rows.asLceType()
                val rowsContent: UC<Any> = when (rowsType) {
                    is Type.Loading.UnitType, is Type.Content<*> -> rowsType as UC<Any>
                    is Type.Error.ThrowableType -> return rowsType
                    else -> throw IllegalStateException("this should not happen: $rowsType")
                }

                // The checkout state is built once both the container and its rows are loaded
                val checkoutState: UC<Any> = when (val type = container.asLceType()) {
                    is Type.Loading.UnitType -> type
                    is Type.Content<*> -> when (val rowsValue = rowsContent.asLceType()) {
                        is Type.Loading.UnitType -> rowsValue
                        is Type.Content<*> -> Type.Content(
                            formula.createCheckoutState(
                                type.value as ICComputedContainer<ICLoggedInAppConfiguration>,
                                rowsValue.value as List<Any>
                            )
                        )
                        else -> throw IllegalStateException("this should not happen: $rowsValue")
                    }
                    else -> throw IllegalStateException("this should not happen: $type")
                }
                // Examples: container Content with rows Loading gives Loading, and container
                // Loading gives Loading whatever rows holds. createCheckoutState runs only when
                // both are Content.
                checkoutState.asUCT()
            }
            1 -> {
                val postParams = captured as MutableMap<String, Any?>
                val result = o as ICSealedBoxEncryptor.EncryptionResult
                // The keys "message" and "k" are overwritten on each call, and the captured map
                // itself is returned, so every result is the same map instance.
                postParams["message"] = result.message
                postParams["k"] = result.senderPublicKey
                postParams
            }
            2 -> (captured as ICLoyaltyCardModalReducers).onOverlay(o as ICReloadStorefrontWithOverlay)
            3 -> (captured as ICOrderDeliveryStateGeneratedReducers<*>).onNotificationSettingsRequestChanged(o as UCT<Nothing>)
            else -> (captured as ICPickReplacementReducers).onContainerEvent(o as ICContainerEvent<ICLoggedInAppConfiguration>)
        }
    }
}
