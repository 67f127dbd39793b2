/*
 * Writes a GetServiceOptions object back into a response: first its type name, then whichever of
 * its two fragment variants is set.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class GetServiceOptionsMarshaller(
    private val getServiceOptions: ServiceOptionsQuery.GetServiceOptions
) : ResponseFieldMarshaller {

  /**
   * The type name at index 0 is written before either fragment.
   */
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ServiceOptionsQuery.GetServiceOptions.RESPONSE_FIELDS[0], getServiceOptions.__typename)
    // Fragments are written even when absent; the writer receives null then.
    writer.writeFragment(getServiceOptions.asAvailabilityServiceOptions?.marshaller())
    writer.writeFragment(getServiceOptions.asAvailabilityError?.marshaller())
  }
}
