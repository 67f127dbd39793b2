/*
 * Writes a ProfileMenu to a ResponseWriter as six fields in RESPONSE_FIELDS order: the type name,
 * two string fields, then three optional child objects. Each child object is handed to its own
 * marshaller, which writes that child's nested fields.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ProfileMenuMarshaller(
  val profileMenu: GetNavDrawerLayoutQuery.ProfileMenu
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(GetNavDrawerLayoutQuery.ProfileMenu.RESPONSE_FIELDS[0], profileMenu.__typename)
        writer.writeString(GetNavDrawerLayoutQuery.ProfileMenu.RESPONSE_FIELDS[1], profileMenu.expressMemberSinceString)
        writer.writeString(GetNavDrawerLayoutQuery.ProfileMenu.RESPONSE_FIELDS[2], profileMenu.expressSectionTitleString)
        // Each optional child is wrapped in a marshaller only when present, and a null child
        // passes null to writeObject for its field index; the same rule applies to fields 4 and 5
        // below.
        writer.writeObject(GetNavDrawerLayoutQuery.ProfileMenu.RESPONSE_FIELDS[3], profileMenu.expressTrialTimeLeftStringFormatted?.let{ ExpressTrialTimeLeftStringFormattedMarshaller(it) })
        writer.writeObject(GetNavDrawerLayoutQuery.ProfileMenu.RESPONSE_FIELDS[4], profileMenu.expressMenuItem?.let{ ExpressMenuItemMarshaller(it) })
        writer.writeObject(GetNavDrawerLayoutQuery.ProfileMenu.RESPONSE_FIELDS[5], profileMenu.expressHeaderViewTrackingEvent?.let{ ExpressHeaderViewTrackingEventMarshaller(it) })
    }
}
