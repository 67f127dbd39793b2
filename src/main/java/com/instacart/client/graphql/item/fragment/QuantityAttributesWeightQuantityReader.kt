/*
 * Reads the Quantity fragment of QuantityAttributesWeight. Quantity.invoke does the parsing, and
 * this object only exposes it as a Function1.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object QuantityAttributesWeightQuantityReader : Function1<ResponseReader, Quantity> {
    override fun invoke(responseReader: ResponseReader): Quantity {
        return Quantity.invoke(responseReader)
    }
}
