/*
 * Builds a ViewLayout from an Apollo response reader. It reads __typename and then the nested
 * CertifiedDeliveryHandoff object, whose fields are parsed by the CertifiedDeliveryHandoff
 * constructor that takes the reader.
 */
package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.deliveryhandoff.CertifiedDeliveryHandoffLayoutQuery.CertifiedDeliveryHandoff
import com.instacart.client.deliveryhandoff.CertifiedDeliveryHandoffLayoutQuery.ViewLayout

internal object ViewLayoutReader : (ResponseReader) -> ViewLayout {
    override fun invoke(reader: ResponseReader): ViewLayout {
        // Both values are required. The !! turns a null typename or a missing handoff object into
        // a NullPointerException.
        return ViewLayout(
            reader.readString(ViewLayout.RESPONSE_FIELDS[0])!!,
            reader.readObject<CertifiedDeliveryHandoff>(ViewLayout.RESPONSE_FIELDS[1]) { reader ->
                CertifiedDeliveryHandoff(reader)
            }!!
        )
    }
}
