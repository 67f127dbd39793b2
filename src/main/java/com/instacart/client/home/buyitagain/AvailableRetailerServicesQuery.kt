/*
 * Defines the GraphQL query that fetches available retailer services for one postal code, along
 * with the nested response classes it parses into. A caller builds the query with a postal code,
 * and variables() exposes it. composeRequestBody hands the operation to Apollo's request composer,
 * and responseFieldMapper turns the response into Data through the reader objects, which walk down
 * through Retailer, ViewSection and LogoImage. Each class's marshaller writes the same shape back
 * out using the same RESPONSE_FIELDS arrays the readers index into, so reads and writes share one
 * field order. The ordering of results is fixed, because orderBy is hard-coded in both the
 * document and the field arguments.
 */
package com.instacart.client.home.buyitagain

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
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString
import org.threeten.bp.Instant

/**
 * Holds only the postal code; every other value the operation needs comes from companion constants
 * shared by all instances.
 */
class AvailableRetailerServicesQuery(
  val postalCode: String
) : Query<AvailableRetailerServicesQuery.Data, AvailableRetailerServicesQuery.Data, Operation.Variables>, ICApolloOperation<AvailableRetailerServicesQuery.Data, AvailableRetailerServicesQuery.Data, Operation.Variables> {
  companion object {
    /**
     * operationId() returns this unchanged, and it is the same for every instance whatever the
     * postal code.
     */
    const val OPERATION_ID: String = "ace0c7fc1e7d6d0da1db1153f9c378b4cba07435bc03175d1482c5a8de2eb90d"
    /**
     * trimMargin drops everything up to and including each leading bar. ${'$'} yields a literal
     * dollar sign, because a bare $ would start a Kotlin string template. The ImageModel fragment
     * is defined in the same document because the ...ImageModel spread in logoImage refers to it.
     * Minification runs once, when the companion is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query AvailableRetailerServices(${'$'}postalCode: String!) {
        |  availableRetailerServices(postalCode: ${'$'}postalCode, orderBy: LAST_VISITED_AT_DESC) {
        |    __typename
        |    retailer {
        |      __typename
        |      id
        |      name
        |      viewSection {
        |        __typename
        |        logoImage {
        |          __typename
        |          ...ImageModel
        |        }
        |      }
        |    }
        |    lastOrderedAt
        |  }
        |}
        |fragment ImageModel on Image {
        |  __typename
        |  altText
        |  height
        |  width
        |  templateUrl
        |  url
        |}""".trimMargin()
    )
    /**
     * Matches the name written after "query" in the document above.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "AvailableRetailerServices"
      }
    }
  }
  override fun operationId(): String {
    return OPERATION_ID
  }
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }
  override fun name(): OperationName {
    return OPERATION_NAME
  }
  /**
   * Passes both flags and the scalar adapters straight to Apollo's composer; the postal code is
   * taken from variables().
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }
  /**
   * Data is returned as is; no wrapping is needed because this query uses the same class for its
   * result type and its data type.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }
  override fun variables(): Operation.Variables {
    return variables
  }
  /**
   * The list and each of its elements are force-unwrapped, so a null list or a null element throws
   * rather than being dropped. For example, a response list of three services maps to a
   * three-element list in the same order.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper {
      Data(
          it.readList(Data.RESPONSE_FIELDS[0], AvailableRetailerServiceListItemReader)!!.map { service ->
            service!!
          }
        )
    }
  }
  /**
   * Only postalCode is compared, so two queries for the same postal code count as equal, which
   * matches hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AvailableRetailerServicesQuery) {
      return false
    }
    if (postalCode != other.postalCode) {
      return false
    }
    return true
  }
  override fun hashCode(): Int {
    return postalCode.hashCode()
  }
  override fun toString(): String {
    return "AvailableRetailerServicesQuery(postalCode=$postalCode)"
  }
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // The map always has exactly one entry, keyed "postalCode", which matches the $postalCode
    // variable in the document.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["postalCode"] = this@AvailableRetailerServicesQuery.postalCode
      return result
    }
    // Writes that same single variable as a string for the request body.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("postalCode", this@AvailableRetailerServicesQuery.postalCode)
      }
    }
  }
  /**
   * Root of the parsed response. The list is non-null and holds no null elements, because
   * responseFieldMapper enforces both.
   */
  class Data(
    val availableRetailerServices: List<AvailableRetailerService>
  ) : Operation.Data {
    /**
     * Writes the list under RESPONSE_FIELDS[0], delegating to AvailableRetailerServicesListWriter
     * and then to each element's marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeList(RESPONSE_FIELDS[0], this.availableRetailerServices, AvailableRetailerServicesListWriter)
      }
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (availableRetailerServices != other.availableRetailerServices) {
        return false
      }
      return true
    }
    override fun hashCode(): Int {
      return availableRetailerServices.hashCode()
    }
    override fun toString(): String {
      return "Data(availableRetailerServices=$availableRetailerServices)"
    }
    companion object {
      /**
       * The arguments mirror the query document. postalCode is a variable reference resolved from
       * variables(), while orderBy is a fixed literal, so changing the ordering means editing both
       * places.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList(
          responseName = "availableRetailerServices",
          fieldName = "availableRetailerServices",
          arguments = mapOf<String, Any>(
              "postalCode" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "postalCode"
                ),
              "orderBy" to "LAST_VISITED_AT_DESC"
            ),
          optional = false,
          conditions = emptyList()
        )
      )
    }
  }
  /**
   * One entry of the list; lastOrderedAt is its only nullable field.
   */
  class AvailableRetailerService(
    val __typename: String,
    val retailer: Retailer,
    val lastOrderedAt: Instant?
  ) {
    /**
     * Writes fields by the same indexes AvailableRetailerServiceReader reads, so reordering
     * RESPONSE_FIELDS would break both sides.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], retailer.marshaller())
        // A null date is passed through as is, since the field is optional.
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, lastOrderedAt)
      }
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is AvailableRetailerService) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (retailer != other.retailer) {
        return false
      }
      if (lastOrderedAt != other.lastOrderedAt) {
        return false
      }
      return true
    }
    /**
     * Uses the usual 31-multiplier combination, and a null lastOrderedAt contributes 0. With
     * typename hash t and retailer hash r, the result is then 31*(31*t + r).
     */
    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + retailer.hashCode()
      __result = 31 * __result + (lastOrderedAt?.hashCode() ?: 0)
      return __result
    }
    override fun toString(): String {
      return "AvailableRetailerService(__typename=$__typename, retailer=$retailer, lastOrderedAt=$lastOrderedAt)"
    }
    /**
     * The reader and the marshaller both rely on this index order: 0 is typename, 1 is retailer, 2
     * is lastOrderedAt. The adapter registered for ISO8601DATETIME must produce an Instant,
     * because the reader asks for that type.
     */
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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
        ResponseField.forCustomType(
          responseName = "lastOrderedAt",
          fieldName = "lastOrderedAt",
          arguments = null,
          optional = true,
          conditions = null,
          scalarType = CustomType.ISO8601DATETIME
        )
      )
    }
  }
  /**
   * Retailer details. id is declared with the GraphQL ID custom scalar but is held as a plain
   * String.
   */
  class Retailer(
    val __typename: String,
    val id: String,
    val name: String,
    val viewSection: ViewSection
  ) {
    /**
     * Writes follow RESPONSE_FIELDS indexes 0 to 3, the same ones RetailerReader reads.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // id goes through the custom-type path with a cast, since RESPONSE_FIELDS[1] is declared
        // with CustomType.ID.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
      }
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Retailer) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (id != other.id) {
        return false
      }
      if (name != other.name) {
        return false
      }
      if (viewSection != other.viewSection) {
        return false
      }
      return true
    }
    /**
     * Takes t, i, n and v as the hashes of typename, id, name and viewSection, and returns ((t*31
     * + i)*31 + n)*31 + v.
     */
    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + id.hashCode()
      __result = 31 * __result + name.hashCode()
      __result = 31 * __result + viewSection.hashCode()
      return __result
    }
    override fun toString(): String {
      return "Retailer(__typename=$__typename, id=$id, name=$name, viewSection=$viewSection)"
    }
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forCustomType(
          responseName = "id",
          fieldName = "id",
          arguments = null,
          optional = false,
          conditions = null,
          scalarType = CustomType.ID
        ),
        ResponseField.forString(
          responseName = "name",
          fieldName = "name",
          arguments = null,
          optional = false,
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
    }
  }
  /**
   * Wraps the retailer's logo. Both fields are required, so ViewSectionReader throws if either is
   * missing.
   */
  class ViewSection(
    val __typename: String,
    val logoImage: LogoImage
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], logoImage.marshaller())
      }
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ViewSection) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (logoImage != other.logoImage) {
        return false
      }
      return true
    }
    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + logoImage.hashCode()
      return __result
    }
    override fun toString(): String {
      return "ViewSection(__typename=$__typename, logoImage=$logoImage)"
    }
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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
    }
  }
  /**
   * The image data lives in fragments rather than in direct fields, so equality and hashing cover
   * the whole ImageModel.
   */
  class LogoImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The image fields are written through the shared ImageModel fragment.
        writer.writeFragment(fragments.imageModel.marshaller())
      }
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is LogoImage) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (fragments != other.fragments) {
        return false
      }
      return true
    }
    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + fragments.hashCode()
      return __result
    }
    override fun toString(): String {
      return "LogoImage(__typename=$__typename, fragments=$fragments)"
    }
    /**
     * Holds the ImageModel fragment, which is read from the same response object as the logo image
     * itself.
     */
    class Fragments(
      val imageModel: ImageModel
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is Fragments) {
          return false
        }
        if (imageModel != other.imageModel) {
          return false
        }
        return true
      }
      override fun hashCode(): Int {
        return imageModel.hashCode()
      }
      override fun toString(): String {
        return "Fragments(imageModel=$imageModel)"
      }
      companion object {
        /**
         * LogoImageReader's readFragment call uses this entry to read the fragment from the logo
         * image object.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = emptyList()
          )
        )
      }
    }
    companion object {
      /**
       * LogoImageReader and the marshaller both use index 0 for the typename.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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
    }
  }
}
