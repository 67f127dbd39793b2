/*
 * Models one GraphQL response object that holds a required __typename and five optional event
 * objects, each of which wraps a shared TrackingEvent fragment. Parsing starts at the outer
 * companion invoke, which reads __typename and then each nullable object field. It hands each
 * child reader to the matching nested type's invoke, and that invoke reads its own __typename and
 * passes the same reader to Fragments to parse the TrackingEvent. Serialization mirrors this: each
 * marshaller writes __typename and then either the nested objects' marshallers or the
 * TrackingEvent fragment marshaller. Reading and writing both address fields through the same
 * RESPONSE_FIELDS arrays by index, so the array order and those indexes must stay in step.
 */
package com.instacart.client.collectionhub.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

/**
 * Immutable value holder: __typename is non-null, while each of the five event slots may be null
 * independently, so any subset of them can be present after parsing.
 */
class CollectionHubTrackingEvents(
  val __typename: String,
  val hubViewTrackingEvent: HubViewTrackingEvent?,
  val hubAddItemTrackingEvent: HubAddItemTrackingEvent?,
  val hubViewItemDetailsTrackingEvent: HubViewItemDetailsTrackingEvent?,
  val hubCategoryClickTrackingEvent: HubCategoryClickTrackingEvent?,
  val hubLoadTrackingEvent: HubLoadTrackingEvent?
) {
  /**
   * Structural equality. The type is checked first, then __typename, then the five slots in
   * declaration order. Two null slots count as equal, and a null slot never equals a filled one.
   * Nested slots are compared with their own equals, which in turn compares down to TrackingEvent.
   */
  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true

    if (other !is CollectionHubTrackingEvents) return false

    if (this.__typename != other.__typename) return false

    if (this.hubViewTrackingEvent != other.hubViewTrackingEvent) return false

    if (this.hubAddItemTrackingEvent != other.hubAddItemTrackingEvent) return false

    if (this.hubViewItemDetailsTrackingEvent != other.hubViewItemDetailsTrackingEvent) return false

    if (this.hubCategoryClickTrackingEvent != other.hubCategoryClickTrackingEvent) return false

    if (this.hubLoadTrackingEvent != other.hubLoadTrackingEvent) return false

    return true
  }

  /**
   * Folds the six properties with multiplier 31, and a null slot contributes 0. For example, with
   * all five slots null the result is __typename.hashCode() * 31^5 = h * 28629151, wrapping on Int
   * overflow. This stays consistent with equals because both use the same properties.
   */
  override fun hashCode(): kotlin.Int {
    var result = __typename.hashCode()
    result = 31 * result + (hubViewTrackingEvent?.hashCode() ?: 0)
    result = 31 * result + (hubAddItemTrackingEvent?.hashCode() ?: 0)
    result = 31 * result + (hubViewItemDetailsTrackingEvent?.hashCode() ?: 0)
    result = 31 * result + (hubCategoryClickTrackingEvent?.hashCode() ?: 0)
    result = 31 * result + (hubLoadTrackingEvent?.hashCode() ?: 0)
    return result
  }

  /**
   * Nested objects are rendered through their own toString, and an absent slot appears as the text
   * null.
   */
  override fun toString(): kotlin.String {
    return "CollectionHubTrackingEvents(__typename=$__typename, hubViewTrackingEvent=$hubViewTrackingEvent, " +
        "hubAddItemTrackingEvent=$hubAddItemTrackingEvent, " +
        "hubViewItemDetailsTrackingEvent=$hubViewItemDetailsTrackingEvent, " +
        "hubCategoryClickTrackingEvent=$hubCategoryClickTrackingEvent, hubLoadTrackingEvent=$hubLoadTrackingEvent)"
  }

  /**
   * Writes fields in RESPONSE_FIELDS index order. For a null slot, the safe call hands writeObject
   * a null marshaller for that field instead of skipping the call, so all six fields are always
   * passed to the writer.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@CollectionHubTrackingEvents.__typename)
    writer.writeObject(RESPONSE_FIELDS[1], this@CollectionHubTrackingEvents.hubViewTrackingEvent?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[2], this@CollectionHubTrackingEvents.hubAddItemTrackingEvent?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[3], this@CollectionHubTrackingEvents.hubViewItemDetailsTrackingEvent?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[4], this@CollectionHubTrackingEvents.hubCategoryClickTrackingEvent?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[5], this@CollectionHubTrackingEvents.hubLoadTrackingEvent?.marshaller())
  }

  /**
   * Nested event wrapper: a required __typename plus the TrackingEvent fragment parsed from the
   * same response object. The four sibling classes below repeat this shape exactly.
   */
  class HubViewTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Groups the fragment data spread into this object. trackingEvent is non-null, so a Fragments
     * instance exists only when the TrackingEvent parse succeeded.
     */
    class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true

        if (other !is Fragments) return false

        if (this.trackingEvent != other.trackingEvent) return false

        return true
      }

      override fun hashCode(): kotlin.Int {
        return trackingEvent.hashCode()
      }

      override fun toString(): kotlin.String {
        return "Fragments(trackingEvent=$trackingEvent)"
      }

      companion object {
        /**
         * A single fragment field with null conditions, so readFragment attempts the TrackingEvent
         * parse without a type condition.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads from the reader of the enclosing event object, not from a child reader, because
         * fragment fields live in that same object. The !! throws NullPointerException if
         * readFragment yields null, which aborts parsing of the whole outer object.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader ->
            TrackingEvent.invoke(reader)
          }!!
          Fragments(trackingEvent)
        }
      }
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true

      if (other !is HubViewTrackingEvent) return false

      if (this.__typename != other.__typename) return false

      if (this.fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): kotlin.String {
      return "HubViewTrackingEvent(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * Writes __typename and then merges the TrackingEvent marshaller into this same object through
     * writeFragment, mirroring how invoke reads both from one reader.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@HubViewTrackingEvent.__typename)
      val trackingEvent = this@HubViewTrackingEvent.fragments.trackingEvent
      writer.writeFragment(trackingEvent.marshaller())
    }

    companion object {
      /**
       * Index 0 is a non-optional string (the false argument) and is the only entry that invoke
       * and marshaller use here.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Order matters only in that __typename is read first; readString with !! throws if it is
       * null. Fragments then reuses this same reader to parse TrackingEvent.
       */
      operator fun invoke(reader: ResponseReader): HubViewTrackingEvent = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        HubViewTrackingEvent(__typename, fragments)
      }
    }
  }

  /**
   * Same structure as HubViewTrackingEvent: __typename plus a Fragments wrapper around a
   * TrackingEvent, filled from the object at outer RESPONSE_FIELDS[2].
   */
  class HubAddItemTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Holds the non-null TrackingEvent parsed from this event's own object.
     */
    class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true

        if (other !is Fragments) return false

        if (this.trackingEvent != other.trackingEvent) return false

        return true
      }

      override fun hashCode(): kotlin.Int {
        return trackingEvent.hashCode()
      }

      override fun toString(): kotlin.String {
        return "Fragments(trackingEvent=$trackingEvent)"
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! makes a null fragment read fail the entire parse, not just this slot.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader ->
            TrackingEvent.invoke(reader)
          }!!
          Fragments(trackingEvent)
        }
      }
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true

      if (other !is HubAddItemTrackingEvent) return false

      if (this.__typename != other.__typename) return false

      if (this.fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): kotlin.String {
      return "HubAddItemTrackingEvent(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * Writes __typename, then writes the TrackingEvent fields into the same object through
     * writeFragment.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@HubAddItemTrackingEvent.__typename)
      val trackingEvent = this@HubAddItemTrackingEvent.fragments.trackingEvent
      writer.writeFragment(trackingEvent.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is required (!! throws on null), and the fragment is parsed from the same
       * reader right after.
       */
      operator fun invoke(reader: ResponseReader): HubAddItemTrackingEvent = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        HubAddItemTrackingEvent(__typename, fragments)
      }
    }
  }

  /**
   * Third event slot, filled from the object at outer RESPONSE_FIELDS[3]; same __typename plus
   * TrackingEvent structure as its siblings.
   */
  class HubViewItemDetailsTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true

        if (other !is Fragments) return false

        if (this.trackingEvent != other.trackingEvent) return false

        return true
      }

      override fun hashCode(): kotlin.Int {
        return trackingEvent.hashCode()
      }

      override fun toString(): kotlin.String {
        return "Fragments(trackingEvent=$trackingEvent)"
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Parses TrackingEvent from this object's reader, and the !! rejects a null result.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader ->
            TrackingEvent.invoke(reader)
          }!!
          Fragments(trackingEvent)
        }
      }
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true

      if (other !is HubViewItemDetailsTrackingEvent) return false

      if (this.__typename != other.__typename) return false

      if (this.fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): kotlin.String {
      return "HubViewItemDetailsTrackingEvent(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * Mirrors invoke: __typename through RESPONSE_FIELDS[0], then the fragment merged into the
     * same object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@HubViewItemDetailsTrackingEvent.__typename)
      val trackingEvent = this@HubViewItemDetailsTrackingEvent.fragments.trackingEvent
      writer.writeFragment(trackingEvent.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads the required __typename and then the fragment, which both belong to the same object.
       */
      operator fun invoke(reader: ResponseReader): HubViewItemDetailsTrackingEvent = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        HubViewItemDetailsTrackingEvent(__typename, fragments)
      }
    }
  }

  /**
   * Fourth event slot, filled from the object at outer RESPONSE_FIELDS[4]; same shape as the
   * others.
   */
  class HubCategoryClickTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true

        if (other !is Fragments) return false

        if (this.trackingEvent != other.trackingEvent) return false

        return true
      }

      override fun hashCode(): kotlin.Int {
        return trackingEvent.hashCode()
      }

      override fun toString(): kotlin.String {
        return "Fragments(trackingEvent=$trackingEvent)"
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * A null TrackingEvent read throws at the !!, so this slot never holds a partial value.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader ->
            TrackingEvent.invoke(reader)
          }!!
          Fragments(trackingEvent)
        }
      }
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true

      if (other !is HubCategoryClickTrackingEvent) return false

      if (this.__typename != other.__typename) return false

      if (this.fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): kotlin.String {
      return "HubCategoryClickTrackingEvent(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * Writes __typename and the TrackingEvent fragment into one object, in the same order that
     * invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@HubCategoryClickTrackingEvent.__typename)
      val trackingEvent = this@HubCategoryClickTrackingEvent.fragments.trackingEvent
      writer.writeFragment(trackingEvent.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The !! on __typename throws if it is null, and Fragments then consumes the same reader.
       */
      operator fun invoke(reader: ResponseReader): HubCategoryClickTrackingEvent = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        HubCategoryClickTrackingEvent(__typename, fragments)
      }
    }
  }

  /**
   * Fifth event slot, filled from the object at outer RESPONSE_FIELDS[5]; same __typename plus
   * TrackingEvent structure.
   */
  class HubLoadTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true

        if (other !is Fragments) return false

        if (this.trackingEvent != other.trackingEvent) return false

        return true
      }

      override fun hashCode(): kotlin.Int {
        return trackingEvent.hashCode()
      }

      override fun toString(): kotlin.String {
        return "Fragments(trackingEvent=$trackingEvent)"
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Same fragment parse as the siblings; the !! turns a null result into a thrown exception.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader ->
            TrackingEvent.invoke(reader)
          }!!
          Fragments(trackingEvent)
        }
      }
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
      if (this === other) return true

      if (other !is HubLoadTrackingEvent) return false

      if (this.__typename != other.__typename) return false

      if (this.fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): kotlin.String {
      return "HubLoadTrackingEvent(__typename=$__typename, fragments=$fragments)"
    }

    /**
     * Serializes __typename and then merges the TrackingEvent marshaller output into this object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@HubLoadTrackingEvent.__typename)
      val trackingEvent = this@HubLoadTrackingEvent.fragments.trackingEvent
      writer.writeFragment(trackingEvent.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, which is required and throws via !! when null, and then the fragment
       * from the same reader.
       */
      operator fun invoke(reader: ResponseReader): HubLoadTrackingEvent = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        HubLoadTrackingEvent(__typename, fragments)
      }
    }
  }

  companion object {
    /**
     * Index 0 is the required string __typename. Indexes 1 to 5 are object fields marked optional
     * (the true argument), so a null value is allowed. Both marshaller and invoke use these
     * indexes, so any reordering must be matched in both.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
    ResponseField.forString("__typename", "__typename", null, false, null),
    ResponseField.forObject("hubViewTrackingEvent", "hubViewTrackingEvent", null, true, null),
    ResponseField.forObject("hubAddItemTrackingEvent", "hubAddItemTrackingEvent", null, true, null),
    ResponseField.forObject("hubViewItemDetailsTrackingEvent", "hubViewItemDetailsTrackingEvent", null, true, null),
    ResponseField.forObject("hubCategoryClickTrackingEvent", "hubCategoryClickTrackingEvent", null, true, null),
    ResponseField.forObject("hubLoadTrackingEvent", "hubLoadTrackingEvent", null, true, null)
    )

    /**
     * Entry point for parsing. A null __typename throws through the !!. Each readObject call
     * passes a child reader for that field to the lambda, which builds the nested type, and a null
     * field leaves the matching slot null rather than failing.
     */
    operator fun invoke(reader: ResponseReader): CollectionHubTrackingEvents = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val hubViewTrackingEvent = readObject<HubViewTrackingEvent>(RESPONSE_FIELDS[1]) { reader ->
        HubViewTrackingEvent(reader)
      }
      val hubAddItemTrackingEvent = readObject<HubAddItemTrackingEvent>(RESPONSE_FIELDS[2]) { reader ->
        HubAddItemTrackingEvent(reader)
      }
      val hubViewItemDetailsTrackingEvent = readObject<HubViewItemDetailsTrackingEvent>(RESPONSE_FIELDS[3]) { reader ->
        HubViewItemDetailsTrackingEvent(reader)
      }
      val hubCategoryClickTrackingEvent = readObject<HubCategoryClickTrackingEvent>(RESPONSE_FIELDS[4]) { reader ->
        HubCategoryClickTrackingEvent(reader)
      }
      val hubLoadTrackingEvent = readObject<HubLoadTrackingEvent>(RESPONSE_FIELDS[5]) { reader ->
        HubLoadTrackingEvent(reader)
      }
      // Arguments follow the constructor's property order, which is also the RESPONSE_FIELDS index
      // order 0 to 5.
      CollectionHubTrackingEvents(__typename, hubViewTrackingEvent, hubAddItemTrackingEvent,
          hubViewItemDetailsTrackingEvent, hubCategoryClickTrackingEvent, hubLoadTrackingEvent)
    }
  }
}
