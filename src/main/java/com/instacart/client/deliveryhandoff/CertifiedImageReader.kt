/*
 * Builds a CertifiedImage from an Apollo response reader. It reads __typename first and then the
 * ImageModel fragment, in the same order CertifiedImageMarshaller writes them.
 */
package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.deliveryhandoff.CertifiedDeliveryHandoffLayoutQuery.CertifiedImage
import com.instacart.client.graphql.core.fragment.ImageModel

internal object CertifiedImageReader : (ResponseReader) -> CertifiedImage {
    override fun invoke(reader: ResponseReader): CertifiedImage {
        // Both reads end in !!, so a null __typename or a missing ImageModel fragment throws a
        // NullPointerException instead of producing a partial image.
        return CertifiedImage(
            reader.readString(CertifiedImage.RESPONSE_FIELDS[0])!!,
            CertifiedImage.Fragments(
                reader.readFragment<ImageModel>(
                    CertifiedImage.Fragments.RESPONSE_FIELDS[0],
                    { reader -> ImageModel(reader) }
                )!!
            )
        )
    }
}
