/*
 * Describes an Apollo GraphQL query that asks for up to ten storefront placements and a view
 * layout for one retailer, and maps the JSON reply into typed Kotlin objects. The constructor
 * values reach the request through the `variables` object, which lists them both as a map and
 * through a marshaller, and leaves out optional inputs that are not defined. On a response,
 * responseFieldMapper hands the reader to Data.invoke, which walks each nested type's
 * RESPONSE_FIELDS in index order, reading strings, objects and fragments and force-unwrapping the
 * required ones. Each nested type also has a marshaller that writes itself back out using the same
 * indices, so the read side, the write side, RESPONSE_FIELDS and QUERY_DOCUMENT must all change
 * together.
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
import com.instacart.client.graphql.core.fragment.ItemCardLayout
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.storefront.fragment.AsyncImageBanner
import com.instacart.client.storefront.fragment.CardListsSimple
import com.instacart.client.storefront.fragment.DoubleDeckerList
import com.instacart.client.storefront.fragment.GridList
import com.instacart.client.storefront.fragment.HeaderBanner
import com.instacart.client.storefront.fragment.HeroBanner
import com.instacart.client.storefront.fragment.ImageHeroBanner
import com.instacart.client.storefront.fragment.ItemList
import com.instacart.client.storefront.fragment.LogoWithTextBanner
import com.instacart.client.storefront.fragment.RichTextBanner
import com.instacart.client.storefront.fragment.SlimTextBanner
import com.instacart.client.storefront.fragment.Videos
import okio.ByteString

/**
 * Query with two required string variables and two optional ones; an Input that is not defined
 * leaves its variable out of the request, while a defined Input is sent even when its value is
 * null.
 */
