/*
 * Converts one cross-retailer search fragment between Apollo's ResponseReader and ResponseWriter
 * and a tree of immutable Kotlin data classes. Each nested type pairs a RESPONSE_FIELDS array with
 * a companion invoke that reads a new instance and a marshaller that writes it back. Both sides
 * address fields by array index. Reading starts at the root invoke and descends into Result,
 * Retailer and ViewSection, then from ViewSection into ZeroResult, PrimaryImage and Reformulation.
 * Each non-null field is forced with !!, so a missing required value throws instead of producing a
 * partial object.
 */
package com.instacart.client.crossretailersearch.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType

data class CrossRetailerResult(
    val __typename: String,
    val term: String,
    val results: List<Result>,
    val recipeIds: List<String>,
    val retailers: List<Retailer>,
    val viewSection: ViewSection
) {
    /**
     * Writing is done by CrossRetailerResultMarshaller, which indexes the companion
     * RESPONSE_FIELDS, so that array's order must stay in step with both this class's reader and
     * that writer.
     */
    fun marshaller(): ResponseFieldMarshaller = CrossRetailerResultMarshaller(this)

    data class Result(
        val __typename: String,
        val retailerId: String,
        val retailerProductIds: List<String>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Result.__typename)
            // The cast holds only because index 1 is built with forCustomType; reordering
            // RESPONSE_FIELDS would turn this into a ClassCastException.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Result.retailerId)
            // Each product id is written as a CustomType.ID scalar, matching how invoke reads the
            // list items back.
            writer.writeList(RESPONSE_FIELDS[2], this@Result.retailerProductIds) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
            }
        }

        companion object {
            /**
             * Position is the contract: marshaller and invoke both use these indexes, so entries
             * may not be reordered or inserted without editing both.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, null),
                ResponseField.forList("retailerProductIds", "retailerProductIds", null, false,  null)
            )

            /**
             * Fields are read in array order. A null typename, a null id, a null list or any null
             * item throws NullPointerException; for example, retailerProductIds ["7", null] fails
             * in the map step.
             */
            operator fun invoke(reader: ResponseReader): CrossRetailerResult.Result {
                return Result(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    reader.readList<String>(RESPONSE_FIELDS[2]) { reader ->
                        reader.readCustomType<String>(CustomType.ID)
                    }!!.map { it!! }
                )
            }
        }
    }

    data class Retailer(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Retailer.__typename)
            // The fragment writes its fields into this same object rather than under a key of its
            // own, so it sits beside __typename in the output.
            writer.writeFragment(this@Retailer.fragments.crossRetailerRetailer.marshaller())
        }

        data class Fragments(
            val crossRetailerRetailer: CrossRetailerRetailer
        ) {
            companion object {
                /**
                 * The fragment entry is keyed on __typename, so the reader decides from the type
                 * name whether the fragment applies.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): CrossRetailerResult.Retailer.Fragments {
                    // A null fragment result is forced with !!, so Retailer can only be built when
                    // CrossRetailerRetailer is read successfully.
                    return Fragments(reader.readFragment<CrossRetailerRetailer>(RESPONSE_FIELDS[0]) { reader ->
                        CrossRetailerRetailer(reader)
                    }!!)
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): CrossRetailerResult.Retailer {
                // Fragments reads from the same reader as the typename, not from a nested object,
                // which mirrors how marshaller writes the fragment inline.
                return Retailer(reader.readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
            }
        }
    }

    data class ViewSection(
        val __typename: String,
        val showRecipesVariant: String,
        val zeroResult: ZeroResult?,
        val reformulation: Reformulation?,
        val trackingProperties: ICGraphQLMapWrapper
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@ViewSection.showRecipesVariant)
            // zeroResult and reformulation may be null; the safe call then passes a null
            // marshaller, matching the optional flag set at indexes 2 and 3.
            writer.writeObject(RESPONSE_FIELDS[2], this@ViewSection.zeroResult?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[3], this@ViewSection.reformulation?.marshaller())
            // trackingProperties is a CustomType.JSON scalar carried as ICGraphQLMapWrapper, and
            // the cast depends on index 4 being the forCustomType entry.
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@ViewSection.trackingProperties)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("showRecipesVariant", "showRecipesVariant", null, false, null),
                ResponseField.forObject("zeroResult", "zeroResult", null, true,  null),
                ResponseField.forObject("reformulation", "reformulation", null, true,  null),
                ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null)
            )

            /**
             * The two optional objects are read without !!, so an absent zeroResult or
             * reformulation becomes null, while any other missing field throws.
             */
            operator fun invoke(reader: ResponseReader): CrossRetailerResult.ViewSection {
                return ViewSection(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readObject<ZeroResult>(RESPONSE_FIELDS[2]) { reader ->
                        ZeroResult(reader)
                    },
                    reader.readObject<Reformulation>(RESPONSE_FIELDS[3]) { reader ->
                        Reformulation(reader)
                    },
                    reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
                )
            }
        }
    }

    data class ZeroResult(
        val __typename: String,
        val bodyString: String,
        val primaryImage: PrimaryImage,
        val titleString: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ZeroResult.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@ZeroResult.bodyString)
            // primaryImage is required, so its marshaller is called without a null check.
            writer.writeObject(RESPONSE_FIELDS[2], this@ZeroResult.primaryImage.marshaller())
            writer.writeString(RESPONSE_FIELDS[3], this@ZeroResult.titleString)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("bodyString", "bodyString", null, false, null),
                ResponseField.forObject("primaryImage", "primaryImage", null, false,  null),
                ResponseField.forString("titleString", "titleString", null, false, null)
            )

            /**
             * The primaryImage object is forced non-null, consistent with the optional flag being
             * false at index 2.
             */
            operator fun invoke(reader: ResponseReader): CrossRetailerResult.ZeroResult {
                return ZeroResult(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readObject<PrimaryImage>(RESPONSE_FIELDS[2]) { reader ->
                        PrimaryImage(reader)
                    }!!,
                    reader.readString(RESPONSE_FIELDS[3])!!
                )
            }
        }
    }

    data class PrimaryImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@PrimaryImage.__typename)
            // As in Retailer, the ImageModel fragment writes its own fields inline into the
            // primaryImage object.
            writer.writeFragment(this@PrimaryImage.fragments.imageModel.marshaller())
        }

        data class Fragments(
            val imageModel: ImageModel
        ) {
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): CrossRetailerResult.PrimaryImage.Fragments {
                    return Fragments(reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { reader ->
                        ImageModel(reader)
                    }!!)
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): CrossRetailerResult.PrimaryImage {
                // The typename and the ImageModel fragment are read from the same reader, so both
                // come from one JSON object.
                return PrimaryImage(reader.readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
            }
        }
    }

    data class Reformulation(
        val __typename: String,
        val noResultsForString: String?,
        val searchInsteadForString: String?,
        val showingResultsForString: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Reformulation.__typename)
            // The two optional strings may be written as null, which the true optional flags at
            // indexes 1 and 2 allow.
            writer.writeString(RESPONSE_FIELDS[1], this@Reformulation.noResultsForString)
            writer.writeString(RESPONSE_FIELDS[2], this@Reformulation.searchInsteadForString)
            writer.writeString(RESPONSE_FIELDS[3], this@Reformulation.showingResultsForString)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("noResultsForString", "noResultsForString", null, true, null),
                ResponseField.forString("searchInsteadForString", "searchInsteadForString", null, true, null),
                ResponseField.forString("showingResultsForString", "showingResultsForString", null, false, null)
            )

            /**
             * Only the typename and showingResultsForString are forced. A reformulation carrying
             * just showingResultsForString yields null for noResultsForString and
             * searchInsteadForString.
             */
            operator fun invoke(reader: ResponseReader): CrossRetailerResult.Reformulation {
                return Reformulation(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1]),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3])!!
                )
            }
        }
    }

    companion object {
        /**
         * These six entries are shared by position with CrossRetailerResultMarshaller, which reads
         * them as fields[0] through fields[5].
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("term", "term", null, false, null),
            ResponseField.forList("results", "results", null, false,  null),
            ResponseField.forList("recipeIds", "recipeIds", null, false,  null),
            ResponseField.forList("retailers", "retailers", null, false,  null),
            ResponseField.forObject("viewSection", "viewSection", null, false,  null)
        )

        /**
         * Each list item is read as an object through its own nested reader and then mapped with
         * it!!, so a results list such as [obj, null] throws rather than dropping the gap. The
         * same applies to recipeIds and retailers.
         */
        operator fun invoke(reader: ResponseReader): CrossRetailerResult {
            return CrossRetailerResult(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1])!!,
                reader.readList<CrossRetailerResult.Result>(RESPONSE_FIELDS[2]) { reader ->
                    reader.readObject<CrossRetailerResult.Result> { reader ->
                        CrossRetailerResult.Result(reader)
                    }
                }!!.map { it!! },
                reader.readList<String>(RESPONSE_FIELDS[3]) { reader ->
                    reader.readCustomType<String>(CustomType.ID)
                }!!.map { it!! },
                reader.readList<CrossRetailerResult.Retailer>(RESPONSE_FIELDS[4]) { reader ->
                    reader.readObject<CrossRetailerResult.Retailer> { reader ->
                        CrossRetailerResult.Retailer(reader)
                    }
                }!!.map { it!! },
                reader.readObject<CrossRetailerResult.ViewSection>(RESPONSE_FIELDS[5]) { reader ->
                    CrossRetailerResult.ViewSection(reader)
                }!!
            )
        }
    }
}
