/*
 * Defines a GraphQL query that fetches the mini store selector layout for one parentLoadId and
 * turns the response into a tree of nested data classes. The caller builds the query with
 * parentLoadId. The variables object passes that value both to the input marshaller and as a map,
 * and composeRequestBody hands the whole operation to Apollo's OperationRequestBodyComposer
 * together with the minified QUERY_DOCUMENT, the operation name and operationId. On the way back,
 * responseFieldMapper walks the response from the top down, reading each level with the
 * RESPONSE_FIELDS array of the matching class, and each class's marshaller writes the same shape
 * back out. Reader and marshallers share the field order of every RESPONSE_FIELDS array, so an
 * index must change together with its array.
 */
package com.instacart.client.ministoreselector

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
import com.instacart.client.graphql.core.fragment.TrackingEvent
import okio.ByteString

/**
 * Only parentLoadId is in the primary constructor, so the equals and hashCode of this data class
 * depend on it alone: two queries with the same parentLoadId compare equal.
 */
data class MiniStoreSelectorLayoutQuery(
  val parentLoadId: String
) : Query<MiniStoreSelectorLayoutQuery.Data, MiniStoreSelectorLayoutQuery.Data, Operation.Variables>, ICApolloOperation<MiniStoreSelectorLayoutQuery.Data, MiniStoreSelectorLayoutQuery.Data, Operation.Variables> {

  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      // Writes the one variable under the name the document declares as $parentLoadId: String!, so
      // the key here must match that declaration.
      return InputFieldMarshaller { writer ->
        writer.writeString("parentLoadId", this@MiniStoreSelectorLayoutQuery.parentLoadId)
      }
    }

    // Builds a fresh map on each call, with the same single key the marshaller writes.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["parentLoadId"] = this@MiniStoreSelectorLayoutQuery.parentLoadId
      return result
    }
  }

  /**
   * Both flags pass straight to the composer. With automatic persisted queries the composer can
   * send operationId in place of the full document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Data is also the wrapped type, so the parsed data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Fixed identifier sent with persisted queries; it belongs to QUERY_DOCUMENT as written, so it
   * has to be replaced whenever the document text changes.
   */
  override fun operationId(): String = "9cef54461f2873a26054e52ad5661debde1a2aa4224fa83a2e0e77ef6cf7ffc0"

  override fun responseFieldMapper(): ResponseFieldMapper<MiniStoreSelectorLayoutQuery.Data> {
    // Each nested lambda shadows reader and RESPONSE_FIELDS with those of the object being read,
    // so RESPONSE_FIELDS[1] means a different field at each depth. readObject yields null for a
    // null field, and the !! on viewLayout and storeSelector then throws if the server leaves
    // either one out. This matches the false optional flag those fields carry.
    return ResponseFieldMapper { reader ->
      val RESPONSE_FIELDS = MiniStoreSelectorLayoutQuery.Data.RESPONSE_FIELDS
      val viewLayout = reader.readObject<MiniStoreSelectorLayoutQuery.ViewLayout>(RESPONSE_FIELDS[0]) { reader ->
          val RESPONSE_FIELDS = MiniStoreSelectorLayoutQuery.ViewLayout.RESPONSE_FIELDS
          // __typename is non-null at every level, so each read of it is asserted with !!.
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val storeSelector = reader.readObject<MiniStoreSelectorLayoutQuery.StoreSelector>(RESPONSE_FIELDS[1]) { reader ->
              val RESPONSE_FIELDS = MiniStoreSelectorLayoutQuery.StoreSelector.RESPONSE_FIELDS
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              // header has no !!, so a null header stays null; inside a header that is present,
              // titleString must not be null.
              val header = reader.readObject<MiniStoreSelectorLayoutQuery.Header>(RESPONSE_FIELDS[1]) { reader ->
                  val RESPONSE_FIELDS = MiniStoreSelectorLayoutQuery.Header.RESPONSE_FIELDS
                  val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                  val titleString = reader.readString(RESPONSE_FIELDS[1])!!
                  MiniStoreSelectorLayoutQuery.Header(
                    __typename = __typename,
                    titleString = titleString
                  )
                }
              // retailers is optional like header. Index 2 is its place in
              // StoreSelector.RESPONSE_FIELDS, after __typename and header.
              val retailers = reader.readObject<MiniStoreSelectorLayoutQuery.Retailers>(RESPONSE_FIELDS[2]) { reader ->
                val RESPONSE_FIELDS = MiniStoreSelectorLayoutQuery.Retailers.RESPONSE_FIELDS
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Each tracking event reads its own __typename and then reads the TrackingEvent
                // fragment from the same JSON object rather than from a nested field.
                val loadTrackingEvent = reader.readObject<MiniStoreSelectorLayoutQuery.LoadTrackingEvent>(RESPONSE_FIELDS[1]) { reader ->
                  val __typename = reader.readString(MiniStoreSelectorLayoutQuery.LoadTrackingEvent.RESPONSE_FIELDS[0])!!
                  val fragments = MiniStoreSelectorLayoutQuery.LoadTrackingEvent.Fragments(
                    trackingEvent = reader.readFragment(MiniStoreSelectorLayoutQuery.LoadTrackingEvent.Fragments.RESPONSE_FIELDS[0]) {
                      TrackingEvent(it)
                    }!!
                  )
                  MiniStoreSelectorLayoutQuery.LoadTrackingEvent(
                    __typename = __typename,
                    fragments = fragments
                  )
                }
                // Same steps as loadTrackingEvent, for the field at index 2.
                val viewTrackingEvent = reader.readObject<MiniStoreSelectorLayoutQuery.ViewTrackingEvent>(RESPONSE_FIELDS[2]) { reader ->
                  val __typename = reader.readString(MiniStoreSelectorLayoutQuery.ViewTrackingEvent.RESPONSE_FIELDS[0])!!
                  val fragments = MiniStoreSelectorLayoutQuery.ViewTrackingEvent.Fragments(
                    trackingEvent = reader.readFragment(MiniStoreSelectorLayoutQuery.ViewTrackingEvent.Fragments.RESPONSE_FIELDS[0]) {
                      TrackingEvent(it)
                    }!!
                  )
                  MiniStoreSelectorLayoutQuery.ViewTrackingEvent(
                    __typename = __typename,
                    fragments = fragments
                  )
                }
                // Same steps again, for the field at index 3.
                val clickTrackingEvent = reader.readObject<MiniStoreSelectorLayoutQuery.ClickTrackingEvent>(RESPONSE_FIELDS[3]) { reader ->
                  val __typename = reader.readString(MiniStoreSelectorLayoutQuery.ClickTrackingEvent.RESPONSE_FIELDS[0])!!
                  val fragments = MiniStoreSelectorLayoutQuery.ClickTrackingEvent.Fragments(
                    trackingEvent = reader.readFragment(MiniStoreSelectorLayoutQuery.ClickTrackingEvent.Fragments.RESPONSE_FIELDS[0]) {
                      TrackingEvent(it)
                    }!!
                  )
                  MiniStoreSelectorLayoutQuery.ClickTrackingEvent(
                    __typename = __typename,
                    fragments = fragments
                  )
                }
                // Each of the three events can be null on its own, so a Retailers may carry any
                // mix of them.
                MiniStoreSelectorLayoutQuery.Retailers(
                  __typename = __typename,
                  loadTrackingEvent = loadTrackingEvent,
                  viewTrackingEvent = viewTrackingEvent,
                  clickTrackingEvent = clickTrackingEvent
                )
              }
              MiniStoreSelectorLayoutQuery.StoreSelector(
                __typename = __typename,
                header = header,
                retailers = retailers
              )
            }!!
          MiniStoreSelectorLayoutQuery.ViewLayout(
            __typename = __typename,
            storeSelector = storeSelector
          )
        }!!
      // viewLayout was already checked with !!, so the root Data never holds a null layout.
      MiniStoreSelectorLayoutQuery.Data(
        viewLayout = viewLayout
      )
    }
  }

  /**
   * Root of the response tree; its only field is viewLayout.
   */
  data class Data(
    val viewLayout: ViewLayout
  ) : Operation.Data {
    /**
     * Writes viewLayout under the same ResponseField the mapper reads, delegating the nested
     * content to ViewLayout.marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
              val RESPONSE_FIELDS = Data.RESPONSE_FIELDS
              it.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
            }
    }
    companion object {
      /**
       * The arguments are response name, field name, arguments, optional flag and conditions. The
       * false optional flag marks viewLayout as required, as the !! in the mapper does.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("viewLayout", "viewLayout", null, false, null)
      )
    }
  }

  /**
   * Holds the layout's __typename and its storeSelector; both are required.
   */
  data class ViewLayout(
    val __typename: String,
    val storeSelector: StoreSelector
  ) {
    /**
     * Writes __typename first and then storeSelector, in the order of RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
              val RESPONSE_FIELDS = ViewLayout.RESPONSE_FIELDS
              it.writeString(RESPONSE_FIELDS[0], __typename)
              it.writeObject(RESPONSE_FIELDS[1], storeSelector.marshaller())
            }
    }
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        // storeSelector takes the query's parentLoadId variable as its argument
        ResponseField.forObject(
          "storeSelector",
          "storeSelector",
          mapOf<String, Any>("parentLoadId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "parentLoadId")),
          false,
          null
        )
      )
    }
  }

  /**
   * header and retailers are nullable here and carry true optional flags in RESPONSE_FIELDS, so a
   * response without them still parses.
   */
  data class StoreSelector(
    val __typename: String,
    val header: Header?,
    val retailers: Retailers?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
              val RESPONSE_FIELDS = StoreSelector.RESPONSE_FIELDS
              it.writeString(RESPONSE_FIELDS[0], __typename)
              // A missing header gives a null marshaller, so writeObject writes the field as null
              // rather than skipping it; retailers below works the same way.
              it.writeObject(RESPONSE_FIELDS[1], header?.marshaller())
              it.writeObject(RESPONSE_FIELDS[2], retailers?.marshaller())
            }
    }
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("header", "header", null, true, null),
        ResponseField.forObject("retailers", "retailers", null, true, null)
      )
    }
  }

  /**
   * A header, when present, always has a non-null titleString.
   */
  data class Header(
    val __typename: String,
    val titleString: String
  ) {
    /**
     * Writes __typename and then titleString as plain strings.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
              val RESPONSE_FIELDS = Header.RESPONSE_FIELDS
              it.writeString(RESPONSE_FIELDS[0], __typename)
              it.writeString(RESPONSE_FIELDS[1], titleString)
            }
    }
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("titleString", "titleString", null, false, null)
      )
    }
  }

  /**
   * Groups the load, view and click tracking events of the retailer list; each is optional.
   */
  data class Retailers(
    val __typename: String,
    val loadTrackingEvent: LoadTrackingEvent?,
    val viewTrackingEvent: ViewTrackingEvent?,
    val clickTrackingEvent: ClickTrackingEvent?
  ) {
    /**
     * Each absent event gives a null marshaller, so that field is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
              val RESPONSE_FIELDS = Retailers.RESPONSE_FIELDS
              it.writeString(RESPONSE_FIELDS[0], __typename)
              it.writeObject(RESPONSE_FIELDS[1], loadTrackingEvent?.marshaller())
              it.writeObject(RESPONSE_FIELDS[2], viewTrackingEvent?.marshaller())
              it.writeObject(RESPONSE_FIELDS[3], clickTrackingEvent?.marshaller())
            }
    }
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("loadTrackingEvent", "loadTrackingEvent", null, true, null),
        ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null)
      )
    }
  }

  /**
   * Wraps one tracking object: its __typename plus the TrackingEvent fragment data read from the
   * same JSON object.
   */
  data class LoadTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * The fragment's marshaller writes its fields into this same object instead of under a nested
     * key, mirroring how readFragment read them.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
              val RESPONSE_FIELDS = LoadTrackingEvent.RESPONSE_FIELDS
              it.writeString(RESPONSE_FIELDS[0], __typename)
              it.writeFragment(fragments.trackingEvent.marshaller())
            }
    }
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
    /**
     * Holds the parsed TrackingEvent fragment; its RESPONSE_FIELDS gives the single forFragment
     * entry used by readFragment.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      companion object {
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * Same shape as LoadTrackingEvent, for the view event.
   */
  data class ViewTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then merges in the fragment's fields, as LoadTrackingEvent does.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
              val RESPONSE_FIELDS = ViewTrackingEvent.RESPONSE_FIELDS
              it.writeString(RESPONSE_FIELDS[0], __typename)
              it.writeFragment(fragments.trackingEvent.marshaller())
            }
    }
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
    /**
     * Holds the view event's TrackingEvent fragment, read through the single forFragment entry.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      companion object {
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * Same shape as LoadTrackingEvent, for the click event.
   */
  data class ClickTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then the fragment's own fields into the same object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
              val RESPONSE_FIELDS = ClickTrackingEvent.RESPONSE_FIELDS
              it.writeString(RESPONSE_FIELDS[0], __typename)
              it.writeFragment(fragments.trackingEvent.marshaller())
            }
    }
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
    /**
     * Holds the click event's TrackingEvent fragment.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      companion object {
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  companion object {
    /**
     * ${'$'} inserts a literal dollar sign, because $ starts a template in a Kotlin raw string:
     * ${'$'}parentLoadId becomes $parentLoadId. trimMargin strips each leading margin up to the
     * pipe, and minify then compacts the whitespace before the text is sent. The TrackingEvent
     * fragment is defined in the same document, so all three spreads resolve.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """|query MiniStoreSelectorLayout(${'$'}parentLoadId: String!) {
        |  viewLayout {
        |    __typename
        |    storeSelector(parentLoadId: ${'$'}parentLoadId) {
        |      __typename
        |      header {
        |        __typename
        |        titleString
        |      }
        |      retailers {
        |        __typename
        |        loadTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        viewTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        clickTrackingEvent {
        |          __typename
        |          ...TrackingEvent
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
        """.trimMargin()
    )

    /**
     * The name returned here matches the name after the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MiniStoreSelectorLayout"
    }
  }
}
