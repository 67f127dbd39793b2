/*
 * Defines the parameterless GraphQL query DepartmentsLayout and the typed response tree it maps
 * to, built on Apollo runtime interfaces. On the request side, the operation exposes a fixed
 * operation id, a minified query document and empty variables, and composeRequestBody passes the
 * operation itself to OperationRequestBodyComposer. On the response side, responseFieldMapper
 * builds Data from a ResponseReader. Each nested class's companion invoke then reads its own
 * fields and recurses into its children, from Data to ViewLayout to Explore and then to Title,
 * YourItems, Savings and Search. Each marshaller writes the same fields back in the same order,
 * using the same RESPONSE_FIELDS indices as the matching reader.
 */
package com.instacart.client.departments

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * Uses Data as both the raw and the wrapped data type for Query and ICApolloOperation, which is
 * why wrapData below can return its argument unchanged.
 */
class DepartmentsLayoutQuery : Query<DepartmentsLayoutQuery.Data, DepartmentsLayoutQuery.Data, Operation.Variables>, ICApolloOperation<DepartmentsLayoutQuery.Data, DepartmentsLayoutQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed id from the companion; the request-body composer gets it together with
   * queryDocument through the operation passed to it.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query document declares no variables, so the shared empty instance is returned rather than
   * a new object per call.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Identity mapping: a null result stays null, and a non-null Data is handed back as the same
   * instance.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Invoked with a reader positioned at the response root; Data's companion invoke does all of the
   * reading and builds the nested classes through their own invoke functions.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper {
      Data(it)
    }
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Delegates entirely; the two flags are passed through, so whether the id, the document text or
   * both go into the body is decided by the composer.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Root of the parsed response; viewLayout is non-null because the reader below rejects a missing
   * value.
   */
  class Data(
    val viewLayout: ViewLayout
  ) : Operation.Data {
    /**
     * Writes viewLayout under RESPONSE_FIELDS[0], handing over the child's marshaller so the
     * nested object is written recursively.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
      }
    }

    companion object {
      /**
       * The fourth argument, false, marks viewLayout as non-optional; index 0 is shared by both
       * the marshaller and invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("viewLayout", "viewLayout", null, false, null)
      )

      /**
       * readObject opens a nested reader for the object and calls the lambda with it; the !!
       * throws NullPointerException when viewLayout is null, so a Data is never built without a
       * layout.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val viewLayout = readObject<ViewLayout>(RESPONSE_FIELDS[0]) { reader ->
          ViewLayout(reader)
        }!!
        Data(viewLayout)
      }
    }

    /**
     * Compares by value, so two parses of the same response are equal even though they are
     * separate instances.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      val that: Data = other
      if (this.viewLayout != that.viewLayout) {
        return false
      }
      return true
    }

    /**
     * Uses the only field, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
      return viewLayout.hashCode()
    }

    override fun toString(): String {
      val builder = StringBuilder()
      builder.append("Data(viewLayout=").append(viewLayout).append(")")
      return builder.toString()
    }
  }

  /**
   * Wraps explore together with the GraphQL __typename that the query requests at every level.
   */
  class ViewLayout(
    val __typename: String,
    val explore: Explore
  ) {
    /**
     * Writes in array order, __typename at index 0 and explore at index 1, matching the reader.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], explore.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("explore", "explore", null, false, null)
      )

      /**
       * Both fields are required, and either !! throws if the response has null for that field.
       */
      operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val explore = readObject<Explore>(RESPONSE_FIELDS[1]) { reader ->
          Explore(reader)
        }!!
        ViewLayout(__typename, explore)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ViewLayout) {
        return false
      }
      val that: ViewLayout = other
      if (this.__typename != that.__typename) {
        return false
      }
      if (this.explore != that.explore) {
        return false
      }
      return true
    }

    /**
     * Standard 31-multiplier combination; for example, hashes 5 and 7 give 5*31+7 = 162, and
     * larger values wrap silently on Int overflow.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result *= 31
      result += explore.hashCode()
      return result
    }

    override fun toString(): String {
      val builder = StringBuilder()
      builder.append("ViewLayout(__typename=").append(__typename)
        .append(", explore=").append(explore).append(")")
      return builder.toString()
    }
  }

  /**
   * The four sections are nullable and may be absent independently, while trackingProperties is
   * required and holds the JSON custom scalar as an ICGraphQLMapWrapper.
   */
  class Explore(
    val __typename: String,
    val title: Title?,
    val yourItems: YourItems?,
    val savings: Savings?,
    val search: Search?,
    val trackingProperties: ICGraphQLMapWrapper
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null section passes a null marshaller to writeObject, so the field is written as null
        // and not skipped; the same holds for the next three lines.
        writer.writeObject(RESPONSE_FIELDS[1], title?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], yourItems?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[3], savings?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[4], search?.marshaller())
        // The cast is needed because RESPONSE_FIELDS is typed as plain ResponseField; it holds
        // only while index 5 is created with forCustomType, and reordering the array would make it
        // throw ClassCastException.
        writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, trackingProperties)
      }
    }

    companion object {
      /**
       * The sections use optional = true to match the nullable properties; trackingProperties uses
       * optional = false with CustomType.JSON, so its value is read and written through a scalar
       * adapter instead of as an object.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("title", "title", null, true, null),
        ResponseField.forObject("yourItems", "yourItems", null, true, null),
        ResponseField.forObject("savings", "savings", null, true, null),
        ResponseField.forObject("search", "search", null, true, null),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null)
      )

      /**
       * The sections are read without !!, so null or missing values become null properties, and
       * only __typename and trackingProperties are enforced as non-null.
       */
      operator fun invoke(reader: ResponseReader): Explore = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val title = readObject<Title>(RESPONSE_FIELDS[1]) { reader ->
          Title(reader)
        }
        val yourItems = readObject<YourItems>(RESPONSE_FIELDS[2]) { reader ->
          YourItems(reader)
        }
        val savings = readObject<Savings>(RESPONSE_FIELDS[3]) { reader ->
          Savings(reader)
        }
        val search = readObject<Search>(RESPONSE_FIELDS[4]) { reader ->
          Search(reader)
        }
        // Decoded by whichever adapter the reader's scalar type adapters hold for CustomType.JSON;
        // the !! rejects a null result.
        val trackingProperties = readCustomType<ICGraphQLMapWrapper>(
          RESPONSE_FIELDS[5] as ResponseField.CustomTypeField
        )!!
        Explore(__typename, title, yourItems, savings, search, trackingProperties)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Explore) {
        return false
      }
      val that: Explore = other
      if (this.__typename != that.__typename) {
        return false
      }
      if (this.title != that.title) {
        return false
      }
      if (this.yourItems != that.yourItems) {
        return false
      }
      if (this.savings != that.savings) {
        return false
      }
      if (this.search != that.search) {
        return false
      }
      if (this.trackingProperties != that.trackingProperties) {
        return false
      }
      return true
    }

    /**
     * A null section contributes 0; with six fields, the __typename hash ends up multiplied by 31
     * five times before the last field is added.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result *= 31
      result += (if (title == null) 0 else title.hashCode())
      result *= 31
      result += (if (yourItems == null) 0 else yourItems.hashCode())
      result *= 31
      result += (if (savings == null) 0 else savings.hashCode())
      result *= 31
      result += (if (search == null) 0 else search.hashCode())
      result *= 31
      result += trackingProperties.hashCode()
      return result
    }

    /**
     * A null section prints as "null", because StringBuilder.append accepts a null object.
     */
    override fun toString(): String {
      val builder = StringBuilder()
      builder.append("Explore(__typename=").append(__typename)
        .append(", title=").append(title)
        .append(", yourItems=").append(yourItems)
        .append(", savings=").append(savings)
        .append(", search=").append(search)
        .append(", trackingProperties=").append(trackingProperties).append(")")
      return builder.toString()
    }
  }

  /**
   * All three labels are required strings; a null value in the response fails the !! in invoke.
   */
  class Title(
    val __typename: String,
    val labelString: String,
    val labelLegacyString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], labelString)
        writer.writeString(RESPONSE_FIELDS[2], labelLegacyString)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("labelString", "labelString", null, false, null),
        ResponseField.forString("labelLegacyString", "labelLegacyString", null, false, null)
      )

      /**
       * Fields are read in the order of RESPONSE_FIELDS, and each one must be non-null for a Title
       * to be built.
       */
      operator fun invoke(reader: ResponseReader): Title = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val labelString = readString(RESPONSE_FIELDS[1])!!
        val labelLegacyString = readString(RESPONSE_FIELDS[2])!!
        Title(__typename, labelString, labelLegacyString)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Title) {
        return false
      }
      val that: Title = other
      if (this.__typename != that.__typename) {
        return false
      }
      if (this.labelString != that.labelString) {
        return false
      }
      if (this.labelLegacyString != that.labelLegacyString) {
        return false
      }
      return true
    }

    /**
     * Folds the three strings in declaration order; reordering the fields changes the hash but
     * does not change equality.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result *= 31
      result += labelString.hashCode()
      result *= 31
      result += labelLegacyString.hashCode()
      return result
    }

    override fun toString(): String {
      val builder = StringBuilder()
      builder.append("Title(__typename=").append(__typename)
        .append(", labelString=").append(labelString)
        .append(", labelLegacyString=").append(labelLegacyString).append(")")
      return builder.toString()
    }
  }

  /**
   * Has the same shape as Savings, but is a separate class; because equals checks the concrete
   * type, a YourItems never equals a Savings holding the same strings.
   */
  class YourItems(
    val __typename: String,
    val titleString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], titleString)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("titleString", "titleString", null, false, null)
      )

      /**
       * Both strings must be present and non-null, otherwise !! throws while the response is being
       * parsed.
       */
      operator fun invoke(reader: ResponseReader): YourItems = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val titleString = readString(RESPONSE_FIELDS[1])!!
        YourItems(__typename, titleString)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is YourItems) {
        return false
      }
      val that: YourItems = other
      if (this.__typename != that.__typename) {
        return false
      }
      if (this.titleString != that.titleString) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result *= 31
      result += titleString.hashCode()
      return result
    }

    override fun toString(): String {
      val builder = StringBuilder()
      builder.append("YourItems(__typename=").append(__typename)
        .append(", titleString=").append(titleString).append(")")
      return builder.toString()
    }
  }

  /**
   * Mirrors YourItems field for field and is read from the savings selection of Explore.
   */
  class Savings(
    val __typename: String,
    val titleString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], titleString)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("titleString", "titleString", null, false, null)
      )

      /**
       * Throws on a null __typename or titleString, just like YourItems.
       */
      operator fun invoke(reader: ResponseReader): Savings = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val titleString = readString(RESPONSE_FIELDS[1])!!
        Savings(__typename, titleString)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Savings) {
        return false
      }
      val that: Savings = other
      if (this.__typename != that.__typename) {
        return false
      }
      if (this.titleString != that.titleString) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result *= 31
      result += titleString.hashCode()
      return result
    }

    override fun toString(): String {
      val builder = StringBuilder()
      builder.append("Savings(__typename=").append(__typename)
        .append(", titleString=").append(titleString).append(")")
      return builder.toString()
    }
  }

  /**
   * Holds the placeholder text from the search selection; both of its fields are required.
   */
  class Search(
    val __typename: String,
    val placeholderString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], placeholderString)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("placeholderString", "placeholderString", null, false, null)
      )

      /**
       * Reads the two required strings in array order and builds the instance only when both are
       * non-null.
       */
      operator fun invoke(reader: ResponseReader): Search = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val placeholderString = readString(RESPONSE_FIELDS[1])!!
        Search(__typename, placeholderString)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Search) {
        return false
      }
      val that: Search = other
      if (this.__typename != that.__typename) {
        return false
      }
      if (this.placeholderString != that.placeholderString) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result *= 31
      result += placeholderString.hashCode()
      return result
    }

    override fun toString(): String {
      val builder = StringBuilder()
      builder.append("Search(__typename=").append(__typename)
        .append(", placeholderString=").append(placeholderString).append(")")
      return builder.toString()
    }
  }

  /**
   * Holds constants that each query instance returns, so every DepartmentsLayoutQuery shares one
   * name, id and document.
   */
  companion object {
    /**
     * The returned name equals the operation name declared in QUERY_DOCUMENT, and name() returns
     * this shared object.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "DepartmentsLayout"
      }
    }

    /**
     * Returned unchanged by operationId(); it is kept as a literal and is not derived from
     * QUERY_DOCUMENT.
     */
    val OPERATION_ID: String =
        "cf65e6f519611362c5b2988e0dcb3d0a03e011a5d3440c3c6e5f8d796a9ead56"

    /**
     * trimMargin first removes the indentation up to each "|", then minify compacts the text once
     * when the companion initializes. Every field read by a companion invoke, including __typename
     * at each level, must appear in this selection set, otherwise its reader would find it absent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query DepartmentsLayout {
        |  viewLayout {
        |    __typename
        |    explore {
        |      __typename
        |      title {
        |        __typename
        |        labelString
        |        labelLegacyString
        |      }
        |      yourItems {
        |        __typename
        |        titleString
        |      }
        |      savings {
        |        __typename
        |        titleString
        |      }
        |      search {
        |        __typename
        |        placeholderString
        |      }
        |      trackingProperties
        |    }
        |  }
        |}
        """.trimMargin()
        )
  }
}
