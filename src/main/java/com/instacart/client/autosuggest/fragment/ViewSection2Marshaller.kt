package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class ViewSection2Marshaller(
  private val section: `AutosuggestionData`.ViewSection2
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    AutosuggestionData.ViewSection2.RESPONSE_FIELDS[0].also {
      writer.writeString(it, section.__typename)
    }
    AutosuggestionData.ViewSection2.RESPONSE_FIELDS[1].also {
      writer.writeString(it, section.textString)
    }
    AutosuggestionData.ViewSection2.RESPONSE_FIELDS[2].also {
      writer.writeObject(it, section.thumbnailImage.marshaller())
    }
    AutosuggestionData.ViewSection2.RESPONSE_FIELDS[3].also {
      // writeCustom needs a CustomTypeField, so index 3 is cast; the cast throws if that entry is
      // another field kind.
      writer.writeCustom(it as ResponseField.CustomTypeField, section.trackingProperties)
    }
    AutosuggestionData.ViewSection2.RESPONSE_FIELDS[4].also {
      // The ?. operator passes a null marshaller when clickTrackingEvent is absent.
      writer.writeObject(it, section.clickTrackingEvent?.marshaller())
    }
  }
}
