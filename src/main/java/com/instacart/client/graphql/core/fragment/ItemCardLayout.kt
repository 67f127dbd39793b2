/*
 * Converts a layout object that may hold one nested item card between an Apollo response and
 * Kotlin values. The outer invoke reads __typename, then hands the nested object to ItemCard's own
 * invoke through readObject. Writing mirrors this by passing the nested marshaller to writeObject.
 * Each class keeps its own RESPONSE_FIELDS, whose order both its reader and its writer rely on.
 */
package com.instacart.client.graphql.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class ItemCardLayout(
    val __typename: String,
    val itemCard: ItemCard?
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // When there is no card, the safe call passes null instead of a marshaller, which the
        // nullable itemCard field allows.
        it.writeObject(RESPONSE_FIELDS[1], itemCard?.marshaller())
    }

    companion object {
        /**
         * Index 1 is an object field, so it is read and written through readObject and writeObject
         * rather than as a scalar.
         */
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("itemCard", "itemCard", null, true, null)
        )

        /**
         * A missing __typename throws NullPointerException through !!, but a missing itemCard is
         * left as null.
         */
        operator fun invoke(reader: ResponseReader): ItemCardLayout {
            return ItemCardLayout(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                itemCard = reader.readObject(RESPONSE_FIELDS[1]) {
                    // This resolves to ItemCard's companion invoke, which reads the nested fields
                    // from the reader scoped to the itemCard object.
                    ItemCard(it)
                }
            )
        }
    }

    /**
     * All five fields are declared non-nullable in ItemCard.RESPONSE_FIELDS, which matches their
     * non-null Kotlin types.
     */
    data class ItemCard(
        val __typename: String,
        val imageSizeVariant: String,
        val itemCardSizeBrowseVariant: String,
        val itemCardSizeStorefrontVariant: String,
        val itemCardDiscountBadgeAndroidVariant: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], imageSizeVariant)
            it.writeString(RESPONSE_FIELDS[2], itemCardSizeBrowseVariant)
            it.writeString(RESPONSE_FIELDS[3], itemCardSizeStorefrontVariant)
            it.writeString(RESPONSE_FIELDS[4], itemCardDiscountBadgeAndroidVariant)
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("imageSizeVariant", "imageSizeVariant", null, false, null),
                ResponseField.forString("itemCardSizeBrowseVariant", "itemCardSizeBrowseVariant", null, false, null),
                ResponseField.forString("itemCardSizeStorefrontVariant", "itemCardSizeStorefrontVariant", null, false, null),
                ResponseField.forString("itemCardDiscountBadgeAndroidVariant", "itemCardDiscountBadgeAndroidVariant", null, false, null)
            )

            /**
             * Each field uses !!, so any absent variant string throws NullPointerException and no
             * ItemCard is created.
             */
            operator fun invoke(reader: ResponseReader): ItemCard {
                return ItemCard(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    imageSizeVariant = reader.readString(RESPONSE_FIELDS[1])!!,
                    itemCardSizeBrowseVariant = reader.readString(RESPONSE_FIELDS[2])!!,
                    itemCardSizeStorefrontVariant = reader.readString(RESPONSE_FIELDS[3])!!,
                    itemCardDiscountBadgeAndroidVariant = reader.readString(RESPONSE_FIELDS[4])!!
                )
            }
        }
    }
}