data class StorefrontPlacementsQuery(
  val retailerInventorySessionToken: String,
  val retailerId: String,
  val cacheKey: Input<String>,
  val collectionId: Input<String>
) : Query<StorefrontPlacementsQuery.Data, StorefrontPlacementsQuery.Data, Operation.Variables>, ICApolloOperation<StorefrontPlacementsQuery.Data, StorefrontPlacementsQuery.Data, Operation.Variables> {
 /**
  * Returns the single variables object created with this query instance, so every call sees the
  * same object, which reads this query's values.
  */
 override fun variables(): Operation.Variables = variables
 /**
  * Hands the parsed Data through unchanged, so the result type the caller gets is the same Data
  * this query parses.
  */
 override fun wrapData(data: Data?): Data? = data
 override fun name(): OperationName = OPERATION_NAME
 /**
  * Returns the minified document built once in the companion object and shared by every instance.
  */
 override fun queryDocument(): String = QUERY_DOCUMENT
 override fun operationId(): String = "20e6ff055d52b7b4bb611ab7e5a1a630c44e868d7ccb72beb6d86080eb08988e"
 /**
  * Delegates body building to Apollo's composer, passing this query so it can read the name,
  * variables and document; the two flags choose what the body carries alongside the variables.
  */
 override fun composeRequestBody(
  autoPersistQueries: Boolean,
  withQueryDocument: Boolean,
  scalarTypeAdapters: ScalarTypeAdapters
 ): ByteString = OperationRequestBodyComposer.compose(
  operation = this@StorefrontPlacementsQuery,
  autoPersistQueries = autoPersistQueries,
  withQueryDocument = withQueryDocument,
  scalarTypeAdapters = scalarTypeAdapters
 )
 /**
  * Anonymous Variables implementation that reads this query's constructor values whenever it is
  * asked; since they are all vals, repeated calls give the same output.
  */
 @Transient
 private val variables: Operation.Variables = object : Operation.Variables() {
  // Builds the variable map, for example with cacheKey = Input.absent() and collectionId =
  // Input.fromNullable("c1") the map has three keys: retailerInventorySessionToken, retailerId and
  // collectionId mapped to "c1".
  override fun valueMap(): Map<String, Any?> {
   val map = mutableMapOf<String, Any?>()
   map["retailerInventorySessionToken"] = this@StorefrontPlacementsQuery.retailerInventorySessionToken
   map["retailerId"] = this@StorefrontPlacementsQuery.retailerId
   // The document declares cacheKey and collectionId without "!", so leaving them out of the map
   // is allowed; skipping an undefined Input keeps the key absent instead of sending an explicit
   // null.
   if (cacheKey.defined) {
    map["cacheKey"] = this@StorefrontPlacementsQuery.cacheKey.value
   }
   if (collectionId.defined) {
    map["collectionId"] = this@StorefrontPlacementsQuery.collectionId.value
   }
   return map
  }
  // Writes the same four variables with the same defined checks as valueMap; when a variable is
  // added or renamed, both places must change or the map and the serialized request disagree.
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
   writer.writeString("retailerInventorySessionToken", this@StorefrontPlacementsQuery.retailerInventorySessionToken)
   // retailerId is declared as ID! in the document but is carried as a Kotlin String, so it is
   // written as a string value.
   writer.writeString("retailerId", this@StorefrontPlacementsQuery.retailerId)
   if (this@StorefrontPlacementsQuery.cacheKey.defined) {
    writer.writeString("cacheKey", this@StorefrontPlacementsQuery.cacheKey.value)
   }
   if (this@StorefrontPlacementsQuery.collectionId.defined) {
    writer.writeString("collectionId", this@StorefrontPlacementsQuery.collectionId.value)
   }
  }
 }
 /**
  * Entry point for parsing: each response reader is turned into Data through the companion invoke,
  * which throws a NullPointerException from its !! checks if a required field comes back null.
  */
 override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
  Data(it)
 }
 /**
  * Root of the response with the two top-level fields of the query; the list may hold null entries
  * but the list itself and viewLayout are required.
  */
 data class Data(
  val storefrontPlacements: List<StorefrontPlacement?>,
  val viewLayout: ViewLayout
 ) : Operation.Data {
  /**
   * Writes the fields in RESPONSE_FIELDS order; a null placement is passed on as a null object so
   * list positions are kept.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
   it.writeList(RESPONSE_FIELDS[0], storefrontPlacements) { value, listItemWriter ->
    value?.forEach { placement ->
     listItemWriter.writeObject(placement?.marshaller())
    }
   }
   // viewLayout is non-null here, so its marshaller is always written.
   it.writeObject(RESPONSE_FIELDS[1], viewLayout.marshaller())
  }
  companion object {
   /**
    * Index 0 is storefrontPlacements and index 1 is viewLayout; the argument map mirrors the call
    * in QUERY_DOCUMENT, where each variable reference is a map with kind Variable and its
    * variableName, limit is the literal "10", and the collectionId variable sits nested under
    * visibilityConditionParams as collectionHubId. Apollo resolves these arguments against the
    * variables when it keys this field in its normalized cache, so they must match the document
    * exactly.
    */
   val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
    ResponseField.forList(
     "storefrontPlacements", 
     "storefrontPlacements", 
     mapOf<String, Any>(
      "retailerInventorySessionToken" to mapOf<String, Any>(
       "kind" to "Variable",
       "variableName" to "retailerInventorySessionToken"

      ),
      "limit" to "10",
      "cacheKey" to mapOf<String, Any>(
       "kind" to "Variable",
       "variableName" to "cacheKey"

      ),
      "visibilityConditionParams" to mapOf<String, Any>(
       "collectionHubId" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "collectionId"

       )

      )
     ), 
     false, 
     emptyList()
    ),
    ResponseField.forObject(
     "viewLayout", 
     "viewLayout", 
     null, 
     false, 
     null
    )
   )
   /**
    * Reads the list first and then viewLayout; each list element becomes a StorefrontPlacement
    * through its own invoke, a null element stays null, and a missing list fails at the !!.
    */
   operator fun invoke(reader: ResponseReader): Data = reader.run {
    val storefrontPlacements = readList<StorefrontPlacement>(RESPONSE_FIELDS[0]) { listItemReader ->
     listItemReader.readObject<StorefrontPlacement> { objectReader ->
      StorefrontPlacement(objectReader)
     }
    }!!
    // viewLayout is required by the schema field definition, so a null here ends parsing with an
    // exception rather than producing partial Data.
    val viewLayout = readObject<ViewLayout>(RESPONSE_FIELDS[1]) { objectReader ->
     ViewLayout(objectReader)
    }!!
    Data(
     storefrontPlacements = storefrontPlacements,
     viewLayout = viewLayout
    )
   }
  }
 }
 /**
  * Storefront placements
  */
 data class StorefrontPlacement(
  val __typename: String,
  val fragments: Fragments
 ) {
  /**
   * Writes __typename and then lets the fragments write into the same writer, so fragment fields
   * sit beside __typename in one object instead of being nested under a key.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
   it.writeString(RESPONSE_FIELDS[0], __typename)
   fragments.marshaller().marshal(it)
  }
  /**
   * One nullable slot per fragment spread in the query. Each fragment's type condition names a
   * different single type, so for any __typename at most one slot is non-null; for example
   * "ContentManagementBannersHeroBanner" fills only heroBanner, and a type not in the list leaves
   * all twelve null.
   */
  data class Fragments(
   val slimTextBanner: SlimTextBanner?,
   val asyncImageBanner: AsyncImageBanner?,
   val headerBanner: HeaderBanner?,
   val heroBanner: HeroBanner?,
   val richTextBanner: RichTextBanner?,
   val videos: Videos?,
   val itemList: ItemList?,
   val gridList: GridList?,
   val cardListsSimple: CardListsSimple?,
   val imageHeroBanner: ImageHeroBanner?,
   val logoWithTextBanner: LogoWithTextBanner?,
   val doubleDeckerList: DoubleDeckerList?
  ) {
   /**
    * Writes the fragments in the same order as they are read in invoke; only the one matching the
    * placement's type holds a marshaller.
    */
   fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    it.writeFragment(slimTextBanner?.marshaller())
    it.writeFragment(asyncImageBanner?.marshaller())
    it.writeFragment(headerBanner?.marshaller())
    it.writeFragment(heroBanner?.marshaller())
    it.writeFragment(richTextBanner?.marshaller())
    it.writeFragment(videos?.marshaller())
    it.writeFragment(itemList?.marshaller())
    it.writeFragment(gridList?.marshaller())
    it.writeFragment(cardListsSimple?.marshaller())
    it.writeFragment(imageHeroBanner?.marshaller())
    it.writeFragment(logoWithTextBanner?.marshaller())
    it.writeFragment(doubleDeckerList?.marshaller())
   }
   companion object {
    /**
     * Entry i here is read by the i-th readFragment call and fills the i-th constructor parameter;
     * adding a placement type means adding a condition here, a slot, a read, a write and a spread
     * plus fragment definition in QUERY_DOCUMENT.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
     ResponseField.forFragment(
      "__typename", 
      "__typename", 
      listOf(ResponseField.Condition.typeCondition(
       arrayOf("ContentManagementBannersSlimBanner")
      ))
     ),
     ResponseField.forFragment(
      "__typename", 
      "__typename", 
      listOf(ResponseField.Condition.typeCondition(
       arrayOf("ContentManagementBannersAsyncImageBanner")
      ))
     ),
     ResponseField.forFragment(
      "__typename", 
      "__typename", 
      listOf(ResponseField.Condition.typeCondition(
       arrayOf("ContentManagementBannersHeaderBanner")
      ))
     ),
     ResponseField.forFragment(
      "__typename", 
      "__typename", 
      listOf(ResponseField.Condition.typeCondition(
       arrayOf("ContentManagementBannersHeroBanner")
      ))
     ),
     ResponseField.forFragment(
      "__typename", 
      "__typename", 
      listOf(ResponseField.Condition.typeCondition(
       arrayOf("ContentManagementBannersRichTextBanner")
      ))
     ),
     ResponseField.forFragment(
      "__typename", 
      "__typename", 
      listOf(ResponseField.Condition.typeCondition(
       arrayOf("ContentManagementVideosVideo")
      ))
     ),
     ResponseField.forFragment(
      "__typename", 
      "__typename", 
      listOf(ResponseField.Condition.typeCondition(
       arrayOf("ContentManagementItemListsItemList")
      ))
     ),
     ResponseField.forFragment(
      "__typename", 
      "__typename", 
      listOf(ResponseField.Condition.typeCondition(
       arrayOf("ContentManagementItemListsGridItemList")
      ))
     ),
     ResponseField.forFragment(
      "__typename", 
      "__typename", 
      listOf(ResponseField.Condition.typeCondition(
       arrayOf("ContentManagementCardListsSimple")
      ))
     ),
     ResponseField.forFragment(
      "__typename", 
      "__typename", 
      listOf(ResponseField.Condition.typeCondition(
       arrayOf("ContentManagementBannersImageHeroBanner")
      ))
     ),
     ResponseField.forFragment(
      "__typename", 
      "__typename", 
      listOf(ResponseField.Condition.typeCondition(
       arrayOf("ContentManagementBannersLogoWithTextBanner")
      ))
     ),
     ResponseField.forFragment(
      "__typename", 
      "__typename", 
      listOf(ResponseField.Condition.typeCondition(
       arrayOf("ContentManagementItemListsDoubleDeckerItemList")
      ))
     )
    )
    /**
     * Each readFragment checks its type condition against the object's __typename and yields null
     * when it does not match, which is why none of these reads is force-unwrapped.
     */
    operator fun invoke(reader: ResponseReader): Fragments = reader.run {
     val slimTextBanner = readFragment<SlimTextBanner>(RESPONSE_FIELDS[0]) { fragmentReader ->
      SlimTextBanner(fragmentReader)
     }
     val asyncImageBanner = readFragment<AsyncImageBanner>(RESPONSE_FIELDS[1]) { fragmentReader ->
      AsyncImageBanner(fragmentReader)
     }
     val headerBanner = readFragment<HeaderBanner>(RESPONSE_FIELDS[2]) { fragmentReader ->
      HeaderBanner(fragmentReader)
     }
     val heroBanner = readFragment<HeroBanner>(RESPONSE_FIELDS[3]) { fragmentReader ->
      HeroBanner(fragmentReader)
     }
     val richTextBanner = readFragment<RichTextBanner>(RESPONSE_FIELDS[4]) { fragmentReader ->
      RichTextBanner(fragmentReader)
     }
     val videos = readFragment<Videos>(RESPONSE_FIELDS[5]) { fragmentReader ->
      Videos(fragmentReader)
     }
     val itemList = readFragment<ItemList>(RESPONSE_FIELDS[6]) { fragmentReader ->
      ItemList(fragmentReader)
     }
     val gridList = readFragment<GridList>(RESPONSE_FIELDS[7]) { fragmentReader ->
      GridList(fragmentReader)
     }
     val cardListsSimple = readFragment<CardListsSimple>(RESPONSE_FIELDS[8]) { fragmentReader ->
      CardListsSimple(fragmentReader)
     }
     val imageHeroBanner = readFragment<ImageHeroBanner>(RESPONSE_FIELDS[9]) { fragmentReader ->
      ImageHeroBanner(fragmentReader)
     }
     val logoWithTextBanner = readFragment<LogoWithTextBanner>(RESPONSE_FIELDS[10]) { fragmentReader ->
      LogoWithTextBanner(fragmentReader)
     }
     val doubleDeckerList = readFragment<DoubleDeckerList>(RESPONSE_FIELDS[11]) { fragmentReader ->
      DoubleDeckerList(fragmentReader)
     }
     Fragments(
      slimTextBanner = slimTextBanner,
      asyncImageBanner = asyncImageBanner,
      headerBanner = headerBanner,
      heroBanner = heroBanner,
      richTextBanner = richTextBanner,
      videos = videos,
      itemList = itemList,
      gridList = gridList,
      cardListsSimple = cardListsSimple,
      imageHeroBanner = imageHeroBanner,
      logoWithTextBanner = logoWithTextBanner,
      doubleDeckerList = doubleDeckerList
     )
    }
   }
  }
  companion object {
   val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
    ResponseField.forString(
     "__typename", 
     "__typename", 
     null, 
     false, 
     null
    ),
    ResponseField.forString(
     "__typename", 
     "__typename", 
     null, 
     false, 
     null
    )
   )
   /**
    * Reads __typename and then passes the same reader to Fragments.invoke, so the fragment fields
    * are read from the same JSON object; a null __typename fails at the !!.
    */
   operator fun invoke(reader: ResponseReader): StorefrontPlacement = reader.run {
    val __typename = readString(RESPONSE_FIELDS[0])!!
    val fragments = Fragments(reader)
    StorefrontPlacement(
     __typename = __typename,
     fragments = fragments
    )
   }
  }
 }
 /**
  * Layout settings for the storefront view; all four children are required and a null for any of
  * them makes parsing throw.
  */
 data class ViewLayout(
  val __typename: String,
  val items: Items,
  val storefront: Storefront,
  val storeShop: StoreShop
 ) {
  /**
   * Field order matches RESPONSE_FIELDS and the order used in invoke.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
   it.writeString(RESPONSE_FIELDS[0], __typename)
   it.writeObject(RESPONSE_FIELDS[1], items.marshaller())
   it.writeObject(RESPONSE_FIELDS[2], storefront.marshaller())
   it.writeObject(RESPONSE_FIELDS[3], storeShop.marshaller())
  }
  companion object {
   /**
    * Only items takes an argument, the retailerId variable, matching items(retailerId:
    * $retailerId) in the document; storefront and storeShop take none.
    */
   val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
    ResponseField.forString(
     "__typename", 
     "__typename", 
     null, 
     false, 
     null
    ),
    ResponseField.forObject(
     "items", 
     "items", 
     mapOf<String, Any>(
      "retailerId" to mapOf<String, Any>(
       "kind" to "Variable",
       "variableName" to "retailerId"

      )
     ), 
     false, 
     null
    ),
    ResponseField.forObject(
     "storefront", 
     "storefront", 
     null, 
     false, 
     null
    ),
    ResponseField.forObject(
     "storeShop", 
     "storeShop", 
     null, 
     false, 
     null
    )
   )
   /**
    * Reads the four fields in index order and force-unwraps each, so a missing object stops the
    * whole response from parsing.
    */
   operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
    val __typename = readString(RESPONSE_FIELDS[0])!!
    val items = readObject<Items>(RESPONSE_FIELDS[1]) { objectReader ->
     Items(objectReader)
    }!!
    val storefront = readObject<Storefront>(RESPONSE_FIELDS[2]) { objectReader ->
     Storefront(objectReader)
    }!!
    val storeShop = readObject<StoreShop>(RESPONSE_FIELDS[3]) { objectReader ->
     StoreShop(objectReader)
    }!!
    ViewLayout(
     __typename = __typename,
     items = items,
     storefront = storefront,
     storeShop = storeShop
    )
   }
  }
 }
 /**
  * Fetches layout for items
  */
 data class Items(
  val __typename: String,
  val fragments: Fragments
 ) {
  /**
   * Writes __typename and then the single fragment into the same writer, mirroring invoke.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
   it.writeString(RESPONSE_FIELDS[0], __typename)
   fragments.marshaller().marshal(it)
  }
  data class Fragments(
   val itemCardLayout: ItemCardLayout
  ) {
   fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    it.writeFragment(itemCardLayout.marshaller())
   }
   companion object {
    /**
     * This fragment field has no type condition, unlike the placement fragments, so it is read
     * whatever the __typename is; that is why the read below can be force-unwrapped.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
     ResponseField.forFragment(
      "__typename", 
      "__typename", 
      null
     )
    )
    /**
     * Builds ItemCardLayout from the same object reader; a null result throws at the !!.
     */
    operator fun invoke(reader: ResponseReader): Fragments = reader.run {
     val itemCardLayout = readFragment<ItemCardLayout>(RESPONSE_FIELDS[0]) { fragmentReader ->
      ItemCardLayout(fragmentReader)
     }!!
     Fragments(
      itemCardLayout = itemCardLayout
     )
    }
   }
  }
  companion object {
   val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
    ResponseField.forString(
     "__typename", 
     "__typename", 
     null, 
     false, 
     null
    ),
    ResponseField.forString(
     "__typename", 
     "__typename", 
     null, 
     false, 
     null
    )
   )
   /**
    * Reads __typename first, then parses the fragment from the same reader.
    */
   operator fun invoke(reader: ResponseReader): Items = reader.run {
    val __typename = readString(RESPONSE_FIELDS[0])!!
    val fragments = Fragments(reader)
    Items(
     __typename = __typename,
     fragments = fragments
    )
   }
  }
 }
 /**
  * Store shop settings; itemCarousel is optional in both the type and its RESPONSE_FIELDS entry.
  */
 data class StoreShop(
  val __typename: String,
  val itemCarousel: ItemCarousel?
 ) {
  /**
   * A null itemCarousel is written as a null object.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
   it.writeString(RESPONSE_FIELDS[0], __typename)
   it.writeObject(RESPONSE_FIELDS[1], itemCarousel?.marshaller())
  }
  companion object {
   /**
    * The itemCarousel entry is marked nullable (true), so its absence is expected and the read in
    * invoke has no !!.
    */
   val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
    ResponseField.forString(
     "__typename", 
     "__typename", 
     null, 
     false, 
     null
    ),
    ResponseField.forObject(
     "itemCarousel", 
     "itemCarousel", 
     emptyMap(), 
     true, 
     emptyList()
    )
   )
   /**
    * itemCarousel stays null when the reply has no carousel; only __typename is required.
    */
   operator fun invoke(reader: ResponseReader): StoreShop = reader.run {
    val __typename = readString(RESPONSE_FIELDS[0])!!
    val itemCarousel = readObject<ItemCarousel>(RESPONSE_FIELDS[1]) { objectReader ->
     ItemCarousel(objectReader)
    }
    StoreShop(
     __typename = __typename,
     itemCarousel = itemCarousel
    )
   }
  }
 }
 /**
  * Carousel header setting; both strings are required and a null for either makes parsing throw.
  */
 data class ItemCarousel(
  val __typename: String,
  val headerArrowLayoutVariant: String
 ) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
   it.writeString(RESPONSE_FIELDS[0], __typename)
   it.writeString(RESPONSE_FIELDS[1], headerArrowLayoutVariant)
  }
  companion object {
   val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
    ResponseField.forString(
     "__typename", 
     "__typename", 
     null, 
     false, 
     null
    ),
    ResponseField.forString(
     "headerArrowLayoutVariant", 
     "headerArrowLayoutVariant", 
     null, 
     false, 
     null
    )
   )
   /**
    * Reads both fields in index order and force-unwraps each.
    */
   operator fun invoke(reader: ResponseReader): ItemCarousel = reader.run {
    val __typename = readString(RESPONSE_FIELDS[0])!!
    val headerArrowLayoutVariant = readString(RESPONSE_FIELDS[1])!!
    ItemCarousel(
     __typename = __typename,
     headerArrowLayoutVariant = headerArrowLayoutVariant
    )
   }
  }
 }
 /**
  * Storefront tracking data; tracking is optional, while trackingProperties is a required JSON
  * custom scalar carried as ICGraphQLMapWrapper.
  */
 data class Storefront(
  val __typename: String,
  val tracking: Tracking?,
  val trackingProperties: ICGraphQLMapWrapper
 ) {
  /**
   * Writes tracking only as a possibly null object, and trackingProperties through the custom type
   * path.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
   it.writeString(RESPONSE_FIELDS[0], __typename)
   it.writeObject(RESPONSE_FIELDS[1], tracking?.marshaller())
   // The cast works only because index 2 is built with forCustomType; changing that entry to
   // another factory would make this cast fail.
   it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, trackingProperties)
  }
  companion object {
   /**
    * Index 2 ties trackingProperties to CustomType.JSON, so the scalar adapter registered for that
    * type turns the JSON value into ICGraphQLMapWrapper.
    */
   val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
    ResponseField.forString(
     "__typename", 
     "__typename", 
     null, 
     false, 
     null
    ),
    ResponseField.forObject(
     "tracking", 
     "tracking", 
     null, 
     true, 
     null
    ),
    ResponseField.forCustomType(
     "trackingProperties", 
     "trackingProperties", 
     null, 
     false, 
     CustomType.JSON, 
     null
    )
   )
   /**
    * Reads __typename, the optional tracking object and then the required JSON custom scalar, in
    * index order.
    */
   operator fun invoke(reader: ResponseReader): Storefront = reader.run {
    val __typename = readString(RESPONSE_FIELDS[0])!!
    val tracking = readObject<Tracking>(RESPONSE_FIELDS[1]) { objectReader ->
     Tracking(objectReader)
    }
    // Uses the same cast as the marshaller and force-unwraps the result, so a null
    // trackingProperties makes parsing throw.
    val trackingProperties = readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
    Storefront(
     __typename = __typename,
     tracking = tracking,
     trackingProperties = trackingProperties
    )
   }
  }
 }
 /**
  * Tracking event names; any of the three may be null, while __typename is always required.
  */
 data class Tracking(
  val __typename: String,
  val engagementTrackingEventName: String?,
  val displayTrackingEventName: String?,
  val legacyStoreViewTrackingEventName: String?
 ) {
  /**
   * Nullable strings are written as they are, so a null name stays null in the written object.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
   it.writeString(RESPONSE_FIELDS[0], __typename)
   it.writeString(RESPONSE_FIELDS[1], engagementTrackingEventName)
   it.writeString(RESPONSE_FIELDS[2], displayTrackingEventName)
   it.writeString(RESPONSE_FIELDS[3], legacyStoreViewTrackingEventName)
  }
  companion object {
   /**
    * Indices 1 to 3 are marked nullable (true), matching the plain reads in invoke.
    */
   val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
    ResponseField.forString(
     "__typename", 
     "__typename", 
     null, 
     false, 
     null
    ),
    ResponseField.forString(
     "engagementTrackingEventName", 
     "engagementTrackingEventName", 
     null, 
     true, 
     null
    ),
    ResponseField.forString(
     "displayTrackingEventName", 
     "displayTrackingEventName", 
     null, 
     true, 
     null
    ),
    ResponseField.forString(
     "legacyStoreViewTrackingEventName", 
     "legacyStoreViewTrackingEventName", 
     null, 
     true, 
     null
    )
   )
   /**
    * Only __typename is force-unwrapped; the three event names come back null when the reply omits
    * them or sends null.
    */
   operator fun invoke(reader: ResponseReader): Tracking = reader.run {
    val __typename = readString(RESPONSE_FIELDS[0])!!
    val engagementTrackingEventName = readString(RESPONSE_FIELDS[1])
    val displayTrackingEventName = readString(RESPONSE_FIELDS[2])
    val legacyStoreViewTrackingEventName = readString(RESPONSE_FIELDS[3])
    Tracking(
     __typename = __typename,
     engagementTrackingEventName = engagementTrackingEventName,
     displayTrackingEventName = displayTrackingEventName,
     legacyStoreViewTrackingEventName = legacyStoreViewTrackingEventName
    )
   }
  }
 }
 companion object {
  /**
   * The name returned here must match the operation name in QUERY_DOCUMENT.
   */
  val OPERATION_NAME: OperationName = object : OperationName {
   override fun name(): String = "StorefrontPlacements"
  }
  /**
   * trimMargin strips the leading "|" margins, and ${'$'} inserts a literal dollar sign so Kotlin
   * does not treat $name as string interpolation; minify then compacts the text once when the
   * companion is set up. Every fragment spread anywhere in the query, including the nested
   * StorefrontPlacementAction, StorefrontDataQuery, CardListDataQuery and ItemCardLayout, must be
   * defined in this same document for the server to accept it. The limit of 10 is written here and
   * again in RESPONSE_FIELDS, so changing it means changing both.
   */
  val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |query StorefrontPlacements(${'$'}retailerInventorySessionToken: String!, ${'$'}retailerId: ID!, ${'$'}cacheKey: String, ${'$'}collectionId: ID) {
    |  storefrontPlacements(retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, limit: 10, cacheKey: ${'$'}cacheKey, visibilityConditionParams: {collectionHubId: ${'$'}collectionId}) {
    |    __typename
    |    ...SlimTextBanner
    |    ...AsyncImageBanner
    |    ...HeaderBanner
    |    ...HeroBanner
    |    ...RichTextBanner
    |    ...Videos
    |    ...ItemList
    |    ...GridList
    |    ...CardListsSimple
    |    ...ImageHeroBanner
    |    ...LogoWithTextBanner
    |    ...DoubleDeckerList
    |  }
    |  viewLayout {
    |    __typename
    |    items(retailerId: ${'$'}retailerId) {
    |      __typename
    |      ...ItemCardLayout
    |    }
    |    storefront {
    |      __typename
    |      tracking {
    |        __typename
    |        engagementTrackingEventName
    |        displayTrackingEventName
    |        legacyStoreViewTrackingEventName
    |      }
    |      trackingProperties
    |    }
    |    storeShop {
    |      __typename
    |      itemCarousel {
    |        __typename
    |        headerArrowLayoutVariant
    |      }
    |    }
    |  }
    |}
    |fragment SlimTextBanner on ContentManagementBannersSlimBanner {
    |  __typename
    |  id
    |  backgroundColorHex
    |  title
    |  titleColorHex
    |  subTitle
    |  subTitleColorHex
    |  cta
    |  ctaColorHex
    |  ctaAction {
    |    __typename
    |    ...StorefrontPlacementAction
    |  }
    |  secondaryCta
    |  secondaryCtaColorHex
    |  secondaryCtaAction {
    |    __typename
    |    ...StorefrontPlacementAction
    |  }
    |  viewSection {
    |    __typename
    |    trackingProperties
    |  }
    |}
    |fragment AsyncImageBanner on ContentManagementBannersAsyncImageBanner {
    |  __typename
    |  id
    |  dataQuery {
    |    __typename
    |    ... on ContentManagementDataQueriesCategoryHero {
    |      operation
    |    }
    |  }
    |  viewSection {
    |    __typename
    |    trackingProperties
    |  }
    |}
    |fragment HeaderBanner on ContentManagementBannersHeaderBanner {
    |  __typename
    |  id
    |  tagline
    |  taglineColorHex
    |  title
    |  titleColorHex
    |  viewSection {
    |    __typename
    |    trackingProperties
    |  }
    |}
    |fragment HeroBanner on ContentManagementBannersHeroBanner {
    |  __typename
    |  backgroundColorHex
    |  cta
    |  ctaAction {
    |    __typename
    |    ...StorefrontPlacementAction
    |  }
    |  ctaColorHex
    |  ctaMobileColorHex
    |  id
    |  imageAltText
    |  imageMobileUrl
    |  imageUrl
    |  subTitle
    |  subTitleColorHex
    |  tagline
    |  taglineColorHex
    |  title
    |  titleColorHex
    |  dismissible
    |  viewSection {
    |    __typename
    |    trackingProperties
    |  }
    |}
    |fragment RichTextBanner on ContentManagementBannersRichTextBanner {
    |  __typename
    |  id
    |  backgroundColorHex
    |  richText
    |  richTextColorHex
    |  title
    |  titleColorHex
    |  cta
    |  ctaColorHex
    |  ctaAction {
    |    __typename
    |    ...StorefrontPlacementAction
    |  }
    |  viewSection {
    |    __typename
    |    trackingProperties
    |  }
    |}
    |fragment Videos on ContentManagementVideosVideo {
    |  __typename
    |  backgroundColorIdsIdentifier
    |  duration
    |  durationBackgroundColorIdsIdentifier
    |  durationTextColorIdsIdentifier
    |  id
    |  subTitle
    |  subTitleColorIdsIdentifier
    |  thumbnailUrl
    |  title
    |  titleColorIdsIdentifier
    |  videoUrl
    |  viewSection {
    |    __typename
    |    trackingProperties
    |  }
    |}
    |fragment ItemList on ContentManagementItemListsItemList {
    |  __typename
    |  cta
    |  dataQuery {
    |    __typename
    |    ...StorefrontDataQuery
    |  }
    |  id
    |  subTitle
    |  title
    |  viewSection {
    |    __typename
    |    trackingProperties
    |  }
    |  disclaimer
    |}
    |fragment GridList on ContentManagementItemListsGridItemList {
    |  __typename
    |  cta
    |  dataQuery {
    |    __typename
    |    ...StorefrontDataQuery
    |  }
    |  id
    |  productLimit
    |  subTitle
    |  title
    |  disclaimer
    |  viewSection {
    |    __typename
    |    trackingProperties
    |  }
    |}
    |fragment CardListsSimple on ContentManagementCardListsSimple {
    |  __typename
    |  id
    |  title
    |  dataQuery {
    |    __typename
    |    ...CardListDataQuery
    |  }
    |  cta
    |  visibility {
    |    __typename
    |    min
    |    limit
    |  }
    |  viewSection {
    |    __typename
    |    trackingProperties
    |  }
    |}
    |fragment ImageHeroBanner on ContentManagementBannersImageHeroBanner {
    |  __typename
    |  id
    |  ctaAction {
    |    __typename
    |    ...StorefrontPlacementAction
    |  }
    |  imageUrl
    |  imageAltText
    |  imageMobileUrl
    |  backgroundColorHex
    |  viewSection {
    |    __typename
    |    trackingProperties
    |  }
    |}
    |fragment LogoWithTextBanner on ContentManagementBannersLogoWithTextBanner {
    |  __typename
    |  id
    |  ctaAction {
    |    __typename
    |    ...StorefrontPlacementAction
    |  }
    |  ctaColorHex
    |  imageUrl
    |  imageAltText
    |  imageMobileUrl
    |  backgroundColorHex
    |  subTitle
    |  subTitleColorHex
    |  title
    |  titleColorHex
    |  viewSection {
    |    __typename
    |    trackingProperties
    |  }
    |}
    |fragment DoubleDeckerList on ContentManagementItemListsDoubleDeckerItemList {
    |  __typename
    |  id
    |  title
    |  subTitle
    |  cta
    |  disclaimer
    |  dataQuery {
    |    __typename
    |    ...StorefrontDataQuery
    |  }
    |  viewSection {
    |    __typename
    |    trackingProperties
    |  }
    |}
    |fragment StorefrontPlacementAction on ContentManagementActionsStorefrontAction {
    |  __typename
    |  ... on ContentManagementActionsNavigateToCollection {
    |    slug
    |    legacyPath
    |  }
    |  ... on ContentManagementNavigateToUrl {
    |    url
    |  }
    |  ... on ContentManagementActionsNavigateToDepartment {
    |    departmentId
    |  }
    |  ... on ContentManagementActionsNavigateToPickupLocationChooser {
    |    id
    |  }
    |  ... on ContentManagementActionsUpdateServiceType {
    |    serviceType
    |  }
    |  ... on ContentManagementActionsOpenRetailerLoyaltyTray {
    |    path
    |    retailerId
    |    title
    |  }
    |  ... on ContentManagementActionsOpenModal {
    |    title
    |    body
    |    imageUrl
    |    primaryCta
    |    secondaryCta
    |  }
    |}
    |fragment StorefrontDataQuery on ContentManagementDataQueriesStorefrontDataQueries {
    |  __typename
    |  ... on ContentManagementDataQueriesCollectionHubProducts {
    |    id
    |  }
    |  ... on ContentManagementDataQueriesCollection {
    |    slug
    |  }
    |  ... on ContentManagementDataQueriesCollectionSubjectProducts {
    |    id
    |    slug
    |    pageSource
    |  }
    |  ... on ContentManagementDataQueriesYourItemsCategory {
    |    id
    |    pageSource
    |  }
    |  ... on ContentManagementDataQueriesProductCategories {
    |    id
    |    limit
    |    productCategoryIds
    |  }
    |  ... on ContentManagementDataQueriesFeaturedProducts {
    |    query
    |  }
    |  ... on ContentManagementDataQueriesFeaturedProductsCollection {
    |    collectionSlug
    |  }
    |  ... on ContentManagementDataQueriesDiscoverItems {
    |    discoverType
    |  }
    |  ... on ContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases {
    |    operation
    |  }
    |  ... on ContentManagementDataQueriesFeaturedProductsPersonalizedCollection {
    |    collectionName
    |    collectionSlug
    |    collectionType
    |    rank
    |  }
    |}
    |fragment CardListDataQuery on ContentManagementDataQueriesCardListDataQueries {
    |  __typename
    |  ... on ContentManagementDataQueriesPromotedTrendingSearches {
    |    operation
    |  }
    |  ... on ContentManagementDataQueriesCollections {
    |    collectionTypes
    |    departmentImageMode
    |  }
    |  ... on ContentManagementDataQueriesUserRecipes {
    |    operation
    |  }
    |  ... on ContentManagementDataQueriesTrendingRecipes {
    |    operation
    |  }
    |  ... on ContentManagementDataQueriesStorefrontBanners {
    |    id
    |  }
    |}
    |fragment ItemCardLayout on ItemLayout {
    |  __typename
    |  itemCard {
    |    __typename
    |    imageSizeVariant
    |    itemCardSizeBrowseVariant
    |    itemCardSizeStorefrontVariant
    |    itemCardDiscountBadgeAndroidVariant
    |  }
    |}""".trimMargin())
 }
}
