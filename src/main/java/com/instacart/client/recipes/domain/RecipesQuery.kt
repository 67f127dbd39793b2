/*
 * Defines a GraphQL query that fetches recipe card data for a given list of recipe IDs. The IDs
 * become the "recipeIds" variable, and the request body is composed from this operation's name,
 * variables, query document and id. The response mapper reads the reply into Data, which holds a
 * list of Recipe objects, each wrapping a RecipeCardData fragment. The marshallers on Data and
 * Recipe write that same shape back out, field for field.
 */
package com.instacart.client.recipes.domain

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
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.recipes.domain.fragment.RecipeCardData
import okio.ByteString

data class RecipesQuery(
    val recipeIds: List<String>
) : Query<RecipesQuery.Data, RecipesQuery.Data, Operation.Variables>, ICApolloOperation<RecipesQuery.Data, RecipesQuery.Data, Operation.Variables> {

    /**
     * Passes this operation itself to the composer, so the body is built from name(), variables(),
     * queryDocument() and operationId(), as the two flags select.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the response type and the exposed type, so the parsed data is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    /**
     * This is a fixed id string; editing QUERY_DOCUMENT does not change it.
     */
    override fun operationId(): String = "90856b1d93801d7e45f89a2354530aaa37a6a3b02d23a8cd4e9c895436324458"

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        // Each `!!` turns a missing list, a null list element, a null __typename or a null
        // fragment into a NullPointerException, which matches the non-optional fields. For
        // example, a reply holding two recipes yields a Data whose list has two Recipe entries in
        // reply order.
        override fun map(reader: ResponseReader): Data {
            return Data(
                recipes = reader.readList(Data.RESPONSE_FIELDS[0]) { reader -> reader.readObject { reader -> Recipe(
                    __typename = reader.readString(Recipe.RESPONSE_FIELDS[0])!!,
                    fragments = Recipe.Fragments(
                        recipeCardData = reader.readFragment(Recipe.Fragments.RESPONSE_FIELDS[0]) { reader -> RecipeCardData(reader) }!!
                    )
                ) } }!!.map { it!! }
            )
        }
    }

    override fun variables(): Operation.Variables = variables

    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                // IDs are written through the CustomType.ID adapter in list order; an empty
                // recipeIds writes an empty list.
                writer -> writer.writeList("recipeIds") {
                listItemWriter -> recipeIds.forEach {
                    listItemWriter.writeCustom(CustomType.ID, it)
                }
            }
            }
        }

        // The key must equal the variable name used in QUERY_DOCUMENT and in the "ids" argument
        // map below.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply { this["recipeIds"] = recipeIds }
    }

    data class Data(
        val recipes: List<Recipe>
    ) : Operation.Data {
        companion object {
            /**
             * The argument map tells Apollo to fill the "ids" argument from the recipeIds variable
             * rather than from a literal value.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList(
                    responseName = "recipes",
                    fieldName = "recipes",
                    arguments = mapOf("ids" to mapOf("kind" to "Variable", "variableName" to "recipeIds")),
                    optional = false,
                    conditions = null
                )
            )
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                    writer -> writer.writeList(RESPONSE_FIELDS[0], recipes) {
                        // Each recipe supplies its own object marshaller, so the list is written
                        // in order, one object per recipe.
                        list, listItemWriter -> list?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
            }
        }
    }

    data class Recipe(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                )
            )
        }

        /**
         * The fragment's fields are written into the same object right after __typename, not
         * nested, mirroring how the mapper reads them from one reader.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                    writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeFragment(fragments.recipeCardData.marshaller())
            }
        }

        data class Fragments(
            val recipeCardData: RecipeCardData
        ) {
            companion object {
                /**
                 * The mapper passes this entry to readFragment and then builds RecipeCardData from
                 * the same object reader.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        responseName = "__typename",
                        fieldName = "__typename",
                        conditions = null
                    )
                )
            }
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "Recipes"
            }
        }

        /**
         * Minified once, when the companion is initialised. The document must carry the full
         * RecipeCardData and ImageModel fragment definitions, because the query spreads them.
         * ${'$'} puts a literal dollar sign into the raw string, and trimMargin strips the leading
         * "|" markers.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query Recipes(${'$'}recipeIds: [ID!]!) {
            |  recipes(ids: ${'$'}recipeIds) {
            |    __typename
            |    ...RecipeCardData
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
}
