package com.instacart.client.brandpages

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
import okio.ByteString

data class CrossRetailerBrandPageQuery(
  val slug: String,
  val pageViewId: String
) : Query<CrossRetailerBrandPageQuery.Data, CrossRetailerBrandPageQuery.Data, Operation.Variables>, ICApolloOperation<CrossRetailerBrandPageQuery.Data, CrossRetailerBrandPageQuery.Data, Operation.Variables> {
  /**
   * Excluded from Java serialization; the object is rebuilt from slug and pageViewId, which are
   * the only state it reads.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    @Override
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("slug", slug)
      // pageViewId is sent as the ID custom scalar to match the ID! variable in QUERY_DOCUMENT,
      // while valueMap() exposes it as a plain String.
      writer.writeCustom("pageViewId", CustomType.ID, pageViewId)
    }

    @Override
    override fun valueMap(): Map<String, Any> {
      // A new map per call, so callers can mutate the result without affecting this query.
      val result = mutableMapOf<String, Any>()
      result["slug"] = slug
      result["pageViewId"] = pageViewId
      return result
    }
  }

  @Override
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

  @Override
  override fun name(): OperationName = OPERATION_NAME

  @Override
  override fun queryDocument(): String = QUERY_DOCUMENT

  @Override
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(retailerAgnosticBrandPage = responseReader.readObject<RetailerAgnosticBrandPage>(Data.RESPONSE_FIELDS[0]) {
      reader -> RetailerAgnosticBrandPage(
        __typename = reader.readString(RetailerAgnosticBrandPage.RESPONSE_FIELDS[0])!!,
        slug = reader.readString(RetailerAgnosticBrandPage.RESPONSE_FIELDS[1])!!,
        itemGridBlockIdentifier = reader.readObject<ItemGridBlockIdentifier>(RetailerAgnosticBrandPage.RESPONSE_FIELDS[2]) {
          reader -> ItemGridBlockIdentifier(
            __typename = reader.readString(ItemGridBlockIdentifier.RESPONSE_FIELDS[0])!!,
            id = reader.readCustomType<String>(ItemGridBlockIdentifier.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            version = reader.readInt(ItemGridBlockIdentifier.RESPONSE_FIELDS[2])!!
          )
        }!!,
        identifier = reader.readObject<Identifier>(RetailerAgnosticBrandPage.RESPONSE_FIELDS[3]) {
          reader -> Identifier(
            __typename = reader.readString(Identifier.RESPONSE_FIELDS[0])!!,
            id = reader.readCustomType<String>(Identifier.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            version = reader.readInt(Identifier.RESPONSE_FIELDS[2])!!
          )
        }!!,
        viewSection = reader.readObject<ViewSection>(RetailerAgnosticBrandPage.RESPONSE_FIELDS[4]) {
          reader -> ViewSection(
            __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
            titleString = reader.readString(ViewSection.RESPONSE_FIELDS[1])!!,
            legalDisclaimerString = reader.readString(ViewSection.RESPONSE_FIELDS[2])!!,
            trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(ViewSection.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
          )
        }!!
      )
    }!!)
  }

  @Override
  override fun variables(): Operation.Variables = variables

  /**
   * Data is returned unchanged, so the first and second type parameters of Query are the same
   * type.
   */
  @Override
  override fun wrapData(data: Data?): Data? = data

  /**
   * Hash identifying this exact document for persisted queries; any change to QUERY_DOCUMENT needs
   * a matching new id or the server-side lookup will not match.
   */
  @Override
  override fun operationId(): String = "377ed0226ed01b93faafb95be94c7eb071c50c7d2721f2394ca1ab36678cec4f"

  /**
   * Root response object; it holds exactly one non-null retailerAgnosticBrandPage.
   */
  data class Data(
    val retailerAgnosticBrandPage: RetailerAgnosticBrandPage
  ) : Operation.Data {
    @Override
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], retailerAgnosticBrandPage.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field's slug and pageViewId arguments to the operation
       * variables of the same names; these names must stay in step with the variables written by
       * marshaller().
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "retailerAgnosticBrandPage",
          "retailerAgnosticBrandPage",
          mapOf(
            "slug" to mapOf(
              "kind" to "Variable",
              "variableName" to "slug"
            ),
            "pageViewId" to mapOf(
              "kind" to "Variable",
              "variableName" to "pageViewId"
            )
          ),
          false,
          null
        )
      )
    }
  }

  data class RetailerAgnosticBrandPage(
    val __typename: String,
    val slug: String,
    val itemGridBlockIdentifier: ItemGridBlockIdentifier,
    val identifier: Identifier,
    val viewSection: ViewSection
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order, the inverse of the mapping in responseFieldMapper.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], slug)
      writer.writeObject(RESPONSE_FIELDS[2], itemGridBlockIdentifier.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], identifier.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], viewSection.marshaller())
    }

    companion object {
      /**
       * Indexes here are positional: the reader in responseFieldMapper and marshaller() both
       * address fields by index, so reordering or inserting an entry must be mirrored in both
       * places.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null),
        ResponseField.forObject("itemGridBlockIdentifier", "itemGridBlockIdentifier", null, false, null),
        ResponseField.forObject("identifier", "identifier", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
    }
  }

  /**
   * Same shape as Identifier but a separate type, since each selection gets its own class even
   * when fields match.
   */
  data class ItemGridBlockIdentifier(
    val __typename: String,
    val id: String,
    val version: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because writeCustom only takes CustomTypeField; it holds while index 1
      // is built with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeInt(RESPONSE_FIELDS[2], version)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forInt("version", "version", null, false, null)
      )
    }
  }

  data class Identifier(
    val __typename: String,
    val id: String,
    val version: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeInt(RESPONSE_FIELDS[2], version)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forInt("version", "version", null, false, null)
      )
    }
  }

  data class ViewSection(
    val __typename: String,
    val titleString: String,
    val legalDisclaimerString: String,
    val trackingProperties: ICGraphQLMapWrapper
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], titleString)
      writer.writeString(RESPONSE_FIELDS[2], legalDisclaimerString)
      // trackingProperties is the JSON custom scalar, so writing it depends on an adapter for
      // ICGraphQLMapWrapper being registered in the ScalarTypeAdapters.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, trackingProperties)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("titleString", "titleString", null, false, null),
        ResponseField.forString("legalDisclaimerString", "legalDisclaimerString", null, false, null),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false,
            CustomType.JSON, null)
      )
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      @Override
      override fun name(): String = "CrossRetailerBrandPageQuery"
    }

    /**
     * The document is minified once at class load; selections here must list the same fields, in
     * the same order, as the RESPONSE_FIELDS arrays of the nested classes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
      |query CrossRetailerBrandPageQuery(${'$'}slug: String!, ${'$'}pageViewId: ID!) {
      |  retailerAgnosticBrandPage(slug: ${'$'}slug, pageViewId: ${'$'}pageViewId) {
      |    __typename
      |    slug
      |    itemGridBlockIdentifier {
      |      __typename
      |      id
      |      version
      |    }
      |    identifier {
      |      __typename
      |      id
      |      version
      |    }
      |    viewSection {
      |      __typename
      |      titleString
      |      legalDisclaimerString
      |      trackingProperties
      |    }
      |  }
      |}
      """.trimMargin()
          )  }
}
