/*
 * Defines a GraphQL query for a category hero and the typed object tree its response is parsed
 * into, built on the Apollo operation interfaces. The two constructor values feed the variables
 * object and also equality, so two queries with the same token and page view ID compare and hash
 * as equal. On a response, responseFieldMapper walks Data, ContentManagementCategoryHero,
 * ViewSection and MobileHeaderImage in that order. Each step reads a field by its index in the
 * owning class's RESPONSE_FIELDS array, and each marshaller writes the same fields back in the
 * same index order. The companion holds the query text, operation ID and operation name that
 * composeRequestBody puts into the request.
 */
package com.instacart.client.storefront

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
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * Both arguments are declared non-null in the query document (String! and ID!), so both are
 * non-null here. They are read-only vals and are the only state the query carries.
 */
class ContentManagementCategoryHeroQuery(
  @JvmField
  val retailerInventorySessionToken: String,
  @JvmField
  val pageViewId: String
) : Query<ContentManagementCategoryHeroQuery.Data, ContentManagementCategoryHeroQuery.Data, Operation.Variables>, ICApolloOperation<ContentManagementCategoryHeroQuery.Data, ContentManagementCategoryHeroQuery.Data, Operation.Variables> {

  @Transient
  private val variables = object : Operation.Variables() {

    // These keys must equal the variableName entries in Data.RESPONSE_FIELDS and the $ names in
    // QUERY_DOCUMENT, because the field arguments refer to variables only by name. A fresh mutable
    // map is returned on each call.
    override fun valueMap(): Map<String, Any?> {
      val map = mutableMapOf<String, Any?>()
      map.put("retailerInventorySessionToken", retailerInventorySessionToken)
      map.put("pageViewId", pageViewId)
      return map
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        it.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
        // pageViewId goes through writeCustom with CustomType.ID because the document types it as
        // ID!, while the token is a plain String!. The adapter registered for the ID scalar
        // decides its JSON form.
        it.writeCustom("pageViewId", CustomType.ID, pageViewId)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * The query's raw data type and wrapped data type are the same class, so the parsed Data is
   * returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  // Reads the whole response tree; required fields must be present.
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // Each read uses a fixed array index, so argument order here must match both the constructor
    // parameter order and the RESPONSE_FIELDS order; for example, ViewSection index 2 is
    // mobileHeaderImage, its third parameter. The top-level hero is read without a non-null
    // assertion, so Data can hold null. trackingProperties needs a CustomTypeField cast so the
    // JSON scalar adapter can produce an ICGraphQLMapWrapper. The image is built by ImageModel
    // from fields of the same object.
    return ResponseFieldMapper { responseReader ->
      Data(responseReader.readObject(Data.RESPONSE_FIELDS[0]) { responseReader ->
        ContentManagementCategoryHero(
          responseReader.readString(ContentManagementCategoryHero.RESPONSE_FIELDS[0])!!,
          responseReader.readString(ContentManagementCategoryHero.RESPONSE_FIELDS[1])!!,
          responseReader.readString(ContentManagementCategoryHero.RESPONSE_FIELDS[2]),
          responseReader.readObject(ContentManagementCategoryHero.RESPONSE_FIELDS[3]) { responseReader2 ->
            ViewSection(
              responseReader2.readString(ViewSection.RESPONSE_FIELDS[0])!!,
              responseReader2.readCustomType<ICGraphQLMapWrapper>(ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
              responseReader2.readObject(ViewSection.RESPONSE_FIELDS[2]) { responseReader3 ->
                MobileHeaderImage(
                  responseReader3.readString(MobileHeaderImage.RESPONSE_FIELDS[0])!!,
                  MobileHeaderImage.Fragments(
                    responseReader3.readFragment(MobileHeaderImage.Fragments.RESPONSE_FIELDS[0]) { responseReader4 ->
                      ImageModel.invoke(responseReader4)
                    }!!
                  )
                )
              }!!,
              responseReader2.readString(ViewSection.RESPONSE_FIELDS[3]),
              responseReader2.readString(ViewSection.RESPONSE_FIELDS[4]),
              responseReader2.readString(ViewSection.RESPONSE_FIELDS[5]),
              responseReader2.readString(ViewSection.RESPONSE_FIELDS[6]),
              responseReader2.readString(ViewSection.RESPONSE_FIELDS[7]),
              responseReader2.readString(ViewSection.RESPONSE_FIELDS[8]),
              responseReader2.readString(ViewSection.RESPONSE_FIELDS[9]),
              responseReader2.readString(ViewSection.RESPONSE_FIELDS[10])
            )
          }!!
        )
      })
    }
  }

  override fun name() = OPERATION_NAME
  /**
   * Returns the fixed identifier paired with QUERY_DOCUMENT, which the request composer can send
   * in place of, or alongside, the full document text.
   */
  override fun operationId() = OPERATION_ID
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument:
      Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // withQueryDocument decides whether the QUERY_DOCUMENT text goes into the body, and
    // autoPersistQueries whether the persisted-query identifier is attached. scalarTypeAdapters
    // serialize the ID-typed variable.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)
  }

  /**
   * Combines the two hashes with the usual 31 multiplier, so token hash 5 and page view hash 7
   * give 5 * 31 + 7 = 162. Large values wrap around as Int overflow, and the two fields match
   * those compared in equals.
   */
  override fun hashCode(): Int {
    var result = retailerInventorySessionToken.hashCode()
    result = result * 31 + pageViewId.hashCode()
    return result
  }

  override fun toString(): String = "ContentManagementCategoryHeroQuery(retailerInventorySessionToken=$retailerInventorySessionToken, pageViewId=$pageViewId)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Compares values rather than identity, so separately built queries with equal arguments
    // match.
    if (other is ContentManagementCategoryHeroQuery) {
      return this.retailerInventorySessionToken == other.retailerInventorySessionToken && this.pageViewId == other.pageViewId
    }
    return false
  }

  /**
   * Root of the response. The hero field is marked optional, so a response without a hero object
   * yields a Data whose hero is null.
   */
  class Data(
    val contentManagementCategoryHero: ContentManagementCategoryHero?
  ) : Operation.Data {

    companion object {
      /**
       * Arguments are given as Variable references by name rather than as values. The trailing
       * true marks the field optional, which is why the mapper does not assert it.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("contentManagementCategoryHero", "contentManagementCategoryHero", mapOf(Pair("retailerInventorySessionToken", mapOf(Pair("kind", "Variable"), Pair("variableName", "retailerInventorySessionToken"))), Pair("pageViewId", mapOf(Pair("kind", "Variable"), Pair("variableName", "pageViewId")))), true, null))
    }

    /**
     * A null hero is written as an explicit null object rather than being skipped.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], contentManagementCategoryHero?.let { it.marshaller() })
      }
    }

    override fun hashCode(): Int = contentManagementCategoryHero?.hashCode() ?: 0

    override fun toString(): String = "Data(contentManagementCategoryHero=$contentManagementCategoryHero)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is Data) {
        return this.contentManagementCategoryHero == other.contentManagementCategoryHero
      }
      return false
    }
  }

  class ContentManagementCategoryHero(
    val __typename: String,
    val ctaRelativeUrl: String,
    val campaignSlug: String?,
    val viewSection: ViewSection
  ) {
    /**
     * Writes fields in the same index order the mapper reads them, with the view section written
     * through its own nested marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], ctaRelativeUrl)
        writer.writeString(RESPONSE_FIELDS[2], campaignSlug)
        writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
      }
    }

    companion object {
      /**
       * Only campaignSlug carries the optional flag; the other three are required, and the mapper
       * asserts them non-null.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("ctaRelativeUrl", "ctaRelativeUrl", null, false, null), ResponseField.forString("campaignSlug", "campaignSlug", null, true, null), ResponseField.forObject("viewSection", "viewSection", null, false, null))
    }

    /**
     * Null campaignSlug contributes 0, so two heroes that both lack a slug can still hash equal.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + ctaRelativeUrl.hashCode()
      result = result * 31 + (campaignSlug?.hashCode() ?: 0)
      result = result * 31 + viewSection.hashCode()
      return result
    }

    override fun toString(): String = "ContentManagementCategoryHero(__typename=$__typename, ctaRelativeUrl=$ctaRelativeUrl, campaignSlug=$campaignSlug, viewSection=$viewSection)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is ContentManagementCategoryHero) {
        return this.__typename == other.__typename && this.ctaRelativeUrl == other.ctaRelativeUrl && this.campaignSlug == other.campaignSlug && this.viewSection == other.viewSection
      }
      return false
    }
  }

  /**
   * Holds the view data for the hero: a required JSON tracking map and image, plus eight nullable
   * strings that are passed through unchanged.
   */
  class ViewSection(
    val __typename: String,
    val trackingProperties: ICGraphQLMapWrapper,
    val mobileHeaderImage: MobileHeaderImage,
    val disclaimerLabelString: String?,
    val clickTrackingEventName: String?,
    val firstPixelTrackingEventName: String?,
    val viewableTrackingEventName: String?,
    val loadTrackingEventName: String?,
    val viewTrackingEventName: String?,
    val trackedCreativeTrackingEventName: String?,
    val beginToRenderCreativeTrackingEventName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because only a CustomTypeField carries the scalar type,
        // CustomType.JSON, that selects the adapter for ICGraphQLMapWrapper. The mapper performs
        // the same cast when reading.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, trackingProperties)
        writer.writeObject(RESPONSE_FIELDS[2], mobileHeaderImage.marshaller())
        writer.writeString(RESPONSE_FIELDS[3], disclaimerLabelString)
        writer.writeString(RESPONSE_FIELDS[4], clickTrackingEventName)
        writer.writeString(RESPONSE_FIELDS[5], firstPixelTrackingEventName)
        writer.writeString(RESPONSE_FIELDS[6], viewableTrackingEventName)
        writer.writeString(RESPONSE_FIELDS[7], loadTrackingEventName)
        writer.writeString(RESPONSE_FIELDS[8], viewTrackingEventName)
        writer.writeString(RESPONSE_FIELDS[9], trackedCreativeTrackingEventName)
        writer.writeString(RESPONSE_FIELDS[10], beginToRenderCreativeTrackingEventName)
      }
    }

    companion object {
      /**
       * Indices 0 to 2 are required and asserted by the mapper, index 1 being the JSON custom
       * scalar. Indices 3 to 10 are optional strings, in the same order as the constructor
       * parameters.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null), ResponseField.forObject("mobileHeaderImage", "mobileHeaderImage", null, false, null), ResponseField.forString("disclaimerLabelString", "disclaimerLabelString", null, true, null), ResponseField.forString("clickTrackingEventName", "clickTrackingEventName", null, true, null), ResponseField.forString("firstPixelTrackingEventName", "firstPixelTrackingEventName", null, true, null), ResponseField.forString("viewableTrackingEventName", "viewableTrackingEventName", null, true, null), ResponseField.forString("loadTrackingEventName", "loadTrackingEventName", null, true, null), ResponseField.forString("viewTrackingEventName", "viewTrackingEventName", null, true, null), ResponseField.forString("trackedCreativeTrackingEventName", "trackedCreativeTrackingEventName", null, true, null), ResponseField.forString("beginToRenderCreativeTrackingEventName", "beginToRenderCreativeTrackingEventName", null, true, null))
    }

    /**
     * Nullable fields contribute 0 when absent. The fields are combined in the same order equals
     * compares them.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + trackingProperties.hashCode()
      result = result * 31 + mobileHeaderImage.hashCode()
      result = result * 31 + (disclaimerLabelString?.hashCode() ?: 0)
      result = result * 31 + (clickTrackingEventName?.hashCode() ?: 0)
      result = result * 31 + (firstPixelTrackingEventName?.hashCode() ?: 0)
      result = result * 31 + (viewableTrackingEventName?.hashCode() ?: 0)
      result = result * 31 + (loadTrackingEventName?.hashCode() ?: 0)
      result = result * 31 + (viewTrackingEventName?.hashCode() ?: 0)
      result = result * 31 + (trackedCreativeTrackingEventName?.hashCode() ?: 0)
      result = result * 31 + (beginToRenderCreativeTrackingEventName?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "ViewSection(__typename=$__typename, trackingProperties=$trackingProperties, mobileHeaderImage=$mobileHeaderImage, disclaimerLabelString=$disclaimerLabelString, clickTrackingEventName=$clickTrackingEventName, firstPixelTrackingEventName=$firstPixelTrackingEventName, viewableTrackingEventName=$viewableTrackingEventName, loadTrackingEventName=$loadTrackingEventName, viewTrackingEventName=$viewTrackingEventName, trackedCreativeTrackingEventName=$trackedCreativeTrackingEventName, beginToRenderCreativeTrackingEventName=$beginToRenderCreativeTrackingEventName)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is ViewSection) {
        return this.__typename == other.__typename && this.trackingProperties == other.trackingProperties && this.mobileHeaderImage == other.mobileHeaderImage && this.disclaimerLabelString == other.disclaimerLabelString && this.clickTrackingEventName == other.clickTrackingEventName && this.firstPixelTrackingEventName == other.firstPixelTrackingEventName && this.viewableTrackingEventName == other.viewableTrackingEventName && this.loadTrackingEventName == other.loadTrackingEventName && this.viewTrackingEventName == other.viewTrackingEventName && this.trackedCreativeTrackingEventName == other.trackedCreativeTrackingEventName && this.beginToRenderCreativeTrackingEventName == other.beginToRenderCreativeTrackingEventName
      }
      return false
    }
  }

  /**
   * Pairs the image's __typename with the ImageModel fragment, both read from one JSON object.
   */
  class MobileHeaderImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Fragment fields are written into the same object as __typename rather than under a
        // nested key, matching the ...ImageModel spread in the query.
        writer.writeFragment(fragments.imageModel.marshaller())
      }
    }

    companion object {
      /**
       * The mapper reads __typename through index 0. The fragment is read through
       * Fragments.RESPONSE_FIELDS, not through this array.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + fragments.hashCode()
      return result
    }

    override fun toString(): String = "MobileHeaderImage(__typename=$__typename, fragments=$fragments)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is MobileHeaderImage) {
        return this.__typename == other.__typename && this.fragments == other.fragments
      }
      return false
    }

    /**
     * Groups the fragment models spread into this selection; here that is only ImageModel, and it
     * is required.
     */
    class Fragments(
      val imageModel: ImageModel
    ) {
      companion object {
        /**
         * A fragment field with no type conditions, keyed on __typename. The mapper passes it to
         * readFragment, and ImageModel then reads altText, size and URL fields from the enclosing
         * image object.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
      }

      override fun hashCode(): Int = imageModel.hashCode()

      override fun toString(): String = "Fragments(imageModel=$imageModel)"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is Fragments) {
          return this.imageModel == other.imageModel
        }
        return false
      }
    }
  }
  companion object {
    /**
     * Identifies this exact document for persisted queries, so it belongs together with
     * QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String = "7097c12d68770d2c620f353528947724ffdcaa2ec40177948114d703311ffec8"

    /**
     * Minified once when the companion initializes, and the backslash-dollar escapes keep Kotlin
     * from treating the GraphQL variables as string templates. Its selections, including the
     * ImageModel fragment definition, must stay in step with every RESPONSE_FIELDS array and with
     * the mapper.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query contentManagementCategoryHero(\$retailerInventorySessionToken: String!, \$pageViewId: ID!) {\n  contentManagementCategoryHero(retailerInventorySessionToken: \$retailerInventorySessionToken, pageViewId: \$pageViewId) {\n    __typename\n    ctaRelativeUrl\n    campaignSlug\n    viewSection {\n      __typename\n      trackingProperties\n      mobileHeaderImage {\n        __typename\n        ...ImageModel\n      }\n      disclaimerLabelString\n      clickTrackingEventName\n      firstPixelTrackingEventName\n      viewableTrackingEventName\n      loadTrackingEventName\n      viewTrackingEventName\n      trackedCreativeTrackingEventName\n      beginToRenderCreativeTrackingEventName\n    }\n  }\n}\nfragment ImageModel on Image {\n  __typename\n  altText\n  height\n  width\n  templateUrl\n  url\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must equal the operation name declared at the start of QUERY_DOCUMENT.
      override fun name(): String = "contentManagementCategoryHero"
    }
  }
}
