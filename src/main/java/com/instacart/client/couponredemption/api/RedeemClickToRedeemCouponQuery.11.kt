/*
 * Models a GraphQL query that takes a JWT string and reads the redeemClickToRedeemCoupon result
 * into Data. Data.invoke reads one nested object through RedeemClickToRedeemCoupon.invoke, which
 * reads two enum variants and hands a nested reader to ViewSection. Each marshaller writes the
 * same fields back in the same order. Each RESPONSE_FIELDS array is indexed by position from both
 * its reader and its writer, so its entries and those indexes must change together.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CouponsRedemptionResultVariant
import com.instacart.client.graphql.core.type.CouponsRedemptionUserSignUpMethodVariant

/**
 * jwtToken is the value that the "jwt" argument in Data's field definition refers to by the
 * variable name "jwtToken".
 */
data class RedeemClickToRedeemCouponQuery(
    val jwtToken: String
) : Query<RedeemClickToRedeemCouponQuery.Data, RedeemClickToRedeemCouponQuery.Data, Operation.Variables> {
    override fun operationName(): OperationName = OPERATION_NAME

    data class RedeemClickToRedeemCoupon(
        val __typename: String = "CouponsRedeemClickToRedeemCoupon",
        val redemptionResultVariant: CouponsRedemptionResultVariant,
        val redemptionUserSignUpMethodVariant: CouponsRedemptionUserSignUpMethodVariant?,
        val viewSection: ViewSection
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], redemptionResultVariant.rawValue)
                // Writes null when no sign-up method was read, which field 2 allows because it is
                // declared nullable.
                writer.writeString(RESPONSE_FIELDS[2], redemptionUserSignUpMethodVariant?.rawValue)
                writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
            }
        }

        companion object {
            /**
             * Only index 2 is declared nullable, so invoke reads indexes 0, 1 and 3 with !! and
             * throws if any of them comes back null.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("redemptionResultVariant", "redemptionResultVariant", null, false, null),
                ResponseField.forEnum("redemptionUserSignUpMethodVariant", "redemptionUserSignUpMethodVariant", null, true, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<RedeemClickToRedeemCoupon> = ResponseFieldMapper { invoke(it) }

            /**
             * Reads the fields in array order and turns each enum's raw string back into a
             * variant, the reverse of marshaller.
             */
            operator fun invoke(reader: ResponseReader): RedeemClickToRedeemCoupon {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val redemptionResultRaw = reader.readString(RESPONSE_FIELDS[1])!!
                // Raw values that match no known variant become UNKNOWN__
                val redemptionResultVariant = CouponsRedemptionResultVariant.values()
                    .firstOrNull { it.rawValue == redemptionResultRaw }
                    ?: CouponsRedemptionResultVariant.UNKNOWN__
                // A missing value stays null rather than UNKNOWN__. A present value that is not a
                // known rawValue, such as a newly added server variant, still maps to UNKNOWN__.
                val redemptionUserSignUpMethodVariant = reader.readString(RESPONSE_FIELDS[2])?.let { raw ->
                    CouponsRedemptionUserSignUpMethodVariant.values().firstOrNull { it.rawValue == raw }
                        ?: CouponsRedemptionUserSignUpMethodVariant.UNKNOWN__
                }
                // ViewSection is built from its own nested reader, and its marshaller writes it
                // back through writeObject.
                val viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[3]) { viewSectionReader ->
                    ViewSection(viewSectionReader)
                }!!
                return RedeemClickToRedeemCoupon(
                    __typename,
                    redemptionResultVariant,
                    redemptionUserSignUpMethodVariant,
                    viewSection
                )
            }
        }
    }

    data class Data(val redeemClickToRedeemCoupon: RedeemClickToRedeemCoupon) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], redeemClickToRedeemCoupon.marshaller())
            }
        }

        companion object {
            /**
             * The field passes the argument "jwt", whose value is the operation variable
             * "jwtToken" rather than a literal.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("redeemClickToRedeemCoupon", "redeemClickToRedeemCoupon", mapOf<String, Any>(
                "jwt" to mapOf<String, Any>(
                "kind" to "Variable", 
                "variableName" to "jwtToken")), false, emptyList())
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }

            operator fun invoke(reader: ResponseReader): Data {
                // A null object here makes !! throw, so Data is never built without a coupon
                // result.
                val redeemClickToRedeemCoupon = reader.readObject<RedeemClickToRedeemCoupon>(RESPONSE_FIELDS[0]) { couponReader ->
                    RedeemClickToRedeemCoupon(couponReader)
                }!!
                return Data(
                    redeemClickToRedeemCoupon = redeemClickToRedeemCoupon
                )
            }
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            // The value returned here is the name the server matches, not the Kotlin class name.
            override fun name(): String = "RedeemClickToRedeemCoupon"
        }
    }
}
