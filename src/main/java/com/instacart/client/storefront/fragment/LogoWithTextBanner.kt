/*
 * Models one logo-with-text banner read from a GraphQL response and lets it be written back out.
 * The companion invoke pulls each field from a ResponseReader by its index in RESPONSE_FIELDS. It
 * builds the optional CtaAction, which carries a StorefrontPlacementAction fragment, and the
 * required ViewSection. marshaller hands writing to LogoWithTextBannerMarshaller, which uses the
 * same indices, so each RESPONSE_FIELDS array is the table both reading and writing depend on and
 * its order must stay aligned with the constructor. equals, hashCode and toString give every class
 * here value semantics over all of its fields.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType

/**
 * Only __typename and viewSection are non-null; every other field may be absent, matching the
 * optional flags in RESPONSE_FIELDS.
 */
class LogoWithTextBanner(
    val __typename: String,
    val id: String?,
    val ctaAction: CtaAction?,
    val ctaColorHex: String?,
    val imageUrl: String?,
    val imageAltText: String?,
    val imageMobileUrl: String?,
    val backgroundColorHex: String?,
    val subTitle: String?,
    val subTitleColorHex: String?,
    val title: String?,
    val titleColorHex: String?,
    val viewSection: ViewSection) {

    /**
     * Required child object whose trackingProperties is read and written as the JSON custom type.
     */
    class ViewSection(
        val __typename: String,
        val trackingProperties: ICGraphQLMapWrapper) {

        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is ViewSection) return false

            if (__typename != other.__typename) return false
            if (trackingProperties != other.trackingProperties) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            var result = __typename.hashCode()
            result = 31 * result + trackingProperties.hashCode()
            return result
        }

        override fun toString(): kotlin.String {
            return "ViewSection(__typename=$__typename, trackingProperties=$trackingProperties)"
        }

        /**
         * Builds a writer callback that emits __typename and then trackingProperties by their
         * RESPONSE_FIELDS indices; nothing is written until the returned marshaller is run.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast is needed because writeCustom only takes a CustomTypeField, which index
                // 1 is declared as below.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, trackingProperties)
            }
        }

        companion object {
            /**
             * Indices 0 and 1 are read in the outer invoke and written in marshaller, so changing
             * their order breaks both paths.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), 
                ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null))
        }

    }

    /**
     * Returns a separate marshaller object that writes all thirteen top-level fields in
     * RESPONSE_FIELDS order.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return LogoWithTextBannerMarshaller(this)
    }

    /**
     * Compares all thirteen fields, so two banners are equal only when every nested object is
     * equal as well.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is LogoWithTextBanner) return false

        if (__typename != other.__typename) return false
        if (id != other.id) return false
        if (ctaAction != other.ctaAction) return false
        if (ctaColorHex != other.ctaColorHex) return false
        if (imageUrl != other.imageUrl) return false
        if (imageAltText != other.imageAltText) return false
        if (imageMobileUrl != other.imageMobileUrl) return false
        if (backgroundColorHex != other.backgroundColorHex) return false
        if (subTitle != other.subTitle) return false
        if (subTitleColorHex != other.subTitleColorHex) return false
        if (title != other.title) return false
        if (titleColorHex != other.titleColorHex) return false
        if (viewSection != other.viewSection) return false

        return true
    }

    /**
     * Folds each field into the result with multiplier 31, adding 0 for a null; a banner with only
     * __typename and viewSection set hashes to typenameHash·31^12 + viewSectionHash, wrapping on
     * Int overflow.
     */
    override fun hashCode(): kotlin.Int {
        var result = __typename.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (ctaAction?.hashCode() ?: 0)
        result = 31 * result + (ctaColorHex?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (imageAltText?.hashCode() ?: 0)
        result = 31 * result + (imageMobileUrl?.hashCode() ?: 0)
        result = 31 * result + (backgroundColorHex?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (subTitleColorHex?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (titleColorHex?.hashCode() ?: 0)
        result = 31 * result + viewSection.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return "LogoWithTextBanner(__typename=$__typename, id=$id, ctaAction=$ctaAction, ctaColorHex=$ctaColorHex, imageUrl=$imageUrl, imageAltText=$imageAltText, imageMobileUrl=$imageMobileUrl, backgroundColorHex=$backgroundColorHex, subTitle=$subTitle, subTitleColorHex=$subTitleColorHex, title=$title, titleColorHex=$titleColorHex, viewSection=$viewSection)"
    }

    /**
     * Optional call-to-action object; its content beyond __typename lives in the
     * StorefrontPlacementAction fragment held by fragments.
     */
    class CtaAction(
        val __typename: kotlin.String,
        val fragments: Fragments) {

        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is CtaAction) return false

            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): kotlin.String {
            return "CtaAction(__typename=$__typename, fragments=$fragments)"
        }

        /**
         * Groups the fragment data that invoke reads from the same response object as CtaAction,
         * rather than from a nested field.
         */
        class Fragments(
            val storefrontPlacementAction: StorefrontPlacementAction) {

            override fun equals(other: Any?): kotlin.Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (storefrontPlacementAction != other.storefrontPlacementAction) return false

                return true
            }

            override fun hashCode(): kotlin.Int {
                var result = storefrontPlacementAction.hashCode()
                return result
            }

            override fun toString(): kotlin.String {
                return "Fragments(storefrontPlacementAction=$storefrontPlacementAction)"
            }

            companion object {
                /**
                 * Single fragment entry, with no conditions attached, that invoke passes to
                 * readFragment.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList()))
            }

        }

        /**
         * Writes __typename, then lets the fragment's own marshaller write its fields into the
         * same object through writeFragment.
         */
        fun marshaller(): ResponseFieldMarshaller {
                        return ResponseFieldMarshaller { writer ->
                            writer.writeString(RESPONSE_FIELDS[0], __typename)
                            writer.writeFragment(fragments.storefrontPlacementAction.marshaller())
                        }
                    }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), 
                ResponseField.forString("__typename", "__typename", null, false, null))
        }
    }

    companion object {
        /**
         * Thirteen entries in constructor order; the boolean flags mark which fields are optional,
         * and only __typename and viewSection are non-optional, matching the !! checks in invoke.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null), 
            ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null), 
            ResponseField.forObject("ctaAction", "ctaAction", null, true, null), 
            ResponseField.forString("ctaColorHex", "ctaColorHex", null, true, null), 
            ResponseField.forString("imageUrl", "imageUrl", null, true, null), 
            ResponseField.forString("imageAltText", "imageAltText", null, true, null), 
            ResponseField.forString("imageMobileUrl", "imageMobileUrl", null, true, null), 
            ResponseField.forString("backgroundColorHex", "backgroundColorHex", null, true, null), 
            ResponseField.forString("subTitle", "subTitle", null, true, null), 
            ResponseField.forString("subTitleColorHex", "subTitleColorHex", null, true, null), 
            ResponseField.forString("title", "title", null, true, null), 
            ResponseField.forString("titleColorHex", "titleColorHex", null, true, null), 
            ResponseField.forObject("viewSection", "viewSection", null, false, null))

        operator fun invoke(reader: ResponseReader): LogoWithTextBanner {
            // Reads fields in RESPONSE_FIELDS order and passes them positionally to the
            // constructor, so the argument order must match the array. The !! on __typename,
            // viewSection and its children, and the fragment throw NullPointerException when the
            // response lacks them, while a null ctaAction just stays null. Each nested lambda's
            // reader shadows the outer one and reads within that child object.
            return LogoWithTextBanner(
                reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField), reader.readObject<CtaAction>(RESPONSE_FIELDS[2]) { reader ->
                    CtaAction(
                        __typename = reader.readString(CtaAction.RESPONSE_FIELDS[0])!!, fragments = CtaAction.Fragments(
                            storefrontPlacementAction = reader.readFragment<StorefrontPlacementAction>(CtaAction.Fragments.RESPONSE_FIELDS[0]) { reader ->
                                StorefrontPlacementAction.invoke(reader)
                            }!!))
                }, reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]), reader.readString(RESPONSE_FIELDS[5]), reader.readString(RESPONSE_FIELDS[6]), reader.readString(RESPONSE_FIELDS[7]), reader.readString(RESPONSE_FIELDS[8]), reader.readString(RESPONSE_FIELDS[9]), reader.readString(RESPONSE_FIELDS[10]), reader.readString(RESPONSE_FIELDS[11]), reader.readObject<ViewSection>(RESPONSE_FIELDS[12]) { reader ->
                    ViewSection(
                        __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!, 
                        trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!)
                }!!
            )
        }
    }
}
