/*
 * Describes one GraphQL query that fetches trending recipes for a retailer inventory session token
 * and turns the JSON reply into typed Kotlin objects. The single constructor value feeds both the
 * variables object and, through a variable reference in Data.RESPONSE_FIELDS, the trendingRecipes
 * field argument. responseFieldMapper reads the reply top-down through Data, TrendingRecipes,
 * Recipe with its RecipeCardData fragment, and ViewSection. Data.marshaller writes the same tree
 * back out in the same field order. Each nested type's RESPONSE_FIELDS array is indexed by
 * position, so the reading and writing code must keep those positions in step with the arrays.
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
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.recipes.domain.fragment.RecipeCardData
import okio.ByteString

/**
 * Equality and hashing come from the token alone, since it is the only constructor property, so
 * two queries with the same token are equal.
 */
data class TrendingRecipesQuery(val retailerInventorySessionToken: String) : Query<TrendingRecipesQuery.Data, TrendingRecipesQuery.Data, Operation.Variables>, ICApolloOperation<TrendingRecipesQuery.Data, TrendingRecipesQuery.Data, Operation.Variables> {

  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a map with one entry, keyed by the same name the document declares as
    // $retailerInventorySessionToken; Apollo resolves the Variable reference in
    // Data.RESPONSE_FIELDS against this key.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["retailerInventorySessionToken"] = retailerInventorySessionToken
      return result
    }

    // Writes the token as a string input under that same name when the request body is composed.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
      }
    }
  }

  /**
   * Fixed identifier for this operation, used on the persisted-query path of composeRequestBody to
   * name the query without sending QUERY_DOCUMENT.
   */
  override fun operationId(): String {
    return "a9fa59c823ed5ca7efe396f4ae3338e33f4e7f7592d790a24ddf8b7da6b175d9"
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // Reads fields by position from each type's RESPONSE_FIELDS. Only trendingRecipes may be
    // absent, which gives Data(null). Inside it, the double-bang calls throw NullPointerException
    // on a null __typename, recipes list, list element, fragment, viewSection or
    // trackingProperties instead of yielding a partial object. For example, a reply with two
    // recipes gives a two-element recipes list, each Recipe holding the RecipeCardData built by
    // RecipeCardData.invoke.
    return ResponseFieldMapper { responseReader ->
      Data(
        trendingRecipes = responseReader.readObject<TrendingRecipes>(Data.RESPONSE_FIELDS[0]) { reader ->
          TrendingRecipes(
            __typename = reader.readString(TrendingRecipes.RESPONSE_FIELDS[0])!!,
            recipes = reader.readList<Recipe>(TrendingRecipes.RESPONSE_FIELDS[1]) { listItemReader ->
              listItemReader.readObject<Recipe> { itemReader ->
                Recipe(
                  __typename = itemReader.readString(Recipe.RESPONSE_FIELDS[0])!!,
                  fragments = Recipe.Fragments(
                    recipeCardData = itemReader.readFragment<RecipeCardData>(Recipe.Fragments.RESPONSE_FIELDS[0]) { reader ->
                      RecipeCardData.invoke(reader)
                    }!!
                  )
                )
              }
            }!!.map { it!! },
            viewSection = reader.readObject<ViewSection>(TrendingRecipes.RESPONSE_FIELDS[2]) { reader ->
              ViewSection(
                __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
              )
            }!!
          )
        }
      )
    }
  }

  /**
   * Data is both the raw and the wrapped type, so it is returned unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // Delegates to Apollo's composer, which writes the operation name and the variables through
    // the marshaller above. Depending on the flags, it also writes the document text or the
    // persisted-query id.
    return OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters)
  }

  override fun toString(): String {
    return "TrendingRecipesQuery(retailerInventorySessionToken=$retailerInventorySessionToken)"
  }

  data class Data(
    val trendingRecipes: TrendingRecipes?
  ) : Operation.Data {

    /**
     * Writes the tree back using the same field descriptors; when trendingRecipes is null, the let
     * yields null and writeObject writes a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], trendingRecipes?.let { value ->
          ResponseFieldMarshaller { writer ->
            writer.writeString(TrendingRecipes.RESPONSE_FIELDS[0], value.__typename)
            writer.writeList(TrendingRecipes.RESPONSE_FIELDS[1], value.recipes) { value, listItemWriter ->
              value?.forEach { value ->
                listItemWriter.writeObject(ResponseFieldMarshaller { writer ->
                  writer.writeString(Recipe.RESPONSE_FIELDS[0], value.__typename)
                  // The fragment supplies its own marshaller, so its fields are written into the
                  // same recipe object rather than into a nested one.
                  writer.writeFragment(value.fragments.recipeCardData.marshaller())
                })
              }
            }
            writer.writeObject(TrendingRecipes.RESPONSE_FIELDS[2], value.viewSection.let { value ->
              ResponseFieldMarshaller { writer ->
                writer.writeString(ViewSection.RESPONSE_FIELDS[0], value.__typename)
                // trackingProperties goes through the JSON custom scalar, so the
                // ScalarTypeAdapters in use need an adapter for CustomType.JSON that produces
                // ICGraphQLMapWrapper; the reader in responseFieldMapper relies on the same
                // adapter.
                writer.writeCustom(ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, value.trackingProperties)
              }
            })
          }
        })
      }
    }

    companion object {
      /**
       * The argument map marks retailerInventorySessionToken as a Variable reference rather than a
       * literal; the true flag makes trendingRecipes optional, matching the nullable property.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("trendingRecipes", "trendingRecipes", mapOf<String, Any>(
      "retailerInventorySessionToken" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "retailerInventorySessionToken"
      )
    ), true, emptyList())
      )
    }
  }

  data class TrendingRecipes(
    val __typename: String,
    val recipes: List<Recipe>,
    val viewSection: ViewSection
  ) {

    companion object {
      /**
       * The mapper and marshaller read and write positions 0 to 2 by index, so reordering these
       * entries without updating those indexes would put fields into the wrong slots.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("recipes", "recipes", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
    }
  }

  data class Recipe(
    val __typename: String,
    val fragments: Fragments
  ) {

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    data class Fragments(
      val recipeCardData: RecipeCardData
    ) {

      companion object {
        /**
         * The mapper reads this descriptor at index 0 to build recipeCardData.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  data class ViewSection(
    val __typename: String,
    val trackingProperties: ICGraphQLMapWrapper
  ) {

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null)
      )
    }
  }

  companion object {
    /**
     * Minify collapses the whitespace of the text. The query spreads RecipeCardData, which in turn
     * spreads ImageModel, so both fragment definitions must stay in this text for the server to
     * resolve them.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query TrendingRecipes(\$retailerInventorySessionToken: String!) {\n" +
        "  trendingRecipes(retailerInventorySessionToken: \$retailerInventorySessionToken) {\n" +
        "    __typename\n" +
        "    recipes {\n" +
        "      __typename\n" +
        "      ...RecipeCardData\n" +
        "    }\n" +
        "    viewSection {\n" +
        "      __typename\n" +
        "      trackingProperties\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment RecipeCardData on RecipesRecipe {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  attributes\n" +
        "  totalTimeMinutes\n" +
        "  recipeSource {\n" +
        "    __typename\n" +
        "    name\n" +
        "  }\n" +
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
        "    trackingProperties\n" +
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
     * Returned by name(); it matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "TrendingRecipes"
      }
    }
  }
}
