/*
 * Writes a HomeLayoutQuery.ProfileMenu through a ResponseWriter in RESPONSE_FIELDS order, indexes
 * 0 to 6. String fields are written directly. The menu item, the two icon images and the formatted
 * trial string are written through their own marshallers, which pairs them with the readers for
 * those types.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ProfileMenuMarshaller(
    private val menu: HomeLayoutQuery.ProfileMenu
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(HomeLayoutQuery.ProfileMenu.RESPONSE_FIELDS[0], menu.__typename)
        writer.writeString(HomeLayoutQuery.ProfileMenu.RESPONSE_FIELDS[1],
                menu.expressMemberSinceString)
        // A null nested object reaches writeObject as a null marshaller through the safe call.
        // This applies to all four object fields here.
        writer.writeObject(HomeLayoutQuery.ProfileMenu.RESPONSE_FIELDS[2],
                menu.expressMenuItem?.marshaller())
        writer.writeObject(HomeLayoutQuery.ProfileMenu.RESPONSE_FIELDS[3],
                menu.expressBoltIconImage?.marshaller())
        writer.writeObject(HomeLayoutQuery.ProfileMenu.RESPONSE_FIELDS[4],
                menu.expressBackgroundIconImage?.marshaller())
        writer.writeString(HomeLayoutQuery.ProfileMenu.RESPONSE_FIELDS[5],
                menu.expressSectionTitleString)
        writer.writeObject(HomeLayoutQuery.ProfileMenu.RESPONSE_FIELDS[6],
                menu.expressTrialTimeLeftStringFormatted?.marshaller())
    }
}
