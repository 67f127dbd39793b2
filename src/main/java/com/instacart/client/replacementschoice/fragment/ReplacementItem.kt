/*
 * Maps a GraphQL replacement-item fragment between Apollo's ResponseReader and ResponseWriter and
 * a tree of immutable data classes. The companion invoke reads each field from a reader and builds
 * the nested ViewSection, ItemImage, QuantityAttributes and ViewSection1 objects through lambdas
 * and small reader objects. Each Marshaller writes the same fields back out through a writer.
 * Every class has its own RESPONSE_FIELDS array, and both reading and writing find fields only by
 * index into it, so each array, its reader and its marshaller must keep the same order.
 */
package com.instacart.client.replacementschoice.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ItemsQuantityType

/**
 * Every field except quantityAttributes is forced with !! when read, so a null for any of them
 * throws NullPointerException during parsing instead of producing a partial item.
 */
data class ReplacementItem(
    val __typename: String,
    val id: String,
    val productId: String,
    val legacyId: String,
    val legacyV3Id: String,
    val name: String,
    val viewSection: ViewSection,
    val quantityAttributes: QuantityAttributes?
) {
    /**
     * Returns a new Marshaller bound to this instance; nothing is written until marshal is called
     * with a writer.
     */
    fun marshaller(): ResponseFieldMarshaller = Marshaller(this)

    data class ViewSection(
        val __typename: String,
        val itemImage: ItemImage
    ) {

        // Writes the typename, then the image as a nested object whose contents
        // ItemImage.Marshaller writes, using the indices of ViewSection.RESPONSE_FIELDS.
        class Marshaller(private val section: ViewSection) : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], section.__typename)
                writer.writeObject(RESPONSE_FIELDS[1], ItemImage.Marshaller(section.itemImage))
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forObject("itemImage", "itemImage", null, false, emptyList())
            )

            /**
             * Runs on the reader scoped to itemImage: it reads the typename through
             * ItemImage.RESPONSE_FIELDS[0], then the ImageModel fragment through ImageModelReader,
             * and wraps that fragment in Fragments. A null from either read throws.
             */
            internal object ItemImageReader : Function1<ResponseReader, ItemImage> {
                override fun invoke(reader: ResponseReader): ItemImage {
                    return ItemImage(reader.readString(ItemImage.RESPONSE_FIELDS[0])!!,
                        ItemImage.Fragments(reader.readFragment(ItemImage.Fragments.RESPONSE_FIELDS[0], ItemImage.Fragments.ImageModelReader)!!))
                }
            }
        }
    }
    data class ItemImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageModel: ImageModel
        ) {

            /**
             * Hands all fragment parsing to ImageModel's own invoke, so ItemImage holds no
             * knowledge of the image fields.
             */
            internal object ImageModelReader : Function1<ResponseReader, ImageModel> {
                override fun invoke(reader: ResponseReader): ImageModel {
                    return ImageModel.invoke(reader)
                }
            }

            companion object {
                val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", listOf())
                )
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()), ResponseField.forString("__typename", "__typename", mapOf(), false, listOf())
            )
        }

        /**
         * Writes the typename, then lets the ImageModel's own marshaller write the fragment fields
         * into the same writer scope, mirroring how ImageModelReader reads them.
         */
        class Marshaller(private val image: ItemImage) : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], image.__typename)
                writer.writeFragment(image.fragments.imageModel.marshaller())
            }
        }
    }

    /**
     * Its nested view section uses ViewSection1, which holds unit labels and has a different shape
     * from the item-level ViewSection.
     */
    data class QuantityAttributes(
        val __typename: String,
        val quantityType: ItemsQuantityType,
        val viewSection: ViewSection1
    ) {
        class Marshaller(private val attributes: QuantityAttributes) : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], attributes.__typename)
                // The enum is written as its rawValue string; on read, the string at the same
                // index is passed to ItemsQuantityType.safeValueOf.
                writer.writeString(RESPONSE_FIELDS[1], attributes.quantityType.rawValue)
                writer.writeObject(RESPONSE_FIELDS[2], ViewSection1.Marshaller(attributes.viewSection))
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("quantityType", "quantityType", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )

            /**
             * Reads the three strings of ViewSection1 in the order of its RESPONSE_FIELDS and
             * forces each with !!, so a missing unit label throws rather than yielding null.
             */
            internal object QuantityViewSectionReader : Function1<ResponseReader, ViewSection1> {
                override fun invoke(reader: ResponseReader): ViewSection1 {
                    return ViewSection1(
                        reader.readString(ViewSection1.RESPONSE_FIELDS[0])!!,
                        reader.readString(ViewSection1.RESPONSE_FIELDS[1])!!,
                        reader.readString(ViewSection1.RESPONSE_FIELDS[2])!!
                    )
                }

            }
        }
    }

    data class ViewSection1(
        val __typename: String,
        val unitString: String,
        val unitPluralString: String
    ) {
        /**
         * Writes the two unit labels after the typename, in the same order
         * QuantityViewSectionReader reads them.
         */
        class Marshaller(private val section: ViewSection1) : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], section.__typename)
                writer.writeString(RESPONSE_FIELDS[1], section.unitString)
                writer.writeString(RESPONSE_FIELDS[2], section.unitPluralString)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("unitString", "unitString", null, false, null),
                ResponseField.forString("unitPluralString", "unitPluralString", null, false, null)
            )
        }
    }

    /**
     * Writes fields 0 to 7 in the same index order that invoke reads them, so the reader and the
     * writer use the same descriptor for each value.
     */
    class Marshaller(private val item: ReplacementItem) : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], item.__typename)
            // The four ID fields are cast to CustomTypeField because writeCustom takes that
            // subtype. The casts hold only because indices 1 to 4 are built with forCustomType, so
            // moving or rebuilding those entries would make them throw ClassCastException.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, item.id)
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, item.productId)
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, item.legacyId)
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, item.legacyV3Id)
            writer.writeString(RESPONSE_FIELDS[5], item.name)
            writer.writeObject(RESPONSE_FIELDS[6], ViewSection.Marshaller(item.viewSection))
            // A null quantityAttributes becomes a null marshaller, so the writer gets null for
            // this optional field instead of a nested object.
            writer.writeObject(RESPONSE_FIELDS[7], item.quantityAttributes?.let { QuantityAttributes.Marshaller(it) })
        }
    }

    companion object {

        /**
         * Reads fields by index; for example, index 5 is the name string and index 6 the
         * viewSection object. Each nested readObject lambda gets a reader scoped to that object,
         * so the inner reader shadows the outer one and uses the nested class's own
         * RESPONSE_FIELDS. Index 7 is the only result not forced with !!, so an absent
         * quantityAttributes stays null.
         */
        operator fun invoke(reader: ResponseReader): ReplacementItem {
            return ReplacementItem(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
                reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                reader.readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
                reader.readString(RESPONSE_FIELDS[5])!!,
                reader.readObject<ViewSection>(RESPONSE_FIELDS[6]) { reader ->
                    ViewSection(
                        reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                        reader.readObject(ViewSection.RESPONSE_FIELDS[1], ViewSection.Companion.ItemImageReader)!!
                    )
                }!!,
                reader.readObject<QuantityAttributes>(RESPONSE_FIELDS[7]) { reader ->
                    QuantityAttributes(
                        reader.readString(QuantityAttributes.RESPONSE_FIELDS[0])!!,
                        ItemsQuantityType.safeValueOf(reader.readString(QuantityAttributes.RESPONSE_FIELDS[1])!!),
                        reader.readObject(QuantityAttributes.RESPONSE_FIELDS[2], QuantityAttributes.Companion.QuantityViewSectionReader)!!
                    )
                }
            )
        }

        /**
         * The fourth argument marks a field as optional, and it is true only for
         * quantityAttributes at index 7. The ID fields use CustomType.ID, which makes
         * readCustomType and writeCustom handle them as custom scalars.
         */
        val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forCustomType("productId", "productId", null, false, CustomType.ID, null),
            ResponseField.forCustomType("legacyId", "legacyId", null, false, CustomType.ID, null),
            ResponseField.forCustomType("legacyV3Id", "legacyV3Id", null, false, CustomType.ID, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forObject("viewSection", "viewSection", null, false, null),
            ResponseField.forObject("quantityAttributes", "quantityAttributes", null, true, null)
        )
    }
}
