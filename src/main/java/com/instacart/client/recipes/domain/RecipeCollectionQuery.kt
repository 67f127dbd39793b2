/*
 * Models a recipe collection response as nested value classes with hand-written equality, and
 * builds them from a GraphQL response through Apollo's reader API. Each class pairs its properties
 * with a RESPONSE_FIELDS array whose entries the reader and writer pick by index, so entry order
 * must match constructor argument order. DataRecipeCollectionReader walks the tree top-down: the
 * collection header with its empty-state image, then every set with its own header. SetsWriter
 * goes the other way for the sets list only, writing each set and its header through nested
 * marshallers.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType

/**
 * Holds no state of its own; it only groups the response types and the two converters, which refer
 * to each other by these nested names.
 */
class RecipeCollectionQuery {

    /**
     * Root of the parsed response; sets keeps the order the list reader produced, and after
     * reading it holds no null items.
     */
    class RecipeCollection(val __typename: String, val viewSection: ViewSection, val sets: List<Set>) {

        override fun toString(): String {
            return "RecipeCollection(__typename=$__typename, viewSection=$viewSection, sets=$sets)"
        }

        /**
         * Structural equality over all three fields; sets compares element by element in order, so
         * the same sets in a different order are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecipeCollection) return false
            if (__typename != other.__typename) return false
            if (viewSection != other.viewSection) return false
            if (sets != other.sets) return false
            return true
        }

        /**
         * Mixes every field that equals compares, so equal collections always hash alike; each
         * step is result * 31 + next field hash.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + viewSection.hashCode()
            result = 31 * result + sets.hashCode()
            return result
        }

        companion object {
            /**
             * Index 0 is the type name, 1 the header object, 2 the sets list;
             * DataRecipeCollectionReader reads them by these positions. The false argument marks
             * each field as not optional.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                        ResponseField.forObject("viewSection", "viewSection", null, false, emptyList()),
                        ResponseField.forList("sets", "sets", null, false, emptyList())
                    )
        }
    }

    /**
     * Header of the whole collection, with the texts and image shown when the collection has no
     * entries.
     */
    class ViewSection(val __typename: String, val titleString: String, val emptyCollectionTitleString: String, val emptyCollectionBodyString: String, val emptyCollectionImage: EmptyCollectionImage) {

        override fun toString(): String {
            return "ViewSection(__typename=$__typename, titleString=$titleString, emptyCollectionTitleString=$emptyCollectionTitleString, emptyCollectionBodyString=$emptyCollectionBodyString, emptyCollectionImage=$emptyCollectionImage)"
        }

        /**
         * Compares all five fields, including the nested image, whose own equals goes down to the
         * ImageModel fragment.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewSection) return false
            if (__typename != other.__typename) return false
            if (titleString != other.titleString) return false
            if (emptyCollectionTitleString != other.emptyCollectionTitleString) return false
            if (emptyCollectionBodyString != other.emptyCollectionBodyString) return false
            if (emptyCollectionImage != other.emptyCollectionImage) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + titleString.hashCode()
            result = 31 * result + emptyCollectionTitleString.hashCode()
            result = 31 * result + emptyCollectionBodyString.hashCode()
            result = 31 * result + emptyCollectionImage.hashCode()
            return result
        }

        companion object {
            /**
             * Positions 0 to 4 follow the constructor order; the reader passes them straight into
             * the constructor in that sequence.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                        ResponseField.forString("titleString", "titleString", null, false, emptyList()),
                        ResponseField.forString("emptyCollectionTitleString", "emptyCollectionTitleString", null, false, emptyList()),
                        ResponseField.forString("emptyCollectionBodyString", "emptyCollectionBodyString", null, false, emptyList()),
                        ResponseField.forObject("emptyCollectionImage", "emptyCollectionImage", null, false, emptyList())
                    )
        }
    }

    /**
     * Empty-state image; its data lives in the ImageModel fragment, read from the same JSON object
     * as the type name.
     */
    class EmptyCollectionImage(val __typename: String, val fragments: Fragments) {

