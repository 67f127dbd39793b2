/*
 * Fetches the copy and images for the certified delivery handoff screen with one GraphQL query
 * that takes no variables, and maps the JSON response onto a tree of immutable data classes. The
 * outer class gives the Apollo runtime the query text, its name and its id. The runtime then calls
 * responseFieldMapper, which builds Data, which builds ViewLayout, CertifiedDeliveryHandoff and
 * each section from the same reader. Every nested class pairs a RESPONSE_FIELDS array with an
 * invoke reader and a marshaller writer that walk that array by the same indexes, so the three
 * must change together and must match the selection set in QUERY_DOCUMENT. Required fields are
 * unwrapped with !!, while nullable sections pass through as null.
 */
package com.instacart.client.deliveryhandoff

import com.instacart.client.apollo.ICApolloOperation

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import okio.ByteString

/**
 * Has no constructor parameters because the query declares no variables. Data serves as both the
 * raw response type and the wrapped result type, which is why wrapData can return its input
 * unchanged.
 */
class CertifiedDeliveryHandoffLayoutQuery() : Query<CertifiedDeliveryHandoffLayoutQuery.Data, CertifiedDeliveryHandoffLayoutQuery.Data, Operation.Variables>, ICApolloOperation<CertifiedDeliveryHandoffLayoutQuery.Data, CertifiedDeliveryHandoffLayoutQuery.Data, Operation.Variables> {

  /**
   * Returned as the operation id, which the request body composer can send instead of or beside
   * the query text when persisted queries are in use.
   */
  override fun operationId(): String = "703019f5752a8ed153f9cb1970be6b130224d86dcbe7d2f93c17b9731539e492"

