/*
 * Defines one GraphQL query that fetches the storefront banners for a retailer inventory session
 * token, with an optional visibility-condition input and an optional cache key. Apollo builds the
 * request from the query's id, document, name and variables, then parses the reply through
 * responseFieldMapper into Data. Data.invoke reads each list item as a StorefrontBanner. That
 * banner reads its __typename and then fills at most the fragment that matches that type name,
 * with CtaAction and ViewSection nested under the carousel card. Each model class pairs an invoke
 * reader with a marshaller that writes the same RESPONSE_FIELDS entries back, plus value-based
 * equals and hashCode.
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
import com.instacart.client.storefront.fragment.AsyncImageBanner
import com.instacart.client.storefront.fragment.StorefrontPlacementAction
import okio.ByteString

/**
 * The constructor values are the operation's variables. Two queries with equal token, visibility
 * Input and cache-key Input are equal and hash alike, so they can stand in for each other as map
 * or cache keys.
 */
class StorefrontBannersQuery(val retailerInventorySessionToken: String, val visibilityConditionParams: Input<ContentManagementVisibilityConditionParams>, val cacheKey: Input<String>) : Query<StorefrontBannersQuery.Data, StorefrontBannersQuery.Data, Operation.Variables>, ICApolloOperation<StorefrontBannersQuery.Data, StorefrontBannersQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID constant from the companion; nothing here derives it from the
   * document text.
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
   * Delegates entirely to Apollo's OperationRequestBodyComposer, which reads this object's id,
   * document and variables. The two flags and the adapters are passed through unchanged.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }
  
  override fun variables(): Operation.Variables {
    return variables
  }
  
  /**
   * Returns the parsed Data as it is, so the wrapped type and the data type are the same class.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }
  
  /**
   * Creates a new mapper object on each call, and every map call hands the whole response reader
   * to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
        return Data.invoke(responseReader)
      }
    }
  }
  
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // The token is always put in the map. The other two keys appear only when their Input is
    // defined, so an undefined Input leaves the key out. A defined Input holding null puts an
    // explicit null entry in the map.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["retailerInventorySessionToken"] = retailerInventorySessionToken
      if (visibilityConditionParams.defined) {
        this["visibilityConditionParams"] = visibilityConditionParams.value
      }
      
      if (cacheKey.defined) {
        this["cacheKey"] = cacheKey.value
      }
      
    }
    
    // Mirrors valueMap key for key, so both views of the variables stay in step. A defined
    // visibility Input with a null value passes null to writeObject instead of a nested
    // marshaller.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
      if (visibilityConditionParams.defined) {
        writer.writeObject("visibilityConditionParams", visibilityConditionParams.value?.marshaller())
      }
      
      if (cacheKey.defined) {
        writer.writeString("cacheKey", cacheKey.value)
      }
      
    }
  }
  
  /**
   * The root of the response: one non-null list holding every banner the server returned, in
   * server order.
   */
  class Data(
    val storefrontBanners: List<StorefrontBanner>
  ) : Operation.Data {
    /**
     * Writes each banner through its own marshaller. The null check on value lets the writer's
     * lambda accept a missing list without throwing.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], storefrontBanners) { value, listItemWriter ->
        value?.forEach { banner ->
          listItemWriter.writeObject(banner.marshaller())
        }
      }
    }
    
    companion object {
      /**
       * The field's arguments name each operation variable, so the server reads all three
       * arguments from the variables written above. The false flag marks the list itself as
       * non-null.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("storefrontBanners", "storefrontBanners", mapOf("retailerInventorySessionToken" to mapOf("kind" to "Variable", "variableName" to "retailerInventorySessionToken"), "visibilityConditionParams" to mapOf("kind" to "Variable", "variableName" to "visibilityConditionParams"), "cacheKey" to mapOf("kind" to "Variable", "variableName" to "cacheKey")), false, null)
      )
      
      /**
       * Both non-null assertions throw NullPointerException if the list or any element comes back
       * null. An empty list gives a Data with no banners.
       */
      operator fun invoke(responseReader: ResponseReader): Data = responseReader.run {
        Data(
            storefrontBanners = readList<StorefrontBanner>(RESPONSE_FIELDS[0]) { reader ->
              reader.readObject<StorefrontBanner> { reader ->
                StorefrontBanner(reader)
              }
            }!!.map { it!! }
        )
      }
    }
    
    override fun toString(): String =
        "Data(storefrontBanners=$storefrontBanners)"
    
    /**
     * Compares the lists element by element through StorefrontBanner.equals, so order matters.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return storefrontBanners == other.storefrontBanners
    }
    
    override fun hashCode(): Int =
        storefrontBanners.hashCode()
  }
  
  /**
   * One list item. Its __typename decides which of the two fragment slots is filled. A type name
   * that matches neither condition leaves asyncImageBanner and the carousel card both null.
   */
  class StorefrontBanner(
    val __typename: String,
    val fragments: Fragments,
    val asContentManagementBannersCarouselCard: AsContentManagementBannersCarouselCard?
  ) {
    class Fragments(
      val asyncImageBanner: AsyncImageBanner?
    ) {
      companion object {
        /**
         * The type condition makes the reader build AsyncImageBanner only when __typename is
         * ContentManagementBannersAsyncImageBanner; for any other type it yields null.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("ContentManagementBannersAsyncImageBanner"))
          ))
        )
        
        /**
         * Reads from the same reader as the enclosing StorefrontBanner, not from a nested object,
         * because fragment fields sit at the banner's own level in the response.
         */
        operator fun invoke(responseReader: ResponseReader): Fragments = responseReader.run {
          Fragments(
              asyncImageBanner = readFragment<AsyncImageBanner>(RESPONSE_FIELDS[0]) { reader ->
                AsyncImageBanner(reader)
              }
          )
        }
      }
      
      override fun toString(): String =
          "Fragments(asyncImageBanner=$asyncImageBanner)"
      
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return asyncImageBanner == other.asyncImageBanner
      }
      
      override fun hashCode(): Int =
          asyncImageBanner.hashCode()
    }
    
    /**
     * Writes __typename and then both fragments. A null fragment passes null to writeFragment, so
     * only the type that was read is written back.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(fragments.asyncImageBanner?.marshaller())
      writer.writeFragment(asContentManagementBannersCarouselCard?.marshaller())
    }
    
    
    companion object {
      /**
       * Index 0 is the __typename that invoke reads. Index 2 is the inline fragment, which is read
       * only when __typename is ContentManagementBannersCarouselCard.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ContentManagementBannersCarouselCard"))))
      )
      
      /**
       * For example, an item whose __typename is ContentManagementBannersCarouselCard gets a
       * Fragments with asyncImageBanner null and a populated carousel card. A missing __typename
       * throws at the non-null assertion.
       */
      operator fun invoke(responseReader: ResponseReader): StorefrontBanner = responseReader.run {
        StorefrontBanner(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(responseReader),
            asContentManagementBannersCarouselCard = readFragment<AsContentManagementBannersCarouselCard>(RESPONSE_FIELDS[2]) { reader ->
              AsContentManagementBannersCarouselCard(reader)
            }
        )
      }
    }
    
    override fun toString(): String =
        "StorefrontBanner(__typename=$__typename, fragments=$fragments, asContentManagementBannersCarouselCard=$asContentManagementBannersCarouselCard)"
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StorefrontBanner) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      if (asContentManagementBannersCarouselCard != other.asContentManagementBannersCarouselCard) return false
      return true
    }
    
    /**
     * Uses the usual multiply-by-31 fold over the same three fields as equals, with 0 for a null
     * card, so equal banners hash alike.
     */
    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + __typename.hashCode()
      result = 31 * result + (fragments.hashCode())
      result = 31 * result + (asContentManagementBannersCarouselCard?.hashCode() ?: 0)
      return result
    }
  }
  
  /**
   * The action attached to a carousel card's call to action. Its whole payload lives in the
   * StorefrontPlacementAction fragment.
   */
  class CtaAction(
    val __typename: String,
    val fragments: Fragments
  ) {
    class Fragments(
      val storefrontPlacementAction: StorefrontPlacementAction
    ) {
      companion object {
        /**
         * Without a type condition, this fragment is read for every CtaAction regardless of
         * __typename.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        
        /**
         * The non-null assertion means a CtaAction cannot be built unless the fragment reader
         * returns a StorefrontPlacementAction; otherwise parsing throws.
         */
        operator fun invoke(responseReader: ResponseReader): Fragments = responseReader.run {
          Fragments(
              storefrontPlacementAction = readFragment<StorefrontPlacementAction>(RESPONSE_FIELDS[0]) { reader ->
                StorefrontPlacementAction(reader)
              }!!
          )
        }
      }
      
      override fun toString(): String =
          "Fragments(storefrontPlacementAction=$storefrontPlacementAction)"
      
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return storefrontPlacementAction == other.storefrontPlacementAction
      }
      
      override fun hashCode(): Int =
          storefrontPlacementAction.hashCode()
    }
    
    /**
     * Writes __typename and then the fragment, which is non-null here, so it always writes its own
     * fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(fragments.storefrontPlacementAction.marshaller())
    }
    
    
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
      
      /**
       * Reads __typename first and then hands the same reader to Fragments, in the same way
       * StorefrontBanner does.
       */
      operator fun invoke(responseReader: ResponseReader): CtaAction = responseReader.run {
        CtaAction(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(responseReader)
        )
      }
    }
    
    override fun toString(): String =
        "CtaAction(__typename=$__typename, fragments=$fragments)"
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CtaAction) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }
    
    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + __typename.hashCode()
      result = 31 * result + (fragments.hashCode())
      return result
    }
  }
  
  /**
   * Holds analytics data for the carousel card. trackingProperties is a JSON custom scalar that
   * arrives wrapped in ICGraphQLMapWrapper.
   */
  class ViewSection(
    val __typename: String,
    val trackingProperties: ICGraphQLMapWrapper
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because the array is typed as plain ResponseField. writeCustom converts
      // the value using the adapter registered for CustomType.JSON.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, trackingProperties)
    }
    
    
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null)
      )
      
      /**
       * The value comes from the adapter registered for CustomType.JSON and is typed as
       * ICGraphQLMapWrapper. A null trackingProperties throws, in line with the false nullability
       * flag in the array.
       */
      operator fun invoke(responseReader: ResponseReader): ViewSection = responseReader.run {
        ViewSection(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            trackingProperties = readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        )
      }
    }
    
    override fun toString(): String =
        "ViewSection(__typename=$__typename, trackingProperties=$trackingProperties)"
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViewSection) return false
      if (__typename != other.__typename) return false
      if (trackingProperties != other.trackingProperties) return false
      return true
    }
    
    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + __typename.hashCode()
      result = 31 * result + (trackingProperties.hashCode())
      return result
    }
  }
  
  /**
   * Filled only for banners whose type is ContentManagementBannersCarouselCard. Every field is
   * nullable except __typename and viewSection, which invoke asserts non-null.
   */
  class AsContentManagementBannersCarouselCard(
    val __typename: String,
    val id: String?,
    val backgroundColorHex: String?,
    val cta: String?,
    val ctaAction: CtaAction?,
    val ctaBackgroundColorHex: String?,
    val ctaColorHex: String?,
    val imageMobileUrl: String?,
    val imageUrl: String?,
    val secondaryText: String?,
    val secondaryTextColorHex: String?,
    val subTitle: String?,
    val subTitleColorHex: String?,
    val title: String?,
    val titleColorHex: String?,
    val viewSection: ViewSection
  ) {
    /**
     * Writes the fields in the same index order as RESPONSE_FIELDS and invoke. Adding, removing or
     * moving a field means editing the array, this method and invoke together, or values land
     * under the wrong field.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], backgroundColorHex)
      writer.writeString(RESPONSE_FIELDS[3], cta)
      writer.writeObject(RESPONSE_FIELDS[4], ctaAction?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], ctaBackgroundColorHex)
      writer.writeString(RESPONSE_FIELDS[6], ctaColorHex)
      writer.writeString(RESPONSE_FIELDS[7], imageMobileUrl)
      writer.writeString(RESPONSE_FIELDS[8], imageUrl)
      writer.writeString(RESPONSE_FIELDS[9], secondaryText)
      writer.writeString(RESPONSE_FIELDS[10], secondaryTextColorHex)
      writer.writeString(RESPONSE_FIELDS[11], subTitle)
      writer.writeString(RESPONSE_FIELDS[12], subTitleColorHex)
      writer.writeString(RESPONSE_FIELDS[13], title)
      writer.writeString(RESPONSE_FIELDS[14], titleColorHex)
      writer.writeObject(RESPONSE_FIELDS[15], viewSection.marshaller())
    }
    
    
    companion object {
      /**
       * The fourth argument is the nullability flag: true for the optional fields and false for
       * __typename and viewSection. id is an ID custom scalar, which invoke reads as a String.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("backgroundColorHex", "backgroundColorHex", null, true, null),
        ResponseField.forString("cta", "cta", null, true, null),
        ResponseField.forObject("ctaAction", "ctaAction", null, true, null),
        ResponseField.forString("ctaBackgroundColorHex", "ctaBackgroundColorHex", null, true, null),
        ResponseField.forString("ctaColorHex", "ctaColorHex", null, true, null),
        ResponseField.forString("imageMobileUrl", "imageMobileUrl", null, true, null),
        ResponseField.forString("imageUrl", "imageUrl", null, true, null),
        ResponseField.forString("secondaryText", "secondaryText", null, true, null),
        ResponseField.forString("secondaryTextColorHex", "secondaryTextColorHex", null, true, null),
        ResponseField.forString("subTitle", "subTitle", null, true, null),
        ResponseField.forString("subTitleColorHex", "subTitleColorHex", null, true, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forString("titleColorHex", "titleColorHex", null, true, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
      
      /**
       * ctaAction stays null when the server sends none. viewSection is asserted non-null, so a
       * card without one fails the whole parse.
       */
      operator fun invoke(responseReader: ResponseReader): AsContentManagementBannersCarouselCard = responseReader.run {
        AsContentManagementBannersCarouselCard(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
            backgroundColorHex = readString(RESPONSE_FIELDS[2]),
            cta = readString(RESPONSE_FIELDS[3]),
            ctaAction = readObject<CtaAction>(RESPONSE_FIELDS[4]) { reader ->
              CtaAction(reader)
            },
            ctaBackgroundColorHex = readString(RESPONSE_FIELDS[5]),
            ctaColorHex = readString(RESPONSE_FIELDS[6]),
            imageMobileUrl = readString(RESPONSE_FIELDS[7]),
            imageUrl = readString(RESPONSE_FIELDS[8]),
            secondaryText = readString(RESPONSE_FIELDS[9]),
            secondaryTextColorHex = readString(RESPONSE_FIELDS[10]),
            subTitle = readString(RESPONSE_FIELDS[11]),
            subTitleColorHex = readString(RESPONSE_FIELDS[12]),
            title = readString(RESPONSE_FIELDS[13]),
            titleColorHex = readString(RESPONSE_FIELDS[14]),
            viewSection = readObject<ViewSection>(RESPONSE_FIELDS[15]) { reader ->
              ViewSection(reader)
            }!!
        )
      }
    }
    
    override fun toString(): String =
        "AsContentManagementBannersCarouselCard(__typename=$__typename, id=$id, backgroundColorHex=$backgroundColorHex, cta=$cta, ctaAction=$ctaAction, ctaBackgroundColorHex=$ctaBackgroundColorHex, ctaColorHex=$ctaColorHex, imageMobileUrl=$imageMobileUrl, imageUrl=$imageUrl, secondaryText=$secondaryText, secondaryTextColorHex=$secondaryTextColorHex, subTitle=$subTitle, subTitleColorHex=$subTitleColorHex, title=$title, titleColorHex=$titleColorHex, viewSection=$viewSection)"
    
    /**
     * Compares all sixteen fields, including the nested CtaAction and ViewSection through their
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementBannersCarouselCard) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (backgroundColorHex != other.backgroundColorHex) return false
      if (cta != other.cta) return false
      if (ctaAction != other.ctaAction) return false
      if (ctaBackgroundColorHex != other.ctaBackgroundColorHex) return false
      if (ctaColorHex != other.ctaColorHex) return false
      if (imageMobileUrl != other.imageMobileUrl) return false
      if (imageUrl != other.imageUrl) return false
      if (secondaryText != other.secondaryText) return false
      if (secondaryTextColorHex != other.secondaryTextColorHex) return false
      if (subTitle != other.subTitle) return false
      if (subTitleColorHex != other.subTitleColorHex) return false
      if (title != other.title) return false
      if (titleColorHex != other.titleColorHex) return false
      if (viewSection != other.viewSection) return false
      return true
    }
    
    /**
     * Folds the same sixteen fields as equals in declaration order, with 0 standing in for each
     * null, so equal cards hash alike.
     */
    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + __typename.hashCode()
      result = 31 * result + (id?.hashCode() ?: 0)
      result = 31 * result + (backgroundColorHex?.hashCode() ?: 0)
      result = 31 * result + (cta?.hashCode() ?: 0)
      result = 31 * result + (ctaAction?.hashCode() ?: 0)
      result = 31 * result + (ctaBackgroundColorHex?.hashCode() ?: 0)
      result = 31 * result + (ctaColorHex?.hashCode() ?: 0)
      result = 31 * result + (imageMobileUrl?.hashCode() ?: 0)
      result = 31 * result + (imageUrl?.hashCode() ?: 0)
      result = 31 * result + (secondaryText?.hashCode() ?: 0)
      result = 31 * result + (secondaryTextColorHex?.hashCode() ?: 0)
      result = 31 * result + (subTitle?.hashCode() ?: 0)
      result = 31 * result + (subTitleColorHex?.hashCode() ?: 0)
      result = 31 * result + (title?.hashCode() ?: 0)
      result = 31 * result + (titleColorHex?.hashCode() ?: 0)
      result = 31 * result + (viewSection.hashCode())
      return result
    }
  }
  
  /**
   * Compares the Input wrappers themselves, not just their values, so whether an Input is defined
   * can make two queries unequal even when their values match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StorefrontBannersQuery) return false
    if (retailerInventorySessionToken != other.retailerInventorySessionToken) return false
    if (visibilityConditionParams != other.visibilityConditionParams) return false
    if (cacheKey != other.cacheKey) return false
    return true
  }
  
  /**
   * Hashes the same three properties that equals compares, including the Input wrappers, so the
   * two stay consistent.
   */
  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + retailerInventorySessionToken.hashCode()
    result = 31 * result + (visibilityConditionParams.hashCode())
    result = 31 * result + (cacheKey.hashCode())
    return result
  }
  
  override fun toString(): String =
      "StorefrontBannersQuery(retailerInventorySessionToken=$retailerInventorySessionToken, visibilityConditionParams=$visibilityConditionParams, cacheKey=$cacheKey)"
  
  companion object {
    /**
     * Returned by operationId() as a fixed literal. It is not recomputed when QUERY_DOCUMENT
     * changes.
     */
    val OPERATION_ID: String = "9318086926de02f0613e2a1818f9473ec23ae8068e1289c8f61ab5fb70248305"
    
    /**
     * trimMargin strips each line up to its leading bar, and the result is then minified. ${'$'}
     * emits a literal dollar sign, because a bare dollar in a Kotlin raw string starts a template.
     * The two fragment definitions are appended so the document is complete on its own. The
     * selected fields must match the RESPONSE_FIELDS arrays that the readers use.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query StorefrontBanners(${'$'}retailerInventorySessionToken: String!, ${'$'}visibilityConditionParams: ContentManagementVisibilityConditionParams, ${'$'}cacheKey: String) {
      |  storefrontBanners(retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, visibilityConditionParams: ${'$'}visibilityConditionParams, cacheKey: ${'$'}cacheKey) {
      |    __typename
      |    ... AsyncImageBanner
      |    ... on ContentManagementBannersCarouselCard {
      |      id
      |      backgroundColorHex
      |      cta
      |      ctaAction {
      |        __typename
      |        ...StorefrontPlacementAction
      |      }
      |      ctaBackgroundColorHex
      |      ctaColorHex
      |      imageMobileUrl
      |      imageUrl
      |      secondaryText
      |      secondaryTextColorHex
      |      subTitle
      |      subTitleColorHex
      |      title
      |      titleColorHex
      |      viewSection {
      |        __typename
      |        trackingProperties
      |      }
      |    }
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
      """.trimMargin()
    )
    
    /**
     * Returns the same name the document declares after the query keyword, StorefrontBanners.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "StorefrontBanners"
    }
  }
}
