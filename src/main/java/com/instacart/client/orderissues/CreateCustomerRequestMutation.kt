/*
 * Defines a single GraphQL mutation that files a customer request for an order and decodes the
 * screen content the server returns. The mutation object holds the six inputs. Its variables
 * object turns them into a value map and an input marshaller, and composeRequestBody hands the
 * whole operation, with QUERY_DOCUMENT, to the Apollo request composer. On the way back,
 * responseFieldMapper starts a reader chain that runs Data, CreateCustomerRequestV2, ViewSection,
 * then Page and Toast, then NextStep and the two tracking-event wrappers. Each nested type
 * declares its RESPONSE_FIELDS in the same order its invoke reads them and its marshaller writes
 * them.
 */
package com.instacart.client.orderissues

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.graphql.core.type.OrderIssuesItemIssueInfo
import okio.ByteString

/**
 * Only orderId is a plain required value. Each other argument is an Input, whose defined flag
 * decides whether the variable is sent at all. A defined Input holding null is sent as an explicit
 * null, while an undefined one is left out of both the value map and the marshalled JSON.
 */
class CreateCustomerRequestMutation(
  val orderId: String,
  val desiredResolutionId: Input<String>,
  val itemIssueInfos: Input<List<OrderIssuesItemIssueInfo>?>,
  val feedbackText: Input<String>,
  val selectedOptions: Input<List<String>?>,
  val issueVariant: Input<IssueVariant?>
) : Mutation<CreateCustomerRequestMutation.Data, CreateCustomerRequestMutation.Data, Operation.Variables>, ICApolloOperation<CreateCustomerRequestMutation.Data, CreateCustomerRequestMutation.Data, Operation.Variables> {

  /**
   * The fixed identifier the request composer can send in place of the full document. It has to
   * stay paired with QUERY_DOCUMENT, so any change to the query text needs a matching identifier.
   */
  override fun operationId(): String = "67826a28169758d30b58463371b916685bb2d28c87909dbcba5490479f07a145"

  /**
   * Returns the minified text built once in the companion, so every call shares the same string.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is used unchanged as the final result, because the operation's raw and wrapped data types
   * are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Each response is parsed by handing the root reader to Data.invoke, which descends through the
   * nested types' own invoke functions.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data(responseReader) }

  /**
   * Built once per mutation and reused by variables(). Marked transient so Java serialization of
   * the operation skips this anonymous object, which captures the outer instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A LinkedHashMap keeps insertion order, so orderId always comes first and the optional
    // entries follow in declaration order. For example, with only feedbackText defined, the map is
    // orderId then feedbackText.
    override fun valueMap(): Map<String, Any?>  = LinkedHashMap<String, Any?>().apply {
        put("orderId", orderId)
        // Each optional key is added only when its Input is defined; a defined null still creates
        // the key with a null value.
        if (desiredResolutionId.defined) {
          put("desiredResolutionId", desiredResolutionId.value)
        }
        if (itemIssueInfos.defined) {
          put("itemIssueInfos", itemIssueInfos.value)
        }
        if (feedbackText.defined) {
          put("feedbackText", feedbackText.value)
        }
        if (selectedOptions.defined) {
          put("selectedOptions", selectedOptions.value)
        }
        if (issueVariant.defined) {
          put("issueVariant", issueVariant.value)
        }
      }

    // Writes the same variables as valueMap but with typed writers. IDs go through writeCustom
    // with CustomType.ID, so the registered scalar adapter formats them.
    override fun marshaller(): InputFieldMarshaller  = InputFieldMarshaller { writer ->
        writer.writeCustom("orderId", CustomType.ID, orderId)
        if (desiredResolutionId.defined) {
          writer.writeCustom("desiredResolutionId", CustomType.ID, desiredResolutionId.value)
        }
        if (itemIssueInfos.defined) {
          // A defined but null list is written as null rather than an empty list. Otherwise each
          // item writes itself through its own marshaller, in list order.
          writer.writeList("itemIssueInfos", if (itemIssueInfos.value != null) InputFieldWriter.ListWriter { listItemWriter ->
              itemIssueInfos.value!!.forEach { value ->
                listItemWriter.writeObject(value.marshaller())
              }
            } else null)
        }
        if (feedbackText.defined) {
          writer.writeString("feedbackText", feedbackText.value)
        }
        // Same null-versus-list choice as itemIssueInfos, but items are plain strings written one
        // by one.
        if (selectedOptions.defined) {
          writer.writeList("selectedOptions", if (selectedOptions.value != null) InputFieldWriter.ListWriter { listItemWriter ->
              selectedOptions.value!!.forEach { value ->
                listItemWriter.writeString(value)
              }
            } else null)
        }
        // The enum is sent as its rawValue string, and a defined null variant becomes a null
        // string.
        if (issueVariant.defined) {
          writer.writeString("issueVariant", issueVariant.value?.rawValue)
        }
      }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates to the shared composer and passes this whole operation along with the two flags,
   * which choose between persisted-query and full-document request forms.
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
   * Root of the response. createCustomerRequestV2 is nullable, matching the nullable flag true in
   * its ResponseField.
   */
  data class Data(
    val createCustomerRequestV2: CreateCustomerRequestV2?
  ) : Operation.Data {

    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], createCustomerRequestV2?.marshaller())
      }

    // Calling hashCode on the nullable field uses Kotlin's null-safe Any?.hashCode, which yields 0
    // for null.
    override fun hashCode(): Int = createCustomerRequestV2.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (createCustomerRequestV2 != other.createCustomerRequestV2) return false

      return true
    }

    override fun toString(): String = "Data(createCustomerRequestV2=$createCustomerRequestV2)"

    companion object {
      /**
       * Every argument of the field points at a variable of the same name, so the field's
       * arguments are resolved from whatever the variables object supplies.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("createCustomerRequestV2", "createCustomerRequestV2", mapOf(
            "orderId" to mapOf(
              "kind" to "Variable", 
              "variableName" to "orderId"), 
            "desiredResolutionId" to mapOf(
              "kind" to "Variable", 
              "variableName" to "desiredResolutionId"), 
            "itemIssueInfos" to mapOf(
              "kind" to "Variable", 
              "variableName" to "itemIssueInfos"), 
            "feedbackText" to mapOf(
              "kind" to "Variable", 
              "variableName" to "feedbackText"), 
            "selectedOptions" to mapOf(
              "kind" to "Variable", 
              "variableName" to "selectedOptions"), 
            "issueVariant" to mapOf(
              "kind" to "Variable", 
              "variableName" to "issueVariant")), true, listOf())
      )

      /**
       * Reads the single root object and returns Data with null when the server sent null for it.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          reader.readObject<CreateCustomerRequestV2>(RESPONSE_FIELDS[0]) { reader ->
            CreateCustomerRequestV2.invoke(reader)
          }
      )
    }
  }

  /**
   * Holds the result object. Both fields are required, and invoke fails with a
   * NullPointerException if either is missing.
   */
  data class CreateCustomerRequestV2(
    val __typename: String,
    val viewSection: ViewSection
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], viewSection.marshaller())
      }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + viewSection.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CreateCustomerRequestV2) return false
      if (__typename != other.__typename) return false
      if (viewSection != other.viewSection) return false

      return true
    }

    override fun toString(): String = "CreateCustomerRequestV2(__typename=$__typename, viewSection=$viewSection)"

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, listOf()),
        ResponseField.forObject("viewSection", "viewSection", null, false, listOf())
      )

      /**
       * The order of reads follows RESPONSE_FIELDS: index 0 is __typename and index 1 is
       * viewSection.
       */
      operator fun invoke(reader: ResponseReader): CreateCustomerRequestV2 = CreateCustomerRequestV2(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readObject<ViewSection>(RESPONSE_FIELDS[1]) { reader ->
            ViewSection.invoke(reader)
          }!!
      )
    }
  }

  /**
   * Holds what to show after the request. Page and toast are each optional, so the response may
   * carry either, both or neither.
   */
  data class ViewSection(
    val __typename: String,
    val page: Page?,
    val toast: Toast?
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], page?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], toast?.marshaller())
      }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (page?.hashCode() ?: 0)
      result = 31 * result + (toast?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViewSection) return false
      if (__typename != other.__typename) return false
      if (page != other.page) return false
      if (toast != other.toast) return false

      return true
    }

    override fun toString(): String = "ViewSection(__typename=$__typename, page=$page, toast=$toast)"

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, listOf()),
        ResponseField.forObject("page", "page", null, true, listOf()),
        ResponseField.forObject("toast", "toast", null, true, listOf())
      )

      /**
       * Nullable page and toast objects are read without assertions, so a missing one simply stays
       * null.
       */
      operator fun invoke(reader: ResponseReader): ViewSection = ViewSection(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readObject<Page>(RESPONSE_FIELDS[1]) { reader ->
            Page.invoke(reader)
          },
          reader.readObject<Toast>(RESPONSE_FIELDS[2]) { reader ->
            Toast.invoke(reader)
          }
      )
    }
  }

  /**
   * A short message. The typename is required but toastString may be null.
   */
  data class Toast(
    val __typename: String,
    val toastString: String?
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], toastString)
      }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (toastString?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Toast) return false
      if (__typename != other.__typename) return false
      if (toastString != other.toastString) return false

      return true
    }

    override fun toString(): String = "Toast(__typename=$__typename, toastString=$toastString)"

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, listOf()),
        ResponseField.forString("toastString", "toastString", null, true, listOf())
      )

      /**
       * Reads the required typename with an assertion and the optional message as is.
       */
      operator fun invoke(reader: ResponseReader): Toast = Toast(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])
      )
    }
  }

  /**
   * Full-screen result. nextSteps is a required list whose entries must all be present, while the
   * title and both tracking events may be null.
   */
  data class Page(
    val __typename: String,
    val titleString: String?,
    val nextSteps: List<NextStep>,
    val resolutionViewTrackingEvent: ResolutionViewTrackingEvent?,
    val gotItTrackingEvent: GotItTrackingEvent?
  ) {

    /**
     * Fields are written in RESPONSE_FIELDS order. A null tracking event writes a null object
     * instead of being skipped.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], titleString)
        // Each step is written as a nested object through its own marshaller. The null check only
        // guards the writer's callback, since nextSteps itself is non-null.
        writer.writeList(RESPONSE_FIELDS[2], nextSteps) { values, listItemWriter ->
            if (values != null)
              values.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
        writer.writeObject(RESPONSE_FIELDS[3], resolutionViewTrackingEvent?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[4], gotItTrackingEvent?.marshaller())
      }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (titleString?.hashCode() ?: 0)
      result = 31 * result + nextSteps.hashCode()
      result = 31 * result + (resolutionViewTrackingEvent?.hashCode() ?: 0)
      result = 31 * result + (gotItTrackingEvent?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Page) return false
      if (__typename != other.__typename) return false
      if (titleString != other.titleString) return false
      if (nextSteps != other.nextSteps) return false
      if (resolutionViewTrackingEvent != other.resolutionViewTrackingEvent) return false
      if (gotItTrackingEvent != other.gotItTrackingEvent) return false

      return true
    }

    override fun toString(): String = "Page(__typename=$__typename, titleString=$titleString, nextSteps=$nextSteps, resolutionViewTrackingEvent=$resolutionViewTrackingEvent, gotItTrackingEvent=$gotItTrackingEvent)"

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, listOf()),
        ResponseField.forString("titleString", "titleString", null, true, listOf()),
        ResponseField.forList("nextSteps", "nextSteps", null, false, listOf()),
        ResponseField.forObject("resolutionViewTrackingEvent", "resolutionViewTrackingEvent", null, true, listOf()),
        ResponseField.forObject("gotItTrackingEvent", "gotItTrackingEvent", null, true, listOf())
      )

      /**
       * Both the list and every element are asserted non-null. A response such as nextSteps:
       * [step, null] therefore throws when map reaches the second entry, instead of producing a
       * shorter list.
       */
      operator fun invoke(reader: ResponseReader): Page = Page(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readList<NextStep>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<NextStep> { reader ->
              NextStep.invoke(reader)
            }
          }!!.map { it!! },
          reader.readObject<ResolutionViewTrackingEvent>(RESPONSE_FIELDS[3]) { reader ->
            ResolutionViewTrackingEvent.invoke(reader)
          },
          reader.readObject<GotItTrackingEvent>(RESPONSE_FIELDS[4]) { reader ->
            GotItTrackingEvent.invoke(reader)
          }
      )
    }
  }

  /**
   * One instruction line. Both fields are required and asserted on read.
   */
  data class NextStep(
    val __typename: String,
    val bodyString: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], bodyString)
      }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + bodyString.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NextStep) return false
      if (__typename != other.__typename) return false
      if (bodyString != other.bodyString) return false

      return true
    }

    override fun toString(): String = "NextStep(__typename=$__typename, bodyString=$bodyString)"

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, listOf()),
        ResponseField.forString("bodyString", "bodyString", null, false, listOf())
      )

      /**
       * A missing bodyString causes a NullPointerException here rather than an empty step.
       */
      operator fun invoke(reader: ResponseReader): NextStep = NextStep(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!
      )
    }
  }

  /**
   * Wraps a tracking fragment. The typename is read from index 0, and the fragment fields are read
   * from the same JSON object by Fragments.
   */
  data class ResolutionViewTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {

    /**
     * The fragment writes its fields into the same object as __typename instead of nesting,
     * matching how the spread appears in the query.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ResolutionViewTrackingEvent) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false

      return true
    }

    override fun toString(): String = "ResolutionViewTrackingEvent(__typename=$__typename, fragments=$fragments)"

    companion object {
      /**
       * invoke reads only index 0, and the fragment lookup uses the Fragments companion's own
       * field list.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, listOf()),
        ResponseField.forString("__typename", "__typename", null, false, listOf())
      )

      /**
       * The typename must be read before the fragment, because both come from the same reader
       * positioned on this object.
       */
      operator fun invoke(reader: ResponseReader): ResolutionViewTrackingEvent {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return ResolutionViewTrackingEvent(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    /**
     * Holds the TrackingEvent fragment parsed from this object. Equality and hashing depend only
     * on that fragment.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {

      /**
       * writeFragment merges the fragment's fields into the enclosing object.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(trackingEvent.marshaller())
        }

      override fun hashCode(): Int = trackingEvent.hashCode()

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (trackingEvent != other.trackingEvent) return false

        return true
      }

      override fun toString(): String = "Fragments(trackingEvent=$trackingEvent)"

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is required. If readFragment gives null, for instance when the object's
         * type does not match the fragment's, the assertion throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader ->
              TrackingEvent.invoke(reader)
            }!!
          return Fragments(
            trackingEvent = trackingEvent
          )
        }
      }
    }
  }

  /**
   * Same shape and parsing path as ResolutionViewTrackingEvent, applied to the second tracking
   * event on Page.
   */
  data class GotItTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GotItTrackingEvent) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false

      return true
    }

    override fun toString(): String = "GotItTrackingEvent(__typename=$__typename, fragments=$fragments)"

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, listOf()),
        ResponseField.forString("__typename", "__typename", null, false, listOf())
      )

      /**
       * As in the other tracking wrapper, the typename is read first and then the fragment from
       * the same reader.
       */
      operator fun invoke(reader: ResponseReader): GotItTrackingEvent {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return GotItTrackingEvent(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    /**
     * Separate nested copy of the fragment holder, scoped to this wrapper and otherwise identical.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {

      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(trackingEvent.marshaller())
        }

      override fun hashCode(): Int = trackingEvent.hashCode()

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (trackingEvent != other.trackingEvent) return false

        return true
      }

      override fun toString(): String = "Fragments(trackingEvent=$trackingEvent)"

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the TrackingEvent fragment through its own invoke and requires it to be present.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader ->
              TrackingEvent.invoke(reader)
            }!!
          return Fragments(
            trackingEvent = trackingEvent
          )
        }
      }
    }
  }

  /**
   * Prints the Input wrappers themselves, not their unwrapped values.
   */
  override fun toString(): String = "CreateCustomerRequestMutation(orderId=$orderId, desiredResolutionId=$desiredResolutionId, itemIssueInfos=$itemIssueInfos, feedbackText=$feedbackText, selectedOptions=$selectedOptions, issueVariant=$issueVariant)"

  /**
   * Standard 31-multiplier combination over all six inputs. With two fields, for example, the
   * result is 31 * hash(orderId) + hash(desiredResolutionId). It agrees with equals, which
   * compares the same six fields.
   */
  override fun hashCode(): Int {
    var result = orderId.hashCode()
    result = 31 * result + desiredResolutionId.hashCode()
    result = 31 * result + itemIssueInfos.hashCode()
    result = 31 * result + feedbackText.hashCode()
    result = 31 * result + selectedOptions.hashCode()
    result = 31 * result + issueVariant.hashCode()
    return result
  }

  /**
   * Two mutations are equal only when the order id and all five Input wrappers compare equal, so
   * an undefined input and a defined null input depend on Input's own equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateCustomerRequestMutation) return false
    if (orderId != other.orderId) return false
    if (desiredResolutionId != other.desiredResolutionId) return false
    if (itemIssueInfos != other.itemIssueInfos) return false
    if (feedbackText != other.feedbackText) return false
    if (selectedOptions != other.selectedOptions) return false
    if (issueVariant != other.issueVariant) return false

    return true
  }

  companion object {
    /**
     * The name matches the one declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "CreateCustomerRequest"
      }

    /**
     * Declares orderId as a required ID and the other five as optional. It selects exactly the
     * fields the nested types read, including __typename at every level. Both tracking events
     * spread the TrackingEvent fragment, whose definition must stay in this same string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation CreateCustomerRequest(${'$'}orderId: ID!, ${'$'}desiredResolutionId: ID, ${'$'}itemIssueInfos: [OrderIssuesItemIssueInfo!], ${'$'}feedbackText: String, ${'$'}selectedOptions: [String!], ${'$'}issueVariant: IssueVariant) {\n  createCustomerRequestV2(orderId: ${'$'}orderId, desiredResolutionId: ${'$'}desiredResolutionId, itemIssueInfos: ${'$'}itemIssueInfos, feedbackText: ${'$'}feedbackText, selectedOptions: ${'$'}selectedOptions, issueVariant: ${'$'}issueVariant) {\n    __typename\n    viewSection {\n      __typename\n      page {\n        __typename\n        titleString\n        nextSteps {\n          __typename\n          bodyString\n        }\n        resolutionViewTrackingEvent {\n          __typename\n          ...TrackingEvent\n        }\n        gotItTrackingEvent {\n          __typename\n          ...TrackingEvent\n        }\n      }\n      toast {\n        __typename\n        toastString\n      }\n    }\n  }\n}\nfragment TrackingEvent on Tracking {\n  __typename\n  name\n  properties\n}")
  }
}
