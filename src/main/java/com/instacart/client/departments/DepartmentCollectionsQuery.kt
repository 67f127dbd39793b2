/*
 * Defines an Apollo GraphQL query that fetches department-type collections for one retailer
 * inventory session token, along with typed models for its response. The token passed to the
 * constructor is the only variable. It feeds both valueMap() and the input marshaller, and
 * composeRequestBody hands the whole operation to OperationRequestBodyComposer to build the
 * request bytes. Responses are parsed top-down: responseFieldMapper calls Data.invoke, which reads
 * each Collection, whose ViewSection reads an optional PrimaryImage, whose Fragments read the
 * shared ImageModel fragment. Each model's marshaller writes the same fields back using the same
 * RESPONSE_FIELDS indexes its invoke reads, so the two must change together.
 */
package com.instacart.client.departments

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
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * Implements both Query and ICApolloOperation with Data as the raw and the wrapped result type, so
 * the two interfaces share every override below.
 */
class DepartmentCollectionsQuery(
  val retailerInventorySessionToken: String
) : Query<DepartmentCollectionsQuery.Data, DepartmentCollectionsQuery.Data, Operation.Variables>, ICApolloOperation<DepartmentCollectionsQuery.Data, DepartmentCollectionsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the $retailerInventorySessionToken name declared in QUERY_DOCUMENT and
    // the variableName in Data.RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>(
      "retailerInventorySessionToken" to retailerInventorySessionToken
    )

    // Writes the same single value as valueMap(), as a String input.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the fixed id from the companion; when autoPersistQueries is set, the composer can send
   * this id in place of, or along with, the document text.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Raw and wrapped data are the same Data type here, so the parsed value passes through
   * unchanged, including null.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
    Data.invoke(responseReader)
  }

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
   * Equality and hashCode use only the token, so two queries built from the same token are
   * interchangeable; for example, two instances with token "abc" are equal and both hash to
   * "abc".hashCode().
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DepartmentCollectionsQuery) return false
    if (this.retailerInventorySessionToken != other.retailerInventorySessionToken) return false
    return true
  }

  override fun hashCode(): Int = retailerInventorySessionToken.hashCode()

  override fun toString(): String = "DepartmentCollectionsQuery(retailerInventorySessionToken=$retailerInventorySessionToken)"

  class Data(
    val collections: List<Collection>
  ) : Operation.Data {
    /**
     * Writes the collections list under its response field, and each element delegates to
     * Collection.marshaller(); a null list value writes no items.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.collections) { value, listItemWriter ->
        value?.forEach { collection ->
          listItemWriter.writeObject(collection.marshaller())
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (this.collections != other.collections) return false
      return true
    }

    override fun hashCode(): Int = collections.hashCode()

    override fun toString(): String = "Data(collections=$collections)"

    companion object {
      /**
       * The single field's arguments mirror QUERY_DOCUMENT: the "Variable" entry is resolved from
       * variables() by name, while collectionTypes, includeSlugs and legacyDepartmentImage are
       * fixed literals. Changing an argument in the document without changing it here makes the
       * two disagree. The false marks the list as non-null.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("collections", "collections", mapOf(
            "retailerInventorySessionToken" to mapOf(
                "kind" to "Variable",
                "variableName" to "retailerInventorySessionToken"
              ),
            "collectionTypes" to listOf("department"),
            "includeSlugs" to listOf("dynamic_collection-sales"),
            "legacyDepartmentImage" to "true"
          ),
          false, null)
      )
      /**
       * Both the list and every element are required: a missing list or a null item throws
       * NullPointerException from !!, so one bad entry fails the whole response rather than being
       * dropped.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          collections=readList<Collection>(RESPONSE_FIELDS[0]) { reader ->
            reader.readObject<Collection>{ reader ->
                Collection.invoke(reader)
              }
            }!!.map { it!! }
        )
      }
    }
  }

  /**
   * One collection entry; its eight properties line up with RESPONSE_FIELDS indexes 0 to 7 in the
   * companion.
   */
  class Collection(
    val __typename: String,
    val id: String,
    val name: String?,
    val slug: String?,
    val legacyId: String?,
    val legacyPath: String?,
    val collectionType: String?,
    val viewSection: ViewSection
  ) {
    /**
     * Field order follows RESPONSE_FIELDS. id and legacyId go through writeCustom because they are
     * declared with CustomType.ID, and viewSection is always written because it is non-null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Collection.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Collection.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Collection.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Collection.slug)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Collection.legacyId)
      writer.writeString(RESPONSE_FIELDS[5], this@Collection.legacyPath)
      writer.writeString(RESPONSE_FIELDS[6], this@Collection.collectionType)
      writer.writeObject(RESPONSE_FIELDS[7], this@Collection.viewSection.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Collection) return false
      if (this.__typename != other.__typename) return false
      if (this.id != other.id) return false
      if (this.name != other.name) return false
      if (this.slug != other.slug) return false
      if (this.legacyId != other.legacyId) return false
      if (this.legacyPath != other.legacyPath) return false
      if (this.collectionType != other.collectionType) return false
      if (this.viewSection != other.viewSection) return false
      return true
    }

    /**
     * Uses the usual 31-multiplier hash over all eight fields in declaration order, the same
     * fields equals compares. A null optional field adds 0, so with name null that step is just
     * result = 31 * result.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (slug?.hashCode() ?: 0)
      result = 31 * result + (legacyId?.hashCode() ?: 0)
      result = 31 * result + (legacyPath?.hashCode() ?: 0)
      result = 31 * result + (collectionType?.hashCode() ?: 0)
      result = 31 * result + viewSection.hashCode()
      return result
    }

    override fun toString(): String = "Collection(__typename=$__typename, id=$id, name=$name, slug=$slug, legacyId=$legacyId, legacyPath=$legacyPath, collectionType=$collectionType, viewSection=$viewSection)"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false,
          CustomType.ID, null), ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("slug", "slug", null, true, null),
          ResponseField.forCustomType("legacyId", "legacyId", null, true, CustomType.ID, null),
          ResponseField.forString("legacyPath", "legacyPath", null, true, null),
          ResponseField.forString("collectionType", "collectionType", null, true, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null))
      /**
       * __typename, id and viewSection are declared non-null in RESPONSE_FIELDS and forced with
       * !!, so a response missing any of them throws. The other five fields stay null when the
       * response omits them. id and legacyId are read as String through the ID custom type.
       */
      operator fun invoke(reader: ResponseReader): Collection = reader.run {
        Collection(
          __typename=readString(RESPONSE_FIELDS[0])!!,
          id=readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          name=readString(RESPONSE_FIELDS[2]),
          slug=readString(RESPONSE_FIELDS[3]),
          legacyId=readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
          legacyPath=readString(RESPONSE_FIELDS[5]),
          collectionType=readString(RESPONSE_FIELDS[6]),
          viewSection=readObject<ViewSection>(RESPONSE_FIELDS[7]) { reader ->
              ViewSection.invoke(reader)
            }!!
        )
      }
    }
  }

  class ViewSection(
    val __typename: String,
    val primaryImage: PrimaryImage?
  ) {
    /**
     * primaryImage is optional, so a null image passes a null marshaller to writeObject.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@ViewSection.primaryImage?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViewSection) return false
      if (this.__typename != other.__typename) return false
      if (this.primaryImage != other.primaryImage) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (primaryImage?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "ViewSection(__typename=$__typename, primaryImage=$primaryImage)"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("primaryImage", "primaryImage", null, true, null)
      )

      /**
       * Unlike Collection.viewSection, primaryImage is read without !!, so a null image in the
       * response yields a ViewSection whose primaryImage is null.
       */
      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        ViewSection(
          __typename=readString(RESPONSE_FIELDS[0])!!,
          primaryImage=readObject<PrimaryImage>(RESPONSE_FIELDS[1]) { reader ->
              PrimaryImage.invoke(reader)
            }
        )
      }
    }
  }

  class PrimaryImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * writeFragment writes the ImageModel fields into this same object rather than under a nested
     * key, which matches the ...ImageModel spread inside primaryImage in the query.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PrimaryImage.__typename)
      writer.writeFragment(this@PrimaryImage.fragments.imageModel.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PrimaryImage) return false
      if (this.__typename != other.__typename) return false
      if (this.fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "PrimaryImage(__typename=$__typename, fragments=$fragments)"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PrimaryImage = reader.run {
        PrimaryImage(
          __typename=readString(RESPONSE_FIELDS[0])!!,
          // The fragment is read from the same reader through the Fragments field list
          fragments=Fragments.invoke(reader)
        )
      }
    }

    /**
     * Holds the fragment views of a PrimaryImage; here there is only ImageModel, and it is
     * required.
     */
    class Fragments(
      val imageModel: ImageModel
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (this.imageModel != other.imageModel) return false
        return true
      }

      override fun hashCode(): Int {
        var result = imageModel.hashCode()
        return result
      }

      override fun toString(): String = "Fragments(imageModel=$imageModel)"

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
            "__typename", null))
        /**
         * If readFragment yields null, the !! below throws, so every primary image in a response
         * must carry the ImageModel fields.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
            imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]) { reader ->
                ImageModel.invoke(reader)
              }!!
          )
        }
      }
    }
  }

  companion object {
    /**
     * The value returned by name(); it must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DepartmentCollections"
    }

    /**
     * The query is minified once, when the companion initializes. The ImageModel fragment
     * definition is included in the same document because primaryImage spreads it, and a spread
     * without its definition would leave the document incomplete.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query DepartmentCollections(${'$'}retailerInventorySessionToken: String!) {\n" +
        "  collections(retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, collectionTypes: [\"department\"], includeSlugs: [\"dynamic_collection-sales\"], legacyDepartmentImage: true) {\n" +
        "    __typename\n" +
        "    id\n" +
        "    name\n" +
        "    slug\n" +
        "    legacyId\n" +
        "    legacyPath\n" +
        "    collectionType\n" +
        "    viewSection {\n" +
        "      __typename\n" +
        "      primaryImage {\n" +
        "        __typename\n" +
        "        ...ImageModel\n" +
        "      }\n" +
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
        "}"
    )
    /**
     * Returned by operationId() for use as the persisted-query id. It is tied to this document
     * text, so any change to QUERY_DOCUMENT needs a matching new id.
     */
    val OPERATION_ID: String =
        "ecd0df143c9bdf960ff1dc48d4e59de1ba9df650c60584ef0ade8e5769fef1d6"
  }
}
