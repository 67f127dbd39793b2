/*
 * Maps one GraphQL spotlight object from a ResponseReader into immutable data classes, and
 * declares at each level the ResponseField arrays that both parsing and the companion marshallers
 * address by position. Parsing runs top-down: SpotlightData's invoke reads the scalar fields, then
 * hands a nested reader to ViewSection, which in turn builds PrimaryImage and BrandLogoImage. Each
 * image reads its __typename and then builds Fragments from the same reader, so the ImageModel
 * fields come from the image object itself rather than from a child object. Required fields are
 * forced with !!, so a missing one throws during parsing instead of producing a partial object.
 */
package com.instacart.client.recipes.domain.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType

data class SpotlightData(
    val __typename: String,
    val id: String,
    val name: String?,
    val totalTimeMinutes: Long?,
    val description: String?,
    val viewSection: ViewSection
) {
    companion object {
        /**
         * Reads fields by index in RESPONSE_FIELDS order. __typename, id and viewSection are
         * forced with !!, so a null there throws NullPointerException, while name,
         * totalTimeMinutes and description stay null when absent. id is read through the ID custom
         * type into a String, and totalTimeMinutes through BIGINT into a Long.
         */
        operator fun invoke(reader: ResponseReader): SpotlightData {
            return SpotlightData(__typename = reader.readString(RESPONSE_FIELDS[0])!!, id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!, name = reader.readString(
                RESPONSE_FIELDS[2]), totalTimeMinutes = reader.readCustomType<Long>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField), description = reader.readString(
                RESPONSE_FIELDS[4]), viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[5]) { reader2 ->
                ViewSection(reader2)
            }!!)
        }

        /**
         * Positions matter: invoke here and SpotlightDataMarshaller both address entries by index,
         * so reordering or inserting an entry shifts fields in reading and writing alike. The
         * false or true argument marks whether a field may be null.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false,
                CustomType.ID, null), ResponseField.forString("name", "name", null, true, null), ResponseField.forCustomType("totalTimeMinutes", "totalTimeMinutes", null, true,
                CustomType.BIGINT, null), ResponseField.forString("description", "description", null, true, null), ResponseField.forObject("viewSection", "viewSection", null,
                false, null))
    }

    data class ViewSection(
        val __typename: String,
        val primaryImage: PrimaryImage?,
        val brandLogoImage: BrandLogoImage?
    ) {
        companion object {
            /**
             * Both images are optional, so a missing primaryImage or brandLogoImage leaves that
             * property null rather than failing; only __typename is forced.
             */
            operator fun invoke(reader: ResponseReader): ViewSection {
                return ViewSection(__typename = reader.readString(RESPONSE_FIELDS[0])!!, primaryImage = reader.readObject<PrimaryImage>(RESPONSE_FIELDS[1]) { reader2 ->
                    PrimaryImage(reader2)
                }, brandLogoImage = reader.readObject<BrandLogoImage>(RESPONSE_FIELDS[2]) { reader2 ->
                    BrandLogoImage(reader2)
                })
            }

            /**
             * Index 1 is primaryImage and index 2 is brandLogoImage; ViewSectionMarshaller writes
             * by the same indices.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forObject("primaryImage", "primaryImage", null, true, null), ResponseField.forObject("brandLogoImage", "brandLogoImage", null, true,
                    null))
        }

        /**
         * Two sections are equal only when their typenames match and each image is either equal or
         * absent in both.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewSection) return false
            if (__typename != other.__typename) return false
            if (primaryImage != other.primaryImage) return false
            if (brandLogoImage != other.brandLogoImage) return false
            return true
        }

        /**
         * Combines with a multiplier of 31 and uses 0 for a missing image; for example, with both
         * images null the result is __typename.hashCode() * 31 * 31.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + (primaryImage?.hashCode() ?: 0)
            result = result * 31 + (brandLogoImage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ViewSection(__typename=$__typename, primaryImage=$primaryImage, brandLogoImage=$brandLogoImage)"
        }
    }

    data class PrimaryImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            operator fun invoke(reader: ResponseReader): PrimaryImage {
                // Fragments is built from this same reader, not from a nested object, so the
                // ImageModel fields are read from the primaryImage object alongside its
                // __typename.
                return PrimaryImage(__typename = reader.readString(RESPONSE_FIELDS[0])!!, fragments = Fragments(reader))
            }

            /**
             * PrimaryImageMarshaller writes __typename through index 0 of this array.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PrimaryImage) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "PrimaryImage(__typename=$__typename, fragments=$fragments)"
        }

        data class Fragments(
            val imageModel: ImageModel
        ) {
            companion object {
                operator fun invoke(reader: ResponseReader): Fragments {
                    // The fragment entry reuses the __typename key. ImageModel parses from the
                    // reader handed to the lambda, and !! makes a null fragment result throw.
                    return Fragments(imageModel = reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { reader2 ->
                        ImageModel(reader2)
                    }!!)
                }

                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename",
                        "__typename", null))
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (imageModel != other.imageModel) return false
                return true
            }

            /**
             * Equal to the hash of imageModel alone, which matches equals, since equals compares
             * only imageModel.
             */
            override fun hashCode(): Int {
                var result = imageModel.hashCode()
                return result
            }

            override fun toString(): String {
                return "Fragments(imageModel=$imageModel)"
            }

        }
    }

    /**
     * Same shape and parsing as PrimaryImage but a separate type, so equals never treats a brand
     * logo as equal to a primary image, even when their content is identical.
     */
    data class BrandLogoImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            operator fun invoke(reader: ResponseReader): BrandLogoImage {
                // As in PrimaryImage, the ImageModel fragment is read from this same reader.
                return BrandLogoImage(__typename = reader.readString(RESPONSE_FIELDS[0])!!, fragments = Fragments(reader))
            }

            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BrandLogoImage) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        /**
         * Gives __typename.hashCode() * 31 plus the fragments hash, which is itself just the
         * imageModel hash.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "BrandLogoImage(__typename=$__typename, fragments=$fragments)"
        }

        data class Fragments(
            val imageModel: ImageModel
        ) {
            companion object {
                operator fun invoke(reader: ResponseReader): Fragments {
                    // !! means parsing throws when the ImageModel fragment cannot be produced.
                    return Fragments(imageModel = reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { reader2 ->
                        ImageModel(reader2)
                    }!!)
                }

                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename",
                        "__typename", null))
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (imageModel != other.imageModel) return false
                return true
            }

            override fun hashCode(): Int {
                var result = imageModel.hashCode()
                return result
            }

            override fun toString(): String {
                return "Fragments(imageModel=$imageModel)"
            }

        }
    }
}
