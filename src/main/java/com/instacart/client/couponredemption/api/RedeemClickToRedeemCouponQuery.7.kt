/*
 * Turns the response objects for two tracking events, a modal view and a primary-button click,
 * into Kotlin values and writes them back out, using Apollo's reader and marshaller interfaces.
 * Both classes have the same shape: a `__typename` string plus a `Fragments` holder that wraps a
 * `TrackingEvent`. Parsing reads the typename first and then hands the same reader to `Fragments`,
 * so both are taken from one response object. Writing follows the same order with one shared
 * writer.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

class RedeemClickToRedeemCouponQuery : Query<RedeemClickToRedeemCouponQuery.Data, RedeemClickToRedeemCouponQuery.Data, Operation.Variables> {

    /**
     * `__typename` falls back to "Tracking" only when the class is built directly, because
     * `invoke` passes in the value read from the response.
     */
    data class ModalViewTrackingEvent1(
        val __typename: String = "Tracking",
        val fragments: Fragments
    ) {

        /**
         * Writes the typename and then passes the same writer to the fragment marshaller, so the
         * fragment's fields land on this object and not in a nested one.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                this.fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds the `TrackingEvent` that is read from the same object as the typename, not from a
         * child field.
         */
        data class Fragments(
            val trackingEvent: TrackingEvent
        ) {

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(this.trackingEvent.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
                    invoke(reader)
                }

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The `!!` throws a NullPointerException if the reader returns no fragment, so
                    // a missing tracking event makes the whole parse fail.
                    val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        TrackingEvent(fragmentReader)
                    }!!
                    return Fragments(trackingEvent)
                }
            }
        }

        companion object {
            /**
             * Only index 0 is used, both by `invoke` and by `marshaller`.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<ModalViewTrackingEvent1> = ResponseFieldMapper { reader ->
                invoke(reader)
            }

            /**
             * Reads the typename before the fragments, and `!!` throws if it is null. `Mapper()`
             * only wraps this function.
             */
            operator fun invoke(reader: ResponseReader): ModalViewTrackingEvent1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                return ModalViewTrackingEvent1(__typename, fragments)
            }
        }
    }

    /**
     * Has the same parse and write path as `ModalViewTrackingEvent1`, and the same two-step read
     * of typename, then fragment.
     */
    data class PrimaryButtonClickTrackingEvent(
        val __typename: String = "Tracking",
        val fragments: Fragments
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                this.fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val trackingEvent: TrackingEvent
        ) {

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(this.trackingEvent.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
                    invoke(reader)
                }

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The same rule applies here: a null fragment throws through `!!` and does not
                    // produce an empty holder.
                    val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
                        TrackingEvent(fragmentReader)
                    }!!
                    return Fragments(trackingEvent)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<PrimaryButtonClickTrackingEvent> = ResponseFieldMapper { reader ->
                invoke(reader)
            }

            /**
             * Uses one reader for both steps, so the typename and the `TrackingEvent` come from
             * the same response object.
             */
            operator fun invoke(reader: ResponseReader): PrimaryButtonClickTrackingEvent {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                return PrimaryButtonClickTrackingEvent(__typename, fragments)
            }
        }
    }
}
