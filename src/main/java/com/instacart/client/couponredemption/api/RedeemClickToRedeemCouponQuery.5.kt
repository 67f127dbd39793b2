/*
 * Converts one part of a click-to-redeem coupon GraphQL response between Apollo's reader and
 * writer API and Kotlin data classes. Each nested class keeps a private RESPONSE_FIELDS table,
 * reads its values from a ResponseReader through a companion invoke, and writes the same fields
 * back through marshaller(). Reading and writing both look fields up by array index, so each index
 * must point to the same field in the table, in invoke and in marshaller. HeaderStringFormatted
 * keeps its content only in a FormattedString fragment, which is read and written at the same
 * level as its __typename.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

/**
 * Declared as an Apollo Query whose data type and wrapped data type are both Data, with the plain
 * Operation.Variables type for its variables.
 */
class RedeemClickToRedeemCouponQuery : Query<RedeemClickToRedeemCouponQuery.Data, RedeemClickToRedeemCouponQuery.Data, Operation.Variables> {

    data class AccountPicker(
        val __typename: String = "ClickToRedeemCouponResponseBackedRedemptionAccountPickerSection", 
        val currentAccount: CurrentAccount?, 
        val redemptionAccount: RedemptionAccount?, 
        val headerString: String?, 
        val secondaryButtonString: String?, 
        val redemptionAccountButtonClickTrackingEvent: RedemptionAccountButtonClickTrackingEvent?, 
        val modalViewTrackingEvent: ModalViewTrackingEvent?, 
        val secondaryButtonClickTrackingEvent: SecondaryButtonClickTrackingEvent?
    ) {
        /**
         * Writes the fields in table order. A null nested property becomes null through the safe
         * call, so writeObject receives null instead of a marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], currentAccount?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], redemptionAccount?.marshaller())
                writer.writeString(RESPONSE_FIELDS[3], headerString)
                writer.writeString(RESPONSE_FIELDS[4], secondaryButtonString)
                writer.writeObject(RESPONSE_FIELDS[5], redemptionAccountButtonClickTrackingEvent?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[6], modalViewTrackingEvent?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[7], secondaryButtonClickTrackingEvent?.marshaller())
            }

        companion object {
            /**
             * Only __typename is declared non-optional (the false flag). Every other entry is
             * optional (true), which matches the nullable constructor parameters.
             */
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null), 
                    ResponseField.forObject("currentAccount", "currentAccount", null, true, null), 
                    ResponseField.forObject("redemptionAccount", "redemptionAccount", null, true, null),
                    ResponseField.forString("headerString", "headerString", null, true, null),
                    ResponseField.forString("secondaryButtonString", "secondaryButtonString", null, true, null),
                    ResponseField.forObject("redemptionAccountButtonClickTrackingEvent", "redemptionAccountButtonClickTrackingEvent", null, true, null),
                    ResponseField.forObject("modalViewTrackingEvent", "modalViewTrackingEvent", null, true, null),
                    ResponseField.forObject("secondaryButtonClickTrackingEvent", "secondaryButtonClickTrackingEvent", null, true, null)
                    )

            fun Mapper(): ResponseFieldMapper<AccountPicker> = ResponseFieldMapper { invoke(it) }

            /**
             * Builds each nested object with its own reader-based constructor, so a nested class
             * must accept the sub-reader that readObject hands to the lambda.
             */
            operator fun invoke(reader: ResponseReader): AccountPicker = reader.run {
                    // The !! means a response without __typename throws NullPointerException. The
                    // default value for that parameter applies only when the class is constructed
                    // directly in code, never when it is parsed.
                    AccountPicker(readString(RESPONSE_FIELDS[0])!!,
                            readObject<CurrentAccount>(RESPONSE_FIELDS[1]) { reader ->
                                CurrentAccount(reader)
                            }, 
                            readObject<RedemptionAccount>(RESPONSE_FIELDS[2]) { reader ->
                                RedemptionAccount(reader)
                            }, 
                            readString(RESPONSE_FIELDS[3]), 
                            readString(RESPONSE_FIELDS[4]), 
                            readObject<RedemptionAccountButtonClickTrackingEvent>(RESPONSE_FIELDS[5]) { reader ->
                                RedemptionAccountButtonClickTrackingEvent(reader)
                            }, 
                            readObject<ModalViewTrackingEvent>(RESPONSE_FIELDS[6]) { reader ->
                                ModalViewTrackingEvent(reader)
                            }, 
                            readObject<SecondaryButtonClickTrackingEvent>(RESPONSE_FIELDS[7]) { reader ->
                                SecondaryButtonClickTrackingEvent(reader)
                            })
                }
        }
    }

    data class HeaderStringFormatted(
        val __typename: String = "ViewFormattedString", 
        val fragments: Fragments
    ) {
        /**
         * Writes the typename and then lets the fragment marshal into the same writer, so the
         * fragment's fields sit next to __typename instead of inside a nested object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }

        companion object {
            private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null), 
                    ResponseField.forString("__typename", "__typename", null, false, null)
                    )

            fun Mapper(): ResponseFieldMapper<HeaderStringFormatted> = ResponseFieldMapper { invoke(it) }

            /**
             * The same reader is passed to Fragments, so the fragment reads from the current
             * object and not from a child object.
             */
            operator fun invoke(reader: ResponseReader): HeaderStringFormatted = reader.run {
                    HeaderStringFormatted(readString(RESPONSE_FIELDS[0])!!,  Fragments.invoke(reader))
                }
        }

        data class Fragments(
            val formattedString: FormattedString
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                    writer.writeFragment(formattedString.marshaller())
                }

            companion object {
                /**
                 * The fragment entry is keyed on __typename, and readFragment uses it to decide
                 * whether the FormattedString fragment applies to this object.
                 */
                private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                        )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                        // The !! makes a missing FormattedString fragment throw, because the
                        // formattedString property cannot be null.
                        val formattedString = readFragment<FormattedString>(RESPONSE_FIELDS[0]) { reader ->
                                FormattedString.invoke(reader)
                            }!!
                        // Holds the one fragment this wrapper carries. Its marshaller passes the
                        // fragment's own marshaller to writeFragment.
                        Fragments(formattedString
                        )
                    }
            }
        }
    }
}
