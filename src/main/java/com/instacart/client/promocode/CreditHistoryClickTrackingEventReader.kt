/*
 * Builds a click tracking event from a response reader by reading the type name string and the
 * properties field as an ICGraphQLMapWrapper custom type.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

internal object CreditHistoryClickTrackingEventReader :
    Function1<ResponseReader, PromotionsInfoQuery.ClickTrackingEvent> {
  override fun invoke(reader: ResponseReader): PromotionsInfoQuery.ClickTrackingEvent =
      reader.run {
        // Both reads are forced with !!, so a missing type name or properties value throws
        // NullPointerException rather than producing a partial event.
        PromotionsInfoQuery.ClickTrackingEvent(__typename = readString(PromotionsInfoQuery.ClickTrackingEvent.RESPONSE_FIELDS[0])!!,
        properties = readCustomType<ICGraphQLMapWrapper>(PromotionsInfoQuery.ClickTrackingEvent.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!)
      }
}
