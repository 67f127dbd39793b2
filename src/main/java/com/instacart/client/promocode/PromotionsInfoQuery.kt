/*
 * Defines the PromotionsInfo GraphQL query, which takes no variables and fetches three things:
 * loyalty card points text, an optional wallet balance with an optional promo card, and a layout
 * of credits, credit history and promos. It parses the JSON reply into an immutable tree of nested
 * classes. When a reply arrives, responseFieldMapper hands a ResponseReader to Data.invoke, and
 * each class's invoke reads its fields by index from its own RESPONSE_FIELDS and calls the child's
 * invoke for nested objects. Each marshaller walks the same tree the other way and writes the same
 * fields in the same order, so a parsed Data can be turned back into response form. Required
 * fields are forced with !!, so one missing required value anywhere fails the whole parse instead
 * of giving a partial result.
 */
package com.instacart.client.promocode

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
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.promocode.type.CustomType
import com.instacart.client.promocode.type.ViewColor
import okio.ByteString

/**
 * The same Data type serves as both the raw and the wrapped result, and there are no variables, so
 * the query fits ICApolloOperation without any conversion step.
 */
class PromotionsInfoQuery : Query<PromotionsInfoQuery.Data, PromotionsInfoQuery.Data, Operation.Variables>, ICApolloOperation<PromotionsInfoQuery.Data, PromotionsInfoQuery.Data, Operation.Variables> {
  /**
   * OperationRequestBodyComposer sends this as the persisted-query identifier when
   * autoPersistQueries is set, so it has to be kept in step with QUERY_DOCUMENT whenever the
   * selection set changes.
   */
  override fun operationId(): String = "8b57d72117fc5e89fb7092ad4063f56ee4f21d062becd9569ce33177e5e4b15e"
  override fun queryDocument(): String = QUERY_DOCUMENT
  /**
   * Returns its input unchanged, including null, because the wrapped type is Data itself.
   */
  override fun wrapData(data: Data?): Data? = data
  /**
   * The only argument, partnerCode, is written inline in the query text and in
   * Data.RESPONSE_FIELDS rather than passed as a variable, so no variables are sent.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES
  /**
   * Returns the shared companion object; its name has to match the operation name declared in
   * QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // The reader given to this lambda sits on the reply's data object, and all parsing is handed
    // to Data.invoke, so a missing required field at any depth surfaces here as an exception.
    return ResponseFieldMapper.invoke {
      Data(it)
    }
  }

  /**
   * Passes this operation to the library composer, which takes the name, variables, query text and
   * operationId from it; the two flags decide whether the query text, the persisted id, or both go
   * into the body.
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
   * Points text for one loyalty card. All four strings are required, so a reply that lacks any of
   * them is rejected during parsing.
   */
  class ViewSection(
      val __typename: String,
      val pointsLabelString: String,
      val pointsDescriptionString: String,
      val pointsFormattedString: String
  ) {
    @Suppress("DEPRECATION")
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // The indices used below must match the order that invoke reads; reordering RESPONSE_FIELDS
      // alone would write values under the wrong keys.
      val fields = RESPONSE_FIELDS
      it.writeString(fields[0], __typename)
      it.writeString(fields[1], pointsLabelString)
      it.writeString(fields[2], pointsDescriptionString)
      it.writeString(fields[3], pointsFormattedString)
    }

