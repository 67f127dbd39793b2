/*
 * Describes a single GraphQL query that fetches the announcement banner carousel for a postal code
 * and page, together with the typed models its response is parsed into. The constructor values
 * become the request variables through the anonymous Operation.Variables, and composeRequestBody
 * combines them with OPERATION_ID and QUERY_DOCUMENT. On the way back, responseFieldMapper hands a
 * ResponseReader to Data.invoke, which reads the list and lets AnnouncementBannerCarousel.invoke
 * pick one of four banner variants by __typename. Every variant carries a CtaAction and a
 * ViewSection whose images and tracking events wrap the shared ImageModel, TrackingEvent and
 * AnnouncementBannerAction fragments. Each RESPONSE_FIELDS array is read by position, so its order
 * must match the invoke methods and readers that index into it.
 */
package com.instacart.client.homeannouncementbanner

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
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.homeannouncementbanner.fragment.AnnouncementBannerAction
import okio.ByteString

/**
 * Equality and hashCode come only from postalCode and page, so two queries built with the same
 * pair compare equal. That holds whatever the variables object contains. The class is both an
 * Apollo Query and an ICApolloOperation with the same Data type for raw and wrapped results.
 */
data class AnnouncementBannerCarouselQuery(
  val postalCode: String,
  val page: String
) : Query<AnnouncementBannerCarouselQuery.Data, AnnouncementBannerCarouselQuery.Data, Operation.Variables>, ICApolloOperation<AnnouncementBannerCarouselQuery.Data, AnnouncementBannerCarouselQuery.Data, Operation.Variables> {
  /**
   * Marked transient so JVM serialisation of the query skips this anonymous object. The object
   * holds a reference back to the enclosing query and is rebuilt from postalCode and page whenever
   * it is needed.
   */
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call from the current constructor values. With postalCode
    // "12345" and page "home", it returns {postalCode=12345, page=home}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // These keys must match the $postalCode and $page names declared in QUERY_DOCUMENT and the
      // variableName entries in Data.RESPONSE_FIELDS. mutableMapOf keeps insertion order, so
      // postalCode comes out first.
      result["postalCode"] = postalCode
      result["page"] = page
      return result
    }

    // Hands the whole query, not this map, to the variables marshaller, so the serialised
    // variables are taken from the query's own properties.
    override fun marshaller(): InputFieldMarshaller = AnnouncementBannerCarouselQueryVariablesMarshaller(this@AnnouncementBannerCarouselQuery)
  }

  /**
   * Returns the constant from the companion. Nothing here derives it from QUERY_DOCUMENT, so
   * editing the document text leaves this value as it is.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the minified document that was built once when the companion initialised, not the
   * indented source text.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates to Apollo's composer. autoPersistQueries decides whether the operation id is sent as
   * a persisted-query reference, and withQueryDocument decides whether the full QUERY_DOCUMENT
   * text is included. The variables come from variables() above.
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
   * A new mapper is returned on each call. Its job is to turn a ResponseReader into Data, which in
   * turn relies on Data.invoke and the nested RESPONSE_FIELDS arrays.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = AnnouncementBannerCarouselQueryResponseFieldMapper()

  /**
   * The raw and wrapped data types are the same here, so the parsed Data, or null, passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the response. It holds the list returned by the announcementBannerCarousel field, and
   * that list may contain null entries.
   */
  data class Data(
    val announcementBannerCarousel: List<AnnouncementBannerCarousel?>
  ) : Operation.Data {
    /**
     * Writes the list back out under RESPONSE_FIELDS[0], using the list marshaller for each
     * element. It must use the same ResponseField that invoke reads from, so the read and write
     * keys stay in step.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], announcementBannerCarousel, AnnouncementBannerCarouselListMarshaller)
    }

    companion object {
      /**
       * The arguments map marks postalCode and page as variable references rather than literal
       * values. The field's arguments are therefore resolved from the operation's variables at
       * read or write time, and different postal code and page pairs yield different field
       * arguments. The false marks the list itself as required.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList(
          "announcementBannerCarousel",
          "announcementBannerCarousel",
          mapOf(
            "postalCode" to mapOf("kind" to "Variable", "variableName" to "postalCode"),
            "page" to mapOf("kind" to "Variable", "variableName" to "page")
          ),
          false,
          null
        )
      )

      /**
       * The !! throws NullPointerException if the reader yields no list, matching the non-optional
       * flag above. An empty JSON array gives Data with an empty list, and null elements inside
       * the list are kept as null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        reader.readList(RESPONSE_FIELDS[0], AnnouncementBannerCarouselListItemReader)!!
      )
    }
  }

  /**
   * One carousel entry. __typename is always present, and at most one of the four As* properties
   * is set, namely the one whose type condition matches __typename. An unknown typename leaves all
   * four null.
   */
  data class AnnouncementBannerCarousel(
    val __typename: String,
    val asContentManagementImageForwardFlexAnnouncementBanner: AsContentManagementImageForwardFlexAnnouncementBanner?,
    val asContentManagementSecondaryAnnouncementBanner: AsContentManagementSecondaryAnnouncementBanner?,
    val asContentManagementTextWithThumbnailFlexAnnouncementBanner: AsContentManagementTextWithThumbnailFlexAnnouncementBanner?,
    val asContentManagementHeroAnnouncementBanner: AsContentManagementHeroAnnouncementBanner?
  ) {
    companion object {
      /**
       * Index 0 reads __typename as a plain string. Indices 1 to 4 are fragment fields, each
       * guarded by a type condition naming exactly one concrete banner type. Apollo only reads a
       * fragment when the object's __typename matches its condition. invoke below depends on this
       * exact order.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("ContentManagementImageForwardFlexAnnouncementBanner")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("ContentManagementSecondaryAnnouncementBanner")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("ContentManagementTextWithThumbnailFlexAnnouncementBanner")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("ContentManagementHeroAnnouncementBanner"))))
      )

      /**
       * For an item whose __typename is ContentManagementHeroAnnouncementBanner, the conditions at
       * indices 1 to 3 do not match and yield null, and index 4 builds the hero model through
       * HeroAnnouncementBannerReader. A missing __typename throws at the !!.
       */
      operator fun invoke(reader: ResponseReader): AnnouncementBannerCarousel = AnnouncementBannerCarousel(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readFragment(RESPONSE_FIELDS[1], ImageForwardFlexAnnouncementBannerReader),
        reader.readFragment(RESPONSE_FIELDS[2], SecondaryAnnouncementBannerReader),
        reader.readFragment(RESPONSE_FIELDS[3], TextWithThumbnailFlexAnnouncementBannerReader),
        reader.readFragment(RESPONSE_FIELDS[4], HeroAnnouncementBannerReader)
      )
    }
  }

  /**
   * The model for the ContentManagementImageForwardFlexAnnouncementBanner branch. Subtitle, CTA
   * text, CTA colour and background colour arrive under nullable-prefixed aliases, so each of them
   * may be null here. Title, titleColorHex, ctaAction and viewSection are required.
   */
  data class AsContentManagementImageForwardFlexAnnouncementBanner(
    val __typename: String,
    val placementId: String?,
    val title: String,
    val titleColorHex: String,
    val nullableSubTitle: String?,
    val nullableSubTitleColorHex: String?,
    val nullableCta: String?,
    val nullableCtaColorHex: String?,
    val nullableBackgroundColorHex: String?,
    val ctaBackgroundColorHex: String?,
    val ctaAction: CtaAction,
    val viewSection: ViewSection
  ) {
    companion object {
      /**
       * The first argument of each entry is the response key and the second is the schema field
       * name. They differ exactly where QUERY_DOCUMENT uses an alias, such as nullableCta for cta.
       * Keeping the optional cta of this branch under its own key means it never shares the key
       * cta with the required cta of the Secondary and Hero branches. The entries follow the
       * constructor order.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("placementId", "placementId", null, true, CustomType.ID, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("titleColorHex", "titleColorHex", null, false, null),
        ResponseField.forString("nullableSubTitle", "subTitle", null, true, null),
        ResponseField.forString("nullableSubTitleColorHex", "subTitleColorHex", null, true, null),
        ResponseField.forString("nullableCta", "cta", null, true, null),
        ResponseField.forString("nullableCtaColorHex", "ctaColorHex", null, true, null),
        ResponseField.forString("nullableBackgroundColorHex", "backgroundColorHex", null, true, null),
        ResponseField.forString("ctaBackgroundColorHex", "ctaBackgroundColorHex", null, true, null),
        ResponseField.forObject("ctaAction", "ctaAction", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
    }
  }

  /**
   * The model for ContentManagementSecondaryAnnouncementBanner. It is the only variant with
   * secondaryText and its colour, and the only one besides Hero whose cta and ctaColorHex are
   * required. It reads them under their plain names without aliases.
   */
  data class AsContentManagementSecondaryAnnouncementBanner(
    val __typename: String,
    val placementId: String?,
    val title: String,
    val titleColorHex: String,
    val subTitle: String?,
    val subTitleColorHex: String?,
    val cta: String,
    val ctaColorHex: String,
    val backgroundColorHex: String?,
    val ctaBackgroundColorHex: String?,
    val secondaryText: String?,
    val secondaryTextColorHex: String?,
    val ctaAction: CtaAction1,
    val viewSection: ViewSection1
  ) {
    companion object {
      /**
       * Here cta and ctaColorHex are flagged required (false), and the response keys equal the
       * field names because this branch uses no aliases in QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("placementId", "placementId", null, true, CustomType.ID, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("titleColorHex", "titleColorHex", null, false, null),
        ResponseField.forString("subTitle", "subTitle", null, true, null),
        ResponseField.forString("subTitleColorHex", "subTitleColorHex", null, true, null),
        ResponseField.forString("cta", "cta", null, false, null),
        ResponseField.forString("ctaColorHex", "ctaColorHex", null, false, null),
        ResponseField.forString("backgroundColorHex", "backgroundColorHex", null, true, null),
        ResponseField.forString("ctaBackgroundColorHex", "ctaBackgroundColorHex", null, true, null),
        ResponseField.forString("secondaryText", "secondaryText", null, true, null),
        ResponseField.forString("secondaryTextColorHex", "secondaryTextColorHex", null, true, null),
        ResponseField.forObject("ctaAction", "ctaAction", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
    }
  }

  /**
   * The model for ContentManagementTextWithThumbnailFlexAnnouncementBanner. It aliases subtitle
   * and CTA fields like the image-forward branch, but reads backgroundColorHex under its plain
   * name. Its viewSection is ViewSection2, which carries background and logo images instead of a
   * mobile image.
   */
  data class AsContentManagementTextWithThumbnailFlexAnnouncementBanner(
    val __typename: String,
    val placementId: String?,
    val title: String,
    val titleColorHex: String,
    val nullableSubTitle: String?,
    val nullableSubTitleColorHex: String?,
    val nullableCta: String?,
    val nullableCtaColorHex: String?,
    val backgroundColorHex: String?,
    val ctaBackgroundColorHex: String?,
    val ctaAction: CtaAction2,
    val viewSection: ViewSection2
  ) {
    companion object {
      /**
       * Differs from the image-forward array only in reading backgroundColorHex without the
       * nullable alias. Both are optional, so the values arrive the same way.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("placementId", "placementId", null, true, CustomType.ID, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("titleColorHex", "titleColorHex", null, false, null),
        ResponseField.forString("nullableSubTitle", "subTitle", null, true, null),
        ResponseField.forString("nullableSubTitleColorHex", "subTitleColorHex", null, true, null),
        ResponseField.forString("nullableCta", "cta", null, true, null),
        ResponseField.forString("nullableCtaColorHex", "ctaColorHex", null, true, null),
        ResponseField.forString("backgroundColorHex", "backgroundColorHex", null, true, null),
        ResponseField.forString("ctaBackgroundColorHex", "ctaBackgroundColorHex", null, true, null),
        ResponseField.forObject("ctaAction", "ctaAction", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
    }
  }

  /**
   * The model for ContentManagementHeroAnnouncementBanner. cta and ctaColorHex are required, and
   * the subtitle pair is read through the nullable aliases. Its property order places
   * backgroundColorHex after ctaAction, following the selection order in QUERY_DOCUMENT.
   */
  data class AsContentManagementHeroAnnouncementBanner(
    val __typename: String,
    val placementId: String?,
    val title: String,
    val titleColorHex: String,
    val nullableSubTitle: String?,
    val nullableSubTitleColorHex: String?,
    val cta: String,
    val ctaColorHex: String,
    val ctaBackgroundColorHex: String?,
    val ctaAction: CtaAction3,
    val backgroundColorHex: String?,
    val viewSection: ViewSection3
  ) {
    companion object {
      /**
       * The order matches the hero selection in the document and the constructor, with ctaAction
       * before backgroundColorHex. Reordering only one of them would misalign positional readers.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("placementId", "placementId", null, true, CustomType.ID, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("titleColorHex", "titleColorHex", null, false, null),
        ResponseField.forString("nullableSubTitle", "subTitle", null, true, null),
        ResponseField.forString("nullableSubTitleColorHex", "subTitleColorHex", null, true, null),
        ResponseField.forString("cta", "cta", null, false, null),
        ResponseField.forString("ctaColorHex", "ctaColorHex", null, false, null),
        ResponseField.forString("ctaBackgroundColorHex", "ctaBackgroundColorHex", null, true, null),
        ResponseField.forObject("ctaAction", "ctaAction", null, false, null),
        ResponseField.forString("backgroundColorHex", "backgroundColorHex", null, true, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
    }
  }

  /**
   * The view section of the hero banner. The image and both tracking events are optional, so a
   * hero without artwork or tracking still parses with those properties null.
   */
  data class ViewSection3(
    val __typename: String,
    val mobileImage: MobileImage2?,
    val clickTrackingEvent: ClickTrackingEvent3?,
    val viewTrackingEvent: ViewTrackingEvent3?
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("mobileImage", "mobileImage", null, true, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null),
        ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null)
      )
    }
  }

  /**
   * The view section of the text-with-thumbnail banner. It is the only view section with two
   * images, backgroundImage and logoImage, both wrapping ImageModel and both optional.
   */
  data class ViewSection2(
    val __typename: String,
    val backgroundImage: BackgroundImage?,
    val logoImage: LogoImage?,
    val clickTrackingEvent: ClickTrackingEvent2?,
    val viewTrackingEvent: ViewTrackingEvent2?
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("backgroundImage", "backgroundImage", null, true, null),
        ResponseField.forObject("logoImage", "logoImage", null, true, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null),
        ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null)
      )
    }
  }

  /**
   * The view section of the secondary banner. Its shape matches the hero and image-forward view
   * sections, but it is a separate type so that each branch keeps its own nested classes.
   */
  data class ViewSection1(
    val __typename: String,
    val mobileImage: MobileImage1?,
    val clickTrackingEvent: ClickTrackingEvent1?,
    val viewTrackingEvent: ViewTrackingEvent1?
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("mobileImage", "mobileImage", null, true, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null),
        ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null)
      )
    }
  }

  /**
   * The view section of the image-forward banner, selected as viewSection in the first inline
   * fragment of QUERY_DOCUMENT.
   */
  data class ViewSection(
    val __typename: String,
    val mobileImage: MobileImage?,
    val clickTrackingEvent: ClickTrackingEvent?,
    val viewTrackingEvent: ViewTrackingEvent?
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("mobileImage", "mobileImage", null, true, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null),
        ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null)
      )
    }
  }

  /**
   * The CTA action of the hero banner. It carries only its typename and the
   * AnnouncementBannerAction fragment, which holds the navigation details.
   */
  data class CtaAction3(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      /**
       * Both entries describe the same __typename key. This class reads no other fields directly,
       * so its action data comes only through Fragments.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * The fragments object where this models child typed fragments can be accessed.
     */
    data class Fragments(
      val announcementBannerAction: AnnouncementBannerAction
    ) {
      companion object {
        /**
         * The fragment field has no conditions, so AnnouncementBannerAction is read for whatever
         * concrete action type arrives. The variants inside that fragment are handled by the
         * fragment's own model.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * The CTA action of the text-with-thumbnail banner, with the same shape as the other CtaAction
   * classes.
   */
  data class CtaAction2(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * The fragments object where this models child typed fragments can be accessed.
     */
    data class Fragments(
      val announcementBannerAction: AnnouncementBannerAction
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * The CTA action of the secondary banner. Because ctaAction is required in that branch, every
   * parsed secondary banner has one.
   */
  data class CtaAction1(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * The fragments object where this models child typed fragments can be accessed.
     */
    data class Fragments(
      val announcementBannerAction: AnnouncementBannerAction
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * The CTA action of the image-forward banner. The numbered suffixes only separate the per-branch
   * copies and mean no difference in fields.
   */
  data class CtaAction(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * The fragments object where this models child typed fragments can be accessed.
     */
    data class Fragments(
      val announcementBannerAction: AnnouncementBannerAction
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * The mobile image of the hero view section, exposing the ImageModel fragment through
   * Fragments.imageModel.
   */
  data class MobileImage2(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * The fragments object where this models child typed fragments can be accessed.
     */
    data class Fragments(
      val imageModel: ImageModel
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * The mobile image of the secondary view section. It is optional in ViewSection1, so a missing
   * image yields null rather than an instance.
   */
  data class MobileImage1(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * The fragments object where this models child typed fragments can be accessed.
     */
    data class Fragments(
      val imageModel: ImageModel
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * The mobile image of the image-forward view section, read with the same fragment-only pattern
   * as the other image wrappers.
   */
  data class MobileImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * The fragments object where this models child typed fragments can be accessed.
     */
    data class Fragments(
      val imageModel: ImageModel
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * The click tracking event of the text-with-thumbnail view section. Its TrackingEvent fragment
   * supplies the event name and properties.
   */
  data class ClickTrackingEvent2(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * The fragments object where this models child typed fragments can be accessed.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * The click tracking event of the secondary banner's view section.
   */
  data class ClickTrackingEvent1(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * The fragments object where this models child typed fragments can be accessed.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * The click tracking event of the image-forward banner's view section.
   */
  data class ClickTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * The fragments object where this models child typed fragments can be accessed.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * The click tracking event of the hero banner's view section. Like the other tracking wrappers,
   * it is null when the server omits the event.
   */
  data class ClickTrackingEvent3(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * The fragments object where this models child typed fragments can be accessed.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * The logo image that only the text-with-thumbnail view section selects, wrapping ImageModel.
   */
  data class LogoImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * The fragments object where this models child typed fragments can be accessed.
     */
    data class Fragments(
      val imageModel: ImageModel
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * The view tracking event of the image-forward view section. It is kept apart from the click
   * event even though both wrap TrackingEvent.
   */
  data class ViewTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * The fragments object where this models child typed fragments can be accessed.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * The view tracking event of the text-with-thumbnail view section.
   */
  data class ViewTrackingEvent2(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * The fragments object where this models child typed fragments can be accessed.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * The view tracking event of the secondary banner's view section.
   */
  data class ViewTrackingEvent1(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * The fragments object where this models child typed fragments can be accessed.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * The background image of the text-with-thumbnail view section, the second image type unique to
   * that branch.
   */
  data class BackgroundImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * The fragments object where this models child typed fragments can be accessed.
     */
    data class Fragments(
      val imageModel: ImageModel
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * The view tracking event of the hero banner's view section.
   */
  data class ViewTrackingEvent3(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * The fragments object where this models child typed fragments can be accessed.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * Holds the constants shared by every instance. They are built once, so the minify step below
   * runs only once per process.
   */
  companion object {
    /**
     * An opaque constant returned by operationId(). Nothing in this class recomputes it or
     * compares it with QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String = "8d9c8940d52851bd1248add87c042c303b740bb613feaea3d4e61ca190c174f5"

    /**
     * The raw string writes each $ as ${'$'} because a bare $ would start a Kotlin template.
     * trimIndent strips the shared indentation before minify compacts the whitespace. The three
     * fragment definitions at the end must stay in the same string so that every spread in the
     * body resolves. The nullable aliases here must match the response keys in the RESPONSE_FIELDS
     * arrays.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        query AnnouncementBannerCarousel(${'$'}postalCode: String!, ${'$'}page: String!) {
          announcementBannerCarousel(postalCode: ${'$'}postalCode, page: ${'$'}page) {
            __typename
            ... on ContentManagementImageForwardFlexAnnouncementBanner {
              placementId
              title
              titleColorHex
              nullableSubTitle: subTitle
              nullableSubTitleColorHex: subTitleColorHex
              nullableCta: cta
              nullableCtaColorHex: ctaColorHex
              nullableBackgroundColorHex: backgroundColorHex
              ctaBackgroundColorHex
              ctaAction {
                __typename
                ...AnnouncementBannerAction
              }
              viewSection {
                __typename
                mobileImage {
                  __typename
                  ...ImageModel
                }
                clickTrackingEvent {
                  __typename
                  ...TrackingEvent
                }
                viewTrackingEvent {
                  __typename
                  ...TrackingEvent
                }
              }
            }
            ... on ContentManagementSecondaryAnnouncementBanner {
              placementId
              title
              titleColorHex
              subTitle
              subTitleColorHex
              cta
              ctaColorHex
              backgroundColorHex
              ctaBackgroundColorHex
              secondaryText
              secondaryTextColorHex
              ctaAction {
                __typename
                ...AnnouncementBannerAction
              }
              viewSection {
                __typename
                mobileImage {
                  __typename
                  ...ImageModel
                }
                clickTrackingEvent {
                  __typename
                  ...TrackingEvent
                }
                viewTrackingEvent {
                  __typename
                  ...TrackingEvent
                }
              }
            }
            ... on ContentManagementTextWithThumbnailFlexAnnouncementBanner {
              placementId
              title
              titleColorHex
              nullableSubTitle: subTitle
              nullableSubTitleColorHex: subTitleColorHex
              nullableCta: cta
              nullableCtaColorHex: ctaColorHex
              backgroundColorHex
              ctaBackgroundColorHex
              ctaAction {
                __typename
                ...AnnouncementBannerAction
              }
              viewSection {
                __typename
                backgroundImage {
                  __typename
                  ...ImageModel
                }
                logoImage {
                  __typename
                  ...ImageModel
                }
                clickTrackingEvent {
                  __typename
                  ...TrackingEvent
                }
                viewTrackingEvent {
                  __typename
                  ...TrackingEvent
                }
              }
            }
            ... on ContentManagementHeroAnnouncementBanner {
              placementId
              title
              titleColorHex
              nullableSubTitle: subTitle
              nullableSubTitleColorHex: subTitleColorHex
              cta
              ctaColorHex
              ctaBackgroundColorHex
              ctaAction {
                __typename
                ...AnnouncementBannerAction
              }
              backgroundColorHex
              viewSection {
                __typename
                mobileImage {
                  __typename
                  ...ImageModel
                }
                clickTrackingEvent {
                  __typename
                  ...TrackingEvent
                }
                viewTrackingEvent {
                  __typename
                  ...TrackingEvent
                }
              }
            }
          }
        }
        fragment AnnouncementBannerAction on ContentManagementBannerAction {
          __typename
          ... on ContentManagementNavigateToStorefront {
            retailerId
          }
          ... on ContentManagementNavigateToStoreSelector {
            retailerIds
          }
          ... on ContentManagementNavigateToUrl {
            url
          }
          ... on ContentManagementNavigateToPickupStoreSelector {
            __typename
          }
          ... on ContentManagementNavigateToSsaStoreSelector {
            serviceAreaType
          }
          ... on ContentManagementNavigateToContainerPathViaStoreSelector {
            retailers {
              __typename
              retailerId
              containerPath
            }
          }
          ... on ContentManagementDoNotNavigate {
            recordClickAttempt
          }
          ... on ContentManagementNavigateToCategorySurface {
            __typename
            categorySurfaceType
          }
          ... on ContentManagementNavigateToRetailerCollection {
            retailerId
            slug
          }
          ... on ContentManagementNavigateToRetailerCollectionViaStoreSelector {
            retailerCollections {
              __typename
              retailerId
              slug
            }
          }
          ... on ContentManagementActionsNavigateToCollection {
            slug
            legacyPath
          }
          ... on ContentManagementActionsNavigateToCollectionHub {
            category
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
        fragment TrackingEvent on Tracking {
          __typename
          name
          properties
        }
        """.trimIndent()
    )

    /**
     * name() returns the same text as the query name declared at the top of QUERY_DOCUMENT,
     * AnnouncementBannerCarousel. Both should change together.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AnnouncementBannerCarousel"
    }
  }
}
