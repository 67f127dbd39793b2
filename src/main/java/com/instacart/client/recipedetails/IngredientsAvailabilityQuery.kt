/*
 * Builds a GraphQL query that takes ingredient strings, a zone, a postal code and two retailer id
 * lists, and parses the per-retailer availability answer into nested data classes. Apollo reads
 * the query's variables, document text, operation id and name from the instance. It then parses
 * the response top-down: Data.invoke reads ingredientsAvailability, which reads each Availability
 * with its Availability fragment, then one ViewSection. Each nested class also has a marshaller
 * that writes the same fields back through the same RESPONSE_FIELDS arrays, so reading and writing
 * use the same field indexes.
 */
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
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.recipedetails.fragment.Availability as AvailabilityFragment
import okio.ByteString

/**
 * Equality and hashing use only the five constructor inputs, so two queries built from the same
 * inputs compare equal; the derived variables object takes no part in either.
 */
data class IngredientsAvailabilityQuery(
    val ingredients: List<String>,
    val zoneId: String,
    val postalCode: String,
    val retailerIds: List<String>,
    val alcoholBrowsableRetailerIds: List<String>
) : Query<IngredientsAvailabilityQuery.Data, IngredientsAvailabilityQuery.Data, Operation.Variables>, ICApolloOperation<IngredientsAvailabilityQuery.Data, IngredientsAvailabilityQuery.Data, Operation.Variables> {

  /**
   * The id is one constant shared by every instance, whatever the variables.
   */
  override fun operationId(): String = OPERATION_ID
  override fun queryDocument(): String = IngredientsAvailabilityQuery.QUERY_DOCUMENT
  /**
   * Data is both the parsed type and the wrapped type, so the parsed value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data
  /**
   * Apollo passes a reader for the response's data object, and Data.invoke walks it from the root
   * field down.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      reader ->
    IngredientsAvailabilityQuery.Data.invoke(reader)
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Each call builds a fresh map. The keys must match the $-variable names in QUERY_DOCUMENT,
    // because the document refers to values by those names.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also {
      it["ingredients"] = ingredients
      it["zoneId"] = zoneId
      it["postalCode"] = postalCode
      it["retailerIds"] = retailerIds
      it["alcoholBrowsableRetailerIds"] = alcoholBrowsableRetailerIds
    }

    // Writes each variable with its declared GraphQL type. zoneId and both retailer id lists go
    // through the CustomType.ID adapter, and ingredients and postalCode are written as plain
    // strings, matching [String!]!, ID!, String!, [ID!]! in the document. An empty list still
    // calls writeList and adds no items.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      writer ->
      writer.writeList("ingredients") { listItemWriter -> ingredients.forEach { listItemWriter.writeString(it) } }
      writer.writeCustom("zoneId", CustomType.ID, zoneId)
      writer.writeString("postalCode", postalCode)
      writer.writeList("retailerIds") { listItemWriter -> retailerIds.forEach { listItemWriter.writeCustom(CustomType.ID, it) } }
      writer.writeList("alcoholBrowsableRetailerIds") { listItemWriter -> alcoholBrowsableRetailerIds.forEach { listItemWriter.writeCustom(CustomType.ID, it) } }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = IngredientsAvailabilityQuery.OPERATION_NAME

  /**
   * Delegates to Apollo's composer; the two flags decide whether the document text and the
   * persisted-query data go into the body.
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

  /**
   * Compares the five inputs in declaration order and returns false at the first difference.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is IngredientsAvailabilityQuery) {
      return false
    }
    if (ingredients != other.ingredients) {
      return false
    }
    if (zoneId != other.zoneId) {
      return false
    }
    if (postalCode != other.postalCode) {
      return false
    }
    if (retailerIds != other.retailerIds) {
      return false
    }
    if (alcoholBrowsableRetailerIds != other.alcoholBrowsableRetailerIds) {
      return false
    }
    return true
  }

  /**
   * Folds the five hashes with multiplier 31; for example, with ingredients hash 1 and zoneId hash
   * 2, the first step gives 31 * 1 + 2 = 33.
   */
  override fun hashCode(): Int {
    var result = ingredients.hashCode()
    result = 31 * result + zoneId.hashCode()
    result = 31 * result + postalCode.hashCode()
    result = 31 * result + retailerIds.hashCode()
    result = 31 * result + alcoholBrowsableRetailerIds.hashCode()
    return result
  }

  /**
   * The root field is nullable, matching the true nullable flag in its ResponseField below.
   */
  data class Data(
      val ingredientsAvailability: IngredientsAvailability?
  ) : Operation.Data {

    /**
     * When ingredientsAvailability is null, writeObject receives a null marshaller for the field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeObject(RESPONSE_FIELDS[0], ingredientsAvailability?.marshaller())
    }

    companion object {
      /**
       * Every argument is a Variable reference rather than a literal, so the field's arguments are
       * resolved against this query's variables; queries that differ only in postalCode resolve to
       * different argument values.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "ingredientsAvailability",
              "ingredientsAvailability",
              mapOf<String, Any>(
                  "ingredients" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "ingredients"
                  ),
                  "zoneId" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "zoneId"
                  ),
                  "postalCode" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "postalCode"
                  ),
                  "retailerIds" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "retailerIds"
                  ),
                  "alcoholBrowsableRetailerIds" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "alcoholBrowsableRetailerIds"
                  )
              ),
              true,
              null
          )
      )

      /**
       * readObject calls the nested invoke only when the object is present; a null field leaves
       * ingredientsAvailability null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val ingredientsAvailabilityFiedl0 = reader.readObject<IngredientsAvailabilityQuery.IngredientsAvailability>(RESPONSE_FIELDS[0]) {
            readerObject ->
          IngredientsAvailabilityQuery.IngredientsAvailability.invoke(readerObject)
        }
        return IngredientsAvailabilityQuery.Data(
            ingredientsAvailability = ingredientsAvailabilityFiedl0
        )
      }
    }
  }

  /**
   * All three fields are non-null, matching the false nullable flags in RESPONSE_FIELDS.
   */
  data class IngredientsAvailability(
      val __typename: String,
      val availabilities: List<IngredientsAvailabilityQuery.Availability>,
      val viewSection: IngredientsAvailabilityQuery.ViewSection
  ) {

    internal fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each Availability writes itself as one list item through its own marshaller.
      writer.writeList(RESPONSE_FIELDS[1], availabilities) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
      writer.writeObject(RESPONSE_FIELDS[2], viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("availabilities", "availabilities", null, false, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      /**
       * Reads the fields in RESPONSE_FIELDS order. The !! on each read throws a
       * NullPointerException if the response has null for a field declared non-null, and map {
       * it!! } does the same for any null list element.
       */
      operator fun invoke(reader: ResponseReader): IngredientsAvailability {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val availabilities = reader.readList<IngredientsAvailabilityQuery.Availability>(RESPONSE_FIELDS[1]) {
            readerListItem ->
          readerListItem.readObject<IngredientsAvailabilityQuery.Availability> {
              readerListItemObject ->
            IngredientsAvailabilityQuery.Availability.invoke(readerListItemObject)
          }
        }!!.map { it!! }
        val viewSection = reader.readObject<IngredientsAvailabilityQuery.ViewSection>(RESPONSE_FIELDS[2]) {
            readerObjectObject ->
          IngredientsAvailabilityQuery.ViewSection.invoke(readerObjectObject)
        }!!
        return IngredientsAvailability(__typename, availabilities, viewSection)
      }
    }
  }

  /**
   * Holds the view data for the whole result: its typename and one display string.
   */
  data class ViewSection(
      val __typename: String,
      val availabilityString: String
  ) {

    /**
     * Writes both fields in the same index order used by invoke.
     */
    internal fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], availabilityString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("availabilityString", "availabilityString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val availabilityString = reader.readString(RESPONSE_FIELDS[1])!!
        return ViewSection(__typename, availabilityString)
      }
    }
  }

  /**
   * The fragment fields live in the same JSON object as __typename, so they sit under fragments
   * instead of in a nested object.
   */
  data class Availability(
      val __typename: String,
      val fragments: IngredientsAvailabilityQuery.Availability.Fragments
  ) {

    internal fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // writeFragment writes the fragment's fields into this same object, not under a new key.
      writer.writeFragment(fragments.availability.marshaller())
    }

    data class Fragments(
        val availability: com.instacart.client.recipedetails.fragment.Availability
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads from the reader it is handed, so the fragment fields come from the enclosing
         * Availability object. A null fragment result throws through !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val availability = reader.readFragment<AvailabilityFragment>(RESPONSE_FIELDS[0]) {
              readerFragment ->
            AvailabilityFragment.invoke(readerFragment)
          }!!
          return Fragments(availability)
        }
      }

    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename through RESPONSE_FIELDS[0] only, then passes the same reader to
       * Fragments.invoke so retailerId, recipeAvailable and the other fragment fields come from
       * this object.
       */
      operator fun invoke(reader: ResponseReader): Availability {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = IngredientsAvailabilityQuery.Availability.Fragments.invoke(reader)
        return Availability(__typename, fragments)
      }
    }
  }

  companion object {
    /**
     * Fixed id returned by operationId() for every instance.
     */
    const val OPERATION_ID: String = "78f6106a88b94401a2b42afeb4772d41c9bba3c0edea3a9c3be2b04e930874c4"
    /**
     * Minified once, when the companion is first loaded. The document holds the query and, after
     * it, the Availability fragment definition that ...Availability expands to.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query IngredientsAvailability(\$ingredients: [String!]!, \$zoneId: ID!, \$postalCode: String!, \$retailerIds: [ID!]!, \$alcoholBrowsableRetailerIds: [ID!]!) {\n  ingredientsAvailability(ingredients: \$ingredients, zoneId: \$zoneId, postalCode: \$postalCode, retailerIds: \$retailerIds, alcoholBrowsableRetailerIds: \$alcoholBrowsableRetailerIds) {\n    __typename\n    availabilities {\n      __typename\n      ...Availability\n    }\n    viewSection {\n      __typename\n      availabilityString\n    }\n  }\n}\nfragment Availability on RecipesRetailerRecipeAvailability {\n  __typename\n  retailerId\n  recipeAvailable\n  countMissingIngredients\n  sortPosition\n  viewSection {\n    __typename\n    missingIngredientsString\n  }\n}")
    /**
     * The name returned here matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "IngredientsAvailability"
    }
  }
}
