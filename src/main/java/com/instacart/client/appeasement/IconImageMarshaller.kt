/*
 * Serializes an IconImage by writing its __typename and then handing the rest to the ImageModel
 * fragment's marshaller.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class IconImageMarshaller(private val image: AppeasementQuery.IconImage) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AppeasementQuery.IconImage.RESPONSE_FIELDS[0], image.__typename)
    // writeFragment takes no field entry, so the fragment marshaller supplies its own fields.
    writer.writeFragment(image.fragments.imageModel.marshaller())
  }
}
