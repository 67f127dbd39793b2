/*
 * Emits each Location of a list through its own marshaller. PickupRetailerFieldMarshaller passes
 * this object to writeList, which supplies the item writer. A null list emits nothing, and a null
 * element makes the !! throw NullPointerException.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "PackageDirectoryMismatch")
internal object PickupRetailerLocationsWriter: Function2<List<AvailablePickupRetailerServicesQuery.Location?>?, ResponseWriter.ListItemWriter, Unit> {
  public override operator fun invoke(list: List<AvailablePickupRetailerServicesQuery.Location?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { value: AvailablePickupRetailerServicesQuery.Location? ->
      listItemWriter.writeObject(value!!.marshaller())
    }
  }
}
