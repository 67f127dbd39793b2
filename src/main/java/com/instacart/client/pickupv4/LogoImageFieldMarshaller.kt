/*
 * Writes a LogoImage: its __typename, then the ImageModel fragment through writeFragment, matching
 * ViewSectionLogoImageReader, which reads that fragment through LogoImage.Fragments rather than a
 * LogoImage field.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class LogoImageFieldMarshaller(private val image: AvailablePickupRetailerServicesQuery.LogoImage) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val field1 = AvailablePickupRetailerServicesQuery.LogoImage.RESPONSE_FIELDS[0]
    
    writer.writeString(field1, image.__typename)
    val field2 = image.fragments
    
    
    field2.imageModel.marshaller().let(writer::writeFragment)
  }
}
