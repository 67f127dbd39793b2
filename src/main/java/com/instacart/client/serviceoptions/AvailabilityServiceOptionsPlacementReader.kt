/*
 * Reads a Placement from an Apollo ResponseReader: a required string at index 0, then a required
 * ViewSection at index 1 parsed by ViewSection's companion, with !! throwing if either is null.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.serviceoptions.ServiceOptionsQuery.Placement
import com.instacart.client.serviceoptions.ServiceOptionsQuery.ViewSection

object AvailabilityServiceOptionsPlacementReader : Function1<ResponseReader, Placement> {
  override fun invoke(reader: ResponseReader): Placement {
    return Placement(
        reader.readString(Placement.RESPONSE_FIELDS[0])!!,
        reader.readObject<ViewSection>(Placement.RESPONSE_FIELDS[1]) { reader ->
          ViewSection.Companion.invoke(reader)
        }!!
    )
  }
}