    override fun toString(): String {
      return "ViewSection(__typename=$__typename, pointsLabelString=$pointsLabelString, " +
          "pointsDescriptionString=$pointsDescriptionString, pointsFormattedString=$pointsFormattedString)"
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) return true
      if (o !is ViewSection) return false
      // The negated chain of inequalities is true only when all four strings are equal, so two
      // instances compare by value and not by identity.
      return !((this.__typename != o.__typename) || (this.pointsLabelString
              != o.pointsLabelString) || (this.pointsDescriptionString
              != o.pointsDescriptionString) || (this.pointsFormattedString != o.pointsFormattedString))
    }

    // Folds the field hashes with a multiplier of 31, in the same field order that equals uses.
    // For example, if the four strings hashed to 1, 2, 3 and 4, the result is ((1*31+2)*31+3)*31+4
    // = 31810; larger values wrap silently in Int.
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + pointsLabelString.hashCode()
      result = 31 * result + pointsDescriptionString.hashCode()
      result = 31 * result + pointsFormattedString.hashCode()
      return result
    }

    companion object {
      /**
       * Each entry gives the response key, the schema field name (the same here), no arguments,
       * and false for the optional flag, which matches the non-null constructor parameters.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("pointsLabelString",
          "pointsLabelString", null, false, null), ResponseField.forString("pointsDescriptionString",
          "pointsDescriptionString", null, false, null), ResponseField.forString("pointsFormattedString",
          "pointsFormattedString", null, false, null))

      /**
       * Reads in array order. Each !! throws NullPointerException if the server omits or nulls
       * that string, which aborts the parse of the enclosing Data.
       */
      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        ViewSection(
            readString(RESPONSE_FIELDS[0])!!,
            readString(RESPONSE_FIELDS[1])!!,
            readString(RESPONSE_FIELDS[2])!!,
            readString(RESPONSE_FIELDS[3])!!)
      }
    }
  }

  /**
   * One element of Data.partnerLoyaltyCards; it wraps a required ViewSection.
   */
  class PartnerLoyaltyCard(
      val __typename: String,
      val viewSection: ViewSection
  ) {
    @Suppress("DEPRECATION")
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      val fields = RESPONSE_FIELDS
      it.writeString(fields[0], __typename)
      // The nested object is written through its own marshaller, so ViewSection alone decides its
      // field layout.
      it.writeObject(fields[1], viewSection.marshaller())
    }

    override fun toString(): String {
      return "PartnerLoyaltyCard(__typename=$__typename, viewSection=$viewSection)"
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) return true
      if (o !is PartnerLoyaltyCard) return false
      return !((this.__typename != o.__typename) || (this.viewSection != o.viewSection))
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + viewSection.hashCode()
      return result
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()),
          ResponseField.forObject("viewSection", "viewSection", null, false, emptyList()))

      /**
       * The lambda builds a ViewSection from a reader scoped to the nested object; if viewSection
       * is null, the !! throws before any card is built.
       */
      operator fun invoke(reader: ResponseReader): PartnerLoyaltyCard = reader.run {
        PartnerLoyaltyCard(
            readString(RESPONSE_FIELDS[0])!!,
            readObject<ViewSection>(RESPONSE_FIELDS[1]) { ViewSection(it) }!!)
      }
    }
  }

  /**
   * The properties field holds a JSON scalar, so how it is read and written depends on the adapter
   * registered for CustomType.JSON in the ScalarTypeAdapters the client was given.
   */
  class ViewTrackingEvent(
      val __typename: String,
      val name: String,
      val properties: ICGraphQLMapWrapper
  ) {
    @Suppress("DEPRECATION")
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      val fields = RESPONSE_FIELDS
      it.writeString(fields[0], __typename)
      it.writeString(fields[1], name)
      // writeCustom needs a CustomTypeField. This cast holds only because index 2 was built with
      // forCustomType; building that entry with another factory would make the cast throw
      // ClassCastException.
      it.writeCustom(fields[2] as ResponseField.CustomTypeField, properties)
    }

    override fun toString(): String {
      return "ViewTrackingEvent(__typename=$__typename, name=$name, properties=$properties)"
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) return true
      if (o !is ViewTrackingEvent) return false
      // properties is compared with !=, so equality here relies on the equals of
      // ICGraphQLMapWrapper.
      return !((this.__typename != o.__typename) || (this.name != o.name) || (this.properties
              != o.properties))
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + properties.hashCode()
      return result
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("name", "name", null,
          false, null), ResponseField.forCustomType("properties", "properties", null, false, CustomType.JSON,
          null))

      /**
       * The JSON field is read through the same cast as in marshaller, and then forced non-null,
       * so an absent properties value fails the parse.
       */
      operator fun invoke(reader: ResponseReader): ViewTrackingEvent = reader.run {
        ViewTrackingEvent(
            readString(RESPONSE_FIELDS[0])!!,
            readString(RESPONSE_FIELDS[1])!!,
            readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!)
      }
    }
  }

  /**
   * Three nullable strings and an optional tracking event. priceColor is required and is held as a
   * ViewColor rather than as raw text.
   */
  class PromoPageCard(
      val __typename: String,
      val altTextString: String?,
      val priceColor: ViewColor,
      val titleString: String?,
      val tooltipString: String?,
      val viewTrackingEvent: ViewTrackingEvent?
  ) {
    @Suppress("DEPRECATION")
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      val fields = RESPONSE_FIELDS
      it.writeString(fields[0], __typename)
      it.writeString(fields[1], altTextString)
      // Writes the enum back as its rawValue string, which mirrors invoke reading it as a string
      // before converting it.
      it.writeString(fields[2], priceColor.rawValue)
      it.writeString(fields[3], titleString)
      it.writeString(fields[4], tooltipString)
      // A null viewTrackingEvent passes a null marshaller, so the field is written as null and not
      // left out.
      it.writeObject(fields[5], viewTrackingEvent?.marshaller())
    }

    override fun toString(): String {
      return "PromoPageCard(__typename=$__typename, altTextString=$altTextString, priceColor=$priceColor, " +
          "titleString=$titleString, tooltipString=$tooltipString, " +
          "viewTrackingEvent=$viewTrackingEvent)"
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) return true
      if (o !is PromoPageCard) return false
      return !((this.__typename != o.__typename) || (this.altTextString != o.altTextString) ||
              (this.priceColor != o.priceColor) || (this.titleString != o.titleString) ||
              (this.tooltipString != o.tooltipString) || (this.viewTrackingEvent
              != o.viewTrackingEvent))
    }

    /**
     * Each nullable field adds 0 when absent, so two cards with the same fields present and the
     * same fields null still hash alike.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (altTextString?.hashCode() ?: 0)
      result = 31 * result + priceColor.hashCode()
      result = 31 * result + (titleString?.hashCode() ?: 0)
      result = 31 * result + (tooltipString?.hashCode() ?: 0)
      result = 31 * result + (viewTrackingEvent?.hashCode() ?: 0)
      return result
    }

    companion object {
      /**
       * The optional flag is true for altTextString, titleString, tooltipString and
       * viewTrackingEvent, which matches the nullable parameters. priceColor uses forEnum and is
       * read as a string.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("altTextString",
          "altTextString", null, true, null), ResponseField.forEnum("priceColor", "priceColor", null, false,
          null), ResponseField.forString("titleString", "titleString", null, true, null), ResponseField.forString("tooltipString",
          "tooltipString", null, true, null), ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent",
          null, true, null))

      /**
       * The !! on priceColor applies to the raw string, so a missing color throws before
       * ViewColor.safeValueOf is reached. The nullable fields pass through as null without a
       * check.
       */
      operator fun invoke(reader: ResponseReader): PromoPageCard = reader.run {
        PromoPageCard(
            readString(RESPONSE_FIELDS[0])!!,
            readString(RESPONSE_FIELDS[1]),
            ViewColor.safeValueOf(readString(RESPONSE_FIELDS[2])!!),
            readString(RESPONSE_FIELDS[3]),
            readString(RESPONSE_FIELDS[4]),
            readObject<ViewTrackingEvent>(RESPONSE_FIELDS[5]) { ViewTrackingEvent(it) })
      }
    }
  }

  /**
   * Wallet balance display. balanceString is required, while promoPageCard can be absent.
   */
  class ViewSection1(
      val __typename: String,
      val balanceString: String,
      val promoPageCard: PromoPageCard?
  ) {
    @Suppress("DEPRECATION")
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      val fields = RESPONSE_FIELDS
      it.writeString(fields[0], __typename)
      it.writeString(fields[1], balanceString)
      // The safe call lets a missing promo card be written as a null object.
      it.writeObject(fields[2], promoPageCard?.marshaller())
    }

    override fun toString(): String {
      return "ViewSection1(__typename=$__typename, balanceString=$balanceString, " +
          "promoPageCard=$promoPageCard)"
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) return true
      if (o !is ViewSection1) return false
      return !((this.__typename != o.__typename) || (this.balanceString != o.balanceString) ||
              (this.promoPageCard != o.promoPageCard))
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + balanceString.hashCode()
      result = 31 * result + (promoPageCard?.hashCode() ?: 0)
      return result
    }

    companion object {
      /**
       * Only promoPageCard is flagged optional, which is why only that read below has no !!.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("balanceString",
          "balanceString", null, false, null), ResponseField.forObject("promoPageCard", "promoPageCard", null,
          true, null))

      operator fun invoke(reader: ResponseReader): ViewSection1 = reader.run {
        ViewSection1(
            readString(RESPONSE_FIELDS[0])!!,
            readString(RESPONSE_FIELDS[1])!!,
            readObject<PromoPageCard>(RESPONSE_FIELDS[2]) { PromoPageCard(it) })
      }
    }
  }

  /**
   * The wallet object is optional on Data, but when it is present its viewSection is required.
   */
  class DigitalWalletBalance(
      val __typename: String,
      val viewSection: ViewSection1
  ) {
    @Suppress("DEPRECATION")
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      val fields = RESPONSE_FIELDS
      it.writeString(fields[0], __typename)
      it.writeObject(fields[1], viewSection.marshaller())
    }

    override fun toString(): String {
      return "DigitalWalletBalance(__typename=$__typename, viewSection=$viewSection)"
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) return true
      if (o !is DigitalWalletBalance) return false
      return !((this.__typename != o.__typename) || (this.viewSection != o.viewSection))
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + viewSection.hashCode()
      return result
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()),
          ResponseField.forObject("viewSection", "viewSection", null, false, emptyList()))

      operator fun invoke(reader: ResponseReader): DigitalWalletBalance = reader.run {
        DigitalWalletBalance(
            readString(RESPONSE_FIELDS[0])!!,
            readObject<ViewSection1>(RESPONSE_FIELDS[1]) { ViewSection1(it) }!!)
      }
    }
  }

  /**
   * Credits heading text. Both strings are required.
   */
  class Credits(
      val __typename: String,
      val subtitleString: String,
      val titleString: String
  ) {
    @Suppress("DEPRECATION")
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      val fields = RESPONSE_FIELDS
      it.writeString(fields[0], __typename)
      it.writeString(fields[1], subtitleString)
      it.writeString(fields[2], titleString)
    }

    override fun toString(): String {
      // toString lists the fields in constructor order, the same order that equals and hashCode
      // use.
      return "Credits(__typename=$__typename, subtitleString=$subtitleString, " +
          "titleString=$titleString)"
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) return true
      if (o !is Credits) return false
      return !((this.__typename != o.__typename) || (this.subtitleString != o.subtitleString) ||
              (this.titleString != o.titleString))
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + subtitleString.hashCode()
      result = 31 * result + titleString.hashCode()
      return result
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("subtitleString",
          "subtitleString", null, false, null), ResponseField.forString("titleString", "titleString", null, false,
          null))

      /**
       * Each of the three strings is forced non-null, so any gap fails the parse of the whole
       * CreditsAndPromos.
       */
      operator fun invoke(reader: ResponseReader): Credits = reader.run {
        Credits(
            readString(RESPONSE_FIELDS[0])!!,
            readString(RESPONSE_FIELDS[1])!!,
            readString(RESPONSE_FIELDS[2])!!)
      }
    }
  }

  /**
   * Tracking payload for the credit history entry. properties is the same JSON custom scalar that
   * ViewTrackingEvent uses.
   */
  class ClickTrackingEvent(
      val __typename: String,
      val properties: ICGraphQLMapWrapper
  ) {
    @Suppress("DEPRECATION")
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      val fields = RESPONSE_FIELDS
      it.writeString(fields[0], __typename)
      // The cast to CustomTypeField relies on index 1 having been built with forCustomType.
      it.writeCustom(fields[1] as ResponseField.CustomTypeField, properties)
    }

    override fun toString(): String {
      return "ClickTrackingEvent(__typename=$__typename, properties=$properties)"
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) return true
      if (o !is ClickTrackingEvent) return false
      return !((this.__typename != o.__typename) || (this.properties != o.properties))
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + properties.hashCode()
      return result
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()),
          ResponseField.forCustomType("properties", "properties", null, false, CustomType.JSON,
          emptyList()))

      operator fun invoke(reader: ResponseReader): ClickTrackingEvent = reader.run {
        ClickTrackingEvent(
            readString(RESPONSE_FIELDS[0])!!,
            readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!)
      }
    }
  }

  /**
   * Credit history entry. Its title and visibilityVariant are required strings, and the click
   * tracking event is optional.
   */
  class CreditHistory(
      val __typename: String,
      val titleString: String,
      val visibilityVariant: String,
      val clickTrackingEvent: ClickTrackingEvent?
  ) {
    @Suppress("DEPRECATION")
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      val fields = RESPONSE_FIELDS
      it.writeString(fields[0], __typename)
      it.writeString(fields[1], titleString)
      // visibilityVariant is kept as a plain string; no enum conversion is applied, unlike
      // priceColor.
      it.writeString(fields[2], visibilityVariant)
      it.writeObject(fields[3], clickTrackingEvent?.marshaller())
    }

    override fun toString(): String {
      return "CreditHistory(__typename=$__typename, titleString=$titleString, " +
          "visibilityVariant=$visibilityVariant, clickTrackingEvent=$clickTrackingEvent)"
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) return true
      if (o !is CreditHistory) return false
      return !((this.__typename != o.__typename) || (this.titleString != o.titleString) ||
              (this.visibilityVariant != o.visibilityVariant) || (this.clickTrackingEvent
              != o.clickTrackingEvent))
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + titleString.hashCode()
      result = 31 * result + visibilityVariant.hashCode()
      // An absent click event adds 0, so its absence still changes the hash relative to a present
      // one.
      result = 31 * result + (clickTrackingEvent?.hashCode() ?: 0)
      return result
    }

    companion object {
      /**
       * Only clickTrackingEvent is flagged optional, which matches the single nullable parameter.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("titleString",
          "titleString", null, false, null), ResponseField.forString("visibilityVariant", "visibilityVariant",
          null, false, null), ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true,
          null))

      operator fun invoke(reader: ResponseReader): CreditHistory = reader.run {
        CreditHistory(
            readString(RESPONSE_FIELDS[0])!!,
            readString(RESPONSE_FIELDS[1])!!,
            readString(RESPONSE_FIELDS[2])!!,
            readObject<ClickTrackingEvent>(RESPONSE_FIELDS[3]) { ClickTrackingEvent(it) })
      }
    }
  }

  /**
   * Promos heading text. It has the same shape as Credits but is a separate class, so the two are
   * never equal to each other.
   */
  class Promos(
      val __typename: String,
      val subtitleString: String,
      val titleString: String
  ) {
    @Suppress("DEPRECATION")
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      val fields = RESPONSE_FIELDS
      it.writeString(fields[0], __typename)
      it.writeString(fields[1], subtitleString)
      it.writeString(fields[2], titleString)
    }

    override fun toString(): String {
      return "Promos(__typename=$__typename, subtitleString=$subtitleString, titleString=$titleString)"
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) return true
      // The is-check limits equality to Promos instances, so a Credits with identical strings
      // compares unequal.
      if (o !is Promos) return false
      return !((this.__typename != o.__typename) || (this.subtitleString != o.subtitleString) ||
              (this.titleString != o.titleString))
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + subtitleString.hashCode()
      result = 31 * result + titleString.hashCode()
      return result
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("subtitleString",
          "subtitleString", null, false, null), ResponseField.forString("titleString", "titleString", null, false,
          null))

      operator fun invoke(reader: ResponseReader): Promos = reader.run {
        Promos(
            readString(RESPONSE_FIELDS[0])!!,
            readString(RESPONSE_FIELDS[1])!!,
            readString(RESPONSE_FIELDS[2])!!)
      }
    }
  }

  /**
   * Groups the three required sections shown under the layout.
   */
  class CreditsAndPromos(
      val __typename: String,
      val credits: Credits,
      val creditHistory: CreditHistory,
      val promos: Promos
  ) {
    @Suppress("DEPRECATION")
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      val fields = RESPONSE_FIELDS
      it.writeString(fields[0], __typename)
      it.writeObject(fields[1], credits.marshaller())
      it.writeObject(fields[2], creditHistory.marshaller())
      it.writeObject(fields[3], promos.marshaller())
    }

    override fun toString(): String {
      return "CreditsAndPromos(__typename=$__typename, credits=$credits, " +
          "creditHistory=$creditHistory, promos=$promos)"
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) return true
      if (o !is CreditsAndPromos) return false
      return !((this.__typename != o.__typename) || (this.credits != o.credits) || (this.creditHistory
              != o.creditHistory) || (this.promos != o.promos))
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + credits.hashCode()
      result = 31 * result + creditHistory.hashCode()
      result = 31 * result + promos.hashCode()
      return result
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("credits", "credits",
          null, false, null), ResponseField.forObject("creditHistory", "creditHistory", null, false, null),
          ResponseField.forObject("promos", "promos", null, false, null))

      /**
       * All three children are required. A null in any of them throws, so the layout is rejected
       * instead of being built partly.
       */
      operator fun invoke(reader: ResponseReader): CreditsAndPromos = reader.run {
        CreditsAndPromos(
            readString(RESPONSE_FIELDS[0])!!,
            readObject<Credits>(RESPONSE_FIELDS[1]) { Credits(it) }!!,
            readObject<CreditHistory>(RESPONSE_FIELDS[2]) { CreditHistory(it) }!!,
            readObject<Promos>(RESPONSE_FIELDS[3]) { Promos(it) }!!)
      }
    }
  }

  /**
   * Wraps the required credits-and-promos group under the top-level viewLayout field.
   */
  class ViewLayout(
      val __typename: String,
      val creditsAndPromos: CreditsAndPromos
  ) {
    @Suppress("DEPRECATION")
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      val fields = RESPONSE_FIELDS
      it.writeString(fields[0], __typename)
      it.writeObject(fields[1], creditsAndPromos.marshaller())
    }

    override fun toString(): String {
      return "ViewLayout(__typename=$__typename, creditsAndPromos=$creditsAndPromos)"
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) return true
      if (o !is ViewLayout) return false
      return !((this.__typename != o.__typename) || (this.creditsAndPromos != o.creditsAndPromos))
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + creditsAndPromos.hashCode()
      return result
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()),
          ResponseField.forObject("creditsAndPromos", "creditsAndPromos", null, false, emptyList())
          )

      /**
       * A null creditsAndPromos throws, and that fails the whole query result, because viewLayout
       * is itself required on Data.
       */
      operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
        ViewLayout(
            readString(RESPONSE_FIELDS[0])!!,
            readObject<CreditsAndPromos>(RESPONSE_FIELDS[1]) { CreditsAndPromos(it) }!!)
      }
    }
  }

  /**
   * Root of the result. The field order follows the query's top-level selections:
   * partnerLoyaltyCards, digitalWalletBalance, viewLayout.
   */
  class Data(
      val partnerLoyaltyCards: List<PartnerLoyaltyCard>,
      val digitalWalletBalance: DigitalWalletBalance?,
      val viewLayout: ViewLayout
  ) : Operation.Data {
    @Suppress("DEPRECATION")
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      val fields = RESPONSE_FIELDS
      // The list reaches the writer lambda as nullable, so the safe call covers that case; each
      // card is written through its own marshaller, in list order.
      it.writeList(fields[0], partnerLoyaltyCards) { list, listItemWriter ->
        list?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
      it.writeObject(fields[1], digitalWalletBalance?.marshaller())
      it.writeObject(fields[2], viewLayout.marshaller())
    }

    override fun toString(): String {
      return "Data(partnerLoyaltyCards=$partnerLoyaltyCards, digitalWalletBalance=$digitalWalletBalance, " +
          "viewLayout=$viewLayout)"
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) return true
      if (o !is Data) return false
      // The list comparison is element by element, so the same cards in a different order make two
      // Data values unequal.
      return !((this.partnerLoyaltyCards != o.partnerLoyaltyCards) || (this.digitalWalletBalance
              != o.digitalWalletBalance) || (this.viewLayout != o.viewLayout))
    }

    override fun hashCode(): Int {
      // List hashCode also depends on element order, which keeps it consistent with equals.
      var result = partnerLoyaltyCards.hashCode()
      result = 31 * result + (digitalWalletBalance?.hashCode() ?: 0)
      result = 31 * result + viewLayout.hashCode()
      return result
    }

    companion object {
      /**
       * The list field carries a fixed partnerCode argument map. It has to agree with the argument
       * written inline in QUERY_DOCUMENT, because both describe the same field.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("partnerLoyaltyCards", "partnerLoyaltyCards", mapOf<String,
          String>("partnerCode" to "delta"), false, null), ResponseField.forObject("digitalWalletBalance",
          "digitalWalletBalance", null, true, null), ResponseField.forObject("viewLayout", "viewLayout", null,
          false, null))

      /**
       * Both the list and each element are required, through the outer !! and the map { it!! }. A
       * two-item reply whose second item is null throws on that item, while an empty list parses
       * to an empty partnerLoyaltyCards.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
            readList<PartnerLoyaltyCard>(RESPONSE_FIELDS[0]) { item ->
              item.readObject<PartnerLoyaltyCard> { PartnerLoyaltyCard(it) }
            }!!.map { it!! },
            readObject<DigitalWalletBalance>(RESPONSE_FIELDS[1]) { DigitalWalletBalance(it) },
            readObject<ViewLayout>(RESPONSE_FIELDS[2]) { ViewLayout(it) }!!)
      }
    }
  }

  companion object {
    /**
     * Built once when the companion is initialized, with whitespace collapsed by
     * QueryDocumentMinifier. Its selections must match the RESPONSE_FIELDS arrays, because the
     * readers look up only the keys those arrays name.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query PromotionsInfo {\n  partnerLoyaltyCards(partnerCode: delta) {\n    __typename\n    viewSection {\n      __typename\n      pointsLabelString\n      pointsDescriptionString\n      pointsFormattedString\n    }\n  }\n  digitalWalletBalance {\n    __typename\n    viewSection {\n      __typename\n      balanceString\n      promoPageCard {\n        __typename\n        altTextString\n        priceColor\n        titleString\n        tooltipString\n        viewTrackingEvent {\n          __typename\n          name\n          properties\n        }\n      }\n    }\n  }\n  viewLayout {\n    __typename\n    creditsAndPromos {\n      __typename\n      credits {\n        __typename\n        subtitleString\n        titleString\n      }\n      creditHistory {\n        __typename\n        titleString\n        visibilityVariant\n        clickTrackingEvent {\n          __typename\n          properties\n        }\n      }\n      promos {\n        __typename\n        subtitleString\n        titleString\n      }\n    }\n  }\n}")

    /**
     * The name returned here must equal the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PromotionsInfo"
    }
  }
}
