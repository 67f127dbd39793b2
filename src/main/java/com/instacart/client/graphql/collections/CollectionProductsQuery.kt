/*
 * Defines one GraphQL query for the Apollo client that asks for a collection's products and a view
 * layout, then maps the JSON reply into nested immutable data classes. The constructor arguments
 * become the operation's variables. Two required strings are always sent, and four Input-wrapped
 * values are sent only when they are defined. At run time, variables(), queryDocument() and
 * operationId() feed composeRequestBody. Then responseFieldMapper builds Data by calling each
 * nested class's companion invoke with a ResponseReader. Each nested class keeps one
 * RESPONSE_FIELDS table that both its invoke (reading) and its marshaller (writing) index by
 * position, so the two sides stay in step only while that table's order is kept.
 */
package com.instacart.client.graphql.collections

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
import com.instacart.client.apollo.ICApolloOperation
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CollectionsCollectionProductsOrderBy
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.FilterInput
import com.instacart.client.graphql.item.fragment.AdsFeaturedProductData
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped result type because wrapData returns its argument
 * unchanged. The Input wrapper lets a caller tell "leave this variable out" apart from "send it
 * with this value, possibly null".
 */
data class CollectionProductsQuery(
    val retailerInventorySessionToken: String,
    val slug: String,
    val orderBy: Input<CollectionsCollectionProductsOrderBy>,
    val filters: Input<List<FilterInput>>,
    val pageViewId: Input<String>,
    val itemsDisplayType: Input<String>
) : Query<CollectionProductsQuery.Data, CollectionProductsQuery.Data, Operation.Variables>, ICApolloOperation<CollectionProductsQuery.Data, CollectionProductsQuery.Data, Operation.Variables> {

  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a map keyed by the exact variable names used in QUERY_DOCUMENT. The two required
    // values are always put. An optional value is put only when its Input is defined, and then it
    // may be null. For example, an undefined orderBy leaves no "orderBy" key, while a defined
    // orderBy holding null stores "orderBy" -> null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["retailerInventorySessionToken"] = retailerInventorySessionToken
      result["slug"] = slug
      if (orderBy.defined) {
        result["orderBy"] = orderBy.value
      }
      if (filters.defined) {
        result["filters"] = filters.value
      }
      if (pageViewId.defined) {
        result["pageViewId"] = pageViewId.value
      }
      if (itemsDisplayType.defined) {
        result["itemsDisplayType"] = itemsDisplayType.value
      }
      return result
    }

    // Writes the same variables into the request JSON, applying the same defined checks as
    // valueMap, so both views of the variables agree. The difference is that here each value is
    // converted to its wire form instead of being stored as the Kotlin object.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
        writer.writeString("slug", slug)
        if (orderBy.defined) {
          // The enum is written as its rawValue string. A defined Input holding null writes null
          // through the safe call.
          writer.writeString("orderBy", orderBy.value?.rawValue)
        }
        if (filters.defined) {
          // When the list is null, null is passed to writeList. Otherwise each FilterInput writes
          // itself as a nested object through its own marshaller, in list order.
          writer.writeList("filters", filters.value?.let { value -> InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { value ->
              listItemWriter.writeObject(value.marshaller())
            }
          } })
        }
        if (pageViewId.defined) {
          // Written as the ID custom scalar, so the scalar adapters passed to composeRequestBody
          // decide its JSON form.
          writer.writeCustom("pageViewId", CustomType.ID, pageViewId.value)
        }
        if (itemsDisplayType.defined) {
          writer.writeString("itemsDisplayType", itemsDisplayType.value)
        }
      }
    }
  }

  /**
   * A fixed identifier for this operation. When autoPersistQueries is true, the request composer
   * sends it as the persisted-query hash, so it must change whenever QUERY_DOCUMENT changes.
   */
  override fun operationId(): String =
      "2d34fd24c32a4720ceffda78bb7a8c59fe4076f505333aaf5973eb3582bfecdc"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * This is the parsing entry point. Data(reader) resolves to Data.Companion.invoke, which walks
   * down through every nested type's invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  /**
   * All request-body work is delegated to Apollo's composer. With autoPersistQueries true and
   * withQueryDocument false, the body carries the operation identifier and variables but not the
   * document text.
   */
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

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The two root fields of the query. Both are non-null, matching the false optional flags in
   * RESPONSE_FIELDS.
   */
  data class Data(
    val collectionProducts: CollectionProducts,
    val viewLayout: ViewLayout
  ) : Operation.Data {
    /**
     * Writes in RESPONSE_FIELDS index order. Each child object writes its own fields through its
     * own marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], collectionProducts.marshaller())
        writer.writeObject(RESPONSE_FIELDS[1], viewLayout.marshaller())
      }
    }

    companion object {
      /**
       * The arguments map on collectionProducts refers to each argument as a Variable by name.
       * Apollo resolves these against the operation's variables, for example when building
       * normalized cache keys, so results for different slugs or filters do not share an entry.
       * The names must match the keys written by valueMap.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
          "collectionProducts",
          "collectionProducts",
          mapOf<String, Any?>(
          "slug" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "slug"
                          ),
          "retailerInventorySessionToken" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "retailerInventorySessionToken"
                          ),
          "orderBy" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "orderBy"
                          ),
          "filters" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "filters"
                          ),
          "pageViewId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "pageViewId"
                          ),
          "itemsDisplayType" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "itemsDisplayType"
                          )
      ),
          false,
          null
      ),
          ResponseField.forObject("viewLayout", "viewLayout", null, false, null)
      )

      /**
       * Each readObject result is asserted with !!. A null or missing root object throws
       * NullPointerException, which fails the whole parse instead of returning a partial Data.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val collectionProducts = readObject<CollectionProducts>(RESPONSE_FIELDS[0]) { reader ->
          CollectionProducts(reader)
        }!!
        val viewLayout = readObject<ViewLayout>(RESPONSE_FIELDS[1]) { reader ->
          ViewLayout(reader)
        }!!
        Data(
          collectionProducts = collectionProducts,
          viewLayout = viewLayout
        )
      }
    }
  }

  /**
   * The result object for the collectionProducts field. itemIds and featuredProducts are required
   * lists whose elements may be null. rankingInfo may be null as a whole.
   */
  data class CollectionProducts(
    val __typename: String,
    val collection: Collection,
    val itemIds: List<String?>,
    val featuredProducts: List<FeaturedProduct?>,
    val viewSection: ViewSection1,
    val rankingInfo: List<RankingInfo?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], collection.marshaller())
        // A null element in itemIds is handed to writeString as null. The safe call on value only
        // guards against a null list.
        writer.writeList(RESPONSE_FIELDS[2], itemIds) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeString(value)
          }
        }
        // Null featuredProducts elements are kept as null entries through value?.marshaller(), so
        // list positions are preserved.
        writer.writeList(RESPONSE_FIELDS[3], featuredProducts) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        writer.writeObject(RESPONSE_FIELDS[4], viewSection.marshaller())
        writer.writeList(RESPONSE_FIELDS[5], rankingInfo) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * Only rankingInfo is marked optional (true), which matches the only nullable property type.
       * Invoke and marshaller both rely on these indexes 0 to 5.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("collection", "collection", null, false, null),
          ResponseField.forList("itemIds", "itemIds", null, false, null),
          ResponseField.forList("featuredProducts", "featuredProducts", null, false, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null),
          ResponseField.forList("rankingInfo", "rankingInfo", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CollectionProducts = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val collection = readObject<Collection>(RESPONSE_FIELDS[1]) { reader ->
          Collection(reader)
        }!!
        // The list itself is asserted non-null, but each readString result is kept as is. A reply
        // like ["a", null] yields a two-element list with a null second item.
        val itemIds = readList<String>(RESPONSE_FIELDS[2]) { reader ->
          reader.readString()
        }!!
        // Each element is read as a nested object through FeaturedProduct's invoke. A null element
        // stays null rather than failing.
        val featuredProducts = readList<FeaturedProduct>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<FeaturedProduct> { reader ->
            FeaturedProduct(reader)
          }
        }!!
        val viewSection = readObject<ViewSection1>(RESPONSE_FIELDS[4]) { reader ->
          ViewSection1(reader)
        }!!
        // No !! here, so a null or absent rankingInfo becomes a null property instead of an error.
        val rankingInfo = readList<RankingInfo>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<RankingInfo> { reader ->
            RankingInfo(reader)
          }
        }
        CollectionProducts(
          __typename = __typename,
          collection = collection,
          itemIds = itemIds,
          featuredProducts = featuredProducts,
          viewSection = viewSection,
          rankingInfo = rankingInfo
        )
      }
    }
  }

  /**
   * The collection nested under collectionProducts. id is non-null and read through the ID custom
   * scalar, while name and slug may be null.
   */
  data class Collection(
    val __typename: String,
    val id: String,
    val name: String?,
    val slug: String?,
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because RESPONSE_FIELDS is typed as the base ResponseField. Index 1
        // is the only custom-type field here, created by forCustomType.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], slug)
        writer.writeObject(RESPONSE_FIELDS[4], viewSection.marshaller())
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("slug", "slug", null, true, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Collection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The ID scalar is converted to String by the client's scalar adapters. A null id fails
        // through !!.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = readString(RESPONSE_FIELDS[2])
        val slug = readString(RESPONSE_FIELDS[3])
        val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[4]) { reader ->
          ViewSection(reader)
        }!!
        Collection(
          __typename = __typename,
          id = id,
          name = name,
          slug = slug,
          viewSection = viewSection
        )
      }
    }
  }

  /**
   * A featured product whose content comes entirely from the AdsFeaturedProductData fragment,
   * apart from its __typename.
   */
  data class FeaturedProduct(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment marshaller writes into the same writer. Its fields therefore land in this
        // product's own JSON object, not in a nested one.
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Holds the fragment data spread into this object. This lets fragment fields be reached
     * without copying them onto FeaturedProduct.
     */
    data class Fragments(
      val adsFeaturedProductData: AdsFeaturedProductData
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(adsFeaturedProductData.marshaller())
        }
      }

      companion object {
        /**
         * forFragment is given null conditions, meaning no type conditions. The fragment is read
         * from the current object under the __typename key.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The fragment result is asserted non-null, so a product for which
          // AdsFeaturedProductData cannot be built fails the parse.
          val adsFeaturedProductData = readFragment<AdsFeaturedProductData>(RESPONSE_FIELDS[0]) { reader ->
            AdsFeaturedProductData(reader)
          }!!
          Fragments(
            adsFeaturedProductData = adsFeaturedProductData
          )
        }
      }
    }

    companion object {
      /**
       * invoke reads only index 0 directly. The fragment's own fields are read by Fragments from
       * the same reader.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FeaturedProduct = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The same reader is passed, not a nested one, because the fragment's fields sit at this
        // object's level in the JSON.
        val fragments = Fragments(reader)
        FeaturedProduct(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * The viewSection directly under collectionProducts. It differs from ViewSection, which sits
   * under collection and carries trackingProperties instead.
   */
  data class ViewSection1(
    val __typename: String,
    val viewMoreString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], viewMoreString)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("viewMoreString", "viewMoreString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // viewMoreString is required. Its absence throws through !!.
        val viewMoreString = readString(RESPONSE_FIELDS[1])!!
        ViewSection1(
          __typename = __typename,
          viewMoreString = viewMoreString
        )
      }
    }
  }

  /**
   * The viewSection nested inside collection. Its single payload field is a JSON custom scalar.
   */
  data class ViewSection(
    val __typename: String,
    val trackingProperties: ICGraphQLMapWrapper
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, trackingProperties)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType(
          "trackingProperties",
          "trackingProperties",
          null,
          false,
          CustomType.JSON,
          null
      )
      )

      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The JSON scalar is turned into ICGraphQLMapWrapper by whatever adapter the client holds
        // for CustomType.JSON. A null value fails through !!.
        val trackingProperties = readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        ViewSection(
          __typename = __typename,
          trackingProperties = trackingProperties
        )
      }
    }
  }

  /**
   * A ranking entry under collectionProducts. scores is a non-null list with non-null elements,
   * which is stricter than the other lists in this query.
   */
  data class RankingInfo(
    val __typename: String,
    val id: String,
    val scores: List<Score>
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        // Elements are written with value.marshaller() and no safe call, since the type guarantees
        // no null Score.
        writer.writeList(RESPONSE_FIELDS[2], scores) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forList("scores", "scores", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RankingInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // Both the list and each element are asserted. A reply of [{...}, null] throws on the map
        // step, and a null list throws on !!, so scores is always a fully populated List<Score>.
        val scores = readList<Score>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Score> { reader ->
            Score(reader)
          }
        }!!.map { it!! }
        RankingInfo(
          __typename = __typename,
          id = id,
          scores = scores
        )
      }
    }
  }

  /**
   * A single score inside RankingInfo. id and name are required, and value is a nullable Double.
   */
  data class Score(
    val __typename: String,
    val id: String,
    val name: String,
    val `value`: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        // A null value is passed to writeDouble, which matches the optional flag on index 3.
        writer.writeDouble(RESPONSE_FIELDS[3], value)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Score = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = readString(RESPONSE_FIELDS[2])!!
        // No !! here, so a missing or null value becomes null rather than an error.
        val value = readDouble(RESPONSE_FIELDS[3])
        Score(
          __typename = __typename,
          id = id,
          name = name,
          value = value
        )
      }
    }
  }

  /**
   * The second root field. It takes no arguments, so it does not depend on the query variables.
   */
  data class ViewLayout(
    val __typename: String,
    val collections: Collections
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], collections.marshaller())
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("collections", "collections", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val collections = readObject<Collections>(RESPONSE_FIELDS[1]) { reader ->
          Collections(reader)
        }!!
        ViewLayout(
          __typename = __typename,
          collections = collections
        )
      }
    }
  }

  /**
   * Wraps the optional itemList, which is the only nullable child in the viewLayout branch.
   */
  data class Collections(
    val __typename: String,
    val itemList: ItemList?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // When itemList is null, null is passed to writeObject in place of a marshaller, writing
        // the field as null.
        writer.writeObject(RESPONSE_FIELDS[1], itemList?.marshaller())
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("itemList", "itemList", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Collections = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // There is no assertion, so an absent itemList yields null.
        val itemList = readObject<ItemList>(RESPONSE_FIELDS[1]) { reader ->
          ItemList(reader)
        }
        Collections(
          __typename = __typename,
          itemList = itemList
        )
      }
    }
  }

  /**
   * Label strings for the item list. Both strings are required, and either one being null fails
   * the parse through !!.
   */
  data class ItemList(
    val __typename: String,
    val secondaryActionIconString: String,
    val secondaryActionLabelString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], secondaryActionIconString)
        writer.writeString(RESPONSE_FIELDS[2], secondaryActionLabelString)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString(
          "secondaryActionIconString",
          "secondaryActionIconString",
          null,
          false,
          null
      ),
          ResponseField.forString(
          "secondaryActionLabelString",
          "secondaryActionLabelString",
          null,
          false,
          null
      )
      )

      operator fun invoke(reader: ResponseReader): ItemList = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val secondaryActionIconString = readString(RESPONSE_FIELDS[1])!!
        val secondaryActionLabelString = readString(RESPONSE_FIELDS[2])!!
        ItemList(
          __typename = __typename,
          secondaryActionIconString = secondaryActionIconString,
          secondaryActionLabelString = secondaryActionLabelString
        )
      }
    }
  }

  companion object {
    /**
     * The document is minified once when the class is initialised. Its field names, argument names
     * and variable names must match the RESPONSE_FIELDS tables and the valueMap keys. It also
     * carries the AdsFeaturedProductData and ImageModel fragment definitions that featuredProducts
     * spreads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query CollectionProducts(\$retailerInventorySessionToken: String!, \$slug: String!, \$orderBy: CollectionsCollectionProductsOrderBy, \$filters: [FilterInput!], \$pageViewId: ID, \$itemsDisplayType: String) {\n  collectionProducts(slug: \$slug, retailerInventorySessionToken: \$retailerInventorySessionToken, orderBy: \$orderBy, filters: \$filters, pageViewId: \$pageViewId, itemsDisplayType: \$itemsDisplayType) {\n    __typename\n    collection {\n      __typename\n      id\n      name\n      slug\n      viewSection {\n        __typename\n        trackingProperties\n      }\n    }\n    itemIds\n    featuredProducts {\n      __typename\n      ...AdsFeaturedProductData\n    }\n    viewSection {\n      __typename\n      viewMoreString\n    }\n    rankingInfo {\n      __typename\n      id\n      scores {\n        __typename\n        id\n        name\n        value\n      }\n    }\n  }\n  viewLayout {\n    __typename\n    collections {\n      __typename\n      itemList {\n        __typename\n        secondaryActionIconString\n        secondaryActionLabelString\n      }\n    }\n  }\n}\nfragment AdsFeaturedProductData on AdsFeaturedProduct {\n  __typename\n  productId\n  eligibleId\n  itemIndex\n  retailerLocationId\n  viewSection {\n    __typename\n    badgeColor\n    badgeLabelString\n    cardSizeVariant\n    displayParameters {\n      __typename\n      lifestyleXlImage {\n        __typename\n        ...ImageModel\n      }\n      labelPositionString\n      labelTypeString\n      labelStringString\n    }\n    firstPixelTrackingEventName\n    trackingProperties\n    viewableTrackingEventName\n    trackedFeaturedProductTrackingEventName\n    beginToRenderTrackingEventName\n    featuredProductOutOfStockTrackingEventName\n  }\n}\nfragment ImageModel on Image {\n  __typename\n  altText\n  height\n  width\n  templateUrl\n  url\n}")

    /**
     * Returns the same name that the query declares in QUERY_DOCUMENT, "CollectionProducts".
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CollectionProducts"
    }
  }
}
