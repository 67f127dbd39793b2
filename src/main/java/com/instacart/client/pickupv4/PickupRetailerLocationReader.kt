/*
 * Builds a pickup Location from a ResponseReader by reading the five RESPONSE_FIELDS entries in
 * index order, and hands coordinates to LocationCoordinatesReader and the view section to
 * LocationViewSectionReader. Every value is required: the !! on each read throws
 * NullPointerException when the field is absent or null, so one missing field fails the whole
 * location. PickupRetailerLocationsItemReader calls this once per list element.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "PackageDirectoryMismatch")
internal object PickupRetailerLocationReader: Function1<ResponseReader, AvailablePickupRetailerServicesQuery.Location> {
  public override operator fun invoke(reader: ResponseReader): AvailablePickupRetailerServicesQuery.Location {
    return reader.run {
      val __typename = readString(AvailablePickupRetailerServicesQuery.Location.RESPONSE_FIELDS[0])!!
      // The id is read through readCustomType as a String, and entry 1 must be a CustomTypeField
      // or the cast throws.
      val retailerLocationId = readCustomType<kotlin.String>(AvailablePickupRetailerServicesQuery.Location.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val streetAddress = readString(AvailablePickupRetailerServicesQuery.Location.RESPONSE_FIELDS[2])!!
      val coordinates = readObject<AvailablePickupRetailerServicesQuery.Coordinates>(AvailablePickupRetailerServicesQuery.Location.RESPONSE_FIELDS[3], LocationCoordinatesReader)!!
      val viewSection = readObject<AvailablePickupRetailerServicesQuery.ViewSection1>(AvailablePickupRetailerServicesQuery.Location.RESPONSE_FIELDS[4], LocationViewSectionReader)!!
      AvailablePickupRetailerServicesQuery.Location(
        __typename = __typename,
        retailerLocationId = retailerLocationId,
        streetAddress = streetAddress,
        coordinates = coordinates,
        viewSection = viewSection
      )
    }
  }
}
