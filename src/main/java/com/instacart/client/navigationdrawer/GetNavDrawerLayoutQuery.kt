/*
 * Defines a GraphQL query with no variables that fetches the navigation drawer's data in one
 * request: the user's name and avatar, an express subscription menu section, savings cards and
 * banners, a wallet balance card, profile menu groups with a logout label, and a charity key.
 * Apollo sends the document or operation id through composeRequestBody, then parses the reply via
 * responseFieldMapper into Data.invoke, which calls each nested type's companion invoke down the
 * tree. Each type's invoke and marshaller index one shared RESPONSE_FIELDS array by position.
 * Fragment holders read from their parent's reader, so fragment fields come from the parent's JSON
 * object.
 */
package com.instacart.client.navigationdrawer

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
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ViewColor
import okio.ByteString

/**
 * The same Data type serves as both the raw and the wrapped result, which is why wrapData can hand
 * its argument straight back; the class is also typed as ICApolloOperation with the same three
 * type parameters.
 */
class GetNavDrawerLayoutQuery : Query<GetNavDrawerLayoutQuery.Data, GetNavDrawerLayoutQuery.Data, Operation.Variables>, ICApolloOperation<GetNavDrawerLayoutQuery.Data, GetNavDrawerLayoutQuery.Data, Operation.Variables> {
  /**
   * Returns a fixed identifier that the request composer sends in place of, or beside, the
   * document when automatic persistence is requested, so it has to stay in step with the text in
   * QUERY_DOCUMENT.
   */
  override fun operationId(): String {
    return "7373b306d73fdf4cc6c2be534b17c872486b8a3f783bebd38052a70118427d33"
  }

  /**
   * The document is minified once in the companion object, so each call returns the same string
   * without rebuilding it.
   */
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Returns the shared companion instance rather than a new object each call; its name has to
   * match the name written after "query" in the document.
   */
  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * No conversion happens between raw and wrapped data: a null argument comes back as null and any
   * Data instance comes back unchanged.
   */
  override fun wrapData(data: GetNavDrawerLayoutQuery.Data?): GetNavDrawerLayoutQuery.Data? {
    return data
  }

  /**
   * The query takes no arguments, so every call produces the same request and nothing the caller
   * supplies changes the server's answer.
   */
  override fun variables(): Operation.Variables {
    return Operation.EMPTY_VARIABLES
  }

