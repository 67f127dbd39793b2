/*
 * Defines a single GraphQL query that takes one id and asks for two root fields: a view layout
 * with order-satisfaction texts, and order feedback for the delivery whose id is that same value.
 * On the request side, the Apollo client gets the variables, the minified document, the fixed
 * operation id and the name from this object, and composeRequestBody hands all of them to the
 * request composer. On the response side, responseFieldMapper starts at Data, and each nested data
 * class builds its children through its companion invoke. Each invoke reads fields by index from
 * its own RESPONSE_FIELDS, and marshaller writes them back in the same index order. Any field
 * declared non-optional is unwrapped with !!, so a missing value throws a NullPointerException and
 * the whole parse fails.
 */
package com.instacart.client.ordersatisfaction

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
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.OrderIssuesHighlightVariant
import okio.ByteString

/**
 * Only id is a constructor property, so equals, hashCode and copy depend on id alone; the
 * variables object is never compared.
 */
public data class OrderSatisfactionHighlightsQuery(
  public val id: String
) : Query<OrderSatisfactionHighlightsQuery.Data, OrderSatisfactionHighlightsQuery.Data, Operation.Variables>, ICApolloOperation<OrderSatisfactionHighlightsQuery.Data, OrderSatisfactionHighlightsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns a new map on every call, holding the single key "id". That key must match $id in
    // QUERY_DOCUMENT and the variableName "id" used by Data.RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
          this["id"] = this@OrderSatisfactionHighlightsQuery.id
        }

    // Writes id as CustomType.ID, so the ScalarTypeAdapters registered for ID decide how it is
    // encoded in the request.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        writer.writeCustom("id", CustomType.ID, this@OrderSatisfactionHighlightsQuery.id)
      }
  }

  /**
   * Passes this operation to the shared composer. The two flags decide whether the operation id,
   * the document text or both go into the body.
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
   * Returns its argument unchanged, because this query uses the same Data type for both the raw
   * result and the wrapped result.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the same fixed identifier for every instance, whatever the id. The composer uses it
   * when persisted queries are enabled.
   */
  override fun operationId(): String =
      "c06c6d440d368d87bb703725bb3b9e980517a17809966744961aad6242d2e978"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Entry point for parsing a response: the root reader is handed to Data, which reads its
   * children in turn.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
      Data(reader)
    }

  /**
   * Root result. viewLayout is non-null and orderFeedback is nullable, matching the optional flags
   * on the two RESPONSE_FIELDS entries.
   */
  public data class Data(
    public val viewLayout: ViewLayout,
    public val orderFeedback: OrderFeedback?
  ) : Operation.Data {
    /**
     * Index 0 and index 1 here must match the read order in invoke. A null orderFeedback is
     * written as a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
        writer.writeObject(RESPONSE_FIELDS[1], orderFeedback?.marshaller())
      }

    public companion object {
      /**
       * The fourth argument of each entry is the optional flag. The argument map on orderFeedback
       * does not hold a literal: it points to the variable named "id", so the value is resolved
       * from this query's variables.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("viewLayout", "viewLayout", null, false, null),
        ResponseField.forObject("orderFeedback", "orderFeedback", mapOf<String, Any>(
        "orderDeliveryId" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "id"
        )
        ), true, null)
      )

      // Builds the query result from the response reader.
      internal operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The !! enforces the non-optional viewLayout field: if the reader returns null, parsing
        // stops with a NullPointerException.
        val viewLayout = readObject<ViewLayout>(RESPONSE_FIELDS[0]) { reader ->
          ViewLayout(reader)
        }!!
        // No !! here, so an absent orderFeedback leaves Data.orderFeedback null and the result is
        // still valid.
        val orderFeedback = readObject<OrderFeedback>(RESPONSE_FIELDS[1]) { reader ->
          OrderFeedback(reader)
        }
        Data(viewLayout, orderFeedback)
      }
    }
  }

  /**
   * Wrapper that holds __typename and the required orderSatisfaction object.
   */
  public data class ViewLayout(
    public val __typename: String,
    public val orderSatisfaction: OrderSatisfaction
  ) {
    /**
     * Writes the nested object through its own marshaller, so the structure of the output matches
     * the structure that was read.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], orderSatisfaction.marshaller())
      }

    public companion object {
      /**
       * Both entries are non-optional, which is why both reads below use !!.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("orderSatisfaction", "orderSatisfaction", null, false, null)
      )

      internal operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Reads the nested object with a fresh child reader and passes it to
        // OrderSatisfaction.invoke. The result must be non-null.
        val orderSatisfaction = readObject<OrderSatisfaction>(RESPONSE_FIELDS[1]) { reader ->
          OrderSatisfaction(reader)
        }!!
        ViewLayout(__typename, orderSatisfaction)
      }
    }
  }

  /**
   * Satisfaction data: __typename and id are required, while actions, deliveryInfo and highlights
   * may each be null on their own.
   */
  public data class OrderSatisfaction(
    public val __typename: String,
    public val id: String,
    public val actions: Actions?,
    public val deliveryInfo: DeliveryInfo?,
    public val highlights: Highlights?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast holds because index 1 is built with forCustomType. If that entry were changed
        // to another factory, this cast and the one in invoke would throw ClassCastException.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeObject(RESPONSE_FIELDS[2], actions?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[3], deliveryInfo?.marshaller())
        // A null child is written as null, so null values round-trip.
        writer.writeObject(RESPONSE_FIELDS[4], highlights?.marshaller())
      }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("actions", "actions", null, true, null),
        ResponseField.forObject("deliveryInfo", "deliveryInfo", null, true, null),
        ResponseField.forObject("highlights", "highlights", null, true, null)
      )

      internal operator fun invoke(reader: ResponseReader): OrderSatisfaction = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Reads the ID scalar through the custom-type adapter as a String. The !! enforces the
        // non-optional flag.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val actions = readObject<Actions>(RESPONSE_FIELDS[2]) { reader ->
          Actions(reader)
        }
        val deliveryInfo = readObject<DeliveryInfo>(RESPONSE_FIELDS[3]) { reader ->
          DeliveryInfo(reader)
        }
        // Each of the three optional objects is read separately, so a response can, for example,
        // carry deliveryInfo but no highlights.
        val highlights = readObject<Highlights>(RESPONSE_FIELDS[4]) { reader ->
          Highlights(reader)
        }
        OrderSatisfaction(__typename, id, actions, deliveryInfo, highlights)
      }
    }
  }

  /**
   * Holds one optional tracking event name next to __typename.
   */
  public data class Actions(
    public val __typename: String,
    public val flowCompleteTrackingEventName: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], flowCompleteTrackingEventName)
      }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("flowCompleteTrackingEventName", "flowCompleteTrackingEventName",
            null, true, null)
      )

      internal operator fun invoke(reader: ResponseReader): Actions = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Read without !!, since index 1 is flagged optional: a missing value simply becomes null.
        val flowCompleteTrackingEventName = readString(RESPONSE_FIELDS[1])
        Actions(__typename, flowCompleteTrackingEventName)
      }
    }
  }

  /**
   * Both strings are required, so a response without titleString fails to parse.
   */
  public data class DeliveryInfo(
    public val __typename: String,
    public val titleString: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], titleString)
      }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("titleString", "titleString", null, false, null)
      )

      internal operator fun invoke(reader: ResponseReader): DeliveryInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val titleString = readString(RESPONSE_FIELDS[1])!!
        DeliveryInfo(__typename, titleString)
      }
    }
  }

  /**
   * Seven required display strings followed by three optional tracking event names, kept in the
   * same order as RESPONSE_FIELDS indexes 0 to 9.
   */
  public data class Highlights(
    public val __typename: String,
    public val buttonContinueString: String,
    public val buttonSkipString: String,
    public val subtitleString: String,
    public val thankYouPlaceholderString: String,
    public val thankYouTitleString: String,
    public val titleString: String,
    public val addCommentShopperTrackingEventName: String?,
    public val clickComplimentTrackingEventName: String?,
    public val submitCommentShopperTrackingEventName: String?
  ) {
    /**
     * Writes indexes 0 to 9 in order. Null optional names are written as null.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], buttonContinueString)
        writer.writeString(RESPONSE_FIELDS[2], buttonSkipString)
        writer.writeString(RESPONSE_FIELDS[3], subtitleString)
        writer.writeString(RESPONSE_FIELDS[4], thankYouPlaceholderString)
        writer.writeString(RESPONSE_FIELDS[5], thankYouTitleString)
        writer.writeString(RESPONSE_FIELDS[6], titleString)
        writer.writeString(RESPONSE_FIELDS[7], addCommentShopperTrackingEventName)
        writer.writeString(RESPONSE_FIELDS[8], clickComplimentTrackingEventName)
        writer.writeString(RESPONSE_FIELDS[9], submitCommentShopperTrackingEventName)
      }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("buttonContinueString", "buttonContinueString", null, false, null),
        ResponseField.forString("buttonSkipString", "buttonSkipString", null, false, null),
        ResponseField.forString("subtitleString", "subtitleString", null, false, null),
        ResponseField.forString("thankYouPlaceholderString", "thankYouPlaceholderString", null,
            false, null),
        ResponseField.forString("thankYouTitleString", "thankYouTitleString", null, false, null),
        ResponseField.forString("titleString", "titleString", null, false, null),
        ResponseField.forString("addCommentShopperTrackingEventName",
            "addCommentShopperTrackingEventName", null, true, null),
        ResponseField.forString("clickComplimentTrackingEventName",
            "clickComplimentTrackingEventName", null, true, null),
        ResponseField.forString("submitCommentShopperTrackingEventName",
            "submitCommentShopperTrackingEventName", null, true, null)
      )

      /**
       * Example: if the response omits subtitleString, the read at index 3 returns null and the !!
       * throws before any Highlights is built.
       */
      internal operator fun invoke(reader: ResponseReader): Highlights = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val buttonContinueString = readString(RESPONSE_FIELDS[1])!!
        val buttonSkipString = readString(RESPONSE_FIELDS[2])!!
        val subtitleString = readString(RESPONSE_FIELDS[3])!!
        val thankYouPlaceholderString = readString(RESPONSE_FIELDS[4])!!
        val thankYouTitleString = readString(RESPONSE_FIELDS[5])!!
        val titleString = readString(RESPONSE_FIELDS[6])!!
        // Indexes 7 to 9 are optional, so these reads keep null values as they are.
        val addCommentShopperTrackingEventName = readString(RESPONSE_FIELDS[7])
        val clickComplimentTrackingEventName = readString(RESPONSE_FIELDS[8])
        val submitCommentShopperTrackingEventName = readString(RESPONSE_FIELDS[9])
        Highlights(__typename, buttonContinueString, buttonSkipString, subtitleString,
            thankYouPlaceholderString, thankYouTitleString, titleString,
            addCommentShopperTrackingEventName, clickComplimentTrackingEventName,
            submitCommentShopperTrackingEventName)
      }
    }
  }

  /**
   * Feedback for the delivery given by the query's id. highlights may be absent as a whole, while
   * viewSection and the three booleans are required.
   */
  public data class OrderFeedback(
    public val __typename: String,
    public val orderDeliveryId: String,
    public val highlights: List<Highlight>?,
    public val viewSection: ViewSection1,
    public val ratingEditable: Boolean,
    public val tipEditable: Boolean,
    public val hasReplacements: Boolean
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, orderDeliveryId)
        // A null list is written as null. Otherwise each element is written as a nested object
        // through its own marshaller.
        writer.writeList(RESPONSE_FIELDS[2], highlights, { list, listItemWriter ->
        list?.forEach { it?.let { listItemWriter.writeObject(it.marshaller()) } }
      })
        writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[4], ratingEditable)
        writer.writeBoolean(RESPONSE_FIELDS[5], tipEditable)
        writer.writeBoolean(RESPONSE_FIELDS[6], hasReplacements)
      }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("orderDeliveryId", "orderDeliveryId", null, false, CustomType.ID,
            null),
        ResponseField.forList("highlights", "highlights", null, true, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null),
        ResponseField.forBoolean("ratingEditable", "ratingEditable", null, false, null),
        ResponseField.forBoolean("tipEditable", "tipEditable", null, false, null),
        ResponseField.forBoolean("hasReplacements", "hasReplacements", null, false, null)
      )

      internal operator fun invoke(reader: ResponseReader): OrderFeedback = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val orderDeliveryId =
            readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // Each list element is read as an object into Highlight. If the whole list is null it
        // stays null because of ?.map, but a single null element, as in [h1, null], makes it!!
        // throw.
        val highlights = readList<Highlight>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Highlight> { reader ->
            Highlight(reader)
          }
        }?.map { it!! }
        // Uses ViewSection1, the type for this selection, not ViewSection, which belongs to the
        // selection inside each Highlight.
        val viewSection = readObject<ViewSection1>(RESPONSE_FIELDS[3]) { reader ->
          ViewSection1(reader)
        }!!
        // All three booleans are non-optional, so a missing one throws here rather than defaulting
        // to false.
        val ratingEditable = readBoolean(RESPONSE_FIELDS[4])!!
        val tipEditable = readBoolean(RESPONSE_FIELDS[5])!!
        val hasReplacements = readBoolean(RESPONSE_FIELDS[6])!!
        OrderFeedback(__typename, orderDeliveryId, highlights, viewSection, ratingEditable,
            tipEditable, hasReplacements)
      }
    }
  }

  /**
   * One list entry: an enum variant, a selection flag and a required view section.
   */
  public data class Highlight(
    public val __typename: String,
    public val highlightVariant: OrderIssuesHighlightVariant,
    public val isSelected: Boolean,
    public val viewSection: ViewSection
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The enum is written as its rawValue string, the same string that invoke passes to
        // safeValueOf when reading, so the value round-trips as text.
        writer.writeString(RESPONSE_FIELDS[1], highlightVariant.rawValue)
        writer.writeBoolean(RESPONSE_FIELDS[2], isSelected)
        writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
      }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("highlightVariant", "highlightVariant", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      internal operator fun invoke(reader: ResponseReader): Highlight = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The raw enum string must be present (!!). It is then converted by
        // OrderIssuesHighlightVariant.safeValueOf rather than by a plain valueOf.
        val highlightVariant = OrderIssuesHighlightVariant.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
        val isSelected = readBoolean(RESPONSE_FIELDS[2])!!
        val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[3]) { reader ->
          ViewSection(reader)
        }!!
        Highlight(__typename, highlightVariant, isSelected, viewSection)
      }
    }
  }

  /**
   * View section of a single highlight: an icon image and a title, all required.
   */
  public data class ViewSection(
    public val __typename: String,
    public val highlightIconImage: HighlightIconImage,
    public val titleString: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The image writes itself through its own marshaller, which adds the fragment fields.
        writer.writeObject(RESPONSE_FIELDS[1], highlightIconImage.marshaller())
        writer.writeString(RESPONSE_FIELDS[2], titleString)
      }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("highlightIconImage", "highlightIconImage", null, false, null),
        ResponseField.forString("titleString", "titleString", null, false, null)
      )

      internal operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The icon is required, and its reader is handed on to HighlightIconImage, which takes the
        // fragment data from that same reader.
        val highlightIconImage = readObject<HighlightIconImage>(RESPONSE_FIELDS[1]) { reader ->
          HighlightIconImage(reader)
        }!!
        val titleString = readString(RESPONSE_FIELDS[2])!!
        ViewSection(__typename, highlightIconImage, titleString)
      }
    }
  }

  /**
   * Image object whose actual fields come from the ImageModel fragment, held inside Fragments.
   */
  public data class HighlightIconImage(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment is written into the same writer, not as a nested object, so its fields sit
        // at the same level as __typename.
        fragments.marshaller().marshal(writer)
      }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      internal operator fun invoke(reader: ResponseReader): HighlightIconImage = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader, not from a child reader, because the fragment's
        // fields are spread into this object in the document.
        val fragments = Fragments(reader)
        HighlightIconImage(__typename, fragments)
      }
    }

    /**
     * Holds the parsed ImageModel fragment for the enclosing image.
     */
    public data class Fragments(
      public val imageModel: ImageModel
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(imageModel.marshaller())
        }

      public companion object {
        /**
         * A fragment entry keyed on __typename, which is how readFragment finds where the
         * fragment's data starts.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        internal operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // ImageModel builds itself from the reader. The !! turns a null from readFragment into a
          // NullPointerException.
          val imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]) { reader ->
            ImageModel(reader)
          }!!
          Fragments(imageModel)
        }
      }
    }
  }

  /**
   * View section of the feedback itself, which has a different selection than the per-highlight
   * ViewSection, hence a separate type with a numeric suffix.
   */
  public data class ViewSection1(
    public val __typename: String,
    public val experimentVariant: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], experimentVariant)
      }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("experimentVariant", "experimentVariant", null, false, null)
      )

      /**
       * Both fields are required, so either one missing makes the read throw.
       */
      internal operator fun invoke(reader: ResponseReader): ViewSection1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val experimentVariant = readString(RESPONSE_FIELDS[1])!!
        ViewSection1(__typename, experimentVariant)
      }
    }
  }

  public companion object {
    /**
     * Minified once, when the companion is initialised. ${'$'} puts a literal dollar sign into the
     * raw string for $id. Every selection here must stay in step with the matching RESPONSE_FIELDS
     * array, or reads will look for fields the server never sends.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      query OrderSatisfactionHighlights(${'$'}id: ID!) {
        viewLayout {
          __typename
          orderSatisfaction {
            __typename
            id
            actions {
              __typename
              flowCompleteTrackingEventName
            }
            deliveryInfo {
              __typename
              titleString
            }
            highlights {
              __typename
              buttonContinueString
              buttonSkipString
              subtitleString
              thankYouPlaceholderString
              thankYouTitleString
              titleString
              addCommentShopperTrackingEventName
              clickComplimentTrackingEventName
              submitCommentShopperTrackingEventName
            }
          }
        }
        orderFeedback(orderDeliveryId: ${'$'}id) {
          __typename
          orderDeliveryId
          highlights {
            __typename
            highlightVariant
            isSelected
            viewSection {
              __typename
              highlightIconImage {
                __typename
                ...ImageModel
              }
              titleString
            }
          }
          viewSection {
            __typename
            experimentVariant
          }
          ratingEditable
          tipEditable
          hasReplacements
        }
      }
      fragment ImageModel on Image {
        __typename
        altText
        height
        width
        templateUrl
        url
      }
      """.trimIndent()
    )

    /**
     * Returns the same name as the query declaration in QUERY_DOCUMENT. name() uses it, and it
     * also reaches the request composer.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "OrderSatisfactionHighlights"
    }
  }
}
