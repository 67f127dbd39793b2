/*
 * Builds an availability-error result from a GraphQL response by reading its type name and a
 * required view section, which AvailabilityErrorViewSectionReader parses.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsAvailabilityErrorReader : Function1<ResponseReader, ServiceOptionsQuery.AsAvailabilityError> {
  override fun invoke(reader: ResponseReader): ServiceOptionsQuery.AsAvailabilityError {
    val __typename: String = reader.readString(ServiceOptionsQuery.AsAvailabilityError.RESPONSE_FIELDS[0])!!
    // The non-null assertion makes a missing view section throw instead of producing a partial
    // error object.
    val viewSection: ServiceOptionsQuery.ViewSection5 = reader.readObject<ServiceOptionsQuery.ViewSection5>(ServiceOptionsQuery.AsAvailabilityError.RESPONSE_FIELDS[1], AvailabilityErrorViewSectionReader)!!
    return ServiceOptionsQuery.AsAvailabilityError(__typename, viewSection)
  }
}
