package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.internal.json.ResponseJsonStreamReader
import com.instacart.client.graphql.core.fragment.ImageModel
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class RedeemClickToRedeemCouponQuery(val jwtToken: String) :
    Query<RedeemClickToRedeemCouponQuery.Data, RedeemClickToRedeemCouponQuery.Data, Operation.Variables> {
  /**
   * Marked transient so the anonymous Variables object, which captures this query, is left out of
   * Java serialization.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the $jwtToken variable declared in QUERY_DOCUMENT, or the server receives
    // no value for the required String! argument.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["jwtToken"] = this@RedeemClickToRedeemCouponQuery.jwtToken
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("jwtToken", this@RedeemClickToRedeemCouponQuery.jwtToken)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped type, so the value passes through unchanged.
   */
  override fun wrapData(data: RedeemClickToRedeemCouponQuery.Data?): RedeemClickToRedeemCouponQuery.Data? = data

  override fun variables(): Operation.Variables = variables()

  override fun responseFieldMapper(): ResponseFieldMapper<RedeemClickToRedeemCouponQuery.Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * With no arguments, the full query text is sent and persisted-query hashing is off, using the
   * default scalar adapters.
   */
  fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * This is the entry point for callers that choose the persisted-query mode; sending only
   * OPERATION_ID without the document depends on the server already knowing that hash.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  @Throws(IOException::class)
  fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<RedeemClickToRedeemCouponQuery.Data> {
    val reader = BufferedSourceJsonReader(source)

    // beginObject consumes the opening brace, so ResponseJsonStreamReader reads the top-level
    // fields directly; malformed JSON throws here and is rethrown after closing.
    val response = try {
      reader.beginObject()
      val simpleJsonReader = ResponseJsonStreamReader(reader)
      // A response whose top-level object yields no map is parsed as an empty map, so the parser
      // sees no data and no errors rather than a null.
      val responseFields = simpleJsonReader.toMap() ?: mapOf<String, Any?>()

      SimpleOperationResponseParser.parse(
          responseFields,
          this,
          scalarTypeAdapters
      )
    } catch (e: Throwable) {
      // A failure while closing must not hide the parse failure.
      try {
        reader.close()
      } catch (ignore: Throwable) {
      }
      throw e
    }
    // The reader is closed on the success path here, and on the failure path inside the catch, so
    // it is closed exactly once either way.
    reader.close()
    return response
  }

  /**
   * The bytes are copied into a fresh Buffer, so the ByteString itself is not consumed and can be
   * parsed again.
   */
  @Throws(IOException::class)
  fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<RedeemClickToRedeemCouponQuery.Data> {
    val buffer = Buffer()
    buffer.write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  fun parse(source: BufferedSource): Response<RedeemClickToRedeemCouponQuery.Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  fun parse(byteString: ByteString): Response<RedeemClickToRedeemCouponQuery.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  data class AvatarImage(
    val __typename: String = "Image",
    val fragments: AvatarImage.Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // The fragment marshaller writes into the same writer, so its fields are merged into this
      // object rather than nested under a key.
      this.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val imageModel: ImageModel
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        val `$imageModel` = this.imageModel
        writer.writeFragment(`$imageModel`.marshaller())
      }

      companion object {
        /**
         * A fragment field keyed on __typename tells the reader to apply the fragment to the
         * enclosing object instead of reading a child field.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Mapper and invoke build the same object; Mapper wraps the logic as a ResponseFieldMapper
         * for callers that need one.
         */
        fun Mapper(): ResponseFieldMapper<AvatarImage.Fragments> = ResponseFieldMapper.invoke {
          reader: ResponseReader ->
          val imageModel = reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { fragmentReader ->
            ImageModel(fragmentReader)
          }!!

          AvatarImage.Fragments(
              imageModel = imageModel
          )

        }

        operator fun invoke(reader: ResponseReader): AvatarImage.Fragments {
          // The double bang turns a missing ImageModel fragment into a NullPointerException, so an
          // avatar image that does not match the Image type fails the whole parse.
          val imageModel = reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { fragmentReader ->
            ImageModel(fragmentReader)
          }!!

          return Fragments(
              imageModel = imageModel
          )
        }
      }
    }

    companion object {
      /**
       * Both entries name the same field; only index 0 is read here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<AvatarImage> = ResponseFieldMapper.invoke { reader: ResponseReader ->
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as the parent, so the fragment fields are taken
        // from this object's own JSON rather than from a nested field.
        val fragments = AvatarImage.Fragments.invoke(reader)

        AvatarImage(
            __typename = __typename,
            fragments = fragments
        )

      }

      operator fun invoke(reader: ResponseReader): AvatarImage {
        // __typename is declared non-null, so a response without it throws instead of producing an
        // AvatarImage.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = AvatarImage.Fragments.invoke(reader)

        return AvatarImage(
            __typename = __typename,
            fragments = fragments
        )
      }
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RedeemClickToRedeemCoupon"
    }

    /**
     * This hash identifies the operation for persisted queries and must change whenever
     * QUERY_DOCUMENT changes.
     */
    const val OPERATION_ID: String =
        "8b45a8b1f08cb9034dd0bad2a0f8f79e9d996c2b30622212c25e354ea4de43fe"

    /**
     * The document is minified once when the companion object is initialized; the margin
     * characters are stripped by trimMargin before that.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
          |query RedeemClickToRedeemCoupon(${'$'}jwtToken: String!) {
          |  redeemClickToRedeemCoupon(jwt: ${'$'}jwtToken) {
          |    __typename
          |    redemptionResultVariant
          |    redemptionUserSignUpMethodVariant
          |    viewSection {
          |      __typename
          |      accountPicker {
          |        __typename
          |        currentAccount {
          |          __typename
          |          avatarImage {
          |            __typename
          |            ...ImageModel
          |          }
          |          identifierString
          |          signedInString
          |        }
          |        redemptionAccount {
          |          __typename
          |          avatarImage {
          |            __typename
          |            ...ImageModel
          |          }
          |          identifierString
          |          redemptionString
          |        }
          |        headerString
          |        secondaryButtonString
          |        redemptionAccountButtonClickTrackingEvent {
          |          __typename
          |          ... TrackingEvent
          |        }
          |        modalViewTrackingEvent {
          |          __typename
          |          ... TrackingEvent
          |        }
          |        secondaryButtonClickTrackingEvent {
          |          __typename
          |          ... TrackingEvent
          |        }
          |      }
          |      promotionDetail {
          |        __typename
          |        headerStringFormatted {
          |          __typename
          |          ...FormattedString
          |        }
          |        promotionDescriptionStringFormatted {
          |          __typename
          |          ...FormattedString
          |        }
          |        promotionLoginScreenStringFormatted {
          |          __typename
          |          ...FormattedString
          |        }
          |        primaryButtonString
          |        secondaryButtonString
          |        textLinkString
          |        textLinkUrlString
          |        modalViewTrackingEvent {
          |          __typename
          |          ... TrackingEvent
          |        }
          |        primaryButtonClickTrackingEvent {
          |          __typename
          |          ... TrackingEvent
          |        }
          |        secondaryButtonClickTrackingEvent {
          |          __typename
          |          ... TrackingEvent
          |        }
          |        textLinkClickTrackingEvent {
          |          __typename
          |          ... TrackingEvent
          |        }
          |      }
          |      redemptionDetail {
          |        __typename
          |        redemptionErrorString
          |        redemptionResultTrackingEvent {
          |          __typename
          |          ... TrackingEvent
          |        }
          |      }
          |    }
          |  }
          |}
          |fragment TrackingEvent on Tracking {
          |  __typename
          |  name
          |  properties
          |}
          |fragment ImageModel on Image {
          |  __typename
          |  altText
          |  height
          |  width
          |  templateUrl
          |  url
          |}
          |fragment FormattedString on ViewFormattedString {
          |  __typename
          |  sections {
          |    __typename
          |    name
          |    content
          |  }
          |}
        """.trimMargin()
    )
  }
}
