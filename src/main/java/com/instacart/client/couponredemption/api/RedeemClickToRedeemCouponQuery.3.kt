/*
 * Converts two tracking-event objects of a coupon redemption GraphQL query between Apollo response
 * readers and writers. Each event type reads its required __typename string, then passes the same
 * reader to its nested Fragments, which reads a TrackingEvent fragment. Marshalling writes the two
 * parts back in that same order. Mapper wraps each invoke as a ResponseFieldMapper, so Apollo can
 * build these objects while it parses a response.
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

class RedeemClickToRedeemCouponQuery : Query<RedeemClickToRedeemCouponQuery.Data, RedeemClickToRedeemCouponQuery.Data, Operation.Variables> {
  /**
   * Exposes the operation name and the raw document through functions rather than properties.
   */
  companion object {
    /**
     * The name of this operation.
     */
    fun getOPERATION_NAME(): OperationName = OPERATION_NAME

    /**
     * The raw GraphQL document.
     */
    fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT
  }

  /**
   * __typename defaults to "Tracking", but invoke always takes the value read from the response,
   * and fails if it is missing.
   */
  data class RedemptionAccountButtonClickTrackingEvent(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields go through the same writer right after __typename, matching the
        // order in which invoke reads them.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RedemptionAccountButtonClickTrackingEvent {
        // !! throws NullPointerException when __typename is absent or null, so a malformed event
        // fails the whole parse.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments gets the same reader, not a child reader, so the fragment's fields are read at
        // this object's level.
        val fragments = Fragments.invoke(reader)
        return RedemptionAccountButtonClickTrackingEvent(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<RedemptionAccountButtonClickTrackingEvent> {
        // Lets Apollo call invoke lazily when it reaches this object in a response.
        return ResponseFieldMapper { invoke(it) }
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(trackingEvent.marshaller())
        }
      }

      companion object {
        /**
         * A fragment field keyed on __typename, which readFragment uses to read TrackingEvent from
         * the enclosing object.
         */
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // !! turns a null fragment result into a NullPointerException, so an event without
          // TrackingEvent data cannot be built.
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
            TrackingEvent(fragmentReader)
          }!!
          return Fragments(trackingEvent = trackingEvent)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }
      }
    }
  }

  /**
   * Has the same shape and parsing as RedemptionAccountButtonClickTrackingEvent, but shares no
   * code with it, so a change to one does not carry over to the other.
   */
  data class ModalViewTrackingEvent(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ModalViewTrackingEvent {
        // Throws NullPointerException if __typename is absent, just as the other event type does.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return ModalViewTrackingEvent(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<ModalViewTrackingEvent> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(trackingEvent.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The lambda builds TrackingEvent from the fragment reader that Apollo supplies.
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
            TrackingEvent(fragmentReader)
          }!!
          return Fragments(trackingEvent = trackingEvent)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }
      }
    }
  }
}
