/*
 * Defines a GraphQL query that fetches item-forward modules for one postal code, along with the
 * Apollo runtime hooks that send the query and decode its answer. The request side exposes
 * `postalCode` as the only variable. It also provides the minified query text and a fixed
 * operation id. The response side maps JSON into nested data classes. It reads each level's fields
 * by index into that level's `RESPONSE_FIELDS` array, and each class's `marshaller` writes fields
 * back in the same index order. The mapper, the marshallers, the field arrays and `QUERY_DOCUMENT`
 * all describe one shape, so a field added or moved in one place must be matched in all four.
 */
package com.instacart.client.itemforward

import com.instacart.client.apollo.ICApolloOperation

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.CustomTypeField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * Because `variables` is declared in the body and not in the constructor, the generated `equals`,
 * `hashCode` and `toString` depend only on `postalCode`. Two queries for the same code therefore
 * compare equal.
 */
data class ItemForwardModulesQuery(val postalCode: String) : Query<ItemForwardModulesQuery.Data, ItemForwardModulesQuery.Data, Operation.Variables>, ICApolloOperation<ItemForwardModulesQuery.Data, ItemForwardModulesQuery.Data, Operation.Variables> {
    /**
     * Marks the backing field as excluded from Java serialization. Only `postalCode` belongs to
     * the serialized form.
     */
    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        // Keys must match the variable name in the query text (`$postalCode`). The
        // `Data.RESPONSE_FIELDS` argument map also refers to that name when it resolves arguments.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["postalCode"] = postalCode
            return result
        }

        // Writes the variable as a plain string into the request's variables object. `postalCode`
        // is non-null, matching the `String!` declaration in the document.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("postalCode", postalCode)
            }
        }
    }

    /**
     * Builds the HTTP body by handing this operation and the two flags to the library composer.
     * The composer reads `variables()`, `queryDocument()` and `operationId()` from this object.
     */
    override fun composeRequestBody(
        serverSpecifiedDelegate: Boolean,
        client: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, serverSpecifiedDelegate, client, scalarTypeAdapters)

    /**
     * Returns the single instance created above, so every call sees the same variables object.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Data is both the raw and the wrapped type in the generic parameters, so no conversion is
     * needed.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Fixed identifier for this operation, returned as-is on every call.
     */
    override fun operationId(): String = "9d430537c9092d3b44bc286c3c938fc2c6f2746babfac67ec9e0129e1669fc25"

    /**
     * Shared singleton name from the companion, so every instance reports the same operation name.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the already-minified text held in the companion, so minification runs once per class
     * load rather than per request.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Reads the response depth-first in the same order the fields appear in `QUERY_DOCUMENT`. Each
     * `!!` enforces a non-null schema field. A missing required value, a null list or a null list
     * element throws `NullPointerException` and aborts the whole mapping, not just one module.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(
            responseReader.readList<ItemForwardModule>(Data.RESPONSE_FIELDS[0]) { reader: ListItemReader ->
                reader.readObject<ItemForwardModule> { reader: ResponseReader ->
                    var `__typename`: String = reader.readString(ItemForwardModule.RESPONSE_FIELDS[0])!!
                    // `id` is nullable here. It is read through the scalar adapter for
                    // `CustomType.ID` and surfaced as a String.
                    val `id`: String? = reader.readCustomType<String>(ItemForwardModule.RESPONSE_FIELDS[1] as CustomTypeField)
                    // `title` is required, so a null here fails the whole response. `subTitle`
                    // below may be absent.
                    val `title`: String = reader.readString(ItemForwardModule.RESPONSE_FIELDS[2])!!
                    val `subTitle`: String? = reader.readString(ItemForwardModule.RESPONSE_FIELDS[3])
                    // Reads `__typename` first, then attempts the fragment. The nested reader sees
                    // only the `dataQuery` object.
                    val `dataQuery`: DataQuery = reader.readObject<DataQuery>(ItemForwardModule.RESPONSE_FIELDS[4]) { reader: ResponseReader ->
                        val __typename: String = reader.readString(DataQuery.RESPONSE_FIELDS[0])!!
                        // The fragment field carries a type condition. For a `dataQuery` whose
                        // type is not `ContentManagementDataQueriesCollectionSubjectProducts`,
                        // this yields null and the module keeps only the typename.
                        val asContentManagementDataQueriesCollectionSubjectProducts: AsContentManagementDataQueriesCollectionSubjectProducts? = reader.readFragment<AsContentManagementDataQueriesCollectionSubjectProducts>(DataQuery.RESPONSE_FIELDS[1]) { reader: ResponseReader ->
                            AsContentManagementDataQueriesCollectionSubjectProducts(
                                `__typename` = reader.readString(AsContentManagementDataQueriesCollectionSubjectProducts.RESPONSE_FIELDS[0])!!,
                                `id` = reader.readCustomType<String>(AsContentManagementDataQueriesCollectionSubjectProducts.RESPONSE_FIELDS[1] as CustomTypeField)!!,
                                `retailerId` = reader.readCustomType<String>(AsContentManagementDataQueriesCollectionSubjectProducts.RESPONSE_FIELDS[2] as CustomTypeField),
                                `slug` = reader.readString(AsContentManagementDataQueriesCollectionSubjectProducts.RESPONSE_FIELDS[3])!!,
                                `pageSource` = reader.readString(AsContentManagementDataQueriesCollectionSubjectProducts.RESPONSE_FIELDS[4]),
                                `configurableProductsFilter` = reader.readString(AsContentManagementDataQueriesCollectionSubjectProducts.RESPONSE_FIELDS[5])
                            )
                        }
                        // Built even when the fragment is null, so callers must check
                        // `asContentManagementDataQueriesCollectionSubjectProducts` before using
                        // collection fields.
                        DataQuery(
                            `__typename` = `__typename`,
                            `asContentManagementDataQueriesCollectionSubjectProducts` = `asContentManagementDataQueriesCollectionSubjectProducts`
                        )
                    }!!
                    // The list itself and each element are required. An empty JSON array yields an
                    // empty list, while a null element throws.
                    val `visibilityConditions`: List<VisibilityCondition> = reader.readList<VisibilityCondition>(ItemForwardModule.RESPONSE_FIELDS[5]) { reader: ListItemReader ->
                        reader.readObject<VisibilityCondition> { reader: ResponseReader ->
                            var `__typename`: String = reader.readString(VisibilityCondition.RESPONSE_FIELDS[0])!!
                            // Populated only for time-of-day conditions. Any other condition type
                            // leaves this null, and its details are not captured.
                            val asContentManagementVisibilityConditionsTimeOfDay: AsContentManagementVisibilityConditionsTimeOfDay? = reader.readFragment<AsContentManagementVisibilityConditionsTimeOfDay>(VisibilityCondition.RESPONSE_FIELDS[1]) { reader: ResponseReader ->
                                val `__typename`: String = reader.readString(AsContentManagementVisibilityConditionsTimeOfDay.RESPONSE_FIELDS[0])!!
                                // All four clock values are required Ints taken as sent. The
                                // mapper does no range check, so for example 25 or -1 passes
                                // through unchanged.
                                val startHour: Int = reader.readInt(AsContentManagementVisibilityConditionsTimeOfDay.RESPONSE_FIELDS[1])!!
                                val startMinute: Int = reader.readInt(AsContentManagementVisibilityConditionsTimeOfDay.RESPONSE_FIELDS[2])!!
                                val endHour: Int = reader.readInt(AsContentManagementVisibilityConditionsTimeOfDay.RESPONSE_FIELDS[3])!!
                                val endMinute: Int = reader.readInt(AsContentManagementVisibilityConditionsTimeOfDay.RESPONSE_FIELDS[4])!!
                                AsContentManagementVisibilityConditionsTimeOfDay(
                                    `__typename` = `__typename`,
                                    `startHour` = `startHour`,
                                    `startMinute` = `startMinute`,
                                    `endHour` = `endHour`,
                                    `endMinute` = `endMinute`
                                )
                            }
                            // Wraps the typename and the optional fragment, mirroring how
                            // `DataQuery` is built above.
                            VisibilityCondition(
                                `__typename` = `__typename`,
                                `asContentManagementVisibilityConditionsTimeOfDay` = `asContentManagementVisibilityConditionsTimeOfDay`
                            )
                        }
                    }!!.map { it!! }
                    // Required object; a null `viewSection` fails the mapping through the trailing
                    // `!!`.
                    val `viewSection`: ViewSection = reader.readObject<ViewSection>(ItemForwardModule.RESPONSE_FIELDS[6]) { reader: ResponseReader ->
                        val __typename: String = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!
                        val priceQuickAddVisibilityVariant: String = reader.readString(ViewSection.RESPONSE_FIELDS[1])!!
                        // Decoded by whatever adapter the client's `ScalarTypeAdapters` registers
                        // for `CustomType.JSON`. The cast to `CustomTypeField` matches the
                        // `forCustomType` entry at index 2.
                        val trackingProperties: ICGraphQLMapWrapper = reader.readCustomType<ICGraphQLMapWrapper>(ViewSection.RESPONSE_FIELDS[2] as CustomTypeField)!!
                        ViewSection(
                            `__typename` = `__typename`,
                            `priceQuickAddVisibilityVariant` = `priceQuickAddVisibilityVariant`,
                            `trackingProperties` = `trackingProperties`
                        )
                    }!!
                    // Assembles one module from the values read above. Named arguments keep the
                    // constructor order independent of the read order.
                    ItemForwardModule(
                        `__typename` = `__typename`,
                        `id` = `id`,
                        `title` = `title`,
                        `subTitle` = `subTitle`,
                        `dataQuery` = `dataQuery`,
                        `visibilityConditions` = `visibilityConditions`,
                        `viewSection` = `viewSection`
                    )
                }
            }!!.map { it!! }
        )
    }

    /**
     * Top-level response holder whose single field is the module list returned for the postal
     * code.
     */
    data class Data(val `itemForwardModules`: List<ItemForwardModule>) : Operation.Data {
        /**
         * Serializes the list back through each module's own marshaller. A null list writes no
         * items, though the property type here is non-null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeList(RESPONSE_FIELDS[0], itemForwardModules) { value: List<ItemForwardModule>?, listItemWriter: ListItemWriter ->
                value?.forEach { value: ItemForwardModule ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
        }

        companion object {
            /**
             * The argument map binds `postalCode` to the query variable by reference. It does not
             * carry a literal value, so the runtime substitutes the current `valueMap()` value
             * when it builds the field's arguments, for example for cache keys.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("itemForwardModules", "itemForwardModules", mapOf<String, Any>("postalCode" to mapOf<String, Any>("kind" to "Variable", "variableName" to "postalCode")), false, listOf<ResponseField.Condition>())
            )
        }
    }

    /**
     * One module as returned by the server. Nullable properties match the `optional` flag set to
     * true in `RESPONSE_FIELDS`.
     */
    data class ItemForwardModule(
        val `__typename`: String,
        val `id`: String?,
        val `title`: String,
        val `subTitle`: String?,
        val `dataQuery`: DataQuery,
        val `visibilityConditions`: List<VisibilityCondition>,
        val `viewSection`: ViewSection
    ) {
        /**
         * Writes the fields in index order 0 through 6, the same order the response mapper reads
         * them, so an output can be read back by the mapper.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // `id` is nullable, and a null id is written as null rather than skipped.
            writer.writeCustom(RESPONSE_FIELDS[1] as CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], title)
            writer.writeString(RESPONSE_FIELDS[3], subTitle)
            writer.writeObject(RESPONSE_FIELDS[4], dataQuery.marshaller())
            // Each condition writes its own typename and, if present, its fragment fields.
            writer.writeList(RESPONSE_FIELDS[5], visibilityConditions) { value: List<VisibilityCondition>?, listItemWriter: ListItemWriter ->
                value?.forEach { value: VisibilityCondition ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
            writer.writeObject(RESPONSE_FIELDS[6], viewSection.marshaller())
        }

        companion object {
            /**
             * The fourth boolean argument is the optional flag. Only `id` and `subTitle` are true,
             * matching the nullable properties and the reads without `!!`.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("subTitle", "subTitle", null, true, null),
                ResponseField.forObject("dataQuery", "dataQuery", null, false, null),
                ResponseField.forList("visibilityConditions", "visibilityConditions", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
        }
    }

    /**
     * Holds the data-query typename plus the fragment, which is present only for the
     * collection-products type.
     */
    data class DataQuery(
        val `__typename`: String,
        val `asContentManagementDataQueriesCollectionSubjectProducts`: AsContentManagementDataQueriesCollectionSubjectProducts?
    ) {
        /**
         * Writes the typename and then the fragment's fields inline at the same level, as `... on`
         * spreads appear in JSON.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null fragment marshaller writes nothing, so non-matching types serialize as a bare
            // typename.
            writer.writeFragment(asContentManagementDataQueriesCollectionSubjectProducts?.marshaller())
        }

        companion object {
            /**
             * The fragment entry reuses the `__typename` key. Its type condition lists the one
             * concrete type the spread in `QUERY_DOCUMENT` selects.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf<ResponseField.Condition>(ResponseField.Condition.typeCondition((arrayOf<String>("ContentManagementDataQueriesCollectionSubjectProducts")))))
            )
        }
    }

    /**
     * Fields present only when `dataQuery` is of type
     * `ContentManagementDataQueriesCollectionSubjectProducts`. Of these, `id` and `slug` are
     * required.
     */
    data class AsContentManagementDataQueriesCollectionSubjectProducts(
        val `__typename`: String,
        val `id`: String,
        val `retailerId`: String?,
        val `slug`: String,
        val `pageSource`: String?,
        val `configurableProductsFilter`: String?
    ) {
        /**
         * Same index order as the fragment read in the response mapper: typename, id, retailerId,
         * slug, pageSource, filter.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as CustomTypeField, id)
            // `retailerId` is an optional ID custom scalar, so null is written through as null.
            writer.writeCustom(RESPONSE_FIELDS[2] as CustomTypeField, retailerId)
            writer.writeString(RESPONSE_FIELDS[3], slug)
            writer.writeString(RESPONSE_FIELDS[4], pageSource)
            writer.writeString(RESPONSE_FIELDS[5], configurableProductsFilter)
        }

        companion object {
            /**
             * Two entries use `CustomType.ID`, which is why the mapper and marshaller cast indices
             * 1 and 2 to `CustomTypeField`.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forCustomType("retailerId", "retailerId", null, true, CustomType.ID, null),
                ResponseField.forString("slug", "slug", null, false, null),
                ResponseField.forString("pageSource", "pageSource", null, true, null),
                ResponseField.forString("configurableProductsFilter", "configurableProductsFilter", null, true, null)
            )
        }
    }

    /**
     * One visibility rule. Only time-of-day rules carry details; other types keep just the
     * typename.
     */
    data class VisibilityCondition(
        val `__typename`: String,
        val `asContentManagementVisibilityConditionsTimeOfDay`: AsContentManagementVisibilityConditionsTimeOfDay?
    ) {
        /**
         * Writes the typename and then the time-of-day fields at the same level when present.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Null for non-time-of-day conditions, in which case nothing beyond the typename is
            // written.
            writer.writeFragment(asContentManagementVisibilityConditionsTimeOfDay?.marshaller())
        }

        companion object {
            /**
             * The type condition limits the fragment to
             * `ContentManagementVisibilityConditionsTimeOfDay`, matching the `... on` spread in
             * the query text.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf<ResponseField.Condition>(ResponseField.Condition.typeCondition((arrayOf<String>("ContentManagementVisibilityConditionsTimeOfDay")))))
            )
        }
    }

    /**
     * Start and end times split into hour and minute Ints, exactly as the server sends them.
     */
    data class AsContentManagementVisibilityConditionsTimeOfDay(
        val `__typename`: String,
        val `startHour`: Int,
        val `startMinute`: Int,
        val `endHour`: Int,
        val `endMinute`: Int
    ) {
        /**
         * Writes typename, start hour, start minute, end hour and end minute, the same sequence
         * the mapper reads.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], startHour)
            writer.writeInt(RESPONSE_FIELDS[2], startMinute)
            writer.writeInt(RESPONSE_FIELDS[3], endHour)
            writer.writeInt(RESPONSE_FIELDS[4], endMinute)
        }

        companion object {
            /**
             * All five entries are required. The mapper applies `!!` to each, so one missing value
             * rejects the whole response.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("startHour", "startHour", null, false, null),
                ResponseField.forInt("startMinute", "startMinute", null, false, null),
                ResponseField.forInt("endHour", "endHour", null, false, null),
                ResponseField.forInt("endMinute", "endMinute", null, false, null)
            )
        }
    }

    /**
     * Display settings for a module. All three fields are required.
     */
    data class ViewSection(
        val `__typename`: String,
        val `priceQuickAddVisibilityVariant`: String,
        val `trackingProperties`: ICGraphQLMapWrapper
    ) {
        /**
         * Writes in the same index order that the mapper reads from `ViewSection.RESPONSE_FIELDS`.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], priceQuickAddVisibilityVariant)
            // The JSON map goes back out through the `CustomType.JSON` adapter, so that adapter
            // must handle both directions.
            writer.writeCustom(RESPONSE_FIELDS[2] as CustomTypeField, trackingProperties)
        }

        companion object {
            /**
             * `trackingProperties` is declared as a JSON custom scalar, which ties it to the
             * adapter used in both the read and write paths above.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("priceQuickAddVisibilityVariant", "priceQuickAddVisibilityVariant", null, false, null),
                ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null)
            )
        }
    }

    /**
     * Holds values shared by all instances: the operation name and the query text, each created
     * once.
     */
    companion object {
        /**
         * Single shared name object. `name()` returns the same string used after the `query`
         * keyword in `QUERY_DOCUMENT`.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ItemForwardModules"
        }

        /**
         * `${'$'}` emits a literal dollar sign inside the raw string. `trimIndent` drops the
         * common indentation, then the minifier collapses whitespace before the text is sent. Each
         * selection here must stay in step with the `RESPONSE_FIELDS` arrays and the mapper.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
                query ItemForwardModules(${'$'}postalCode: String!) {
                  itemForwardModules(postalCode: ${'$'}postalCode) {
                    __typename
                    id
                    title
                    subTitle
                    dataQuery {
                      __typename
                      ... on ContentManagementDataQueriesCollectionSubjectProducts {
                        id
                        retailerId
                        slug
                        pageSource
                        configurableProductsFilter
                      }
                    }
                    visibilityConditions {
                      __typename
                      ... on ContentManagementVisibilityConditionsTimeOfDay {
                        startHour
                        startMinute
                        endHour
                        endMinute
                      }
                    }
                    viewSection {
                      __typename
                      priceQuickAddVisibilityVariant
                      trackingProperties
                    }
                  }
                }
            """.trimIndent()
        )
    }
}
