/*
 * Declares an Apollo GraphQL query that takes no variables and whose Data is also its result type,
 * along with the reading and writing code for a secondary button's tracking event. When a response
 * is parsed, SecondaryButtonClickTrackingEvent first reads its __typename string and then builds
 * Fragments from the same reader, which hands the fields to the shared TrackingEvent fragment
 * parser. Serializing runs through the marshallers in the same order.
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
  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables {
    return EMPTY_VARIABLES
  }

  /**
   * Data is both the operation's data type and its wrapped type, so the parsed value is returned
   * as-is.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * Apollo uses this mapper to turn the response into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return Data.Mapper()
  }

  data class SecondaryButtonClickTrackingEvent(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename before the fragment fields, the same order that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      /**
       * Index 0 is the required __typename string that both invoke and marshaller use.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(
              type = ResponseField.Type.STRING,
              responseName = "__typename",
              fieldName = "__typename",
              arguments = emptyMap(),
              optional = false,
              conditions = emptyList()
          ),
          ResponseField(
              type = ResponseField.Type.STRING,
              responseName = "__typename",
              fieldName = "__typename",
              arguments = emptyMap(),
              optional = false,
              conditions = emptyList()
          )
      )

      operator fun invoke(reader: ResponseReader): SecondaryButtonClickTrackingEvent {
        // The field is non-optional, so a missing __typename throws here rather than yielding a
        // null-typed event.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader, so the TrackingEvent fields come from the same
        // JSON object as __typename.
        val fragments = Fragments(reader)
        return SecondaryButtonClickTrackingEvent(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<SecondaryButtonClickTrackingEvent> {
        return ResponseFieldMapper { reader ->
          SecondaryButtonClickTrackingEvent(reader)
        }
      }
    }

    /**
     * Lets this event reuse TrackingEvent's existing parser and marshaller instead of declaring
     * its fields again.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      /**
       * writeFragment lets TrackingEvent's own marshaller write its fields into the current
       * object.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(trackingEvent.marshaller())
        }
      }

      companion object {
        /**
         * Has an empty conditions list, so no type condition is attached to this fragment.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField(
                type = ResponseField.Type.FRAGMENT,
                responseName = "__typename",
                fieldName = "__typename",
                arguments = emptyMap(),
                optional = false,
                conditions = emptyList()
            )
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader ->
            TrackingEvent(reader)
          }
          // Throws if the reader returned no TrackingEvent, because the event requires one.
          return Fragments(
              trackingEvent = trackingEvent!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { reader ->
            Fragments(reader)
          }
        }
      }
    }
  }

}
