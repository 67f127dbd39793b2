/*
 * Defines a GraphQL query operation for the Apollo client that fetches the storefront placement
 * shown on load, given a session token and optional visibility parameters and cache key. The query
 * instance supplies its fixed identifier, minified document and variables to
 * OperationRequestBodyComposer when a request body is built. The response is parsed top-down: Data
 * reads the placement, the placement reads the banner fragment, and the banner reads its view
 * section. Each nested type also has a marshaller that writes the same fields back in the order of
 * its RESPONSE_FIELDS.
 */
package com.instacart.client.storefront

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
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.ContentManagementVisibilityConditionParams
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

data class OnLoadStorefrontPlacementQuery(val retailerInventorySessionToken: String, val visibilityConditionParams: Input<ContentManagementVisibilityConditionParams>, val cacheKey: Input<String>) : Query<OnLoadStorefrontPlacementQuery.Data, OnLoadStorefrontPlacementQuery.Data, Operation.Variables>, ICApolloOperation<OnLoadStorefrontPlacementQuery.Data, OnLoadStorefrontPlacementQuery.Data, Operation.Variables> {
  override fun operationId(): String {
    // Fixed identifier returned unchanged; composeRequestBody passes it to the composer along with
    // the autoPersist and withQueryDocument flags.
    return "55375dd432ad85b470b4845fbdd9264abe8ebb94b4d37554829f8e8eda6b81b6"
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersist,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Built once per query instance and reads the constructor properties each time it is called;
   * valueMap and marshaller must apply the same defined checks so that the map and the written
   * request agree.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Optional inputs are only sent when they were defined.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["retailerInventorySessionToken"] = retailerInventorySessionToken
      // An Input made with Input.absent() is not defined and is left out entirely;
      // Input.fromNullable(null) is defined, so the key is present with a null value. For example,
      // with both optionals absent the map holds only retailerInventorySessionToken.
      if (visibilityConditionParams.defined) {
        this["visibilityConditionParams"] = visibilityConditionParams.value
      }
      if (cacheKey.defined) {
        this["cacheKey"] = cacheKey.value
      }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
      if (visibilityConditionParams.defined) {
        // When the Input is defined but holds null, the safe call passes null, so an explicit null
        // is written rather than the field being omitted.
        writer.writeObject("visibilityConditionParams", visibilityConditionParams.value?.marshaller())
      }
      if (cacheKey.defined) {
        writer.writeString("cacheKey", cacheKey.value)
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Delegates to Data.invoke, which reads the whole tree through the nested companion invoke
   * functions.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * Data is returned unchanged, so the operation's raw and wrapped data types are the same.
   */
  override fun wrapData(data: Data?): Data? = data

  companion object {
    val OPERATION_NAME: OperationName = object: OperationName {
      override fun name(): String = "OnLoadStorefrontPlacement"

    }

    /**
     * trimMargin removes everything up to each leading '|', and each ${'$'} produces a literal
     * dollar sign for the GraphQL variable names; the minifier then compacts the whitespace once,
     * when the companion is initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query OnLoadStorefrontPlacement(${'$'}retailerInventorySessionToken: String!, ${'$'}visibilityConditionParams: ContentManagementVisibilityConditionParams, ${'$'}cacheKey: String) {
        |  onLoadStorefrontPlacement(retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, visibilityConditionParams: ${'$'}visibilityConditionParams, cacheKey: ${'$'}cacheKey) {
        |    __typename
        |    ... on ContentManagementBannersInformationModalBanner {
        |      id
        |      title
        |      description
        |      imageMobileUrl
        |      secondaryCta
        |      viewSection {
        |        __typename
        |        trackingProperties
        |      }
        |    }
        |  }
        |}
      """.trimMargin()
    )
  }

  data class Data(val onLoadStorefrontPlacement: OnLoadStorefrontPlacement?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], onLoadStorefrontPlacement?.marshaller())
    }

    companion object {
      /**
       * Each argument entry maps to a Variable reference, so the cache key for this field is
       * resolved from the operation's current variable values. The nullable flag is true, so a
       * null placement yields a Data with a null field rather than an error.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("onLoadStorefrontPlacement", "onLoadStorefrontPlacement", mapOf<String, Any>(
            "retailerInventorySessionToken" to mapOf<String, Any>("kind" to "Variable",
                "variableName" to "retailerInventorySessionToken"),
            "visibilityConditionParams" to mapOf<String, Any>("kind" to "Variable",
                "variableName" to "visibilityConditionParams"), "cacheKey" to mapOf<String, Any>("kind" to "Variable",
                "variableName" to "cacheKey")), true, emptyList())
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The lambda runs only when the response holds a non-null object for this field.
        val onLoadStorefrontPlacement = reader.readObject<OnLoadStorefrontPlacement>(RESPONSE_FIELDS[0]) {
          OnLoadStorefrontPlacement(it)
        }
        return Data(onLoadStorefrontPlacement)
      }
    }
  }

  /**
   * asContentManagementBannersInformationModalBanner is non-null only when the returned __typename
   * is ContentManagementBannersInformationModalBanner; any other placement type keeps only its
   * __typename.
   */
  data class OnLoadStorefrontPlacement(val __typename: String, val asContentManagementBannersInformationModalBanner: AsContentManagementBannersInformationModalBanner?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      val banner: AsContentManagementBannersInformationModalBanner? = asContentManagementBannersInformationModalBanner
      // A null fragment marshaller writes nothing, so non-banner placements serialize only
      // __typename.
      writer.writeFragment(banner?.marshaller())
    }

    companion object {
      /**
       * Both entries use the __typename name. The second one is the fragment field whose type
       * condition decides whether the banner fields are read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("ContentManagementBannersInformationModalBanner"))))
      )

      operator fun invoke(reader: ResponseReader): OnLoadStorefrontPlacement {
        // __typename is declared non-nullable, so a missing value throws here instead of producing
        // a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val asContentManagementBannersInformationModalBanner = reader.readFragment<AsContentManagementBannersInformationModalBanner>(RESPONSE_FIELDS[1]) {
          AsContentManagementBannersInformationModalBanner(it)
        }
        return OnLoadStorefrontPlacement(__typename, asContentManagementBannersInformationModalBanner)
      }
    }
  }

  data class AsContentManagementBannersInformationModalBanner(val __typename: String, val id: String?, val title: String?, val description: String?, val imageMobileUrl: String?, val secondaryCta: String?, val viewSection: ViewSection) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is required because custom-scalar reads and writes accept only a CustomTypeField;
      // the cast stays valid only while index 1 is built with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeString(RESPONSE_FIELDS[3], description)
      writer.writeString(RESPONSE_FIELDS[4], imageMobileUrl)
      writer.writeString(RESPONSE_FIELDS[5], secondaryCta)
      writer.writeObject(RESPONSE_FIELDS[6], viewSection.marshaller())
    }

    companion object {
      /**
       * The indices used in marshaller and invoke depend on this order. Inserting a field here
       * means shifting every index after it in both functions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, emptyList()),
        ResponseField.forString("title", "title", null, true, emptyList()),
        ResponseField.forString("description", "description", null, true, emptyList()),
        ResponseField.forString("imageMobileUrl", "imageMobileUrl", null, true, emptyList()),
        ResponseField.forString("secondaryCta", "secondaryCta", null, true, emptyList()),
        ResponseField.forObject("viewSection", "viewSection", null, false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): AsContentManagementBannersInformationModalBanner {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // id is converted through the adapter for CustomType.ID and may be null because its field
        // is marked nullable.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val title = reader.readString(RESPONSE_FIELDS[2])
        val description = reader.readString(RESPONSE_FIELDS[3])
        val imageMobileUrl = reader.readString(RESPONSE_FIELDS[4])
        val secondaryCta = reader.readString(RESPONSE_FIELDS[5])
        // viewSection is declared non-nullable, so a null object in the response makes the !!
        // below throw and abandons parsing of the whole banner.
        val viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[6]) {
          ViewSection(it)
        }!!
        return AsContentManagementBannersInformationModalBanner(__typename, id, title, description, imageMobileUrl,
            secondaryCta, viewSection)
      }
    }
  }

  /**
   * trackingProperties is required. It holds the JSON custom scalar, which is converted to and
   * from ICGraphQLMapWrapper by whichever adapter is registered for CustomType.JSON.
   */
  data class ViewSection(val __typename: String, val trackingProperties: ICGraphQLMapWrapper) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, trackingProperties)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON,
            emptyList())
      )

      operator fun invoke(reader: ResponseReader): ViewSection {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A null or absent trackingProperties fails here with a NullPointerException, matching the
        // non-nullable flag on its field.
        val trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        return ViewSection(__typename, trackingProperties)
      }
    }
  }
}