        override fun toString(): String {
            return "EmptyCollectionImage(__typename=$__typename, fragments=$fragments)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EmptyCollectionImage) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        companion object {
            /**
             * The reader takes only the type name from this array, at index 0; the image fields
             * themselves come through Fragments.RESPONSE_FIELDS.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                        ResponseField.forString("__typename", "__typename", null, false, emptyList())
                    )
        }

        /**
         * Wraps the ImageModel fragment parsed from the enclosing image object; equality and hash
         * defer to it entirely.
         */
        class Fragments(val imageModel: ImageModel) {

            override fun toString(): String {
                return "Fragments(imageModel=$imageModel)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (imageModel != other.imageModel) return false
                return true
            }

            override fun hashCode(): Int {
                return imageModel.hashCode()
            }

            companion object {
                /**
                 * A fragment field keyed on __typename; readFragment hands a reader over the same
                 * object to ImageModel.invoke rather than descending into a child.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                            ResponseField.forFragment("__typename", "__typename", emptyList())
                        )
            }
        }
    }

    /**
     * One entry of the collection's sets list: an ID, read as a String, plus its own header.
     */
    class Set(val __typename: String, val id: String, val viewSection: ViewSection1) {

        override fun toString(): String {
            return "Set(__typename=$__typename, id=$id, viewSection=$viewSection)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Set) return false
            if (__typename != other.__typename) return false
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

        companion object {
            /**
             * Index 1 uses forCustomType with CustomType.ID; both reader and writer cast it to
             * ResponseField.CustomTypeField, so building it with another factory would make those
             * casts throw ClassCastException.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, emptyList()),
                        ResponseField.forObject("viewSection", "viewSection", null, false, emptyList())
                    )
        }
    }

    /**
     * Header of a single set, separate from the collection header ViewSection: only a title and
     * the view-all text.
     */
    class ViewSection1(val __typename: String, val titleString: String, val viewAllString: String) {

        override fun toString(): String {
            return "ViewSection1(__typename=$__typename, titleString=$titleString, viewAllString=$viewAllString)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewSection1) return false
            if (__typename != other.__typename) return false
            if (titleString != other.titleString) return false
            if (viewAllString != other.viewAllString) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + titleString.hashCode()
            result = 31 * result + viewAllString.hashCode()
            return result
        }

        companion object {
            /**
             * Same order as the constructor: type name, title, view-all text.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                        ResponseField.forString("titleString", "titleString", null, false, emptyList()),
                        ResponseField.forString("viewAllString", "viewAllString", null, false, emptyList())
                    )
        }
    }

    /**
     * Turns a response reader into a RecipeCollection. Every read is followed by !!, so any field
     * that comes back null throws NullPointerException and no partial object is built; for example
     * a single set with a null viewSection aborts the whole collection.
     */
    internal object DataRecipeCollectionReader : Function1<ResponseReader, RecipeCollection> {

        /**
         * Each readObject lambda gets a reader scoped to that child object, so the indexes inside
         * it point into the child's RESPONSE_FIELDS, not the parent's. The final map { it!! }
         * turns the List<Set?> from readList into List<Set>; an empty list gives an empty sets.
         */
        override fun invoke(reader: ResponseReader): RecipeCollection {
            return RecipeCollection(
                reader.readString(RecipeCollection.RESPONSE_FIELDS[0])!!,
                reader.readObject(RecipeCollection.RESPONSE_FIELDS[1]) { viewSectionReader ->
                    ViewSection(
                        viewSectionReader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                        viewSectionReader.readString(ViewSection.RESPONSE_FIELDS[1])!!,
                        viewSectionReader.readString(ViewSection.RESPONSE_FIELDS[2])!!,
                        viewSectionReader.readString(ViewSection.RESPONSE_FIELDS[3])!!,
                        viewSectionReader.readObject(ViewSection.RESPONSE_FIELDS[4]) { imageReader ->
                            EmptyCollectionImage(
                                imageReader.readString(EmptyCollectionImage.RESPONSE_FIELDS[0])!!,
                                EmptyCollectionImage.Fragments(
                                    imageReader.readFragment(EmptyCollectionImage.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
                                        ImageModel.invoke(
                                            fragmentReader
                                        )
                                    }!!
                                )
                            )
                        }!!
                    )
                }!!,
                reader.readList(RecipeCollection.RESPONSE_FIELDS[2]) { listItemReader ->
                    listItemReader.readObject { setReader ->
                        Set(
                            setReader.readString(Set.RESPONSE_FIELDS[0])!!,
                            setReader.readCustomType<String>(Set.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                            setReader.readObject(Set.RESPONSE_FIELDS[2]) { setViewSectionReader ->
                                ViewSection1(
                                    setViewSectionReader.readString(ViewSection1.RESPONSE_FIELDS[0])!!,
                                    setViewSectionReader.readString(ViewSection1.RESPONSE_FIELDS[1])!!,
                                    setViewSectionReader.readString(ViewSection1.RESPONSE_FIELDS[2])!!
                                )
                            }!!
                        )
                    }
                }!!.map { it!! }
            )
        }
    }

    /**
     * Writes a sets list back out, one object per list item, using the same field descriptors as
     * the reader so names and order stay in step.
     */
    internal object SetsWriter : Function2<List<Set>?, ResponseWriter.ListItemWriter, Unit> {

        /**
         * A null list and an empty list both write no items, since forEach then never runs.
         */
        override fun invoke(list: List<Set>?, listItemWriter: ResponseWriter.ListItemWriter) {
            list?.forEach { value ->
                listItemWriter.writeObject(ResponseFieldMarshaller { writeRecipeCollection ->
                    writeRecipeCollection.writeString(Set.RESPONSE_FIELDS[0], value.__typename)
                    // The ID goes through writeCustom with the same cast as on read, so it is
                    // written as the ID custom scalar rather than a plain string.
                    writeRecipeCollection.writeCustom(Set.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, value.id)
                    // Taken into a local so the inner marshaller lambda writes the header of this
                    // set.
                    val setViewSection = value.viewSection
                    // The nested marshaller writes the set's header as a child object under
                    // Set.RESPONSE_FIELDS[2], field by field in ViewSection1 order.
                    writeRecipeCollection.writeObject(Set.RESPONSE_FIELDS[2], ResponseFieldMarshaller { writeSetViewSection ->
                        writeSetViewSection.writeString(ViewSection1.RESPONSE_FIELDS[0], setViewSection.__typename)
                        writeSetViewSection.writeString(ViewSection1.RESPONSE_FIELDS[1], setViewSection.titleString)
                        writeSetViewSection.writeString(ViewSection1.RESPONSE_FIELDS[2], setViewSection.viewAllString)
                    })
                })
            }
        }
    }
}
