package com.instacart.client.recipedetails

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

data class RecipeAvailabilityQuery(
    val recipeId: String,
    val zoneId: String,
    val retailerIds: List<String>,
    val alcoholBrowsableRetailerIds: List<String>,
) : Query<RecipeAvailabilityQuery.Data, RecipeAvailabilityQuery.Data, Operation.Variables>, ICApolloOperation<RecipeAvailabilityQuery.Data, RecipeAvailabilityQuery.Data, Operation.Variables> {
    /**
     * Identifies the query document when automatic persisted queries are used, so it must change
     * in step with QUERY_DOCUMENT or the server may run a different document.
     */
    override fun operationId(): String {
        return "a72b1ed4f9c97177d3943b7ecb6c02d85afd35fa4e77fca92174ab0ae6036305"
    }

    override fun queryDocument(): String {
        return RecipeAvailabilityQuery.QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return RecipeAvailabilityQuery.OPERATION_NAME
    }

    /**
     * Delegates to Apollo. With autoPersistQueries, operationId is sent, and withQueryDocument
     * decides whether the full text goes along as well.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean,
        withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    // Built once per query instance; not part of equality or serialization.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys must match the $-variable names declared in QUERY_DOCUMENT and referenced by
        // Data.RESPONSE_FIELDS; a renamed key leaves that variable unbound.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["recipeId"] = this@RecipeAvailabilityQuery.recipeId
            result["zoneId"] = this@RecipeAvailabilityQuery.zoneId
            result["retailerIds"] = this@RecipeAvailabilityQuery.retailerIds
            result["alcoholBrowsableRetailerIds"] = this@RecipeAvailabilityQuery.alcoholBrowsableRetailerIds
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // The two IDs and every list element go through the CustomType.ID adapter. Lists keep
            // their order, and an empty list is still written, as an empty array, because the
            // schema types are [ID!]! and cannot be omitted.
            return InputFieldMarshaller { writer ->
                writer.writeCustom("recipeId", CustomType.ID, this@RecipeAvailabilityQuery.recipeId)
                writer.writeCustom("zoneId", CustomType.ID, this@RecipeAvailabilityQuery.zoneId)
                writer.writeList("retailerIds") { listItemWriter ->
                    for (retailerIds_item in this@RecipeAvailabilityQuery.retailerIds) {
                        listItemWriter.writeCustom(CustomType.ID, retailerIds_item)
                    }
                }
                writer.writeList("alcoholBrowsableRetailerIds") { listItemWriter ->
                    for (alcoholBrowsableRetailerIds_item in this@RecipeAvailabilityQuery.alcoholBrowsableRetailerIds) {
                        listItemWriter.writeCustom(CustomType.ID, alcoholBrowsableRetailerIds_item)
                    }
                }
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * No wrapping is needed because the query's data type and result type are the same.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper {
            // A null recipeAvailability yields Data with a null field. Inside it, every required
            // field is read with !!, so a missing __typename, availabilities list, list element or
            // viewSection throws NullPointerException instead of returning partial data.
            RecipeAvailabilityQuery.Data(
                recipeAvailability = it.readObject<RecipeAvailabilityQuery.RecipeAvailability>(RecipeAvailabilityQuery.Data.RESPONSE_FIELDS[0]) { reader ->
                    RecipeAvailabilityQuery.RecipeAvailability(
                        __typename = reader.readString(RecipeAvailabilityQuery.RecipeAvailability.RESPONSE_FIELDS[0])!!,
                        availabilities = reader.readList<RecipeAvailabilityQuery.Availability>(RecipeAvailabilityQuery.RecipeAvailability.RESPONSE_FIELDS[1]) { reader ->
                            reader.readObject<RecipeAvailabilityQuery.Availability> { reader ->
                                RecipeAvailabilityQuery.Availability(
                                    __typename = reader.readString(RecipeAvailabilityQuery.Availability.RESPONSE_FIELDS[0])!!,
                                    fragments = RecipeAvailabilityQuery.Availability.Fragments(
                                        availability = reader.readFragment<com.instacart.client.recipedetails.fragment.Availability>(RecipeAvailabilityQuery.Availability.Fragments.RESPONSE_FIELDS[0]) { reader ->
                                            com.instacart.client.recipedetails.fragment.Availability(reader)
                                        }!!
                                    )
                                )
                            }
                        }!!.map { it!! },
                        viewSection = reader.readObject<RecipeAvailabilityQuery.ViewSection>(RecipeAvailabilityQuery.RecipeAvailability.RESPONSE_FIELDS[2]) { reader ->
                            RecipeAvailabilityQuery.ViewSection(
                                __typename = reader.readString(RecipeAvailabilityQuery.ViewSection.RESPONSE_FIELDS[0])!!,
                                recipeAvailabilityString = reader.readString(RecipeAvailabilityQuery.ViewSection.RESPONSE_FIELDS[1])!!
                            )
                        }!!
                    )
                }
            )
        }
    }

    data class Data(
        val recipeAvailability: RecipeAvailabilityQuery.RecipeAvailability?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Absent availability data is written as an explicit null object, so the marshalled
            // output keeps the same shape the mapper reads back.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RecipeAvailabilityQuery.Data.RESPONSE_FIELDS[0], if (recipeAvailability == null) null else ResponseFieldMarshaller { writer ->
                    writer.writeString(RecipeAvailabilityQuery.RecipeAvailability.RESPONSE_FIELDS[0], recipeAvailability.__typename)
                    writer.writeList(RecipeAvailabilityQuery.RecipeAvailability.RESPONSE_FIELDS[1], recipeAvailability.availabilities) { values, listItemWriter ->
                        if (values != null) {
                            for (availabilitiesItem in values) {
                                listItemWriter.writeObject(ResponseFieldMarshaller { writer ->
                                    writer.writeString(RecipeAvailabilityQuery.Availability.RESPONSE_FIELDS[0], availabilitiesItem.__typename)
                                    // Fragment fields are written into the same object as
                                    // __typename rather than nested, mirroring how readFragment
                                    // reads them from the enclosing object.
                                    availabilitiesItem.fragments.let { (availability) ->
                                        writer.writeFragment(availability.marshaller())
                                    }
                                })
                            }
                        }
                    }
                    // viewSection is non-null in RecipeAvailability, so it is always written.
                    writer.writeObject(RecipeAvailabilityQuery.RecipeAvailability.RESPONSE_FIELDS[2], ResponseFieldMarshaller { writer ->
                        writer.writeString(RecipeAvailabilityQuery.ViewSection.RESPONSE_FIELDS[0], recipeAvailability.viewSection.__typename)
                        writer.writeString(RecipeAvailabilityQuery.ViewSection.RESPONSE_FIELDS[1], recipeAvailability.viewSection.recipeAvailabilityString)
                    })
                })
            }
        }

        companion object {
            /**
             * The argument map refers to variables by name rather than by value, so the same
             * ResponseField serves every query instance. The trailing true marks the field
             * nullable, which matches Data.recipeAvailability.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("recipeAvailability", "recipeAvailability", mapOf<String, Any?>(
                    "recipeId" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "recipeId"),
                    "zoneId" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "zoneId"),
                    "retailerIds" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "retailerIds"),
                    "alcoholBrowsableRetailerIds" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "alcoholBrowsableRetailerIds")
                ), true, null)
            )
        }
    }

    /**
     * Parsed result of recipeAvailability. All three fields are required, so an instance only
     * exists when the server sent every one.
     */
    data class RecipeAvailability(
        val __typename: String,
        val availabilities: List<Availability>,
        val viewSection: ViewSection
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("availabilities", "availabilities", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
        }
    }

    data class Availability(
        val __typename: String,
        val fragments: RecipeAvailabilityQuery.Availability.Fragments
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Holds the Availability fragment parsed from the same response object as the enclosing
         * Availability. It is kept separate so the fragment type can be reused by other queries
         * that spread it.
         */
        data class Fragments(
            val availability: com.instacart.client.recipedetails.fragment.Availability
        ) {
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    /**
     * Both strings are required and read with !!, so a server null for recipeAvailabilityString
     * fails parsing rather than yielding an empty label.
     */
    data class ViewSection(
        val __typename: String,
        val recipeAvailabilityString: String
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("recipeAvailabilityString", "recipeAvailabilityString", null, false, null)
            )
        }
    }

    companion object {
        /**
         * Built and minified once when the class loads. The ...Availability spread only resolves
         * because its fragment definition is appended to the same document; removing the
         * definition breaks the query.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query RecipeAvailability(${'$'}recipeId: ID!, ${'$'}zoneId: ID!, ${'$'}retailerIds: [ID!]!, ${'$'}alcoholBrowsableRetailerIds: [ID!]!) {\n  recipeAvailability(" +
                "recipeId: ${'$'}recipeId, " +
                "zoneId: ${'$'}zoneId, " +
                "retailerIds: ${'$'}retailerIds, " +
                "alcoholBrowsableRetailerIds: ${'$'}alcoholBrowsableRetailerIds" +
                ") {\n" +
                "    __typename\n" +
                "    availabilities {\n" +
                "      __typename\n" +
                "      ...Availability\n" +
                "    }\n" +
                "    viewSection {\n" +
                "      __typename\n" +
                "      recipeAvailabilityString\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment Availability on RecipesRetailerRecipeAvailability {\n" +
                "  __typename\n" +
                "  retailerId\n" +
                "  recipeAvailable\n" +
                "  countMissingIngredients\n" +
                "  sortPosition\n" +
                "  viewSection {\n" +
                "    __typename\n" +
                "    missingIngredientsString\n" +
                "  }\n" +
                "}"
        )

        /**
         * Must equal the operation name in QUERY_DOCUMENT, "RecipeAvailability"; Apollo sends it
         * as operationName.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "RecipeAvailability"
            }
        }
    }
}
