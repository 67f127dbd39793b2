/*
 * Describes a GraphQL query with no variables for the your-content layout and turns its JSON
 * response into a tree of immutable value classes. The layout holds a header title, three filter
 * labels, empty-state text and images for each filter, and load, view and click tracking events.
 * The query object supplies the operation name, the minified document and the request body, and
 * responseFieldMapper builds the tree top-down from viewLayout. Each nested class writes its
 * fields back out through marshaller() in the same order. Reading and writing both index into each
 * class's companion RESPONSE_FIELDS array, so the array order, the mapper's indexes and the
 * marshallers' indexes must stay aligned; equality and hashing compare by value across the whole
 * tree.
 */
package com.instacart.client.yourrecipes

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
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import okio.ByteString

/**
 * Holds no fields of its own: every method returns a companion constant, a constant value or a
 * newly built mapper or body, so one instance behaves the same for every request. The first two
 * type arguments are both Data, which is why wrapData can return its input as is.
 */
class YourContentLayoutQuery : Query<YourContentLayoutQuery.Data, YourContentLayoutQuery.Data, Operation.Variables>, ICApolloOperation<YourContentLayoutQuery.Data, YourContentLayoutQuery.Data, Operation.Variables> {

    /**
     * Returns the shared OPERATION_NAME object rather than creating a new one on each call, so
     * every instance reports the same name instance.
     */
    override fun name(): OperationName {
      return OPERATION_NAME
    }

    /**
     * Returns the document that was trimmed and minified once, when the companion was initialized;
     * no work is repeated per call.
     */
    override fun queryDocument(): String {
      return QUERY_DOCUMENT
    }

    /**
     * Identity mapping, since the wrapped type and the data type are the same class here. A null
     * input comes back as null, and a non-null input is returned as the same instance.
     */
    override fun wrapData(data: Data?): Data? {
      return data
    }

    /**
     * Hands this operation and the caller's two flags, together with the scalar adapters, to
     * Apollo's composer without changing them. The composer reads what it needs from this object's
     * own methods, so any change to name(), queryDocument(), variables() or operationId() shows up
     * in the body.
     */
    override fun composeRequestBody(withQueryDocument: Boolean, autoPersistQueries: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return OperationRequestBodyComposer.compose(
        this, withQueryDocument, autoPersistQueries,
        scalarTypeAdapters
      )
    }

    /**
     * The query declares no arguments, so the shared empty variables object is returned and the
     * request carries no variable values.
     */
    override fun variables(): Operation.Variables {
      return Operation.EMPTY_VARIABLES
    }

