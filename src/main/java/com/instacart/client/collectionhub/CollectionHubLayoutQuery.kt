/*
 * Defines the CollectionHubLayout GraphQL query for one category string, and the typed tree its
 * response is parsed into. The query object gives the Apollo runtime its document, id, name and
 * variables. To parse a response, the runtime calls responseFieldMapper, which starts at Data and
 * hands viewLayout to DataViewLayoutReader. Each reader then reads its fields by index from the
 * matching RESPONSE_FIELDS array and passes nested objects to the next reader. Each nested class's
 * marshaller writes the same fields back in the same index order, so the arrays, readers and
 * marshallers must be changed together.
 */
package com.instacart.client.collectionhub

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.instacart.client.graphql.core.fragment.ImageModel;
import com.instacart.client.graphql.core.type.CustomType;

import okio.ByteString;

/**
 * Apollo query bound to a single category, which is its only state and feeds the variables,
 * equality and toString.
 */
class CollectionHubLayoutQuery(
  val category: String
) : Query<CollectionHubLayoutQuery.Data, CollectionHubLayoutQuery.Data, Operation.Variables>, ICApolloOperation<CollectionHubLayoutQuery.Data, CollectionHubLayoutQuery.Data, Operation.Variables> {
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // Writes category under the name category, which must match the $category variable declared in
    // QUERY_DOCUMENT and the variableName in ViewLayout's collections arguments.
    override fun marshaller() = InputFieldMarshaller { writer -> writer.writeString("category", this@CollectionHubLayoutQuery.category) }

    // Same single entry as the marshaller, as a map; a category of "frozen" gives the one-entry
    // map {category=frozen}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["category"] = this@CollectionHubLayoutQuery.category
      return result
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name() = OPERATION_NAME

  /**
   * Data needs no wrapping, so the parsed value is returned as is.
   */
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * Parsing entry point: reads the required viewLayout object through DataViewLayoutReader. A null
   * or absent viewLayout makes !! throw NullPointerException instead of producing Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> { responseReader ->
    val viewLayout = responseReader.readObject<ViewLayout>(Data.RESPONSE_FIELDS[0], DataViewLayoutReader)!!
    Data(
        viewLayout = viewLayout)
  }

  /**
   * Hands request-body building to Apollo's composer; the two flags decide whether the document
   * text, the operation id or both go into the body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Equality and hashCode use only category, so two instances for the same category are
   * interchangeable, for example as map keys.
   */
  override fun equals(other: Any?) = this === other || other is CollectionHubLayoutQuery && category == other.category

  override fun hashCode() = category.hashCode()

  override fun toString() = "CollectionHubLayoutQuery(category=$category)"

  /**
   * Empty-state content whose four fields are all non-null; the marshaller writes them in
   * RESPONSE_FIELDS order, with iconImage written through its own marshaller.
   */
  data class EmptyState(
    val `__typename`: String,
    val titleString: String,
    val bodyString: String,
    val iconImage: IconImage
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeString(RESPONSE_FIELDS[1], titleString)
      writer.writeString(RESPONSE_FIELDS[2], bodyString)
      writer.writeObject(RESPONSE_FIELDS[3], iconImage.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("titleString", "titleString", null, false, null),
          ResponseField.forString("bodyString", "bodyString", null, false, null),
          ResponseField.forObject("iconImage", "iconImage", null, false, null)
      )
    }
  }

  /**
   * Redirect target where id is the GraphQL ID custom scalar and the two strings may be null.
   */
  data class CollectionHubRedirect(
    val `__typename`: String,
    val id: String,
    val categoryString: String?,
    val childCollectionSlugString: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      // writeCustom takes a CustomTypeField, and index 1 is declared with forCustomType, so the
      // cast holds.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], categoryString)
      writer.writeString(RESPONSE_FIELDS[3], childCollectionSlugString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("categoryString", "categoryString", null, true, null),
          ResponseField.forString("childCollectionSlugString", "childCollectionSlugString", null, true, null)
      )
    }
  }

  /**
   * Hub settings in which each property's nullability mirrors the optional flag of the field at
   * the same index in RESPONSE_FIELDS.
   */
  data class CollectionHub(
    val `__typename`: String,
    val addressSelectorCoachmarkTextString: String?,
    val addressSelectorVariant: String?,
    val allLabelString: String,
    val collectionHubVariant: String?,
    val bannerVariant: String?,
    val emptyState: EmptyState?,
    val bannerClickTrackingNameString: String,
    val bannerViewTrackingNameString: String,
    val alwaysOpenBadgeVariant: String?,
    val collectionHubRedirect: CollectionHubRedirect?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeString(RESPONSE_FIELDS[1], addressSelectorCoachmarkTextString)
      writer.writeString(RESPONSE_FIELDS[2], addressSelectorVariant)
      writer.writeString(RESPONSE_FIELDS[3], allLabelString)
      writer.writeString(RESPONSE_FIELDS[4], collectionHubVariant)
      writer.writeString(RESPONSE_FIELDS[5], bannerVariant)
      // An absent emptyState passes a null marshaller instead of calling one;
      // collectionHubRedirect below uses the same pattern.
      writer.writeObject(RESPONSE_FIELDS[6], emptyState?.marshaller())
      writer.writeString(RESPONSE_FIELDS[7], bannerClickTrackingNameString)
      writer.writeString(RESPONSE_FIELDS[8], bannerViewTrackingNameString)
      writer.writeString(RESPONSE_FIELDS[9], alwaysOpenBadgeVariant)
      writer.writeObject(RESPONSE_FIELDS[10], collectionHubRedirect?.marshaller())
    }

    companion object {
      /**
       * Eleven entries, where the fourth argument is the optional flag and is true exactly for the
       * properties typed nullable above; CollectionsCollectionHubReader indexes this array by
       * position.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("addressSelectorCoachmarkTextString", "addressSelectorCoachmarkTextString", null, true, null),
          ResponseField.forString("addressSelectorVariant", "addressSelectorVariant", null, true, null),
          ResponseField.forString("allLabelString", "allLabelString", null, false, null),
          ResponseField.forString("collectionHubVariant", "collectionHubVariant", null, true, null),
          ResponseField.forString("bannerVariant", "bannerVariant", null, true, null),
          ResponseField.forObject("emptyState", "emptyState", null, true, null),
          ResponseField.forString("bannerClickTrackingNameString", "bannerClickTrackingNameString", null, false, null),
          ResponseField.forString("bannerViewTrackingNameString", "bannerViewTrackingNameString", null, false, null),
          ResponseField.forString("alwaysOpenBadgeVariant", "alwaysOpenBadgeVariant", null, true, null),
          ResponseField.forObject("collectionHubRedirect", "collectionHubRedirect", null, true, null)
      )
    }
  }

  /**
   * Grid footer data in which both fields are required.
   */
  data class ItemGrid(
    val `__typename`: String,
    val viewMoreString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeString(RESPONSE_FIELDS[1], viewMoreString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("viewMoreString", "viewMoreString", null, false, null)
      )
    }
  }

  /**
   * Image wrapper whose content comes from the ImageModel fragment rather than from fields of its
   * own.
   */
  data class IconImage(
    val `__typename`: String,
    val fragments: Fragments
  ) {
    /**
     * The fragment marshaller writes ImageModel's fields at this same level, beside __typename,
     * not as a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeFragment(fragments.imageModel.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * Holds the ImageModel fragment spread on iconImage.
     */
    data class Fragments(
      val imageModel: ImageModel
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads ImageModel from the same reader that the IconImage fields came from, through
         * IconImageFragmentsImageModelReader; !! makes a missing fragment throw
         * NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): IconImage.Fragments = reader.run {
          val imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0], IconImageFragmentsImageModelReader)!!
          IconImage.Fragments(
              imageModel = imageModel)
        }
      }
    }
  }

  /**
   * Both children are optional, so a response may carry a hub, a grid, both or neither.
   */
  data class Collections(
    val `__typename`: String,
    val collectionHub: CollectionHub?,
    val itemGrid: ItemGrid?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeObject(RESPONSE_FIELDS[1], collectionHub?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], itemGrid?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("collectionHub", "collectionHub", null, true, null),
          ResponseField.forObject("itemGrid", "itemGrid", null, true, null)
      )
    }
  }

  data class ViewLayout(
    val `__typename`: String,
    val collections: Collections
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeObject(RESPONSE_FIELDS[1], collections.marshaller())
    }

    companion object {
      /**
       * The argument map holds no literal value: kind Variable with variableName category points
       * collectionHubCategory at the operation variable supplied by valueMap().
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("collections", "collections", mapOf<String, Any>(
              "collectionHubCategory" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "category"
              )
          ), false, null)
      )
    }
  }

  /**
   * Root of the parsed response, in which viewLayout is required.
   */
  data class Data(
    val viewLayout: ViewLayout
  ) : Operation.Data {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("viewLayout", "viewLayout", null, false, null)
      )
    }

    override fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
    }
  }

  companion object {
    /**
     * Fixed operation identifier returned by operationId() and available to the request composer.
     */
    const val OPERATION_ID: String = "cf7144dca4621084c1ae3211cdc2407829c12ae27e6bdaea8381f152b1280bfd"

    /**
     * In the raw string, ${'$'} yields a literal dollar sign for the variable, trimMargin strips
     * the leading pipes, and minify compresses whitespace; the selection order matches the
     * RESPONSE_FIELDS indexes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query CollectionHubLayout(${'$'}category: String!) {
        |  viewLayout {
        |    __typename
        |    collections(collectionHubCategory: ${'$'}category) {
        |      __typename
        |      collectionHub {
        |        __typename
        |        addressSelectorCoachmarkTextString
        |        addressSelectorVariant
        |        allLabelString
        |        collectionHubVariant
        |        bannerVariant
        |        emptyState {
        |          __typename
        |          titleString
        |          bodyString
        |          iconImage {
        |            __typename
        |            ... ImageModel
        |          }
        |        }
        |        bannerClickTrackingNameString
        |        bannerViewTrackingNameString
        |        alwaysOpenBadgeVariant
        |        collectionHubRedirect {
        |          __typename
        |          id
        |          categoryString
        |          childCollectionSlugString
        |        }
        |      }
        |      itemGrid {
        |        __typename
        |        viewMoreString
        |      }
        |    }
        |  }
        |}
        |fragment ImageModel on Image {
        |  __typename
        |  altText
        |  height
        |  width
        |  templateUrl
        |  url
        |}
        """.trimMargin()
    )

    /**
     * Value returned by name(); it matches the query name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "CollectionHubLayout"
    }
  }
}
