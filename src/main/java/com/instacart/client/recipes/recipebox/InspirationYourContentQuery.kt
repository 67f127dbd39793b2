/*
 * Builds a GraphQL query that asks for the same inspirationYourContent field twice, under the
 * aliases favorites and purchased, each fixed at offset 0 and count 4. The two optional inputs,
 * retailerSessionToken and validateRetailer, go into the request through the variables object, and
 * only inputs marked defined are sent. responseFieldMapper reads the response into Data by using
 * the RESPONSE_FIELDS arrays of Data, Favorites, Purchased and their Fragments. Each feed needs a
 * __typename string and an InspirationContent fragment. The marshallers write the same shape back
 * in the same field order, and equality, hashing and toString use the inputs or the parsed fields.
 */
package com.instacart.client.recipes.recipebox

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
import com.instacart.client.recipes.recipebox.fragment.InspirationContent
import okio.ByteString

/**
 * Both constructor inputs default to Input.absent(), so a no-argument query leaves both variables
 * out of the request.
 */
class InspirationYourContentQuery(
    val retailerSessionToken: Input<String> = Input.absent(),
    val validateRetailer: Input<Boolean> = Input.absent()
) : Query<InspirationYourContentQuery.Data, InspirationYourContentQuery.Data, Operation.Variables>, ICApolloOperation<InspirationYourContentQuery.Data, InspirationYourContentQuery.Data, Operation.Variables> {
  /**
   * Marks the field transient, so JVM serialization skips this anonymous object, which captures
   * the enclosing query.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Only an absent input is left out. A defined input whose value is null still adds its key,
      // mapped to null.
      if (retailerSessionToken.defined) {
        result["retailerSessionToken"] = retailerSessionToken.value
      }
      if (validateRetailer.defined) {
        result["validateRetailer"] = validateRetailer.value
      }
      return result
    }

    // Writes the same keys under the same defined checks as valueMap, so the two stay in step. A
    // new input has to be added to both.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (retailerSessionToken.defined) {
          writer.writeString("retailerSessionToken", retailerSessionToken.value)
        }
        if (validateRetailer.defined) {
          writer.writeBoolean("validateRetailer", validateRetailer.value)
        }
      }
    }
  }

  /**
   * Passes the flags and adapters straight to OperationRequestBodyComposer, with this query as the
   * operation that supplies the id, document and variables.
   */
  override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersist,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Returns the data unchanged, because Data serves as both the raw and the wrapped result type.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Favorites is read with Data.RESPONSE_FIELDS[0] and purchased with [1]. When a feed is null in
   * the response, readObject does not run the inner lambda and the property stays null. When a
   * feed is present, the !! on __typename and on the fragment makes a missing value throw a
   * NullPointerException.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(
        favorites = it.readObject<Favorites>(Data.RESPONSE_FIELDS[0]) { reader ->
          Favorites(
              __typename = reader.readString(Favorites.RESPONSE_FIELDS[0])!!,
              fragments = Favorites.Fragments(
                  inspirationContent = reader.readFragment<InspirationContent>(Favorites.Fragments.RESPONSE_FIELDS[0]) { InspirationContent(it) }!!
              )
          )
        },

        purchased = it.readObject<Purchased>(Data.RESPONSE_FIELDS[1]) { reader ->
          Purchased(
              __typename = reader.readString(Purchased.RESPONSE_FIELDS[0])!!,
              fragments = Purchased.Fragments(
                  inspirationContent = reader.readFragment<InspirationContent>(Purchased.Fragments.RESPONSE_FIELDS[0]) { InspirationContent(it) }!!
              )
          )
        }
    )
  }

  /**
   * Two queries are equal when both Input wrappers are equal, so an absent token and a defined
   * null token make different queries.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InspirationYourContentQuery) return false
    return retailerSessionToken == other.retailerSessionToken
        && validateRetailer == other.validateRetailer
  }

  override fun hashCode(): Int {
    // Standard 31-multiplier combination: result = 31 * hash(token) + hash(validateRetailer).
    var result = retailerSessionToken.hashCode()
    result = 31 * result + validateRetailer.hashCode()
    return result
  }

  override fun toString(): String = "InspirationYourContentQuery(retailerSessionToken=$retailerSessionToken, validateRetailer=$validateRetailer)"

  class Data(
    val favorites: Favorites?,
    val purchased: Purchased?
  ) : Operation.Data {
    /**
     * A null feed is written as a null object rather than skipped, and the writes follow the
     * RESPONSE_FIELDS order of favorites, then purchased.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], if (favorites != null) { ResponseFieldMarshaller { favorites.marshaller().marshal(it) } } else null)
      writer.writeObject(RESPONSE_FIELDS[1], if (purchased != null) { ResponseFieldMarshaller { purchased.marshaller().marshal(it) } } else null)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return favorites == other.favorites
          && purchased == other.purchased
    }

    override fun hashCode(): Int {
      // A null feed counts as 0, so two Data objects that both have null feeds hash the same.
      var result = favorites?.hashCode() ?: 0
      result = 31 * result + (purchased?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Data(favorites=$favorites, purchased=$purchased)"

    companion object {
      /**
       * Both entries query the field inspirationYourContent, and responseName gives the alias that
       * tells them apart. Their arguments differ only in feedType, "favorites" or "purchases". The
       * Variable maps bind the argument retailerInventorySessionToken to the query variable
       * retailerSessionToken, and validateRetailer to the variable of the same name.
       */
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject(
              responseName = "favorites",
              fieldName = "inspirationYourContent",
              arguments = mapOf(
                  "feedType" to "favorites",
                  "offset" to "0",
                  "count" to "4",
                  "retailerInventorySessionToken" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "retailerSessionToken"
                  ),
                  "validateRetailer" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "validateRetailer"
                  )
              ),
              optional = true,
              conditions = emptyList()
          ),
          ResponseField.forObject(
              responseName = "purchased",
              fieldName = "inspirationYourContent",
              arguments = mapOf(
                  "feedType" to "purchases",
                  "offset" to "0",
                  "count" to "4",
                  "retailerInventorySessionToken" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "retailerSessionToken"
                  ),
                  "validateRetailer" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "validateRetailer"
                  )
              ),
              optional = true,
              conditions = emptyList()
          )
      )
    }
  }

  /**
   * Holds one parsed feed: its __typename and the InspirationContent fragment read from the same
   * object.
   */
  class Favorites(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets the fragment write its fields into the same writer, so the
     * fragment's fields sit beside __typename rather than under a nested key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Favorites.__typename)
      this@Favorites.fragments.marshaller().marshal(writer)
    }

    class Fragments(
      val inspirationContent: InspirationContent
    ) {
      /**
       * writeFragment takes the fragment's own marshaller, so InspirationContent decides which
       * fields it writes.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.inspirationContent.marshaller())
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return inspirationContent == other.inspirationContent
      }

      override fun hashCode(): Int {
        return inspirationContent.hashCode()
      }

      override fun toString(): String = "Fragments(inspirationContent=$inspirationContent)"

      companion object {
        /**
         * The single fragment entry is the one readFragment gets in responseFieldMapper when it
         * builds InspirationContent.
         */
        val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    /**
     * Two Favorites are equal when the type names match and the fragments are equal, and Fragments
     * compares only inspirationContent.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Favorites) return false
      return __typename == other.__typename
          && fragments == other.fragments
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "Favorites(__typename=$__typename, fragments=$fragments)"

    companion object {
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()),
          ResponseField.forString("__typename", "__typename", null, false, emptyList())
      )
    }
  }

  /**
   * Same structure as Favorites, for the feed requested with feedType "purchases".
   */
  class Purchased(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Uses the same write order as Favorites.marshaller: __typename, then the fragment's fields in
     * the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Purchased.__typename)
      this@Purchased.fragments.marshaller().marshal(writer)
    }

    class Fragments(
      val inspirationContent: InspirationContent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.inspirationContent.marshaller())
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return inspirationContent == other.inspirationContent
      }

      override fun hashCode(): Int {
        return inspirationContent.hashCode()
      }

      override fun toString(): String = "Fragments(inspirationContent=$inspirationContent)"

      companion object {
        /**
         * responseFieldMapper reads the purchased fragment through this entry.
         */
        val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Purchased) return false
      return __typename == other.__typename
          && fragments == other.fragments
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "Purchased(__typename=$__typename, fragments=$fragments)"

    companion object {
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()),
          ResponseField.forString("__typename", "__typename", null, false, emptyList())
      )
    }
  }

  companion object {
    /**
     * trimMargin removes everything up to and including each '|' and leaves a literal dollar sign
     * where ${'$'} appears. The text is then minified. The document holds the InspirationContent
     * fragment definition because both feeds spread it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""query InspirationYourContent(${'$'}retailerSessionToken: String, ${'$'}validateRetailer: Boolean) {
  |  favorites: inspirationYourContent(feedType: "favorites", offset: 0, count: 4, retailerInventorySessionToken: ${'$'}retailerSessionToken, validateRetailer: ${'$'}validateRetailer) {
  |    __typename
  |    ...InspirationContent
  |  }
  |  purchased:inspirationYourContent(feedType: "purchases", offset: 0, count: 4, retailerInventorySessionToken: ${'$'}retailerSessionToken, validateRetailer: ${'$'}validateRetailer) {
  |    __typename
  |    ...InspirationContent
  |  }
  |}
  |fragment InspirationContent on InspirationYourContentFeed {
  |  __typename
  |  totalContentCount
  |  content {
  |    __typename
  |    sourceId
  |    details {
  |      __typename
  |      ... on InspirationInspirationRecipeDetails {
  |        imagePreviewUrlSmall
  |      }
  |      ... on InspirationInspirationShortDetails {
  |        videoThumbUrl
  |      }
  |    }
  |  }
  |}""".trimMargin())

    /**
     * operationId() returns this constant unchanged. It is not computed from QUERY_DOCUMENT here,
     * so editing the document leaves it as it is.
     */
    val OPERATION_ID: String = "70d152aebe0cf579899cd598f1e70ae91a1a71347966f42c3d4861cd1e098447"

    /**
     * The name returned here is the same name the query document declares: InspirationYourContent.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "InspirationYourContent"
    }
  }
}
