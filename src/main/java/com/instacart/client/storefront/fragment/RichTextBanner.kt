/*
 * Holds one rich-text banner parsed from a GraphQL response, with an optional call-to-action child
 * and a required view-section child. The companion invoke builds a banner from a ResponseReader by
 * walking RESPONSE_FIELDS in index order, and RichTextBannerMarshaller writes the same indices
 * back, so each array's order is shared by reading, writing and the constructor parameters.
 * Equality, hashing and toString are value-based over every field, reaching into the nested
 * CtaAction, Fragments and ViewSection types.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType

/**
 * Only __typename and viewSection are non-null; every other field may be null, and invoke leaves
 * it null when the response has no value for it.
 */
class RichTextBanner(
    val __typename: String,
    val id: String?,
    val backgroundColorHex: String?,
    val richText: String?,
    val richTextColorHex: String?,
    val title: String?,
    val titleColorHex: String?,
    val cta: String?,
    val ctaColorHex: String?,
    val ctaAction: CtaAction?,
    val viewSection: ViewSection
) {
    /**
     * Returns a new RichTextBannerMarshaller that holds this instance and reads its fields when
     * marshal is called; since every field is a val, the output matches what this object held when
     * built.
     */
    fun marshaller(): ResponseFieldMarshaller = RichTextBannerMarshaller(this)

    /**
     * Compares fields in declaration order and returns false at the first mismatch; nullable
     * fields match when both are null, and ctaAction and viewSection defer to the nested classes'
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RichTextBanner) {
            return false
        }
        if (__typename != other.__typename) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (backgroundColorHex != other.backgroundColorHex) {
            return false
        }
        if (richText != other.richText) {
            return false
        }
        if (richTextColorHex != other.richTextColorHex) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (titleColorHex != other.titleColorHex) {
            return false
        }
        if (cta != other.cta) {
            return false
        }
        if (ctaColorHex != other.ctaColorHex) {
            return false
        }
        if (ctaAction != other.ctaAction) {
            return false
        }
        if (viewSection != other.viewSection) {
            return false
        }
        return true
    }

    /**
     * Folds fields in the same order as equals with multiplier 31, letting Int arithmetic wrap,
     * and a null field adds 0. With every nullable field null the result is __typename.hashCode()
     * times 31 to the tenth power, plus viewSection.hashCode().
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (backgroundColorHex?.hashCode() ?: 0)
        result = 31 * result + (richText?.hashCode() ?: 0)
        result = 31 * result + (richTextColorHex?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (titleColorHex?.hashCode() ?: 0)
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + (ctaColorHex?.hashCode() ?: 0)
        result = 31 * result + (ctaAction?.hashCode() ?: 0)
        result = 31 * result + viewSection.hashCode()
        return result
    }

    override fun toString(): String {
        return "RichTextBanner(__typename=$__typename, id=$id, backgroundColorHex=$backgroundColorHex, richText=$richText, richTextColorHex=$richTextColorHex, title=$title, titleColorHex=$titleColorHex, cta=$cta, ctaColorHex=$ctaColorHex, ctaAction=$ctaAction, viewSection=$viewSection)"
    }

    /**
     * Call-to-action child of a banner; __typename comes from the response object, and fragments
     * wraps the StorefrontPlacementAction parsed from that same object.
     */
    class CtaAction(
        val __typename: String,
        val fragments: Fragments
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CtaAction) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (fragments != other.fragments) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "CtaAction(__typename=$__typename, fragments=$fragments)"
        }

        /**
         * Single-member wrapper whose equality and hash are exactly those of
         * storefrontPlacementAction, so two Fragments match when their actions do.
         */
        class Fragments(
            val storefrontPlacementAction: StorefrontPlacementAction
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                if (storefrontPlacementAction != other.storefrontPlacementAction) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return storefrontPlacementAction.hashCode()
            }

            override fun toString(): String {
                return "Fragments(storefrontPlacementAction=$storefrontPlacementAction)"
            }

            /**
             * Entry 0 is the field that invoke passes to readFragment.
             */
            companion object {
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        /**
         * invoke reads, and CtaActionMarshaller writes, the action's __typename through index 0.
         */
        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * Required child of a banner; trackingProperties is read as the JSON custom type into an
     * ICGraphQLMapWrapper, and neither field may be null.
     */
    class ViewSection(
        val __typename: String,
        val trackingProperties: ICGraphQLMapWrapper
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ViewSection) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (trackingProperties != other.trackingProperties) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + trackingProperties.hashCode()
            return result
        }

        override fun toString(): String {
            return "ViewSection(__typename=$__typename, trackingProperties=$trackingProperties)"
        }

        /**
         * Index 0 is __typename and index 1 the JSON trackingProperties; invoke and
         * ViewSectionMarshaller both rely on this order.
         */
        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null)
            )
        }
    }

    companion object {
        /**
         * Index i here matches the i-th constructor parameter, and invoke and
         * RichTextBannerMarshaller address fields only by these indices, so inserting or
         * reordering entries shifts both sides. Only __typename and viewSection are declared
         * non-optional; id uses the ID custom type.
         */
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
            ResponseField.forString("backgroundColorHex", "backgroundColorHex", null, true, null),
            ResponseField.forString("richText", "richText", null, true, null),
            ResponseField.forString("richTextColorHex", "richTextColorHex", null, true, null),
            ResponseField.forString("title", "title", null, true, null),
            ResponseField.forString("titleColorHex", "titleColorHex", null, true, null),
            ResponseField.forString("cta", "cta", null, true, null),
            ResponseField.forString("ctaColorHex", "ctaColorHex", null, true, null),
            ResponseField.forObject("ctaAction", "ctaAction", null, true, null),
            ResponseField.forObject("viewSection", "viewSection", null, false, null)
        )

        /**
         * Builds a banner from the reader's current object, reading fields 0 to 10 in order.
         * __typename and viewSection end with !!, so a null there throws NullPointerException,
         * while a null ctaAction stays null because its readObject result is passed on as is.
         * Inside a present ctaAction, both its __typename and its fragment must be non-null or !!
         * throws.
         */
        operator fun invoke(reader: ResponseReader): RichTextBanner {
            return RichTextBanner(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                reader.readString(RESPONSE_FIELDS[2]),
                reader.readString(RESPONSE_FIELDS[3]),
                reader.readString(RESPONSE_FIELDS[4]),
                reader.readString(RESPONSE_FIELDS[5]),
                reader.readString(RESPONSE_FIELDS[6]),
                reader.readString(RESPONSE_FIELDS[7]),
                reader.readString(RESPONSE_FIELDS[8]),
                reader.readObject(RESPONSE_FIELDS[9]) { responseReader ->

                    CtaAction(
                        responseReader.readString(
                            CtaAction.RESPONSE_FIELDS[0]
                        )!!,
                        responseReader.readFragment(
                            CtaAction.Fragments.RESPONSE_FIELDS[0]
                        ) { responseReader ->

                            StorefrontPlacementAction(
                                responseReader
                            )
                        }!!
                            .let(CtaAction::Fragments)
                    )

                },
                reader.readObject(RESPONSE_FIELDS[10]) { objectReader ->
                    ViewSection(
                        objectReader.readString(
                            ViewSection.RESPONSE_FIELDS[0]
                        )!!,
                        objectReader.readCustomType<ICGraphQLMapWrapper>(
                            ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField
                        )!!
                    )
                }!!
            )
        }
    }
}
