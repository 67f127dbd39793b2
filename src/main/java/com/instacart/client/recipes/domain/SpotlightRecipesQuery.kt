/*
 * Defines a GraphQL query that sends one session token variable and parses the reply into a
 * nullable trending-recipes object holding a list of recipes, each carrying a SpotlightData
 * fragment. The Apollo runtime calls variables() and composeRequestBody() to build the request,
 * then responseFieldMapper() to turn the reply into Data. Data then descends through
 * TrendingRecipes, Recipe and Fragments via their invoke factories, each reading fields by index
 * from its RESPONSE_FIELDS array. Data.marshaller() walks the same tree in the same order to write
 * it back out. The companion holds the query text, its id and its name, shared by every instance.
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
import com.instacart.client.recipes.domain.fragment.SpotlightData
import com.instacart.client.recipes.domain.fragment.SpotlightDataMarshaller
import kotlin.jvm.Transient
import okio.ByteString

data class SpotlightRecipesQuery(
    val retailerInventorySessionToken: String
): Query<SpotlightRecipesQuery.Data, SpotlightRecipesQuery.Data, Operation.Variables>, ICApolloOperation<SpotlightRecipesQuery.Data, SpotlightRecipesQuery.Data, Operation.Variables> {
    /**
     * Marked transient so the anonymous Variables object is skipped by JVM serialization. Both
     * methods read retailerInventorySessionToken from the enclosing query on each call, so they
     * always match the constructor value.
     */
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // Writes the token under the same name the query document declares as its required
            // String! variable, so renaming one side without the other leaves that variable unset.
            return InputFieldMarshaller { writer ->
                
                writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
            }
        }

        // Builds a fresh map on each call holding the single token entry, e.g.
        // {retailerInventorySessionToken=abc} for a query built with "abc".
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["retailerInventorySessionToken"] = retailerInventorySessionToken
            return result
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * Delegates to Apollo's composer, passing this operation along with the flags that decide
     * whether the body carries the full query document.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
          this, 
          autoPersistQueries, 
          withQueryDocument, 
          scalarTypeAdapters
        )
    }

    /**
     * Returns the parsed data unchanged, since the first two type parameters are both Data and no
     * wrapping type is involved.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Each response parse starts at Data.invoke, which recurses into the nested types.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data.invoke(reader) }

    override fun name(): OperationName = OPERATION_NAME

    data class Recipe(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(val spotlightData: SpotlightData) {
            companion object {
                val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", listOf())
                )

                /**
                 * Reads SpotlightData through the __typename-keyed fragment field. The !! means a
                 * recipe whose fragment yields null throws a NullPointerException instead of
                 * producing a Recipe.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val spotlightData = reader.readFragment(RESPONSE_FIELDS[0]) { fragmentReader ->
                        SpotlightData(fragmentReader)
                    }!!
                    return Fragments(spotlightData)
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
                ResponseField.forString("__typename", "__typename", mapOf(), false, listOf())
            )

            operator fun invoke(reader: ResponseReader): Recipe {
                // Only index 0 is read here. __typename is required, so a missing value throws at
                // the !!.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The same reader is passed on, so the fragment's fields are read from the recipe
                // object itself rather than from a nested object.
                val fragments = Fragments(reader)
                return Recipe(__typename, fragments)
            }
        }
    }

    data class TrendingRecipes(
        val __typename: String,
        val recipes: List<Recipe>
    ) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
                ResponseField.forList("recipes", "recipes", mapOf(), false, listOf())
            )

            operator fun invoke(reader: ResponseReader): TrendingRecipes {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Both the list and each element are required. A null list or a null entry throws
                // at the !! checks, so one null recipe fails the whole response.
                val recipes = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject { objectReader -> Recipe(objectReader) }
                }!!.map { it!! }
                return TrendingRecipes(__typename, recipes)
            }
        }
    }

    /**
     * trendingRecipes is the only nullable level. Its field is declared optional, so a null in the
     * response yields Data(null) instead of an error.
     */
    data class Data(val trendingRecipes: TrendingRecipes?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes fields in the same order and with the same RESPONSE_FIELDS entries the
            // parsers read, so the output matches what invoke expects. A null trendingRecipes is
            // written as a null object.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], trendingRecipes?.let { value ->
                    ResponseFieldMarshaller { writer ->
                        writer.writeString(TrendingRecipes.RESPONSE_FIELDS[0], value.__typename)
                        writer.writeList(TrendingRecipes.RESPONSE_FIELDS[1], value.recipes, { value, listItemWriter ->
                            value?.forEach { value ->
                                listItemWriter.writeObject(value.let { value ->
                                    ResponseFieldMarshaller { writer ->
                                        writer.writeString(Recipe.RESPONSE_FIELDS[0], value.__typename)
                                        // The fragment is written through SpotlightDataMarshaller
                                        // into the same object as __typename, mirroring how
                                        // Fragments reads it from the recipe's own reader.
                                        writer.writeFragment(SpotlightDataMarshaller(value.fragments.spotlightData))
                                    }
                                })
                            }
                        })
                    }
                })
            }
        }

        companion object {
            /**
             * The argument map names the variable instead of holding a value, so the token is
             * taken from the operation's variables rather than fixed here.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("trendingRecipes", "trendingRecipes", mapOf(
                        Pair("retailerInventorySessionToken", mapOf(
                            "kind" to "Variable",
                            "variableName" to "retailerInventorySessionToken"
                        ))
                    ), true, listOf())
            )

            operator fun invoke(reader: ResponseReader): Data {
                val trendingRecipes = reader.readObject(RESPONSE_FIELDS[0]) { objectReader ->
                    TrendingRecipes(objectReader)
                }
                return Data(trendingRecipes)
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() and shared by every instance regardless of token.
         */
        const val OPERATION_ID: String =
                "023a52591c6ade7e47cfc3b8c9d9534471cba92633fceb7d545067d56aefcf85"

        /**
         * Each $ is split off its variable name so Kotlin does not treat it as a string template.
         * The minified text is computed once when the companion is initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query SpotlightRecipes($" +
                "retailerInventorySessionToken: String!) {\n" +
                "  trendingRecipes(retailerInventorySessionToken: $" +
                "retailerInventorySessionToken) {\n" +
                "    __typename\n" +
                "    recipes {\n" +
                "      __typename\n" +
                "      ...SpotlightData\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment SpotlightData on RecipesRecipe {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  totalTimeMinutes\n" +
                "  description\n" +
                "  viewSection {\n" +
                "    __typename\n" +
                "    primaryImage {\n" +
                "      __typename\n" +
                "      ...ImageModel\n" +
                "    }\n" +
                "    brandLogoImage {\n" +
                "      __typename\n" +
                "      ...ImageModel\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment ImageModel on Image {\n" +
                "  __typename\n" +
                "  altText\n" +
                "  height\n" +
                "  width\n" +
                "  templateUrl\n" +
                "  url\n" +
                "}")

        /**
         * Returns the same name the query declares in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SpotlightRecipes"
        }
    }
}
