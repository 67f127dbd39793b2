/*
 * Reads one element of a locations list. readObject on the list item reader hands the nested
 * object to PickupRetailerLocationReader and returns its Location, typed as nullable for list
 * items.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "PackageDirectoryMismatch")
internal object PickupRetailerLocationsItemReader: Function1<ResponseReader.ListItemReader, AvailablePickupRetailerServicesQuery.Location?> {
  public override operator fun invoke(reader: ResponseReader.ListItemReader): AvailablePickupRetailerServicesQuery.Location? = reader.readObject(PickupRetailerLocationReader)
}
