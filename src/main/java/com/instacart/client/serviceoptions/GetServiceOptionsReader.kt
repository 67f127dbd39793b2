/*
 * Reads the top-level service options result, which can take either of two shapes: available
 * service options or an availability error. Each shape is read as a fragment by its own reader.
 * Only the type name is required.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetServiceOptionsReader : Function1<ResponseReader, ServiceOptionsQuery.GetServiceOptions> {
  override fun invoke(reader: ResponseReader): ServiceOptionsQuery.GetServiceOptions {
    val __typename: String = reader.readString(ServiceOptionsQuery.GetServiceOptions.RESPONSE_FIELDS[0])!!
    // Both fragment results are nullable, so callers must check each one rather than assume either
    // is present.
    val asAvailabilityServiceOptions: ServiceOptionsQuery.AsAvailabilityServiceOptions? = reader.readFragment<ServiceOptionsQuery.AsAvailabilityServiceOptions>(ServiceOptionsQuery.GetServiceOptions.RESPONSE_FIELDS[1], AsAvailabilityServiceOptionsReader)
    val asAvailabilityError: ServiceOptionsQuery.AsAvailabilityError? = reader.readFragment<ServiceOptionsQuery.AsAvailabilityError>(ServiceOptionsQuery.GetServiceOptions.RESPONSE_FIELDS[2], AsAvailabilityErrorReader)
    return ServiceOptionsQuery.GetServiceOptions(__typename, asAvailabilityServiceOptions, asAvailabilityError)
  }
}
