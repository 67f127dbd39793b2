/*
 * Builds a GraphQL query that sends one postal code and reads back a small layout tree: a home
 * header variant plus the headers and variant flags used for cross-retailer search results. A
 * request is composed from the minified QUERY_DOCUMENT and the variables object. The response is
 * parsed by responseFieldMapper into Data through a chain of companion invoke factories, one per
 * nested type. Each factory reads its fields by index from its own RESPONSE_FIELDS array. Each
 * marshaller writes the same tree back out using that same array. Fields marked non-optional are
 * forced with !!, so a null there makes the whole parse throw; optional objects simply stay null.
 */
package com.instacart.client.crossretailersearch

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
import okio.ByteString

/**
 * Only postalCode is a constructor property, so two queries with the same postal code are equal
 * and have the same hashCode; the variables field declared in the body takes no part in equality.
 */
data class CrossRetailerSearchLayoutQuery(val postalCode: String) : Query<CrossRetailerSearchLayoutQuery.Data, CrossRetailerSearchLayoutQuery.Data, Operation.Variables>, ICApolloOperation<CrossRetailerSearchLayoutQuery.Data, CrossRetailerSearchLayoutQuery.Data, Operation.Variables>  {
  /**
   * Returns the companion constant, so minification runs once per process rather than per request.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Passes the two flags and the adapters straight through to the shared composer, which decides
   * what goes into the request body; this class adds nothing of its own.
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


  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // The key "postalCode" must match the $postalCode variable name in QUERY_DOCUMENT and the
    // variableName in ViewLayout's globalHome arguments; renaming only one of them breaks the
    // binding.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("postalCode", this@CrossRetailerSearchLayoutQuery.postalCode)
    }

    // Builds a fresh one-entry map on every call, so callers may mutate the result without
    // affecting later calls.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["postalCode"] = postalCode
      return result
    }
  }

  /**
   * Creates a new mapper on each call; all parsing work is delegated to Data.invoke, which starts
   * the nested read at the root.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Identity, because the query's data type and its wrapped type are the same Data class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  /**
   * A constant that does not depend on postalCode, so every instance reports the same operation
   * id.
   */
  override fun operationId(): String = "0d43cc6ea5198c31ed8cfe231634592ca027bd74f76a1b7732c9a1650f0ce41d"

