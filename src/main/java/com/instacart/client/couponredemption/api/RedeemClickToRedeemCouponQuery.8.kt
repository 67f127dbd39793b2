/*
 * Describes a GraphQL query that fetches the detail of one promotion by id, and defines the Apollo
 * response types used to read its tracking-event objects from a response and write them back out.
 * Each tracking-event class reads its __typename and then builds a nested Fragments holder from
 * the same reader, which parses an embedded TrackingEvent fragment. Writing mirrors this order:
 * the __typename goes first, then the fragment's fields go into the same writer. Reading insists
 * on non-null values, so a missing __typename or fragment ends in a NullPointerException from the
 * !! operator.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

/**
 * The promotionId is bound to the $promotionId variable, which the query document declares as a
 * non-null ID.
 */
class RedeemClickToRedeemCouponQuery(
  val promotionId: String
) : Query<Data, Data, Operation.Variables> {
  companion object {
    /**
     * The pieces are joined with no separators, and several split mid-word (for example
     * "promotionLoginSc" + "reenStringFormatted"), so any edit must keep each split exact or the
     * document will no longer parse.
     */
    val QUERY_DOCUMENT: String = "query RedeemClickToRedeemCoupon(${'$'}promotionId: ID!) { promotionDetail(id: ${'$'}promotionId) { __typename headerStringFormatted { ..." +
        " " +
        "headerDimensionsStringFormatted } promotionDescriptionStringFormatted { ... promotionDescriptionDimensionsStringFormattedSharedPreferences } promotionLoginSc" +
        "reenStringFormatted { ... promotionLoginScreenDimensionsStringFormattedSharedPreferences } primaryButtonString secondaryButtonString textLinkString textLinkUr" +
        "lString modalViewTrackingEvent { ... primaryTrackingEvent } primaryButtonClickTrackingEvent { ... primaryTrackingEvent } secondaryButtonClickTrackingEvent { ." +
        ".. secondaryTrackingEvent } textLinkClickTrackingEvent { ... textLinkTrackingEvent } } }"

    /**
     * The returned name matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RedeemClickToRedeemCoupon"
    }
  }

  /**
   * Holds a tracking object from the response; __typename defaults to "Tracking" when the class is
   * built directly rather than read.
   */
  data class SecondaryButtonClickTrackingEvent1(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    /**
     * The fragment is written into the same writer after __typename, so its fields sit at the same
     * level as __typename, matching how invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Each entry describes a required STRING field named __typename that has no arguments and no
       * conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField(ResponseField.Type.STRING, "__typename",
          "__typename", emptyMap(), false, emptyList()), ResponseField(ResponseField.Type.STRING, "__typename",
          "__typename", emptyMap(), false, emptyList()))

      /**
       * Wraps invoke so Apollo can use this class as a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<SecondaryButtonClickTrackingEvent1> = ResponseFieldMapper.invoke { reader ->
        SecondaryButtonClickTrackingEvent1(reader)
      }

      /**
       * Reads __typename first and then hands the same reader to Fragments, so both parts come
       * from one response object.
       */
      operator fun invoke(reader: ResponseReader): SecondaryButtonClickTrackingEvent1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val fragments = Fragments(reader)
        return SecondaryButtonClickTrackingEvent1(
          __typename = __typename!!,
          fragments = fragments)
      }
    }

    /**
     * Carries the TrackingEvent fragment that is parsed from the enclosing tracking object.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      /**
       * Delegates to TrackingEvent's own marshaller, which writes the fragment's fields.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(trackingEvent.marshaller())
      }

      companion object {
        /**
         * The single FRAGMENT descriptor is keyed on __typename, and readFragment uses it to
         * locate the fragment data.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField(ResponseField.Type.FRAGMENT,
            "__typename", "__typename", emptyMap(), false, emptyList()))

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }

        /**
         * readFragment runs the lambda on a fragment-scoped reader; if the result is null, the !!
         * throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
              TrackingEvent(fragmentReader)
            }!!)
        }
      }
    }
  }

  /**
   * Has the same layout and read/write order as SecondaryButtonClickTrackingEvent1, but for the
   * text-link click event.
   */
  data class TextLinkClickTrackingEvent(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then the TrackingEvent fragment fields, in the order that invoke reads
     * them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField(ResponseField.Type.STRING, "__typename",
          "__typename", emptyMap(), false, emptyList()), ResponseField(ResponseField.Type.STRING, "__typename",
          "__typename", emptyMap(), false, emptyList()))

      fun Mapper(): ResponseFieldMapper<TextLinkClickTrackingEvent> = ResponseFieldMapper.invoke { reader ->
        TextLinkClickTrackingEvent(reader)
      }

      /**
       * A null __typename makes the !! throw, even though the constructor has a default value.
       */
      operator fun invoke(reader: ResponseReader): TextLinkClickTrackingEvent {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val fragments = Fragments(reader)
        return TextLinkClickTrackingEvent(
          __typename = __typename!!,
          fragments = fragments)
      }
    }

    /**
     * Reads and writes the TrackingEvent fragment exactly as the other Fragments holder does.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(trackingEvent.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField(ResponseField.Type.FRAGMENT,
            "__typename", "__typename", emptyMap(), false, emptyList()))

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }

        /**
         * The fragment is required: a null result from readFragment throws rather than yielding an
         * empty holder.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
              TrackingEvent(fragmentReader)
            }!!)
        }
      }
    }
  }

  /**
   * Models the promotionDetail object; each property's nullability follows the optional flag on
   * its RESPONSE_FIELDS entry.
   */
  class PromotionDetail(
    val __typename: String,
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
    companion object {
      /**
       * Entries follow the constructor's property order; the fourth argument is the optional flag,
       * so for example textLinkString (index 6) passes false and is a non-null String, while
       * primaryButtonString (index 4) passes true and is nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forObject("headerStringFormatted", "headerStringFormatted", null, true,
          null), ResponseField.forObject("promotionDescriptionStringFormatted", "promotionDescriptionStringFormatted",
          null, true, null), ResponseField.forObject("promotionLoginScreenStringFormatted",
          "promotionLoginScreenStringFormatted", null, true, null), ResponseField.forString("primaryButtonString",
          "primaryButtonString", null, true, null), ResponseField.forString("secondaryButtonString",
          "secondaryButtonString", null, true, null), ResponseField.forString("textLinkString", "textLinkString", null,
          false, null), ResponseField.forString("textLinkUrlString", "textLinkUrlString", null, false, null),
          ResponseField.forObject("modalViewTrackingEvent", "modalViewTrackingEvent", null, true, null),
          ResponseField.forObject("primaryButtonClickTrackingEvent", "primaryButtonClickTrackingEvent", null, true,
          null), ResponseField.forObject("secondaryButtonClickTrackingEvent", "secondaryButtonClickTrackingEvent", null,
          true, null), ResponseField.forObject("textLinkClickTrackingEvent", "textLinkClickTrackingEvent", null, true,
          null))

    }
  }
}
