/*
 * Writes a Header's ten fields in RESPONSE_FIELDS order: the typename, three optional tracking
 * events each through its own marshaller, five plain strings, and a required avatar image.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.home.HomeLayoutQuery.Header

class HeaderMarshaller(private val header: Header) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Header.RESPONSE_FIELDS[0], header.__typename)
    // An absent tracking event becomes a null marshaller, so its field is written as null.
    writer.writeObject(Header.RESPONSE_FIELDS[1], header.clickTrackingEvent?.let { clickTrackingEvent ->
      ClickTrackingEventMarshaller(clickTrackingEvent)
    })
    writer.writeObject(Header.RESPONSE_FIELDS[2], header.loadTrackingEvent?.let { loadTrackingEvent ->
      LoadTrackingEventMarshaller(loadTrackingEvent)
    })
    writer.writeObject(Header.RESPONSE_FIELDS[3], header.viewTrackingEvent?.let { viewTrackingEvent ->
      ViewTrackingEventMarshaller(viewTrackingEvent)
    })
    // These strings go straight to writeString with no null check, so their nullability is
    // whatever the Header properties allow.
    writer.writeString(Header.RESPONSE_FIELDS[4], header.consolidatedNativeHeaderVariant)
    writer.writeString(Header.RESPONSE_FIELDS[5], header.expressHeaderVariant)
    writer.writeString(Header.RESPONSE_FIELDS[6], header.homeBannerRefreshVariant)
    writer.writeString(Header.RESPONSE_FIELDS[7], header.greetingString)
    writer.writeString(Header.RESPONSE_FIELDS[8], header.shoppingInString)
    // userAvatarImage is non-null, so this field always gets a marshaller.
    writer.writeObject(Header.RESPONSE_FIELDS[9], header.userAvatarImage.let { userAvatarImage ->
      UserAvatarImageMarshaller(userAvatarImage)
    })
  }
}
