/*
 * Writes an IconImage back through a ResponseWriter: its type name first, then its image fragment
 * through that fragment's own marshaller.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class IconImageMarshaller(
  val iconImage: GetNavDrawerLayoutQuery.IconImage
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // The type name goes under the first declared response field, the same index 0 the readers
        // here use for __typename.
        writer.writeString(GetNavDrawerLayoutQuery.IconImage.RESPONSE_FIELDS[0], iconImage.__typename)
        iconImage.fragments.let{
                fragments -> writer.writeFragment(fragments.imageModel.marshaller())

            }
        
    }
}
