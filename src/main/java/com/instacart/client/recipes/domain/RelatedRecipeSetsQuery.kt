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
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.recipes.domain.fragment.RecipeCardData
import okio.ByteString

class RelatedRecipeSetsQuery(
  val limitPerSet: Int,
  val recipeId: String,
  val retailerInventorySessionToken: String
) : Query<RelatedRecipeSetsQuery.Data, RelatedRecipeSetsQuery.Data, Operation.Variables>, ICApolloOperation<RelatedRecipeSetsQuery.Data, RelatedRecipeSetsQuery.Data, Operation.Variables> {
  /**
   * Transient keeps the variables object out of Java serialization; it is rebuilt from the
   * constructor values.
   */
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // recipeId is written through the ID custom type so the registered scalar adapter encodes it,
    // while valueMap below stores the raw String.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("limitPerSet", limitPerSet)
      writer.writeCustom("recipeId", CustomType.ID, recipeId)
      writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
    }

    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["limitPerSet"] = limitPerSet
      result["recipeId"] = recipeId
      result["retailerInventorySessionToken"] = retailerInventorySessionToken
      return result
    }
  }

  /**
   * This fixed identifier is sent when persisted queries are used, so it must be regenerated
   * whenever QUERY_DOCUMENT changes, or the server will resolve a different query.
   */
  override fun operationId(): String = "d987d1b0404f8cf5b99ff213678c02697abafd55909749de79515ca0c5a4deb5"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Whether the full document, the operation id, or both go into the body is decided by the two
   * flags passed through to the composer.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(operation = this,
      autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters)

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    // relatedRecipeSets is the one nullable level of the tree: its descriptor is optional, so a
    // null top-level object gives Data(null) while everything beneath it is asserted present.
    Data(
      relatedRecipeSets = it.readObject<RelatedRecipeSets>(Data.RESPONSE_FIELDS[0]) { reader ->
        RelatedRecipeSets(
            __typename = reader.readString(RelatedRecipeSets.RESPONSE_FIELDS[0])!!,
            sets = reader.readList<Set>(RelatedRecipeSets.RESPONSE_FIELDS[1]) { reader1 ->
              reader1.readObject<Set> {
                // Each element of "sets" is read with non-null assertions on __typename and
                // viewSection, so a response missing either throws while parsing instead of
                // yielding a partial Set.
                Set(
                    __typename = it.readString(Set.RESPONSE_FIELDS[0])!!,
                    recipes = it.readList<Recipe>(Set.RESPONSE_FIELDS[1]) { reader2 ->
                      reader2.readObject<Recipe> {
                        Recipe(
                            __typename = it.readString(Recipe.RESPONSE_FIELDS[0])!!,
                            fragments = Recipe.Fragments(
                                recipeCardData = it.readFragment<RecipeCardData>(Recipe.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
                                  RecipeCardData.invoke(fragmentReader)
                                }!!
                            )
                        )
                      }
                    }!!.map { it!! },
                    relationshipId = it.readCustomType<String>(Set.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
                    viewSection = it.readObject<ViewSection>(Set.RESPONSE_FIELDS[3]) { reader3 ->
                      ViewSection(
                          __typename = reader3.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                          titleString = reader3.readString(ViewSection.RESPONSE_FIELDS[1])!!
                      )
                    }!!
                  )
              }
            }!!.map { it!! }
          )
      }
    )
  }

  /**
   * Equality and hashing use all three variables, so two queries with the same inputs compare
   * equal and can share cached results.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RelatedRecipeSetsQuery) return false

    return ((this.limitPerSet == other.limitPerSet) &&
        (this.recipeId == other.recipeId) &&
        (this.retailerInventorySessionToken == other.retailerInventorySessionToken))
  }

  override fun hashCode(): Int {
    var result = limitPerSet.hashCode()
    result = 31 * result + recipeId.hashCode()
    result = 31 * result + retailerInventorySessionToken.hashCode()
    return result
  }

  override fun toString(): String =
      "RelatedRecipeSetsQuery(limitPerSet=$limitPerSet, recipeId=$recipeId, retailerInventorySessionToken=$retailerInventorySessionToken)"

  /**
   * Root of the response tree; only relatedRecipeSets is read from the query result.
   */
  class Data(
    val relatedRecipeSets: RelatedRecipeSets?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], relatedRecipeSets?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return (this.relatedRecipeSets == other.relatedRecipeSets)
    }

    override fun hashCode(): Int = relatedRecipeSets.hashCode()

    override fun toString(): String = "Data(relatedRecipeSets=$relatedRecipeSets)"

    companion object {
      /**
       * The arguments map binds each argument to the operation variable of the same name; the keys
       * must match the names written by the variables marshaller and declared in QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("relatedRecipeSets",
          "relatedRecipeSets", mapOf<String, Any>(
          "limitPerSet" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "limitPerSet"),
          "recipeId" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "recipeId"),
          "retailerInventorySessionToken" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "retailerInventorySessionToken")), true, null))
    }
  }

  class RelatedRecipeSets(
    val __typename: String,
    val sets: List<Set>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list writes no items; sets is non-null here, so every element is marshalled in
      // order.
      writer.writeList(RESPONSE_FIELDS[1], sets) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RelatedRecipeSets) return false

      return ((this.__typename == other.__typename) &&
          (this.sets == other.sets))
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + sets.hashCode()
      return result
    }

    override fun toString(): String = "RelatedRecipeSets(__typename=$__typename, sets=$sets)"

    companion object {
      val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()), ResponseField.forList("sets", "sets", mapOf(), false, listOf()))
    }
  }

  /**
   * One related group of recipes, with a display title in viewSection.
   */
  class Set(
    val __typename: String,
    val recipes: List<Recipe>,
    val relationshipId: String?,
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], recipes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      // Written through the ID custom type so it round-trips with the readCustomType call in the
      // mapper.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
          relationshipId)
      writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Set) return false

      return ((this.__typename == other.__typename) &&
          (this.recipes == other.recipes) &&
          (this.relationshipId == other.relationshipId) &&
          (this.viewSection == other.viewSection))
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + recipes.hashCode()
      result = 31 * result + (relationshipId?.hashCode() ?: 0)
      result = 31 * result + viewSection.hashCode()
      return result
    }

    override fun toString(): String =
        "Set(__typename=$__typename, recipes=$recipes, relationshipId=$relationshipId, viewSection=$viewSection)"

    companion object {
      /**
       * The order of this array matters: the mapper and marshaller index it as 0 = __typename, 1 =
       * recipes, 2 = relationshipId, 3 = viewSection, and index 2 is cast to CustomTypeField, so
       * reordering breaks that cast.
       */
      val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null),
          ResponseField.forList("recipes", "recipes", mapOf<String,
          Any>("first" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "limitPerSet")), false, null),
          ResponseField.forCustomType("relationshipId",
          "relationshipId", null, true, CustomType.ID, null),
          ResponseField.forObject("viewSection",
          "viewSection", null, false, null))
    }
  }

  class Recipe(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment fields are written into the same object as __typename, not nested under a
      // separate key, matching how the fragment is spread in the query.
      fragments.marshaller().marshal(writer)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Recipe) return false

      return ((this.__typename == other.__typename) &&
          (this.fragments == other.fragments))
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "Recipe(__typename=$__typename, fragments=$fragments)"

    companion object {
      /**
       * The mapper only reads index 0; the second entry repeats __typename and is not referenced
       * from this file.
       */
      val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()), ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()))
    }

    class Fragments(
      val recipeCardData: RecipeCardData
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer -> writer.writeFragment(recipeCardData.marshaller()) }
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        return ((this.recipeCardData == other.recipeCardData))
      }

      override fun hashCode(): Int {
        return recipeCardData.hashCode()
      }

      override fun toString(): String = "Fragments(recipeCardData=$recipeCardData)"

      companion object {
        val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", listOf()))
      }
    }
  }

  class ViewSection(
    val __typename: String,
    val titleString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], titleString)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViewSection) return false

      return ((this.__typename == other.__typename) &&
          (this.titleString == other.titleString))
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + titleString.hashCode()
      return result
    }

    override fun toString(): String = "ViewSection(__typename=$__typename, titleString=$titleString)"

    companion object {
      val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()), ResponseField.forString("titleString", "titleString", mapOf(), false, listOf()))
    }
  }

  companion object {
    /**
     * The document is minified once at class load; the fragments RecipeCardData and ImageModel
     * must stay in this string because the server validates the spreads against them.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query RelatedRecipeSets(${'$'}limitPerSet: Int!, ${'$'}recipeId: ID!, ${'$'}retailerInventorySessionToken: String!) {
        |  relatedRecipeSets(limitPerSet: ${'$'}limitPerSet, recipeId: ${'$'}recipeId, retailerInventorySessionToken: ${'$'}retailerInventorySessionToken) {
        |    __typename
        |    sets {
        |      __typename
        |      recipes(first: ${'$'}limitPerSet) {
        |        __typename
        |        ...RecipeCardData
        |      }
        |      relationshipId
        |      viewSection {
        |        __typename
        |        titleString
        |      }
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
        """.trimMargin())

    /**
     * Must equal the operation name declared in QUERY_DOCUMENT, "RelatedRecipeSets".
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RelatedRecipeSets"
    }
  }
}