    /**
     * Nullability follows the RESPONSE_FIELDS flags. Fields marked optional (card, content,
     * filters, header and the three tracking events) may come back from readObject as null and are
     * passed on as null. Everything else is forced with !!, so a missing viewLayout, yourContent,
     * empty-state image, fragment or any string throws a NullPointerException while mapping. Each
     * read uses a fixed index into a companion array, so inserting or reordering an entry there
     * without updating this mapper would read the wrong field.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
      // Reads the whole response tree, object by object, into Data.
      return ResponseFieldMapper { reader ->
        Data(
          reader.readObject<ViewLayout>(Data.RESPONSE_FIELDS[0]) { layoutReader ->
            ViewLayout(
              layoutReader.readString(ViewLayout.RESPONSE_FIELDS[0])!!,
              layoutReader.readObject<YourContent>(ViewLayout.RESPONSE_FIELDS[1]) { yourContentReader ->
                YourContent(
                  yourContentReader.readString(YourContent.RESPONSE_FIELDS[0])!!,
                  yourContentReader.readObject<Card>(YourContent.RESPONSE_FIELDS[1]) { cardReader ->
                    Card(
                      cardReader.readString(Card.RESPONSE_FIELDS[0])!!,
                      cardReader.readObject<LoadTrackingEvent>(Card.RESPONSE_FIELDS[1]) { eventReader ->
                        LoadTrackingEvent(
                          eventReader.readString(LoadTrackingEvent.RESPONSE_FIELDS[0])!!,
                          LoadTrackingEvent.Fragments(
                            eventReader.readFragment<TrackingEvent>(LoadTrackingEvent.Fragments.RESPONSE_FIELDS[0]) { TrackingEvent(it) }!!
                          )
                        )
                      },
                      cardReader.readObject<ViewTrackingEvent>(Card.RESPONSE_FIELDS[2]) { eventReader ->
                        ViewTrackingEvent(
                          eventReader.readString(ViewTrackingEvent.RESPONSE_FIELDS[0])!!,
                          ViewTrackingEvent.Fragments(
                            eventReader.readFragment<TrackingEvent>(ViewTrackingEvent.Fragments.RESPONSE_FIELDS[0]) { TrackingEvent(it) }!!
                          )
                        )
                      },
                      cardReader.readObject<ClickTrackingEvent>(Card.RESPONSE_FIELDS[3]) { eventReader ->
                        ClickTrackingEvent(
                          eventReader.readString(ClickTrackingEvent.RESPONSE_FIELDS[0])!!,
                          ClickTrackingEvent.Fragments(
                            eventReader.readFragment<TrackingEvent>(ClickTrackingEvent.Fragments.RESPONSE_FIELDS[0]) { TrackingEvent(it) }!!
                          )
                        )
                      }
                    )
                  },
                  yourContentReader.readObject<Content>(YourContent.RESPONSE_FIELDS[2]) { contentReader ->
                    Content(
                      contentReader.readString(Content.RESPONSE_FIELDS[0])!!,
                      contentReader.readString(Content.RESPONSE_FIELDS[1])!!,
                      contentReader.readString(Content.RESPONSE_FIELDS[2])!!,
                      contentReader.readObject<AllEmptyStateImage>(Content.RESPONSE_FIELDS[3]) { imageReader ->
                        AllEmptyStateImage(
                          imageReader.readString(AllEmptyStateImage.RESPONSE_FIELDS[0])!!,
                          AllEmptyStateImage.Fragments(
                            imageReader.readFragment<ImageModel>(AllEmptyStateImage.Fragments.RESPONSE_FIELDS[0]) { ImageModel(it) }!!
                          )
                        )
                      }!!,
                      contentReader.readString(Content.RESPONSE_FIELDS[4])!!,
                      contentReader.readString(Content.RESPONSE_FIELDS[5])!!,
                      contentReader.readObject<FavoritesEmptyStateImage>(Content.RESPONSE_FIELDS[6]) { imageReader ->
                        FavoritesEmptyStateImage(
                          imageReader.readString(FavoritesEmptyStateImage.RESPONSE_FIELDS[0])!!,
                          FavoritesEmptyStateImage.Fragments(
                            imageReader.readFragment<ImageModel>(FavoritesEmptyStateImage.Fragments.RESPONSE_FIELDS[0]) { ImageModel(it) }!!
                          )
                        )
                      }!!,
                      contentReader.readString(Content.RESPONSE_FIELDS[7])!!,
                      contentReader.readString(Content.RESPONSE_FIELDS[8])!!,
                      contentReader.readObject<PurchasedEmptyStateImage>(Content.RESPONSE_FIELDS[9]) { imageReader ->
                        PurchasedEmptyStateImage(
                          imageReader.readString(PurchasedEmptyStateImage.RESPONSE_FIELDS[0])!!,
                          PurchasedEmptyStateImage.Fragments(
                            imageReader.readFragment<ImageModel>(PurchasedEmptyStateImage.Fragments.RESPONSE_FIELDS[0]) { ImageModel(it) }!!
                          )
                        )
                      }!!
                    )
                  },
                  yourContentReader.readObject<Filters>(YourContent.RESPONSE_FIELDS[3]) { filtersReader ->
                    Filters(
                      filtersReader.readString(Filters.RESPONSE_FIELDS[0])!!,
                      filtersReader.readString(Filters.RESPONSE_FIELDS[1])!!,
                      filtersReader.readString(Filters.RESPONSE_FIELDS[2])!!,
                      filtersReader.readString(Filters.RESPONSE_FIELDS[3])!!
                    )
                  },
                  yourContentReader.readObject<Header>(YourContent.RESPONSE_FIELDS[4]) { headerReader ->
                    Header(
                      headerReader.readString(Header.RESPONSE_FIELDS[0])!!,
                      headerReader.readString(Header.RESPONSE_FIELDS[1])!!
                    )
                  }
                )
              }!!
            )
          }!!
        )
      }
    }

    /**
     * Root of the response: exactly one non-null viewLayout, which the mapper forces with !!, so a
     * Data instance never exists without one.
     */
    class Data(val viewLayout: ViewLayout) : Operation.Data {

