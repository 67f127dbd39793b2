/*
 * Writes a RibbonImage to a ResponseWriter: its type name, then the ImageModel fragment through
 * the fragment's own marshaller, the inverse of RibbonImageReader.
 */
package com.instacart.client.qualityguarantee

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RibbonImageMarshaller(
  private val image: QualityGuaranteeQuery.RibbonImage
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(QualityGuaranteeQuery.RibbonImage.RESPONSE_FIELDS[0], image.__typename)
        writer.writeFragment(image.fragments.imageModel.marshaller())
    }
}