  /**
   * Returns the text minified once in the companion object, so each request reuses the same string
   * instead of minifying again.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query takes no arguments, so the shared empty variables object is returned and the request
   * body carries no variable values.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Must stay equal to the operation name written after the query keyword in QUERY_DOCUMENT, which
   * is CertifiedDeliveryHandoffLayout.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point for parsing. The runtime hands over a reader over the response data, and
   * Data.invoke reads viewLayout from it, then descends through the nested companions one object
   * at a time.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  /**
   * There is no separate result layer: the parsed Data is already the type callers receive, and a
   * null passes through as null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Builds the request body from this operation. autoPersistQueries and withQueryDocument decide
   * whether the operationId value, the query text or both go into it, and scalarTypeAdapters
   * handle custom scalars, though this query sends no variables to convert.
   */
  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Contains the data from requesting the structured UI for the Certified Delivery Handoff screen
   */
  data class Data(
      val viewLayout: ViewLayout
  ) : Operation.Data {
    /**
     * Turns Data back into response fields, the inverse of invoke, by handing the viewLayout
     * object to its own marshaller under the same field entry that invoke reads.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
    }

    companion object {
      /**
       * The false flag marks viewLayout as non-optional. invoke matches this by unwrapping with
       * !!, so a null viewLayout throws a NullPointerException instead of producing Data.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("viewLayout", "viewLayout", emptyMap(), false, emptyList()))

      /**
       * Reads the single root field. The lambda receives a reader scoped to the viewLayout object,
       * so ViewLayout reads its own fields relative to that object rather than the root.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val viewLayout = reader.readObject<ViewLayout>(RESPONSE_FIELDS[0]) { objectReader ->
          ViewLayout(objectReader)
        }!!
        return Data(viewLayout)
      }
    }
  }

  /**
   * Wraps the handoff section under the viewLayout root. Both properties are required, so the
   * whole response fails to parse if either is absent.
   */
  data class ViewLayout(
      val __typename: String,
      val certifiedDeliveryHandoff: CertifiedDeliveryHandoff
  ) {
    /**
     * Writes __typename first and then the nested object, using the same indexes invoke reads, so
     * entries 0 and 1 of RESPONSE_FIELDS must keep their meaning in both places.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], certifiedDeliveryHandoff.marshaller())
    }

    companion object {
      /**
       * Index 0 is the __typename string and index 1 is the handoff object, and both have optional
       * set to false.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forObject("certifiedDeliveryHandoff",
          "certifiedDeliveryHandoff", emptyMap(), false, emptyList()))

      operator fun invoke(reader: ResponseReader): ViewLayout {
        // __typename is requested on every object in QUERY_DOCUMENT, so it is expected here and
        // unwrapped with !!.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reads the handoff object through a child reader, and the trailing !! turns a null
        // handoff into a NullPointerException.
        val certifiedDeliveryHandoff = reader.readObject<CertifiedDeliveryHandoff>(RESPONSE_FIELDS[1]) { objectReader ->
          CertifiedDeliveryHandoff(objectReader)
        }!!
        return ViewLayout(__typename, certifiedDeliveryHandoff)
      }
    }
  }

  /**
   * Holds the eight screen sections, all nullable. Only __typename is required, so any section the
   * server omits or sends as null becomes a null property while the rest still parse. For example,
   * a response with only header and rating filled in yields an object whose other six section
   * properties are null.
   */
  data class CertifiedDeliveryHandoff(
      val __typename: String,
      val header: Header?,
      val tracking: Tracking?,
      val deliveryInfo: DeliveryInfo?,
      val confirmItems: ConfirmItems?,
      val idVerification: IdVerification?,
      /**
       * Wrapper for all signature related copy and placeholder texts
       */
      val signature: Signature?,
      /**
       * Wrapper for submission and related error texts
       */
      val submit: Submit?,
      val rating: Rating?
  ) {
    /**
     * Uses ?. so a null section is written as a null object under its field, which keeps a
     * parse-then-write round trip faithful to the response.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], header?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], tracking?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], deliveryInfo?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], confirmItems?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], idVerification?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], signature?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], submit?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[8], rating?.marshaller())
    }

    companion object {
      /**
       * The eight section entries pass null for arguments, unlike the root entries that pass
       * emptyMap(), and all have optional set to true, matching the lack of !! in invoke.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forObject("header", "header",
          null, true, emptyList()), ResponseField.forObject("tracking", "tracking", null,
          true, emptyList()), ResponseField.forObject("deliveryInfo", "deliveryInfo", null,
          true, emptyList()), ResponseField.forObject("confirmItems", "confirmItems", null,
          true, emptyList()), ResponseField.forObject("idVerification", "idVerification",
          null, true, emptyList()), ResponseField.forObject("signature", "signature", null,
          true, emptyList()), ResponseField.forObject("submit", "submit", null, true, emptyList()),
          ResponseField.forObject("rating", "rating", null, true, emptyList())
      )

      /**
       * Reads the nine fields in index order from 0 to 8. No section read is followed by !!, so a
       * null section stays null instead of throwing.
       */
      operator fun invoke(reader: ResponseReader): CertifiedDeliveryHandoff {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val header = reader.readObject<Header>(RESPONSE_FIELDS[1]) { objectReader -> Header(objectReader) }
        val tracking = reader.readObject<Tracking>(RESPONSE_FIELDS[2]) { objectReader -> Tracking(objectReader) }
        val deliveryInfo = reader.readObject<DeliveryInfo>(RESPONSE_FIELDS[3]) { objectReader ->
          DeliveryInfo(objectReader)
        }
        val confirmItems = reader.readObject<ConfirmItems>(RESPONSE_FIELDS[4]) { objectReader ->
          ConfirmItems(objectReader)
        }
        val idVerification = reader.readObject<IdVerification>(RESPONSE_FIELDS[5]) { objectReader ->
          IdVerification(objectReader)
        }
        val signature = reader.readObject<Signature>(RESPONSE_FIELDS[6]) { objectReader -> Signature(objectReader) }
        val submit = reader.readObject<Submit>(RESPONSE_FIELDS[7]) { objectReader -> Submit(objectReader) }
        val rating = reader.readObject<Rating>(RESPONSE_FIELDS[8]) { objectReader -> Rating(objectReader) }
        // Arguments are positional and follow the data class property order, not the
        // RESPONSE_FIELDS order, although here the two agree.
        return CertifiedDeliveryHandoff(__typename, header, tracking, deliveryInfo, confirmItems, idVerification,
            signature, submit, rating)
      }
    }
  }

  /**
   * Title and step text for the screen header, with all three strings required once the header
   * object is present. For example, titleString "Confirm delivery" and stepString "Step 1 of 3"
   * become Header(typename, "Confirm delivery", "Step 1 of 3").
   */
  data class Header(
      val __typename: String,
      val titleString: String,
      val stepString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], titleString)
      writer.writeString(RESPONSE_FIELDS[2], stepString)
    }

    companion object {
      /**
       * Three required strings in the order the marshaller and invoke use: __typename,
       * titleString, then stepString.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forString("titleString",
          "titleString", null, false, emptyList()), ResponseField.forString("stepString",
          "stepString", null, false, emptyList()))

      /**
       * Every string is unwrapped with !!, so a header missing any of them throws instead of
       * yielding a partial Header.
       */
      operator fun invoke(reader: ResponseReader): Header {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val titleString = reader.readString(RESPONSE_FIELDS[1])!!
        val stepString = reader.readString(RESPONSE_FIELDS[2])!!
        return Header(__typename, titleString, stepString)
      }
    }
  }

  /**
   * Groups the view tracking event. The event itself is optional, so a Tracking object can exist
   * with viewTrackingEvent null.
   */
  data class Tracking(
      val __typename: String,
      val viewTrackingEvent: ViewTrackingEvent?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], viewTrackingEvent?.marshaller())
    }

    companion object {
      /**
       * viewTrackingEvent is optional (true) and is declared with emptyMap() arguments.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forObject("viewTrackingEvent",
          "viewTrackingEvent", emptyMap(), true, emptyList()))

      /**
       * Reads __typename as required and the event as optional, so a null viewTrackingEvent never
       * constructs a ViewTrackingEvent.
       */
      operator fun invoke(reader: ResponseReader): Tracking {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val viewTrackingEvent = reader.readObject<ViewTrackingEvent>(RESPONSE_FIELDS[1]) { objectReader ->
          ViewTrackingEvent(objectReader)
        }
        return Tracking(__typename, viewTrackingEvent)
      }
    }
  }

  /**
   * Holds the event's __typename plus the TrackingEvent fragment. The fragment is read from this
   * same object rather than a nested one, because a fragment spread adds its fields to the
   * enclosing selection.
   */
  data class ViewTrackingEvent(
      val __typename: String,
      val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Marshals the fragment into the same writer after __typename, so its fields sit flat beside
      // __typename, just as invoke passes its own reader to Fragments.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forString("__typename", "__typename", null, false, emptyList()))

      operator fun invoke(reader: ResponseReader): ViewTrackingEvent {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Passes this object's reader, not a child reader, because the fragment's name and
        // properties fields sit directly on the viewTrackingEvent object.
        val fragments = Fragments(reader)
        return ViewTrackingEvent(__typename, fragments)
      }
    }

    /**
     * Typed access to the spread fragment. TrackingEvent is the only fragment spread on this
     * selection, so it is the only property.
     */
    data class Fragments(
        val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        val trackingEventFragment = trackingEvent.marshaller()
        // writeFragment writes the fragment's fields through the current writer instead of opening
        // a nested object.
        writer.writeFragment(trackingEventFragment)
      }

      companion object {
        /**
         * A forFragment entry keyed on __typename with an empty condition list, and invoke reads
         * the fragment through it.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))

        operator fun invoke(reader: ResponseReader): Fragments {
          // Builds TrackingEvent from a reader over the same object. The !! makes a missing
          // fragment an error, since the spread in QUERY_DOCUMENT has no type condition around it.
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
            TrackingEvent(fragmentReader)
          }!!
          return Fragments(trackingEvent)
        }
      }
    }
  }

  /**
   * Title and body text for the delivery information section. __typename and both strings are
   * required.
   */
  data class DeliveryInfo(
      val __typename: String,
      val titleString: String,
      val contentString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], titleString)
      writer.writeString(RESPONSE_FIELDS[2], contentString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forString("titleString",
          "titleString", null, false, emptyList()), ResponseField.forString("contentString",
          "contentString", null, false, emptyList()))

      /**
       * Reads three strings in index order, and any null among them throws a NullPointerException
       * through !!.
       */
      operator fun invoke(reader: ResponseReader): DeliveryInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val titleString = reader.readString(RESPONSE_FIELDS[1])!!
        val contentString = reader.readString(RESPONSE_FIELDS[2])!!
        return DeliveryInfo(__typename, titleString, contentString)
      }
    }
  }

  /**
   * Copy for the item confirmation step: its title before and after completion, instructions, the
   * review texts and the report-issue flow. All thirteen fields are required strings.
   */
  data class ConfirmItems(
      val __typename: String,
      val titleString: String,
      val completedTitleString: String,
      val instructionsString: String,
      val confirmButtonString: String,
      val reviewTitleString: String,
      val reviewTopString: String,
      val reviewBottomString: String,
      val reviewButtonString: String,
      val reportIssueButtonString: String,
      val reportIssueHeaderString: String,
      val reportIssueSubheaderString: String,
      val reportIssueConfirmButtonString: String
  ) {
    /**
     * Writes indexes 0 to 12 in the same order invoke reads them. Adding a field means changing
     * RESPONSE_FIELDS, this writer, invoke and QUERY_DOCUMENT together.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], titleString)
      writer.writeString(RESPONSE_FIELDS[2], completedTitleString)
      writer.writeString(RESPONSE_FIELDS[3], instructionsString)
      writer.writeString(RESPONSE_FIELDS[4], confirmButtonString)
      writer.writeString(RESPONSE_FIELDS[5], reviewTitleString)
      writer.writeString(RESPONSE_FIELDS[6], reviewTopString)
      writer.writeString(RESPONSE_FIELDS[7], reviewBottomString)
      writer.writeString(RESPONSE_FIELDS[8], reviewButtonString)
      writer.writeString(RESPONSE_FIELDS[9], reportIssueButtonString)
      writer.writeString(RESPONSE_FIELDS[10], reportIssueHeaderString)
      writer.writeString(RESPONSE_FIELDS[11], reportIssueSubheaderString)
      writer.writeString(RESPONSE_FIELDS[12], reportIssueConfirmButtonString)
    }

    companion object {
      /**
       * Thirteen non-optional string entries. Each index is hard-coded in the marshaller and
       * invoke, so inserting a field in the middle shifts every later index in both.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forString("titleString",
          "titleString", null, false, emptyList()), ResponseField.forString("completedTitleString",
          "completedTitleString", null, false, emptyList()), ResponseField.forString("instructionsString",
          "instructionsString", null, false, emptyList()), ResponseField.forString("confirmButtonString",
          "confirmButtonString", null, false, emptyList()), ResponseField.forString("reviewTitleString",
          "reviewTitleString", null, false, emptyList()), ResponseField.forString("reviewTopString",
          "reviewTopString", null, false, emptyList()), ResponseField.forString("reviewBottomString",
          "reviewBottomString", null, false, emptyList()), ResponseField.forString("reviewButtonString",
          "reviewButtonString", null, false, emptyList()), ResponseField.forString("reportIssueButtonString",
          "reportIssueButtonString", null, false, emptyList()), ResponseField.forString("reportIssueHeaderString",
          "reportIssueHeaderString", null, false, emptyList()), ResponseField.forString("reportIssueSubheaderString",
          "reportIssueSubheaderString", null, false, emptyList()), ResponseField.forString("reportIssueConfirmButtonString",
          "reportIssueConfirmButtonString", null, false, emptyList()))

      /**
       * A null in any one of these fields throws a NullPointerException that is not caught here.
       * The exception fails the ConfirmItems read and, with it, the enclosing
       * CertifiedDeliveryHandoff.
       */
      operator fun invoke(reader: ResponseReader): ConfirmItems {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val titleString = reader.readString(RESPONSE_FIELDS[1])!!
        val completedTitleString = reader.readString(RESPONSE_FIELDS[2])!!
        val instructionsString = reader.readString(RESPONSE_FIELDS[3])!!
        val confirmButtonString = reader.readString(RESPONSE_FIELDS[4])!!
        val reviewTitleString = reader.readString(RESPONSE_FIELDS[5])!!
        val reviewTopString = reader.readString(RESPONSE_FIELDS[6])!!
        val reviewBottomString = reader.readString(RESPONSE_FIELDS[7])!!
        val reviewButtonString = reader.readString(RESPONSE_FIELDS[8])!!
        val reportIssueButtonString = reader.readString(RESPONSE_FIELDS[9])!!
        val reportIssueHeaderString = reader.readString(RESPONSE_FIELDS[10])!!
        val reportIssueSubheaderString = reader.readString(RESPONSE_FIELDS[11])!!
        val reportIssueConfirmButtonString = reader.readString(RESPONSE_FIELDS[12])!!
        // Arguments are positional and must follow the constructor's declared order. Swapping two
        // String arguments would still compile but would put text under the wrong property.
        return ConfirmItems(__typename, titleString, completedTitleString, instructionsString, confirmButtonString,
            reviewTitleString, reviewTopString, reviewBottomString, reviewButtonString, reportIssueButtonString,
            reportIssueHeaderString, reportIssueSubheaderString, reportIssueConfirmButtonString)
      }
    }
  }

  /**
   * Copy for the ID verification step. Like ConfirmItems it has separate titles for the pending
   * and completed states, and all five fields are required.
   */
  data class IdVerification(
      val __typename: String,
      val titleString: String,
      val completedTitleString: String,
      val instructionsString: String,
      val buttonString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], titleString)
      writer.writeString(RESPONSE_FIELDS[2], completedTitleString)
      writer.writeString(RESPONSE_FIELDS[3], instructionsString)
      writer.writeString(RESPONSE_FIELDS[4], buttonString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forString("titleString",
          "titleString", null, false, emptyList()), ResponseField.forString("completedTitleString",
          "completedTitleString", null, false, emptyList()), ResponseField.forString("instructionsString",
          "instructionsString", null, false, emptyList()), ResponseField.forString("buttonString",
          "buttonString", null, false, emptyList()))

      /**
       * Reads indexes 0 to 4 and unwraps each one, so a missing buttonString, for instance, aborts
       * the whole read.
       */
      operator fun invoke(reader: ResponseReader): IdVerification {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val titleString = reader.readString(RESPONSE_FIELDS[1])!!
        val completedTitleString = reader.readString(RESPONSE_FIELDS[2])!!
        val instructionsString = reader.readString(RESPONSE_FIELDS[3])!!
        val buttonString = reader.readString(RESPONSE_FIELDS[4])!!
        return IdVerification(__typename, titleString, completedTitleString, instructionsString, buttonString)
      }
    }
  }

  /**
   * Copy for the signature step. The three display strings are required, while
   * expandedTrackingEventName is optional.
   */
  data class Signature(
      val __typename: String,
      val titleString: String,
      val instructionsString: String,
      val placeholderString: String,
      val expandedTrackingEventName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], titleString)
      writer.writeString(RESPONSE_FIELDS[2], instructionsString)
      writer.writeString(RESPONSE_FIELDS[3], placeholderString)
      // writeString accepts the nullable event name, so an absent value is written back as null.
      writer.writeString(RESPONSE_FIELDS[4], expandedTrackingEventName)
    }

    companion object {
      /**
       * Only index 4 has optional set to true, which matches invoke, where it alone lacks !!.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forString("titleString",
          "titleString", null, false, emptyList()), ResponseField.forString("instructionsString",
          "instructionsString", null, false, emptyList()), ResponseField.forString("placeholderString",
          "placeholderString", null, false, emptyList()), ResponseField.forString("expandedTrackingEventName",
          "expandedTrackingEventName", null, true, emptyList()))

      operator fun invoke(reader: ResponseReader): Signature {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val titleString = reader.readString(RESPONSE_FIELDS[1])!!
        val instructionsString = reader.readString(RESPONSE_FIELDS[2])!!
        val placeholderString = reader.readString(RESPONSE_FIELDS[3])!!
        // There is no !! here, so a missing or null event name yields null rather than an
        // exception.
        val expandedTrackingEventName = reader.readString(RESPONSE_FIELDS[4])
        return Signature(__typename, titleString, instructionsString, placeholderString, expandedTrackingEventName)
      }
    }
  }

  /**
   * Copy for the submit button and its error text, plus two optional tracking event names.
   */
  data class Submit(
      val __typename: String,
      val buttonString: String,
      val errorString: String,
      /**
       * The event to fire when the certified delivery form is submitted
       */
      val submitTrackingEventName: String?,
      /**
       * The event to fire when the certified delivery is successfully submitted
       */
      val successTrackingEventName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], buttonString)
      writer.writeString(RESPONSE_FIELDS[2], errorString)
      writer.writeString(RESPONSE_FIELDS[3], submitTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[4], successTrackingEventName)
    }

    companion object {
      /**
       * Indexes 0 to 2 are required, while indexes 3 and 4, the two event names, are optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forString("buttonString",
          "buttonString", null, false, emptyList()), ResponseField.forString("errorString",
          "errorString", null, false, emptyList()), ResponseField.forString("submitTrackingEventName",
          "submitTrackingEventName", null, true, emptyList()), ResponseField.forString("successTrackingEventName",
          "successTrackingEventName", null, true, emptyList()))

      operator fun invoke(reader: ResponseReader): Submit {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val buttonString = reader.readString(RESPONSE_FIELDS[1])!!
        val errorString = reader.readString(RESPONSE_FIELDS[2])!!
        // Both event names are read without !!, so each can be null on its own; for example,
        // submitTrackingEventName can be set while successTrackingEventName is null.
        val submitTrackingEventName = reader.readString(RESPONSE_FIELDS[3])
        val successTrackingEventName = reader.readString(RESPONSE_FIELDS[4])
        return Submit(__typename, buttonString, errorString, submitTrackingEventName, successTrackingEventName)
      }
    }
  }

  /**
   * Copy for the rating step, plus a required image. The rating section itself is nullable on
   * CertifiedDeliveryHandoff, but once present, all five of its fields must be there.
   */
  data class Rating(
      val __typename: String,
      val titleString: String,
      val subtitleString: String,
      val buttonString: String,
      /**
       * A certified image asset that accompanies the rating UI
       */
      val certifiedImage: CertifiedImage
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], titleString)
      writer.writeString(RESPONSE_FIELDS[2], subtitleString)
      writer.writeString(RESPONSE_FIELDS[3], buttonString)
      // certifiedImage is non-null, so its marshaller is called directly without ?.
      writer.writeObject(RESPONSE_FIELDS[4], certifiedImage.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forString("titleString",
          "titleString", null, false, emptyList()), ResponseField.forString("subtitleString",
          "subtitleString", null, false, emptyList()), ResponseField.forString("buttonString",
          "buttonString", null, false, emptyList()), ResponseField.forObject("certifiedImage",
          "certifiedImage", null, false, emptyList()))

      operator fun invoke(reader: ResponseReader): Rating {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val titleString = reader.readString(RESPONSE_FIELDS[1])!!
        val subtitleString = reader.readString(RESPONSE_FIELDS[2])!!
        val buttonString = reader.readString(RESPONSE_FIELDS[3])!!
        // The !! means a rating object without certifiedImage throws, even though every section of
        // CertifiedDeliveryHandoff may be absent.
        val certifiedImage = reader.readObject<CertifiedImage>(RESPONSE_FIELDS[4]) { objectReader ->
          CertifiedImage(objectReader)
        }!!
        return Rating(__typename, titleString, subtitleString, buttonString, certifiedImage)
      }
    }
  }

  /**
   * The image attached to the rating. Like ViewTrackingEvent, it holds __typename plus a fragment,
   * here ImageModel, read from the same object.
   */
  data class CertifiedImage(
      val __typename: String,
      val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes the fragment's fields flat into this object's writer, after __typename.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forString("__typename", "__typename", null, false, emptyList()))

      operator fun invoke(reader: ResponseReader): CertifiedImage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Uses the same reader as CertifiedImage, since the ImageModel spread in QUERY_DOCUMENT
        // puts altText, height, width and the URL fields directly on certifiedImage.
        val fragments = Fragments(reader)
        return CertifiedImage(__typename, fragments)
      }
    }

    /**
     * Typed access to the spread ImageModel fragment, the only fragment on this selection.
     */
    data class Fragments(
        val imageModel: ImageModel
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        val imageModelFragment = imageModel.marshaller()
        writer.writeFragment(imageModelFragment)
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))

        operator fun invoke(reader: ResponseReader): Fragments {
          // Builds ImageModel from a reader over the certifiedImage object, and the !! makes a
          // missing fragment fail the read.
          val imageModel = reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { fragmentReader ->
            ImageModel(fragmentReader)
          }!!
          return Fragments(imageModel)
        }
      }
    }
  }

  /**
   * Holds values shared by all instances. The query text and its name are built once, when the
   * companion is first initialised.
   */
  companion object {
    /**
     * Minified from a multi-line literal that also defines the TrackingEvent and ImageModel
     * fragments, because each spread fragment must be defined in the same document. Each selection
     * here must line up with a RESPONSE_FIELDS array above; otherwise parsing looks for fields the
     * server was never asked for.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query CertifiedDeliveryHandoffLayout {\n  viewLayout {\n    __typename\n    certifiedDeliveryHandoff {\n      __typename\n      header {\n        __typename\n        titleString\n        stepString\n      }\n      tracking {\n        __typename\n        viewTrackingEvent {\n          __typename\n          ...TrackingEvent\n        }\n      }\n      deliveryInfo {\n        __typename\n        titleString\n        contentString\n      }\n      confirmItems {\n        __typename\n        titleString\n        completedTitleString\n        instructionsString\n        confirmButtonString\n        reviewTitleString\n        reviewTopString\n        reviewBottomString\n        reviewButtonString\n        reportIssueButtonString\n        reportIssueHeaderString\n        reportIssueSubheaderString\n        reportIssueConfirmButtonString\n      }\n      idVerification {\n        __typename\n        titleString\n        completedTitleString\n        instructionsString\n        buttonString\n      }\n      signature {\n        __typename\n        titleString\n        instructionsString\n        placeholderString\n        expandedTrackingEventName\n      }\n      submit {\n        __typename\n        buttonString\n        errorString\n        submitTrackingEventName\n        successTrackingEventName\n      }\n      rating {\n        __typename\n        titleString\n        subtitleString\n        buttonString\n        certifiedImage {\n          __typename\n          ...ImageModel\n        }\n      }\n    }\n  }\n}\nfragment TrackingEvent on Tracking {\n  __typename\n  name\n  properties\n}\nfragment ImageModel on Image {\n  __typename\n  altText\n  height\n  width\n  templateUrl\n  url\n}"
    )

    /**
     * An anonymous object whose name() returns the same string as the query keyword line in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CertifiedDeliveryHandoffLayout"
    }
  }
}