  companion object {
    /**
     * The backslash-escaped dollar signs keep Kotlin from treating $postalCode as a string
     * template. Every field selected here must appear under the same name in the matching
     * RESPONSE_FIELDS array, since the reader looks values up by those names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query CrossRetailerSearchLayout(\$postalCode: String!) {\n" +
            "  viewLayout {\n" +
            "    __typename\n" +
            "    globalHome(postalCode: \$postalCode) {\n" +
            "      __typename\n" +
            "      header {\n" +
            "        __typename\n" +
            "        crossRetailerSearchV2Variant\n" +
            "      }\n" +
            "    }\n" +
            "    crossRetailerSearchResults {\n" +
            "      __typename\n" +
            "      items {\n" +
            "        __typename\n" +
            "        headerString\n" +
            "      }\n" +
            "      recipes {\n" +
            "        __typename\n" +
            "        headerString\n" +
            "      }\n" +
            "      showItemDetails {\n" +
            "        __typename\n" +
            "        crossRetailerItemDetailsVariant\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}"
    )

    /**
     * Must equal the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CrossRetailerSearchLayout"
    }
  }

  data class Data(
    val viewLayout: ViewLayout
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      val fieldValue = this@Data
      writer.writeObject(RESPONSE_FIELDS[0], fieldValue.viewLayout.marshaller())
    }

    companion object {
      /**
       * Arguments are response name, field name, arguments, optional flag and conditions; false
       * marks viewLayout as required.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("viewLayout", "viewLayout", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! turns a null or missing viewLayout into a NullPointerException, so no partial
        // Data is ever returned.
        val viewLayout = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          ViewLayout.invoke(reader)
        }!!
        return Data(
          viewLayout = viewLayout
        )
      }
    }
  }

  data class ViewLayout(
    val __typename: String,
    val globalHome: GlobalHome,
    val crossRetailerSearchResults: CrossRetailerSearchResults
  ) {
    /**
     * Writes fields in the same index order that invoke reads them, keeping parse and
     * re-serialization symmetric.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      val fieldValue = this@ViewLayout
      writer.writeString(RESPONSE_FIELDS[0], fieldValue.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], fieldValue.globalHome.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], fieldValue.crossRetailerSearchResults.marshaller())
    }

    companion object {
      /**
       * The globalHome entry carries a Variable reference rather than a literal value, so the
       * argument is resolved from the operation's postalCode at read time.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("globalHome", "globalHome", mapOf<String, Any>(
          "postalCode" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "postalCode")), false, null),
        ResponseField.forObject("crossRetailerSearchResults", "crossRetailerSearchResults", null, false, null)
      )

      /**
       * All three fields are required. A null __typename, globalHome or crossRetailerSearchResults
       * throws instead of yielding a ViewLayout.
       */
      operator fun invoke(reader: ResponseReader): ViewLayout {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val globalHome = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
          GlobalHome.invoke(reader)
        }!!
        val crossRetailerSearchResults = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
          CrossRetailerSearchResults.invoke(reader)
        }!!
        return ViewLayout(
          __typename = __typename,
          globalHome = globalHome,
          crossRetailerSearchResults = crossRetailerSearchResults
        )
      }
    }
  }

  data class CrossRetailerSearchResults(
    val __typename: String,
    val items: Items?,
    val recipes: Recipes?,
    val showItemDetails: ShowItemDetails?
  ) {
    /**
     * Null child objects are passed as a null marshaller through ?., so absent sections are
     * written as null rather than being skipped.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      val fieldValue = this@CrossRetailerSearchResults
      writer.writeString(RESPONSE_FIELDS[0], fieldValue.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], fieldValue.items?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], fieldValue.recipes?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], fieldValue.showItemDetails?.marshaller())
    }

    companion object {
      /**
       * items, recipes and showItemDetails carry true in the optional position, so a response that
       * omits or nulls them is still valid.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("items", "items", null, true, null),
        ResponseField.forObject("recipes", "recipes", null, true, null),
        ResponseField.forObject("showItemDetails", "showItemDetails", null, true, null)
      )

      /**
       * Unlike the required fields, the three object reads are not forced, so each missing section
       * stays null. For example, a response holding only items gives recipes = null and
       * showItemDetails = null.
       */
      operator fun invoke(reader: ResponseReader): CrossRetailerSearchResults {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val items = reader.readObject<Items>(RESPONSE_FIELDS[1]) { reader ->
          Items.invoke(reader)
        }
        val recipes = reader.readObject<Recipes>(RESPONSE_FIELDS[2]) { reader ->
          Recipes.invoke(reader)
        }
        val showItemDetails = reader.readObject<ShowItemDetails>(RESPONSE_FIELDS[3]) { reader ->
          ShowItemDetails.invoke(reader)
        }
        return CrossRetailerSearchResults(
          __typename = __typename,
          items = items,
          recipes = recipes,
          showItemDetails = showItemDetails
        )
      }
    }
  }

  /**
   * Both strings are required. Once showItemDetails is present, a null
   * crossRetailerItemDetailsVariant makes the whole parse fail.
   */
  data class ShowItemDetails(
    val __typename: String,
    val crossRetailerItemDetailsVariant: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      val fieldValue = this@ShowItemDetails
      writer.writeString(RESPONSE_FIELDS[0], fieldValue.__typename)
      writer.writeString(RESPONSE_FIELDS[1], fieldValue.crossRetailerItemDetailsVariant)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("crossRetailerItemDetailsVariant", "crossRetailerItemDetailsVariant", null, false,
            null)
      )

      operator fun invoke(reader: ResponseReader): ShowItemDetails {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val crossRetailerItemDetailsVariant = reader.readString(RESPONSE_FIELDS[1])!!
        return ShowItemDetails(
          __typename = __typename,
          crossRetailerItemDetailsVariant = crossRetailerItemDetailsVariant
        )
      }
    }
  }

  /**
   * Has the same shape as Items but is a separate type, so recipe and item headers cannot be
   * swapped by mistake.
   */
  data class Recipes(
    val __typename: String,
    val headerString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      val fieldValue = this@Recipes
      writer.writeString(RESPONSE_FIELDS[0], fieldValue.__typename)
      writer.writeString(RESPONSE_FIELDS[1], fieldValue.headerString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("headerString", "headerString", null, false, null)
      )

      /**
       * A null headerString throws; only the enclosing recipes object itself may be absent.
       */
      operator fun invoke(reader: ResponseReader): Recipes {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val headerString = reader.readString(RESPONSE_FIELDS[1])!!
        return Recipes(
          __typename = __typename,
          headerString = headerString
        )
      }
    }
  }

  /**
   * Reads the same two required strings as Recipes, but from the items selection.
   */
  data class Items(
    val __typename: String,
    val headerString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      val fieldValue = this@Items
      writer.writeString(RESPONSE_FIELDS[0], fieldValue.__typename)
      writer.writeString(RESPONSE_FIELDS[1], fieldValue.headerString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("headerString", "headerString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Items {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val headerString = reader.readString(RESPONSE_FIELDS[1])!!
        return Items(
          __typename = __typename,
          headerString = headerString
        )
      }
    }
  }

  /**
   * globalHome itself is required by ViewLayout, but its header may be null. A home without a
   * header therefore parses as GlobalHome(header = null) rather than failing.
   */
  data class GlobalHome(
    val __typename: String,
    val header: Header?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      val fieldValue = this@GlobalHome
      writer.writeString(RESPONSE_FIELDS[0], fieldValue.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], fieldValue.header?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("header", "header", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GlobalHome {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Not forced with !!, matching the optional flag on header in RESPONSE_FIELDS.
        val header = reader.readObject<Header>(RESPONSE_FIELDS[1]) { reader ->
          Header.invoke(reader)
        }
        return GlobalHome(
          __typename = __typename,
          header = header
        )
      }
    }
  }

  /**
   * Holds the required crossRetailerSearchV2Variant string. Its absence inside a present header
   * throws during parsing.
   */
  data class Header(
    val __typename: String,
    val crossRetailerSearchV2Variant: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      val fieldValue = this@Header
      writer.writeString(RESPONSE_FIELDS[0], fieldValue.__typename)
      writer.writeString(RESPONSE_FIELDS[1], fieldValue.crossRetailerSearchV2Variant)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("crossRetailerSearchV2Variant", "crossRetailerSearchV2Variant", null, false, null)
      )

      /**
       * Reads __typename first and then the variant, following the index order of RESPONSE_FIELDS.
       */
      operator fun invoke(reader: ResponseReader): Header {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val crossRetailerSearchV2Variant = reader.readString(RESPONSE_FIELDS[1])!!
        return Header(
          __typename = __typename,
          crossRetailerSearchV2Variant = crossRetailerSearchV2Variant
        )
      }
    }
  }
}
