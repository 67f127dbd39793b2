/*
 * Maps each member account render model from a stream into a one-row list, as a field-free
 * singleton RxJava Function that can be handed to map directly.
 */
package com.instacart.client.express.modules

import com.instacart.client.express.account.member.ICExpressMemberAccountRenderModel
import com.instacart.client.express.account.member.ICExpressMemberAccountRow
import io.reactivex.rxjava3.functions.Function

// Wraps each render model into a single-row list.
object ICExpressMemberAccountRowsFunction : Function<ICExpressMemberAccountRenderModel, List<ICExpressMemberAccountRow>> {
    /**
     * A new one-element list is built on every call, so no two emissions share a list.
     */
    override fun apply(model: ICExpressMemberAccountRenderModel): List<ICExpressMemberAccountRow> {
        return listOf(ICExpressMemberAccountRow(model))
    }
}
