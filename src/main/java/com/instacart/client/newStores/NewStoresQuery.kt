/*
 * Defines the Apollo query that fetches the retailer services available for one postal code,
 * together with the response model it parses into. The postal code is the only variable, and
 * variables() exposes it both as a value map and as an input marshaller. responseFieldMapper
 * starts parsing at the top-level list. Each nested class carries a RESPONSE_FIELDS array, and the
 * separate Reader and Marshaller objects rely on its index order. Data's marshaller runs the other
 * way, writing the list back through AvailableRetailerServicesWriter.
 */
package com.instacart.client.newStores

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * As a data class, two queries with the same postal code compare equal, because postalCode is the
 * only constructor property.
 */
data class NewStoresQuery(
  val postalCode: String
) : Query<NewStoresQuery.Data, NewStoresQuery.Data, Operation.Variables>, ICApolloOperation<NewStoresQuery.Data, NewStoresQuery.Data, Operation.Variables> {
  /**
   * Excluded from Java serialization. Both of its methods read postalCode when they are called,
   * not when the object is created.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns a new map on each call. For example, postalCode "94105" gives {postalCode=94105}.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also { result ->
          result["postalCode"] = postalCode
        }

    // The key written here must match $postalCode in QUERY_DOCUMENT, or the server will not bind
    // the variable.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
          writer ->
          writer.writeString("postalCode", postalCode)
        }
  }

  /**
   * Delegates to Apollo's composer, which uses this operation's name, ID, document and variables.
   * The two flags choose whether the persisted-query extension and the query text are included.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The list is required, and !! on both the list and each item makes any missing entry throw,
   * rather than yielding a null list or null elements.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      responseReader ->
      Data(responseReader.readList<AvailableRetailerService>(Data.RESPONSE_FIELDS[0],
        AvailableRetailerServiceListItemReader)!!.map { it!! })
    }

  /**
   * Returns the same Variables instance on every call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Data needs no wrapping, so the parsed value is returned as it is.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val availableRetailerServices: List<AvailableRetailerService>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeList(RESPONSE_FIELDS[0], availableRetailerServices,
              AvailableRetailerServicesWriter)
        }
      }

    companion object {
      /**
       * The argument map binds the field's postalCode argument to the query variable of the same
       * name rather than to a literal, and false marks the list as non-null.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("availableRetailerServices", "availableRetailerServices", mapOf<String, Any>("postalCode" to mapOf<String, Any>("kind" to "Variable", "variableName" to "postalCode")), false, listOf<ResponseField.Condition>()))
    }
  }

  data class AvailableRetailerService(
    val __typename: String,
    val viewSection: ViewSection,
    val retailer: Retailer,
    val moduleRetailerRankings: ModuleRetailerRankings
  ) {
    companion object {
      /**
       * AvailableRetailerServiceReader and AvailableRetailerServiceMarshaller use indices 0 to 3
       * directly, and all four fields are non-null.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("viewSection", "viewSection", null, false, null), ResponseField.forObject("retailer", "retailer", null, false, null), ResponseField.forObject("moduleRetailerRankings", "moduleRetailerRankings", null, false, null))
    }
  }

  /**
   * deliveryEta, pickupString and pickupOnlyString are nullable, matching the true optional flags
   * at indices 1 to 3.
   */
  data class ViewSection(
    val __typename: String,
    val deliveryEta: DeliveryEta?,
    val pickupString: String?,
    val pickupOnlyString: String?,
    val id: String
  ) {
    companion object {
      /**
       * Index 4 uses CustomType.ID, which is why ViewSectionReader and ViewSectionMarshaller cast
       * it to CustomTypeField.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("deliveryEta", "deliveryEta", null, true, null), ResponseField.forString("pickupString", "pickupString", null, true, null), ResponseField.forString("pickupOnlyString", "pickupOnlyString", null, true, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null))
    }
  }

  data class DeliveryEta(
    val __typename: String,
    val condensedEtaString: String?
  ) {
    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("condensedEtaString", "condensedEtaString", null, true, null))
    }
  }

  /**
   * This viewSection is ViewSection1, a different shape from the service-level ViewSection, and it
   * holds only the logo image.
   */
  data class Retailer(
    val __typename: String,
    val name: String,
    val id: String,
    val viewSection: ViewSection1
  ) {
    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), ResponseField.forObject("viewSection", "viewSection", null, false, null))
    }
  }

  data class ViewSection1(
    val __typename: String,
    val logoImage: LogoImage
  ) {
    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("logoImage", "logoImage", null, false, null))
    }
  }

  data class LogoImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      /**
       * LogoImageReader and LogoImageMarshaller use only index 0 directly, and the fragment is
       * read through Fragments.RESPONSE_FIELDS instead.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
    }

    data class Fragments(
      val imageModel: ImageModel
    ) {
      companion object {
        /**
         * LogoImageReader reads the ImageModel fragment through this single entry.
         */
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
      }
    }
  }

  /**
   * newStoresRank is the only nullable field, flagged true at index 2.
   */
  data class ModuleRetailerRankings(
    val __typename: String,
    val id: String,
    val newStoresRank: Int?
  ) {
    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), ResponseField.forInt("newStoresRank", "newStoresRank", null, true, null))
    }
  }

  companion object {
    /**
     * Returned by operationId(), which the request composer uses to identify the query when
     * persisted queries are enabled.
     */
    const val OPERATION_ID: String = "7e3b85d7b0e78a1bbf6427f63eb6595c15cdfae63bda741c3d6d96d05c9eb601"

    /**
     * trimMargin strips the '|' prefixes and minify compresses the whitespace before the text is
     * sent. Inside the raw string, ${'$'} produces a literal dollar sign.
     */
    @JvmField
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query NewStoresQuery(${'$'}postalCode: String!) {
        |  availableRetailerServices(postalCode: ${'$'}postalCode) {
        |    __typename
        |    viewSection {
        |      __typename
        |      deliveryEta {
        |        __typename
        |        condensedEtaString
        |      }
        |      pickupString
        |      pickupOnlyString
        |      id
        |    }
        |    retailer {
        |      __typename
        |      name
        |      id
        |      viewSection {
        |        __typename
        |        logoImage {
        |          __typename
        |          ...ImageModel
        |        }
        |      }
        |    }
        |    moduleRetailerRankings {
        |      __typename
        |      id
        |      newStoresRank
        |    }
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

    @JvmField
    val OPERATION_NAME: OperationName = object : OperationName {
        // Matches the operation name declared in QUERY_DOCUMENT.
        override fun name(): String = "NewStoresQuery"
      }
  }

  override fun operationId(): String {
    return OPERATION_ID
  }
}
