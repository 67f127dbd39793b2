/*
 * Builds a GraphQL query for the pickup retailers and store locations around a coordinate pair,
 * and converts the reply to a tree of immutable data classes and back. The coordinates are the
 * only variable; Apollo asks the query for its variables, text, name and id to build the request,
 * then calls responseFieldMapper() to parse the reply. Parsing runs top-down: Data reads
 * AvailablePickupRetailerServices, which reads GeographicCenter and each PickupRetailer, then
 * Retailer, ViewSection, Location and the fragment-backed LogoImage and Coordinates. In each
 * nested class, the companion RESPONSE_FIELDS array, the invoke reader and the marshaller writer
 * use the same indexes, so all three must change together with QUERY_DOCUMENT.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.Operation
import com.instacart.client.apollo.ICApolloOperation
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CoordinatesInput
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ViewColor
import kotlin.jvm.Transient
import okio.ByteString

/**
 * Operation: query AvailablePickupRetailerServicesQuery($coordinates: CoordinatesInput!) {
 *   availablePickupRetailerServices(coordinates: $coordinates) {
 *     __typename
 *     zoom
 *     geographicCenter {
 *       __typename
 *       latitude
 *       longitude
 *     }
 *     pickupRetailers {
 *       __typename
 *       retailer {
 *         __typename
 *         id
 *         name
 *         slug
 *       }
 *       viewSection {
 *         __typename
 *         logoImage {
 *           __typename
 *           ...ImageModel
 *         }
 *         locationString
 *         badge {
 *           __typename
 *           labelString
 *           backgroundColor
 *         }
 *       }
 *       locations {
 *         __typename
 *         retailerLocationId
 *         streetAddress
 *         coordinates {
 *           __typename
 *           ...Coordinates
 *         }
 *         viewSection {
 *           __typename
 *           pickupString
 *           pickupAttributes {
 *             __typename
 *             attributeString
 *             borderColor
 *             textColor
 *             iconString
 *           }
 *         }
 *       }
 *     }
 *   }
 * }
 */
