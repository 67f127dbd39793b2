/*
 * Defines a GraphQL query for the Apollo client that fetches one recipe set by set id and retailer
 * inventory session token, with an optional cap on the number of recipes. It also turns the JSON
 * response into nested immutable objects. For the request, the private variables object supplies
 * both a value map and an input marshaller, and composeRequestBody hands the whole operation to
 * the library's body composer. For the response, responseFieldMapper reads Data, which reads
 * RecipeSet, which in turn reads a Recipe list (each through the RecipeCardData fragment) and a
 * ViewSection. Every class reads and writes its fields by index into its own RESPONSE_FIELDS
 * array, so those arrays, the readers, the marshallers and QUERY_DOCUMENT must stay aligned.
 */
package com.instacart.client.recipes.domain

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.recipes.domain.fragment.RecipeCardData
import okio.ByteString

/**
 * setId and retailerInventorySessionToken are always sent. limit defaults to Input.absent(), and
 * in that case the "limit" key is left out of both the value map and the marshalled variables
 * rather than being sent as null.
 */
class RecipeSetQuery(
    val setId: String,
    val retailerInventorySessionToken: String,
    val limit: Input<Int> = Input.absent()
) : Query<RecipeSetQuery.Data, RecipeSetQuery.Data, Operation.Variables>, ICApolloOperation<RecipeSetQuery.Data, RecipeSetQuery.Data, Operation.Variables> {
    override fun operationId(): String =
        "4ccfc458f3ceda9a02841ce56706cc1a1733d8a19c2d927d8a189767ba2ef584"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the parsed data unchanged, so the operation's raw data type and view type are the
     * same Data class.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Entry point for response parsing: the library passes the root reader, and Data.invoke pulls
     * the nested objects from it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

    class Data(
        val recipeSet: RecipeSet?
    ) : Operation.Data {
        /**
         * recipeSet is nullable, so a null object is written when the server returned no set.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], recipeSet?.marshaller())
            }

        override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            return recipeSet == other.recipeSet
        }

        /**
         * Uses Kotlin's nullable hashCode, which gives 0 when recipeSet is null, so this stays
         * consistent with equals.
         */
        override fun hashCode(): Int = recipeSet.hashCode()

        override fun toString(): String = "Data(recipeSet=$recipeSet)"

        companion object {
            /**
             * The argument maps refer to operation variables by name rather than by literal value,
             * matching recipeSet(setId: $setId, ...) in the document. optional=true lets the field
             * come back null without failing the parse.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "recipeSet",
                    "recipeSet",
                    mapOf("setId" to (mapOf("kind" to "Variable", "variableName" to "setId")), "retailerInventorySessionToken" to (mapOf("kind" to "Variable", "variableName" to "retailerInventorySessionToken")
                    ),
                    ),
                    true,
                    null
                )
            )

            /**
             * readObject calls RecipeSet.invoke with a reader scoped to the nested recipeSet
             * object, and yields null when that object is null.
             */
            operator fun invoke(reader: ResponseReader): Data =
                Data(
                    recipeSet = reader.readObject<RecipeSet>(RESPONSE_FIELDS[0]) { reader0 ->
                        RecipeSet.invoke(reader0)
                    }
                )
        }
    }

    class RecipeSet(
        val __typename: String,
        val id: String,
        val recipes: List<Recipe>,
        val viewSection: ViewSection
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because writeCustom takes a CustomTypeField, so the id goes
            // through the ID scalar adapter rather than being written as a plain string.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            // The null check inside the lambda only satisfies the writer's signature; recipes
            // itself is non-null, so every element is written in list order.
            writer.writeList(RESPONSE_FIELDS[2], recipes) { value, listItemWriter ->
                value?.forEach { value0 ->
                    listItemWriter.writeObject(value0.marshaller())
                }
            }
            writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
        }

        override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is RecipeSet) return false

            return __typename == other.__typename &&
                    id == other.id &&
                    recipes == other.recipes &&
                    viewSection == other.viewSection
        }

        /**
         * Combines the same four fields that equals compares, using the usual 31 multiplier, so
         * equal sets hash equally.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + recipes.hashCode()
            result = 31 * result + viewSection.hashCode()
            return result
        }

        override fun toString(): String =
            "RecipeSet(__typename=$__typename, id=$id, recipes=$recipes, viewSection=$viewSection)"

        companion object {
            /**
             * Order matters: index 0 is __typename, 1 is id, 2 is recipes and 3 is viewSection,
             * and both invoke and marshaller use these positions. The recipes field takes its
             * "first" argument from the limit variable.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "id",
                    "id",
                    null,
                    false,
                    CustomType.ID,
                    null
                ),
                ResponseField.forList(
                    responseName = "recipes",
                    fieldName = "recipes",
                    arguments = mapOf("first" to (mapOf("kind" to "Variable", "variableName" to "limit")
                    ),
                    ),
                    optional = false,
                    conditions = null
                ),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )

            /**
             * Every field is required, so a missing __typename, id, recipes or viewSection makes
             * `!!` throw. The `.map { it!! }` step also throws if any list element is null, so a
             * recipes list such as [card, null] fails the whole parse.
             */
            operator fun invoke(reader: ResponseReader): RecipeSet =
                RecipeSet(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    recipes = reader.readList<Recipe>(RESPONSE_FIELDS[2]) { reader0 ->
                        reader0.readObject<Recipe> { reader1 -> Recipe.invoke(reader1) }
                    }!!.map { it!! },
                    viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[3]) { reader0 ->
                        ViewSection.invoke(reader0)
                    }!!
                )
        }
    }

    class Recipe(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment writes into this same writer instead of a nested object, so the
            // RecipeCardData fields end up alongside __typename in one recipe object.
            fragments.marshaller().marshal(writer)
        }

        override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is Recipe) return false

            return __typename == other.__typename && fragments == other.fragments
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "Recipe(__typename=$__typename, fragments=$fragments)"

        class Fragments(
            val recipeCardData: RecipeCardData
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(recipeCardData.marshaller())
            }

            override fun equals(other: kotlin.Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                return recipeCardData == other.recipeCardData
            }

            override fun hashCode(): Int = recipeCardData.hashCode()

            override fun toString(): String = "Fragments(recipeCardData=$recipeCardData)"

            companion object {
                /**
                 * The fragment is keyed on __typename, which lets the reader match the fragment
                 * against the object's concrete type.
                 */
                val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            /**
             * Only index 0 is read and written by this class; the fragment reader uses
             * Fragments.RESPONSE_FIELDS instead.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * readFragment reads RecipeCardData from the same object as __typename, and `!!`
             * rejects a recipe on which the fragment could not be read.
             */
            operator fun invoke(reader: ResponseReader): Recipe =
                Recipe(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Recipe.Fragments(
                        recipeCardData = reader.readFragment<RecipeCardData>(Fragments.RESPONSE_FIELDS[0]) { reader0 ->
                            RecipeCardData.invoke(reader0)
                        }!!
                    )
                )
        }
    }

    class ViewSection(
        val __typename: String,
        val titleString: String,
        val viewAllString: String
    ) {
        /**
         * Writes the three strings in the same index order that invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], titleString)
            writer.writeString(RESPONSE_FIELDS[2], viewAllString)
        }

        override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is ViewSection) return false

            return __typename == other.__typename &&
                    titleString == other.titleString &&
                    viewAllString == other.viewAllString
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + titleString.hashCode()
            result = 31 * result + viewAllString.hashCode()
            return result
        }

        override fun toString(): String =
            "ViewSection(__typename=$__typename, titleString=$titleString, viewAllString=$viewAllString)"

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("titleString", "titleString", null, false, null),
                ResponseField.forString("viewAllString", "viewAllString", null, false, null)
            )

            /**
             * All three strings are non-null in the schema, so `!!` throws if any of them is
             * missing.
             */
            operator fun invoke(reader: ResponseReader): ViewSection =
                ViewSection(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    titleString = reader.readString(RESPONSE_FIELDS[1])!!,
                    viewAllString = reader.readString(RESPONSE_FIELDS[2])!!
                )
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "RecipeSet"
        }

        /**
         * Built once when the companion is initialised. ${'$'} emits a literal dollar sign inside
         * the raw string, and trimMargin removes the leading "|" margins before minification. The
         * document includes the RecipeCardData and ImageModel fragment definitions because the
         * query spreads RecipeCardData, and RecipeCardData spreads ImageModel.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
      |query RecipeSet(${'$'}setId: ID!, ${'$'}retailerInventorySessionToken: String!, ${'$'}limit: Int) {
      |  recipeSet(setId: ${'$'}setId, retailerInventorySessionToken: ${'$'}retailerInventorySessionToken) {
      |    __typename
      |    id
      |    recipes(first: ${'$'}limit) {
      |      __typename
      |      ...RecipeCardData
      |    }
      |    viewSection {
      |      __typename
      |      titleString
      |      viewAllString
      |    }
      |  }
      |}
      |fragment RecipeCardData on RecipesRecipe {
      |  __typename
      |  id
      |  name
      |  attributes
      |  totalTimeMinutes
      |  recipeSource {
      |    __typename
      |    name
      |  }
      |  viewSection {
      |    __typename
      |    primaryImage {
      |      __typename
      |      ...ImageModel
      |    }
      |    brandLogoImage {
      |      __typename
      |      ...ImageModel
      |    }
      |    trackingProperties
      |  }
      |}
      |fragment ImageModel on Image {
      |  __typename
      |  altText
      |  height
      |  width
      |  templateUrl
      |  url
      |}
      """.trimMargin()
        )
    }

    /**
     * Delegates to OperationRequestBodyComposer, which reads this operation's id, document, name
     * and variables. The two flags and the scalar adapters are passed through unchanged.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["setId"] = setId
            result["retailerInventorySessionToken"] = retailerInventorySessionToken
            // For example, Input.fromNullable(10) gives {setId, retailerInventorySessionToken,
            // limit=10}, while Input.absent() leaves the map with only the first two keys.
            if (limit.defined) {
                result["limit"] = limit.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller { writer ->
                writer.writeCustom("setId", CustomType.ID, setId as kotlin.Any?)
                writer.writeString(
                    "retailerInventorySessionToken",
                    retailerInventorySessionToken
                )
                // Mirrors the check in valueMap, so the serialized variables and the value map
                // always agree on whether limit is present.
                if (limit.defined) {
                    writer.writeInt("limit", limit.value)
                }
            }
    }
    /**
     * Returns "RecipeSet", the same name that the query declares in QUERY_DOCUMENT.
     */
    override fun name(): OperationName = OPERATION_NAME
}
