/*
 * Defines a typed request node. bind attaches it to a formula context, send fires a request, and
 * sendAndFollow also returns events carrying UCT-wrapped responses.
 */
package com.instacart.client.api.store

import com.instacart.formula.FormulaContext
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

interface ICRequestTypeNode<RequestT, ResponseT> {
    fun bind(context: FormulaContext<*, *>): ICRequestNodeRenderModel<RequestT, ResponseT>
    fun send(data: RequestT)
    fun sendAndFollow(data: RequestT): Observable<ICEvent<RequestT, UCT<ResponseT>>>
}
