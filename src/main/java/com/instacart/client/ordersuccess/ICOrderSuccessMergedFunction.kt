/*
 * An untyped Rx function that casts each item to an order success state and renders it with the
 * given generator. Any other item type fails the cast.
 */
package com.instacart.client.ordersuccess

import io.reactivex.rxjava3.functions.Function

internal class ICOrderSuccessMergedFunction private constructor(private val block: (ICOrderSuccessState) -> ICOrderSuccessRenderModel) : Function<Any, Any> {
    constructor(generator: ICOrderSuccessRenderModelGenerator) : this({ state ->
        generator.toRenderModel(state)
    })

    override fun apply(t: Any): Any {
        return block.invoke(t as ICOrderSuccessState)
    }
}
