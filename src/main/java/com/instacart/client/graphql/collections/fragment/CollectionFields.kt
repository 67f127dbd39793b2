/*
 * Models a collection fragment from a GraphQL response and converts it both ways with Apollo's
 * reader and writer. The companion's invoke builds the object, with nested Subject, ViewSection,
 * ViewSection1 and Fragments values, by reading fields at fixed positions of the RESPONSE_FIELDS
 * arrays. marshaller writes the same values back using the same arrays and positions. Changing the
 * order of an array therefore means changing both the read path and the write path. Required
 * fields are unwrapped with !! on read, so a missing one throws NullPointerException.
 */
package com.instacart.client.graphql.collections.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType

/**
 * The nullable properties are exactly the ones declared nullable in the companion's
 * RESPONSE_FIELDS, namely parentId, name and slug. The other scalar and object properties are
 * required.
 */
data class CollectionFields(
    val __typename: String,
    val id: String,
    val parentId: String?,
    val name: String?,
    val slug: String?,
    val subjects: List<Subject>,
    val viewSection: ViewSection1,
    val fragments: Fragments,
) {
    /**
     * Writes the values in the same index order that invoke reads them, from RESPONSE_FIELDS[0]
     * through RESPONSE_FIELDS[6]. The two fragments are then written last.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because writeCustom accepts only a CustomTypeField, and entries
            // built with forCustomType have that type. Pointing this at an index built with
            // forString would throw ClassCastException.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, parentId)
            writer.writeString(RESPONSE_FIELDS[3], name)
            writer.writeString(RESPONSE_FIELDS[4], slug)
            // Each subject is written as a nested object whose fields are keyed by
            // Subject.RESPONSE_FIELDS. The safe call means a null list writes no items.
            writer.writeList(RESPONSE_FIELDS[5], subjects) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(ResponseFieldMarshaller { writer ->
                        writer.writeString(Subject.RESPONSE_FIELDS[0], value.__typename)
                        writer.writeCustom(Subject.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, value.id)
                        writer.writeString(Subject.RESPONSE_FIELDS[2], value.name)
                        // A subject's viewSection uses ViewSection's two-field array. It writes no
                        // headerVariant, unlike the top-level viewSection.
                        writer.writeObject(Subject.RESPONSE_FIELDS[3], ResponseFieldMarshaller { writer ->
                            writer.writeString(ViewSection.RESPONSE_FIELDS[0], value.viewSection.__typename)
                            writer.writeCustom(ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, value.viewSection.trackingProperties)
                        })
                    })
                }
            }
            writer.writeObject(RESPONSE_FIELDS[6], ResponseFieldMarshaller { writer ->
                writer.writeString(ViewSection1.RESPONSE_FIELDS[0], viewSection.__typename)
                writer.writeCustom(ViewSection1.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, viewSection.trackingProperties)
                writer.writeString(ViewSection1.RESPONSE_FIELDS[2], viewSection.headerVariant)
            })
            // writeFragment takes no field key, so header and then heroBanner are written into the
            // same object as the fields above.
            writer.writeFragment(HeaderMarshaller(fragments.header))
            writer.writeFragment(HeroBannerMarshaller(fragments.heroBanner))
        }
    }

    /**
     * One element of the subjects list. Its RESPONSE_FIELDS order is what marshaller and invoke
     * use for positions 0 to 3.
     */
    data class Subject(
        val __typename: String,
        val id: String,
        val name: String?,
        val viewSection: ViewSection,
    ) {
        companion object {
            /**
             * Only name is nullable here. __typename, id and viewSection are read with !!.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
        }
    }

    /**
     * View section attached to a single subject. It carries only the type name and the JSON
     * tracking properties.
     */
    data class ViewSection(
        val __typename: String,
        val trackingProperties: ICGraphQLMapWrapper,
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null)
            )
        }
    }

    /**
     * View section of the collection itself. It has the same first two fields as ViewSection plus
     * the nullable headerVariant at position 2.
     */
    data class ViewSection1(
        val __typename: String,
        val trackingProperties: ICGraphQLMapWrapper,
        val headerVariant: String?,
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null),
                ResponseField.forString("headerVariant", "headerVariant", null, true, null)
            )
        }
    }

    /**
     * Groups the two fragment values. Both are required, since invoke applies !! to each
     * readFragment result.
     */
    data class Fragments(
        val header: Header,
        val heroBanner: HeroBanner,
    ) {
        companion object {
            /**
             * Both entries have the same name, so they are told apart only by position. invoke
             * reads header from position 0 and heroBanner from position 1.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null),
                ResponseField.forFragment("__typename", "__typename", null)
            )
        }
    }

    companion object {
        /**
         * Positions 0 to 6 match the constructor properties in declaration order, and invoke and
         * marshaller index into this array by those positions.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forCustomType("parentId", "parentId", null, true, CustomType.ID, null),
            ResponseField.forString("name", "name", null, true, null),
            ResponseField.forString("slug", "slug", null, true, null),
            ResponseField.forList("subjects", "subjects", null, false, null),
            ResponseField.forObject("viewSection", "viewSection", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )

        /**
         * As an operator, this lets callers write CollectionFields(reader) to build an instance
         * straight from a ResponseReader.
         */
        operator fun invoke(reader: ResponseReader): CollectionFields {
            // The subjects list is read with !!, and the final map { it!! } turns List<Subject?>
            // into List<Subject>. A single null element throws. For example, a response with two
            // subjects where the second is null fails at that element instead of giving a list of
            // one.
            return CollectionFields(
                 __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                 id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                 parentId = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
                 name = reader.readString(RESPONSE_FIELDS[3]),
                 slug = reader.readString(RESPONSE_FIELDS[4]),
                 subjects = reader.readList(RESPONSE_FIELDS[5]) { reader -> reader.readObject<Subject> { reader ->
                     Subject(
                         __typename = reader.readString(Subject.RESPONSE_FIELDS[0])!!,
                         id = reader.readCustomType<String>(Subject.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                         name = reader.readString(Subject.RESPONSE_FIELDS[2]),
                         viewSection = reader.readObject(Subject.RESPONSE_FIELDS[3]) { reader ->
                             ViewSection(
                                 __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                                 trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                             )
                        }!!
                     )
                }
            }!!.map { it!! },
                 viewSection = reader.readObject(RESPONSE_FIELDS[6]) { reader ->
                     ViewSection1(
                         __typename = reader.readString(ViewSection1.RESPONSE_FIELDS[0])!!,
                         trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(ViewSection1.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                         headerVariant = reader.readString(ViewSection1.RESPONSE_FIELDS[2])
                    )
                }!!,
                 fragments = Fragments(
                     header = reader.readFragment(Fragments.RESPONSE_FIELDS[0]) { reader ->
                         Header(reader)
                     }!!,
                     heroBanner = reader.readFragment(Fragments.RESPONSE_FIELDS[1]) { reader ->
                         HeroBanner(
                             __typename = reader.readString(HeroBanner.RESPONSE_FIELDS[0])!!,
                             heroBanner = reader.readObject(HeroBanner.RESPONSE_FIELDS[1]) { reader ->
                                 HeroBanner1Reader(reader)
                             }
                         ) }!!
                 )
            )
        }
    }
}
