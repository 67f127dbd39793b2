/*
 * Defines an Apollo GraphQL query that fetches one collection subject: its id, optional name and
 * tracking properties, the full list of item ids, and up to `first` items read through the
 * ItemData fragment. Apollo builds the request from operationId, QUERY_DOCUMENT and the variables
 * object, and decodes the response through responseFieldMapper. Decoding walks down Data,
 * CollectionSubjectProducts, Subject, ViewSection and Item, and each reads its fields by index
 * from its own RESPONSE_FIELDS array. Each marshaller writes the same indices back, so array
 * order, reads and writes must stay aligned. The optional orderBy and filters variables are sent
 * only when their Input is defined.
 */
package com.instacart.client.itemforward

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
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CollectionsSubjectProductsOrderBy
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.FilterInput
import com.instacart.client.graphql.item.fragment.ItemData
import okio.ByteString

/**
 * Only the five constructor properties take part in equals and hashCode; the variables object
 * built in the body does not. orderBy and filters default to Input.absent(), so callers that leave
 * them out send neither key.
 */
data class CollectionSubjectProductsQuery(
  val retailerInventorySessionToken: String,
  val subjectId: String,
  val first: Int,
  val orderBy: Input<CollectionsSubjectProductsOrderBy> = Input.absent(),
  val filters: Input<List<FilterInput>> = Input.absent()
) : Query<CollectionSubjectProductsQuery.Data, CollectionSubjectProductsQuery.Data, Operation.Variables>, ICApolloOperation<CollectionSubjectProductsQuery.Data, CollectionSubjectProductsQuery.Data, Operation.Variables> {
  /**
   * Returns a fixed identifier for this operation, used when the request is sent as a persisted
   * query rather than with the full document. It belongs to QUERY_DOCUMENT and has to stay paired
   * with it.
   */
  override fun operationId(): String {
    return "c2c3d6b2df33052c9b1a7031f9104442669fda0e57c02f4c62530cd8631a0469"
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Returns the parsed Data unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Returns the single variables object created with this instance rather than building a new one
   * on each call.
   */
  override fun variables(): Operation.Variables {
    return variables

  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // Each response is decoded from the root reader through Data.invoke, which recurses into the
    // nested types.
    return ResponseFieldMapper {
      Data(it)
    }
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // Builds the request body from this operation's id, document and variables. The two flags
    // decide whether the id, the document or both are included.
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // The three required variables are always present. For example, ("tok", "s1", 20) with
      // defaults gives exactly the keys retailerInventorySessionToken, subjectId and first.
      val result = mutableMapOf<String, Any?>()
      result["retailerInventorySessionToken"] = retailerInventorySessionToken
      result["subjectId"] = subjectId
      result["first"] = first
      // A defined Input that holds null still adds the key with a null value, which differs from
      // leaving the key out.
      if (orderBy.defined) {
        result["orderBy"] = orderBy.value
      }
      if (filters.defined) {
        result["filters"] = filters.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        it.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
        // subjectId is written as the ID custom scalar, matching the `ID!` type declared for it in
        // OPERATION_DEFINITION.
        it.writeCustom("subjectId", CustomType.ID, subjectId)
        it.writeInt("first", first)
        if (orderBy.defined) {
          // The enum is sent as its rawValue string, so a defined but null orderBy writes an
          // explicit null.
          it.writeString("orderBy", orderBy.value?.rawValue)
        }
        if (filters.defined) {
          // Each FilterInput serializes itself through its own marshaller. A defined null list
          // passes null to writeList instead of an empty list.
          it.writeList("filters", filters.value?.let { value ->
            InputFieldWriter.ListWriter { listItemWriter ->
              value.forEach { filter ->
                listItemWriter.writeObject(filter.marshaller())
              }
            }
          })
        }
      }
    }
  }

  data class Data(
    val collectionSubjectProducts: CollectionSubjectProducts
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // Writes the single root object at index 0, the same index the reader uses.
        it.writeObject(RESPONSE_FIELDS[0], collectionSubjectProducts.marshaller())
      }
    }

    companion object {
      /**
       * Each argument entry of kind Variable names the query variable bound to it. The field's
       * `id` argument takes subjectId, and `first` is absent here because it is bound on items.
       */
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
        "collectionSubjectProducts",
        "collectionSubjectProducts", mapOf("retailerInventorySessionToken" to mapOf("kind" to
            "Variable", "variableName" to "retailerInventorySessionToken"), "id" to mapOf("kind" to "Variable",
            "variableName" to "subjectId"), "orderBy" to mapOf("kind" to "Variable", "variableName" to "orderBy"),
            "filters" to mapOf("kind" to "Variable", "variableName" to "filters")),
        false, null))

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The `!!` makes a missing collectionSubjectProducts throw NullPointerException, since the
        // field is declared non-null.
        val collectionSubjectProducts = readObject<CollectionSubjectProducts>(RESPONSE_FIELDS[0]) { reader ->
          CollectionSubjectProducts(reader)
        }!!
        Data(collectionSubjectProducts = collectionSubjectProducts)
      }
    }
  }

  data class CollectionSubjectProducts(
    val __typename: String,
    val subject: Subject,
    val itemIds: List<String>,
    val items: List<Item>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], subject.marshaller())
      // Item ids are written one by one as ID custom scalars. The null check covers only the list
      // reference.
      it.writeList(RESPONSE_FIELDS[2], itemIds) { value, listItemWriter ->
        value?.forEach {
          listItemWriter.writeCustom(CustomType.ID, it)
        }
      }
      it.writeList(RESPONSE_FIELDS[3], items) { value, listItemWriter ->
        value?.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
    }

    companion object {
      /**
       * The four entries are indexed 0 to 3 by both marshaller and invoke, and items carries the
       * `first` argument that limits how many items come back.
       */
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("subject", "subject", null, false, null),
          ResponseField.forList("itemIds", "itemIds", null, false, null),
          ResponseField.forList("items", "items", mapOf("first" to mapOf("kind" to "Variable", "variableName" to "first")), false, null))

      operator fun invoke(reader: ResponseReader): CollectionSubjectProducts = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val subject = readObject<Subject>(RESPONSE_FIELDS[1]) { reader ->
          Subject(reader)
        }!!
        // Both the list and every element must be non-null. A single null id makes the `it!!`
        // mapping throw.
        val itemIds = readList<String>(RESPONSE_FIELDS[2]) { reader ->
          reader.readCustomType<String>(CustomType.ID)
        }!!.map { it!! }
        // Each list element is read as an object through Item.invoke. Null elements throw the same
        // way as null ids.
        val items = readList<Item>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Item> { reader ->
            Item(reader)
          }
        }!!.map { it!! }
        CollectionSubjectProducts(
          __typename = __typename,
          subject = subject,
          itemIds = itemIds,
          items = items
        )
      }
    }
  }

  data class Subject(
    val __typename: String,
    val id: String,
    val name: String?,
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because writeCustom and readCustomType accept only a CustomTypeField,
      // which forCustomType at index 1 produces.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeString(RESPONSE_FIELDS[2], name)
      it.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
    }

    companion object {
      /**
       * Only name is declared nullable (the `true` flag), so it is the one field read without
       * `!!`.
       */
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null))

      operator fun invoke(reader: ResponseReader): Subject = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // A null or absent name stays null rather than throwing.
        val name = readString(RESPONSE_FIELDS[2])
        val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[3]) { reader ->
          ViewSection(reader)
        }!!
        Subject(
          __typename = __typename,
          id = id,
          name = name,
          viewSection = viewSection
        )
      }
    }
  }

  data class ViewSection(
    val __typename: String,
    val trackingProperties: ICGraphQLMapWrapper
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // trackingProperties is the JSON custom scalar, passed straight to the writer as the wrapper
      // object.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, trackingProperties)
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null))

      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Decoding relies on the scalar adapter registered for CustomType.JSON producing an
        // ICGraphQLMapWrapper. A null value throws.
        val trackingProperties = readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        ViewSection(
          __typename = __typename,
          trackingProperties = trackingProperties
        )
      }
    }
  }

  data class Item(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written into the same writer as __typename, so they appear flat inside
      // the item object rather than under a nested key.
      fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val itemData: ItemData
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        // Delegates to the ItemData fragment's own marshaller, which writes all the fields listed
        // in that fragment.
        it.writeFragment(itemData.marshaller())
      }

      companion object {
        /**
         * The single fragment entry keyed on __typename tells the reader where to apply the
         * ItemData type condition.
         */
        internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Reads the fragment from the same reader that supplied the item's __typename. A null
          // fragment throws.
          val itemData = readFragment<ItemData>(RESPONSE_FIELDS[0]) { reader ->
            ItemData.invoke(reader)
          }!!
          Fragments(itemData = itemData)
        }
      }
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * The Item object is read in two passes over one reader: __typename first, then the fragment
       * fields through Fragments.invoke.
       */
      operator fun invoke(reader: ResponseReader): Item = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Item(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  companion object {
    /**
     * Holds the full operation text with the ItemData, Quantity, ImageModel and TrackingEvent
     * fragment definitions appended, so the document can be sent on its own. The response classes
     * here decode only the fields selected outside ItemData.
     */
    const val OPERATION_DEFINITION: String = "query CollectionSubjectProducts(\$retailerInventorySessionToken: String\u0021, \$subjectId: ID\u0021, \$first: Int\u0021, \$orderBy: CollectionsSubjectProductsOrderBy, \$filters: [FilterInput\u0021]) {\n  collectionSubjectProducts(retailerInventorySessionToken: \$retailerInventorySessionToken, id: \$subjectId, orderBy: \$orderBy, filters: \$filters) {\n    __typename\n    subject {\n      __typename\n      id\n      name\n      viewSection {\n        __typename\n        trackingProperties\n      }\n    }\n    itemIds\n    items(first: \$first) {\n      __typename\n      ...ItemData\n    }\n  }\n}\nfragment ItemData on ItemsItem {\n  __typename\n  id\n  legacyId\n  legacyV3Id\n  name\n  productId\n  configurableProductId\n  productRating {\n    __typename\n    amount\n    value\n    viewSection {\n      __typename\n      amountString\n    }\n  }\n  availability {\n    __typename\n    available\n    viewSection {\n      __typename\n      warningIconImage {\n        __typename\n        ...ImageModel\n      }\n      outOfStockCtaString\n      stockLevelLabelString\n    }\n  }\n  quantityAttributes {\n    __typename\n    ...Quantity\n  }\n  quantityAttributesEach {\n    __typename\n    ...Quantity\n  }\n  quantityAttributesWeight {\n    __typename\n    ...Quantity\n  }\n  retailerId\n  size\n  tags\n  variantDimensionValues\n  variantGroupId\n  variantGroup {\n    __typename\n    viewSection {\n      __typename\n      viewTrackingEvent {\n        __typename\n        ...TrackingEvent\n      }\n      optionsSummaryString\n    }\n  }\n  viewSection {\n    __typename\n    itemImage {\n      __typename\n      ...ImageModel\n    }\n    quantityAttributesVariant\n    itemCardRatingVariant\n    lowStockVariant\n    fullBleedImageVariant\n    itemCardHideQuickAddPriceVariant\n    trackingProperties\n    servingSizeString\n    requestAddString\n  }\n}\nfragment Quantity on ItemsQuantityAttributes {\n  __typename\n  increment\n  initial\n  max\n  min\n  quantityType\n  viewSection {\n    __typename\n    unitString\n    maxedOutString\n    minReachedString\n    variableWeightDisclaimerString\n    iconUnitTypeVisibilityVariant\n    stepperUnitTypeVisibilityVariant\n  }\n}\nfragment ImageModel on Image {\n  __typename\n  altText\n  height\n  width\n  templateUrl\n  url\n}\nfragment TrackingEvent on Tracking {\n  __typename\n  name\n  properties\n}"

    /**
     * Minified once when the companion initializes, and sent as the query text when
     * withQueryDocument is true.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          OPERATION_DEFINITION
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        // Matches the operation name declared at the start of OPERATION_DEFINITION.
        return "CollectionSubjectProducts"
      }
    }
  }
}