  /**
   * Apollo calls this mapper with a reader over the response's data object; the lambda forwards to
   * the Data companion invoke, so a required field that comes back null ends parsing there with a
   * NullPointerException instead of yielding Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<GetNavDrawerLayoutQuery.Data> {
    return ResponseFieldMapper.invoke { responseReader ->
      Data(responseReader)
    }
  }

  
  /**
   * The suppressed inspections cover the shadowed names, safe calls and casts that shapes like
   * this commonly contain; they have no runtime effect.
   */
  @Suppress("NAME_SHADOWING", "UNNECESSARY_SAFE_CALL", "USELESS_CAST")
  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // Delegates the JSON body to the library composer: autoPersist decides whether the operation
    // id goes in the persisted-query part of the body, withQueryDocument decides whether the
    // document text is included, and the scalar adapters would serialize custom-typed variables,
    // of which this query has none.
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersist,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Root of the parsed tree, one property per top-level selection; currentUser and
   * digitalWalletBalance may be null, while the other four must be present in every successful
   * parse.
   */
  data class Data(
    val currentUser: CurrentUser?,
    val expressUserSubscriptionCollection: ExpressUserSubscriptionCollection,
    val expressSavingsAggregate: ExpressSavingsAggregate,
    val digitalWalletBalance: DigitalWalletBalance?,
    val viewLayout: ViewLayout,
    val expressCharityDonationUserInfo: ExpressCharityDonationUserInfo
  ) : Operation.Data {
    /**
     * Reverses invoke: each property goes back out under the same RESPONSE_FIELDS entry it was
     * read from, and each child object supplies its own marshaller for the nested write.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], currentUser?.marshaller())
        // Required children are written through their marshaller directly, with no null check,
        // because the constructor types rule out null here.
        writer.writeObject(RESPONSE_FIELDS[1], expressUserSubscriptionCollection.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], expressSavingsAggregate.marshaller())
        // When the wallet balance is absent the safe call passes null, and the writer records the
        // field as null, matching its optional flag at index 3.
        writer.writeObject(RESPONSE_FIELDS[3], digitalWalletBalance?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[4], viewLayout.marshaller())
        writer.writeObject(RESPONSE_FIELDS[5], expressCharityDonationUserInfo.marshaller())
      }
    }

    companion object {
      /**
       * Each entry gives response name, field name, arguments, optional flag and conditions in
       * that order; only indexes 0 and 3 are optional. Positions here are what invoke and
       * marshaller both rely on, so reordering entries without changing both methods would read
       * and write the wrong fields.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("currentUser", "currentUser", null, true, null),
        ResponseField.forObject("expressUserSubscriptionCollection", "expressUserSubscriptionCollection", null, false, null),
        ResponseField.forObject("expressSavingsAggregate", "expressSavingsAggregate", null, false, null),
        ResponseField.forObject("digitalWalletBalance", "digitalWalletBalance", null, true, null),
        ResponseField.forObject("viewLayout", "viewLayout", null, false, null),
        ResponseField.forObject("expressCharityDonationUserInfo", "expressCharityDonationUserInfo", null, false, null)
      )

      /**
       * Reads the six top-level selections in array order and builds Data from them. For example,
       * a reply with a user object, a null digitalWalletBalance and the four required objects
       * present yields Data whose digitalWalletBalance is null and whose other five properties are
       * filled.
       */
      operator fun invoke(reader: ResponseReader): Data {
        // An optional object: a JSON null here yields a null currentUser, and the lambda that
        // builds CurrentUser is only needed when an object is actually present.
        val currentUser = reader.readObject<CurrentUser>(RESPONSE_FIELDS[0]) { objectReader ->
          CurrentUser(objectReader)
        }
        // Required object: if the server sends null for it, parsing stops with a
        // NullPointerException, at the latest at the `!!`, and no Data is returned.
        val expressUserSubscriptionCollection = reader.readObject<ExpressUserSubscriptionCollection>(RESPONSE_FIELDS[1]) { objectReader ->
          ExpressUserSubscriptionCollection(objectReader)
        }!!
        val expressSavingsAggregate = reader.readObject<ExpressSavingsAggregate>(RESPONSE_FIELDS[2]) { objectReader ->
          ExpressSavingsAggregate(objectReader)
        }!!
        // Optional like currentUser, so a user without a wallet balance still produces a complete
        // Data with this property null.
        val digitalWalletBalance = reader.readObject<DigitalWalletBalance>(RESPONSE_FIELDS[3]) { objectReader ->
          DigitalWalletBalance(objectReader)
        }
        // The layout object is required and carries the profile menu groups and logout label read
        // further down the tree.
        val viewLayout = reader.readObject<ViewLayout>(RESPONSE_FIELDS[4]) { objectReader ->
          ViewLayout(objectReader)
        }!!
        // Required at the top level even though its single inner key may itself be null.
        val expressCharityDonationUserInfo = reader.readObject<ExpressCharityDonationUserInfo>(RESPONSE_FIELDS[5]) { objectReader ->
          ExpressCharityDonationUserInfo(objectReader)
        }!!
        // Argument order follows the constructor, not the RESPONSE_FIELDS order; both happen to
        // list the six properties the same way.
        return Data(currentUser, expressUserSubscriptionCollection, expressSavingsAggregate, digitalWalletBalance,
            viewLayout, expressCharityDonationUserInfo)
      }
    }
  }

  /**
   * The signed-in user's block: the display name may be missing, but the nested section holding
   * the customer-since text and avatar must be present.
   */
  data class CurrentUser(
    val __typename: String,
    val fullName: String?,
    val viewSection: ViewSection
  ) {
    /**
     * Writes __typename, then the name, then the nested section, mirroring the three
     * RESPONSE_FIELDS entries by index.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null fullName is written as null, which the optional flag at index 1 permits.
        writer.writeString(RESPONSE_FIELDS[1], fullName)
        writer.writeObject(RESPONSE_FIELDS[2], viewSection.marshaller())
      }
    }

    companion object {
      /**
       * Only fullName is optional here; __typename and viewSection are required.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("fullName", "fullName", null, true, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      /**
       * Builds CurrentUser from the reader the parent opened for the currentUser object, so every
       * lookup here is relative to that object.
       */
      operator fun invoke(reader: ResponseReader): CurrentUser {
        // __typename is always selected in the document, so a missing value means the reply does
        // not match the query and parsing stops.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // No `!!` here: an absent or null name simply becomes a null fullName.
        val fullName = reader.readString(RESPONSE_FIELDS[1])
        // The nested section is required; the reader handed to the lambda is scoped to the
        // viewSection object, not to currentUser.
        val viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[2]) { objectReader ->
          ViewSection(objectReader)
        }!!
        return CurrentUser(__typename, fullName, viewSection)
      }
    }
  }

  /**
   * Wraps the express subscription section; the object itself and its viewSection are required,
   * but the profile menu inside that section is optional.
   */
  data class ExpressUserSubscriptionCollection(
    val __typename: String,
    val viewSection: ViewSection1
  ) {
    /**
     * Two writes only, the type name and the nested section, in RESPONSE_FIELDS order.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], viewSection.marshaller())
      }
    }

    companion object {
      /**
       * Empty map and list rather than null are passed for arguments and conditions; either way,
       * neither field carries arguments or conditions.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forObject("viewSection", "viewSection", mapOf(), false, listOf())
      )

      /**
       * Reads the type name and then the required section, failing the parse if either is null.
       */
      operator fun invoke(reader: ResponseReader): ExpressUserSubscriptionCollection {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Builds ViewSection1, the subscription-specific section type, which is distinct from the
        // ViewSection read under currentUser.
        val viewSection = reader.readObject<ViewSection1>(RESPONSE_FIELDS[1]) { objectReader ->
          ViewSection1(objectReader)
        }!!
        return ExpressUserSubscriptionCollection(__typename, viewSection)
      }
    }
  }

  /**
   * Holder for savings content; everything the drawer shows from it sits in the nested
   * ViewSection2 with its cards and banners.
   */
  data class ExpressSavingsAggregate(
    val __typename: String,
    val viewSection: ViewSection2
  ) {
    /**
     * Writes the type name and delegates the nested section, whose marshaller in turn writes both
     * lists.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], viewSection.marshaller())
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forObject("viewSection", "viewSection", mapOf(), false, listOf())
      )

      /**
       * Both fields are required, so a null section here fails the whole response parse rather
       * than leaving savings empty.
       */
      operator fun invoke(reader: ResponseReader): ExpressSavingsAggregate {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The lambda receives a reader scoped to the viewSection object and returns ViewSection2
        // built from it.
        val viewSection = reader.readObject<ViewSection2>(RESPONSE_FIELDS[1]) { objectReader ->
          ViewSection2(objectReader)
        }!!
        return ExpressSavingsAggregate(__typename, viewSection)
      }
    }
  }

  /**
   * Optional at the root, but once present it must carry a type name and a section with a balance
   * string.
   */
  data class DigitalWalletBalance(
    val __typename: String,
    val viewSection: ViewSection3
  ) {
    /**
     * Only called on a non-null instance; the null case is handled by the safe call in Data's
     * marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], viewSection.marshaller())
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forObject("viewSection", "viewSection", mapOf(), false, listOf())
      )

      /**
       * Required inner fields: a balance object whose section is null is treated as malformed
       * rather than as absent.
       */
      operator fun invoke(reader: ResponseReader): DigitalWalletBalance {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Builds ViewSection3, whose balance string is required and whose card is optional.
        val viewSection = reader.readObject<ViewSection3>(RESPONSE_FIELDS[1]) { objectReader ->
          ViewSection3(objectReader)
        }!!
        return DigitalWalletBalance(__typename, viewSection)
      }
    }
  }

  /**
   * Layout wrapper that leads to ProfileMenu1, a separate type from the ProfileMenu reached
   * through the subscription collection.
   */
  data class ViewLayout(
    val __typename: String,
    val profileMenu: ProfileMenu1
  ) {
    /**
     * Writes the type name, then hands the nested profile menu its own marshaller for the object
     * write.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], profileMenu.marshaller())
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forObject("profileMenu", "profileMenu", mapOf(), false, listOf())
      )

      /**
       * Parses the layout object; the profile menu underneath is required.
       */
      operator fun invoke(reader: ResponseReader): ViewLayout {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A null profileMenu in the reply stops parsing here, so the drawer never receives a
        // layout without menu data.
        val profileMenu = reader.readObject<ProfileMenu1>(RESPONSE_FIELDS[1]) { objectReader ->
          ProfileMenu1(objectReader)
        }!!
        return ViewLayout(__typename, profileMenu)
      }
    }
  }

  /**
   * Scalar-only object: required at the root, yet its one payload field may be null.
   */
  data class ExpressCharityDonationUserInfo(
    val __typename: String,
    val beamFrontendKey: String?
  ) {
    /**
     * Only string writes; nothing nested needs its own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // beamFrontendKey may be null, and the writer accepts null because index 1 is flagged
        // optional.
        writer.writeString(RESPONSE_FIELDS[1], beamFrontendKey)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forString("beamFrontendKey", "beamFrontendKey", mapOf(), true, listOf())
      )

      /**
       * Reads the required type name with `!!` and the optional key without it.
       */
      operator fun invoke(reader: ResponseReader): ExpressCharityDonationUserInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A null key passes through unchanged; callers have to handle it.
        val beamFrontendKey = reader.readString(RESPONSE_FIELDS[1])
        return ExpressCharityDonationUserInfo(__typename, beamFrontendKey)
      }
    }
  }

  /**
   * Section under currentUser: the customer-since text is required, while the avatar may be
   * missing.
   */
  data class ViewSection(
    val __typename: String,
    val customerSinceString: String,
    val avatarImage: AvatarImage?
  ) {
    /**
     * Writes three fields in index order; the avatar goes through a safe call so a missing image
     * is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], customerSinceString)
        // A null avatarImage makes the safe call yield null and the writer records the field as
        // null.
        writer.writeObject(RESPONSE_FIELDS[2], avatarImage?.marshaller())
      }
    }

    companion object {
      /**
       * Index 2, the avatar, is the only optional entry.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("customerSinceString", "customerSinceString", null, false, null),
        ResponseField.forObject("avatarImage", "avatarImage", null, true, null)
      )

      /**
       * Reads type name and customer-since text as required strings, then the optional avatar
       * object.
       */
      operator fun invoke(reader: ResponseReader): ViewSection {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Non-null by contract; a reply with this string missing fails the whole parse.
        val customerSinceString = reader.readString(RESPONSE_FIELDS[1])!!
        // An absent avatar yields null and the AvatarImage constructor is not reached.
        val avatarImage = reader.readObject<AvatarImage>(RESPONSE_FIELDS[2]) { objectReader ->
          AvatarImage(objectReader)
        }
        return ViewSection(__typename, customerSinceString, avatarImage)
      }
    }
  }

  /**
   * Holds only a type name plus a Fragments wrapper whose ImageModel is read out of the same JSON
   * object as this image.
   */
  data class AvatarImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * The fragment's fields are written through the same writer right after __typename, producing
     * one flat object rather than a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Calling marshal with the current writer is what keeps the fragment fields at this
        // object's level; writing them as a nested object would not match how invoke reads them.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf())
      )

      /**
       * The type name is read first, then the same reader is given to Fragments so the fragment
       * reads its fields from this very object.
       */
      operator fun invoke(reader: ResponseReader): AvatarImage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Passing the current reader rather than opening a nested one is required, because the
        // fragment fields sit beside __typename in the reply.
        val fragments = Fragments(reader)
        return AvatarImage(__typename, fragments)
      }
    }

    /**
     * Groups the fragment values of the image; here only ImageModel, whose fields come from the
     * fragment defined at the end of the document.
     */
    data class Fragments(
      val imageModel: ImageModel
    ) {
      /**
       * Emits the fragment's own marshalled fields into whatever writer the parent is using.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(imageModel.marshaller())
        }
      }

      companion object {
        /**
         * A fragment entry with an empty condition list, so no type condition is attached to it.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf())
        )

        /**
         * Builds the ImageModel from the shared reader; the fragment must be produced, or parsing
         * stops at the `!!`.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          // readFragment hands the lambda a reader over the current object, and ImageModel parses
          // its fields from it.
          val imageModel = reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { objectReader ->
            ImageModel(objectReader)
          }!!
          return Fragments(imageModel)
        }
      }
    }
  }

  /**
   * Subscription section whose only payload is an optional profile menu; a user without one still
   * parses cleanly.
   */
  data class ViewSection1(
    val __typename: String,
    val profileMenu: ProfileMenu?
  ) {
    /**
     * Writes the type name and either the menu's marshaller output or null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], profileMenu?.marshaller())
      }
    }

    companion object {
      /**
       * Index 1 is optional, matching the nullable profileMenu property.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forObject("profileMenu", "profileMenu", mapOf(), true, listOf())
      )

      /**
       * Parses the type name and the optional menu; no list or fragment is involved at this level.
       */
      operator fun invoke(reader: ResponseReader): ViewSection1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A null or absent menu yields null and ProfileMenu construction is skipped.
        val profileMenu = reader.readObject<ProfileMenu>(RESPONSE_FIELDS[1]) { objectReader ->
          ProfileMenu(objectReader)
        }
        return ViewSection1(__typename, profileMenu)
      }
    }
  }

  /**
   * Subscription menu content: the section title is required, while the member-since text, trial
   * time left, menu item and header tracking event are all optional.
   */
  data class ProfileMenu(
    val __typename: String,
    val expressMemberSinceString: String?,
    val expressSectionTitleString: String,
    val expressTrialTimeLeftStringFormatted: ExpressTrialTimeLeftStringFormatted?,
    val expressMenuItem: ExpressMenuItem?,
    val expressHeaderViewTrackingEvent: ExpressHeaderViewTrackingEvent?
  ) {
    /**
     * Six writes, in index order; the three object-valued fields use safe calls so absent values
     * are written as null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // May be null; the writer permits it because index 1 is optional.
        writer.writeString(RESPONSE_FIELDS[1], expressMemberSinceString)
        // Required string, written directly.
        writer.writeString(RESPONSE_FIELDS[2], expressSectionTitleString)
        // Optional nested object: written as null when the trial formatting is absent.
        writer.writeObject(RESPONSE_FIELDS[3], expressTrialTimeLeftStringFormatted?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[4], expressMenuItem?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[5], expressHeaderViewTrackingEvent?.marshaller())
      }
    }

    companion object {
      /**
       * Indexes 0 and 2 are required; the remaining four are flagged optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("expressMemberSinceString", "expressMemberSinceString", null, true, null),
        ResponseField.forString("expressSectionTitleString", "expressSectionTitleString", null, false, null),
        ResponseField.forObject("expressTrialTimeLeftStringFormatted", "expressTrialTimeLeftStringFormatted", null, true, null),
        ResponseField.forObject("expressMenuItem", "expressMenuItem", null, true, null),
        ResponseField.forObject("expressHeaderViewTrackingEvent", "expressHeaderViewTrackingEvent", null, true, null)
      )

      /**
       * Reads six fields; only __typename and expressSectionTitleString are forced non-null.
       */
      operator fun invoke(reader: ResponseReader): ProfileMenu {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val expressMemberSinceString = reader.readString(RESPONSE_FIELDS[1])
        // A reply that omits the section title fails the parse here even if every optional field
        // is present.
        val expressSectionTitleString = reader.readString(RESPONSE_FIELDS[2])!!
        // Optional object with a required list inside; absent means no trial information.
        val expressTrialTimeLeftStringFormatted = reader.readObject<ExpressTrialTimeLeftStringFormatted>(RESPONSE_FIELDS[3]) { objectReader ->
          ExpressTrialTimeLeftStringFormatted(objectReader)
        }
        // Optional menu item; when present its icon and title must both be filled.
        val expressMenuItem = reader.readObject<ExpressMenuItem>(RESPONSE_FIELDS[4]) { objectReader ->
          ExpressMenuItem(objectReader)
        }
        // Optional tracking event; when present it is read through the TrackingEvent fragment.
        val expressHeaderViewTrackingEvent = reader.readObject<ExpressHeaderViewTrackingEvent>(RESPONSE_FIELDS[5]) { objectReader ->
          ExpressHeaderViewTrackingEvent(objectReader)
        }
        return ProfileMenu(__typename, expressMemberSinceString, expressSectionTitleString,
            expressTrialTimeLeftStringFormatted, expressMenuItem, expressHeaderViewTrackingEvent)
      }
    }
  }

  /**
   * Holds the trial time text as a list of sections; the list is required and may not contain null
   * elements.
   */
  data class ExpressTrialTimeLeftStringFormatted(
    val __typename: String,
    val sections: List<Section>
  ) {
    /**
     * Writes the type name and the section list, delegating each element to its own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The lambda receives the list and an item writer; each Section is written as an object,
        // and the safe call treats a null list as writing no items.
        writer.writeList(RESPONSE_FIELDS[1], sections) { values, listItemWriter ->
          values?.forEach { section -> listItemWriter.writeObject(section.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * Index 1 is a list field and is required, so a null list is not accepted.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forList("sections", "sections", mapOf(), false, listOf())
      )

      /**
       * Reads the type name, then a list whose elements are each parsed as a Section object.
       */
      operator fun invoke(reader: ResponseReader): ExpressTrialTimeLeftStringFormatted {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each element is read as an object and turned into a Section; `!!` rejects a null list
        // and `map { it!! }` rejects any null element. For example, a reply with two sections
        // gives a two-item list, while [section, null] stops parsing at the second item. An empty
        // list stays empty.
        val sections = reader.readList<Section>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Section> { objectReader -> Section(objectReader) }
        }!!.map { it!! }
        return ExpressTrialTimeLeftStringFormatted(__typename, sections)
      }
    }
  }

  /**
   * A menu entry with a required icon and title and an optional click tracking event.
   */
  data class ExpressMenuItem(
    val __typename: String,
    val iconImage: IconImage,
    val titleString: String,
    val itemClickTrackingEvent: ItemClickTrackingEvent?
  ) {
    /**
     * Writes four fields in index order; only the tracking event can be null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Icon is required, so no safe call is used; its marshaller writes the type name and then
        // the image fragment fields.
        writer.writeObject(RESPONSE_FIELDS[1], iconImage.marshaller())
        writer.writeString(RESPONSE_FIELDS[2], titleString)
        writer.writeObject(RESPONSE_FIELDS[3], itemClickTrackingEvent?.marshaller())
      }
    }

    companion object {
      /**
       * Only index 3, the click tracking event, is optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("iconImage", "iconImage", null, false, null),
        ResponseField.forString("titleString", "titleString", null, false, null),
        ResponseField.forObject("itemClickTrackingEvent", "itemClickTrackingEvent", null, true, null)
      )

      /**
       * Reads the required icon and title and the optional click event, in array order.
       */
      operator fun invoke(reader: ResponseReader): ExpressMenuItem {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A null icon ends parsing, since the property type does not allow null.
        val iconImage = reader.readObject<IconImage>(RESPONSE_FIELDS[1]) { objectReader ->
          IconImage(objectReader)
        }!!
        // The title is required; a null title is a parse failure even when the icon is present.
        val titleString = reader.readString(RESPONSE_FIELDS[2])!!
        // Parsed as ItemClickTrackingEvent, the class used only by this menu item; the profile
        // menu items use ItemClickTrackingEvent1.
        val itemClickTrackingEvent = reader.readObject<ItemClickTrackingEvent>(RESPONSE_FIELDS[3]) { objectReader ->
          ItemClickTrackingEvent(objectReader)
        }
        return ExpressMenuItem(__typename, iconImage, titleString, itemClickTrackingEvent)
      }
    }
  }

  /**
   * Header view tracking event for the subscription menu: a type name plus a TrackingEvent read
   * from the same object.
   */
  data class ExpressHeaderViewTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes the type name, then the fragment fields flat into the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf())
      )

      /**
       * Parses the type name and then passes the same reader to Fragments for the TrackingEvent
       * fields.
       */
      operator fun invoke(reader: ResponseReader): ExpressHeaderViewTrackingEvent {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragment shares this object's reader, since its name and properties fields sit at
        // this level of the reply.
        val fragments = Fragments(reader)
        return ExpressHeaderViewTrackingEvent(__typename, fragments)
      }
    }

    /**
     * Holds the TrackingEvent fragment value, whose fields come from the fragment definition at
     * the end of the document.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      /**
       * Delegates the writing to TrackingEvent's own marshaller.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(trackingEvent.marshaller())
        }
      }

      companion object {
        /**
         * One fragment entry with an empty condition list.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf())
        )

        /**
         * The TrackingEvent must be produced; a null result stops parsing at the `!!`.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          // The lambda receives a reader over the current object and builds TrackingEvent from it.
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { objectReader ->
            TrackingEvent(objectReader)
          }!!
          return Fragments(trackingEvent)
        }
      }
    }
  }

  /**
   * One piece of the trial time text: content is required and name is optional.
   */
  data class Section(
    val __typename: String,
    val content: String,
    val name: String?
  ) {
    /**
     * Three string writes in index order; a null name is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], content)
        writer.writeString(RESPONSE_FIELDS[2], name)
      }
    }

    companion object {
      /**
       * Index 2, name, is the only optional entry.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("content", "content", null, false, null),
        ResponseField.forString("name", "name", null, true, null)
      )

      /**
       * Reads content as required and name as optional, then builds the Section.
       */
      operator fun invoke(reader: ResponseReader): Section {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A section without content fails the parse, which in turn fails the enclosing list.
        val content = reader.readString(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])
        return Section(__typename, content, name)
      }
    }
  }

  /**
   * Menu icon holder, shaped like AvatarImage: a type name plus an ImageModel read from the same
   * JSON object.
   */
  data class IconImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then the image fragment fields into the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf())
      )

      /**
       * Hands its own reader to Fragments so ImageModel reads its fields beside __typename.
       */
      operator fun invoke(reader: ResponseReader): IconImage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The icon's fragment is read from this object, not from a nested one.
        val fragments = Fragments(reader)
        return IconImage(__typename, fragments)
      }
    }

    /**
     * Separate from AvatarImage.Fragments although it holds the same ImageModel type; each outer
     * class keeps its own nested Fragments.
     */
    data class Fragments(
      val imageModel: ImageModel
    ) {
      /**
       * Writes the ImageModel fields through writeFragment into the parent's writer.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(imageModel.marshaller())
        }
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf())
        )

        /**
         * ImageModel is required; a missing fragment result ends parsing at the `!!`.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val imageModel = reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { objectReader ->
            ImageModel(objectReader)
          }!!
          return Fragments(imageModel)
        }
      }
    }
  }

  /**
   * Click tracking for the subscription menu item: a type name plus a TrackingEvent.
   */
  data class ItemClickTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes the type name and then the tracking fields flat into the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf())
      )

      /**
       * Passes the same reader to Fragments after reading __typename.
       */
      operator fun invoke(reader: ResponseReader): ItemClickTrackingEvent {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return ItemClickTrackingEvent(__typename, fragments)
      }
    }

    /**
     * Holds the TrackingEvent for this click event.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(trackingEvent.marshaller())
        }
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf())
        )

        /**
         * Builds the TrackingEvent from the shared reader and requires it to be present.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { objectReader ->
            TrackingEvent(objectReader)
          }!!
          return Fragments(trackingEvent)
        }
      }
    }
  }

  /**
   * Savings section with two required lists, cards and banners; either may be empty but neither
   * may be null.
   */
  data class ViewSection2(
    val __typename: String,
    val cards: List<Card>,
    val banners: List<Banner>
  ) {
    /**
     * Writes the type name and then both lists, each element through its own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Each card is written as an object by its own marshaller; the safe call means a null list
        // would write no items.
        writer.writeList(RESPONSE_FIELDS[1], cards) { values, listItemWriter ->
          values?.forEach { card -> listItemWriter.writeObject(card.marshaller()) }
        }
        // Banners are written the same way, after all cards, keeping the RESPONSE_FIELDS order.
        writer.writeList(RESPONSE_FIELDS[2], banners) { values, listItemWriter ->
          values?.forEach { banner -> listItemWriter.writeObject(banner.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * Both list entries are flagged required.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("cards", "cards", null, false, null),
        ResponseField.forList("banners", "banners", null, false, null)
      )

      /**
       * Reads the type name, then both lists; a null element in either list stops parsing.
       */
      operator fun invoke(reader: ResponseReader): ViewSection2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Card elements are read as objects; `map { it!! }` turns the list of nullable results
        // into a list of Card and throws on the first null.
        val cards = reader.readList<Card>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Card> { objectReader -> Card(objectReader) }
        }!!.map { it!! }
        // Same rule for banners: for example, three banners in the reply give a three-item list,
        // and an empty array gives an empty list.
        val banners = reader.readList<Banner>(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject<Banner> { objectReader -> Banner(objectReader) }
        }!!.map { it!! }
        return ViewSection2(__typename, cards, banners)
      }
    }
  }

  /**
   * Savings banner: an ID plus four required strings, with optional click and view events typed
   * ClickTrackingEvent1 and ViewTrackingEvent1, separate from the ones Card uses.
   */
  data class Banner(
    val __typename: String,
    val id: String,
    val titleString: String,
    val subtitleString: String,
    val buttonString: String,
    val ctaString: String,
    val clickTrackingEvent: ClickTrackingEvent1?,
    val viewTrackingEvent: ViewTrackingEvent1?
  ) {
    /**
     * Eight writes in index order; the ID goes through writeCustom so its scalar adapter handles
     * it.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because the array is typed as plain ResponseField; the entry at index
        // 1 is built with forCustomType, so the cast holds only while that index order stays.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], titleString)
        writer.writeString(RESPONSE_FIELDS[3], subtitleString)
        writer.writeString(RESPONSE_FIELDS[4], buttonString)
        writer.writeString(RESPONSE_FIELDS[5], ctaString)
        writer.writeObject(RESPONSE_FIELDS[6], clickTrackingEvent?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[7], viewTrackingEvent?.marshaller())
      }
    }

    companion object {
      /**
       * Index 1 is a custom-type field for the ID scalar; only the two tracking events are
       * optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("titleString", "titleString", null, false, null),
        ResponseField.forString("subtitleString", "subtitleString", null, false, null),
        ResponseField.forString("buttonString", "buttonString", null, false, null),
        ResponseField.forString("ctaString", "ctaString", null, false, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null),
        ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null)
      )

      /**
       * Parses all eight fields; any missing required string stops the parse.
       */
      operator fun invoke(reader: ResponseReader): Banner {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The ID is read through the custom-type path and taken as a String; a null ID fails the
        // parse at the `!!`.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val titleString = reader.readString(RESPONSE_FIELDS[2])!!
        val subtitleString = reader.readString(RESPONSE_FIELDS[3])!!
        val buttonString = reader.readString(RESPONSE_FIELDS[4])!!
        val ctaString = reader.readString(RESPONSE_FIELDS[5])!!
        // Optional; when present its tracking fields come through the fragment on the same object.
        val clickTrackingEvent = reader.readObject<ClickTrackingEvent1>(RESPONSE_FIELDS[6]) { objectReader ->
          ClickTrackingEvent1(objectReader)
        }
        val viewTrackingEvent = reader.readObject<ViewTrackingEvent1>(RESPONSE_FIELDS[7]) { objectReader ->
          ViewTrackingEvent1(objectReader)
        }
        return Banner(__typename, id, titleString, subtitleString, buttonString, ctaString, clickTrackingEvent,
            viewTrackingEvent)
      }
    }
  }

  /**
   * Click tracking for a savings card: a type name plus a TrackingEvent from the same object.
   */
  data class ClickTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then the fragment fields flat into the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf())
      )

      /**
       * Reads __typename and hands the same reader to Fragments.
       */
      operator fun invoke(reader: ResponseReader): ClickTrackingEvent {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return ClickTrackingEvent(__typename, fragments)
      }
    }

    /**
     * Holds the card click's TrackingEvent.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(trackingEvent.marshaller())
        }
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf())
        )

        /**
         * Requires the TrackingEvent; a null result stops parsing.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { objectReader ->
            TrackingEvent(objectReader)
          }!!
          return Fragments(trackingEvent)
        }
      }
    }
  }

  /**
   * View tracking for a savings card, with the same shape as the card click event.
   */
  data class ViewTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes the type name, then the tracking fields from the fragment.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf())
      )

      /**
       * Parses the type name and then the fragment from the same reader.
       */
      operator fun invoke(reader: ResponseReader): ViewTrackingEvent {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return ViewTrackingEvent(__typename, fragments)
      }
    }

    /**
     * Holds the card view's TrackingEvent.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(trackingEvent.marshaller())
        }
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf())
        )

        /**
         * The TrackingEvent is required; parsing stops at the `!!` if it is null.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { objectReader ->
            TrackingEvent(objectReader)
          }!!
          return Fragments(trackingEvent)
        }
      }
    }
  }

  /**
   * Savings card: an ID, a ViewColor for the price, price, title and tooltip strings, and optional
   * click and view events.
   */
  data class Card(
    val __typename: String,
    val id: String,
    val priceColor: ViewColor,
    val priceString: String,
    val titleString: String,
    val tooltipString: String,
    val clickTrackingEvent: ClickTrackingEvent?,
    val viewTrackingEvent: ViewTrackingEvent?
  ) {
    /**
     * Eight writes in index order; the enum is written back as a string.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        // The enum goes out as its rawValue string, the reverse of the safeValueOf lookup in
        // invoke.
        writer.writeString(RESPONSE_FIELDS[2], priceColor.rawValue)
        writer.writeString(RESPONSE_FIELDS[3], priceString)
        writer.writeString(RESPONSE_FIELDS[4], titleString)
        writer.writeString(RESPONSE_FIELDS[5], tooltipString)
        writer.writeObject(RESPONSE_FIELDS[6], clickTrackingEvent?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[7], viewTrackingEvent?.marshaller())
      }
    }

    companion object {
      /**
       * Index 2 is an enum field; index 1 is the ID custom type; only the two tracking events are
       * optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forEnum("priceColor", "priceColor", null, false, null),
        ResponseField.forString("priceString", "priceString", null, false, null),
        ResponseField.forString("titleString", "titleString", null, false, null),
        ResponseField.forString("tooltipString", "tooltipString", null, false, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null),
        ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null)
      )

      /**
       * Reads all required fields with `!!`, converting the color string to ViewColor before
       * building the card.
       */
      operator fun invoke(reader: ResponseReader): Card {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Same ID handling as Banner: the custom-type read is cast and forced non-null.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // The raw color string must be present; turning it into a ViewColor is left to
        // safeValueOf, and writing it back relies on rawValue.
        val priceColor = ViewColor.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
        val priceString = reader.readString(RESPONSE_FIELDS[3])!!
        val titleString = reader.readString(RESPONSE_FIELDS[4])!!
        val tooltipString = reader.readString(RESPONSE_FIELDS[5])!!
        // Optional; uses ClickTrackingEvent, the variant used only by cards.
        val clickTrackingEvent = reader.readObject<ClickTrackingEvent>(RESPONSE_FIELDS[6]) { objectReader ->
          ClickTrackingEvent(objectReader)
        }
        val viewTrackingEvent = reader.readObject<ViewTrackingEvent>(RESPONSE_FIELDS[7]) { objectReader ->
          ViewTrackingEvent(objectReader)
        }
        return Card(__typename, id, priceColor, priceString, titleString, tooltipString, clickTrackingEvent,
            viewTrackingEvent)
      }
    }
  }

  /**
   * Click tracking for a banner, shaped like the card variant but a distinct class.
   */
  data class ClickTrackingEvent1(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then the fragment fields into the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf())
      )

      /**
       * Parses the type name, then passes the same reader to Fragments.
       */
      operator fun invoke(reader: ResponseReader): ClickTrackingEvent1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return ClickTrackingEvent1(__typename, fragments)
      }
    }

    /**
     * Holds the banner click's TrackingEvent.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(trackingEvent.marshaller())
        }
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf())
        )

        /**
         * The fragment result must be non-null; otherwise parsing stops.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { objectReader ->
            TrackingEvent(objectReader)
          }!!
          return Fragments(trackingEvent)
        }
      }
    }
  }

  /**
   * View tracking for a banner: a type name plus a TrackingEvent.
   */
  data class ViewTrackingEvent1(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes the type name, then the tracking fields flat.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf())
      )

      /**
       * Reads __typename and then the fragment from the same object.
       */
      operator fun invoke(reader: ResponseReader): ViewTrackingEvent1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return ViewTrackingEvent1(__typename, fragments)
      }
    }

    /**
     * Holds the banner view's TrackingEvent.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(trackingEvent.marshaller())
        }
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf())
        )

        /**
         * Requires the TrackingEvent to be produced.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { objectReader ->
            TrackingEvent(objectReader)
          }!!
          return Fragments(trackingEvent)
        }
      }
    }
  }

  /**
   * Wallet balance section: the balance text is required and the card is optional.
   */
  data class ViewSection3(
    val __typename: String,
    val balanceString: String,
    val profileMenuCard: ProfileMenuCard?
  ) {
    /**
     * Three writes; the card is written as null when absent.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], balanceString)
        writer.writeObject(RESPONSE_FIELDS[2], profileMenuCard?.marshaller())
      }
    }

    companion object {
      /**
       * Index 2, the card, is the only optional entry.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("balanceString", "balanceString", null, false, null),
        ResponseField.forObject("profileMenuCard", "profileMenuCard", null, true, null)
      )

      /**
       * Parses the balance string as required and the card as optional.
       */
      operator fun invoke(reader: ResponseReader): ViewSection3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A missing balance string fails the parse even though the enclosing balance object is
        // optional.
        val balanceString = reader.readString(RESPONSE_FIELDS[1])!!
        // A null card yields null, and ProfileMenuCard is only built when an object is present.
        val profileMenuCard = reader.readObject<ProfileMenuCard>(RESPONSE_FIELDS[2]) { objectReader ->
          ProfileMenuCard(objectReader)
        }
        return ViewSection3(__typename, balanceString, profileMenuCard)
      }
    }
  }

  /**
   * Wallet card, close to Card but without a price string; title and tooltip may be null, the ID
   * and color are required, and the tracking events use the "2" classes.
   */
  data class ProfileMenuCard(
    val __typename: String,
    val id: String,
    val titleString: String?,
    val priceColor: ViewColor,
    val tooltipString: String?,
    val clickTrackingEvent: ClickTrackingEvent2?,
    val viewTrackingEvent: ViewTrackingEvent2?
  ) {
    /**
     * Seven writes in index order; the nullable strings and events are written as null when
     * absent.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Same cast as Card: index 1 must remain the forCustomType entry.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], titleString)
        // The color is at index 3 here, not 2 as in Card, because titleString comes first in this
        // array.
        writer.writeString(RESPONSE_FIELDS[3], priceColor.rawValue)
        writer.writeString(RESPONSE_FIELDS[4], tooltipString)
        writer.writeObject(RESPONSE_FIELDS[5], clickTrackingEvent?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[6], viewTrackingEvent?.marshaller())
      }
    }

    companion object {
      /**
       * Indexes 2, 4, 5 and 6 are optional; the ID and the enum color are required.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("titleString", "titleString", null, true, null),
        ResponseField.forEnum("priceColor", "priceColor", null, false, null),
        ResponseField.forString("tooltipString", "tooltipString", null, true, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null),
        ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null)
      )

      /**
       * Reads seven fields; title and tooltip are not forced non-null, unlike in Card.
       */
      operator fun invoke(reader: ResponseReader): ProfileMenuCard {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val titleString = reader.readString(RESPONSE_FIELDS[2])
        // The color string is required before conversion; a null value stops parsing here.
        val priceColor = ViewColor.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!)
        val tooltipString = reader.readString(RESPONSE_FIELDS[4])
        val clickTrackingEvent = reader.readObject<ClickTrackingEvent2>(RESPONSE_FIELDS[5]) { objectReader ->
          ClickTrackingEvent2(objectReader)
        }
        val viewTrackingEvent = reader.readObject<ViewTrackingEvent2>(RESPONSE_FIELDS[6]) { objectReader ->
          ViewTrackingEvent2(objectReader)
        }
        return ProfileMenuCard(__typename, id, titleString, priceColor, tooltipString, clickTrackingEvent,
            viewTrackingEvent)
      }
    }
  }

  /**
   * Click tracking for the wallet card: a type name plus a TrackingEvent.
   */
  data class ClickTrackingEvent2(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then the fragment fields into the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf())
      )

      /**
       * Passes its own reader to Fragments after reading the type name.
       */
      operator fun invoke(reader: ResponseReader): ClickTrackingEvent2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return ClickTrackingEvent2(__typename, fragments)
      }
    }

    /**
     * Holds the wallet card click's TrackingEvent.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(trackingEvent.marshaller())
        }
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf())
        )

        /**
         * The TrackingEvent is required.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { objectReader ->
            TrackingEvent(objectReader)
          }!!
          return Fragments(trackingEvent)
        }
      }
    }
  }

  /**
   * View tracking for the wallet card, with the same shape as its click event.
   */
  data class ViewTrackingEvent2(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes the type name, then the tracking fields.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf())
      )

      /**
       * Parses __typename and the fragment from the same object.
       */
      operator fun invoke(reader: ResponseReader): ViewTrackingEvent2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return ViewTrackingEvent2(__typename, fragments)
      }
    }

    /**
     * Holds the wallet card view's TrackingEvent.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(trackingEvent.marshaller())
        }
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf())
        )

        /**
         * Requires the fragment result; a null result fails the parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { objectReader ->
            TrackingEvent(objectReader)
          }!!
          return Fragments(trackingEvent)
        }
      }
    }
  }

  /**
   * Layout profile menu: an optional logout block and a required list of groups, each holding its
   * own required list of items, so the tree is two lists deep.
   */
  data class ProfileMenu1(
    val __typename: String,
    val logout: Logout?,
    val profileMenuGroupLists: List<ProfileMenuGroupList>
  ) {
    /**
     * Writes the type name, the logout object or null, then each group through its own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], logout?.marshaller())
        // The nested group marshallers in turn write their item lists, so one call writes the
        // whole menu tree.
        writer.writeList(RESPONSE_FIELDS[2], profileMenuGroupLists) { values, listItemWriter ->
          values?.forEach { groupList -> listItemWriter.writeObject(groupList.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * Only logout, at index 1, is optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("logout", "logout", null, true, null),
        ResponseField.forList("profileMenuGroupLists", "profileMenuGroupLists", null, false, null)
      )

      /**
       * Parses the logout block and the group list; a null group or a null list stops parsing.
       */
      operator fun invoke(reader: ResponseReader): ProfileMenu1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A missing logout block yields null rather than failing.
        val logout = reader.readObject<Logout>(RESPONSE_FIELDS[1]) { objectReader ->
          Logout(objectReader)
        }
        // For example, two groups with three and zero items produce a two-element list, the second
        // holding an empty item list.
        val profileMenuGroupLists = reader.readList<ProfileMenuGroupList>(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject<ProfileMenuGroupList> { objectReader -> ProfileMenuGroupList(objectReader) }
        }!!.map { it!! }
        return ProfileMenu1(__typename, logout, profileMenuGroupLists)
      }
    }
  }

  /**
   * Logout block with a required label string.
   */
  data class Logout(
    val __typename: String,
    val logoutButtonLabelString: String
  ) {
    /**
     * Two string writes, neither of which can be null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], logoutButtonLabelString)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forString("logoutButtonLabelString", "logoutButtonLabelString", mapOf(), false, listOf())
      )

      /**
       * Both fields are forced non-null.
       */
      operator fun invoke(reader: ResponseReader): Logout {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A logout block without a label fails the parse, even though the block itself is optional
        // in ProfileMenu1.
        val logoutButtonLabelString = reader.readString(RESPONSE_FIELDS[1])!!
        return Logout(__typename, logoutButtonLabelString)
      }
    }
  }

  /**
   * One menu group: a required title and a required list of items.
   */
  data class ProfileMenuGroupList(
    val __typename: String,
    val titleString: String,
    val profileMenuItemLists: List<ProfileMenuItemList>
  ) {
    /**
     * Writes the title, then each item through its marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], titleString)
        writer.writeList(RESPONSE_FIELDS[2], profileMenuItemLists) { values, listItemWriter ->
          values?.forEach { itemList -> listItemWriter.writeObject(itemList.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * All three entries are required.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("titleString", "titleString", null, false, null),
        ResponseField.forList("profileMenuItemLists", "profileMenuItemLists", null, false, null)
      )

      /**
       * Parses the title and the item list; any null item stops parsing.
       */
      operator fun invoke(reader: ResponseReader): ProfileMenuGroupList {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val titleString = reader.readString(RESPONSE_FIELDS[1])!!
        // Items are read as objects and `map { it!! }` removes nullability, throwing on the first
        // null element.
        val profileMenuItemLists = reader.readList<ProfileMenuItemList>(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject<ProfileMenuItemList> { objectReader -> ProfileMenuItemList(objectReader) }
        }!!.map { it!! }
        return ProfileMenuGroupList(__typename, titleString, profileMenuItemLists)
      }
    }
  }

  /**
   * One menu row: a title, icon variant and action variant as required plain strings, plus an
   * optional click event typed ItemClickTrackingEvent1.
   */
  data class ProfileMenuItemList(
    val __typename: String,
    val itemTitleString: String,
    val itemIconVariant: String,
    val itemActionVariant: String,
    val itemClickTrackingEvent: ItemClickTrackingEvent1?
  ) {
    /**
     * Five writes in index order; only the click event may be null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], itemTitleString)
        writer.writeString(RESPONSE_FIELDS[2], itemIconVariant)
        writer.writeString(RESPONSE_FIELDS[3], itemActionVariant)
        writer.writeObject(RESPONSE_FIELDS[4], itemClickTrackingEvent?.marshaller())
      }
    }

    companion object {
      /**
       * Only index 4, the click event, is optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("itemTitleString", "itemTitleString", null, false, null),
        ResponseField.forString("itemIconVariant", "itemIconVariant", null, false, null),
        ResponseField.forString("itemActionVariant", "itemActionVariant", null, false, null),
        ResponseField.forObject("itemClickTrackingEvent", "itemClickTrackingEvent", null, true, null)
      )

      /**
       * Reads three required strings and the optional click event; the variant strings are kept as
       * they arrive, with no enum conversion.
       */
      operator fun invoke(reader: ResponseReader): ProfileMenuItemList {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val itemTitleString = reader.readString(RESPONSE_FIELDS[1])!!
        val itemIconVariant = reader.readString(RESPONSE_FIELDS[2])!!
        val itemActionVariant = reader.readString(RESPONSE_FIELDS[3])!!
        // Uses ItemClickTrackingEvent1, the class separate from the subscription menu item's
        // ItemClickTrackingEvent.
        val itemClickTrackingEvent = reader.readObject<ItemClickTrackingEvent1>(RESPONSE_FIELDS[4]) { objectReader ->
          ItemClickTrackingEvent1(objectReader)
        }
        return ProfileMenuItemList(__typename, itemTitleString, itemIconVariant, itemActionVariant,
            itemClickTrackingEvent)
      }
    }
  }

  /**
   * Click tracking for a profile menu row: a type name plus a TrackingEvent.
   */
  data class ItemClickTrackingEvent1(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then the fragment fields flat into the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf())
      )

      /**
       * Reads the type name and hands the same reader to Fragments.
       */
      operator fun invoke(reader: ResponseReader): ItemClickTrackingEvent1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return ItemClickTrackingEvent1(__typename, fragments)
      }
    }

    /**
     * Holds the menu row click's TrackingEvent.
     */
    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(trackingEvent.marshaller())
        }
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf())
        )

        /**
         * The TrackingEvent is required; parsing stops at the `!!` if it is null.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { objectReader ->
            TrackingEvent(objectReader)
          }!!
          return Fragments(trackingEvent)
        }
      }
    }
  }

  /**
   * Shared values built once per class load and returned by name() and queryDocument().
   */
  companion object {
    /**
     * The name returned here must equal the name after "query" in the document below.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GetNavDrawerLayout"
      }
    }
    /**
     * Every selection here needs a matching RESPONSE_FIELDS entry and a read in the right invoke,
     * and the reverse also holds: if, for example, customerSinceString were dropped from the text,
     * the server would stop sending it and ViewSection.invoke would fail on its `!!`. The two
     * fragment definitions at the end supply the fields that ImageModel and TrackingEvent read.
     * The minifier compacts the text once, and the composer sends the result when
     * withQueryDocument is true.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query GetNavDrawerLayout {\n" +
      "  currentUser {\n" +
      "    __typename\n" +
      "    fullName\n" +
      "    viewSection {\n" +
      "      __typename\n" +
      "      customerSinceString\n" +
      "      avatarImage {\n" +
      "        __typename\n" +
      "        ...ImageModel\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "  expressUserSubscriptionCollection {\n" +
      "    __typename\n" +
      "    viewSection {\n" +
      "      __typename\n" +
      "      profileMenu {\n" +
      "        __typename\n" +
      "        expressMemberSinceString\n" +
      "        expressSectionTitleString\n" +
      "        expressTrialTimeLeftStringFormatted {\n" +
      "          __typename\n" +
      "          sections {\n" +
      "            __typename\n" +
      "            content\n" +
      "            name\n" +
      "          }\n" +
      "        }\n" +
      "        expressMenuItem {\n" +
      "          __typename\n" +
      "          iconImage {\n" +
      "            __typename\n" +
      "            ...ImageModel\n" +
      "          }\n" +
      "          titleString\n" +
      "          itemClickTrackingEvent {\n" +
      "            __typename\n" +
      "            ...TrackingEvent\n" +
      "          }\n" +
      "        }\n" +
      "        expressHeaderViewTrackingEvent {\n" +
      "          __typename\n" +
      "          ...TrackingEvent\n" +
      "        }\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "  expressSavingsAggregate {\n" +
      "    __typename\n" +
      "    viewSection {\n" +
      "      __typename\n" +
      "      cards {\n" +
      "        __typename\n" +
      "        id\n" +
      "        priceColor\n" +
      "        priceString\n" +
      "        titleString\n" +
      "        tooltipString\n" +
      "        clickTrackingEvent {\n" +
      "          __typename\n" +
      "          ...TrackingEvent\n" +
      "        }\n" +
      "        viewTrackingEvent {\n" +
      "          __typename\n" +
      "          ...TrackingEvent\n" +
      "        }\n" +
      "      }\n" +
      "      banners {\n" +
      "        __typename\n" +
      "        id\n" +
      "        titleString\n" +
      "        subtitleString\n" +
      "        buttonString\n" +
      "        ctaString\n" +
      "        clickTrackingEvent {\n" +
      "          __typename\n" +
      "          ...TrackingEvent\n" +
      "        }\n" +
      "        viewTrackingEvent {\n" +
      "          __typename\n" +
      "          ...TrackingEvent\n" +
      "        }\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "  digitalWalletBalance {\n" +
      "    __typename\n" +
      "    viewSection {\n" +
      "      __typename\n" +
      "      balanceString\n" +
      "      profileMenuCard {\n" +
      "        __typename\n" +
      "        id\n" +
      "        titleString\n" +
      "        priceColor\n" +
      "        tooltipString\n" +
      "        clickTrackingEvent {\n" +
      "          __typename\n" +
      "          ...TrackingEvent\n" +
      "        }\n" +
      "        viewTrackingEvent {\n" +
      "          __typename\n" +
      "          ...TrackingEvent\n" +
      "        }\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "  viewLayout {\n" +
      "    __typename\n" +
      "    profileMenu {\n" +
      "      __typename\n" +
      "      logout {\n" +
      "        __typename\n" +
      "        logoutButtonLabelString\n" +
      "      }\n" +
      "      profileMenuGroupLists {\n" +
      "        __typename\n" +
      "        titleString\n" +
      "        profileMenuItemLists {\n" +
      "          __typename\n" +
      "          itemTitleString\n" +
      "          itemIconVariant\n" +
      "          itemActionVariant\n" +
      "          itemClickTrackingEvent {\n" +
      "            __typename\n" +
      "            ...TrackingEvent\n" +
      "          }\n" +
      "        }\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "  expressCharityDonationUserInfo {\n" +
      "    __typename\n" +
      "    beamFrontendKey\n" +
      "  }\n" +
      "}\n" +
      "fragment ImageModel on Image {\n" +
      "  __typename\n" +
      "  altText\n" +
      "  height\n" +
      "  width\n" +
      "  templateUrl\n" +
      "  url\n" +
      "}\n" +
      "fragment TrackingEvent on Tracking {\n" +
      "  __typename\n" +
      "  name\n" +
      "  properties\n" +
      "}"
    )
  }
}
