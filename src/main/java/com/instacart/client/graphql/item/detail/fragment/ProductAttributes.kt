/*
 * Models a GraphQL fragment as three nested value types: a product's typename and id, one view
 * section, and that section's list of detail sections holding header and body text. The companion
 * invoke builds the whole tree from a ResponseReader. It reads the outer fields, then descends
 * into the view section and each list item through nested reader lambdas. Each type's marshaller
 * walks the same tree the other way, writing its own fields and handing nested objects their own
 * marshallers. Every RESPONSE_FIELDS array is used by position, so reads and writes depend on its
 * order staying fixed.
 */
package com.instacart.client.graphql.item.detail.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType

class ProductAttributes(
    val __typename: String,
    val id: String,
    val viewSection: ViewSection
) {
    class DetailSection(
        val __typename: String,
        val headerString: String,
        val bodyString: String
    ) {
        companion object {
            /**
             * Every field is declared non-optional by the false argument, matching the non-null
             * properties. The marshaller picks entries by index 0 to 2, so reordering this array
             * changes which value is written under which name.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("headerString", "headerString", null, false, null),
                ResponseField.forString("bodyString", "bodyString", null, false, null)
            )
        }

        /**
         * Writes the three strings in array order, with each value taken from a non-null property.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@DetailSection.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@DetailSection.headerString)
            writer.writeString(RESPONSE_FIELDS[2], this@DetailSection.bodyString)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DetailSection) return false

            if (__typename != other.__typename) return false
            if (headerString != other.headerString) return false
            if (bodyString != other.bodyString) return false

            return true
        }

        /**
         * Mixes the field hashes in the same order that equals compares them, so equal sections
         * give equal hashes. With field hashes a, b and c the result is 31*(31*a+b)+c, wrapping on
         * Int overflow.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + headerString.hashCode()
            result = 31 * result + bodyString.hashCode()
            return result
        }

        override fun toString(): String {
            return "DetailSection(__typename=$__typename, headerString=$headerString, bodyString=$bodyString)"
        }
    }

    class ViewSection(
        val __typename: String,
        val detailSections: List<DetailSection>
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("detailSections", "detailSections", null, false, null)
            )
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            // Adds data for ViewSection, running through writes for each of its fields
            writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
            // The list handed to this lambda is typed as nullable, hence the safe call, even
            // though detailSections itself is non-null.
            writer.writeList(RESPONSE_FIELDS[1], this@ViewSection.detailSections) { list, listItemWriter ->
                // Adds data to each item in the list of DetailSections, using DetailSection object
                list?.forEach { section ->
                    listItemWriter.writeObject(section.marshaller())
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewSection) return false

            if (__typename != other.__typename) return false
            // List equality compares the elements pairwise with DetailSection.equals, so two
            // sections holding the same details in a different order are not equal.
            if (detailSections != other.detailSections) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Follows the List hashCode contract, folding in each DetailSection.hashCode in list
            // order.
            result = 31 * result + detailSections.hashCode()
            return result
        }

        override fun toString(): String {
            return "ViewSection(__typename=$__typename, detailSections=$detailSections)"
        }
    }

    companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forObject("viewSection", "viewSection", null, false, null)
        )
        /**
         * Reads the fragment in RESPONSE_FIELDS order. Each !! turns a missing or null value into
         * a NullPointerException instead of letting a partly built object through.
         */
        operator fun invoke(reader: ResponseReader): ProductAttributes {
            return reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The cast is needed because readCustomType takes a CustomTypeField, and the
                // ID-tagged value is read back as a String.
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                // View section object
                val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[2]) {
                    it.run {
                        val __typename = readString(ViewSection.RESPONSE_FIELDS[0])!!
                        // List of DetailSections
                        val detailSections = readList(ViewSection.RESPONSE_FIELDS[1]) {
                            // Each list element gets its own reader, from which DetailSection's
                            // three strings are read by index.
                            it.readObject<DetailSection> {
                                it.run {
                                    val __typename = readString(DetailSection.RESPONSE_FIELDS[0])!!
                                    val headerString = readString(DetailSection.RESPONSE_FIELDS[1])!!
                                    val bodyString = readString(DetailSection.RESPONSE_FIELDS[2])!!
                                    DetailSection(
                                        __typename = __typename,
                                        headerString = headerString,
                                        bodyString = bodyString
                                    )
                                }
                            }
                        }!!.map { it!! }

                        ViewSection(__typename = __typename,
                        detailSections = detailSections)
                    }
                }!!
                ProductAttributes(__typename = __typename, id = id, viewSection = viewSection)
            }
        }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@ProductAttributes.__typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ProductAttributes.id)
        // Delegates to the view section's marshaller, which in turn writes each detail section
        // through its own marshaller.
        writer.writeObject(RESPONSE_FIELDS[2], this@ProductAttributes.viewSection.marshaller())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductAttributes) return false

        if (__typename != other.__typename) return false
        // Comparison descends through viewSection into its list, so two fragments are equal only
        // if every nested string matches.
        if (id != other.id) return false
        if (viewSection != other.viewSection) return false

        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + viewSection.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductAttributes(__typename=$__typename, id=$id, viewSection=$viewSection)"
    }

}
