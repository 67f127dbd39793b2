/*
 * Describes one GraphQL query that fetches a single item variant group by its ID, and maps the
 * JSON response onto a tree of immutable Kotlin classes. The root query class carries the group
 * ID, exposes the document text, name and persisted-query ID, and builds the request body through
 * Apollo's composer. On the way back, responseFieldMapper hands a ResponseReader to Data.invoke,
 * which calls the nested companion invoke functions in order: ItemVariantGroup, then its
 * dimensions, sorted options and variants, down to the item fragment and the tracking events. Each
 * nested class also has a marshaller that writes the same fields back out in the same order,
 * driven by the same RESPONSE_FIELDS array. Non-null schema fields are enforced with !!, so a
 * missing required value fails the whole parse with an exception, not a partial object.
 */
package com.instacart.client.itemvariants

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
import com.instacart.client.graphql.item.fragment.ItemData
import okio.ByteString

/**
 * The only state is variantGroupId; every other member is either constant or derived from it. Data
 * serves as both the raw and the wrapped result type.
 */
class ItemVariantGroupQuery(
  val variantGroupId: String
) : Query<ItemVariantGroupQuery.Data, ItemVariantGroupQuery.Data, Operation.Variables>, ICApolloOperation<ItemVariantGroupQuery.Data, ItemVariantGroupQuery.Data, Operation.Variables> {
  companion object {
    /**
     * Fixed identifier returned by operationId(). Apollo uses it in place of the query text when
     * persisted queries are enabled.
     */
    const val OPERATION_ID: String =
        "55b1b2f535b591ca3a4a014cccb58c33be707b4c9199370d3d9d30135e2c06ef"

    /**
     * Full query text plus every fragment it references. The minifier collapses the indentation
     * and line breaks before the text is sent. The Quantity, ImageModel and TrackingEvent
     * fragments are used only inside the ItemData selection, and no type in this file reads them
     * directly. Any field added here also needs a matching entry in the matching RESPONSE_FIELDS
     * array and constructor, or it will be fetched but never read.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query ItemVariantGroup(\$variantGroupId: ID!) {\n"
          + "  itemVariantGroup(id: \$variantGroupId) {\n"
          + "    __typename\n"
          + "    id\n"
          + "    dimensions {\n"
          + "      __typename\n"
          + "      id\n"
          + "      heading\n"
          + "      sortedOptions {\n"
          + "        __typename\n"
          + "        dimensionId\n"
          + "        dimensionValue\n"
          + "        viewSection {\n"
          + "          __typename\n"
          + "          optionImage {\n"
          + "            __typename\n"
          + "            resizedUrl\n"
          + "            altText\n"
          + "          }\n"
          + "          clickTrackingEvent {\n"
          + "            __typename\n"
          + "            name\n"
          + "          }\n"
          + "        }\n"
          + "      }\n"
          + "      viewSection {\n"
          + "        __typename\n"
          + "        displayVariant\n"
          + "      }\n"
          + "    }\n"
          + "    itemVariants {\n"
          + "      __typename\n"
          + "      dimensionIds\n"
          + "      dimensionValues\n"
          + "      item {\n"
          + "        __typename\n"
          + "        ...ItemData\n"
          + "      }\n"
          + "    }\n"
          + "    viewSection {\n"
          + "      __typename\n"
          + "      viewTrackingEvent {\n"
          + "        __typename\n"
          + "        name\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "}\n"
          + "fragment ItemData on ItemsItem {\n"
          + "  __typename\n"
          + "  id\n"
          + "  legacyId\n"
          + "  legacyV3Id\n"
          + "  name\n"
          + "  productId\n"
          + "  configurableProductId\n"
          + "  productRating {\n"
          + "    __typename\n"
          + "    amount\n"
          + "    value\n"
          + "    viewSection {\n"
          + "      __typename\n"
          + "      amountString\n"
          + "    }\n"
          + "  }\n"
          + "  availability {\n"
          + "    __typename\n"
          + "    available\n"
          + "    viewSection {\n"
          + "      __typename\n"
          + "      warningIconImage {\n"
          + "        __typename\n"
          + "        ...ImageModel\n"
          + "      }\n"
          + "      outOfStockCtaString\n"
          + "      stockLevelLabelString\n"
          + "    }\n"
          + "  }\n"
          + "  quantityAttributes {\n"
          + "    __typename\n"
          + "    ...Quantity\n"
          + "  }\n"
          + "  quantityAttributesEach {\n"
          + "    __typename\n"
          + "    ...Quantity\n"
          + "  }\n"
          + "  quantityAttributesWeight {\n"
          + "    __typename\n"
          + "    ...Quantity\n"
          + "  }\n"
          + "  retailerId\n"
          + "  size\n"
          + "  tags\n"
          + "  variantDimensionValues\n"
          + "  variantGroupId\n"
          + "  variantGroup {\n"
          + "    __typename\n"
          + "    viewSection {\n"
          + "      __typename\n"
          + "      viewTrackingEvent {\n"
          + "        __typename\n"
          + "        ...TrackingEvent\n"
          + "      }\n"
          + "      optionsSummaryString\n"
          + "    }\n"
          + "  }\n"
          + "  viewSection {\n"
          + "    __typename\n"
          + "    itemImage {\n"
          + "      __typename\n"
          + "      ...ImageModel\n"
          + "    }\n"
          + "    quantityAttributesVariant\n"
          + "    itemCardRatingVariant\n"
          + "    lowStockVariant\n"
          + "    fullBleedImageVariant\n"
          + "    itemCardHideQuickAddPriceVariant\n"
          + "    trackingProperties\n"
          + "    servingSizeString\n"
          + "    requestAddString\n"
          + "  }\n"
          + "}\n"
          + "fragment Quantity on ItemsQuantityAttributes {\n"
          + "  __typename\n"
          + "  increment\n"
          + "  initial\n"
          + "  max\n"
          + "  min\n"
          + "  quantityType\n"
          + "  viewSection {\n"
          + "    __typename\n"
          + "    unitString\n"
          + "    maxedOutString\n"
          + "    minReachedString\n"
          + "    variableWeightDisclaimerString\n"
          + "    iconUnitTypeVisibilityVariant\n"
          + "    stepperUnitTypeVisibilityVariant\n"
          + "  }\n"
          + "}\n"
          + "fragment ImageModel on Image {\n"
          + "  __typename\n"
          + "  altText\n"
          + "  height\n"
          + "  width\n"
          + "  templateUrl\n"
          + "  url\n"
          + "}\n"
          + "fragment TrackingEvent on Tracking {\n"
          + "  __typename\n"
          + "  name\n"
          + "  properties\n"
          + "}"
    )

    /**
     * Single shared instance, so every query object reports the same operation name,
     * "ItemVariantGroup".
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "ItemVariantGroup"
      }
    }
  }

  /**
   * These three accessors return companion constants, so they cost nothing per call and are the
   * same for every variantGroupId.
   */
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
   * Delegates to Apollo's composer, which serializes this operation's name, variables() and,
   * depending on the flags, the query document and/or the persisted-query ID. With
   * autoPersistQueries on and withQueryDocument off, the body relies on OPERATION_ID alone to
   * identify the query.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Returns the per-instance variables object declared below. That object reads variantGroupId
   * lazily, so it always reflects this instance's ID.
   */
  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * No wrapping step: the parsed Data is already the type callers receive, so null stays null.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * Entry point for parsing. Apollo supplies a reader positioned at the response's data object,
   * and Data.invoke drives the rest of the tree from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke<Data> { responseReader -> Data.invoke(responseReader) }
  }

  /**
   * Includes the group ID, which makes logged operations distinguishable when several groups are
   * requested.
   */
  override fun toString(): String {
    return "ItemVariantGroupQuery(variantGroupId="+ variantGroupId +")"
  }

  /**
   * Identity is the group ID alone. Two queries built with "g1" are equal even though they are
   * different instances, and one built with "g2" is not.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ItemVariantGroupQuery) return false

    if (variantGroupId != other.variantGroupId) return false

    return true
  }

  /**
   * Consistent with equals: hashing only variantGroupId guarantees equal queries share a hash, so
   * they behave as one key in hash-based collections.
   */
  override fun hashCode(): Int {
    return variantGroupId.hashCode()
  }

  // The query's single variable, sent along with the request
  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call with the single entry variantGroupId, matching the
    // $variantGroupId declared in QUERY_DOCUMENT. The key spelling must match that declaration
    // exactly.
    override fun valueMap(): Map<String, Any?> {
      val result: MutableMap<String, Any?> = mutableMapOf()
      result["variantGroupId"] = variantGroupId
      return result
    }

    // Writes the variable as the custom ID scalar, not a plain string, so whatever adapter is
    // registered for CustomType.ID in the ScalarTypeAdapters passed to composeRequestBody handles
    // its encoding.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
          writer ->
        writer.writeCustom("variantGroupId", CustomType.ID, variantGroupId)
      }
    }
  }

  /**
   * Root of the response: holds exactly one non-null ItemVariantGroup. A response where that field
   * is null cannot be represented and fails in invoke.
   */
  class Data(
    val itemVariantGroup: ItemVariantGroup
  ) : Operation.Data {
    /**
     * Writes the group under RESPONSE_FIELDS[0], the same descriptor invoke reads, so a marshalled
     * Data can be read back into an equal one.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
          writer ->
        writer.writeObject(RESPONSE_FIELDS[0],
            itemVariantGroup.marshaller)
      }
    }

    override fun toString(): String {
      return "Data(itemVariantGroup="+ itemVariantGroup +")"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (itemVariantGroup != other.itemVariantGroup) return false

      return true
    }

    override fun hashCode(): Int {
      return itemVariantGroup.hashCode()
    }

    companion object {
      /**
       * Reads the single root field and delegates the nested object to ItemVariantGroup.invoke.
       */
      operator fun invoke(responseReader: ResponseReader): Data {
        return responseReader.run {
          // The !! makes a null itemVariantGroup throw NullPointerException here, matching the
          // non-optional flag (false) in RESPONSE_FIELDS.
          val itemVariantGroup = readObject<ItemVariantGroup>(RESPONSE_FIELDS[0])
          { reader ->
            ItemVariantGroup.invoke(reader)
          }!!
          Data(
              itemVariantGroup = itemVariantGroup
          )
        }
      }

      /**
       * The argument map tells Apollo that the field's id argument is the variable named
       * variantGroupId, not a literal. The library resolves it against variables() whenever it
       * needs the concrete argument value.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("itemVariantGroup", "itemVariantGroup", mapOf<String, Any?>(
          "id" to mapOf<String, Any?>(
            "kind" to "Variable",
          "variableName" to "variantGroupId"
          )
        ), false, listOf()
        )
      )
    }
  }
  /**
   * The group itself: its ID, the dimensions a shopper chooses between, the concrete variants that
   * combine dimension values, and a view section with optional view tracking. All five fields are
   * required.
   */
  class ItemVariantGroup(
    val __typename: String,
    val id: String,
    val dimensions: List<Dimension>,
    val itemVariants: List<ItemVariant>,
    val viewSection: ViewSection2
  ) {
    /**
     * Getter builds a new marshaller on each access; each one writes the fields in RESPONSE_FIELDS
     * index order, and list elements are delegated to each element's own marshaller.
     */
    val marshaller: ResponseFieldMarshaller
    get() {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Index 1 is declared with forCustomType, so the cast holds. Writing it as a custom field
        // routes the ID through the CustomType.ID adapter, as when reading.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        // The safe call on values only guards the writer's own callback contract; dimensions
        // itself is non-null, so every element is written. An empty list is written as an empty
        // list.
        writer.writeList(RESPONSE_FIELDS[2], dimensions) {
            values, listItemWriter -> values?.forEach { value -> listItemWriter.writeObject(value.marshaller) }
        }
        writer.writeList(RESPONSE_FIELDS[3], itemVariants) {
            values, listItemWriter -> values?.forEach { value -> listItemWriter.writeObject(value.marshaller) }
        }
        // viewSection is non-null, so its marshaller is always written, not an explicit null.
        writer.writeObject(RESPONSE_FIELDS[4], viewSection.marshaller)
      }
    }

    override fun toString(): String {
      return "ItemVariantGroup(__typename="+ __typename +", id="+ id +", dimensions="+ dimensions +", itemVariants="+ itemVariants +", viewSection="+ viewSection +")"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ItemVariantGroup) return false

      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (dimensions != other.dimensions) return false
      if (itemVariants != other.itemVariants) return false
      if (viewSection != other.viewSection) return false

      return true
    }

    /**
     * Standard 31-multiplier combination over all five fields in declaration order. Lists hash by
     * content, so two groups with equal dimensions in the same order hash alike, while reordering
     * dimensions changes the hash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + dimensions.hashCode()
      result = 31 * result + itemVariants.hashCode()
      result = 31 * result + viewSection.hashCode()
      return result
    }

    companion object {
      /**
       * Reads fields in the same order the marshaller writes them. Each list is read element by
       * element through readObject, and the trailing !!.map { it!! } throws if the list itself or
       * any element in it is null. An empty list passes through unchanged.
       */
      operator fun invoke(responseReader: ResponseReader): ItemVariantGroup {
        return responseReader.run {
          ItemVariantGroup(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String,
              dimensions = readList<Dimension>(RESPONSE_FIELDS[2]) {
                reader ->
                  reader.readObject<Dimension> {
                    reader ->
                      Dimension.invoke(reader)
                  }
              }!!.map { it!! }
              ,
              itemVariants = readList<ItemVariant>(RESPONSE_FIELDS[3]) {
                reader ->
                  reader.readObject<ItemVariant> {
                    reader ->
                      ItemVariant.invoke(reader)
                  }
              }!!.map { it!! }
              ,
              viewSection = readObject<ViewSection2>(RESPONSE_FIELDS[4]){
                reader ->
                ViewSection2.invoke(reader)
              }!!

          )
        }
      }

      /**
       * Index positions are shared with the marshaller and invoke above, so inserting a field
       * means shifting every index that follows it in all three places.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, listOf()),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, listOf()),
          ResponseField.forList("dimensions", "dimensions", null, false, listOf()),
          ResponseField.forList("itemVariants", "itemVariants", null, false, listOf()),
          ResponseField.forObject("viewSection", "viewSection", null, false, listOf())
      )
    }
  }
  /**
   * One selectable dimension of the group, with its heading, its options in the order the server
   * returns them, and a view section carrying displayVariant.
   */
  class Dimension(
    val __typename: String,
    val id: String,
    val heading: String,
    val sortedOptions: List<SortedOption>,
    val viewSection: ViewSection1
  ) {
    /**
     * Same pattern as ItemVariantGroup: heading is written as a plain string, while id goes
     * through the ID adapter.
     */
    val marshaller: ResponseFieldMarshaller
    get() {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], heading)
        writer.writeList(RESPONSE_FIELDS[3], sortedOptions) {
            values, listItemWriter -> values?.forEach { value -> listItemWriter.writeObject(value.marshaller) }
        }
        writer.writeObject(RESPONSE_FIELDS[4], viewSection.marshaller)
      }
    }

    override fun toString(): String {
      return "Dimension(__typename="+ __typename +", id="+ id +", heading="+ heading +", sortedOptions="+ sortedOptions +", viewSection="+ viewSection +")"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Dimension) return false

      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (heading != other.heading) return false
      if (sortedOptions != other.sortedOptions) return false
      if (viewSection != other.viewSection) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + heading.hashCode()
      result = 31 * result + sortedOptions.hashCode()
      result = 31 * result + viewSection.hashCode()
      return result
    }

    companion object {
      /**
       * Everything here is required. A null heading, a null sortedOptions list, any null option,
       * or a null viewSection each throws during parsing.
       */
      operator fun invoke(responseReader: ResponseReader): Dimension {
        return responseReader.run {
          Dimension(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String,
              heading = readString(RESPONSE_FIELDS[2])!!,
              sortedOptions = readList<SortedOption>(RESPONSE_FIELDS[3]) {
                reader ->
                  reader.readObject<SortedOption> {
                    reader ->
                      SortedOption.invoke(reader)
                  }
              }!!.map { it!! }
              ,
              viewSection = readObject<ViewSection1>(RESPONSE_FIELDS[4]){
                reader ->
                ViewSection1.invoke(reader)
              }!!

          )
        }
      }

      /**
       * Mirrors the dimensions selection in QUERY_DOCUMENT; all five entries are marked
       * non-optional (false).
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, listOf()),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, listOf()),
          ResponseField.forString("heading", "heading", null, false, listOf()),
          ResponseField.forList("sortedOptions", "sortedOptions", null, false, listOf()),
          ResponseField.forObject("viewSection", "viewSection", null, false, listOf())
      )
    }
  }
  /**
   * One option within a dimension. dimensionId ties it back to its Dimension, and dimensionValue
   * is the option's value; the view section adds an optional image and click event.
   */
  class SortedOption(
    val __typename: String,
    val dimensionId: String,
    val dimensionValue: String,
    val viewSection: ViewSection
  ) {
    val marshaller: ResponseFieldMarshaller
    get() {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // dimensionId is declared as an ID custom type, so it is written through the ID adapter,
        // unlike dimensionValue just below.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, dimensionId)
        writer.writeString(RESPONSE_FIELDS[2], dimensionValue)
        writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller)
      }
    }

    override fun toString(): String {
      return "SortedOption(__typename="+ __typename +", dimensionId="+ dimensionId +", dimensionValue="+ dimensionValue +", viewSection="+ viewSection +")"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SortedOption) return false

      if (__typename != other.__typename) return false
      if (dimensionId != other.dimensionId) return false
      if (dimensionValue != other.dimensionValue) return false
      if (viewSection != other.viewSection) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + dimensionId.hashCode()
      result = 31 * result + dimensionValue.hashCode()
      result = 31 * result + viewSection.hashCode()
      return result
    }

    companion object {
      /**
       * The option's own fields are required, but the nested ViewSection may itself carry null
       * image and null click tracking.
       */
      operator fun invoke(responseReader: ResponseReader): SortedOption {
        return responseReader.run {
          SortedOption(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              dimensionId = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String,
              dimensionValue = readString(RESPONSE_FIELDS[2])!!,
              viewSection = readObject<ViewSection>(RESPONSE_FIELDS[3]){
                reader ->
                ViewSection.invoke(reader)
              }!!

          )
        }
      }

      /**
       * Four descriptors, index-aligned with the marshaller and invoke above.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, listOf()),
          ResponseField.forCustomType("dimensionId", "dimensionId", null, false, CustomType.ID, listOf()),
          ResponseField.forString("dimensionValue", "dimensionValue", null, false, listOf()),
          ResponseField.forObject("viewSection", "viewSection", null, false, listOf())
      )
    }
  }
  /**
   * One concrete variant. dimensionIds and dimensionValues are parallel lists of IDs and values
   * naming the combination, and item is the product for that combination, which may be absent.
   */
  class ItemVariant(
    val __typename: String,
    val dimensionIds: List<String>,
    val dimensionValues: List<String>,
    val item: Item?
  ) {
    val marshaller: ResponseFieldMarshaller
    get() {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Each list element is written through the ID adapter individually, since the list
        // descriptor itself carries no scalar type.
        writer.writeList(RESPONSE_FIELDS[1], dimensionIds) {
            values, listItemWriter -> values?.forEach { value -> listItemWriter.writeCustom(CustomType.ID, value) }
        }
        writer.writeList(RESPONSE_FIELDS[2], dimensionValues) {
            values, listItemWriter -> values?.forEach { value -> listItemWriter.writeString(value) }
        }
        // A null item yields a null marshaller, which writes an explicit null for the optional
        // item field, so the output still contains the key.
        writer.writeObject(RESPONSE_FIELDS[3], item?.marshaller)
      }
    }

    override fun toString(): String {
      return "ItemVariant(__typename="+ __typename +", dimensionIds="+ dimensionIds +", dimensionValues="+ dimensionValues +", item="+ item +")"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ItemVariant) return false

      if (__typename != other.__typename) return false
      if (dimensionIds != other.dimensionIds) return false
      if (dimensionValues != other.dimensionValues) return false
      if (item != other.item) return false

      return true
    }

    /**
     * item.hashCode() on a null item returns 0 in Kotlin, so a variant without an item still
     * hashes; for example, with a null item the last step is simply 31 * previous + 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + dimensionIds.hashCode()
      result = 31 * result + dimensionValues.hashCode()
      result = 31 * result + item.hashCode()
      return result
    }

    companion object {
      /**
       * Both string lists are read through per-element lambdas that apply !!, and the outer !!
       * rejects a missing list. Only item is allowed to come back null.
       */
      operator fun invoke(responseReader: ResponseReader): ItemVariant {
        return responseReader.run {
          ItemVariant(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              dimensionIds = readList<String>(RESPONSE_FIELDS[1]) {
                // Each element is converted by the CustomType.ID adapter, mirroring the
                // writeCustom call in the marshaller.
                reader ->
                  reader.readCustomType<String>(
                      CustomType.ID
                      )!!
              }!!.map { it!! }
              ,
              dimensionValues = readList<String>(RESPONSE_FIELDS[2]) {
                // Values are plain strings; a null entry throws here, before the outer map { it!!
                // } runs.
                reader ->
                  reader.readString()!!
              }!!.map { it!! }
              ,
              item = readObject<Item>(RESPONSE_FIELDS[3]){
                // No !! here: item is declared optional (true) in RESPONSE_FIELDS, so a null
                // response value becomes a null property.
                reader ->
                Item.invoke(reader)
              }

          )
        }
      }

      /**
       * Only the last descriptor is optional, matching the nullable item constructor parameter.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, listOf()),
          ResponseField.forList("dimensionIds", "dimensionIds", null, false, listOf()),
          ResponseField.forList("dimensionValues", "dimensionValues", null, false, listOf()),
          ResponseField.forObject("item", "item", null, true, listOf())
      )
    }
  }
  /**
   * View section of the whole group; its only payload is an optional view tracking event.
   */
  class ViewSection2(
    val __typename: String,
    val viewTrackingEvent: ViewTrackingEvent?
  ) {
    val marshaller: ResponseFieldMarshaller
    get() {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null viewTrackingEvent writes an explicit null for that key.
        writer.writeObject(RESPONSE_FIELDS[1], viewTrackingEvent?.marshaller)
      }
    }

    override fun toString(): String {
      return "ViewSection2(__typename="+ __typename +", viewTrackingEvent="+ viewTrackingEvent +")"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViewSection2) return false

      if (__typename != other.__typename) return false
      if (viewTrackingEvent != other.viewTrackingEvent) return false

      return true
    }

    /**
     * A null viewTrackingEvent contributes 0, so the result then equals 31 *
     * __typename.hashCode().
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + viewTrackingEvent.hashCode()
      return result
    }

    companion object {
      /**
       * viewTrackingEvent is read without !!, since its descriptor is optional.
       */
      operator fun invoke(responseReader: ResponseReader): ViewSection2 {
        return responseReader.run {
          ViewSection2(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              viewTrackingEvent = readObject<ViewTrackingEvent>(RESPONSE_FIELDS[1]){
                reader ->
                ViewTrackingEvent.invoke(reader)
              }

          )
        }
      }

      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, listOf()),
          ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, listOf())
      )
    }
  }
  /**
   * Wraps the item payload. Apart from __typename, every field comes from the ItemData fragment,
   * which is read from the same JSON object, not from a nested one.
   */
  class Item(
    val __typename: String,
    val fragments: Fragments
  ) {
    val marshaller: ResponseFieldMarshaller
    get() {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes the fragment's fields directly into this writer, so on output they sit beside
        // __typename, matching how they were read.
        fragments.marshaller.marshal(writer)
      }
    }

    override fun toString(): String {
      return "Item(__typename="+ __typename +", fragments="+ fragments +")"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Item) return false

      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    companion object {
      /**
       * The same reader is passed on to Fragments, so ItemData parses fields of this very object;
       * no readObject call is involved.
       */
      operator fun invoke(responseReader: ResponseReader): Item {
        return responseReader.run {
          Item(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              fragments = Fragments.invoke(responseReader)

          )
        }
      }

      /**
       * Both entries describe __typename. Only index 0 is read by invoke and by the marshaller, so
       * the second entry has no effect on either parse or output.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, listOf()),
          ResponseField.forString("__typename", "__typename", null, false, listOf())
      )
    }
    /**
     * Holds the parsed fragment. The ItemData selection in QUERY_DOCUMENT has no type condition
     * beyond ItemsItem, so it is always present.
     */
    class Fragments(
      val itemData: ItemData
    ) {
      val marshaller: ResponseFieldMarshaller
      get() {
        // Uses writeFragment, so ItemData's own marshaller writes its fields into the current
        // object instead of under a new key.
        return ResponseFieldMarshaller {
          writer ->
          writer.writeFragment(itemData.marshaller())
        }
      }

      override fun toString(): String {
        return "Fragments(itemData="+ itemData +")"
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        if (itemData != other.itemData) return false

        return true
      }

      override fun hashCode(): Int {
        return itemData.hashCode()
      }

      companion object {
        operator fun invoke(responseReader: ResponseReader): Fragments {
          return responseReader.run {
            // The fragment descriptor has no conditions, so the fragment is read whatever
            // __typename is. The !! means a null result throws instead of leaving itemData unset.
            val itemData = readFragment<ItemData>(RESPONSE_FIELDS[0]){
              reader ->
              ItemData.invoke(reader)
            }!!
              Fragments(
              itemData = itemData
              )
          }
        }

        /**
         * A single fragment entry keyed on __typename with null conditions, meaning it applies
         * unconditionally.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }
  /**
   * Tracking payload for the group's view section: just an event name, which the query requires.
   */
  class ViewTrackingEvent(
    val __typename: String,
    val name: String
  ) {
    val marshaller: ResponseFieldMarshaller
    get() {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
      }
    }

    override fun toString(): String {
      return "ViewTrackingEvent(__typename="+ __typename +", name="+ name +")"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViewTrackingEvent) return false

      if (__typename != other.__typename) return false
      if (name != other.name) return false

      return true
    }

    /**
     * Combines the two strings. For example, if __typename were "a" (hash 97) and name "b" (hash
     * 98), the result is 31 * 97 + 98 = 3105.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + name.hashCode()
      return result
    }

    companion object {
      operator fun invoke(responseReader: ResponseReader): ViewTrackingEvent {
        return responseReader.run {
          ViewTrackingEvent(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              name = readString(RESPONSE_FIELDS[1])!!
          )
        }
      }

      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, listOf()),
          ResponseField.forString("name", "name", null, false, listOf())
      )
    }
  }
  /**
   * View section of a Dimension. displayVariant is a required plain string; this file does not
   * interpret its values.
   */
  class ViewSection1(
    val __typename: String,
    val displayVariant: String
  ) {
    val marshaller: ResponseFieldMarshaller
    get() {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], displayVariant)
      }
    }

    override fun toString(): String {
      return "ViewSection1(__typename="+ __typename +", displayVariant="+ displayVariant +")"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViewSection1) return false

      if (__typename != other.__typename) return false
      if (displayVariant != other.displayVariant) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + displayVariant.hashCode()
      return result
    }

    companion object {
      operator fun invoke(responseReader: ResponseReader): ViewSection1 {
        return responseReader.run {
          ViewSection1(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              displayVariant = readString(RESPONSE_FIELDS[1])!!
          )
        }
      }

      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, listOf()),
          ResponseField.forString("displayVariant", "displayVariant", null, false, listOf())
      )
    }
  }
  /**
   * Image shown for an option. resizedUrl is required, while altText may be null.
   */
  class OptionImage(
    val __typename: String,
    val resizedUrl: String,
    val altText: String?
  ) {
    val marshaller: ResponseFieldMarshaller
    get() {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], resizedUrl)
        // altText may be null, in which case an explicit null is written for that key.
        writer.writeString(RESPONSE_FIELDS[2], altText)
      }
    }

    override fun toString(): String {
      return "OptionImage(__typename="+ __typename +", resizedUrl="+ resizedUrl +", altText="+ altText +")"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OptionImage) return false

      if (__typename != other.__typename) return false
      if (resizedUrl != other.resizedUrl) return false
      if (altText != other.altText) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + resizedUrl.hashCode()
      // A null altText contributes 0 through Kotlin's nullable hashCode, so the last step is then
      // 31 * previous + 0.
      result = 31 * result + altText.hashCode()
      return result
    }

    companion object {
      operator fun invoke(responseReader: ResponseReader): OptionImage {
        return responseReader.run {
          // Only altText skips the !! check, matching its optional descriptor at index 2.
          OptionImage(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              resizedUrl = readString(RESPONSE_FIELDS[1])!!,
              altText = readString(RESPONSE_FIELDS[2])
          )
        }
      }

      /**
       * Three descriptors, with only altText marked optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, listOf()),
          ResponseField.forString("resizedUrl", "resizedUrl", null, false, listOf()),
          ResponseField.forString("altText", "altText", null, true, listOf())
      )
    }
  }
  /**
   * View section of a SortedOption. Both the option image and the click event are optional, so an
   * option can have neither.
   */
  class ViewSection(
    val __typename: String,
    val optionImage: OptionImage?,
    val clickTrackingEvent: ClickTrackingEvent?
  ) {
    val marshaller: ResponseFieldMarshaller
    get() {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Each optional child writes either its own fields or an explicit null through the safe
        // call.
        writer.writeObject(RESPONSE_FIELDS[1], optionImage?.marshaller)
        writer.writeObject(RESPONSE_FIELDS[2], clickTrackingEvent?.marshaller)
      }
    }

    override fun toString(): String {
      return "ViewSection(__typename="+ __typename +", optionImage="+ optionImage +", clickTrackingEvent="+ clickTrackingEvent +")"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViewSection) return false

      if (__typename != other.__typename) return false
      if (optionImage != other.optionImage) return false
      if (clickTrackingEvent != other.clickTrackingEvent) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Either nullable child contributes 0 when absent, so an option view section with neither
      // image nor click event hashes as 31 * 31 * __typename.hashCode().
      result = 31 * result + optionImage.hashCode()
      result = 31 * result + clickTrackingEvent.hashCode()
      return result
    }

    companion object {
      /**
       * Reads both nested objects without !!, so a missing image or click event yields null
       * instead of failing the parse.
       */
      operator fun invoke(responseReader: ResponseReader): ViewSection {
        return responseReader.run {
          ViewSection(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              optionImage = readObject<OptionImage>(RESPONSE_FIELDS[1]){
                reader ->
                OptionImage.invoke(reader)
              }

              ,
              clickTrackingEvent = readObject<ClickTrackingEvent>(RESPONSE_FIELDS[2]){
                reader ->
                ClickTrackingEvent.invoke(reader)
              }

          )
        }
      }

      /**
       * Index order __typename, optionImage, clickTrackingEvent must stay aligned with the
       * marshaller and invoke above.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, listOf()),
          ResponseField.forObject("optionImage", "optionImage", null, true, listOf()),
          ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, listOf())
      )
    }
  }
  /**
   * Click event attached to an option's view section. It has the same shape as ViewTrackingEvent
   * but is a separate class because it comes from a different selection.
   */
  class ClickTrackingEvent(
    val __typename: String,
    val name: String
  ) {
    val marshaller: ResponseFieldMarshaller
    get() {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
      }
    }

    override fun toString(): String {
      return "ClickTrackingEvent(__typename="+ __typename +", name="+ name +")"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ClickTrackingEvent) return false

      if (__typename != other.__typename) return false
      if (name != other.name) return false

      return true
    }

    /**
     * Same scheme as ViewTrackingEvent: 31 * __typename.hashCode() + name.hashCode().
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + name.hashCode()
      return result
    }

    companion object {
      operator fun invoke(responseReader: ResponseReader): ClickTrackingEvent {
        return responseReader.run {
          ClickTrackingEvent(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              name = readString(RESPONSE_FIELDS[1])!!
          )
        }
      }

      /**
       * Both fields are required, so a click event object without a name fails parsing instead of
       * producing an event with a null name.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, listOf()),
          ResponseField.forString("name", "name", null, false, listOf())
      )
    }
  }
}
