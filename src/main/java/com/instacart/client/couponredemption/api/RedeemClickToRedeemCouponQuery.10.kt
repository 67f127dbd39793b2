/*
 * Maps part of a GraphQL response about redeeming a click-to-redeem coupon into nested Apollo data
 * classes. Each class can rebuild itself from a ResponseReader and write itself back through a
 * ResponseFieldMarshaller. ViewSection reads three required nested objects, one of which is
 * RedemptionDetail. RedemptionDetail reads an optional error string and an optional
 * RedemptionResultTrackingEvent, which hands off to Fragments to read the shared TrackingEvent
 * fragment. Each companion's RESPONSE_FIELDS indexes must match the order of the reads in invoke
 * and the writes in marshaller.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

/**
 * Declared as an Apollo Query whose data type and wrapped type are both Data, with no typed
 * variables.
 */
class RedeemClickToRedeemCouponQuery : Query<RedeemClickToRedeemCouponQuery.Data, RedeemClickToRedeemCouponQuery.Data, Operation.Variables> {

  data class RedemptionResultTrackingEvent(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    /**
     * Fragments writes into the same writer after __typename, so the fragment's fields land at
     * this object's level rather than under a nested key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RedemptionResultTrackingEvent.__typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, emptyList())
      )

      /**
       * A missing __typename throws NullPointerException through the !!. Fragments is then built
       * from this same reader, not from a nested object.
       */
      operator fun invoke(reader: ResponseReader): RedemptionResultTrackingEvent = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        RedemptionResultTrackingEvent(__typename, fragments)
      }

      /**
       * Wraps invoke so Apollo can use this class through its ResponseFieldMapper interface.
       */
      fun Mapper(): ResponseFieldMapper<RedemptionResultTrackingEvent> = ResponseFieldMapper.invoke {
        RedemptionResultTrackingEvent(it)
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      /**
       * writeFragment lets TrackingEvent's own marshaller emit its fields at the current level.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(trackingEvent.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is read against a __typename field. If readFragment returns null, the !!
         * turns that into a NullPointerException, so a tracking event cannot exist without its
         * fragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader ->
            TrackingEvent(reader)
          }!!
          Fragments(trackingEvent)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          Fragments(it)
        }
      }
    }
  }

  data class RedemptionDetail(
    val __typename: String = "ClickToRedeemCouponResponseBackedRedemptionRedemptionDetailSection",
    val redemptionErrorString: String?,
    val redemptionResultTrackingEvent: RedemptionResultTrackingEvent?
  ) {
    /**
     * The ?. hands writeObject a null marshaller when there is no tracking event. A null error
     * string is likewise written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RedemptionDetail.__typename)
      writer.writeString(RESPONSE_FIELDS[1], redemptionErrorString)
      writer.writeObject(RESPONSE_FIELDS[2], redemptionResultTrackingEvent?.marshaller())
    }

    companion object {
      /**
       * The true optional flags on indexes 1 and 2 match the two nullable properties. Index 0 is
       * required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("redemptionErrorString", "redemptionErrorString", null, true, null),
        ResponseField.forObject("redemptionResultTrackingEvent", "redemptionResultTrackingEvent", null, true, null)
      )

      /**
       * Only __typename is forced non-null. A response lacking the error string or the tracking
       * event yields null for that property instead of failing.
       */
      operator fun invoke(reader: ResponseReader): RedemptionDetail = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val redemptionErrorString = readString(RESPONSE_FIELDS[1])
        val redemptionResultTrackingEvent = readObject<RedemptionResultTrackingEvent>(RESPONSE_FIELDS[2]) { reader ->
          RedemptionResultTrackingEvent(reader)
        }

        RedemptionDetail(__typename, redemptionErrorString, redemptionResultTrackingEvent)
      }

      fun Mapper(): ResponseFieldMapper<RedemptionDetail> = ResponseFieldMapper.invoke {
        RedemptionDetail(it)
      }
    }
  }

  data class ViewSection(
    val __typename: String = "ClickToRedeemCouponResponseBackedRedemptionSection",
    val accountPicker: AccountPicker,
    val promotionDetail: PromotionDetail,
    val redemptionDetail: RedemptionDetail
  ) {
    /**
     * The writes follow RESPONSE_FIELDS indexes 0 to 3, mirroring the read order in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], accountPicker.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], promotionDetail.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], redemptionDetail.marshaller())
    }

    companion object {
      /**
       * All four fields are marked non-optional, which matches the non-null properties and the !!
       * reads.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("accountPicker", "accountPicker", null, false, null),
        ResponseField.forObject("promotionDetail", "promotionDetail", null, false, null),
        ResponseField.forObject("redemptionDetail", "redemptionDetail", null, false, null)
      )

      /**
       * Each nested object is read in index order. A null for any of them throws
       * NullPointerException, so one missing section fails the whole ViewSection.
       */
      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val accountPicker = readObject<AccountPicker>(RESPONSE_FIELDS[1]) { reader ->
          AccountPicker(reader)
        }!!

        val promotionDetail = readObject<PromotionDetail>(RESPONSE_FIELDS[2]) { reader ->
          PromotionDetail(reader)
        }!!

        val redemptionDetail = readObject<RedemptionDetail>(RESPONSE_FIELDS[3]) { reader ->
          RedemptionDetail(reader)
        }!!

        ViewSection(__typename, accountPicker, promotionDetail, redemptionDetail)
      }

      fun Mapper(): ResponseFieldMapper<ViewSection> = ResponseFieldMapper.invoke {
        ViewSection(it)
      }
    }
  }

}
