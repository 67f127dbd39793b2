/*
 * Defines a GraphQL query that fetches one content-management banner by its ID and maps the
 * response into nested immutable Kotlin types. The query object supplies its operation name, ID,
 * minified document and a single bannerId variable, and composeRequestBody hands the query itself
 * to OperationRequestBodyComposer to build the request bytes. On the way back, responseFieldMapper
 * builds Data, whose reader builds BannerData, which in turn builds CtaAction, with its optional
 * modal fragment, and ViewSection. Each type keeps a RESPONSE_FIELDS array that both its reader
 * and its marshaller index by position, so the array order, the reader and the marshaller must
 * change together.
 */
package com.instacart.client.collectionhub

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
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.ContentManagementBannerVariant
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * bannerId is the only constructor property, so equality, hashCode and toString depend on it
 * alone, and the variables field below plays no part in them.
 */
data class GetBannerDataQuery(
  val bannerId: String
) : Query<GetBannerDataQuery.Data, GetBannerDataQuery.Data, Operation.Variables>, ICApolloOperation<GetBannerDataQuery.Data, GetBannerDataQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID; when autoPersistQueries is requested, the request body can
   * carry this ID instead of the full document text.
   */
  override fun operationId(): String =
      OPERATION_ID

  override fun queryDocument(): String =
      QUERY_DOCUMENT

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call with a single entry; for example, bannerId "42" gives
    // {"bannerId": "42"}.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("bannerId", bannerId)
    }

    // Writes bannerId as the ID custom type, so whatever adapter ScalarTypeAdapters holds for
    // CustomType.ID shapes how the value appears in the request.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("bannerId", CustomType.ID, this@GetBannerDataQuery.bannerId)
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Delegates entirely to the composer; the two flags decide whether the document text and the
   * persisted-query data go into the body.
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

  /**
   * No wrapping takes place, which is why Data fills both data type parameters of Query.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Every parse enters here: the root reader is handed to Data.invoke, which descends into the
   * nested types.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  /**
   * bannerData is nullable because its response field is declared optional, so a null from the
   * server yields Data(null) rather than a failure.
   */
  data class Data(
    val bannerData: BannerData?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], bannerData?.marshaller())
    }

    companion object {
      /**
       * The arguments map marks id as a Variable reference to bannerId, so the argument is
       * resolved from variables() at run time rather than held as a literal.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("bannerData", "bannerData", mapOf<String, Any>(
          "id" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "bannerId"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val bannerData = readObject<BannerData>(RESPONSE_FIELDS[0]) { BannerData(it) }
        Data(bannerData)
      }
    }
  }

  data class BannerData(
    val __typename: String,
    val id: String?,
    val variant: ContentManagementBannerVariant?,
    val backgroundColorHex: String?,
    val imageMobileUrl: String?,
    val title: String?,
    val titleColorHex: String?,
    val subTitle: String?,
    val subTitleColorHex: String?,
    val textGradient: Boolean?,
    val ctaAction: CtaAction?,
    val viewSection: ViewSection
  ) {
    /**
     * Writes each property back through the RESPONSE_FIELDS entry at the same index that invoke
     * reads, so a field inserted into the array must be inserted here and in invoke at the same
     * position.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      // The enum goes out as its rawValue, the text form it was read from; a null variant stays
      // null.
      writer.writeString(RESPONSE_FIELDS[2], variant?.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], backgroundColorHex)
      writer.writeString(RESPONSE_FIELDS[4], imageMobileUrl)
      writer.writeString(RESPONSE_FIELDS[5], title)
      writer.writeString(RESPONSE_FIELDS[6], titleColorHex)
      writer.writeString(RESPONSE_FIELDS[7], subTitle)
      writer.writeString(RESPONSE_FIELDS[8], subTitleColorHex)
      writer.writeBoolean(RESPONSE_FIELDS[9], textGradient)
      writer.writeObject(RESPONSE_FIELDS[10], ctaAction?.marshaller())
      // viewSection is non-null, so its marshaller is always called, unlike ctaAction above.
      writer.writeObject(RESPONSE_FIELDS[11], viewSection.marshaller())
    }

    companion object {
      /**
       * In each entry the fourth argument is the optional flag; __typename and viewSection are the
       * only required entries here, which matches the !! in invoke below.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forEnum("variant", "variant", null, true, null),
        ResponseField.forString("backgroundColorHex", "backgroundColorHex", null, true, null),
        ResponseField.forString("imageMobileUrl", "imageMobileUrl", null, true, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forString("titleColorHex", "titleColorHex", null, true, null),
        ResponseField.forString("subTitle", "subTitle", null, true, null),
        ResponseField.forString("subTitleColorHex", "subTitleColorHex", null, true, null),
        ResponseField.forBoolean("textGradient", "textGradient", null, true, null),
        ResponseField.forObject("ctaAction", "ctaAction", null, true, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): BannerData = reader.run {
        // !! throws a NullPointerException if __typename is absent, so a malformed response fails
        // the parse instead of producing a half-built object.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        // Unrecognised raw values map to UNKNOWN__
        val variant = readString(RESPONSE_FIELDS[2])?.let {
          ContentManagementBannerVariant.safeValueOf(it)
        }
        val backgroundColorHex = readString(RESPONSE_FIELDS[3])
        val imageMobileUrl = readString(RESPONSE_FIELDS[4])
        val title = readString(RESPONSE_FIELDS[5])
        val titleColorHex = readString(RESPONSE_FIELDS[6])
        val subTitle = readString(RESPONSE_FIELDS[7])
        val subTitleColorHex = readString(RESPONSE_FIELDS[8])
        val textGradient = readBoolean(RESPONSE_FIELDS[9])
        val ctaAction = readObject<CtaAction>(RESPONSE_FIELDS[10]) { CtaAction(it) }
        // As with __typename, a missing viewSection fails the whole BannerData parse rather than
        // leaving the field null.
        val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[11]) { ViewSection(it) }!!
        BannerData(
          __typename = __typename,
          id = id,
          variant = variant,
          backgroundColorHex = backgroundColorHex,
          imageMobileUrl = imageMobileUrl,
          title = title,
          titleColorHex = titleColorHex,
          subTitle = subTitle,
          subTitleColorHex = subTitleColorHex,
          textGradient = textGradient,
          ctaAction = ctaAction,
          viewSection = viewSection
        )
      }
    }
  }

  /**
   * ctaAction can be of several server types; only the open-modal shape has its fields selected,
   * and any other type carries just its __typename.
   */
  data class CtaAction(
    val __typename: String,
    val asContentManagementActionsOpenModal: AsContentManagementActionsOpenModal?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      // When the action is not an open-modal, a null marshaller is passed, so only __typename
      // comes from this object.
      writer.writeFragment(asContentManagementActionsOpenModal?.marshaller())
    }

    companion object {
      /**
       * The fragment entry carries a type condition naming ContentManagementActionsOpenModal;
       * readFragment builds the fragment only when the typename matches, so a __typename of
       * "ContentManagementActionsOpenModal" fills asContentManagementActionsOpenModal and any
       * other value leaves it null.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("ContentManagementActionsOpenModal"))
        ))
      )

      operator fun invoke(reader: ResponseReader): CtaAction = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val asContentManagementActionsOpenModal =
            readFragment<AsContentManagementActionsOpenModal>(RESPONSE_FIELDS[1]) {
          AsContentManagementActionsOpenModal(it)
        }
        CtaAction(
          __typename = __typename,
          asContentManagementActionsOpenModal = asContentManagementActionsOpenModal
        )
      }
    }
  }

  /**
   * Holds the fields of the inline fragment; it exists only when the action's typename matched the
   * condition above.
   */
  data class AsContentManagementActionsOpenModal(
    val __typename: String,
    val title: String,
    val body: String?,
    val secondaryCta: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeString(RESPONSE_FIELDS[1], title)
      writer.writeString(RESPONSE_FIELDS[2], body)
      writer.writeString(RESPONSE_FIELDS[3], secondaryCta)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("body", "body", null, true, null),
        ResponseField.forString("secondaryCta", "secondaryCta", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsContentManagementActionsOpenModal = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // title is the one required field of the fragment, so a matched modal without a title
        // fails the parse, while body and secondaryCta may be null.
        val title = readString(RESPONSE_FIELDS[1])!!
        val body = readString(RESPONSE_FIELDS[2])
        val secondaryCta = readString(RESPONSE_FIELDS[3])
        AsContentManagementActionsOpenModal(
          __typename = __typename,
          title = title,
          body = body,
          secondaryCta = secondaryCta
        )
      }
    }
  }

  /**
   * trackingProperties is a JSON custom type carried in ICGraphQLMapWrapper, so parsing it depends
   * on a CustomType.JSON adapter being present in ScalarTypeAdapters.
   */
  data class ViewSection(
    val __typename: String,
    val trackingProperties: ICGraphQLMapWrapper
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, trackingProperties)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false,
            CustomType.JSON, null)
      )

      /**
       * Both fields are required; a missing __typename or trackingProperties throws through !! and
       * aborts the enclosing BannerData parse.
       */
      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val trackingProperties =
            readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        ViewSection(
          __typename = __typename,
          trackingProperties = trackingProperties
        )
      }
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetBannerData"
    }

    /**
     * An opaque fixed identifier returned by operationId; it stands for the same operation as
     * QUERY_DOCUMENT, so changing one without the other makes them disagree.
     */
    const val OPERATION_ID: String =
        "e702e9e1b782cf681c92d1a444a233d363f6cd2544aa31ae5576297fad95abaf"

    /**
     * ${'$'} produces a literal dollar sign, so Kotlin does not treat $bannerId as a template,
     * trimMargin strips the | prefixes, and minify collapses the whitespace. Every field selected
     * here needs a matching RESPONSE_FIELDS entry and reader line; otherwise it is fetched but
     * never read.
     */
    val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify("""query GetBannerData(${'$'}bannerId: ID!) {
          |  bannerData(id: ${'$'}bannerId) {
          |    __typename
          |    id
          |    variant
          |    backgroundColorHex
          |    imageMobileUrl
          |    title
          |    titleColorHex
          |    subTitle
          |    subTitleColorHex
          |    textGradient
          |    ctaAction {
          |      __typename
          |      ... on ContentManagementActionsOpenModal {
          |        title
          |        body
          |        secondaryCta
          |      }
          |    }
          |    viewSection {
          |      __typename
          |      trackingProperties
          |    }
          |  }
          |}""".trimMargin())
  }
}
