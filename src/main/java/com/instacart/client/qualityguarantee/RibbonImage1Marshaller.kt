/*
 * Writes a RibbonImage1 to a ResponseWriter: its type name, then the ImageModel fragment through
 * the fragment's own marshaller.
 */
package com.instacart.client.qualityguarantee

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RibbonImage1Marshaller(
  private val image: QualityGuaranteeQuery.RibbonImage1
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(QualityGuaranteeQuery.RibbonImage1.RESPONSE_FIELDS[0], image.__typename)
        // The fragment writes its own fields, so no field entry is passed here.
        writer.writeFragment(image.fragments.imageModel.marshaller())
    }

}
