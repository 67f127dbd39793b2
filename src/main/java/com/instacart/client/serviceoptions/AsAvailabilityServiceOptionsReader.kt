/*
 * Builds the AvailabilityServiceOptions fragment by reading six fields in the index order of its
 * RESPONSE_FIELDS table. Each nested object is handed to its own reader object. Required values
 * use !!, so a missing one throws a NullPointerException instead of producing a half-filled
 * object.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the AvailabilityServiceOptions fragment of a service options response.
 */
internal object AsAvailabilityServiceOptionsReader : (ResponseReader) -> ServiceOptionsQuery.AsAvailabilityServiceOptions {

  /**
   * Lists 2 and 3 may be absent as a whole but may not hold a null item. Lists 4 and 5 must be
   * present, so a null list or a single null entry throws.
   */
  override fun invoke(reader: ResponseReader): ServiceOptionsQuery.AsAvailabilityServiceOptions =
      ServiceOptionsQuery.AsAvailabilityServiceOptions(
          reader.readString(ServiceOptionsQuery.AsAvailabilityServiceOptions.RESPONSE_FIELDS[0])!!,
          reader.readObject(ServiceOptionsQuery.AsAvailabilityServiceOptions.RESPONSE_FIELDS[1]) { reader ->
            AvailabilityServiceOptionsPlacementReader(reader)
          },
          reader.readList(ServiceOptionsQuery.AsAvailabilityServiceOptions.RESPONSE_FIELDS[2]) { item ->
            item.readObject { reader -> ServiceOptionGroupingReader(reader) }
          }?.map { it!! },
          reader.readList(ServiceOptionsQuery.AsAvailabilityServiceOptions.RESPONSE_FIELDS[3]) { item ->
            item.readObject { reader -> ServiceOptionSubGroupingReader(reader) }
          }?.map { it!! },
          reader.readList(ServiceOptionsQuery.AsAvailabilityServiceOptions.RESPONSE_FIELDS[4]) { item ->
            item.readObject { reader -> ServiceOptionReader(reader) }
          }!!.map { it!! },
          reader.readList(ServiceOptionsQuery.AsAvailabilityServiceOptions.RESPONSE_FIELDS[5]) { item ->
            item.readObject { reader -> TierReader(reader) }
          }!!.map { it!! }
      )

}
