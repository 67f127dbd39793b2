/*
 * Reads the Quantity fragment of QuantityAttributes by passing the reader unchanged to
 * Quantity.invoke, which does the parsing.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object QuantityAttributesQuantityReader : Function1<ResponseReader, Quantity> {
    override fun invoke(responseReader: ResponseReader): Quantity {
        return Quantity.invoke(responseReader)
    }
}
