/*
 * Maps a GraphQL fragment response describing inspiration content to Kotlin data classes and back,
 * using Apollo's reader and writer interfaces. Each class pairs a companion invoke(reader) that
 * builds an instance with a marshaller() that writes the same fields, and both pick fields by
 * position in that companion's RESPONSE_FIELDS array. Reading descends from the top object through
 * each Content item into its Details. In Details, the __typename selects which of two
 * type-conditioned variants is filled. Writing walks the same tree, delegating to nested
 * marshallers for list items, objects and fragments.
 */
package com.instacart.client.recipes.recipebox.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.CustomType

data class InspirationContent(
    val __typename: String,
    val totalContentCount: Int,
    val content: List<Content>
) {
    /**
     * Values are written in RESPONSE_FIELDS order, and each index must match the descriptor that
     * invoke reads with that same index.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], this@InspirationContent.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@InspirationContent.totalContentCount)
        // The items parameter is nullable in the callback, so a null list writes no elements here.
        writer.writeList(RESPONSE_FIELDS[2], this@InspirationContent.content) { items, listItemWriter ->
            items?.forEach { item ->
                listItemWriter.writeObject(item.marshaller())
            }
        }
    }

    companion object {
        operator fun invoke(reader: ResponseReader): InspirationContent {
            // Each !! enforces that a field declared non-optional (the false argument in its
            // descriptor) is present, so a missing value throws instead of yielding a partial
            // object.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            // totalContentCount is taken as sent and is never checked against content.size.
            val totalContentCount = reader.readInt(RESPONSE_FIELDS[1])!!
            // readList yields nullable elements, and the trailing map with !! turns List<Content?>
            // into List<Content>. Any null entry, like a null list, fails the whole read.
            val content = reader.readList<Content>(RESPONSE_FIELDS[2]) { reader: ResponseReader.ListItemReader ->
                reader.readObject<Content> { reader: ResponseReader ->
                    Content.invoke(reader)
                }
            }!!.map { it!! }
            return InspirationContent(
                __typename = __typename,
                totalContentCount = totalContentCount,
                content = content
            )
        }

        /**
         * Positions 0 to 2 are referenced directly in invoke and marshaller, so inserting or
         * reordering a descriptor shifts every index that follows it.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("totalContentCount", "totalContentCount", null, false, null),
            ResponseField.forList("content", "content", null, false, null)
        )
    }

    data class Content(
        val __typename: String,
        val sourceId: String,
        val details: Details
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], this@Content.__typename)
            // The cast holds because index 1 is built with forCustomType; the value stays a plain
            // String.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Content.sourceId)
            writer.writeObject(RESPONSE_FIELDS[2], this@Content.details.marshaller())
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Content {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The ID scalar is read as String through the CustomTypeField at index 1. The !!
                // rejects a response without a sourceId.
                val sourceId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val details = reader.readObject<Details>(RESPONSE_FIELDS[2]) { reader: ResponseReader ->
                    Details.invoke(reader)
                }!!
                return Content(
                    __typename = __typename,
                    sourceId = sourceId,
                    details = details
                )
            }

            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("sourceId", "sourceId", null, false, CustomType.ID, null),
                ResponseField.forObject("details", "details", null, false, null)
            )
        }
    }

    data class Details(
        val __typename: String,
        val asInspirationInspirationRecipeDetails: AsInspirationInspirationRecipeDetails?,
        val asInspirationInspirationShortDetails: AsInspirationInspirationShortDetails?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], this@Details.__typename)
            // A null marshaller is passed when that variant is absent. After a read, at most one
            // variant is set, because the two type conditions name different types.
            writer.writeFragment(this@Details.asInspirationInspirationRecipeDetails?.marshaller())
            writer.writeFragment(this@Details.asInspirationInspirationShortDetails?.marshaller())
        }

        companion object {
            /**
             * Arguments are positional in constructor order. readFragment returns null unless the
             * __typename matches that descriptor's type condition. For example,
             * InspirationInspirationShortDetails fills only the short variant and leaves the
             * recipe variant null, and a typename matching neither leaves both null.
             */
            operator fun invoke(reader: ResponseReader): Details {
                return Details(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readFragment<AsInspirationInspirationRecipeDetails>(RESPONSE_FIELDS[1]) { reader: ResponseReader ->
                        AsInspirationInspirationRecipeDetails.invoke(reader)
                    },
                    reader.readFragment<AsInspirationInspirationShortDetails>(RESPONSE_FIELDS[2]) { reader: ResponseReader ->
                        AsInspirationInspirationShortDetails.invoke(reader)
                    }
                )
            }

            /**
             * Both fragment descriptors reuse the name __typename and differ only in their
             * typeCondition. Indices 1 and 2 must line up with the recipe and short constructor
             * slots.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("InspirationInspirationRecipeDetails"))
                )),
                ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("InspirationInspirationShortDetails"))
                ))
            )
        }

    }

    /**
     * Filled from the same reader as the enclosing Details, so its __typename repeats the parent's
     * value.
     */
    data class AsInspirationInspirationShortDetails(
        val __typename: String,
        val videoThumbUrl: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], this@AsInspirationInspirationShortDetails.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@AsInspirationInspirationShortDetails.videoThumbUrl)
        }

        companion object {
            /**
             * Both strings are required, so a short-details object without videoThumbUrl throws
             * here.
             */
            operator fun invoke(reader: ResponseReader): AsInspirationInspirationShortDetails {
                return AsInspirationInspirationShortDetails(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            /**
             * These descriptors pass an empty map and an empty list instead of null, so they carry
             * no arguments and no conditions.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
                ResponseField.forString("videoThumbUrl", "videoThumbUrl", mapOf(), false, listOf())
            )
        }

    }

    data class AsInspirationInspirationRecipeDetails(
        val __typename: String,
        val imagePreviewUrlSmall: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], this@AsInspirationInspirationRecipeDetails.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@AsInspirationInspirationRecipeDetails.imagePreviewUrlSmall)
        }

        companion object {
            /**
             * Both strings are required, so a recipe-details object without imagePreviewUrlSmall
             * throws here.
             */
            operator fun invoke(reader: ResponseReader): AsInspirationInspirationRecipeDetails {
                return AsInspirationInspirationRecipeDetails(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
                ResponseField.forString("imagePreviewUrlSmall", "imagePreviewUrlSmall", mapOf(), false, listOf())
            )
        }

    }

}
