/*
 * Writes a CertifiedImage into an Apollo response writer. The __typename string goes to the first
 * response field, then the nested ImageModel fragment writes its own fields through its
 * marshaller.
 */
package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.deliveryhandoff.CertifiedDeliveryHandoffLayoutQuery.CertifiedImage

class CertifiedImageMarshaller(
    val image: CertifiedImage
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(CertifiedImage.RESPONSE_FIELDS[0], image.__typename)
        writer.writeFragment(image.fragments.imageModel.marshaller())
    }
}
