/*
 * Defines a GraphQL query that sends one jwtToken variable and turns the redeemClickToRedeemCoupon
 * result into a tree of immutable data classes. Callers build the query with a token. The
 * composeRequestBody overloads bundle QUERY_DOCUMENT and the variables, and the parse overloads
 * hand the response to SimpleOperationResponseParser, which reaches Data.invoke through
 * responseFieldMapper(). Each nested type reads its own RESPONSE_FIELDS from the reader its parent
 * hands it, and writes the same entries back through its marshaller. Types that spread a shared
 * fragment (ImageModel, TrackingEvent, FormattedString) keep it in a nested Fragments class that
 * reads from the parent's reader.
 */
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.instacart.client.graphql.core.fragment.FormattedString
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.type.CouponsRedemptionResultVariant
import com.instacart.client.graphql.core.type.CouponsRedemptionUserSignUpMethodVariant
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The token is the only input. Because this is a data class, two queries built with the same token
 * are equal and share a hashCode. Data is used both as the parsed type and as the wrapped type,
 * which is why wrapData below can return its argument unchanged.
 */
data class RedeemClickToRedeemCouponQuery(val jwtToken: String) :
    Query<RedeemClickToRedeemCouponQuery.Data, RedeemClickToRedeemCouponQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call, holding the single key "jwtToken". That key has to match the
    // $jwtToken variable in QUERY_DOCUMENT and the variableName in Data's RESPONSE_FIELDS, or the
    // server argument will not be bound.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["jwtToken"] = this@RedeemClickToRedeemCouponQuery.jwtToken
    }

    // Writes the same single variable as valueMap, under the same name. This is the form used when
    // the request body is composed, so the name and value here must stay in step with valueMap.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("jwtToken", this@RedeemClickToRedeemCouponQuery.jwtToken)
    }
  }

  /**
   * Returns the fixed constant from the companion. Nothing here derives it from QUERY_DOCUMENT, so
   * editing the document text does not change this value.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The document is minified once, when the companion is initialised. Every call then returns that
   * same string.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Identity mapping, because the parsed and wrapped data types are the same; a null input stays
   * null.
   */
  override fun wrapData(data: RedeemClickToRedeemCouponQuery.Data?): RedeemClickToRedeemCouponQuery.Data? = data

  /**
   * Hands back the single variables object created with this query, not a new one per call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Every parse path reaches the response tree through this mapper. Data(it) resolves to
   * Data.Companion.invoke, which starts the descent through RedeemClickToRedeemCoupon, ViewSection
   * and their sections.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<RedeemClickToRedeemCouponQuery.Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * The default body disables automatic persisted queries, includes the full document text and
   * uses the default scalar adapters. The three overloads differ only in which of these settings a
   * caller may override.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Same flags as the default body, but the caller supplies the scalar adapters, for example when
   * custom scalar types need their own conversion.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Passes both flags and the adapters straight through to OperationRequestBodyComposer.compose.
   * Of the three overloads, only this one lets a caller leave out the document text or turn on
   * persisted queries.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Reads the response from a stream. Read failures surface as IOException. A required field that
   * comes back null fails later, inside the mappers, with a NullPointerException from their !!
   * reads.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<RedeemClickToRedeemCouponQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<RedeemClickToRedeemCouponQuery.Data> {
    // Copies the bytes into an okio Buffer, which is a BufferedSource, so the ByteString input can
    // reuse the stream overload above instead of a second parser path.
    val buffer = Buffer()
    buffer.write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  /**
   * This overload and the next one fill in ScalarTypeAdapters.DEFAULT. Callers without custom
   * scalars can then parse from a stream or from bytes without passing adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<RedeemClickToRedeemCouponQuery.Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Delegates to the ByteString overload, which in turn copies into a Buffer and reaches
   * SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<RedeemClickToRedeemCouponQuery.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The avatar image under currentAccount. It holds the __typename plus the ImageModel fragment
   * fields, which the query selects at the same level. The typename defaults to "Image" when built
   * by hand.
   */
  data class AvatarImage(
    val __typename: String = "Image",
    val fragments: AvatarImage.Fragments
  ) {
    // Writes __typename, then lets Fragments write the ImageModel fields into this same writer
    // rather than into a nested object. This matches the flat `__typename ...ImageModel` selection
    // in QUERY_DOCUMENT.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      this.fragments.marshaller().marshal(writer)
    }

    // Holds the ImageModel spread. Its fields are read from the parent object's reader, so no
    // extra nesting level exists in the JSON.
    data class Fragments(
      val imageModel: ImageModel
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        val imageModel = this.imageModel
        writer.writeFragment(imageModel.marshaller())
      }

      companion object {
        /**
         * The one fragment entry, with no type conditions attached; readFragment is keyed by it.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Builds the same result as invoke below, but with its own copy of the reading code. Any
         * change to how the fragment is read must be made in both places.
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

        /**
         * Reads the ImageModel fragment through the reader given by the parent. If readFragment
         * yields null, the !! turns that into a NullPointerException and the whole parse fails.
         */
        operator fun invoke(reader: ResponseReader): AvatarImage.Fragments {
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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Mapper repeats invoke's logic inline instead of delegating to it, so the two read paths
       * must be kept identical by hand.
       */
      fun Mapper(): ResponseFieldMapper<AvatarImage> = ResponseFieldMapper.invoke { reader: ResponseReader ->
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = AvatarImage.Fragments.invoke(reader)

        AvatarImage(
            __typename = __typename,
            fragments = fragments
        )

      }

      /**
       * Reads the required __typename first, where a null value throws. It then passes the same
       * reader to Fragments, because the ImageModel fields sit beside __typename in the same JSON
       * object.
       */
      operator fun invoke(reader: ResponseReader): AvatarImage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = AvatarImage.Fragments.invoke(reader)

        return AvatarImage(
            __typename = __typename,
            fragments = fragments
        )
      }
    }
  }


  /**
   * The root result of the operation. The result variant and viewSection are required, while the
   * sign-up method variant may be null.
   */
  data class RedeemClickToRedeemCoupon(
    val __typename: String = "CouponsRedeemClickToRedeemCoupon",
    val redemptionResultVariant: CouponsRedemptionResultVariant,
    val redemptionUserSignUpMethodVariant: CouponsRedemptionUserSignUpMethodVariant?,
    val viewSection: ViewSection
  ) {
    /**
     * Enums are written out as their rawValue strings; a null sign-up variant writes null through
     * the safe call. A server string that was mapped to UNKNOWN__ is not kept, so a round trip
     * cannot reproduce it.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], redemptionResultVariant.rawValue)
        writer.writeString(RESPONSE_FIELDS[2], redemptionUserSignUpMethodVariant?.rawValue)
        writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
      }
    }

    companion object {
      /**
       * The two enum entries are declared with forEnum but read below with readString. Of these
       * four fields, only the sign-up method variant is marked optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("redemptionResultVariant", "redemptionResultVariant", null, false, null),
        ResponseField.forEnum("redemptionUserSignUpMethodVariant", "redemptionUserSignUpMethodVariant", null, true, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<RedeemClickToRedeemCoupon> = ResponseFieldMapper { invoke(it) }

      /**
       * Reads the fields in the order __typename, the two variants, then viewSection, and builds
       * the instance from them. A null in any required field aborts the parse at that read.
       */
      operator fun invoke(reader: ResponseReader): RedeemClickToRedeemCoupon {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The raw enum string is required, so a null value throws here before any mapping happens.
        val redemptionResultRaw = reader.readString(RESPONSE_FIELDS[1])!!
        // Raw values that match no known variant become UNKNOWN__
        val redemptionResultVariant = CouponsRedemptionResultVariant.values()
          .firstOrNull { it.rawValue == redemptionResultRaw }
          ?: CouponsRedemptionResultVariant.UNKNOWN__
        // A null field stays null through ?.let. A non-null string that matches no known rawValue
        // becomes UNKNOWN__. For example, null gives null, and an unrecognised string gives
        // UNKNOWN__ rather than an exception.
        val redemptionUserSignUpMethodVariant = reader.readString(RESPONSE_FIELDS[2])?.let { raw ->
          CouponsRedemptionUserSignUpMethodVariant.values().firstOrNull { it.rawValue == raw }
            ?: CouponsRedemptionUserSignUpMethodVariant.UNKNOWN__
        }
        // viewSection is required. ViewSection(viewSectionReader) calls the companion's invoke
        // with a reader scoped to that nested object.
        val viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[3]) { viewSectionReader ->
          ViewSection(viewSectionReader)
        }!!
        // The arguments are passed by position, so their order must match the constructor's order:
        // __typename, result variant, sign-up variant, viewSection.
        return RedeemClickToRedeemCoupon(
          __typename,
          redemptionResultVariant,
          redemptionUserSignUpMethodVariant,
          viewSection
        )
      }
    }
  }

  /**
   * The root data of the operation. Its single field is the redeemClickToRedeemCoupon object, and
   * its marshaller writes that object as a nested entry.
   */
  data class Data(val redeemClickToRedeemCoupon: RedeemClickToRedeemCoupon) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], redeemClickToRedeemCoupon.marshaller())
      }
    }

    companion object {
      /**
       * The argument map binds the field's jwt argument to the operation variable named jwtToken.
       * Renaming the variable means changing this entry, valueMap, marshaller and QUERY_DOCUMENT
       * together.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("redeemClickToRedeemCoupon", "redeemClickToRedeemCoupon", mapOf<String, Any>(
        "jwt" to mapOf<String, Any>(
        "kind" to "Variable", 
        "variableName" to "jwtToken")), false, emptyList())
      )

      /**
       * Delegates to invoke, so Mapper and invoke cannot drift apart here.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): Data {
        // readObject hands the lambda a reader scoped to the nested object. A null root field ends
        // the parse with a NullPointerException from the !!.
        val redeemClickToRedeemCoupon = reader.readObject<RedeemClickToRedeemCoupon>(RESPONSE_FIELDS[0]) { couponReader ->
          RedeemClickToRedeemCoupon(couponReader)
        }!!
        return Data(
          redeemClickToRedeemCoupon = redeemClickToRedeemCoupon
        )
      }
    }
  }

  /**
   * The tracking event under redemptionDetail. It holds the TrackingEvent fragment beside its
   * __typename, and the typename defaults to "Tracking".
   */
  data class RedemptionResultTrackingEvent(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    /**
     * The labelled this@ selects the data-class property from inside the marshaller lambda. The
     * fragment fields are then written into the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RedemptionResultTrackingEvent.__typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, emptyList())
      )

      /**
       * reader.run lets readString be called without a receiver, and the block's last expression
       * becomes the result. The same reader is then passed to Fragments for the flattened fragment
       * fields.
       */
      operator fun invoke(reader: ResponseReader): RedemptionResultTrackingEvent = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        RedemptionResultTrackingEvent(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<RedemptionResultTrackingEvent> = ResponseFieldMapper.invoke {
        RedemptionResultTrackingEvent(it)
      }
    }

    /**
     * Holds the TrackingEvent spread, read from the enclosing object's reader.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(trackingEvent.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The lambda's reader parameter shadows the outer one, so TrackingEvent is built from the
         * fragment reader that readFragment supplies. A null result throws through the !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader ->
            TrackingEvent(reader)
          }!!
          Fragments(trackingEvent)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          Fragments(it)
        }
      }
    }
  }

  /**
   * The redemption detail section. Both the error string and its tracking event are optional; only
   * __typename is required.
   */
  data class RedemptionDetail(
    val __typename: String = "ClickToRedeemCouponResponseBackedRedemptionRedemptionDetailSection",
    val redemptionErrorString: String?,
    val redemptionResultTrackingEvent: RedemptionResultTrackingEvent?
  ) {
    /**
     * Nullable values are written as given. A missing tracking event passes a null marshaller to
     * writeObject through the safe call.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RedemptionDetail.__typename)
      writer.writeString(RESPONSE_FIELDS[1], redemptionErrorString)
      writer.writeObject(RESPONSE_FIELDS[2], redemptionResultTrackingEvent?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("redemptionErrorString", "redemptionErrorString", null, true, null),
        ResponseField.forObject("redemptionResultTrackingEvent", "redemptionResultTrackingEvent", null, true, null)
      )

      /**
       * Only __typename is read with !!. The error string and the tracking event stay null when
       * the server sends null.
       */
      operator fun invoke(reader: ResponseReader): RedemptionDetail = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val redemptionErrorString = readString(RESPONSE_FIELDS[1])
        val redemptionResultTrackingEvent = readObject<RedemptionResultTrackingEvent>(RESPONSE_FIELDS[2]) { reader ->
          RedemptionResultTrackingEvent(reader)
        }

        RedemptionDetail(__typename, redemptionErrorString, redemptionResultTrackingEvent)
      }

      fun Mapper(): ResponseFieldMapper<RedemptionDetail> = ResponseFieldMapper.invoke {
        RedemptionDetail(it)
      }
    }
  }

  /**
   * Groups the three sections under viewSection. All three are required, so the instance cannot
   * exist without each of them.
   */
  data class ViewSection(
    val __typename: String = "ClickToRedeemCouponResponseBackedRedemptionSection",
    val accountPicker: AccountPicker,
    val promotionDetail: PromotionDetail,
    val redemptionDetail: RedemptionDetail
  ) {
    /**
     * Each section is written as its own nested object through its own marshaller, in the same
     * index order as RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], accountPicker.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], promotionDetail.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], redemptionDetail.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("accountPicker", "accountPicker", null, false, null),
        ResponseField.forObject("promotionDetail", "promotionDetail", null, false, null),
        ResponseField.forObject("redemptionDetail", "redemptionDetail", null, false, null)
      )

      /**
       * Reads __typename and then the three required sections. A null at any step throws before
       * later sections are read; for example, a null promotionDetail means redemptionDetail is
       * never read.
       */
      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val accountPicker = readObject<AccountPicker>(RESPONSE_FIELDS[1]) { reader ->
          AccountPicker(reader)
        }!!

        val promotionDetail = readObject<PromotionDetail>(RESPONSE_FIELDS[2]) { reader ->
          PromotionDetail(reader)
        }!!

        val redemptionDetail = readObject<RedemptionDetail>(RESPONSE_FIELDS[3]) { reader ->
          RedemptionDetail(reader)
        }!!

        ViewSection(__typename, accountPicker, promotionDetail, redemptionDetail)
      }

      fun Mapper(): ResponseFieldMapper<ViewSection> = ResponseFieldMapper.invoke {
        ViewSection(it)
      }
    }
  }

  /**
   * The account picker section. Apart from __typename, every field is nullable, including the
   * three tracking events.
   */
  data class AccountPicker(
    val __typename: String = "ClickToRedeemCouponResponseBackedRedemptionAccountPickerSection", 
    val currentAccount: CurrentAccount?, 
    val redemptionAccount: RedemptionAccount?, 
    val headerString: String?, 
    val secondaryButtonString: String?, 
    val redemptionAccountButtonClickTrackingEvent: RedemptionAccountButtonClickTrackingEvent?, 
    val modalViewTrackingEvent: ModalViewTrackingEvent?, 
    val secondaryButtonClickTrackingEvent: SecondaryButtonClickTrackingEvent?
  ) {
    /**
     * Writes all eight entries at indexes 0 to 7. Null objects pass a null marshaller through the
     * safe call, and null strings are written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], currentAccount?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], redemptionAccount?.marshaller())
        writer.writeString(RESPONSE_FIELDS[3], headerString)
        writer.writeString(RESPONSE_FIELDS[4], secondaryButtonString)
        writer.writeObject(RESPONSE_FIELDS[5], redemptionAccountButtonClickTrackingEvent?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[6], modalViewTrackingEvent?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[7], secondaryButtonClickTrackingEvent?.marshaller())
      }

    companion object {
      /**
       * Eight entries. Only index 0 is not optional, which matches the single !! in invoke below.
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forObject("currentAccount", "currentAccount", null, true, null), 
          ResponseField.forObject("redemptionAccount", "redemptionAccount", null, true, null),
          ResponseField.forString("headerString", "headerString", null, true, null),
          ResponseField.forString("secondaryButtonString", "secondaryButtonString", null, true, null),
          ResponseField.forObject("redemptionAccountButtonClickTrackingEvent", "redemptionAccountButtonClickTrackingEvent", null, true, null),
          ResponseField.forObject("modalViewTrackingEvent", "modalViewTrackingEvent", null, true, null),
          ResponseField.forObject("secondaryButtonClickTrackingEvent", "secondaryButtonClickTrackingEvent", null, true, null)
          )

      fun Mapper(): ResponseFieldMapper<AccountPicker> = ResponseFieldMapper { invoke(it) }

      /**
       * The constructor arguments are positional and follow RESPONSE_FIELDS indexes 0 to 7 in
       * constructor order. Reordering either the constructor or the array without the other would
       * put values into the wrong properties.
       */
      operator fun invoke(reader: ResponseReader): AccountPicker = reader.run {
          AccountPicker(readString(RESPONSE_FIELDS[0])!!,
              readObject<CurrentAccount>(RESPONSE_FIELDS[1]) { reader ->
                CurrentAccount(reader)
              }, 
              readObject<RedemptionAccount>(RESPONSE_FIELDS[2]) { reader ->
                RedemptionAccount(reader)
              }, 
              readString(RESPONSE_FIELDS[3]), 
              readString(RESPONSE_FIELDS[4]), 
              readObject<RedemptionAccountButtonClickTrackingEvent>(RESPONSE_FIELDS[5]) { reader ->
                RedemptionAccountButtonClickTrackingEvent(reader)
              }, 
              readObject<ModalViewTrackingEvent>(RESPONSE_FIELDS[6]) { reader ->
                ModalViewTrackingEvent(reader)
              }, 
              readObject<SecondaryButtonClickTrackingEvent>(RESPONSE_FIELDS[7]) { reader ->
                SecondaryButtonClickTrackingEvent(reader)
              })
        }
    }
  }

  /**
   * The formatted header string under promotionDetail. Its FormattedString fields sit beside its
   * __typename, and the typename defaults to "ViewFormattedString".
   */
  data class HeaderStringFormatted(
    val __typename: String = "ViewFormattedString", 
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }

    companion object {
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      fun Mapper(): ResponseFieldMapper<HeaderStringFormatted> = ResponseFieldMapper { invoke(it) }

      /**
       * Reads the required __typename, then passes the same reader to Fragments for the flattened
       * FormattedString fields.
       */
      operator fun invoke(reader: ResponseReader): HeaderStringFormatted = reader.run {
          HeaderStringFormatted(readString(RESPONSE_FIELDS[0])!!,  Fragments.invoke(reader))
        }
    }

    /**
     * Holds the FormattedString spread for the header, written with writeFragment rather than as a
     * nested object.
     */
    data class Fragments(
      val formattedString: FormattedString
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(formattedString.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

        /**
         * Builds FormattedString from the fragment reader. The !! makes a null fragment fail the
         * parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
            val formattedString = readFragment<FormattedString>(RESPONSE_FIELDS[0]) { reader ->
                FormattedString.invoke(reader)
              }!!
            Fragments(formattedString
            )
          }
      }
    }
  }

  /**
   * The signed-in account shown in the picker. It uses AvatarImage, while RedemptionAccount uses
   * the same-shaped AvatarImage1. All fields except __typename are nullable.
   */
  data class CurrentAccount(
    val __typename: String = "ClickToRedeemCouponResponseBackedRedemptionAccountPickerCurrentAccountSection",
    val avatarImage: AvatarImage?,
    val identifierString: String?,
    val signedInString: String?,
  ) {

    /**
     * An object expression that implements marshal directly. It has the same effect as the lambda
     * form used by other types here.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], avatarImage?.marshaller())
          writer.writeString(RESPONSE_FIELDS[2], identifierString)
          writer.writeString(RESPONSE_FIELDS[3], signedInString)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("avatarImage", "avatarImage", null, true, null),
        ResponseField.forString("identifierString", "identifierString", null, true, null),
        ResponseField.forString("signedInString", "signedInString", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<CurrentAccount> {
        return ResponseFieldMapper.invoke { mapperReader -> invoke(mapperReader) }
      }

      /**
       * Named arguments tie each read to its property. Only __typename uses !!, so a null avatar
       * or null strings are kept as null.
       */
      operator fun invoke(reader: ResponseReader): CurrentAccount {
        return CurrentAccount(
         __typename = reader.readString(RESPONSE_FIELDS[0])!!,
         avatarImage = reader.readObject<AvatarImage>(RESPONSE_FIELDS[1]) { objectReader -> AvatarImage.invoke(objectReader) },
         identifierString = reader.readString(RESPONSE_FIELDS[2]),
         signedInString = reader.readString(RESPONSE_FIELDS[3])
        )
      }
    }
  }

  /**
   * The avatar image under redemptionAccount. It has the same shape and read/write logic as
   * AvatarImage but is a separate type.
   */
  data class AvatarImage1(
    val __typename: String = "Image",
    val fragments: Fragments,
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<AvatarImage1> {
        return ResponseFieldMapper.invoke { mapperReader -> invoke(mapperReader) }
      }

      /**
       * Reads the required __typename, then passes this reader to Fragments, so the ImageModel
       * fields come from the same object level.
       */
      operator fun invoke(reader: ResponseReader): AvatarImage1 {
        return AvatarImage1(
         __typename = reader.readString(RESPONSE_FIELDS[0])!!,
         fragments = Fragments.invoke(reader)
        )
      }
    }

    data class Fragments(
      val imageModel: ImageModel,
    ) {

      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(imageModel.marshaller())
          }
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper.invoke { mapperReader -> invoke(mapperReader) }
        }

        /**
         * ImageModel.Companion::invoke is passed as the fragment-reading function instead of a
         * lambda. The !! rejects a null fragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
           imageModel =                     reader.readFragment<ImageModel>(RESPONSE_FIELDS[0], ImageModel.Companion::invoke)!!
          )
        }
      }
    }
  }

  /**
   * The account that the coupon would be redeemed to. Apart from __typename, every field is
   * nullable, and the avatar uses AvatarImage1.
   */
  data class RedemptionAccount(
    val __typename: String = "ClickToRedeemCouponResponseBackedRedemptionAccountPickerRedemptionAccountSection",
    val avatarImage: AvatarImage1?,
    val identifierString: String?,
    val redemptionString: String?,
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], avatarImage?.marshaller())
          writer.writeString(RESPONSE_FIELDS[2], identifierString)
          writer.writeString(RESPONSE_FIELDS[3], redemptionString)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("avatarImage", "avatarImage", null, true, null),
        ResponseField.forString("identifierString", "identifierString", null, true, null),
        ResponseField.forString("redemptionString", "redemptionString", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<RedemptionAccount> {
        return ResponseFieldMapper.invoke { mapperReader -> invoke(mapperReader) }
      }

      /**
       * Named arguments match RESPONSE_FIELDS indexes 0 to 3. The avatar is read with a reader
       * scoped to that nested object and stays null if absent.
       */
      operator fun invoke(reader: ResponseReader): RedemptionAccount {
        return RedemptionAccount(
         __typename = reader.readString(RESPONSE_FIELDS[0])!!,
         avatarImage = reader.readObject<AvatarImage1>(RESPONSE_FIELDS[1]) { objectReader -> AvatarImage1.invoke(objectReader) },
         identifierString = reader.readString(RESPONSE_FIELDS[2]),
         redemptionString = reader.readString(RESPONSE_FIELDS[3])
        )
      }
    }
  }

  /**
   * The tracking event for the redemption account button under accountPicker. It holds the
   * TrackingEvent fragment beside its __typename.
   */
  data class RedemptionAccountButtonClickTrackingEvent(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename with !!, then reads the fragment fields from the same reader.
       */
      operator fun invoke(reader: ResponseReader): RedemptionAccountButtonClickTrackingEvent {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return RedemptionAccountButtonClickTrackingEvent(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<RedemptionAccountButtonClickTrackingEvent> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(trackingEvent.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Builds TrackingEvent from the fragment reader, and a null result throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
            TrackingEvent(fragmentReader)
          }!!
          return Fragments(trackingEvent = trackingEvent)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }
      }
    }
  }

  /**
   * The modal view tracking event under accountPicker. promotionDetail uses the same-shaped
   * ModalViewTrackingEvent1 instead.
   */
  data class ModalViewTrackingEvent(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads the required typename, then the TrackingEvent fields from this same reader.
       */
      operator fun invoke(reader: ResponseReader): ModalViewTrackingEvent {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return ModalViewTrackingEvent(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<ModalViewTrackingEvent> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(trackingEvent.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * A null fragment throws through the !!. Otherwise the TrackingEvent is wrapped unchanged.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
            TrackingEvent(fragmentReader)
          }!!
          return Fragments(trackingEvent = trackingEvent)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }
      }
    }
  }

  /**
   * The secondary button tracking event under accountPicker. promotionDetail uses
   * SecondaryButtonClickTrackingEvent1 for the same shape.
   */
  data class SecondaryButtonClickTrackingEvent(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments(reader) resolves to the companion's invoke and reads the fragment fields beside
       * __typename.
       */
      operator fun invoke(reader: ResponseReader): SecondaryButtonClickTrackingEvent {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return SecondaryButtonClickTrackingEvent(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<SecondaryButtonClickTrackingEvent> {
        return ResponseFieldMapper { reader ->
          SecondaryButtonClickTrackingEvent(reader)
        }
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(trackingEvent.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! is applied when Fragments is constructed rather than on the read itself. The
         * outcome is the same: a null fragment throws a NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader ->
            TrackingEvent(reader)
          }
          return Fragments(
              trackingEvent = trackingEvent!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { reader ->
            Fragments(reader)
          }
        }
      }
    }
  }

  /**
   * The promotion detail section. textLinkString and textLinkUrlString are the only required
   * fields besides __typename; everything else may be null.
   */
  data class PromotionDetail(
    val __typename: String = "ClickToRedeemCouponResponseBackedRedemptionPromotionDetailSection",
    val headerStringFormatted: HeaderStringFormatted?,
    val promotionDescriptionStringFormatted: PromotionDescriptionStringFormatted?,
    val promotionLoginScreenStringFormatted: PromotionLoginScreenStringFormatted?,
    val primaryButtonString: String?,
    val secondaryButtonString: String?,
    val textLinkString: String,
    val textLinkUrlString: String,
    val modalViewTrackingEvent: ModalViewTrackingEvent1?,
    val primaryButtonClickTrackingEvent: PrimaryButtonClickTrackingEvent?,
    val secondaryButtonClickTrackingEvent: SecondaryButtonClickTrackingEvent1?,
    val textLinkClickTrackingEvent: TextLinkClickTrackingEvent?
  ) {
    /**
     * Writes the twelve entries at indexes 0 to 11. Indexes 6 and 7 always carry non-null strings,
     * and the nullable objects pass null marshallers through safe calls.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      public override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], headerStringFormatted?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], promotionDescriptionStringFormatted?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[3], promotionLoginScreenStringFormatted?.marshaller())
        writer.writeString(RESPONSE_FIELDS[4], primaryButtonString)
        writer.writeString(RESPONSE_FIELDS[5], secondaryButtonString)
        writer.writeString(RESPONSE_FIELDS[6], textLinkString)
        writer.writeString(RESPONSE_FIELDS[7], textLinkUrlString)
        writer.writeObject(RESPONSE_FIELDS[8], modalViewTrackingEvent?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[9], primaryButtonClickTrackingEvent?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[10], secondaryButtonClickTrackingEvent?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[11], textLinkClickTrackingEvent?.marshaller())
      }
    }

    companion object {
      /**
       * Twelve entries in constructor order. The optional flag is false only for __typename,
       * textLinkString and textLinkUrlString, which matches the three !! reads in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forObject("headerStringFormatted", "headerStringFormatted", null, true,
          null), ResponseField.forObject("promotionDescriptionStringFormatted", "promotionDescriptionStringFormatted",
          null, true, null), ResponseField.forObject("promotionLoginScreenStringFormatted",
          "promotionLoginScreenStringFormatted", null, true, null), ResponseField.forString("primaryButtonString",
          "primaryButtonString", null, true, null), ResponseField.forString("secondaryButtonString",
          "secondaryButtonString", null, true, null), ResponseField.forString("textLinkString", "textLinkString", null,
          false, null), ResponseField.forString("textLinkUrlString", "textLinkUrlString", null, false, null),
          ResponseField.forObject("modalViewTrackingEvent", "modalViewTrackingEvent", null, true, null),
          ResponseField.forObject("primaryButtonClickTrackingEvent", "primaryButtonClickTrackingEvent", null, true,
          null), ResponseField.forObject("secondaryButtonClickTrackingEvent", "secondaryButtonClickTrackingEvent", null,
          true, null), ResponseField.forObject("textLinkClickTrackingEvent", "textLinkClickTrackingEvent", null, true,
          null))

      /**
       * Each named argument reads its own index. A null textLinkString or textLinkUrlString
       * throws. By contrast, a null button string or tracking event is simply stored as null.
       */
      operator fun invoke(reader: ResponseReader): PromotionDetail = PromotionDetail(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          headerStringFormatted = reader.readObject<HeaderStringFormatted>(RESPONSE_FIELDS[1]) { reader ->
              HeaderStringFormatted(reader)
          },
          promotionDescriptionStringFormatted = reader.readObject<PromotionDescriptionStringFormatted>(RESPONSE_FIELDS[2]) { reader ->
              PromotionDescriptionStringFormatted(reader)
          },
          promotionLoginScreenStringFormatted = reader.readObject<PromotionLoginScreenStringFormatted>(RESPONSE_FIELDS[3]) { reader ->
              PromotionLoginScreenStringFormatted(reader)
          },
          primaryButtonString = reader.readString(RESPONSE_FIELDS[4]),
          secondaryButtonString = reader.readString(RESPONSE_FIELDS[5]),
          textLinkString = reader.readString(RESPONSE_FIELDS[6])!!,
          textLinkUrlString = reader.readString(RESPONSE_FIELDS[7])!!,
          modalViewTrackingEvent = reader.readObject<ModalViewTrackingEvent1>(RESPONSE_FIELDS[8]) { reader -> ModalViewTrackingEvent1(reader) },
          primaryButtonClickTrackingEvent = reader.readObject<PrimaryButtonClickTrackingEvent>(RESPONSE_FIELDS[9]) { reader -> PrimaryButtonClickTrackingEvent(reader) },
          secondaryButtonClickTrackingEvent = reader.readObject<SecondaryButtonClickTrackingEvent1>(RESPONSE_FIELDS[10]) { reader -> SecondaryButtonClickTrackingEvent1(reader) },
          textLinkClickTrackingEvent = reader.readObject<TextLinkClickTrackingEvent>(RESPONSE_FIELDS[11]) { reader -> TextLinkClickTrackingEvent(reader) }
      )

      /**
       * Delegates to PromotionDetail(reader), which resolves to the companion's invoke.
       */
      fun Mapper(): ResponseFieldMapper<PromotionDetail> = ResponseFieldMapper { reader ->
        PromotionDetail(reader)
      }
    }
  }

  /**
   * The formatted promotion description under promotionDetail. Its FormattedString fields are read
   * from the same level as its __typename.
   */
  data class PromotionDescriptionStringFormatted(
    val __typename: String = "ViewFormattedString",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@PromotionDescriptionStringFormatted.__typename)
          this@PromotionDescriptionStringFormatted.fragments.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads the required __typename, then builds Fragments from the same reader, and passes both
       * by position.
       */
      operator fun invoke(reader: ResponseReader): PromotionDescriptionStringFormatted {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)

        return PromotionDescriptionStringFormatted(
          __typename,
          fragments
        )

      }

      fun Mapper(): ResponseFieldMapper<PromotionDescriptionStringFormatted> {
        return ResponseFieldMapper { PromotionDescriptionStringFormatted(it) }
      }
    }

    /**
     * Produces the same shape as a data class's default text. For example:
     * PromotionDescriptionStringFormatted(__typename=ViewFormattedString,
     * fragments=Fragments(formattedString=...)).
     */
    override fun toString(): String {
      return "PromotionDescriptionStringFormatted(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * The fragments spread on the enclosing formatted string type.
     */
    data class Fragments(
      val formattedString: FormattedString
    ) {
      /**
       * Writes the FormattedString fields into the parent's writer, keeping them beside
       * __typename.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(this@Fragments.formattedString.marshaller())
          }
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * A null fragment throws through the !!. The result wraps the FormattedString read from
         * the fragment reader.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val formattedString = reader.readFragment<FormattedString>(RESPONSE_FIELDS[0]) { reader ->
            FormattedString(reader)
          }!!

          return Fragments(
            formattedString
          )

        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { Fragments(it) }
        }
      }

      override fun toString(): String {
        return "Fragments(formattedString=$formattedString)"
      }

    }

  }

  /**
   * The formatted login screen text under promotionDetail. It has the same read and write pattern
   * as PromotionDescriptionStringFormatted.
   */
  data class PromotionLoginScreenStringFormatted(
    val __typename: String = "ViewFormattedString",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@PromotionLoginScreenStringFormatted.__typename)
          this@PromotionLoginScreenStringFormatted.fragments.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename with !!, then the FormattedString fields from this same reader.
       */
      operator fun invoke(reader: ResponseReader): PromotionLoginScreenStringFormatted {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)

        return PromotionLoginScreenStringFormatted(
          __typename,
          fragments
        )

      }

      fun Mapper(): ResponseFieldMapper<PromotionLoginScreenStringFormatted> {
        return ResponseFieldMapper { PromotionLoginScreenStringFormatted(it) }
      }
    }

    /**
     * Prints in the data class's default style, with the nested Fragments using its own toString
     * below.
     */
    override fun toString(): String {
      return "PromotionLoginScreenStringFormatted(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * The fragments spread on the enclosing formatted string type.
     */
    data class Fragments(
      val formattedString: FormattedString
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(this@Fragments.formattedString.marshaller())
          }
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Builds FormattedString from the fragment reader, and a null result fails the parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val formattedString = reader.readFragment<FormattedString>(RESPONSE_FIELDS[0]) { reader ->
            FormattedString(reader)
          }!!

          return Fragments(
            formattedString
          )

        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { Fragments(it) }
        }
      }

      override fun toString(): String {
        return "Fragments(formattedString=$formattedString)"
      }

    }

  }

  /**
   * The modal view tracking event under promotionDetail. It has the same shape as
   * ModalViewTrackingEvent but is its own type.
   */
  data class ModalViewTrackingEvent1(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        this.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this.trackingEvent.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Declared ahead of invoke inside the companion, but it simply delegates to it.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          invoke(reader)
        }

        operator fun invoke(reader: ResponseReader): Fragments {
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
            TrackingEvent(fragmentReader)
          }!!
          return Fragments(trackingEvent)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<ModalViewTrackingEvent1> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

      /**
       * Reads the required __typename, then the TrackingEvent fields from the same reader.
       */
      operator fun invoke(reader: ResponseReader): ModalViewTrackingEvent1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return ModalViewTrackingEvent1(__typename, fragments)
      }
    }
  }

  /**
   * The primary button tracking event under promotionDetail. It holds the TrackingEvent fragment
   * beside its __typename.
   */
  data class PrimaryButtonClickTrackingEvent(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        this.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this.trackingEvent.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          invoke(reader)
        }

        /**
         * A null fragment throws. Otherwise the TrackingEvent read from the fragment reader is
         * wrapped.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
            TrackingEvent(fragmentReader)
          }!!
          return Fragments(trackingEvent)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<PrimaryButtonClickTrackingEvent> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

      /**
       * Reads the required typename first, so a null __typename throws before any fragment fields
       * are read.
       */
      operator fun invoke(reader: ResponseReader): PrimaryButtonClickTrackingEvent {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return PrimaryButtonClickTrackingEvent(__typename, fragments)
      }
    }
  }

  /**
   * The secondary button tracking event under promotionDetail. It has the same shape as
   * SecondaryButtonClickTrackingEvent.
   */
  data class SecondaryButtonClickTrackingEvent1(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      fun Mapper(): ResponseFieldMapper<SecondaryButtonClickTrackingEvent1> = ResponseFieldMapper.invoke { reader ->
        SecondaryButtonClickTrackingEvent1(reader)
      }

      /**
       * Here __typename is read as nullable and only checked with !! at construction. A null
       * typename therefore throws only after the fragment fields have already been read.
       */
      operator fun invoke(reader: ResponseReader): SecondaryButtonClickTrackingEvent1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val fragments = Fragments(reader)
        return SecondaryButtonClickTrackingEvent1(
          __typename = __typename!!,
          fragments = fragments)
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(trackingEvent.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }

        /**
         * Reads the TrackingEvent from the fragment reader and applies !! inside the constructor
         * call.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
              TrackingEvent(fragmentReader)
            }!!)
        }
      }
    }
  }

  /**
   * The text link tracking event under promotionDetail. It holds the TrackingEvent fragment beside
   * its __typename.
   */
  data class TextLinkClickTrackingEvent(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      fun Mapper(): ResponseFieldMapper<TextLinkClickTrackingEvent> = ResponseFieldMapper.invoke { reader ->
        TextLinkClickTrackingEvent(reader)
      }

      /**
       * Like SecondaryButtonClickTrackingEvent1, it defers the null check on __typename until
       * after Fragments has been read from the same reader.
       */
      operator fun invoke(reader: ResponseReader): TextLinkClickTrackingEvent {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val fragments = Fragments(reader)
        return TextLinkClickTrackingEvent(
          __typename = __typename!!,
          fragments = fragments)
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(trackingEvent.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }

        /**
         * Builds Fragments in one expression. A null TrackingEvent throws before the instance
         * exists.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
              TrackingEvent(fragmentReader)
            }!!)
        }
      }
    }
  }

  /**
   * Holds the values the query overrides return. They are created once and shared by every
   * instance.
   */
  companion object {
    /**
     * The name returned by name(), which matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RedeemClickToRedeemCoupon"
    }

    /**
     * The constant returned by operationId(). It is kept as plain text here and not computed from
     * the document.
     */
    const val OPERATION_ID: String =
        "8b45a8b1f08cb9034dd0bad2a0f8f79e9d996c2b30622212c25e354ea4de43fe"

    /**
     * trimMargin strips each line up to its leading "|", and the minifier then compacts the text.
     * ${'$'} inserts a literal dollar sign, because a bare $ in a raw string would start a Kotlin
     * template; so ${'$'}jwtToken becomes $jwtToken. The three fragment definitions at the end
     * supply the ImageModel, TrackingEvent and FormattedString spreads used in the selections.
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
