/*
 * Defines one GraphQL query that fetches the special-request screen's layout text, the request
 * configuration for a given search string, and a list of department collections, then maps the
 * JSON response into immutable Kotlin data classes. The outer class carries the two string
 * variables and exposes them through a Variables object. It also hands the minified document, the
 * operation ID and the name to the Apollo runtime. When a response arrives, the runtime calls
 * responseFieldMapper, which starts at Data's companion invoke; each nested type's invoke then
 * reads its fields in the order of its own RESPONSE_FIELDS array. Each marshaller writes those
 * same fields back in the same order, and non-null schema fields are enforced with !!, so a
 * missing required value stops the parse with an exception.
 */
package com.instacart.client.specialrequest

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
import com.instacart.client.graphql.core.type.SpecialRequestsCategory
import com.instacart.client.graphql.core.type.SpecialRequestsUnitType
import okio.ByteString

/**
 * Both constructor values are non-null Strings, matching the String! declarations in
 * QUERY_DOCUMENT, so neither variable can be left out of a request; because this is a data class,
 * two queries built with equal strings compare and hash as equal.
 */
data class SpecialRequestLayoutQuery(
  val retailerInventorySessionToken: String,
  val query: String
) : Query<SpecialRequestLayoutQuery.Data, SpecialRequestLayoutQuery.Data, Operation.Variables>, ICApolloOperation<SpecialRequestLayoutQuery.Data, SpecialRequestLayoutQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID constant; composeRequestBody passes this operation to the
   * library composer, which can send this identifier in the request body, so it has to stay paired
   * with the exact QUERY_DOCUMENT text.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The runtime hands the root reader of the response's data object to this mapper, and Data's
   * companion invoke reads from there down through every nested type.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh mutable map on each call, with retailerInventorySessionToken inserted before
    // query; the let blocks always run because both values are non-null Strings.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this@SpecialRequestLayoutQuery.retailerInventorySessionToken.let { it->
        put("retailerInventorySessionToken", it)
      }
      this@SpecialRequestLayoutQuery.query.let { it->
        put("query", it)
      }
    }

    // Writes the same two variables as strings; the keys must match the $-variable names declared
    // in QUERY_DOCUMENT, or the server receives an undeclared variable.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("retailerInventorySessionToken", this@SpecialRequestLayoutQuery.retailerInventorySessionToken)
      writer.writeString("query", this@SpecialRequestLayoutQuery.query)
    }
  }

  /**
   * Always returns the single Variables instance created with this query object, not a new one per
   * call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the raw and the wrapped result type, so the value passes through unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Passes this operation, both flags and the scalar adapters unchanged to the library composer,
   * which builds the request body bytes from the operation's ID, document and variables as the
   * flags request.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the parsed response; all three top-level fields are required, so a Data instance
   * exists only when the server returned every one of them.
   */
  data class Data(
    val viewLayout: ViewLayout,
    val specialRequestConfiguration: SpecialRequestConfiguration,
    val collections: List<Collection>
  ) : Operation.Data {
    // Writes the fields at indices 0, 1 and 2 in the same order that invoke reads them; each
    // nested object is written through that object's own marshaller.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], specialRequestConfiguration.marshaller())
      // Each collection is written as one object entry in the list; an empty collections list
      // produces an empty array.
      writer.writeList(RESPONSE_FIELDS[2], collections) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
    }

    companion object {
      /**
       * Entries whose argument maps have kind Variable name an operation variable rather than
       * holding a value, so one field entry serves any token and query. The literal
       * collectionTypes and parentId values must stay identical to the ones in QUERY_DOCUMENT, and
       * the index order here is the order both marshaller and invoke rely on.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("viewLayout", "viewLayout",
        null, false, null),
        ResponseField.forObject("specialRequestConfiguration", "specialRequestConfiguration",
        mapOf(Pair("query", mapOf(
          Pair("kind", "Variable"), 
          Pair("variableName", "query")
          )), Pair("retailerInventorySessionToken", mapOf(
          Pair("kind", "Variable"), 
          Pair("variableName", "retailerInventorySessionToken")
          ))), false, null),
        ResponseField.forList("collections", "collections",
        mapOf(Pair("retailerInventorySessionToken", mapOf(
          Pair("kind", "Variable"), 
          Pair("variableName", "retailerInventorySessionToken")
          )), Pair("collectionTypes", listOf("department")), Pair("parentId", "null")), false, null)
      )

      /**
       * Reads the three top-level fields in array order and builds Data only after all of them
       * succeed; any !! that meets a missing value throws a NullPointerException, which aborts the
       * whole parse.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // viewLayout is declared non-null in RESPONSE_FIELDS, so a null here means the response
        // broke the schema, and the parse fails instead of producing a partial Data.
        val viewLayout = readObject<ViewLayout>(RESPONSE_FIELDS[0]) { ViewLayout(it) }!!
        val specialRequestConfiguration = readObject<SpecialRequestConfiguration>(RESPONSE_FIELDS[1]) {
          SpecialRequestConfiguration(it)
        }!!
        // Reads each array element as a Collection object; the map with !! rejects null elements.
        // For example, an array like [A, null] throws instead of yielding [A], while an empty
        // array yields an empty list.
        val collections = readList<Collection>(RESPONSE_FIELDS[2]) { listItem ->
          listItem.readObject<Collection> { Collection(it) }
        }!!.map { it!! }
        Data(viewLayout, specialRequestConfiguration, collections)
      }
    }
  }

  /**
   * Thin wrapper whose only payload is the specialRequest section; both fields are required.
   */
  data class ViewLayout(
    val __typename: String,
    val specialRequest: SpecialRequest
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], specialRequest.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename",
        null, false, null),
        ResponseField.forObject("specialRequest", "specialRequest",
        null, false, null)
      )

      /**
       * Reads __typename first and then the specialRequest object, matching indices 0 and 1 of
       * RESPONSE_FIELDS.
       */
      operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val specialRequest = readObject<SpecialRequest>(RESPONSE_FIELDS[1]) { SpecialRequest(it) }!!
        ViewLayout(__typename, specialRequest)
      }
    }
  }

  /**
   * The query field is read back from the server's response rather than copied from the query's
   * variable, and the two lists hold the categorized bad terms and the unit options.
   */
  data class SpecialRequestConfiguration(
    val __typename: String,
    val categorizedBadTerms: List<CategorizedBadTerm>,
    val query: String,
    val units: List<Unit1>
  ) {
    /**
     * Writes the four fields in index order; both lists are written element by element through
     * each item's own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], categorizedBadTerms) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
      writer.writeString(RESPONSE_FIELDS[2], query)
      writer.writeList(RESPONSE_FIELDS[3], units) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename",
        null, false, null),
        ResponseField.forList("categorizedBadTerms", "categorizedBadTerms",
        null, false, null),
        ResponseField.forString("query", "query",
        null, false, null),
        ResponseField.forList("units", "units",
        null, false, null)
      )

      /**
       * Reads the fields at indices 0 to 3 in order; both lists go through readList and then map
       * with !!, so a null list or a null element inside either list throws.
       */
      operator fun invoke(reader: ResponseReader): SpecialRequestConfiguration = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val categorizedBadTerms = readList<CategorizedBadTerm>(RESPONSE_FIELDS[1]) { listItem ->
          listItem.readObject<CategorizedBadTerm> { CategorizedBadTerm(it) }
        }!!.map { it!! }
        val query = readString(RESPONSE_FIELDS[2])!!
        val units = readList<Unit1>(RESPONSE_FIELDS[3]) { listItem ->
          listItem.readObject<Unit1> { Unit1(it) }
        }!!.map { it!! }
        SpecialRequestConfiguration(__typename, categorizedBadTerms, query, units)
      }
    }
  }

  /**
   * One collection entry; id uses the ID custom scalar, and name is the only nullable field.
   */
  data class Collection(
    val __typename: String,
    val id: String,
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast holds because index 1 was created with forCustomType; reordering the array
      // without updating this index would throw ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename",
        null, false, null),
        ResponseField.forCustomType("id", "id",
        null, false, CustomType.ID, null),
        ResponseField.forString("name", "name",
        null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Collection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The ID scalar is read through whatever adapter is registered for CustomType.ID and typed
        // as String here; a missing id throws through the !!.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // name is declared nullable in RESPONSE_FIELDS, so a JSON null or an absent name gives a
        // Collection whose name is null rather than a failed parse.
        val name = readString(RESPONSE_FIELDS[2])
        Collection(__typename, id, name)
      }
    }
  }

  /**
   * Every screen section except __typename is nullable, so the server may omit any one of them,
   * and callers must handle each section being null on its own.
   */
  data class SpecialRequest(
    val __typename: String,
    val addToCartButton: AddToCartButton?,
    val department: Department?,
    val header: Header?,
    val instruction: Instruction?,
    val photoLabel: PhotoLabel?,
    val product: Product?,
    val quantity: Quantity?,
    val unit: Unit?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The safe call passes null to writeObject when a section is absent, so the written output
      // keeps an explicit null for that field.
      writer.writeObject(RESPONSE_FIELDS[1], addToCartButton?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], department?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], header?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], instruction?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], photoLabel?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], product?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], quantity?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[8], unit?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename",
        null, false, null),
        ResponseField.forObject("addToCartButton", "addToCartButton",
        null, true, null),
        ResponseField.forObject("department", "department",
        null, true, null),
        ResponseField.forObject("header", "header",
        null, true, null),
        ResponseField.forObject("instruction", "instruction",
        null, true, null),
        ResponseField.forObject("photoLabel", "photoLabel",
        null, true, null),
        ResponseField.forObject("product", "product",
        null, true, null),
        ResponseField.forObject("quantity", "quantity",
        null, true, null),
        ResponseField.forObject("unit", "unit",
        null, true, null)
      )

      /**
       * Unlike the other readers, none of the section reads here use !!, so a missing section
       * becomes null while the remaining sections still parse.
       */
      operator fun invoke(reader: ResponseReader): SpecialRequest = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val addToCartButton = readObject<AddToCartButton>(RESPONSE_FIELDS[1]) { AddToCartButton(it) }
        val department = readObject<Department>(RESPONSE_FIELDS[2]) { Department(it) }
        val header = readObject<Header>(RESPONSE_FIELDS[3]) { Header(it) }
        val instruction = readObject<Instruction>(RESPONSE_FIELDS[4]) { Instruction(it) }
        val photoLabel = readObject<PhotoLabel>(RESPONSE_FIELDS[5]) { PhotoLabel(it) }
        val product = readObject<Product>(RESPONSE_FIELDS[6]) { Product(it) }
        val quantity = readObject<Quantity>(RESPONSE_FIELDS[7]) { Quantity(it) }
        // Inside SpecialRequestLayoutQuery, the name Unit resolves to the nested Unit class, not
        // to kotlin.Unit, so this builds the unit section object.
        val unit = readObject<Unit>(RESPONSE_FIELDS[8]) { Unit(it) }
        SpecialRequest(__typename, addToCartButton, department, header, instruction, photoLabel, product,
            quantity, unit)
      }
    }
  }

  /**
   * RESPONSE_FIELDS below passes emptyMap() and emptyList() where most other types pass null; both
   * forms describe a field with no arguments and no conditions.
   */
  data class AddToCartButton(
    val __typename: String,
    val textString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(AddToCartButton.RESPONSE_FIELDS[0], __typename)
      writer.writeString(AddToCartButton.RESPONSE_FIELDS[1], textString)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forString("textString", "textString", emptyMap(), false, emptyList())
      )

      /**
       * Both strings are required; a missing textString throws before any AddToCartButton is
       * built.
       */
      operator fun invoke(reader: ResponseReader): AddToCartButton = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val textString = readString(RESPONSE_FIELDS[1])!!
        AddToCartButton(__typename, textString)
      }
    }
  }

  /**
   * Department section texts; all three strings are required once the section itself is present.
   */
  data class Department(
    val __typename: String,
    val defaultDepartmentString: String,
    val titleString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Department.RESPONSE_FIELDS[0], __typename)
      writer.writeString(Department.RESPONSE_FIELDS[1], defaultDepartmentString)
      writer.writeString(Department.RESPONSE_FIELDS[2], titleString)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename",
        null, false, null),
        ResponseField.forString("defaultDepartmentString", "defaultDepartmentString",
        null, false, null),
        ResponseField.forString("titleString", "titleString",
        null, false, null)
      )

      /**
       * Reads __typename, defaultDepartmentString and titleString in array order, and throws if
       * any one of them is null.
       */
      operator fun invoke(reader: ResponseReader): Department = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val defaultDepartmentString = readString(RESPONSE_FIELDS[1])!!
        val titleString = readString(RESPONSE_FIELDS[2])!!
        Department(__typename, defaultDepartmentString, titleString)
      }
    }
  }

  /**
   * Header section with a title and a description, both required when the header exists.
   */
  data class Header(
    val __typename: String,
    val descriptionString: String,
    val titleString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Header.RESPONSE_FIELDS[0], __typename)
      writer.writeString(Header.RESPONSE_FIELDS[1], descriptionString)
      writer.writeString(Header.RESPONSE_FIELDS[2], titleString)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename",
        null, false, null),
        ResponseField.forString("descriptionString", "descriptionString",
        null, false, null),
        ResponseField.forString("titleString", "titleString",
        null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Header = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val descriptionString = readString(RESPONSE_FIELDS[1])!!
        val titleString = readString(RESPONSE_FIELDS[2])!!
        Header(__typename, descriptionString, titleString)
      }
    }
  }

  /**
   * Instruction section carrying a single required description text.
   */
  data class Instruction(
    val __typename: String,
    val descriptionString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Instruction.RESPONSE_FIELDS[0], __typename)
      writer.writeString(Instruction.RESPONSE_FIELDS[1], descriptionString)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forString("descriptionString", "descriptionString", emptyMap(), false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): Instruction = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val descriptionString = readString(RESPONSE_FIELDS[1])!!
        Instruction(__typename, descriptionString)
      }
    }
  }

  /**
   * PhotoLabel section holds two required label texts, addString and replaceString.
   */
  data class PhotoLabel(
    val __typename: String,
    val addString: String,
    val replaceString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(PhotoLabel.RESPONSE_FIELDS[0], __typename)
      writer.writeString(PhotoLabel.RESPONSE_FIELDS[1], addString)
      writer.writeString(PhotoLabel.RESPONSE_FIELDS[2], replaceString)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename",
        null, false, null),
        ResponseField.forString("addString", "addString",
        null, false, null),
        ResponseField.forString("replaceString", "replaceString",
        null, false, null)
      )

      /**
       * All three reads use !!, so a photoLabel object missing either label text fails the parse,
       * even though the section as a whole may be null.
       */
      operator fun invoke(reader: ResponseReader): PhotoLabel = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val addString = readString(RESPONSE_FIELDS[1])!!
        val replaceString = readString(RESPONSE_FIELDS[2])!!
        PhotoLabel(__typename, addString, replaceString)
      }
    }
  }

  /**
   * Product section with a single required title text.
   */
  data class Product(
    val __typename: String,
    val titleString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Product.RESPONSE_FIELDS[0], __typename)
      writer.writeString(Product.RESPONSE_FIELDS[1], titleString)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forString("titleString", "titleString", emptyMap(), false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): Product = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val titleString = readString(RESPONSE_FIELDS[1])!!
        Product(__typename, titleString)
      }
    }
  }

  /**
   * Quantity section pairs its title with numInvalidTextString; both strings are required.
   */
  data class Quantity(
    val __typename: String,
    val numInvalidTextString: String,
    val titleString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Quantity.RESPONSE_FIELDS[0], __typename)
      writer.writeString(Quantity.RESPONSE_FIELDS[1], numInvalidTextString)
      writer.writeString(Quantity.RESPONSE_FIELDS[2], titleString)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename",
        null, false, null),
        ResponseField.forString("numInvalidTextString", "numInvalidTextString",
        null, false, null),
        ResponseField.forString("titleString", "titleString",
        null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Quantity = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val numInvalidTextString = readString(RESPONSE_FIELDS[1])!!
        val titleString = readString(RESPONSE_FIELDS[2])!!
        Quantity(__typename, numInvalidTextString, titleString)
      }
    }
  }

  /**
   * Within the outer class this Unit shadows kotlin.Unit, so any code nested here that needs
   * Kotlin's Unit type must write kotlin.Unit explicitly.
   */
  data class Unit(
    val __typename: String,
    val titleString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Unit.RESPONSE_FIELDS[0], __typename)
      writer.writeString(Unit.RESPONSE_FIELDS[1], titleString)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forString("titleString", "titleString", emptyMap(), false, emptyList())
      )

      /**
       * The return type Unit here is the nested data class, so invoke returns a value rather than
       * nothing.
       */
      operator fun invoke(reader: ResponseReader): Unit = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val titleString = readString(RESPONSE_FIELDS[1])!!
        Unit(__typename, titleString)
      }
    }
  }

  /**
   * One group of disallowed terms tagged with a category enum, plus the view section whose
   * errorString belongs to that group.
   */
  data class CategorizedBadTerm(
    val __typename: String,
    val category: SpecialRequestsCategory,
    val terms: List<String>,
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum is written as its rawValue string, the same form that invoke reads back with
      // readString before converting it.
      writer.writeString(RESPONSE_FIELDS[1], category.rawValue)
      writer.writeList(RESPONSE_FIELDS[2], terms) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeString(item) }
      }
      writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
    }

    companion object {
      /**
       * category is declared with forEnum, but invoke reads it with readString, so the enum
       * travels as plain text in the JSON.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename",
        null, false, null),
        ResponseField.forEnum("category", "category",
        null, false, null),
        ResponseField.forList("terms", "terms",
        null, false, null),
        ResponseField.forObject("viewSection", "viewSection",
        null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CategorizedBadTerm = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The !! fires only when the category string itself is missing; turning the string into a
        // SpecialRequestsCategory is left to safeValueOf.
        val category = SpecialRequestsCategory.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
        // Each term is read as a string, and a null term anywhere in the array throws; an empty
        // terms array gives an empty list.
        val terms = readList<String>(RESPONSE_FIELDS[2]) { it.readString() }!!.map { it!! }
        val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[3]) { ViewSection(it) }!!
        CategorizedBadTerm(__typename, category, terms, viewSection)
      }
    }
  }

  /**
   * ViewSection and ViewSection1 are separate types because the two viewSection selections ask for
   * different fields: errorString here, and labelString under units.
   */
  data class ViewSection(
    val __typename: String,
    val errorString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], errorString)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forString("errorString", "errorString", emptyMap(), false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val errorString = readString(RESPONSE_FIELDS[1])!!
        ViewSection(__typename, errorString)
      }
    }
  }

  /**
   * The suffix 1 separates this configuration unit option, which carries an enum type and a label
   * section, from the Unit layout section.
   */
  data class Unit1(
    val __typename: String,
    val type: SpecialRequestsUnitType,
    val viewSection: ViewSection1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // As with category, the unit type enum is written as its rawValue string and read back
      // through SpecialRequestsUnitType.safeValueOf.
      writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
      writer.writeObject(RESPONSE_FIELDS[2], viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename",
        null, false, null),
        ResponseField.forEnum("type", "type",
        null, false, null),
        ResponseField.forObject("viewSection", "viewSection",
        null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Unit1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val type = SpecialRequestsUnitType.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
        // viewSection is required for every unit option, so a unit without its label section fails
        // the parse.
        val viewSection = readObject<ViewSection1>(RESPONSE_FIELDS[2]) { ViewSection1(it) }!!
        Unit1(__typename, type, viewSection)
      }
    }
  }

  /**
   * Label text shown for one unit option; both fields are required.
   */
  data class ViewSection1(
    val __typename: String,
    val labelString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], labelString)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forString("labelString", "labelString", emptyMap(), false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): ViewSection1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val labelString = readString(RESPONSE_FIELDS[1])!!
        ViewSection1(__typename, labelString)
      }
    }
  }

  companion object {
    /**
     * A compile-time constant, so operationId returns the same identifier for every instance of
     * this query.
     */
    const val OPERATION_ID: String =
        "b614f51ed52b2a2a421f7c535fb4620aa3eaeee6312d05c84258de7e5566d8b0"

    /**
     * Built once when the class is first initialized. trimMargin strips everything up to each
     * leading pipe, and ${'$'} inserts a literal dollar sign, because a bare $ would start a
     * Kotlin string template. minify then compacts the text. The fields selected here must match
     * the RESPONSE_FIELDS arrays one for one, since the readers expect exactly these names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query SpecialRequestLayout(${'$'}retailerInventorySessionToken: String!, ${'$'}query: String!) {
          |  viewLayout {
          |    __typename
          |    specialRequest {
          |      __typename
          |      addToCartButton {
          |        __typename
          |        textString
          |      }
          |      department {
          |        __typename
          |        defaultDepartmentString
          |        titleString
          |      }
          |      header {
          |        __typename
          |        descriptionString
          |        titleString
          |      }
          |      instruction {
          |        __typename
          |        descriptionString
          |      }
          |      photoLabel {
          |        __typename
          |        addString
          |        replaceString
          |      }
          |      product {
          |        __typename
          |        titleString
          |      }
          |      quantity {
          |        __typename
          |        numInvalidTextString
          |        titleString
          |      }
          |      unit {
          |        __typename
          |        titleString
          |      }
          |    }
          |  }
          |  specialRequestConfiguration(query: ${'$'}query, retailerInventorySessionToken: ${'$'}retailerInventorySessionToken) {
          |    __typename
          |    categorizedBadTerms {
          |      __typename
          |      category
          |      terms
          |      viewSection {
          |        __typename
          |        errorString
          |      }
          |    }
          |    query
          |    units {
          |      __typename
          |      type
          |      viewSection {
          |        __typename
          |        labelString
          |      }
          |    }
          |  }
          |  collections(retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, collectionTypes: ["department"], parentId: "null") {
          |    __typename
          |    id
          |    name
          |  }
          |}
          """.trimMargin()
        )

    /**
     * The name returned here must match the operation name written after query in QUERY_DOCUMENT;
     * name() on the query returns this shared object.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SpecialRequestLayout"
    }
  }
}