class AvailablePickupRetailerServicesQuery(
  val coordinates: CoordinatesInput
) : Query<AvailablePickupRetailerServicesQuery.Data, AvailablePickupRetailerServicesQuery.Data, Operation.Variables>, ICApolloOperation<AvailablePickupRetailerServicesQuery.Data, AvailablePickupRetailerServicesQuery.Data, Operation.Variables> {
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // Writes the input object under the key "coordinates", which must match the $coordinates
    // variable name in QUERY_DOCUMENT; the nested CoordinatesInput marshaller writes the object's
    // own fields.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeObject("coordinates", this@AvailablePickupRetailerServicesQuery.coordinates.marshaller())
    }

    // Builds a new map on every call, holding the CoordinatesInput object itself rather than its
    // serialized fields.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["coordinates"] = this@AvailablePickupRetailerServicesQuery.coordinates
      return result
    }
  }

  /**
   * The two flags are passed unchanged to OperationRequestBodyComposer, which builds the JSON
   * request body from this operation's name, id, text and variables.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Returns the single companion instance, so every query object reports the same name whatever
   * its coordinates.
   */
  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The response data and the wrapped data are the same class, so parsed data, including null,
   * passes through unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = `data`

  /**
   * Data(it) resolves to the companion's invoke(reader) rather than the constructor, because the
   * argument is a ResponseReader and not an AvailablePickupRetailerServices.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Two queries are equal exactly when their coordinates are equal; the variables object is left
   * out of the comparison.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AvailablePickupRetailerServicesQuery) return false
    if (coordinates != other.coordinates) return false
    return true
  }

  /**
   * Uses the same single property as equals, so queries that are equal also hash alike.
   */
  override fun hashCode() = coordinates.hashCode()

  /**
   * The id comes from the companion and does not depend on the variables, so every instance
   * returns the same string.
   */
  override fun operationId(): String = OPERATION_ID

  override fun toString() =
    "AvailablePickupRetailerServicesQuery(coordinates=$coordinates)"

  /**
   * Root of the response; availablePickupRetailerServices is null when the server sends null for
   * that field.
   */
  data class Data(
    val availablePickupRetailerServices: AvailablePickupRetailerServices?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // When the result is absent, the ?. leaves the marshaller null, so null is written instead
        // of a nested object.
        writer.writeObject(RESPONSE_FIELDS[0], availablePickupRetailerServices?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map tells the reader and the request that the coordinates argument comes from
       * the operation variable named "coordinates", not from a literal; true marks the field
       * nullable.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("availablePickupRetailerServices",
            "availablePickupRetailerServices", mapOf<String, Any>(
            "coordinates" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "coordinates"
          )
        ), true, emptyList())
      )

      /**
       * Reads the single top-level object; readObject calls the lambda only when the field is
       * present, so a null field leaves the result null.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val availablePickupRetailerServices = readObject<AvailablePickupRetailerServices>(RESPONSE_FIELDS[0]) {
          AvailablePickupRetailerServices(it)
        }
        Data(availablePickupRetailerServices)
      }
    }
  }

  /**
   * Holds the map zoom, an optional centre point and a required list of retailers, whose elements
   * may not be null.
   */
  data class AvailablePickupRetailerServices(
    val __typename: String,
    val zoom: Int,
    val geographicCenter: GeographicCenter?,
    val pickupRetailers: List<PickupRetailer>
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], zoom)
        writer.writeObject(RESPONSE_FIELDS[2], geographicCenter?.marshaller())
        // Each retailer is written through its own marshaller as an item in the list; an empty
        // list writes an empty array.
        writer.writeList(RESPONSE_FIELDS[3], pickupRetailers, { list, listItemWriter -> list?.forEach { listItemWriter.writeObject(it.marshaller())
            }
        })      }
    }

    companion object {
      /**
       * The order here fixes the indexes used below: 0 __typename, 1 zoom, 2 geographicCenter, 3
       * pickupRetailers.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forInt("zoom", "zoom", null, false, emptyList()),
        ResponseField.forObject("geographicCenter", "geographicCenter", null, true,
            emptyList()),
        ResponseField.forList("pickupRetailers", "pickupRetailers", null, false,
            emptyList())
      )

      operator fun invoke(reader: ResponseReader): AvailablePickupRetailerServices = reader.run {
        // Each !! throws NullPointerException when a field the schema marks non-null is missing,
        // so such a reply fails to parse instead of yielding partial data.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val zoom = readInt(RESPONSE_FIELDS[1])!!
        val geographicCenter = readObject<GeographicCenter>(RESPONSE_FIELDS[2]) { GeographicCenter(it) }
        // readList yields a List<PickupRetailer?>; the outer !! rejects a missing list, and map {
        // it!! } rejects any null element, so one null retailer fails the whole parse.
        val pickupRetailers = readList<PickupRetailer>(RESPONSE_FIELDS[3]) {
          it.readObject<PickupRetailer> { PickupRetailer(it) }
        }!!.map { it!! }
        AvailablePickupRetailerServices(__typename, zoom, geographicCenter, pickupRetailers)
      }
    }
  }

  /**
   * A plain latitude and longitude pair, with both values required.
   */
  data class GeographicCenter(
    val __typename: String,
    val latitude: Double,
    val longitude: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], latitude)
        writer.writeDouble(RESPONSE_FIELDS[2], longitude)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forDouble("latitude", "latitude", null, false, emptyList()),
        ResponseField.forDouble("longitude", "longitude", null, false, emptyList())
      )

      /**
       * Reads fields by index in the same order the marshaller writes them; a missing latitude or
       * longitude throws at its !!.
       */
      operator fun invoke(reader: ResponseReader): GeographicCenter = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val latitude = readDouble(RESPONSE_FIELDS[1])!!
        val longitude = readDouble(RESPONSE_FIELDS[2])!!
        GeographicCenter(__typename, latitude, longitude)
      }
    }
  }

  /**
   * One retailer with its display section and the locations offering pickup; all four fields are
   * required.
   */
  data class PickupRetailer(
    val __typename: String,
    val retailer: Retailer,
    val viewSection: ViewSection,
    val locations: List<Location>
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], retailer.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], viewSection.marshaller())
        // Each location is written through its own marshaller; the list is never null here, so the
        // ?. never skips.
        writer.writeList(RESPONSE_FIELDS[3], locations, { list, listItemWriter -> list?.forEach { listItemWriter.writeObject(it.marshaller())
            }
        })      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forObject("retailer", "retailer", null, false, emptyList()),
        ResponseField.forObject("viewSection", "viewSection", null, false, emptyList()),
        ResponseField.forList("locations", "locations", null, false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): PickupRetailer = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Unlike geographicCenter, retailer and viewSection are required, so a missing object
        // throws instead of giving null.
        val retailer = readObject<Retailer>(RESPONSE_FIELDS[1]) { Retailer(it) }!!
        val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[2]) { ViewSection(it) }!!
        val locations = readList<Location>(RESPONSE_FIELDS[3]) {
          it.readObject<Location> { Location(it) }
        }!!.map { it!! }
        PickupRetailer(__typename, retailer, viewSection, locations)
      }
    }
  }

  /**
   * Identity of the retailer: id is read as the ID custom scalar, while name and slug are plain
   * strings.
   */
  data class Retailer(
    val __typename: String,
    val id: String,
    val name: String,
    val slug: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because writeCustom takes a CustomTypeField, and index 1 was built
        // with forCustomType; the value passes through the scalar adapter for CustomType.ID.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], slug)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, emptyList()),
        ResponseField.forString("name", "name", null, false, emptyList()),
        ResponseField.forString("slug", "slug", null, false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): Retailer = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The ID scalar is read into a String through the same cast and adapter as in the
        // marshaller.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val slug = readString(RESPONSE_FIELDS[3])!!
        Retailer(__typename, id, name, slug)
      }
    }
  }

  /**
   * Retailer-level display data; ViewSection1 further down is the separate location-level section.
   * The logo is required and the badge optional.
   */
  data class ViewSection(
    val __typename: String,
    val logoImage: LogoImage,
    val locationString: String,
    val badge: Badge?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], logoImage.marshaller())
        writer.writeString(RESPONSE_FIELDS[2], locationString)
        // A null badge writes null for the field instead of an object.
        writer.writeObject(RESPONSE_FIELDS[3], badge?.marshaller())
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forObject("logoImage", "logoImage", null, false, emptyList()),
        ResponseField.forString("locationString", "locationString", null, false,
            emptyList()),
        ResponseField.forObject("badge", "badge", null, true, emptyList())
      )

      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val logoImage = readObject<LogoImage>(RESPONSE_FIELDS[1]) { LogoImage(it) }!!
        val locationString = readString(RESPONSE_FIELDS[2])!!
        // No !! here, so a missing badge is kept as null.
        val badge = readObject<Badge>(RESPONSE_FIELDS[3]) { Badge(it) }
        ViewSection(__typename, logoImage, locationString, badge)
      }
    }
  }

  /**
   * Holds the image's __typename plus the ImageModel fragment, whose fields sit directly inside
   * logoImage because of the spread.
   */
  data class LogoImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's marshaller writes its fields into the same writer, so they land beside
        // __typename in one flat object, matching the ...ImageModel spread; the check runs it only
        // when one is returned.
        val __imageModel = fragments.imageModel.marshaller()
        if (__imageModel != null) {
          __imageModel.marshal(writer)
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): LogoImage = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader instead of a nested object, because the spread
        // fragment's fields live at this level.
        val fragments = Fragments(reader)
        LogoImage(__typename, fragments)
      }
    }

    data class Fragments(
      val imageModel: ImageModel
    ) {
      companion object {
        /**
         * One fragment entry keyed on __typename, with an empty conditions list.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The ImageModel fragment is required; if it is missing, the !! throws and parsing of
          // the whole response stops.
          val imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]) { ImageModel(it) }!!
          Fragments(imageModel)
        }
      }
    }
  }

  /**
   * A labelled tag with a colour; both the label and the colour are required.
   */
  data class Badge(
    val __typename: String,
    val labelString: String,
    /**
     * Fill color
     */
    val backgroundColor: ViewColor
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], labelString)
        // The enum goes over the wire as its rawValue string, the same form that invoke reads
        // back.
        writer.writeString(RESPONSE_FIELDS[2], backgroundColor.rawValue)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("labelString", "labelString", null, false, emptyList()),
        ResponseField.forEnum("backgroundColor", "backgroundColor", null, false,
            emptyList())
      )

      operator fun invoke(reader: ResponseReader): Badge = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val labelString = readString(RESPONSE_FIELDS[1])!!
        // The enum arrives as a string; the !! rejects a missing value before
        // ViewColor.safeValueOf maps the text to a ViewColor.
        val backgroundColor = ViewColor.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        Badge(__typename, labelString, backgroundColor)
      }
    }
  }

  /**
   * One pickup location: its id (the ID scalar), street address, coordinates and display section,
   * all required.
   */
  data class Location(
    val __typename: String,
    val retailerLocationId: String,
    val streetAddress: String,
    val coordinates: Coordinates,
    val viewSection: ViewSection1
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Same CustomTypeField cast as Retailer.id, since index 1 was declared with forCustomType
        // and CustomType.ID.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
            retailerLocationId)
        writer.writeString(RESPONSE_FIELDS[2], streetAddress)
        writer.writeObject(RESPONSE_FIELDS[3], coordinates.marshaller())
        writer.writeObject(RESPONSE_FIELDS[4], viewSection.marshaller())
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forCustomType("retailerLocationId", "retailerLocationId", null, false,
            CustomType.ID, emptyList()),
        ResponseField.forString("streetAddress", "streetAddress", null, false, emptyList()),
        ResponseField.forObject("coordinates", "coordinates", null, false, emptyList()),
        ResponseField.forObject("viewSection", "viewSection", null, false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): Location = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val retailerLocationId = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val streetAddress = readString(RESPONSE_FIELDS[2])!!
        // Both nested objects are required; Coordinates and ViewSection1 each parse their own
        // fields from the child reader.
        val coordinates = readObject<Coordinates>(RESPONSE_FIELDS[3]) { Coordinates(it) }!!
        val viewSection = readObject<ViewSection1>(RESPONSE_FIELDS[4]) { ViewSection1(it) }!!
        Location(__typename, retailerLocationId, streetAddress, coordinates, viewSection)
      }
    }
  }

  /**
   * Wraps the shared Coordinates fragment class, which has the same simple name, so that class is
   * always named with its full package below.
   */
  data class Coordinates(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // As in LogoImage, the fragment writes latitude and longitude flat into this object's
        // writer, beside __typename.
        val __coordinates = fragments.coordinates.marshaller()
        if (__coordinates != null) {
          __coordinates.marshal(writer)
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): Coordinates = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Coordinates(__typename, fragments)
      }
    }

    /**
     * The full package name avoids a clash with the enclosing Coordinates class, which would
     * otherwise shadow the fragment type.
     */
    data class Fragments(
      val coordinates: com.instacart.client.graphql.core.fragment.Coordinates
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Reads the spread fragment from the same reader; the !! makes a missing fragment fail
          // the parse.
          val coordinates = readFragment<com.instacart.client.graphql.core.fragment.Coordinates>(RESPONSE_FIELDS[0]) {
            com.instacart.client.graphql.core.fragment.Coordinates(it)
          }!!
          Fragments(coordinates)
        }
      }
    }
  }

  /**
   * Location-level display data, separate from the retailer-level ViewSection; pickupString may be
   * null, but the attribute list and its items may not.
   */
  data class ViewSection1(
    val __typename: String,
    val pickupString: String?,
    val pickupAttributes: List<PickupAttribute>
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null pickupString writes a JSON null, consistent with the nullable flag at index 1.
        writer.writeString(RESPONSE_FIELDS[1], pickupString)
        writer.writeList(RESPONSE_FIELDS[2], pickupAttributes, { list, listItemWriter -> list?.forEach { listItemWriter.writeObject(it.marshaller())
            }
        })      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("pickupString", "pickupString", null, true,
            emptyList()),
        ResponseField.forList("pickupAttributes", "pickupAttributes", null, false,
            emptyList())
      )

      operator fun invoke(reader: ResponseReader): ViewSection1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Read without !!, so a missing pickupString is kept as null.
        val pickupString = readString(RESPONSE_FIELDS[1])
        // As with the other lists, a missing list or a null element throws, so an empty array is
        // the only way to send no attributes.
        val pickupAttributes = readList<PickupAttribute>(RESPONSE_FIELDS[2]) {
          it.readObject<PickupAttribute> { PickupAttribute(it) }
        }!!.map { it!! }
        ViewSection1(__typename, pickupString, pickupAttributes)
      }
    }
  }

  /**
   * A styled label on a location; both colours are required enums, and the icon text is optional.
   */
  data class PickupAttribute(
    val __typename: String,
    val attributeString: String,
    /**
     * Stroke color
     */
    val borderColor: ViewColor,
    /**
     * Text color
     */
    val textColor: ViewColor,
    val iconString: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], attributeString)
        // Both colours are written as their rawValue strings, matching the forEnum fields read
        // back as strings in invoke.
        writer.writeString(RESPONSE_FIELDS[2], borderColor.rawValue)
        writer.writeString(RESPONSE_FIELDS[3], textColor.rawValue)
        writer.writeString(RESPONSE_FIELDS[4], iconString)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("attributeString", "attributeString", null, false,
            emptyList()),
        ResponseField.forEnum("borderColor", "borderColor", null, false, emptyList()),
        ResponseField.forEnum("textColor", "textColor", null, false, emptyList()),
        ResponseField.forString("iconString", "iconString", null, true, emptyList())
      )

      operator fun invoke(reader: ResponseReader): PickupAttribute = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val attributeString = readString(RESPONSE_FIELDS[1])!!
        // Each colour string is checked with !! before ViewColor.safeValueOf runs, so a missing
        // colour throws instead of reaching the enum mapping.
        val borderColor = ViewColor.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        val textColor = ViewColor.safeValueOf(readString(RESPONSE_FIELDS[3])!!)
        // Nullable like pickupString, so a missing icon stays null.
        val iconString = readString(RESPONSE_FIELDS[4])
        PickupAttribute(__typename, attributeString, borderColor, textColor, iconString)
      }
    }
  }

  /**
   * Shared constants: every query instance returns these same objects from operationId(),
   * queryDocument() and name().
   */
  companion object {
    val OPERATION_ID: String =
        "ab126ec446e1dc5c6e060999e1f90289d3da4480c0303f0ffc0ace1dc9daeb88"

    /**
     * The text is minified once, when the companion is first loaded; ${'$'} puts a literal dollar
     * sign into the raw string, and the fragment definitions after the query body supply the
     * ImageModel and Coordinates spreads used above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      query AvailablePickupRetailerServicesQuery(${'$'}coordinates: CoordinatesInput!) {
        availablePickupRetailerServices(coordinates: ${'$'}coordinates) {
          __typename
          zoom
          geographicCenter {
            __typename
            latitude
            longitude
          }
          pickupRetailers {
            __typename
            retailer {
              __typename
              id
              name
              slug
            }
            viewSection {
              __typename
              logoImage {
                __typename
                ...ImageModel
              }
              locationString
              badge {
                __typename
                labelString
                backgroundColor
              }
            }
            locations {
              __typename
              retailerLocationId
              streetAddress
              coordinates {
                __typename
                ...Coordinates
              }
              viewSection {
                __typename
                pickupString
                pickupAttributes {
                  __typename
                  attributeString
                  borderColor
                  textColor
                  iconString
                }
              }
            }
          }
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
      fragment Coordinates on SharedGpsCoordinates {
        __typename
        latitude
        longitude
      }
      """
    )

    /**
     * A single anonymous OperationName whose name matches the operation name written in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AvailablePickupRetailerServicesQuery"
    }
  }
}
