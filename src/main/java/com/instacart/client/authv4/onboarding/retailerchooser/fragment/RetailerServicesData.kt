/*
 * Defines the data model and GraphQL field table for a retailer's services, and the reader that
 * builds it from an Apollo ResponseReader. The structure has three levels: RetailerServicesData
 * contains a required ViewSection, and the ViewSection holds an optional DeliveryEta. Each class
 * has a companion RESPONSE_FIELDS array. The reader here and the marshallers in the sibling files
 * both look up fields in that array by position.
 */
package com.instacart.client.authv4.onboarding.retailerchooser.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ViewColor

data class RetailerServicesData(
    val __typename: String,
    val retailerId: String,
    val viewSection: ViewSection
) {
    /**
     * The deliveryEta field is nullable because its response field is optional and carries a
     * condition.
     */
    data class ViewSection(
        val __typename: String,
        val deliveryEta: DeliveryEta?
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "deliveryEta",
                    "deliveryEta",
                    null,
                    true,
                    listOf(ResponseField.Condition.booleanCondition("withEta", false))
                )
                    )
        }
    }

    data class DeliveryEta(
        val __typename: String,
        val iconVariant: String?,
        val etaVariant: String,
        val textColor: ViewColor,
        val etaString: String?,
        val etaTemplateString: String?
    ) {
        companion object {
            /**
             * The indexes here must match the ones used in invoke and in DeliveryEtaMarshaller.
             * Reordering the array swaps values between fields.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("iconVariant", "iconVariant", null, true, null),
                ResponseField.forString("etaVariant", "etaVariant", null, false, null),
                ResponseField.forEnum("textColor", "textColor", null, false, null),
                ResponseField.forString("etaString", "etaString", null, true, null),
                ResponseField.forString("etaTemplateString", "etaTemplateString", null, true, null)
                    )
        }
    }

    companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("retailerId", "retailerId", null, false,
                CustomType.ID, null
            ),
            ResponseField.forObject("viewSection", "viewSection", null, false, null)
                )

        /**
         * Reads the fields in the order of RESPONSE_FIELDS and builds the nested objects inside
         * readObject lambdas. The !! on required fields throws if the response has null for any of
         * them.
         */
        operator fun invoke(reader: ResponseReader) = RetailerServicesData(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            retailerId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            viewSection = reader.readObject(RESPONSE_FIELDS[2]) { reader: ResponseReader ->
                ViewSection(
                    __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                    deliveryEta = reader.readObject(ViewSection.RESPONSE_FIELDS[1]) { reader: ResponseReader ->
                        DeliveryEta(
                            __typename = reader.readString(DeliveryEta.RESPONSE_FIELDS[0])!!,
                            iconVariant = reader.readString(DeliveryEta.RESPONSE_FIELDS[1]),
                            etaVariant = reader.readString(DeliveryEta.RESPONSE_FIELDS[2])!!,
                            textColor = ViewColor.safeValueOf(reader.readString(DeliveryEta.RESPONSE_FIELDS[3])!!),
                            etaString = reader.readString(DeliveryEta.RESPONSE_FIELDS[4]),
                            etaTemplateString = reader.readString(DeliveryEta.RESPONSE_FIELDS[5])
                                    )
                    }
                            )
            }!!
                    )
    }
}
