/*
 * Describes one paged GraphQL read of an inspiration feed, keyed by a session id, an offset and a
 * count, and maps its JSON reply into nested immutable data classes. A request flows from the
 * three constructor values through variables() and composeRequestBody, which pairs them with
 * QUERY_DOCUMENT and operationId. A reply flows back through responseFieldMapper into Data.invoke,
 * which descends through each nested type's companion invoke(reader). Every nested type keeps a
 * companion RESPONSE_FIELDS array that its invoke and its marshaller both index by position, so
 * the array order, the read order and the write order must stay in step. Required fields are
 * forced with !!, so one missing required value aborts the whole parse with a
 * NullPointerException.
 */
package com.instacart.client.inspiration.feed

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
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.InspirationContentType
import okio.ByteString

/**
 * The three constructor values are the only per-request state, and as a data class two queries
 * with equal sessionId, offset and count compare equal. The shown code does not range-check offset
 * or count: a request with offset 20 and count 10 sends exactly 20 and 10, and zero or negative
 * values are sent unchanged.
 */
public data class InspirationFeedQuery(
  public val sessionId: String,
  public val offset: Int,
  public val count: Int,
) : Query<InspirationFeedQuery.Data, InspirationFeedQuery.Data, Operation.Variables>, ICApolloOperation<InspirationFeedQuery.Data, InspirationFeedQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier that is the same for every instance whatever the variables are. The request
   * composer can send it alongside the query text, or in its place, depending on the
   * autoPersistQueries and withQueryDocument flags it is given.
   */
  public override fun operationId(): String = "edfa3c09b9c6e91e87c155aad2d56d32821f7053dd1e5156ea58416a8266628f"

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * The raw and wrapped data types are both Data, so the parsed result is passed through
   * unchanged.
   */
  public override fun wrapData(data: Data?): Data? = data

  /**
   * Entry point for response parsing: the library hands over a reader positioned at the root, and
   * Data.invoke starts the descent through the nested types.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data(it) }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // LinkedHashMap keeps insertion order, so the map always lists sessionId, offset and count in
    // that order. Values are put in as raw Kotlin values, with no custom scalar conversion, unlike
    // in marshaller below.
    public override fun valueMap(): Map<String, Any> {
      val __result = LinkedHashMap<String, Any>()
      __result["sessionId"] = sessionId
      __result["offset"] = offset
      __result["count"] = count
      return __result
    }

    // The keys written here must match the $-variable names declared in QUERY_DOCUMENT and the
    // variableName entries in Data.RESPONSE_FIELDS. sessionId goes through writeCustom with
    // CustomType.ID so that the scalar adapter for IDs encodes it, while the two ints are written
    // directly.
    public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("sessionId", CustomType.ID, this@InspirationFeedQuery.sessionId)
      writer.writeInt("offset", this@InspirationFeedQuery.offset)
      writer.writeInt("count", this@InspirationFeedQuery.count)
    }
  }

  public override fun variables(): Operation.Variables = variables

  /**
   * Pure delegation: the composer reads operationId, name, variables and queryDocument back from
   * this instance, so those four methods shape the body.
   */
  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this@InspirationFeedQuery,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Root of the reply. inspirationFeed is the only field declared nullable at this level (the true
   * in RESPONSE_FIELDS), so a null feed gives Data(null) instead of failing.
   */
  public data class Data(
    public val inspirationFeed: InspirationFeed?,
  ) : Operation.Data {
    // A null feed makes the safe call pass null to writeObject, so a round trip keeps the field as
    // null.
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer ->
      writer.writeObject(RESPONSE_FIELDS[0], inspirationFeed?.marshaller())
    }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField>

      /**
       * The arguments map ties each field argument to the operation variable of the same name.
       * Renaming a variable means changing it here, in valueMap, in the input marshaller and in
       * QUERY_DOCUMENT together.
       */
      init { RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("inspirationFeed", "inspirationFeed",
              mapOf("sessionId" to mapOf("kind" to "Variable", "variableName" to "sessionId"), "offset" to mapOf("kind" to "Variable", "variableName" to "offset"), "count" to mapOf("kind" to "Variable", "variableName" to "count")), true, emptyList())
      )}

      @JvmStatic
      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readObject runs the lambda only for a non-null object, and otherwise returns null. There
        // is no !! here, which keeps the nullable root field nullable.
        val inspirationFeed = readObject<InspirationFeed>(RESPONSE_FIELDS[0]) { reader ->
          InspirationFeed(reader)
        }
        Data(inspirationFeed = inspirationFeed)
      }
    }
  }

  /**
   * Feed-level result. The content list itself is required, but each of its elements may be null.
   * contentCount is read as its own field and is never checked against content.size.
   */
  public data class InspirationFeed(
    public val __typename: String,
    public val sessionId: String,
    public val content: List<Content?>,
    public val contentCount: Int,
    public val contentErrorMessage: String?,
    public val viewSection: ViewSection1,
  ) {
    /**
     * Writes fields in the same index order that invoke reads them. Null list elements are passed
     * to writeObject as null, so they keep their positions in the list.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast holds only because index 1 was built with forCustomType. Reordering
      // RESPONSE_FIELDS without updating these indices would throw ClassCastException here and in
      // invoke.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, sessionId)
      writer.writeList(RESPONSE_FIELDS[2], content) { __items, listItemWriter ->
        __items?.forEach { __item ->
          listItemWriter.writeObject(__item?.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[3], contentCount)
      writer.writeString(RESPONSE_FIELDS[4], contentErrorMessage)
      writer.writeObject(RESPONSE_FIELDS[5], viewSection.marshaller())
    }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField>

      /**
       * contentErrorMessage is the only nullable field of the six, and its invoke line is the only
       * one without !!.
       */
      init { RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forCustomType("sessionId", "sessionId", null, false,
          CustomType.ID, null), ResponseField.forList("content", "content", null, false, null),
          ResponseField.forInt("contentCount", "contentCount", null, false, null),
          ResponseField.forString("contentErrorMessage", "contentErrorMessage", null, true, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null)) }

      /**
       * Reads the six fields strictly by index. Each required field is forced with !!, so a null
       * or absent value fails the whole feed, not just this object.
       */
      @JvmStatic
      public operator fun invoke(reader: ResponseReader): InspirationFeed =
          reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val sessionId = readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!
        // The outer !! requires the list. The inner readObject may return null for an element, and
        // that null is kept: a JSON array [{...}, null] becomes a two-element list whose second
        // item is null.
        val content = readList<Content>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Content> { reader ->
            Content(reader)
          }
        }!!
        val contentCount = readInt(RESPONSE_FIELDS[3])!!
        val contentErrorMessage = readString(RESPONSE_FIELDS[4])
        // The feed-level view section is required, unlike the optional tracking events inside the
        // per-item ViewSection.
        val viewSection = readObject<ViewSection1>(RESPONSE_FIELDS[5]) { reader ->
          ViewSection1(reader)
        }!!
        InspirationFeed(__typename = __typename, sessionId = sessionId, content = content,
            contentCount = contentCount, contentErrorMessage = contentErrorMessage,
            viewSection = viewSection)
      }

    }
  }

  /**
   * One feed item. Every field here is required, so an item missing any of them fails the parse
   * rather than turning into a null list element. Only an explicit JSON null in the array yields a
   * null element.
   */
  public data class Content(
    public val __typename: String,
    public val elementRank: Int,
    public val elementScore: Double,
    public val id: String,
    public val type: InspirationContentType,
    public val sourceId: String,
    public val viewSection: ViewSection,
    public val details: Details,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], elementRank)
      writer.writeDouble(RESPONSE_FIELDS[2], elementScore)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
      // The enum goes back out as its rawValue string, mirroring invoke, which reads a string and
      // converts it.
      writer.writeString(RESPONSE_FIELDS[4], type.rawValue)
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, sourceId)
      writer.writeObject(RESPONSE_FIELDS[6], viewSection.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], details.marshaller())
    }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField>

      /**
       * The type entry is declared with forEnum but read and written as a plain string. The
       * string-to-enum step is done by hand in invoke.
       */
      init { RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forInt("elementRank", "elementRank", null, false, null),
          ResponseField.forDouble("elementScore", "elementScore", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forEnum("type", "type", null, false, null),
          ResponseField.forCustomType("sourceId", "sourceId", null, false, CustomType.ID, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null),
          ResponseField.forObject("details", "details", null, false, null)) }

      @JvmStatic
      public operator fun invoke(reader: ResponseReader): Content = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val elementRank = readInt(RESPONSE_FIELDS[1])!!
        val elementScore = readDouble(RESPONSE_FIELDS[2])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[3] as
            ResponseField.CustomTypeField)!!
        // The raw string must be present (!!) before InspirationContentType.safeValueOf maps it to
        // an enum constant. Round-tripping depends on safeValueOf and rawValue agreeing.
        val type = readString(RESPONSE_FIELDS[4])!!.let(InspirationContentType::safeValueOf)
        val sourceId = readCustomType<String>(RESPONSE_FIELDS[5] as
            ResponseField.CustomTypeField)!!
        // Both nested objects are required. Details is polymorphic, so its content depends on the
        // __typename it reads.
        val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[6]) { reader ->
          ViewSection(reader)
        }!!
        val details = readObject<Details>(RESPONSE_FIELDS[7]) { reader ->
          Details(reader)
        }!!
        Content(__typename = __typename, elementRank = elementRank, elementScore = elementScore,
            id = id, type = type, sourceId = sourceId, viewSection = viewSection,
            details = details)
      }

    }
  }

  /**
   * Feed-level view section, holding only reload and scroll event names. The per-item section,
   * with richer tracking data, is ViewSection.
   */
  public data class ViewSection1(
    public val __typename: String,
    public val reloadTrackingEventName: String?,
    public val scrollTrackingEventName: String?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], reloadTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[2], scrollTrackingEventName)
    }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField>

      init { RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forString("reloadTrackingEventName", "reloadTrackingEventName",
          null, true, null), ResponseField.forString("scrollTrackingEventName",
          "scrollTrackingEventName", null, true, null)) }

      /**
       * Only __typename is forced. A null event name stays null.
       */
      @JvmStatic
      public operator fun invoke(reader: ResponseReader): ViewSection1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val reloadTrackingEventName = readString(RESPONSE_FIELDS[1])
        val scrollTrackingEventName = readString(RESPONSE_FIELDS[2])
        ViewSection1(__typename = __typename, reloadTrackingEventName = reloadTrackingEventName,
            scrollTrackingEventName = scrollTrackingEventName)
      }

    }
  }

  /**
   * Per-item view section. The three event objects are optional and each wraps the shared
   * TrackingEvent fragment. trackingProperties is a required JSON scalar.
   */
  public data class ViewSection(
    public val __typename: String,
    public val loadTrackingEventName: String?,
    public val displayTrackingEventName: String?,
    public val engagementClickDetailsTrackingEvent: EngagementClickDetailsTrackingEvent?,
    public val engagementClickFavoriteTrackingEvent: EngagementClickFavoriteTrackingEvent?,
    public val performAutoPlayTrackingEvent: PerformAutoPlayTrackingEvent?,
    public val trackingProperties: ICGraphQLMapWrapper,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], loadTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[2], displayTrackingEventName)
      // Each absent event is written as null through the safe call, matching the nullable flags at
      // indices 3 to 5.
      writer.writeObject(RESPONSE_FIELDS[3], engagementClickDetailsTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], engagementClickFavoriteTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], performAutoPlayTrackingEvent?.marshaller())
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, trackingProperties)
    }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField>

      init { RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forString("loadTrackingEventName", "loadTrackingEventName",
          null, true, null), ResponseField.forString("displayTrackingEventName",
          "displayTrackingEventName", null, true, null),
          ResponseField.forObject("engagementClickDetailsTrackingEvent",
          "engagementClickDetailsTrackingEvent", null, true, null),
          ResponseField.forObject("engagementClickFavoriteTrackingEvent",
          "engagementClickFavoriteTrackingEvent", null, true, null),
          ResponseField.forObject("performAutoPlayTrackingEvent", "performAutoPlayTrackingEvent",
          null, true, null), ResponseField.forCustomType("trackingProperties", "trackingProperties",
          null, false, CustomType.JSON, null)) }

      /**
       * The three event objects are read without !!, so any of them may be null. Only __typename
       * and trackingProperties are forced.
       */
      @JvmStatic
      public operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val loadTrackingEventName = readString(RESPONSE_FIELDS[1])
        val displayTrackingEventName = readString(RESPONSE_FIELDS[2])
        val engagementClickDetailsTrackingEvent =
            readObject<EngagementClickDetailsTrackingEvent>(RESPONSE_FIELDS[3]) { reader ->
          EngagementClickDetailsTrackingEvent(reader)
        }
        val engagementClickFavoriteTrackingEvent =
            readObject<EngagementClickFavoriteTrackingEvent>(RESPONSE_FIELDS[4]) { reader ->
          EngagementClickFavoriteTrackingEvent(reader)
        }
        val performAutoPlayTrackingEvent =
            readObject<PerformAutoPlayTrackingEvent>(RESPONSE_FIELDS[5]) { reader ->
          PerformAutoPlayTrackingEvent(reader)
        }
        // The value comes from the scalar adapter for CustomType.JSON and must be an
        // ICGraphQLMapWrapper for this construction to succeed.
        val trackingProperties = readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[6] as
            ResponseField.CustomTypeField)!!
        ViewSection(__typename = __typename, loadTrackingEventName = loadTrackingEventName,
            displayTrackingEventName = displayTrackingEventName,
            engagementClickDetailsTrackingEvent = engagementClickDetailsTrackingEvent,
            engagementClickFavoriteTrackingEvent = engagementClickFavoriteTrackingEvent,
            performAutoPlayTrackingEvent = performAutoPlayTrackingEvent,
            trackingProperties = trackingProperties)
      }

    }
  }

  /**
   * Polymorphic item details. The two type conditions name different types, so at most one
   * as-field is non-null for a given __typename. Both are null when the type matches neither.
   */
  public data class Details(
    public val __typename: String,
    public val asInspirationInspirationRecipeDetails: AsInspirationInspirationRecipeDetails?,
    public val asInspirationInspirationShortDetails: AsInspirationInspirationShortDetails?,
  ) {
    /**
     * Each variant is written as a fragment, so its fields are merged into this object's level
     * rather than nested under a key. A null variant contributes no marshaller.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      val __asInspirationInspirationRecipeDetails = asInspirationInspirationRecipeDetails
      writer.writeFragment(__asInspirationInspirationRecipeDetails?.marshaller())

      val __asInspirationInspirationShortDetails = asInspirationInspirationShortDetails
      writer.writeFragment(__asInspirationInspirationShortDetails?.marshaller())

    }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField>

      /**
       * Both fragment entries reuse the __typename name and differ only in their type condition.
       * Index 1 is the recipe variant and index 2 is the short variant, matching the read order in
       * invoke.
       */
      init { RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("InspirationInspirationRecipeDetails"))
          )), ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("InspirationInspirationShortDetails"))
          ))) }

      @JvmStatic
      public operator fun invoke(reader: ResponseReader): Details = reader.run {
        // __typename is read first and is the value the fragment conditions below are tested
        // against.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each inline fragment is only read when the type name matches its condition
        val asInspirationInspirationRecipeDetails =
            readFragment<AsInspirationInspirationRecipeDetails>(RESPONSE_FIELDS[1]) { reader ->
          AsInspirationInspirationRecipeDetails(reader)
        }
        // For __typename InspirationInspirationShortDetails, the recipe read above yields null and
        // this read builds the short variant. The reverse holds for a recipe.
        val asInspirationInspirationShortDetails =
            readFragment<AsInspirationInspirationShortDetails>(RESPONSE_FIELDS[2]) { reader ->
          AsInspirationInspirationShortDetails(reader)
        }
        Details(__typename = __typename,
            asInspirationInspirationRecipeDetails = asInspirationInspirationRecipeDetails,
            asInspirationInspirationShortDetails = asInspirationInspirationShortDetails)
      }

    }
  }

  /**
   * Recipe variant: an image preview with alt text. It shares id, title and favorited with the
   * short variant.
   */
  public data class AsInspirationInspirationRecipeDetails(
    public val __typename: String,
    public val id: String,
    public val title: String,
    public val imagePreviewUrlMedium: String,
    public val imagePreviewAlt: String,
    public val favorited: Boolean,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeString(RESPONSE_FIELDS[3], imagePreviewUrlMedium)
      writer.writeString(RESPONSE_FIELDS[4], imagePreviewAlt)
      writer.writeBoolean(RESPONSE_FIELDS[5], favorited)
    }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField>

      init { RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID,
          null), ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("imagePreviewUrlMedium", "imagePreviewUrlMedium", null, false,
          null), ResponseField.forString("imagePreviewAlt", "imagePreviewAlt", null, false, null),
          ResponseField.forBoolean("favorited", "favorited", null, false, null)) }

      /**
       * All six fields are required. Because the fragment is read only when the type matches, a
       * missing field here fails only replies of this type.
       */
      @JvmStatic
      public operator fun invoke(reader: ResponseReader): AsInspirationInspirationRecipeDetails
          = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!
        val title = readString(RESPONSE_FIELDS[2])!!
        val imagePreviewUrlMedium = readString(RESPONSE_FIELDS[3])!!
        val imagePreviewAlt = readString(RESPONSE_FIELDS[4])!!
        val favorited = readBoolean(RESPONSE_FIELDS[5])!!
        AsInspirationInspirationRecipeDetails(__typename = __typename, id = id, title = title,
            imagePreviewUrlMedium = imagePreviewUrlMedium, imagePreviewAlt = imagePreviewAlt,
            favorited = favorited)
      }

    }
  }

  /**
   * Short-video variant: a thumbnail and a preview URL plus aspectRatio as a Double. All fields
   * are required, as in the recipe variant.
   */
  public data class AsInspirationInspirationShortDetails(
    public val __typename: String,
    public val id: String,
    public val title: String,
    public val aspectRatio: Double,
    public val videoThumbUrl: String,
    public val videoPreviewUrl: String,
    public val favorited: Boolean,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeDouble(RESPONSE_FIELDS[3], aspectRatio)
      writer.writeString(RESPONSE_FIELDS[4], videoThumbUrl)
      writer.writeString(RESPONSE_FIELDS[5], videoPreviewUrl)
      writer.writeBoolean(RESPONSE_FIELDS[6], favorited)
    }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField>

      init { RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID,
          null), ResponseField.forString("title", "title", null, false, null),
          ResponseField.forDouble("aspectRatio", "aspectRatio", null, false, null),
          ResponseField.forString("videoThumbUrl", "videoThumbUrl", null, false, null),
          ResponseField.forString("videoPreviewUrl", "videoPreviewUrl", null, false, null),
          ResponseField.forBoolean("favorited", "favorited", null, false, null)) }

      @JvmStatic
      public operator fun invoke(reader: ResponseReader): AsInspirationInspirationShortDetails
          = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!
        val title = readString(RESPONSE_FIELDS[2])!!
        val aspectRatio = readDouble(RESPONSE_FIELDS[3])!!
        val videoThumbUrl = readString(RESPONSE_FIELDS[4])!!
        val videoPreviewUrl = readString(RESPONSE_FIELDS[5])!!
        val favorited = readBoolean(RESPONSE_FIELDS[6])!!
        AsInspirationInspirationShortDetails(__typename = __typename, id = id, title = title,
            aspectRatio = aspectRatio, videoThumbUrl = videoThumbUrl,
            videoPreviewUrl = videoPreviewUrl, favorited = favorited)
      }

    }
  }

  /**
   * An event object is its __typename plus the shared TrackingEvent fragment. The fragment's
   * fields sit at the same JSON level, and Fragments is the holder for them.
   */
  public data class EngagementClickDetailsTrackingEvent(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment marshaller writes into the same writer, so its fields land beside __typename
      // instead of under a nested key.
      fragments.marshaller().marshal(writer)
    }

    public data class Fragments(
      public val trackingEvent: TrackingEvent,
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer -> writer.writeFragment(trackingEvent.marshaller())
      }

      public companion object {
        val RESPONSE_FIELDS: Array<ResponseField>

        /**
         * A single unconditional fragment entry (null conditions), so TrackingEvent is read for
         * every event object, whatever its type.
         */
        init { RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null)) }

        @JvmStatic
        public operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! requires the fragment read to produce a value. A null result fails the
          // enclosing event, and with it the whole parse.
          val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader ->
            TrackingEvent(reader)
          }!!
          Fragments(trackingEvent = trackingEvent)
        }

      }
    }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField>

      init { RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forString("__typename", "__typename", null, false, null)) }

      /**
       * Reads __typename, then passes the same reader to Fragments, not readObject, because the
       * fragment fields are siblings of __typename in the reply.
       */
      @JvmStatic
      public operator fun invoke(reader: ResponseReader): EngagementClickDetailsTrackingEvent =
          reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        EngagementClickDetailsTrackingEvent(__typename = __typename, fragments = fragments)
      }

    }
  }

  /**
   * Same shape and read path as the click-details event: __typename plus a flattened TrackingEvent
   * fragment.
   */
  public data class EngagementClickFavoriteTrackingEvent(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    public data class Fragments(
      public val trackingEvent: TrackingEvent,
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer -> writer.writeFragment(trackingEvent.marshaller())
      }

      public companion object {
        val RESPONSE_FIELDS: Array<ResponseField>

        init { RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null)) }

        @JvmStatic
        public operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader ->
            TrackingEvent(reader)
          }!!
          Fragments(trackingEvent = trackingEvent)
        }

      }
    }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField>

      init { RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forString("__typename", "__typename", null, false, null)) }

      /**
       * As in the click-details event, Fragments receives this reader directly, so the fragment is
       * parsed from the current object level.
       */
      @JvmStatic
      public operator fun invoke(reader: ResponseReader): EngagementClickFavoriteTrackingEvent =
          reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        EngagementClickFavoriteTrackingEvent(__typename = __typename, fragments = fragments)
      }

    }
  }

  /**
   * Same shape as the two engagement events: __typename plus a flattened TrackingEvent fragment.
   */
  public data class PerformAutoPlayTrackingEvent(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    public data class Fragments(
      public val trackingEvent: TrackingEvent,
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer -> writer.writeFragment(trackingEvent.marshaller())
      }

      public companion object {
        val RESPONSE_FIELDS: Array<ResponseField>

        init { RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null)) }

        @JvmStatic
        public operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val trackingEvent = readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader ->
            TrackingEvent(reader)
          }!!
          Fragments(trackingEvent = trackingEvent)
        }

      }
    }

    public companion object {
      val RESPONSE_FIELDS: Array<ResponseField>

      init { RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forString("__typename", "__typename", null, false, null)) }

      /**
       * Reads __typename, then parses the fragment from the same object level through Fragments.
       */
      @JvmStatic
      public operator fun invoke(reader: ResponseReader): PerformAutoPlayTrackingEvent =
          reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        PerformAutoPlayTrackingEvent(__typename = __typename, fragments = fragments)
      }

    }
  }

  public companion object {
    /**
     * Built once in the companion and minified before use. Its selection set must match the
     * RESPONSE_FIELDS arrays and invoke methods above field for field, so a field added here also
     * needs an entry, a read and a write. ${'$'} emits a literal dollar sign, so Kotlin does not
     * treat the variable names as string templates. The TrackingEvent fragment definition is
     * appended after the query, because the three event selections spread it.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query InspirationFeed(${'$'}sessionId: ID!, ${'$'}offset: Int!, ${'$'}count: Int!) {\n"
        + "  inspirationFeed(sessionId: ${'$'}sessionId, offset: ${'$'}offset, count: ${'$'}count) {\n"
        + "    __typename\n" + "    sessionId\n" + "    content {\n"
        + "      __typename\n" + "      elementRank\n" + "      elementScore\n"
        + "      id\n" + "      type\n" + "      sourceId\n" + "      viewSection {\n"
        + "        __typename\n" + "        loadTrackingEventName\n"
        + "        displayTrackingEventName\n"
        + "        engagementClickDetailsTrackingEvent {\n" + "          __typename\n"
        + "          ...TrackingEvent\n" + "        }\n"
        + "        engagementClickFavoriteTrackingEvent {\n" + "          __typename\n"
        + "          ...TrackingEvent\n" + "        }\n"
        + "        performAutoPlayTrackingEvent {\n" + "          __typename\n"
        + "          ...TrackingEvent\n" + "        }\n" + "        trackingProperties\n"
        + "      }\n" + "      details {\n" + "        __typename\n"
        + "        ... on InspirationInspirationRecipeDetails {\n" + "          id\n"
        + "          title\n" + "          imagePreviewUrlMedium\n"
        + "          imagePreviewAlt\n" + "          favorited\n" + "        }\n"
        + "        ... on InspirationInspirationShortDetails {\n" + "          id\n"
        + "          title\n" + "          aspectRatio\n" + "          videoThumbUrl\n"
        + "          videoPreviewUrl\n" + "          favorited\n" + "        }\n" + "      }\n"
        + "    }\n" + "    contentCount\n" + "    contentErrorMessage\n"
        + "    viewSection {\n" + "      __typename\n"
        + "      reloadTrackingEventName\n" + "      scrollTrackingEventName\n" + "    }\n"
        + "  }\n" + "}\n" + "fragment TrackingEvent on Tracking {\n" + "  __typename\n"
        + "  name\n" + "  properties\n" + "}"
    )

    /**
     * The name returned here is the same one that opens the query text in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
          public override fun name(): String = "InspirationFeed"
    }
  }
}
