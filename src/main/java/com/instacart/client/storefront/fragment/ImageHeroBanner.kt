/*
 * Holds the image hero banner fragment and builds it from an Apollo ResponseReader. Each class
 * pairs its properties with a RESPONSE_FIELDS array whose positions are fixed. The companion
 * invoke reads by those indexes, and ImageHeroBannerMarshaller writes by the same indexes, so both
 * must change together. The nested ctaAction and viewSection objects are read inside readObject
 * lambdas that use their own arrays. Required values are forced with !!, so if one is missing the
 * whole read fails.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType

/**
 * Nullable properties match the fields marked optional in RESPONSE_FIELDS; __typename and
 * viewSection are required.
 */
data class ImageHeroBanner(
    val __typename: String,
    val id: String?,
    val ctaAction: CtaAction?,
    val imageUrl: String?,
    val imageAltText: String?,
    val imageMobileUrl: String?,
    val backgroundColorHex: String?,
    val viewSection: ViewSection
) {
    /**
     * Returns a new marshaller over this instance, used to write it back out.
     */
    fun marshaller(): ResponseFieldMarshaller = ImageHeroBannerMarshaller(this)

    /**
     * Call-to-action object whose content comes only from the StorefrontPlacementAction fragment.
     */
    data class CtaAction(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val storefrontPlacementAction: StorefrontPlacementAction
        ) {
            companion object {
                /**
                 * The single fragment entry that invoke passes to readFragment to build
                 * storefrontPlacementAction.
                 */
                val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }

        companion object {
            /**
             * invoke and CtaActionMarshaller use only index 0 of this array, to read and write
             * __typename.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )
        }
    }

    /**
     * trackingProperties holds the JSON custom scalar, read into an ICGraphQLMapWrapper.
     */
    data class ViewSection(
        val __typename: String,
        val trackingProperties: ICGraphQLMapWrapper
    ) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forCustomType("trackingProperties", "trackingProperties", emptyMap(), false, CustomType.JSON, emptyList())
            )
        }
    }

    companion object {
        /**
         * Order matters: index 0 is __typename, 1 is id, 2 is ctaAction, 3 to 6 are the image and
         * color strings, and 7 is viewSection. invoke and the marshaller address entries by these
         * positions.
         */
        val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString(
                responseName = "__typename",
                fieldName = "__typename",
                arguments = null,
                optional = false,
                conditions = null
            ),
            ResponseField.forCustomType(
                responseName = "id",
                fieldName = "id",
                arguments = null,
                optional = true,
                scalarType = CustomType.ID,
                conditions = null
            ),
            ResponseField.forObject(
                responseName = "ctaAction",
                fieldName = "ctaAction",
                arguments = null,
                optional = true,
                conditions = null
            ),
            ResponseField.forString(
                responseName = "imageUrl",
                fieldName = "imageUrl",
                arguments = null,
                optional = true,
                conditions = null
            ),
            ResponseField.forString(
                responseName = "imageAltText",
                fieldName = "imageAltText",
                arguments = null,
                optional = true,
                conditions = null
            ),
            ResponseField.forString(
                responseName = "imageMobileUrl",
                fieldName = "imageMobileUrl",
                arguments = null,
                optional = true,
                conditions = null
            ),
            ResponseField.forString(
                responseName = "backgroundColorHex",
                fieldName = "backgroundColorHex",
                arguments = null,
                optional = true,
                conditions = null
            ),
            ResponseField.forObject(
                responseName = "viewSection",
                fieldName = "viewSection",
                arguments = null,
                optional = false,
                conditions = null
            )
        )

        /**
         * Reads fields in array order, and optional ones stay null when the response has no value.
         * __typename and viewSection use !!, so a response with a null viewSection, for example,
         * throws a NullPointerException instead of returning a banner.
         */
        operator fun invoke(reader: ResponseReader): ImageHeroBanner = reader.run {
            ImageHeroBanner(
                __typename = readString(RESPONSE_FIELDS[0])!!,
                id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                ctaAction = readObject<CtaAction>(RESPONSE_FIELDS[2]) { reader ->
                    reader.run {
                        // Inside the ctaAction lambda the reader is scoped to that nested object,
                        // so it reads CtaAction's own fields by CtaAction's indexes. A null
                        // ctaAction in the response leaves the property null.
                        CtaAction(
                            __typename = readString(CtaAction.RESPONSE_FIELDS[0])!!,
                            fragments = CtaAction.Fragments(
                                storefrontPlacementAction = readFragment<StorefrontPlacementAction>(
                                    CtaAction.Fragments.RESPONSE_FIELDS[0]
                                ) { reader ->
                                    StorefrontPlacementAction.invoke(reader)
                                }!!
                            )
                        )
                    }
                },
                imageUrl = readString(RESPONSE_FIELDS[3]),
                imageAltText = readString(RESPONSE_FIELDS[4]),
                imageMobileUrl = readString(RESPONSE_FIELDS[5]),
                backgroundColorHex = readString(RESPONSE_FIELDS[6]),
                viewSection = readObject<ViewSection>(RESPONSE_FIELDS[7]) { reader ->
                    reader.run {
                        // Both ViewSection values are required, and a missing __typename or
                        // trackingProperties throws. The cast to CustomTypeField is needed because
                        // readCustomType takes only that field type.
                        ViewSection(
                            __typename = readString(ViewSection.RESPONSE_FIELDS[0])!!,
                            trackingProperties = readCustomType<ICGraphQLMapWrapper>(
                                ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField
                            )!!
                        )
                    }
                }!!
            )
        }
    }
}
