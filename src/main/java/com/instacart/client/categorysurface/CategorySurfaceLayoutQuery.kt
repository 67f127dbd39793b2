/*
 * Defines one GraphQL query operation that fetches a category surface layout for a given category
 * and postal code. It builds the request from two variables and decodes the JSON response into
 * nested immutable data classes. Parsing starts at responseFieldMapper, which calls Data.invoke;
 * each level's companion invoke reads its fields by index from its own RESPONSE_FIELDS array and
 * calls the invoke of the level below. Each marshaller walks the same arrays in the same order to
 * write an object back out. Fields that the schema marks as required are unwrapped with !!, so a
 * response that omits one fails parsing with a NullPointerException rather than yielding partial
 * data.
 */
package com.instacart.client.categorysurface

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
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ResolversRetailersCategorySurfaceResolverCategorySurfaceType
import okio.ByteString

/**
 * The two constructor values are the only inputs. They feed the variables object, and they are the
 * only state that equals, hashCode and toString look at.
 */
class CategorySurfaceLayoutQuery(
  val category: ResolversRetailersCategorySurfaceResolverCategorySurfaceType,
  val postalCode: String
) : Query<CategorySurfaceLayoutQuery.Data, CategorySurfaceLayoutQuery.Data, Operation.Variables>, ICApolloOperation<CategorySurfaceLayoutQuery.Data, CategorySurfaceLayoutQuery.Data, Operation.Variables> {
  /**
   * Marked transient, so Java serialization skips this field. It is an anonymous object that reads
   * category and postalCode from the enclosing query each time it is called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call and holds the category enum value itself, while the
    // marshaller below sends its rawValue string.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>(
          "category" to category,
          "postalCode" to postalCode
    )

    // Writes both variables as strings. The enum goes over the wire as category.rawValue, and
    // neither value can be null, which matches the non-null types declared in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
          writer.writeString("category", category.rawValue)
          writer.writeString("postalCode", postalCode)
    }
  }

  /**
   * Passes this operation to the composer, which reads its name, document, variables and
   * operationId. The two flags are passed through unchanged, and the composer uses them to decide
   * what the request body contains.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Returns the shared companion instance, so every query of this class reports the same name.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the minified document that the companion builds once.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the same Variables instance on every call; its values change only through the
   * constructor properties it reads.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Entry point for decoding a response: the reader is positioned at the root object, and
   * Data.invoke reads from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  /**
   * Data serves as both the raw and the wrapped type, so no conversion happens here and null
   * passes through as null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root object of the response. Nullable properties correspond to the entries marked optional
   * (true) in RESPONSE_FIELDS; the others are required.
   */
  data class CategorySurface(
    val __typename: String,
    val retailerIds: List<String>,
    val hideCollections: Boolean?,
    val bannerId: kotlin.String?,
    val retailerCollections: List<RetailerCollection>?,
    val viewSection: ViewSection
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order, with each value paired to the field at the same
     * index.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // The lambda tolerates a null list through values?, but retailerIds is non-null, so every id
      // is written as a string item.
      writer.writeList(RESPONSE_FIELDS[1], this.retailerIds) { values, listItemWriter ->
        values?.forEach { value -> listItemWriter.writeString(value) }
      }
      writer.writeBoolean(RESPONSE_FIELDS[2], this.hideCollections)
      // The cast is needed because writeCustom takes a CustomTypeField. bannerId is an ID custom
      // scalar, and a null value is written as null.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this.bannerId)
      // A null retailerCollections writes a null list. Otherwise each element is written as a
      // nested object through its own marshaller.
      writer.writeList(RESPONSE_FIELDS[4], this.retailerCollections) { values, listItemWriter ->
        values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[5], this.viewSection.marshaller())
    }

    companion object {
      /**
       * invoke and marshaller index into this array by position, so reordering entries without
       * updating both breaks decoding. The fourth argument is the optional flag; the response name
       * and the field name are the same because the query uses no aliases.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("retailerIds", "retailerIds", null, false, null),
            ResponseField.forBoolean("hideCollections", "hideCollections", null, true, null),
            ResponseField.forCustomType("bannerId", "bannerId", null, true, CustomType.ID, null),
            ResponseField.forList("retailerCollections", "retailerCollections", null, true, null),
            ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      /**
       * Reads the fields in array order. Each !! turns a missing required value into a
       * NullPointerException that aborts the whole parse.
       */
      operator fun invoke(reader: ResponseReader): CategorySurface = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Both the list and each element must be present: for example, ["1", "2"] becomes a
        // two-element list, ["1", null] throws, and [] yields an empty list.
        val retailerIds = readList<String>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readString()
        }!!.map { it!! }
        val hideCollections = readBoolean(RESPONSE_FIELDS[2])
        // The ID scalar is decoded as a String by whatever adapter is registered for
        // CustomType.ID. Null is kept because the field is optional.
        val bannerId = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        // A missing list stays null because of ?.map, but a null element inside a present list
        // still throws.
        val retailerCollections = readList<RetailerCollection>(RESPONSE_FIELDS[4]) { listItemReader ->
          listItemReader.readObject<RetailerCollection> { objectReader -> RetailerCollection(objectReader) }
        }?.map { it!! }
        // viewSection is required, so an absent or null object throws here.
        val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[5]) { objectReader ->
          ViewSection(objectReader)
        }!!
        CategorySurface(__typename, retailerIds, hideCollections, bannerId, retailerCollections, viewSection)
      }
    }
  }

  /**
   * One retailer-to-collection pairing inside CategorySurface.retailerCollections. All three
   * fields are required.
   */
  data class RetailerCollection(
    val __typename: String,
    val retailerId: String,
    val collectionSlug: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // retailerId is an ID custom scalar, so it goes through writeCustom rather than writeString.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.retailerId)
      writer.writeString(RESPONSE_FIELDS[2], this.collectionSlug)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, null),
            ResponseField.forString("collectionSlug", "collectionSlug", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RetailerCollection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Decodes the required ID as a String; a null value throws.
        val retailerId = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val collectionSlug = readString(RESPONSE_FIELDS[2])!!
        RetailerCollection(__typename, retailerId, collectionSlug)
      }
    }
  }

  /**
   * Holds the layout pieces of the surface. Every sub-object may be absent except
   * trackingProperties, which must always be present.
   */
  data class ViewSection(
    val __typename: String,
    val header: Header?,
    val subheader: Subheader?,
    val filter: Filter?,
    val retailer: Retailer?,
    val emptyState: EmptyState?,
    val trackingProperties: ICGraphQLMapWrapper,
    val viewTrackingEvent: ViewTrackingEvent?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // Optional children are written as null when absent, because ?.marshaller() yields null.
      writer.writeObject(RESPONSE_FIELDS[1], this.header?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this.subheader?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this.filter?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], this.retailer?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], this.emptyState?.marshaller())
      // trackingProperties is a JSON custom scalar, so the map wrapper is written through the
      // custom-type path rather than as a nested object.
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, this.trackingProperties)
      writer.writeObject(RESPONSE_FIELDS[7], this.viewTrackingEvent?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("header", "header", null, true, null),
            ResponseField.forObject("subheader", "subheader", null, true, null),
            ResponseField.forObject("filter", "filter", null, true, null),
            ResponseField.forObject("retailer", "retailer", null, true, null),
            ResponseField.forObject("emptyState", "emptyState", null, true, null),
            ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null),
            ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null)
      )

      /**
       * Decodes each optional child with its own invoke, which runs only when the object is
       * present.
       */
      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val header = readObject<Header>(RESPONSE_FIELDS[1]) { objectReader -> Header(objectReader) }
        val subheader = readObject<Subheader>(RESPONSE_FIELDS[2]) { objectReader -> Subheader(objectReader) }
        val filter = readObject<Filter>(RESPONSE_FIELDS[3]) { objectReader -> Filter(objectReader) }
        val retailer = readObject<Retailer>(RESPONSE_FIELDS[4]) { objectReader -> Retailer(objectReader) }
        val emptyState = readObject<EmptyState>(RESPONSE_FIELDS[5]) { objectReader -> EmptyState(objectReader) }
        // Decodes the JSON scalar into an ICGraphQLMapWrapper. The field is required, so a null
        // value throws.
        val trackingProperties = readCustomType<ICGraphQLMapWrapper>(
              RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
        val viewTrackingEvent = readObject<ViewTrackingEvent>(RESPONSE_FIELDS[7]) { objectReader ->
          ViewTrackingEvent(objectReader)
        }
        ViewSection(__typename, header, subheader, filter, retailer, emptyState, trackingProperties,
              viewTrackingEvent)
      }
    }
  }

  /**
   * Header block of the view. titleString is required, while bannerVariant and the tracking event
   * may be absent.
   */
  data class Header(
    val __typename: String,
    val titleString: String,
    val bannerVariant: String?,
    val clickCartTrackingEvent: ClickCartTrackingEvent?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.titleString)
      writer.writeString(RESPONSE_FIELDS[2], this.bannerVariant)
      writer.writeObject(RESPONSE_FIELDS[3], this.clickCartTrackingEvent?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("titleString", "titleString", null, false, null),
            ResponseField.forString("bannerVariant", "bannerVariant", null, true, null),
            ResponseField.forObject("clickCartTrackingEvent", "clickCartTrackingEvent", null, true, null)
      )

      /**
       * titleString is unwrapped with !!, while bannerVariant is left nullable to match its
       * optional flag.
       */
      operator fun invoke(reader: ResponseReader): Header = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val titleString = readString(RESPONSE_FIELDS[1])!!
        val bannerVariant = readString(RESPONSE_FIELDS[2])
        val clickCartTrackingEvent = readObject<ClickCartTrackingEvent>(RESPONSE_FIELDS[3]) { objectReader ->
          ClickCartTrackingEvent(objectReader)
        }
        Header(__typename, titleString, bannerVariant, clickCartTrackingEvent)
      }
    }
  }

  /**
   * Wraps a TrackingEvent fragment. The object's own __typename sits alongside the fragment's
   * fields, which live in the same JSON object rather than in a nested one.
   */
  data class ClickCartTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then lets the fragment marshaller write its fields into the same
     * writer. The fragment's fields therefore end up flat within this object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the decoded fragment. The TrackingEvent value is always present once construction
     * succeeds.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        trackingEvent.marshaller().marshal(writer)
      }

      companion object {
        /**
         * A fragment entry with no type conditions, so readFragment applies the fragment to every
         * object at this position.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the fragment from the same reader as the enclosing object. A null result from
         * readFragment throws because of !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { objectReader ->
            TrackingEvent(objectReader)
          }!!
          Fragments(trackingEvent)
        }
      }
    }

    companion object {
      /**
       * invoke and marshaller use only index 0 of this array, which is the __typename string.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then passes the same reader to Fragments so the fragment's fields come
       * from this same object.
       */
      operator fun invoke(reader: ResponseReader): ClickCartTrackingEvent = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        ClickCartTrackingEvent(__typename, fragments)
      }
    }
  }

  /**
   * One entry of Filter.filters, made up of a required id string and a required name string.
   */
  data class Filter1(
    val __typename: String,
    val idString: String,
    val nameString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.idString)
      writer.writeString(RESPONSE_FIELDS[2], this.nameString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("idString", "idString", null, false, null),
            ResponseField.forString("nameString", "nameString", null, false, null)
      )

      /**
       * All three values are required, so any missing value throws.
       */
      operator fun invoke(reader: ResponseReader): Filter1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val idString = readString(RESPONSE_FIELDS[1])!!
        val nameString = readString(RESPONSE_FIELDS[2])!!
        Filter1(__typename, idString, nameString)
      }
    }
  }

  /**
   * Same shape as ClickCartTrackingEvent, but used for the click tracking event under Filter.
   */
  data class ClickTrackingEvent1(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        trackingEvent.marshaller().marshal(writer)
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { objectReader ->
            TrackingEvent(objectReader)
          }!!
          Fragments(trackingEvent)
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Follows the same two-step read as the other wrappers: __typename first, then the fragment
       * from the same reader.
       */
      operator fun invoke(reader: ResponseReader): ClickTrackingEvent1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        ClickTrackingEvent1(__typename, fragments)
      }
    }
  }

  /**
   * Filter bar settings. The max...FiltersString and showTabsVariant values are kept as raw
   * strings, and nothing here parses them into numbers or enums.
   */
  data class Filter(
    val __typename: String,
    val allString: String,
    val moreString: String,
    val maxCollapsedFiltersString: String,
    val maxExpandedFiltersString: String,
    val showTabsVariant: String,
    val filters: List<Filter1>,
    val clickTrackingEvent: ClickTrackingEvent1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.allString)
      writer.writeString(RESPONSE_FIELDS[2], this.moreString)
      writer.writeString(RESPONSE_FIELDS[3], this.maxCollapsedFiltersString)
      writer.writeString(RESPONSE_FIELDS[4], this.maxExpandedFiltersString)
      writer.writeString(RESPONSE_FIELDS[5], this.showTabsVariant)
      // Each Filter1 is written as a nested object in list order.
      writer.writeList(RESPONSE_FIELDS[6], this.filters) { values, listItemWriter ->
        values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[7], this.clickTrackingEvent?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("allString", "allString", null, false, null),
            ResponseField.forString("moreString", "moreString", null, false, null),
            ResponseField.forString("maxCollapsedFiltersString", "maxCollapsedFiltersString", null, false, null),
            ResponseField.forString("maxExpandedFiltersString", "maxExpandedFiltersString", null, false, null),
            ResponseField.forString("showTabsVariant", "showTabsVariant", null, false, null),
            ResponseField.forList("filters", "filters", null, false, null),
            ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null)
      )

      /**
       * Every string here is required, while clickTrackingEvent may be absent.
       */
      operator fun invoke(reader: ResponseReader): Filter = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val allString = readString(RESPONSE_FIELDS[1])!!
        val moreString = readString(RESPONSE_FIELDS[2])!!
        val maxCollapsedFiltersString = readString(RESPONSE_FIELDS[3])!!
        val maxExpandedFiltersString = readString(RESPONSE_FIELDS[4])!!
        val showTabsVariant = readString(RESPONSE_FIELDS[5])!!
        // The list and its elements must be present. An empty list decodes to an empty list, but a
        // null entry throws.
        val filters = readList<Filter1>(RESPONSE_FIELDS[6]) { listItemReader ->
          listItemReader.readObject<Filter1> { objectReader -> Filter1(objectReader) }
        }!!.map { it!! }
        val clickTrackingEvent = readObject<ClickTrackingEvent1>(RESPONSE_FIELDS[7]) { objectReader ->
          ClickTrackingEvent1(objectReader)
        }
        Filter(__typename, allString, moreString, maxCollapsedFiltersString, maxExpandedFiltersString,
              showTabsVariant, filters, clickTrackingEvent)
      }
    }
  }

  /**
   * Optional action attached to a Subheader: a required label string plus an optional variant.
   */
  data class Action(
    val __typename: String,
    val actionString: String,
    val actionVariant: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.actionString)
      writer.writeString(RESPONSE_FIELDS[2], this.actionVariant)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("actionString", "actionString", null, false, null),
            ResponseField.forString("actionVariant", "actionVariant", null, true, null)
      )

      /**
       * actionVariant may be null, while actionString is unwrapped with !!.
       */
      operator fun invoke(reader: ResponseReader): Action = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val actionString = readString(RESPONSE_FIELDS[1])!!
        val actionVariant = readString(RESPONSE_FIELDS[2])
        Action(__typename, actionString, actionVariant)
      }
    }
  }

  /**
   * TrackingEvent wrapper for the subheader's click event. It decodes exactly like the other
   * wrapper classes.
   */
  data class ClickTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        trackingEvent.marshaller().marshal(writer)
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { objectReader ->
            TrackingEvent(objectReader)
          }!!
          Fragments(trackingEvent)
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The same reader is shared between __typename and the fragment, so the fragment fields are
       * read from this object.
       */
      operator fun invoke(reader: ResponseReader): ClickTrackingEvent = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        ClickTrackingEvent(__typename, fragments)
      }
    }
  }

  /**
   * Subheader block: a required text plus an optional action and an optional click tracking event.
   */
  data class Subheader(
    val __typename: String,
    val subheaderString: String,
    val action: Action?,
    val clickTrackingEvent: ClickTrackingEvent?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.subheaderString)
      writer.writeObject(RESPONSE_FIELDS[2], this.action?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this.clickTrackingEvent?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("subheaderString", "subheaderString", null, false, null),
            ResponseField.forObject("action", "action", null, true, null),
            ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null)
      )

      /**
       * Only __typename and subheaderString are required; the other two children decode to null
       * when absent.
       */
      operator fun invoke(reader: ResponseReader): Subheader = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val subheaderString = readString(RESPONSE_FIELDS[1])!!
        val action = readObject<Action>(RESPONSE_FIELDS[2]) { objectReader -> Action(objectReader) }
        val clickTrackingEvent = readObject<ClickTrackingEvent>(RESPONSE_FIELDS[3]) { objectReader ->
          ClickTrackingEvent(objectReader)
        }
        Subheader(__typename, subheaderString, action, clickTrackingEvent)
      }
    }
  }

  /**
   * TrackingEvent wrapper for the retailer section's click event.
   */
  data class ClickTrackingEvent2(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        trackingEvent.marshaller().marshal(writer)
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { objectReader ->
            TrackingEvent(objectReader)
          }!!
          Fragments(trackingEvent)
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename and then the fragment, both from the same reader.
       */
      operator fun invoke(reader: ResponseReader): ClickTrackingEvent2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        ClickTrackingEvent2(__typename, fragments)
      }
    }
  }

  /**
   * Retailer list settings. pageSizeString is kept as a string, and no numeric parsing happens
   * here.
   */
  data class Retailer(
    val __typename: String,
    val pageSizeString: String,
    val clickTrackingEvent: ClickTrackingEvent2?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.pageSizeString)
      writer.writeObject(RESPONSE_FIELDS[2], this.clickTrackingEvent?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("pageSizeString", "pageSizeString", null, false, null),
            ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null)
      )

      /**
       * pageSizeString is required; clickTrackingEvent stays null if absent.
       */
      operator fun invoke(reader: ResponseReader): Retailer = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val pageSizeString = readString(RESPONSE_FIELDS[1])!!
        val clickTrackingEvent = readObject<ClickTrackingEvent2>(RESPONSE_FIELDS[2]) { objectReader ->
          ClickTrackingEvent2(objectReader)
        }
        Retailer(__typename, pageSizeString, clickTrackingEvent)
      }
    }
  }

  /**
   * Wraps an ImageModel fragment for the empty-state icon, using the same flat fragment layout as
   * the tracking event wrappers.
   */
  data class IconImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val imageModel: ImageModel
    ) {
      /**
       * Delegates entirely to ImageModel's marshaller, which writes into the same writer.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        imageModel.marshaller().marshal(writer)
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Decodes the image fields from the same object; a null fragment result throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]) { objectReader ->
            ImageModel(objectReader)
          }!!
          Fragments(imageModel)
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then hands the same reader to Fragments.
       */
      operator fun invoke(reader: ResponseReader): IconImage = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        IconImage(__typename, fragments)
      }
    }
  }

  /**
   * Content for the empty view. All four fields are required, including the icon.
   */
  data class EmptyState(
    val __typename: String,
    val titleString: String,
    val bodyString: String,
    val iconImage: IconImage
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.titleString)
      writer.writeString(RESPONSE_FIELDS[2], this.bodyString)
      // iconImage is non-null, so its marshaller is always called here, without a null check.
      writer.writeObject(RESPONSE_FIELDS[3], this.iconImage.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("titleString", "titleString", null, false, null),
            ResponseField.forString("bodyString", "bodyString", null, false, null),
            ResponseField.forObject("iconImage", "iconImage", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): EmptyState = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val titleString = readString(RESPONSE_FIELDS[1])!!
        val bodyString = readString(RESPONSE_FIELDS[2])!!
        // An absent iconImage throws, even though the EmptyState itself may be absent from
        // ViewSection.
        val iconImage = readObject<IconImage>(RESPONSE_FIELDS[3]) { objectReader -> IconImage(objectReader) }!!
        EmptyState(__typename, titleString, bodyString, iconImage)
      }
    }
  }

  /**
   * TrackingEvent wrapper for the view-level tracking event on ViewSection.
   */
  data class ViewTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        trackingEvent.marshaller().marshal(writer)
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { objectReader ->
            TrackingEvent(objectReader)
          }!!
          Fragments(trackingEvent)
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The fragment reads from the same reader after __typename has been consumed.
       */
      operator fun invoke(reader: ResponseReader): ViewTrackingEvent = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        ViewTrackingEvent(__typename, fragments)
      }
    }
  }

  /**
   * Root of the response. It holds the single required categorySurface object.
   */
  data class Data(
    val categorySurface: CategorySurface
  ) : Operation.Data {
    /**
     * Writes the root by delegating to CategorySurface's marshaller under the categorySurface
     * field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this.categorySurface.marshaller())
    }

    companion object {
      /**
       * The argument map records each argument as a reference to an operation variable instead of
       * a literal value. The library can therefore resolve it from valueMap() for the current
       * query instance.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject(
                  "categorySurface",
                  "categorySurface",
                  mapOf(
                        "category" to mapOf(
                              "kind" to "Variable",
                              "variableName" to "category"
                        ),"postalCode" to mapOf(
                              "kind" to "Variable",
                              "variableName" to "postalCode"
                        )
                  ),
                  false,
                  null
            )
      )

      /**
       * A response without categorySurface throws here, so a successful parse always yields a
       * fully populated root.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val categorySurface = readObject<CategorySurface>(RESPONSE_FIELDS[0]) { objectReader ->
          CategorySurface(objectReader)
        }!!
        Data(categorySurface)
      }
    }
  }

  companion object {
    /**
     * A single shared object, so name() returns the same instance for every query of this class.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CategorySurfaceLayout"
    }

    /**
     * The raw string uses ${'$'} to produce literal $ variable markers. trimMargin strips
     * everything up to each | before the minifier compacts the text. The fragment definitions are
     * appended because the selections spread TrackingEvent and ImageModel.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query CategorySurfaceLayout(${'$'}category: ResolversRetailersCategorySurfaceResolverCategorySurfaceType!, ${'$'}postalCode: String!) {
          |  categorySurface(category: ${'$'}category, postalCode: ${'$'}postalCode) {
          |    __typename
          |    retailerIds
          |    hideCollections
          |    bannerId
          |    retailerCollections {
          |      __typename
          |      retailerId
          |      collectionSlug
          |    }
          |    viewSection {
          |      __typename
          |      header {
          |        __typename
          |        titleString
          |        bannerVariant
          |        clickCartTrackingEvent {
          |          __typename
          |          ... TrackingEvent
          |        }
          |      }
          |      subheader {
          |        __typename
          |        subheaderString
          |        action {
          |          __typename
          |          actionString
          |          actionVariant
          |        }
          |        clickTrackingEvent {
          |          __typename
          |          ... TrackingEvent
          |        }
          |      }
          |      filter {
          |        __typename
          |        allString
          |        moreString
          |        maxCollapsedFiltersString
          |        maxExpandedFiltersString
          |        showTabsVariant
          |        filters {
          |          __typename
          |          idString
          |          nameString
          |        }
          |        clickTrackingEvent {
          |          __typename
          |          ... TrackingEvent
          |        }
          |      }
          |      retailer {
          |        __typename
          |        pageSizeString
          |        clickTrackingEvent {
          |          __typename
          |          ... TrackingEvent
          |        }
          |      }
          |      emptyState {
          |        __typename
          |        titleString
          |        bodyString
          |        iconImage {
          |          __typename
          |          ... ImageModel
          |        }
          |      }
          |      trackingProperties
          |      viewTrackingEvent {
          |        __typename
          |        ... TrackingEvent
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
          """.trimMargin()
    )
  }

  /**
   * Equality depends only on category and postalCode; the variables object is not compared.
   */
  override fun equals(other: Any?): Boolean = if (this === other) {
    true
  } else if (other !is CategorySurfaceLayoutQuery) {
    false
  } else if (category != other.category) {
    false
  } else postalCode == other.postalCode

  /**
   * Combines the two properties with the usual multiplier of 31, staying consistent with equals.
   */
  override fun hashCode(): Int {
    var result = category.hashCode()

    result = 31 * result + postalCode.hashCode()
    return result
  }

  /**
   * Shows only the two constructor values, in the same form as a data class.
   */
  override fun toString(): String =
        "CategorySurfaceLayoutQuery(category=$category, postalCode=$postalCode)"

  /**
   * Returns a fixed string that is not computed from QUERY_DOCUMENT at runtime, so editing the
   * document does not change this value.
   */
  override fun operationId(): String =
        "70e34a24f092a39da1b39aa95b13220ad5a902424b3f7e19dddce8aa02e9c687"
}
