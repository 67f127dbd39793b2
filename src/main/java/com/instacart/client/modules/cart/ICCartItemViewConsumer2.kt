/*
 * A single RxJava consumer whose constructor picks its behaviour. Built from a cart item view, it
 * passes each Unit to ICCartItemView.onUnitLoaded. Built from an alcohol terms screen, it renders
 * each value as an alcohol term render model.
 */
package com.instacart.client.modules.cart

import com.instacart.client.core.legal.ICAlcoholTermRenderModel
import com.instacart.client.core.legal.ICAlcoholTermsScreen
import io.reactivex.rxjava3.functions.Consumer

class ICCartItemViewConsumer: Consumer<Any>{
    // Selects which of the merged consumers runs.
    val classId: Int
    /**
     * Receiver that the chosen branch casts back to its concrete type.
     */
    val first: Any

    constructor(receiver: ICCartItemView) {
        classId = 0
        first = receiver
    }

    constructor(receiver: ICAlcoholTermsScreen) {
        classId = 1
        first = receiver
    }

    /**
     * A value of the wrong type for the chosen branch fails its cast with ClassCastException.
     */
    override fun accept(value: Any) {
        when(classId) {
            0 -> com.instacart.client.modules.cart.ICCartItemView.onUnitLoaded(this.first as ICCartItemView, value as Unit)
            else -> {
                val receiver = this.first as ICAlcoholTermsScreen
                receiver.render(value as ICAlcoholTermRenderModel)
            }
        }
    }
}
