/*
 * Defines one GraphQL query that takes a single ID, uses it both as orderFeedback's
 * orderDeliveryId and as orderDelivery's id, and turns the JSON reply into a tree of immutable
 * Kotlin classes. Apollo calls responseFieldMapper, which passes a ResponseReader to Data's
 * companion invoke. Each class's invoke reads its fields by index from its own RESPONSE_FIELDS and
 * calls the child classes' invoke for nested objects. Each class's marshaller walks the same tree
 * back out through a ResponseFieldMarshaller, using the same indices. The query text, operation
 * name and id live in the outer companion and go to the request-body composer together with the
 * variables object.
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.OrdersOrderItemStatus
import okio.ByteString

/**
 * The only constructor argument, id, is the whole set of variables. The variables object below
 * captures it, and it is the sole input to equals and hashCode, so two queries for the same id
 * compare equal.
 */
class ReplacementsQuery(
  val id: String
) : Query<ReplacementsQuery.Data, ReplacementsQuery.Data, Operation.Variables>, ICApolloOperation<ReplacementsQuery.Data, ReplacementsQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID from the companion. It does not depend on id, so every instance
   * reports the same value.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the minified text, built once in the companion. The $id placeholder is left in it, to
   * be matched with the id entry that variables() supplies.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data and the wrapped type are the same class here, so the parsed value is passed through
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the single variables object built at construction. Its marshaller and valueMap read id
   * from the enclosing query each time they run.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Delegates to Apollo's OperationRequestBodyComposer and passes this operation, so the composer
   * can read its name, document, id and variables. The two flags decide how much of that goes into
   * the body, and scalarTypeAdapters is available for converting custom scalars such as the ID
   * variable.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
  )
  /**
   * Returns the shared name object, whose value matches the name after the query keyword in
   * QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Shows only id, the one field that equality depends on.
   */
  override fun toString(): String =
      "ReplacementsQuery(id=$id)"

  /**
   * Equality is by id alone. A query for "A" equals any other query for "A", even when it is a
   * different instance, and differs from a query for "B".
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReplacementsQuery) return false
    if (id != other.id) return false
    return true
  }

  /**
   * Matches equals by hashing only id, so equal queries always share a hash code.
   */
  override fun hashCode(): Int {
    return id.hashCode()
  }

  /**
   * Apollo calls the returned mapper with a reader positioned at the response's data object. The
   * lambda defers to Data's companion invoke, which parses the whole tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // Writes id under the key "id" as the ID custom scalar. That is the same name and type the
    // document declares as $id: ID!.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("id", CustomType.ID, this@ReplacementsQuery.id)
    }

    // A LinkedHashMap keeps a stable key order. The map always holds exactly one entry, id, read
    // from the enclosing query.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["id"] = this@ReplacementsQuery.id
    }
  }

  /**
   * Holds the replacementRating object nested in orderSatisfaction: six required strings followed
   * by four nullable tracking event names, declared in the same order as RESPONSE_FIELDS.
   */
  class ReplacementRating(
    val __typename: String,
    val buttonContinueString: String,
    val buttonSkipString: String,
    val orderedSubtitleString: String,
    val replacedSubtitleString: String,
    val subtitleString: String,
    val clickReplacementThumbTrackingEventName: String?,
    val skipReplacementRatingClickTrackingEventName: String?,
    val submitReplacementRatingTrackingEventName: String?,
    val viewReplacedItemsTrackingEventName: String?
  ) {
    /**
     * Writes each property under the field at the same index of RESPONSE_FIELDS. Indices 6 to 9
     * may write null, because those four fields are declared optional.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(RESPONSE_FIELDS[0], __typename)
      responseWriter.writeString(RESPONSE_FIELDS[1], buttonContinueString)
      responseWriter.writeString(RESPONSE_FIELDS[2], buttonSkipString)
      responseWriter.writeString(RESPONSE_FIELDS[3], orderedSubtitleString)
      responseWriter.writeString(RESPONSE_FIELDS[4], replacedSubtitleString)
      responseWriter.writeString(RESPONSE_FIELDS[5], subtitleString)
      responseWriter.writeString(RESPONSE_FIELDS[6], clickReplacementThumbTrackingEventName)
      responseWriter.writeString(RESPONSE_FIELDS[7], skipReplacementRatingClickTrackingEventName)
      responseWriter.writeString(RESPONSE_FIELDS[8], submitReplacementRatingTrackingEventName)
      responseWriter.writeString(RESPONSE_FIELDS[9], viewReplacedItemsTrackingEventName)
    }

    /**
     * Prints every property in declaration order; nullable event names print as null.
     */
    override fun toString(): String = "ReplacementRating(" + "__typename=$__typename, " + "buttonContinueString=$buttonContinueString, " + "buttonSkipString=$buttonSkipString, " + "orderedSubtitleString=$orderedSubtitleString, " + "replacedSubtitleString=$replacedSubtitleString, " + "subtitleString=$subtitleString, " + "clickReplacementThumbTrackingEventName=$clickReplacementThumbTrackingEventName, " + "skipReplacementRatingClickTrackingEventName=$skipReplacementRatingClickTrackingEventName, " + "submitReplacementRatingTrackingEventName=$submitReplacementRatingTrackingEventName, " + "viewReplacedItemsTrackingEventName=$viewReplacedItemsTrackingEventName" + ")"

    /**
     * Compares all ten properties in declaration order and stops at the first difference. Nullable
     * ones are compared with Kotlin's !=, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReplacementsQuery.ReplacementRating) return false
      if (__typename != other.__typename) return false
      if (buttonContinueString != other.buttonContinueString) return false
      if (buttonSkipString != other.buttonSkipString) return false
      if (orderedSubtitleString != other.orderedSubtitleString) return false
      if (replacedSubtitleString != other.replacedSubtitleString) return false
      if (subtitleString != other.subtitleString) return false
      if (clickReplacementThumbTrackingEventName != other.clickReplacementThumbTrackingEventName) return false
      if (skipReplacementRatingClickTrackingEventName != other.skipReplacementRatingClickTrackingEventName) return false
      if (submitReplacementRatingTrackingEventName != other.submitReplacementRatingTrackingEventName) return false
      if (viewReplacedItemsTrackingEventName != other.viewReplacedItemsTrackingEventName) return false
      return true
    }

    /**
     * Folds the ten properties left to right as result = 31 * result + hash. A null event name
     * contributes 0. With all four event names null, the last four steps only multiply by 31 four
     * times, i.e. by 923521, with Int overflow wrapping silently.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + buttonContinueString.hashCode()
      result = 31 * result + buttonSkipString.hashCode()
      result = 31 * result + orderedSubtitleString.hashCode()
      result = 31 * result + replacedSubtitleString.hashCode()
      result = 31 * result + subtitleString.hashCode()
      result = 31 * result + (clickReplacementThumbTrackingEventName?.hashCode() ?: 0)
      result = 31 * result + (skipReplacementRatingClickTrackingEventName?.hashCode() ?: 0)
      result = 31 * result + (submitReplacementRatingTrackingEventName?.hashCode() ?: 0)
      result = 31 * result + (viewReplacedItemsTrackingEventName?.hashCode() ?: 0)
      return result
    }

    companion object {
      /**
       * Index order here is the contract shared with marshaller and invoke, and inserting a field
       * in the middle would shift every index used there. The fourth argument marks a field
       * optional; it is true only for the four tracking event names.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("buttonContinueString", "buttonContinueString", null, false, null),
          ResponseField.forString("buttonSkipString", "buttonSkipString", null, false, null),
          ResponseField.forString("orderedSubtitleString", "orderedSubtitleString", null, false, null),
          ResponseField.forString("replacedSubtitleString", "replacedSubtitleString", null, false, null),
          ResponseField.forString("subtitleString", "subtitleString", null, false, null),
          ResponseField.forString("clickReplacementThumbTrackingEventName", "clickReplacementThumbTrackingEventName", null, true, null),
          ResponseField.forString("skipReplacementRatingClickTrackingEventName", "skipReplacementRatingClickTrackingEventName", null, true, null),
          ResponseField.forString("submitReplacementRatingTrackingEventName", "submitReplacementRatingTrackingEventName", null, true, null),
          ResponseField.forString("viewReplacedItemsTrackingEventName", "viewReplacedItemsTrackingEventName", null, true, null)
      )

      /**
       * The companion invoke lets callers write ReplacementRating(reader). The first six strings
       * are forced with !!, so a missing or null value for any of them throws NullPointerException
       * out through the parent's invoke. The four event names may come back null.
       */
      operator fun invoke(reader: ResponseReader): ReplacementRating = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val buttonContinueString = readString(RESPONSE_FIELDS[1])!!
        val buttonSkipString = readString(RESPONSE_FIELDS[2])!!
        val orderedSubtitleString = readString(RESPONSE_FIELDS[3])!!
        val replacedSubtitleString = readString(RESPONSE_FIELDS[4])!!
        val subtitleString = readString(RESPONSE_FIELDS[5])!!
        val clickReplacementThumbTrackingEventName = readString(RESPONSE_FIELDS[6])
        val skipReplacementRatingClickTrackingEventName = readString(RESPONSE_FIELDS[7])
        val submitReplacementRatingTrackingEventName = readString(RESPONSE_FIELDS[8])
        val viewReplacedItemsTrackingEventName = readString(RESPONSE_FIELDS[9])
        ReplacementRating(
          __typename,
          buttonContinueString,
          buttonSkipString,
          orderedSubtitleString,
          replacedSubtitleString,
          subtitleString,
          clickReplacementThumbTrackingEventName,
          skipReplacementRatingClickTrackingEventName,
          submitReplacementRatingTrackingEventName,
          viewReplacedItemsTrackingEventName
        )
      }
    }
  }

  /**
   * Holds orderSatisfaction's actions object: its __typename plus an optional
   * flowCompleteTrackingEventName.
   */
  class Actions(
    val __typename: String,
    val flowCompleteTrackingEventName: String?
  ) {
    /**
     * Writes the two fields by index; a null event name is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(RESPONSE_FIELDS[0], __typename)
      responseWriter.writeString(RESPONSE_FIELDS[1], flowCompleteTrackingEventName)
    }

    /**
     * Prints both properties; a missing event name prints as null.
     */
    override fun toString(): String = "Actions(" + "__typename=$__typename, " + "flowCompleteTrackingEventName=$flowCompleteTrackingEventName" + ")"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReplacementsQuery.Actions) return false
      if (__typename != other.__typename) return false
      if (flowCompleteTrackingEventName != other.flowCompleteTrackingEventName) return false
      return true
    }

    /**
     * Example: with a null event name the hash is 31 * __typename.hashCode() + 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (flowCompleteTrackingEventName?.hashCode() ?: 0)
      return result
    }

    companion object {
      /**
       * Only the event name is optional (fourth argument true). This matches which read in invoke
       * lacks !!.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("flowCompleteTrackingEventName", "flowCompleteTrackingEventName", null, true, null)
      )

      /**
       * __typename must be present. flowCompleteTrackingEventName is passed through exactly as
       * read, null included.
       */
      operator fun invoke(reader: ResponseReader): Actions = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val flowCompleteTrackingEventName = readString(RESPONSE_FIELDS[1])
        Actions(__typename, flowCompleteTrackingEventName)
      }
    }
  }

  /**
   * Holds orderSatisfaction's toast object. Both of its strings are required, so unlike Actions it
   * has no nullable property.
   */
  class Toast(
    val __typename: String,
    val successToastString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(RESPONSE_FIELDS[0], __typename)
      responseWriter.writeString(RESPONSE_FIELDS[1], successToastString)
    }

    /**
     * Prints both required strings.
     */
    override fun toString(): String = "Toast(" + "__typename=$__typename, " + "successToastString=$successToastString" + ")"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReplacementsQuery.Toast) return false
      if (__typename != other.__typename) return false
      if (successToastString != other.successToastString) return false
      return true
    }

    /**
     * Example: the hash is 31 * __typename.hashCode() + successToastString.hashCode(), wrapping on
     * Int overflow.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + successToastString.hashCode()
      return result
    }

    companion object {
      /**
       * Both fields are declared non-optional, matching the two !! reads below.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("successToastString", "successToastString", null, false, null)
      )

      /**
       * If either string is missing, this throws NullPointerException, which propagates through
       * OrderSatisfaction's invoke.
       */
      operator fun invoke(reader: ResponseReader): Toast = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val successToastString = readString(RESPONSE_FIELDS[1])!!
        Toast(__typename, successToastString)
      }
    }
  }

  /**
   * Groups three optional child objects under orderSatisfaction. Any of them may be null, while
   * __typename is required.
   */
  class OrderSatisfaction(
    val __typename: String,
    val replacementRating: ReplacementRating?,
    val actions: Actions?,
    val toast: Toast?
  ) {
    /**
     * The ?. calls mean a missing child is written as a null object instead of invoking its
     * marshaller. Each present child's marshaller writes that child's own fields one level down.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(RESPONSE_FIELDS[0], __typename)
      responseWriter.writeObject(RESPONSE_FIELDS[1], replacementRating?.marshaller())
      responseWriter.writeObject(RESPONSE_FIELDS[2], actions?.marshaller())
      responseWriter.writeObject(RESPONSE_FIELDS[3], toast?.marshaller())
    }

    /**
     * Nested children print through their own toString, so the output shows the whole subtree.
     */
    override fun toString(): String = "OrderSatisfaction(" + "__typename=$__typename, " + "replacementRating=$replacementRating, " + "actions=$actions, " + "toast=$toast" + ")"

    /**
     * Delegates to the children's equals, which compare field by field, so two trees parsed from
     * identical JSON are equal even though they are different instances.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReplacementsQuery.OrderSatisfaction) return false
      if (__typename != other.__typename) return false
      if (replacementRating != other.replacementRating) return false
      if (actions != other.actions) return false
      if (toast != other.toast) return false
      return true
    }

    /**
     * A null child adds 0. For example, with all three children null, the result is
     * __typename.hashCode() multiplied by 31 three times, i.e. by 29791, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (replacementRating?.hashCode() ?: 0)
      result = 31 * result + (actions?.hashCode() ?: 0)
      result = 31 * result + (toast?.hashCode() ?: 0)
      return result
    }

    companion object {
      /**
       * The three object fields are optional, which is why invoke below reads them without !!.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("replacementRating", "replacementRating", null, true, null),
          ResponseField.forObject("actions", "actions", null, true, null),
          ResponseField.forObject("toast", "toast", null, true, null)
      )

      /**
       * readObject calls the given factory only when the field holds an object and returns null
       * otherwise, so an absent child becomes null instead of an exception.
       */
      operator fun invoke(reader: ResponseReader): OrderSatisfaction = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val replacementRating = readObject<ReplacementRating>(RESPONSE_FIELDS[1]) { ReplacementRating(it) }
        val actions = readObject<Actions>(RESPONSE_FIELDS[2]) { Actions(it) }
        val toast = readObject<Toast>(RESPONSE_FIELDS[3]) { Toast(it) }
        OrderSatisfaction(__typename, replacementRating, actions, toast)
      }
    }
  }

  /**
   * The top-level viewLayout object. It must carry an orderSatisfaction, even though every child
   * inside that may be null.
   */
  class ViewLayout(
    val __typename: String,
    val orderSatisfaction: OrderSatisfaction
  ) {
    /**
     * orderSatisfaction is non-null, so its marshaller is called directly, without ?.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(RESPONSE_FIELDS[0], __typename)
      responseWriter.writeObject(RESPONSE_FIELDS[1], orderSatisfaction.marshaller())
    }

    /**
     * Prints the nested orderSatisfaction through its own toString.
     */
    override fun toString(): String = "ViewLayout(" + "__typename=$__typename, " + "orderSatisfaction=$orderSatisfaction" + ")"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReplacementsQuery.ViewLayout) return false
      if (__typename != other.__typename) return false
      if (orderSatisfaction != other.orderSatisfaction) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + orderSatisfaction.hashCode()
      return result
    }

    companion object {
      /**
       * orderSatisfaction is declared non-optional, unlike the three objects inside it.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("orderSatisfaction", "orderSatisfaction", null, false, null)
      )

      /**
       * The !! after readObject turns a null orderSatisfaction into a NullPointerException rather
       * than a ViewLayout with a missing child.
       */
      operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val orderSatisfaction = readObject<OrderSatisfaction>(RESPONSE_FIELDS[1]) { OrderSatisfaction(it) }!!
        ViewLayout(__typename, orderSatisfaction)
      }
    }
  }

  /**
   * Holds orderFeedback's viewSection, which carries one required experimentVariant string.
   */
  class ViewSection(
    val __typename: String,
    val experimentVariant: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(RESPONSE_FIELDS[0], __typename)
      responseWriter.writeString(RESPONSE_FIELDS[1], experimentVariant)
    }

    /**
     * Prints both required strings.
     */
    override fun toString(): String = "ViewSection(" + "__typename=$__typename, " + "experimentVariant=$experimentVariant" + ")"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReplacementsQuery.ViewSection) return false
      if (__typename != other.__typename) return false
      if (experimentVariant != other.experimentVariant) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + experimentVariant.hashCode()
      return result
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("experimentVariant", "experimentVariant", null, false, null)
      )

      /**
       * Both reads use !!. A present orderFeedback whose experimentVariant is missing therefore
       * throws; it is not turned into a null orderFeedback.
       */
      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val experimentVariant = readString(RESPONSE_FIELDS[1])!!
        ViewSection(__typename, experimentVariant)
      }
    }
  }

  /**
   * Same shape as ViewSection, but for the viewSection under orderFeedback's replacementRating. It
   * carries titleString instead of experimentVariant.
   */
  class ViewSection1(
    val __typename: String,
    val titleString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(RESPONSE_FIELDS[0], __typename)
      responseWriter.writeString(RESPONSE_FIELDS[1], titleString)
    }

    override fun toString(): String = "ViewSection1(" + "__typename=$__typename, " + "titleString=$titleString" + ")"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReplacementsQuery.ViewSection1) return false
      if (__typename != other.__typename) return false
      if (titleString != other.titleString) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + titleString.hashCode()
      return result
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("titleString", "titleString", null, false, null)
      )

      /**
       * Reads the required title; a null titleString throws.
       */
      operator fun invoke(reader: ResponseReader): ViewSection1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val titleString = readString(RESPONSE_FIELDS[1])!!
        ViewSection1(__typename, titleString)
      }
    }
  }

  /**
   * orderFeedback's replacementRating, a different type from ReplacementRating under
   * orderSatisfaction. It holds only a required ViewSection1.
   */
  class ReplacementRating1(
    val __typename: String,
    val viewSection: ViewSection1
  ) {
    /**
     * Nests viewSection's fields one level down through writeObject.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(RESPONSE_FIELDS[0], __typename)
      responseWriter.writeObject(RESPONSE_FIELDS[1], viewSection.marshaller())
    }

    override fun toString(): String = "ReplacementRating1(" + "__typename=$__typename, " + "viewSection=$viewSection" + ")"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReplacementsQuery.ReplacementRating1) return false
      if (__typename != other.__typename) return false
      if (viewSection != other.viewSection) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + viewSection.hashCode()
      return result
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      /**
       * viewSection is forced with !!, so a null viewSection throws here.
       */
      operator fun invoke(reader: ResponseReader): ReplacementRating1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val viewSection = readObject<ViewSection1>(RESPONSE_FIELDS[1]) { ViewSection1(it) }!!
        ReplacementRating1(__typename, viewSection)
      }
    }
  }

  /**
   * A nullable root field of Data, selected with orderDeliveryId set to the query's id. When it is
   * present, all six of its fields are required.
   */
  class OrderFeedback(
    val __typename: String,
    val orderDeliveryId: String,
    val ratingEditable: Boolean,
    val hasReplacements: Boolean,
    val viewSection: ViewSection,
    val replacementRating: ReplacementRating1
  ) {
    /**
     * Writes the six fields in RESPONSE_FIELDS order. orderDeliveryId goes through writeCustom, so
     * it is treated as the ID custom scalar rather than as a plain string field.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast holds only because index 1 was built with forCustomType. Reordering
      // RESPONSE_FIELDS would make it throw ClassCastException.
      responseWriter.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, orderDeliveryId)
      responseWriter.writeBoolean(RESPONSE_FIELDS[2], ratingEditable)
      responseWriter.writeBoolean(RESPONSE_FIELDS[3], hasReplacements)
      responseWriter.writeObject(RESPONSE_FIELDS[4], viewSection.marshaller())
      responseWriter.writeObject(RESPONSE_FIELDS[5], replacementRating.marshaller())
    }

    override fun toString(): String = "OrderFeedback(" + "__typename=$__typename, " + "orderDeliveryId=$orderDeliveryId, " + "ratingEditable=$ratingEditable, " + "hasReplacements=$hasReplacements, " + "viewSection=$viewSection, " + "replacementRating=$replacementRating" + ")"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReplacementsQuery.OrderFeedback) return false
      if (__typename != other.__typename) return false
      if (orderDeliveryId != other.orderDeliveryId) return false
      if (ratingEditable != other.ratingEditable) return false
      if (hasReplacements != other.hasReplacements) return false
      if (viewSection != other.viewSection) return false
      if (replacementRating != other.replacementRating) return false
      return true
    }

    /**
     * Example: with ratingEditable true and hasReplacements false, the third step adds 1 and the
     * fourth adds 0, and then the two child hashes are folded in.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + orderDeliveryId.hashCode()
      // booleans hash as 1 or 0
      result = 31 * result + (if (ratingEditable) 1 else 0)
      result = 31 * result + (if (hasReplacements) 1 else 0)
      result = 31 * result + viewSection.hashCode()
      result = 31 * result + replacementRating.hashCode()
      return result
    }

    companion object {
      /**
       * Index 1 is the only custom-scalar field, and indices 4 and 5 are nested objects. None of
       * the six fields is optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("orderDeliveryId", "orderDeliveryId", null, false, CustomType.ID, null),
          ResponseField.forBoolean("ratingEditable", "ratingEditable", null, false, null),
          ResponseField.forBoolean("hasReplacements", "hasReplacements", null, false, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null),
          ResponseField.forObject("replacementRating", "replacementRating", null, false, null)
      )

      /**
       * Every read is forced with !!. readCustomType returns the ID as a String and readBoolean
       * returns a nullable Boolean, so a null anywhere throws instead of defaulting to false.
       */
      operator fun invoke(reader: ResponseReader): OrderFeedback = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val orderDeliveryId = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val ratingEditable = readBoolean(RESPONSE_FIELDS[2])!!
        val hasReplacements = readBoolean(RESPONSE_FIELDS[3])!!
        val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[4]) { ViewSection(it) }!!
        val replacementRating = readObject<ReplacementRating1>(RESPONSE_FIELDS[5]) { ReplacementRating1(it) }!!
        OrderFeedback(__typename, orderDeliveryId, ratingEditable, hasReplacements, viewSection, replacementRating)
      }
    }
  }

  /**
   * Wraps orderItems' currentItem. Apart from __typename, all of its data comes from the Item
   * fragment held in fragments.
   */
  class CurrentItem(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(RESPONSE_FIELDS[0], __typename)
      responseWriter.writeString(RESPONSE_FIELDS[1], this.__typename)
      // Lets fragments write the fragment's fields into this same writer, so they sit beside
      // __typename rather than under a nested key.
      fragments.marshaller().marshal(responseWriter)
    }

    override fun toString(): String = "CurrentItem(" + "__typename=$__typename, " + "fragments=$fragments" + ")"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReplacementsQuery.CurrentItem) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Passes the same reader to Fragments, so the fragment is read from this object's own fields
       * and not from a child object.
       */
      operator fun invoke(reader: ResponseReader): CurrentItem = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        CurrentItem(__typename, fragments)
      }
    }

    /**
     * Holds the parsed Item fragment for a CurrentItem. Being nested here makes
     * CurrentItem.Fragments and Item.Fragments separate types.
     */
    class Fragments(
      val item: com.instacart.client.replacements.fragment.Item
    ) {
      /**
       * writeFragment hands the fragment's own marshaller to the current writer, merging its
       * fields into the enclosing object.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
        responseWriter.writeFragment(item.marshaller())
      }

      override fun toString(): String = "Fragments(" + "item=$item" + ")"

      /**
       * Equality rests only on the fragment's own equals, since item is the single property.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReplacementsQuery.CurrentItem.Fragments) return false
        if (item != other.item) return false
        return true
      }

      override fun hashCode(): Int {
        var result = item.hashCode()
        return result
      }

      companion object {
        /**
         * No type conditions are given, so nothing here limits which __typename the fragment is
         * read for.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment gives the reader to the fragment type's factory. The !! requires that a
         * fragment came back, and otherwise throws NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val item = readFragment<com.instacart.client.replacements.fragment.Item>(RESPONSE_FIELDS[0]) {
            com.instacart.client.replacements.fragment.Item(it)
          }!!
          Fragments(item)
        }
      }
    }
  }

  /**
   * Same shape and reading steps as CurrentItem, used for orderItems' item field. Both are parsed
   * into the same fragment type.
   */
  class Item(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(RESPONSE_FIELDS[0], __typename)
      responseWriter.writeString(RESPONSE_FIELDS[1], this.__typename)
      // As in CurrentItem, the fragment's fields are written flat into this object's writer.
      fragments.marshaller().marshal(responseWriter)
    }

    override fun toString(): String = "Item(" + "__typename=$__typename, " + "fragments=$fragments" + ")"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReplacementsQuery.Item) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * As in CurrentItem, Fragments reads from this same reader.
       */
      operator fun invoke(reader: ResponseReader): Item = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Item(__typename, fragments)
      }
    }

    /**
     * A separate copy of CurrentItem.Fragments. Because of the is check, an Item.Fragments never
     * equals a CurrentItem.Fragments, even when both hold equal fragments.
     */
    class Fragments(
      val item: com.instacart.client.replacements.fragment.Item
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
        responseWriter.writeFragment(item.marshaller())
      }

      override fun toString(): String = "Fragments(" + "item=$item" + ")"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReplacementsQuery.Item.Fragments) return false
        if (item != other.item) return false
        return true
      }

      override fun hashCode(): Int {
        var result = item.hashCode()
        return result
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The same forced fragment read as in CurrentItem.Fragments; a missing fragment throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val item = readFragment<com.instacart.client.replacements.fragment.Item>(RESPONSE_FIELDS[0]) {
            com.instacart.client.replacements.fragment.Item(it)
          }!!
          Fragments(item)
        }
      }
    }
  }

  /**
   * One entry of orderDelivery's orderItems: the currentItem and item objects, a status, three
   * optional quantity fields and a required ID.
   */
  class OrderItem(
    val __typename: String,
    val currentItem: CurrentItem,
    val item: Item,
    val status: OrdersOrderItemStatus,
    val selectedQuantityType: String?,
    val selectedQuantityValue: Double?,
    val pickedQuantityValue: Double?,
    val id: String
  ) {
    /**
     * Follows RESPONSE_FIELDS index by index. status is written as its rawValue string, the
     * nullable doubles may be written as null, and id goes through writeCustom.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(RESPONSE_FIELDS[0], __typename)
      responseWriter.writeObject(RESPONSE_FIELDS[1], currentItem.marshaller())
      responseWriter.writeObject(RESPONSE_FIELDS[2], item.marshaller())
      responseWriter.writeString(RESPONSE_FIELDS[3], status.rawValue)
      responseWriter.writeString(RESPONSE_FIELDS[4], selectedQuantityType)
      responseWriter.writeDouble(RESPONSE_FIELDS[5], selectedQuantityValue)
      responseWriter.writeDouble(RESPONSE_FIELDS[6], pickedQuantityValue)
      // The cast relies on index 7 having been built with forCustomType.
      responseWriter.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, id)
    }

    /**
     * Prints all eight properties; nested items print through their own toString.
     */
    override fun toString(): String = "OrderItem(" + "__typename=$__typename, " + "currentItem=$currentItem, " + "item=$item, " + "status=$status, " + "selectedQuantityType=$selectedQuantityType, " + "selectedQuantityValue=$selectedQuantityValue, " + "pickedQuantityValue=$pickedQuantityValue, " + "id=$id" + ")"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReplacementsQuery.OrderItem) return false
      if (__typename != other.__typename) return false
      if (currentItem != other.currentItem) return false
      if (item != other.item) return false
      if (status != other.status) return false
      if (selectedQuantityType != other.selectedQuantityType) return false
      if (selectedQuantityValue != other.selectedQuantityValue) return false
      if (pickedQuantityValue != other.pickedQuantityValue) return false
      if (id != other.id) return false
      return true
    }

    /**
     * Folds all eight properties. Each absent optional quantity adds 0, so an item with all three
     * null only multiplies the running value by 31 three times before the final step adds id's
     * hash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + currentItem.hashCode()
      result = 31 * result + item.hashCode()
      result = 31 * result + status.hashCode()
      result = 31 * result + (selectedQuantityType?.hashCode() ?: 0)
      result = 31 * result + (selectedQuantityValue?.hashCode() ?: 0)
      result = 31 * result + (pickedQuantityValue?.hashCode() ?: 0)
      result = 31 * result + id.hashCode()
      return result
    }

    companion object {
      /**
       * Index 3 is an enum field, carried as a string in the response. Indices 4 to 6 are the only
       * optional fields.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("currentItem", "currentItem", null, false, null),
          ResponseField.forObject("item", "item", null, false, null),
          ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forString("selectedQuantityType", "selectedQuantityType", null, true, null),
          ResponseField.forDouble("selectedQuantityValue", "selectedQuantityValue", null, true, null),
          ResponseField.forDouble("pickedQuantityValue", "pickedQuantityValue", null, true, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )

      /**
       * currentItem, item, status and id are forced with !!, so a missing one throws. The status
       * string is passed to OrdersOrderItemStatus.safeValueOf to obtain the Kotlin status value.
       */
      operator fun invoke(reader: ResponseReader): OrderItem = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val currentItem = readObject<CurrentItem>(RESPONSE_FIELDS[1]) { CurrentItem(it) }!!
        val item = readObject<Item>(RESPONSE_FIELDS[2]) { Item(it) }!!
        val status = OrdersOrderItemStatus.safeValueOf(readString(RESPONSE_FIELDS[3])!!)
        val selectedQuantityType = readString(RESPONSE_FIELDS[4])
        val selectedQuantityValue = readDouble(RESPONSE_FIELDS[5])
        val pickedQuantityValue = readDouble(RESPONSE_FIELDS[6])
        val id = readCustomType<String>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)!!
        OrderItem(
          __typename,
          currentItem,
          item,
          status,
          selectedQuantityType,
          selectedQuantityValue,
          pickedQuantityValue,
          id
        )
      }
    }
  }

  /**
   * orderDelivery's viewSection. Its one data field, deliveredAtFullString, may be null.
   */
  class ViewSection2(
    val __typename: String,
    val deliveredAtFullString: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(RESPONSE_FIELDS[0], __typename)
      responseWriter.writeString(RESPONSE_FIELDS[1], deliveredAtFullString)
    }

    override fun toString(): String = "ViewSection2(" + "__typename=$__typename, " + "deliveredAtFullString=$deliveredAtFullString" + ")"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReplacementsQuery.ViewSection2) return false
      if (__typename != other.__typename) return false
      if (deliveredAtFullString != other.deliveredAtFullString) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (deliveredAtFullString?.hashCode() ?: 0)
      return result
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("deliveredAtFullString", "deliveredAtFullString", null, true, null)
      )

      /**
       * Only __typename is forced; a missing deliveredAtFullString stays null.
       */
      operator fun invoke(reader: ResponseReader): ViewSection2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val deliveredAtFullString = readString(RESPONSE_FIELDS[1])
        ViewSection2(__typename, deliveredAtFullString)
      }
    }
  }

  /**
   * A required root field selected by the query's id. It carries legacyOrderId, the list of order
   * items and a ViewSection2.
   */
  class OrderDelivery(
    val __typename: String,
    val legacyOrderId: String,
    val orderItems: List<OrderItem>,
    val viewSection: ViewSection2
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(RESPONSE_FIELDS[0], __typename)
      responseWriter.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, legacyOrderId)
      // writeList passes the items to the lambda, which writes each one as an object through its
      // own marshaller. values is nullable in the callback's type, hence the ?.; here it receives
      // the non-null orderItems.
      responseWriter.writeList(RESPONSE_FIELDS[2], orderItems) { values, listItemWriter ->
        values?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      responseWriter.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
    }

    /**
     * Prints the full item list through List's toString, which calls each OrderItem's toString.
     */
    override fun toString(): String = "OrderDelivery(" + "__typename=$__typename, " + "legacyOrderId=$legacyOrderId, " + "orderItems=$orderItems, " + "viewSection=$viewSection" + ")"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReplacementsQuery.OrderDelivery) return false
      if (__typename != other.__typename) return false
      if (legacyOrderId != other.legacyOrderId) return false
      // List equality compares items pairwise in order, so the same items in a different order are
      // not equal.
      if (orderItems != other.orderItems) return false
      if (viewSection != other.viewSection) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + legacyOrderId.hashCode()
      result = 31 * result + orderItems.hashCode()
      result = 31 * result + viewSection.hashCode()
      return result
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("legacyOrderId", "legacyOrderId", null, false, CustomType.ID, null),
          ResponseField.forList("orderItems", "orderItems", null, false, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OrderDelivery = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val legacyOrderId = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // The list itself must be present (first !!), and map { it!! } then turns any null entry
        // into a NullPointerException. An empty JSON list gives an empty orderItems.
        val orderItems = readList<OrderItem>(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject<OrderItem> { OrderItem(it) }
        }!!.map { it!! }
        val viewSection = readObject<ViewSection2>(RESPONSE_FIELDS[3]) { ViewSection2(it) }!!
        OrderDelivery(__typename, legacyOrderId, orderItems, viewSection)
      }
    }
  }

  /**
   * Root of the response. viewLayout and orderDelivery are required, while orderFeedback is null
   * whenever the response has no object for it.
   */
  class Data(
    val viewLayout: ViewLayout,
    val orderFeedback: OrderFeedback?,
    val orderDelivery: OrderDelivery
  ) : Operation.Data {
    /**
     * Writes the three root fields in RESPONSE_FIELDS order; a null orderFeedback is written as a
     * null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
      responseWriter.writeObject(RESPONSE_FIELDS[1], orderFeedback?.marshaller())
      responseWriter.writeObject(RESPONSE_FIELDS[2], orderDelivery.marshaller())
    }

    override fun toString(): String = "Data(" + "viewLayout=$viewLayout, " + "orderFeedback=$orderFeedback, " + "orderDelivery=$orderDelivery" + ")"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReplacementsQuery.Data) return false
      if (viewLayout != other.viewLayout) return false
      if (orderFeedback != other.orderFeedback) return false
      if (orderDelivery != other.orderDelivery) return false
      return true
    }

    /**
     * A null orderFeedback contributes 0 to the middle step.
     */
    override fun hashCode(): Int {
      var result = viewLayout.hashCode()
      result = 31 * result + (orderFeedback?.hashCode() ?: 0)
      result = 31 * result + orderDelivery.hashCode()
      return result
    }

    companion object {
      /**
       * The argument maps record that orderFeedback's orderDeliveryId and orderDelivery's id both
       * take the variable id rather than a literal, mirroring the arguments in QUERY_DOCUMENT.
       * Changing one without the other puts the field descriptions and the query text out of step.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("viewLayout", "viewLayout", null, false, null),
          ResponseField.forObject("orderFeedback", "orderFeedback", mapOf(
					"orderDeliveryId" to mapOf(
						"kind" to "Variable",
						"variableName" to "id"
					)
				), true, null),
          ResponseField.forObject("orderDelivery", "orderDelivery", mapOf(
					"id" to mapOf(
						"kind" to "Variable",
						"variableName" to "id"
					)
				), false, null)
      )

      /**
       * viewLayout and orderDelivery are forced with !!. orderFeedback is read without !!, so only
       * its absence is tolerated, not a failure inside it.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val viewLayout = readObject<ViewLayout>(RESPONSE_FIELDS[0]) { ViewLayout(it) }!!
        val orderFeedback = readObject<OrderFeedback>(RESPONSE_FIELDS[1]) { OrderFeedback(it) }
        val orderDelivery = readObject<OrderDelivery>(RESPONSE_FIELDS[2]) { OrderDelivery(it) }!!
        Data(viewLayout, orderFeedback, orderDelivery)
      }
    }
  }

  /**
   * Shared constants reused by every ReplacementsQuery instance.
   */
  companion object {
    /**
     * An anonymous OperationName returning "Replacements", the name given after the query keyword
     * in the document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Replacements"
    }

    /**
     * Built once when the companion loads: trimMargin removes the leading bars, then
     * QueryDocumentMinifier.minify collapses the whitespace. Inside the raw string, ${'$'} yields
     * a literal dollar sign, because a bare $id would be read as a Kotlin template. The Item and
     * ImageModel fragment definitions follow the query because the selections spread ...Item, and
     * Item in turn spreads ...ImageModel.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
    |query Replacements(${'$'}id: ID!) {
    |  viewLayout {
    |    __typename
    |    orderSatisfaction {
    |      __typename
    |      replacementRating {
    |        __typename
    |        buttonContinueString
    |        buttonSkipString
    |        orderedSubtitleString
    |        replacedSubtitleString
    |        subtitleString
    |        clickReplacementThumbTrackingEventName
    |        skipReplacementRatingClickTrackingEventName
    |        submitReplacementRatingTrackingEventName
    |        viewReplacedItemsTrackingEventName
    |      }
    |      actions {
    |        __typename
    |        flowCompleteTrackingEventName
    |      }
    |      toast {
    |        __typename
    |        successToastString
    |      }
    |    }
    |  }
    |  orderFeedback(orderDeliveryId: ${'$'}id) {
    |    __typename
    |    orderDeliveryId
    |    ratingEditable
    |    hasReplacements
    |    viewSection {
    |      __typename
    |      experimentVariant
    |    }
    |    replacementRating {
    |      __typename
    |      viewSection {
    |        __typename
    |        titleString
    |      }
    |    }
    |  }
    |  orderDelivery(id: ${'$'}id) {
    |    __typename
    |    legacyOrderId
    |    orderItems {
    |      __typename
    |      currentItem {
    |        __typename
    |        ...Item
    |      }
    |      item {
    |        __typename
    |        ...Item
    |      }
    |      status
    |      selectedQuantityType
    |      selectedQuantityValue
    |      pickedQuantityValue
    |      id
    |    }
    |    viewSection {
    |      __typename
    |      deliveredAtFullString
    |    }
    |  }
    |}
    |fragment Item on OrdersItem {
    |  __typename
    |  alcoholic
    |  name
    |  quantityAttributesEach {
    |    __typename
    |    viewSection {
    |      __typename
    |      unitString
    |    }
    |  }
    |  quantityAttributesWeight {
    |    __typename
    |    viewSection {
    |      __typename
    |      unitString
    |    }
    |  }
    |  viewSection {
    |    __typename
    |    displaySizeString
    |    customerPriceString
    |    displaySizeString
    |    fullItemDescriptionString
    |    priceDescriptionString
    |    mainImage {
    |      __typename
    |      ...ImageModel
    |    }
    |    primaryImage {
    |      __typename
    |      ...ImageModel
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
     * A const, so it is inlined where used. operationId() returns it for every instance, whatever
     * id holds.
     */
    const val OPERATION_ID: String = "650dff5450c70f3cd4ec1d01248c8a260c99c84bc99383ba58f83e180e6f05f4"
  }
}
