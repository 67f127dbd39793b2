/*
 * Builds a Badge from three required fields: typename, the label text, and a color string turned
 * into a ViewColor. The values are stored under labelString and backgroundColor.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.ViewColor

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "PackageDirectoryMismatch")
internal object ViewSectionBadgeReader: Function1<ResponseReader, AvailablePickupRetailerServicesQuery.Badge> {
  public override operator fun invoke(reader: ResponseReader): AvailablePickupRetailerServicesQuery.Badge {
    return reader.run {
      val __typename = readString(AvailablePickupRetailerServicesQuery.Badge.RESPONSE_FIELDS[0])!!
      // A null label makes !! throw NullPointerException, as a null typename does.
      val badgeString = readString(AvailablePickupRetailerServicesQuery.Badge.RESPONSE_FIELDS[1])!!
      // The fill color string is mapped with ViewColor.safeValueOf. The !! throws only when the
      // field is null.
      val textColor = readString(AvailablePickupRetailerServicesQuery.Badge.RESPONSE_FIELDS[2])?.let { ViewColor.safeValueOf(it) }!!
      // The ViewColor held in textColor, read from entry 2, becomes the badge's backgroundColor.
      AvailablePickupRetailerServicesQuery.Badge(
        __typename = __typename,
        labelString = badgeString,
        backgroundColor = textColor
      )
    }
  }
}
