/*
 * Declares an Apollo GraphQL query whose parsed data and returned data share one Data type, plus
 * the PromotionDetail section model that converts between that response shape and Kotlin objects.
 * Reading goes through PromotionDetail's invoke, which pulls each field from a ResponseReader by
 * its position in RESPONSE_FIELDS, and Mapper wraps that call for Apollo's parsing. Writing runs
 * the other way through marshaller, which emits the same fields to a ResponseWriter at the same
 * positions. Read order, write order and the field array must therefore stay aligned index for
 * index.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Data is both the operation's raw data type and its result type, so no conversion step changes
 * the parsed value before callers receive it.
 */
class RedeemClickToRedeemCouponQuery : Query<RedeemClickToRedeemCouponQuery.Data, RedeemClickToRedeemCouponQuery.Data, Operation.Variables> {
  /**
   * Getter-style accessors expose the operation name and query text as plain functions on the
   * companion.
   */
  companion object {
    fun getOPERATION_NAME(): OperationName {
      return OPERATION_NAME
    }

    fun getQUERY_DOCUMENT(): String {
      return QUERY_DOCUMENT
    }
  }

  /**
   * __typename defaults to this section's GraphQL type name, so code building one by hand need not
   * pass it; textLinkString and textLinkUrlString are the only strings that cannot be null.
   */
  data class PromotionDetail(
    val __typename: String = "ClickToRedeemCouponResponseBackedRedemptionPromotionDetailSection",
    val headerStringFormatted: HeaderStringFormatted?,
    val promotionDescriptionStringFormatted: PromotionDescriptionStringFormatted?,
    val promotionLoginScreenStringFormatted: PromotionLoginScreenStringFormatted?,
    val primaryButtonString: String?,
    val secondaryButtonString: String?,
    val textLinkString: String,
    val textLinkUrlString: String,
    val modalViewTrackingEvent: ModalViewTrackingEvent1?,
    val primaryButtonClickTrackingEvent: PrimaryButtonClickTrackingEvent?,
    val secondaryButtonClickTrackingEvent: SecondaryButtonClickTrackingEvent1?,
    val textLinkClickTrackingEvent: TextLinkClickTrackingEvent?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      // Each nested section is written through its own marshaller; when a section is null, the
      // safe call passes null for that field.
      public override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], headerStringFormatted?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], promotionDescriptionStringFormatted?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[3], promotionLoginScreenStringFormatted?.marshaller())
        writer.writeString(RESPONSE_FIELDS[4], primaryButtonString)
        writer.writeString(RESPONSE_FIELDS[5], secondaryButtonString)
        writer.writeString(RESPONSE_FIELDS[6], textLinkString)
        writer.writeString(RESPONSE_FIELDS[7], textLinkUrlString)
        writer.writeObject(RESPONSE_FIELDS[8], modalViewTrackingEvent?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[9], primaryButtonClickTrackingEvent?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[10], secondaryButtonClickTrackingEvent?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[11], textLinkClickTrackingEvent?.marshaller())
      }
    }

    companion object {
      /**
       * The !! on __typename, textLinkString and textLinkUrlString makes parsing throw if the
       * response holds null for any of them, while every other field just stays null. Each lambda
       * receives a reader for that sub-object and builds it with that type's own reader-based
       * constructor.
       */
      operator fun invoke(reader: ResponseReader): PromotionDetail = PromotionDetail(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          headerStringFormatted = reader.readObject<HeaderStringFormatted>(RESPONSE_FIELDS[1]) { reader ->
              HeaderStringFormatted(reader)
          },
          promotionDescriptionStringFormatted = reader.readObject<PromotionDescriptionStringFormatted>(RESPONSE_FIELDS[2]) { reader ->
              PromotionDescriptionStringFormatted(reader)
          },
          promotionLoginScreenStringFormatted = reader.readObject<PromotionLoginScreenStringFormatted>(RESPONSE_FIELDS[3]) { reader ->
              PromotionLoginScreenStringFormatted(reader)
          },
          primaryButtonString = reader.readString(RESPONSE_FIELDS[4]),
          secondaryButtonString = reader.readString(RESPONSE_FIELDS[5]),
          textLinkString = reader.readString(RESPONSE_FIELDS[6])!!,
          textLinkUrlString = reader.readString(RESPONSE_FIELDS[7])!!,
          modalViewTrackingEvent = reader.readObject<ModalViewTrackingEvent1>(RESPONSE_FIELDS[8]) { reader -> ModalViewTrackingEvent1(reader) },
          primaryButtonClickTrackingEvent = reader.readObject<PrimaryButtonClickTrackingEvent>(RESPONSE_FIELDS[9]) { reader -> PrimaryButtonClickTrackingEvent(reader) },
          secondaryButtonClickTrackingEvent = reader.readObject<SecondaryButtonClickTrackingEvent1>(RESPONSE_FIELDS[10]) { reader -> SecondaryButtonClickTrackingEvent1(reader) },
          textLinkClickTrackingEvent = reader.readObject<TextLinkClickTrackingEvent>(RESPONSE_FIELDS[11]) { reader -> TextLinkClickTrackingEvent(reader) }
      )

      /**
       * Adapts invoke to the ResponseFieldMapper interface so Apollo can call it on each
       * PromotionDetail object it parses.
       */
      fun Mapper(): ResponseFieldMapper<PromotionDetail> = ResponseFieldMapper { reader ->
        PromotionDetail(reader)
      }
    }
  }
}
