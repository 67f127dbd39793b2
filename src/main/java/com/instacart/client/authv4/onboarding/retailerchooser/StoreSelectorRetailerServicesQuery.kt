/*
 * Builds a GraphQL query that asks for the retailer services available at a postal code, and maps
 * the JSON answer into nested Kotlin data classes. The constructor values become request variables
 * through the private variables object. The request is sent as the minified QUERY_DOCUMENT or as
 * the fixed operationId. On the way back, responseFieldMapper calls Data.invoke, which walks down
 * through AvailableRetailerService, Retailer, ViewSection and LogoImage, each reading its own
 * RESPONSE_FIELDS by index. Each marshaller method runs the same path in reverse, so a parsed Data
 * can be written back out field by field.
 */
package com.instacart.client.authv4.onboarding.retailerchooser

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.authv4.onboarding.retailerchooser.fragment.RetailerServicesData
import com.instacart.client.authv4.onboarding.retailerchooser.fragment.RetailerServicesDataMarshaller
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ResolversRetailersAvailableRetailerServicesResolverAvailableRetailerServicesOrderBy
import okio.ByteString

data class StoreSelectorRetailerServicesQuery(
    val postalCode: String,
    val retailerIDs: Input<List<String>> = Input.absent(),
    val pickupOnly: Input<Boolean> = Input.absent(),
    val orderBy: ResolversRetailersAvailableRetailerServicesResolverAvailableRetailerServicesOrderBy,
    val withEta: Boolean
) : Query<StoreSelectorRetailerServicesQuery.Data, StoreSelectorRetailerServicesQuery.Data, Operation.Variables>, ICApolloOperation<StoreSelectorRetailerServicesQuery.Data, StoreSelectorRetailerServicesQuery.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      // The marshaller writes the JSON variables for the request, while valueMap gives the same
      // values as a map. Both must apply the same defined checks, or the two views of the
      // variables would disagree.
      return InputFieldMarshaller { writer ->
        writer.writeString("postalCode", postalCode)
        // An absent Input skips the key entirely. A defined Input whose value is null writes an
        // explicit null list. For example, retailerIDs holding ["12", "34"] writes two items, each
        // through the ID custom scalar adapter.
        if (retailerIDs.defined) {
          val value = retailerIDs.value
          writer.writeList("retailerIDs", if (value != null) InputFieldWriter.ListWriter { values -> for (item in value) { values.writeCustom(CustomType.ID, item) } } else null)
        }
        // The pickupOnly value may be null here, which sends an explicit null; only an absent
        // Input leaves the key out.
        if (pickupOnly.defined) {
          writer.writeBoolean("pickupOnly", pickupOnly.value)
        }
        // The enum goes out as its rawValue string, because the request JSON needs the GraphQL
        // enum name. valueMap below stores the enum object itself.
        writer.writeString("orderBy", orderBy.rawValue)
        writer.writeBoolean("withEta", withEta)
      }
    }

    // A fresh mutable map is built on each call, so changing the returned map does not change this
    // query.
    override fun valueMap(): Map<String, Any?> {
      return mutableMapOf<String, Any?>().apply {
        put("postalCode", postalCode)
        if (retailerIDs.defined) {
          put("retailerIDs", retailerIDs.value)
        }
        if (pickupOnly.defined) {
          put("pickupOnly", pickupOnly.value)
        }
        put("orderBy", orderBy)
        put("withEta", withEta)
      }
    }
  }

  /**
   * A fixed identifier returned for this operation, which the request body can carry in place of
   * the full query text when persisted queries are in use. It has to stay paired with
   * QUERY_DOCUMENT.
   */
  override fun operationId(): String = "2234502d45380b03d495c2db50ca155b31a4a09f1a6210a33d8357064d59b98c"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data needs no wrapping, so the parsed value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * A new mapper is made on each call. It only starts Data.invoke; all field reading happens in
   * the nested companion invoke functions.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { responseReader ->
      Data.invoke(responseReader)
    }
  }
  /**
   * Builds the request bytes through Apollo's composer, passing this query so that its name, id,
   * document and variables all come from the members above.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters)
  }

  /**
   * The root of the response; the list holds one entry for each retailer service the server
   * returned.
   */
  data class Data(
    val availableRetailerServices: List<AvailableRetailerService>
  ) : Operation.Data {
    /**
     * Writes the list back under the same response field used for reading. Each item is written
     * through AvailableRetailerService.marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { responseWriter ->
        responseWriter.writeList(RESPONSE_FIELDS[0], availableRetailerServices) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
      }
    }

    companion object {
      /**
       * The argument map links each field argument to a query variable. For example, the server
       * argument zipCode takes the variable postalCode. The map must agree with the arguments
       * written in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList(
          responseName = "availableRetailerServices",
          fieldName = "availableRetailerServices",
          arguments = mapOf<String, Any>(
            "zipCode" to mapOf(
              "kind" to "Variable",
              "variableName" to "postalCode"
            ),
            "retailerIds" to mapOf(
              "kind" to "Variable",
              "variableName" to "retailerIDs"
            ),
            "orderBy" to mapOf(
              "kind" to "Variable",
              "variableName" to "orderBy"
            ),
            "pickupOnly" to mapOf(
              "kind" to "Variable",
              "variableName" to "pickupOnly"
            )
          ),
          optional = false,
          conditions = null
        )
      )

      /**
       * The first !! throws if the list itself is null, and the map with !! throws on any null
       * element. A malformed answer therefore fails here instead of giving a partial Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val availableRetailerServices = reader.readList<AvailableRetailerService>(RESPONSE_FIELDS[0]) { listItemReader ->
          listItemReader.readObject<AvailableRetailerService> { objectReader -> AvailableRetailerService.invoke(objectReader) }
        }!!.map { it!! }
        return Data(availableRetailerServices = availableRetailerServices)
      }
    }
  }

  /**
   * Holds one available service: its typename, the nested retailer object, and the
   * RetailerServicesData fragment read from the same JSON object.
   */
  data class AvailableRetailerService(
    val __typename: String,
    val retailer: Retailer,
    val fragments: Fragments
  ) {
    /**
     * Order matters only for readability of the output: the typename first, then retailer, then
     * the fragment fields written straight into the same writer, not into a child object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], retailer.marshaller())
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Wraps the spread fragment so that its fields stay separate from the selections written
     * directly on this type.
     */
    data class Fragments(
      val retailerServicesData: RetailerServicesData
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(RetailerServicesDataMarshaller(retailerServicesData))
        }
      }

      companion object {
        /**
         * The __typename fragment field lets the reader decide whether the fragment applies to the
         * current object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(responseName = "__typename", fieldName = "__typename", conditions = null)
        )

        /**
         * The !! means the fragment must be present. If the reader returns null for it, parsing
         * fails with a NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val retailerServicesData = reader.readFragment<RetailerServicesData>(RESPONSE_FIELDS[0]) { fragmentReader ->
            RetailerServicesData.invoke(fragmentReader)
          }!!
          return Fragments(retailerServicesData = retailerServicesData)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "retailer",
          fieldName = "retailer",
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

      /**
       * Each read uses a fixed index into RESPONSE_FIELDS, so any reordering of that array must be
       * matched here and in marshaller.
       */
      operator fun invoke(reader: ResponseReader): AvailableRetailerService {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val retailer = reader.readObject<Retailer>(RESPONSE_FIELDS[1]) { retailerReader ->
          Retailer.invoke(retailerReader)
        }!!
        // The same reader is passed on so that the fragment fields come from this object, not from
        // a nested one.
        val fragments = Fragments.invoke(reader)
        return AvailableRetailerService(
          __typename = __typename,
          retailer = retailer,
          fragments = fragments
        )
      }
    }
  }

  /**
   * Holds the retailer's display name and ID together with its view section. All four fields are
   * required.
   */
  data class Retailer(
    val __typename: String,
    val name: String,
    val id: String,
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        // The cast is needed because writeCustom takes a CustomTypeField, and forCustomType builds
        // one. The cast would fail if this index pointed at another kind of field.
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
        writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "name",
          fieldName = "name",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forCustomType(
          responseName = "id",
          fieldName = "id",
          arguments = null,
          optional = false,
          scalarType = CustomType.ID,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "viewSection",
          fieldName = "viewSection",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      operator fun invoke(reader: ResponseReader): Retailer {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        // The ID is read through the CustomType.ID adapter as a String. Like the other fields, a
        // null value throws.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        val viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[3]) { viewSectionReader ->
          ViewSection.invoke(viewSectionReader)
        }!!
        return Retailer(
          __typename = __typename,
          name = name,
          id = id,
          viewSection = viewSection
        )
      }
    }
  }

  /**
   * Carries only the logo image; the type name is kept as well.
   */
  data class ViewSection(
    val __typename: String,
    val logoImage: LogoImage
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], logoImage.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = emptyList()
        ),
        ResponseField.forObject(
          responseName = "logoImage",
          fieldName = "logoImage",
          arguments = null,
          optional = false,
          conditions = emptyList()
        )
      )

      /**
       * Both fields are required; a missing logoImage throws at the !!.
       */
      operator fun invoke(reader: ResponseReader): ViewSection {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val logoImage = reader.readObject<LogoImage>(RESPONSE_FIELDS[1]) { logoImageReader ->
          LogoImage.invoke(logoImageReader)
        }!!
        return ViewSection(
          __typename = __typename,
          logoImage = logoImage
        )
      }
    }
  }

  /**
   * Holds the logo's own type name, while the image details such as size and URL arrive through
   * the ImageModel fragment.
   */
  data class LogoImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Wraps the ImageModel fragment, which is defined and parsed elsewhere.
     */
    data class Fragments(
      val imageModel: ImageModel
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(imageModel.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(responseName = "__typename", fieldName = "__typename", conditions = null)
        )

        /**
         * Uses the same pattern as the service fragment: it reads from the logo object's reader
         * and requires the fragment to be present.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val imageModel = reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { fragmentReader ->
            ImageModel.invoke(fragmentReader)
          }!!
          return Fragments(imageModel = imageModel)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = emptyList()
        ),
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = emptyList()
        )
      )

      /**
       * Reads the type name, then passes the same reader to Fragments so that the ImageModel
       * fields come from this logo object.
       */
      operator fun invoke(reader: ResponseReader): LogoImage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return LogoImage(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  companion object {
    /**
     * Minified once, when the companion object is first used. Inside the raw string, ${'$'}
     * produces a literal $ for the GraphQL variable syntax, and trimMargin strips the leading |
     * markers. Every field and fragment selected here has to match what the invoke functions above
     * read.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
      |query StoreSelectorRetailerServices(${'$'}postalCode: String!, ${'$'}retailerIDs: [ID!], ${'$'}pickupOnly: Boolean, ${'$'}orderBy: ResolversRetailersAvailableRetailerServicesResolverAvailableRetailerServicesOrderBy!, ${'$'}withEta: Boolean!) {
      |  availableRetailerServices(zipCode: ${'$'}postalCode, retailerIds: ${'$'}retailerIDs, orderBy: ${'$'}orderBy, pickupOnly: ${'$'}pickupOnly) {
      |    __typename
      |    ...RetailerServicesData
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
      |  }
      |}
      |fragment RetailerServicesData on RetailerServices {
      |  __typename
      |  retailerId
      |  viewSection {
      |    __typename
      |    deliveryEta @include(if: ${'$'}withEta) {
      |      __typename
      |      iconVariant
      |      etaVariant
      |      textColor
      |      etaString
      |      etaTemplateString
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
    /**
     * Returns the same name as the query declared in QUERY_DOCUMENT; the two must stay equal.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "StoreSelectorRetailerServices"
      }
  }
}
