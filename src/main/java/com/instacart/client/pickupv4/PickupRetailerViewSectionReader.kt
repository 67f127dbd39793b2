/*
 * Builds a ViewSection from four fields: typename, the logo image through
 * ViewSectionLogoImageReader, a string, and the badge through ViewSectionBadgeReader. The first
 * three are required and throw NullPointerException through !! when null.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "PackageDirectoryMismatch")
internal object PickupRetailerViewSectionReader: Function1<ResponseReader, AvailablePickupRetailerServicesQuery.ViewSection> {
  public override operator fun invoke(reader: ResponseReader): AvailablePickupRetailerServicesQuery.ViewSection {
    return reader.run {
      val __typename = readString(AvailablePickupRetailerServicesQuery.ViewSection.RESPONSE_FIELDS[0])!!
      val logoImage = readObject<AvailablePickupRetailerServicesQuery.LogoImage>(AvailablePickupRetailerServicesQuery.ViewSection.RESPONSE_FIELDS[1], ViewSectionLogoImageReader)!!
      // The string read from entry 2 is stored in the locationString property, not in a property
      // named title.
      val title = readString(AvailablePickupRetailerServicesQuery.ViewSection.RESPONSE_FIELDS[2])!!
      // the badge is optional
      val badge = readObject<AvailablePickupRetailerServicesQuery.Badge>(AvailablePickupRetailerServicesQuery.ViewSection.RESPONSE_FIELDS[3], ViewSectionBadgeReader)
      AvailablePickupRetailerServicesQuery.ViewSection(
        __typename = __typename,
        logoImage = logoImage,
        locationString = title,
        badge = badge
      )
    }
  }
}