      /**
       * Writes only the root object; each nested class's marshaller then writes its own children,
       * so serialization walks down the tree in the same order the mapper reads it.
       */
      override fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          it.writeObject(
            RESPONSE_FIELDS[0],
            viewLayout.marshaller()
          )
        }
      }

      override fun toString(): String {
        return "Data(viewLayout=$viewLayout)"
      }

      /**
       * Value equality: comparing viewLayout calls the nested equals methods in turn, so two Data
       * instances are equal only when every field down the tree matches.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other is Data) {
          val that = other
          return viewLayout == that.viewLayout
        }
        return false
      }

      /**
       * Reuses viewLayout's hash directly, which keeps equal Data instances at equal hashes as
       * long as the nested hashCode methods agree with their equals.
       */
      override fun hashCode(): Int {
        return viewLayout.hashCode()
      }

      companion object {
        /**
         * The five forObject arguments are the response name, the field name, the arguments, the
         * optional flag and the conditions. Here optional is false, which is why the mapper
         * applies !! to viewLayout.
         */
        @JvmField
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("viewLayout", "viewLayout", null, false, null)
        )
      }
    }

    /**
     * Layout root holding the your-content section.
     */
    class ViewLayout(val __typename: String, val yourContent: YourContent) {

      override fun toString(): String {
        return "ViewLayout(__typename=$__typename, yourContent=$yourContent)"
      }

      /**
       * Fields are compared in constructor order; since both are non-null, no null checks are
       * needed before calling equals on them.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other is ViewLayout) {
          val that: ViewLayout = other
          return (__typename == that.__typename && yourContent == that.yourContent)
        }
        return false
      }

      /**
       * Standard 31-multiplier combination. Worked example: if __typename hashes to 2 and
       * yourContent to 5, the result is 2 * 31 + 5 = 67. Larger values simply wrap around on Int
       * overflow, which does not change equality behaviour.
       */
      override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = result * 31 + yourContent.hashCode()
        return result
      }

      /**
       * Index 0 is __typename and index 1 is yourContent, matching the order the mapper reads
       * them. Swapping the indexes would write each value under the other field's name.
       */
      fun marshaller(): ResponseFieldMarshaller? {
        return ResponseFieldMarshaller {
          it.writeString(
            RESPONSE_FIELDS[0],
            __typename
          )
          it.writeObject(
            RESPONSE_FIELDS[1],
            yourContent.marshaller()
          )
        }
      }

      companion object {
        /**
         * Both entries are non-optional, so a ViewLayout read from a response always has a
         * typename and a yourContent object.
         */
        @JvmField
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("yourContent", "yourContent", null, false, null)
        )
      }
    }

    /**
     * Card, content, filters and header of the your-content section.
     */
    class YourContent(val __typename: String, val card: Card?, val content: Content?, val filters: Filters?, val header: Header?) {

      override fun toString(): String {
        return "YourContent(__typename=$__typename, card=$card, content=$content, filters=$filters, header=$header)"
      }

      /**
       * Nullable sections are compared with ==, which treats two nulls as equal, so two layouts
       * that both lack, say, filters can still be equal.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other is YourContent) {
          val that: YourContent = other
          return (__typename == that.__typename && card == that.card && content == that.content && filters == that.filters && header == that.header)
        }
        return false
      }

      /**
       * A null section contributes 0 before the next multiplication. Worked example: with
       * __typename hashing to 1 and all four sections null, the result is 1 * 31 * 31 * 31 * 31 =
       * 923521. A present section's hash is added at its own position, so the same value in card
       * or header gives different totals.
       */
      override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = result * 31 + (if (card == null) 0 else card.hashCode())
        result = result * 31 + (if (content == null) 0 else content.hashCode())
        result = result * 31 + (if (filters == null) 0 else filters.hashCode())
        result = result * 31 + (if (header == null) 0 else header.hashCode())
        return result
      }

      /**
       * A null section is written as a null object rather than skipped, so every field in
       * RESPONSE_FIELDS appears in the output whether or not the section is present.
       */
      fun marshaller(): ResponseFieldMarshaller? {
        return ResponseFieldMarshaller {
          it.writeString(
            RESPONSE_FIELDS[0],
            __typename
          )
          it.writeObject(
            RESPONSE_FIELDS[1],
            if (card != null) card.marshaller() else null
          )
          it.writeObject(
            RESPONSE_FIELDS[2],
            if (content != null) content.marshaller() else null
          )
          it.writeObject(
            RESPONSE_FIELDS[3],
            if (filters != null) filters.marshaller() else null
          )
          it.writeObject(
            RESPONSE_FIELDS[4],
            if (header != null) header.marshaller() else null
          )
        }
      }

      companion object {
        /**
         * The four sections are flagged optional, which matches the nullable constructor
         * parameters and the mapper passing readObject's result through without !!.
         */
        @JvmField
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("card", "card", null, true, null),
          ResponseField.forObject("content", "content", null, true, null),
          ResponseField.forObject("filters", "filters", null, true, null),
          ResponseField.forObject("header", "header", null, true, null)
        )
      }
    }

    /**
     * Header with its title.
     */
    class Header(val __typename: String, val titleString: String) {

      /**
       * Used for debugging output only; nothing in this file parses the string back.
       */
      override fun toString(): String {
        return "Header(__typename=$__typename, titleString=$titleString)"
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other is Header) {
          val that: Header = other
          return (__typename == that.__typename && titleString == that.titleString)
        }
        return false
      }

      /**
       * Combines the typename and title hashes in field order; the title is never null because the
       * mapper forces it with !!.
       */
      override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = result * 31 + titleString.hashCode()
        return result
      }

      /**
       * Writes the two strings at the same indexes the mapper reads them from, so a round trip
       * through marshal and map keeps both values in place.
       */
      fun marshaller(): ResponseFieldMarshaller? {
        return ResponseFieldMarshaller {
          it.writeString(
            RESPONSE_FIELDS[0],
            __typename
          )
          it.writeString(
            RESPONSE_FIELDS[1],
            titleString
          )
        }
      }

      companion object {
        /**
         * Both strings are non-optional, which matches the mapper applying !! to each read.
         */
        @JvmField
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("titleString", "titleString", null, false, null)
        )
      }
    }

    /**
     * Labels of the all, favorites and purchases filters.
     */
    class Filters(
      val __typename: String,
      val allString: String,
      val favoritesString: String,
      val purchasesString: String
    ) {

      override fun toString(): String {
        return "Filters(__typename=$__typename, allString=$allString, favoritesString=$favoritesString, purchasesString=$purchasesString)"
      }

      /**
       * Any difference in a single label, including letter case, makes two Filters unequal,
       * because String equality is exact.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other is Filters) {
          val that: Filters = other
          return (__typename == that.__typename && allString == that.allString && favoritesString == that.favoritesString && purchasesString == that.purchasesString)
        }
        return false
      }

      /**
       * Hashes the four strings in declaration order; changing the order of these lines would
       * change hash values but not equality.
       */
      override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = result * 31 + allString.hashCode()
        result = result * 31 + favoritesString.hashCode()
        result = result * 31 + purchasesString.hashCode()
        return result
      }

      /**
       * Writes the typename and the labels for all, favorites and purchases at indexes 0 to 3, the
       * same indexes the mapper reads them from.
       */
      fun marshaller(): ResponseFieldMarshaller? {
        return ResponseFieldMarshaller {
          it.writeString(
            RESPONSE_FIELDS[0],
            __typename
          )
          it.writeString(
            RESPONSE_FIELDS[1],
            allString
          )
          it.writeString(
            RESPONSE_FIELDS[2],
            favoritesString
          )
          it.writeString(
            RESPONSE_FIELDS[3],
            purchasesString
          )
        }
      }

      companion object {
        /**
         * All four entries are non-optional, so a Filters object is either absent as a whole
         * (YourContent.filters is null) or has every label.
         */
        @JvmField
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("allString", "allString", null, false, null),
          ResponseField.forString("favoritesString", "favoritesString", null, false, null),
          ResponseField.forString("purchasesString", "purchasesString", null, false, null)
        )
      }
    }

    /**
     * Empty-state title, body and image for each filter.
     */
    class Content(
      val __typename: String,
      val allEmptyStateTitleString: String,
      val allEmptyStateBodyString: String,
      val allEmptyStateImage: AllEmptyStateImage,
      val favoritesEmptyStateTitleString: String,
      val favoritesEmptyStateBodyString: String,
      val favoritesEmptyStateImage: FavoritesEmptyStateImage,
      val purchasedEmptyStateTitleString: String,
      val purchasedEmptyStateBodyString: String,
      val purchasedEmptyStateImage: PurchasedEmptyStateImage
    ) {

      override fun toString(): String {
        return "Content(__typename=$__typename, allEmptyStateTitleString=$allEmptyStateTitleString, allEmptyStateBodyString=$allEmptyStateBodyString, allEmptyStateImage=$allEmptyStateImage, favoritesEmptyStateTitleString=$favoritesEmptyStateTitleString, favoritesEmptyStateBodyString=$favoritesEmptyStateBodyString, favoritesEmptyStateImage=$favoritesEmptyStateImage, purchasedEmptyStateTitleString=$purchasedEmptyStateTitleString, purchasedEmptyStateBodyString=$purchasedEmptyStateBodyString, purchasedEmptyStateImage=$purchasedEmptyStateImage)"
      }

      /**
       * Compares all ten fields, including the three image wrappers, whose equals in turn compare
       * their fragments.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other is Content) {
          val that: Content = other
          return (__typename == that.__typename && allEmptyStateTitleString == that.allEmptyStateTitleString && allEmptyStateBodyString == that.allEmptyStateBodyString && allEmptyStateImage == that.allEmptyStateImage && favoritesEmptyStateTitleString == that.favoritesEmptyStateTitleString && favoritesEmptyStateBodyString == that.favoritesEmptyStateBodyString && favoritesEmptyStateImage == that.favoritesEmptyStateImage && purchasedEmptyStateTitleString == that.purchasedEmptyStateTitleString && purchasedEmptyStateBodyString == that.purchasedEmptyStateBodyString && purchasedEmptyStateImage == that.purchasedEmptyStateImage)
        }
        return false
      }

      /**
       * Folds ten fields in constructor order; none can be null, since the mapper forces every
       * string and image with !!.
       */
      override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = result * 31 + allEmptyStateTitleString.hashCode()
        result = result * 31 + allEmptyStateBodyString.hashCode()
        result = result * 31 + allEmptyStateImage.hashCode()
        result = result * 31 + favoritesEmptyStateTitleString.hashCode()
        result = result * 31 + favoritesEmptyStateBodyString.hashCode()
        result = result * 31 + favoritesEmptyStateImage.hashCode()
        result = result * 31 + purchasedEmptyStateTitleString.hashCode()
        result = result * 31 + purchasedEmptyStateBodyString.hashCode()
        result = result * 31 + purchasedEmptyStateImage.hashCode()
        return result
      }

      /**
       * Entries repeat in groups of title, body and image for the all, favorites and purchased
       * filters, at indexes 1 to 9 after the typename at 0. The string and object writes have to
       * stay at their matching indexes, because writeString and writeObject are chosen per index.
       */
      fun marshaller(): ResponseFieldMarshaller? {
        return ResponseFieldMarshaller {
          it.writeString(
            RESPONSE_FIELDS[0],
            __typename
          )
          it.writeString(
            RESPONSE_FIELDS[1],
            allEmptyStateTitleString
          )
          it.writeString(
            RESPONSE_FIELDS[2],
            allEmptyStateBodyString
          )
          it.writeObject(
            RESPONSE_FIELDS[3],
            allEmptyStateImage.marshaller()
          )
          it.writeString(
            RESPONSE_FIELDS[4],
            favoritesEmptyStateTitleString
          )
          it.writeString(
            RESPONSE_FIELDS[5],
            favoritesEmptyStateBodyString
          )
          it.writeObject(
            RESPONSE_FIELDS[6],
            favoritesEmptyStateImage.marshaller()
          )
          it.writeString(
            RESPONSE_FIELDS[7],
            purchasedEmptyStateTitleString
          )
          it.writeString(
            RESPONSE_FIELDS[8],
            purchasedEmptyStateBodyString
          )
          it.writeObject(
            RESPONSE_FIELDS[9],
            purchasedEmptyStateImage.marshaller()
          )
        }
      }

      companion object {
        /**
         * Every entry is non-optional, so a single missing title, body or image in a response
         * makes the mapper throw instead of producing a partial Content.
         */
        @JvmField
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("allEmptyStateTitleString", "allEmptyStateTitleString", null, false, null),
          ResponseField.forString("allEmptyStateBodyString", "allEmptyStateBodyString", null, false, null),
          ResponseField.forObject("allEmptyStateImage", "allEmptyStateImage", null, false, null),
          ResponseField.forString("favoritesEmptyStateTitleString", "favoritesEmptyStateTitleString", null, false, null),
          ResponseField.forString("favoritesEmptyStateBodyString", "favoritesEmptyStateBodyString", null, false, null),
          ResponseField.forObject("favoritesEmptyStateImage", "favoritesEmptyStateImage", null, false, null),
          ResponseField.forString("purchasedEmptyStateTitleString", "purchasedEmptyStateTitleString", null, false, null),
          ResponseField.forString("purchasedEmptyStateBodyString", "purchasedEmptyStateBodyString", null, false, null),
          ResponseField.forObject("purchasedEmptyStateImage", "purchasedEmptyStateImage", null, false, null)
        )
      }
    }

    /**
     * Tracking events for the container.
     */
    class Card(
      val __typename: String,
      val loadTrackingEvent: LoadTrackingEvent?,
      val viewTrackingEvent: ViewTrackingEvent?,
      val clickTrackingEvent: ClickTrackingEvent?
    ) {

      override fun toString(): String {
        return "Card(__typename=$__typename, loadTrackingEvent=$loadTrackingEvent, viewTrackingEvent=$viewTrackingEvent, clickTrackingEvent=$clickTrackingEvent)"
      }

      /**
       * The three tracking events are nullable, and == treats two nulls as equal, so two cards
       * with no events and the same typename compare equal.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other is Card) {
          val that: Card = other
          return (__typename == that.__typename && loadTrackingEvent == that.loadTrackingEvent && viewTrackingEvent == that.viewTrackingEvent && clickTrackingEvent == that.clickTrackingEvent)
        }
        return false
      }

      /**
       * A safe call with a 0 fallback gives the same result as the explicit null check used in
       * YourContent.hashCode: a missing event contributes 0 at its position.
       */
      override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = result * 31 + (loadTrackingEvent?.hashCode() ?: 0)
        result = result * 31 + (viewTrackingEvent?.hashCode() ?: 0)
        result = result * 31 + (clickTrackingEvent?.hashCode() ?: 0)
        return result
      }

      /**
       * A missing event is written as a null object at its index, so load, view and click always
       * appear in the output in that order.
       */
      fun marshaller(): ResponseFieldMarshaller? {
        return ResponseFieldMarshaller {
          it.writeString(
            RESPONSE_FIELDS[0],
            __typename
          )
          it.writeObject(
            RESPONSE_FIELDS[1],
            if (loadTrackingEvent != null) loadTrackingEvent.marshaller() else null
          )
          it.writeObject(
            RESPONSE_FIELDS[2],
            if (viewTrackingEvent != null) viewTrackingEvent.marshaller() else null
          )
          it.writeObject(
            RESPONSE_FIELDS[3],
            if (clickTrackingEvent != null) clickTrackingEvent.marshaller() else null
          )
        }
      }

      companion object {
        /**
         * The three events are optional, matching the mapper passing a null readObject result
         * straight into the nullable constructor parameters.
         */
        @JvmField
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject(
            "loadTrackingEvent", "loadTrackingEvent",
            null, true, null
          ),
          ResponseField.forObject(
            "viewTrackingEvent", "viewTrackingEvent",
            null, true, null
          ),
          ResponseField.forObject(
            "clickTrackingEvent", "clickTrackingEvent",
            null, true, null
          )
        )
      }
    }

    /**
     * Tracking event
     */
    class ClickTrackingEvent(val __typename: String, val fragments: Fragments) {

      override fun toString(): String {
        return "ClickTrackingEvent(__typename=$__typename, fragments=$fragments)"
      }

      /**
       * The is-check means only another ClickTrackingEvent can be equal; a view or load event with
       * the same typename and fragment is never equal to this one.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other is ClickTrackingEvent) {
          val that: ClickTrackingEvent = other
          return (__typename == that.__typename && fragments == that.fragments)
        }
        return false
      }

      override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = result * 31 + fragments.hashCode()
        return result
      }

      /**
       * Writes the typename under index 0 and then passes the fragment marshaller to
       * writeFragment, so the tracking fields are written onto this same event object rather than
       * nested under a field of their own.
       */
      fun marshaller(): ResponseFieldMarshaller? {
        return ResponseFieldMarshaller {
          it.writeString(
            RESPONSE_FIELDS[0],
            __typename
          )
          it.writeFragment(
            fragments.marshaller()
          )
        }
      }

      /**
       * Wraps the TrackingEvent fragment read for this event; the mapper forces it non-null, so
       * every click event carries one.
       */
      class Fragments(val trackingEvent: TrackingEvent) {

        override fun toString(): String {
          return "Fragments(trackingEvent=$trackingEvent)"
        }

        override fun equals(other: Any?): Boolean {
          if (this === other) {
            return true
          }
          if (other is Fragments) {
            val that: Fragments = other
            return trackingEvent == that.trackingEvent
          }
          return false
        }

        override fun hashCode(): Int {
          return trackingEvent.hashCode()
        }

        /**
         * Passes the writer it is given straight to the fragment's own marshaller, so the
         * fragment's fields land on whichever object the caller is writing.
         */
        fun marshaller(): ResponseFieldMarshaller? {
          return ResponseFieldMarshaller {
            trackingEvent.marshaller().marshal(
              it
            )
          }
        }

        companion object {
          /**
           * This single forFragment entry is what the mapper passes to readFragment when building
           * the TrackingEvent for this event.
           */
          @JvmField
          val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
          )
        }
      }

      companion object {
        /**
         * The mapper and the marshaller both use index 0 for __typename.
         */
        @JvmField
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )
      }
    }

    /**
     * Tracking event
     */
    class ViewTrackingEvent(val __typename: String, val fragments: Fragments) {

      override fun toString(): String {
        return "ViewTrackingEvent(__typename=$__typename, fragments=$fragments)"
      }

      /**
       * Checks the exact class first, so equality holds only against another ViewTrackingEvent
       * whose typename and fragment both match.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other is ViewTrackingEvent) {
          val that: ViewTrackingEvent = other
          return (__typename == that.__typename && fragments == that.fragments)
        }
        return false
      }

      override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = result * 31 + fragments.hashCode()
        return result
      }

      /**
       * Called from Card.marshaller only when viewTrackingEvent is non-null, so a missing view
       * event never reaches this method.
       */
      fun marshaller(): ResponseFieldMarshaller? {
        return ResponseFieldMarshaller {
          it.writeString(
            RESPONSE_FIELDS[0],
            __typename
          )
          it.writeFragment(
            fragments.marshaller()
          )
        }
      }

      /**
       * Holds the TrackingEvent fragment for the view event; its equality and hash come only from
       * that fragment.
       */
      class Fragments(val trackingEvent: TrackingEvent) {

        override fun toString(): String {
          return "Fragments(trackingEvent=$trackingEvent)"
        }

        override fun equals(other: Any?): Boolean {
          if (this === other) {
            return true
          }
          if (other is Fragments) {
            val that: Fragments = other
            return trackingEvent == that.trackingEvent
          }
          return false
        }

        override fun hashCode(): Int {
          return trackingEvent.hashCode()
        }

        /**
         * Delegates to the fragment's marshaller with the caller's writer, adding no fields of its
         * own.
         */
        fun marshaller(): ResponseFieldMarshaller? {
          return ResponseFieldMarshaller {
            trackingEvent.marshaller().marshal(
              it
            )
          }
        }

        companion object {
          /**
           * Read only by the mapper, where it selects the fragment passed to TrackingEvent for a
           * view event.
           */
          @JvmField
          val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
          )
        }
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )
      }
    }

    /**
     * Tracking event
     */
    class LoadTrackingEvent(val __typename: String, val fragments: Fragments) {

      /**
       * Prints the fragment through Fragments.toString, which in turn prints the TrackingEvent
       * value.
       */
      override fun toString(): String {
        return "LoadTrackingEvent(__typename=$__typename, fragments=$fragments)"
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other is LoadTrackingEvent) {
          val that: LoadTrackingEvent = other
          return (__typename == that.__typename && fragments == that.fragments)
        }
        return false
      }

      override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = result * 31 + fragments.hashCode()
        return result
      }

      /**
       * Called from Card.marshaller only when loadTrackingEvent is non-null; the output then holds
       * the typename followed by the fragment's fields on the same object.
       */
      fun marshaller(): ResponseFieldMarshaller? {
        return ResponseFieldMarshaller {
          it.writeString(
            RESPONSE_FIELDS[0],
            __typename
          )
          it.writeFragment(
            fragments.marshaller()
          )
        }
      }

      /**
       * Holds the TrackingEvent fragment for the load event; constructing one requires a non-null
       * fragment.
       */
      class Fragments(val trackingEvent: TrackingEvent) {

        override fun toString(): String {
          return "Fragments(trackingEvent=$trackingEvent)"
        }

        override fun equals(other: Any?): Boolean {
          if (this === other) {
            return true
          }
          if (other is Fragments) {
            val that: Fragments = other
            return trackingEvent == that.trackingEvent
          }
          return false
        }

        override fun hashCode(): Int {
          return trackingEvent.hashCode()
        }

        /**
         * Writes nothing itself; the fragment's marshaller decides which fields are emitted
         * through the writer it receives.
         */
        fun marshaller(): ResponseFieldMarshaller? {
          return ResponseFieldMarshaller {
            trackingEvent.marshaller().marshal(
              it
            )
          }
        }

        companion object {
          /**
           * Supplies the field the mapper uses to read the load event's fragment.
           */
          @JvmField
          val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
          )
        }
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )
      }
    }

    /**
     * Image shown when the "all" filter is empty.
     */
    class AllEmptyStateImage(val __typename: String, val fragments: Fragments) {

      override fun toString(): String {
        return "AllEmptyStateImage(__typename=$__typename, fragments=$fragments)"
      }

      /**
       * Equality covers the typename and the ImageModel fragment, so two images with the same
       * typename but different image data are unequal.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other is AllEmptyStateImage) {
          val that: AllEmptyStateImage = other
          return (__typename == that.__typename && fragments == that.fragments)
        }
        return false
      }

      override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = result * 31 + fragments.hashCode()
        return result
      }

      /**
       * Called from Content.marshaller, which always writes this image because allEmptyStateImage
       * cannot be null.
       */
      fun marshaller(): ResponseFieldMarshaller? {
        return ResponseFieldMarshaller {
          it.writeString(
            RESPONSE_FIELDS[0],
            __typename
          )
          it.writeFragment(
            fragments.marshaller()
          )
        }
      }

      /**
       * Wraps the ImageModel fragment for the all-filter empty state; the mapper forces it
       * non-null, so the image data is always present.
       */
      class Fragments(val imageModel: ImageModel) {

        override fun toString(): String {
          return "Fragments(imageModel=$imageModel)"
        }

        override fun equals(other: Any?): Boolean {
          if (this === other) {
            return true
          }
          if (other is Fragments) {
            val that: Fragments = other
            return imageModel == that.imageModel
          }
          return false
        }

        override fun hashCode(): Int {
          return imageModel.hashCode()
        }

        /**
         * Hands the caller's writer to the ImageModel marshaller, so the image fields are written
         * onto the enclosing image object.
         */
        fun marshaller(): ResponseFieldMarshaller? {
          return ResponseFieldMarshaller {
            imageModel.marshaller().marshal(
              it
            )
          }
        }

        companion object {
          /**
           * Read by the mapper to build the ImageModel for the all-filter image.
           */
          @JvmField
          val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
          )
        }
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )
      }
    }

    /**
     * Image shown when the favorites filter is empty.
     */
    class FavoritesEmptyStateImage(val __typename: String, val fragments: Fragments) {

      override fun toString(): String {
        return "FavoritesEmptyStateImage(__typename=$__typename, fragments=$fragments)"
      }

      /**
       * The is-check on the exact class keeps this image unequal to an all or purchased image with
       * identical contents.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other is FavoritesEmptyStateImage) {
          val that: FavoritesEmptyStateImage = other
          return (__typename == that.__typename && fragments == that.fragments)
        }
        return false
      }

      override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = result * 31 + fragments.hashCode()
        return result
      }

      /**
       * Writes the typename at index 0 and then the ImageModel fields through writeFragment onto
       * the same object.
       */
      fun marshaller(): ResponseFieldMarshaller? {
        return ResponseFieldMarshaller {
          it.writeString(
            RESPONSE_FIELDS[0],
            __typename
          )
          it.writeFragment(
            fragments.marshaller()
          )
        }
      }

      /**
       * Wraps the ImageModel fragment for the favorites empty state; its hash is the image's own
       * hash.
       */
      class Fragments(val imageModel: ImageModel) {

        override fun toString(): String {
          return "Fragments(imageModel=$imageModel)"
        }

        override fun equals(other: Any?): Boolean {
          if (this === other) {
            return true
          }
          if (other is Fragments) {
            val that: Fragments = other
            return imageModel == that.imageModel
          }
          return false
        }

        override fun hashCode(): Int {
          return imageModel.hashCode()
        }

        /**
         * Emits nothing itself; the ImageModel marshaller writes the fields onto the favorites
         * image object.
         */
        fun marshaller(): ResponseFieldMarshaller? {
          return ResponseFieldMarshaller {
            imageModel.marshaller().marshal(
              it
            )
          }
        }

        companion object {
          /**
           * Read by the mapper to build the ImageModel for the favorites image.
           */
          @JvmField
          val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
          )
        }
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )
      }
    }

    /**
     * Image shown when the purchased filter is empty.
     */
    class PurchasedEmptyStateImage(val __typename: String, val fragments: Fragments) {

      override fun toString(): String {
        return "PurchasedEmptyStateImage(__typename=$__typename, fragments=$fragments)"
      }

      /**
       * Compares the typename and the wrapped fragment; Content.equals relies on this when it
       * compares purchasedEmptyStateImage.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other is PurchasedEmptyStateImage) {
          val that: PurchasedEmptyStateImage = other
          return (__typename == that.__typename && fragments == that.fragments)
        }
        return false
      }

      override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = result * 31 + fragments.hashCode()
        return result
      }

      /**
       * Always reached from Content.marshaller, since purchasedEmptyStateImage is non-null; the
       * typename comes first, then the image fields.
       */
      fun marshaller(): ResponseFieldMarshaller? {
        return ResponseFieldMarshaller {
          it.writeString(
            RESPONSE_FIELDS[0],
            __typename
          )
          it.writeFragment(
            fragments.marshaller()
          )
        }
      }

      /**
       * Wraps the ImageModel fragment for the purchased empty state; its equality and hash come
       * only from that image.
       */
      class Fragments(val imageModel: ImageModel) {

        override fun toString(): String {
          return "Fragments(imageModel=$imageModel)"
        }

        override fun equals(other: Any?): Boolean {
          if (this === other) {
            return true
          }
          if (other is Fragments) {
            val that: Fragments = other
            return imageModel == that.imageModel
          }
          return false
        }

        override fun hashCode(): Int {
          return imageModel.hashCode()
        }

        /**
         * Delegates to the ImageModel marshaller with the caller's writer, so the image fields
         * join the purchased image object.
         */
        fun marshaller(): ResponseFieldMarshaller? {
          return ResponseFieldMarshaller {
            imageModel.marshaller().marshal(
              it
            )
          }
        }

        companion object {
          /**
           * Read by the mapper to build the ImageModel for the purchased image.
           */
          @JvmField
          val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
          )
        }
      }

      companion object {
        /**
         * The mapper and the marshaller both use index 0 for the purchased image's __typename.
         */
        @JvmField
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )
      }
    }

    /**
     * Constants here are created once and shared by every instance of the query, which is what
     * lets name() and queryDocument() return the same objects each time.
     */
    companion object {
      /**
       * Name of the YourContentLayout operation.
       */
      @JvmField
      val OPERATION_NAME: OperationName = object : OperationName {
        // Returns the same name that the query keyword in QUERY_DOCUMENT declares.
        override fun name(): String {
          return "YourContentLayout"
        }
      }
      /**
       * Built once: trimIndent strips the shared leading whitespace, then the minifier compacts
       * the text. The document ends with the TrackingEvent and ImageModel fragment definitions
       * that the spreads in the selection need. Each selected field above them lines up with a
       * RESPONSE_FIELDS entry, so adding or removing a field here calls for matching changes to an
       * array, the mapper and a marshaller. The fragments' own fields (name, properties, altText
       * and the rest) are read through readFragment, not by the mapper in this class.
       */
      @JvmField
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
			query YourContentLayout {
			    viewLayout {
			        __typename
			        yourContent {
			            __typename
			            card {
			                __typename
			                loadTrackingEvent {
			                    __typename
			                    ...TrackingEvent
			                }
			                viewTrackingEvent {
			                    __typename
			                    ...TrackingEvent
			                }
			                clickTrackingEvent {
			                    __typename
			                    ...TrackingEvent
			                }
			            }
			            content {
			                __typename
			                allEmptyStateTitleString
			                allEmptyStateBodyString
			                allEmptyStateImage {
			                    __typename
			                    ...ImageModel
			                }
			                favoritesEmptyStateTitleString
			                favoritesEmptyStateBodyString
			                favoritesEmptyStateImage {
			                    __typename
			                    ...ImageModel
			                }
			                purchasedEmptyStateTitleString
			                purchasedEmptyStateBodyString
			                purchasedEmptyStateImage {
			                    __typename
			                    ...ImageModel
			                }
			            }
			            filters {
			                __typename
			                allString
			                favoritesString
			                purchasesString
			            }
			            header {
			                __typename
			                titleString
			            }
			        }
			    }
			}
			fragment TrackingEvent on Tracking {
			    __typename
			    name
			    properties
			}
			fragment ImageModel on Image {
			    __typename
			    altText
			    height
			    width
			    templateUrl
			    url
			}
			""".trimIndent())
    }

    /**
     * Returns a fixed string that is not computed from QUERY_DOCUMENT anywhere in this class, so
     * an edit to the document leaves this value unchanged.
     */
    override fun operationId(): String {
      return "0ade01db9924d02e7789c9b2a9cbf9c25963ab2b0a623b186e1e186fd4596f00"
    }
  }
