package com.instacart.client.home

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
import com.instacart.client.apollo.ICApolloOperation
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ViewColor
import okio.ByteString

/**
 * The home screen's layout for a postal code: the signed-in user, the global home modules
 * (header, store lists, banners, category shortcuts, store-forward modules) with their tracking
 * events, the search bar, and the express profile menu.
 */
data class HomeLayoutQuery(
  val postalCode: String?
) : Query<HomeLayoutQuery.Data, HomeLayoutQuery.Data, Operation.Variables>,
  ICApolloOperation<HomeLayoutQuery.Data, HomeLayoutQuery.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["postalCode"] = this@HomeLayoutQuery.postalCode
    }

    override fun marshaller(): InputFieldMarshaller = HomeLayoutQueryVariablesMarshaller(this@HomeLayoutQuery)
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = HomeLayoutQueryResponseFieldMapper()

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

  data class Data(
    val currentUser: CurrentUser?,
    val viewLayout: ViewLayout,
    val expressUserSubscriptionCollection: ExpressUserSubscriptionCollection?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.currentUser?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], this@Data.viewLayout.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@Data.expressUserSubscriptionCollection?.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("currentUser", "currentUser", null, true, null),
        ResponseField.forObject("viewLayout", "viewLayout", null, false, null),
        ResponseField.forObject("expressUserSubscriptionCollection", "expressUserSubscriptionCollection", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          readObject<CurrentUser>(RESPONSE_FIELDS[0]) { reader -> CurrentUser(reader) },
          readObject<ViewLayout>(RESPONSE_FIELDS[1]) { reader -> ViewLayout(reader) }!!,
          readObject<ExpressUserSubscriptionCollection>(RESPONSE_FIELDS[2]) { reader -> ExpressUserSubscriptionCollection(reader) }
        )
      }
    }
  }

  data class ClickTrackingEvent(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ClickTrackingEvent.__typename)
      this@ClickTrackingEvent.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ClickTrackingEvent = reader.run {
        ClickTrackingEvent(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ClickTrackingEvent1(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ClickTrackingEvent1.__typename)
      this@ClickTrackingEvent1.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ClickTrackingEvent1 = reader.run {
        ClickTrackingEvent1(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ClickTrackingEvent2(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ClickTrackingEvent2.__typename)
      this@ClickTrackingEvent2.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ClickTrackingEvent2 = reader.run {
        ClickTrackingEvent2(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ClickTrackingEvent3(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ClickTrackingEvent3.__typename)
      this@ClickTrackingEvent3.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ClickTrackingEvent3 = reader.run {
        ClickTrackingEvent3(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ClickTrackingEvent4(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ClickTrackingEvent4.__typename)
      this@ClickTrackingEvent4.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ClickTrackingEvent4 = reader.run {
        ClickTrackingEvent4(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ClickTrackingEvent5(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ClickTrackingEvent5.__typename)
      this@ClickTrackingEvent5.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ClickTrackingEvent5 = reader.run {
        ClickTrackingEvent5(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ClickTrackingEvent6(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ClickTrackingEvent6.__typename)
      this@ClickTrackingEvent6.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ClickTrackingEvent6 = reader.run {
        ClickTrackingEvent6(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ClickTrackingEvent7(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ClickTrackingEvent7.__typename)
      this@ClickTrackingEvent7.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ClickTrackingEvent7 = reader.run {
        ClickTrackingEvent7(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ClickTrackingEvent8(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ClickTrackingEvent8.__typename)
      this@ClickTrackingEvent8.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ClickTrackingEvent8 = reader.run {
        ClickTrackingEvent8(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ClickTrackingEvent9(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ClickTrackingEvent9.__typename)
      this@ClickTrackingEvent9.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ClickTrackingEvent9 = reader.run {
        ClickTrackingEvent9(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ClickTrackingEvent10(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ClickTrackingEvent10.__typename)
      this@ClickTrackingEvent10.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ClickTrackingEvent10 = reader.run {
        ClickTrackingEvent10(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ClickTrackingEvent11(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ClickTrackingEvent11.__typename)
      this@ClickTrackingEvent11.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ClickTrackingEvent11 = reader.run {
        ClickTrackingEvent11(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class NewClickTrackingEvent(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@NewClickTrackingEvent.__typename)
      this@NewClickTrackingEvent.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): NewClickTrackingEvent = reader.run {
        NewClickTrackingEvent(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class LoadTrackingEvent(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LoadTrackingEvent.__typename)
      this@LoadTrackingEvent.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): LoadTrackingEvent = reader.run {
        LoadTrackingEvent(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class LoadTrackingEvent1(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LoadTrackingEvent1.__typename)
      this@LoadTrackingEvent1.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): LoadTrackingEvent1 = reader.run {
        LoadTrackingEvent1(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class LoadTrackingEvent2(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LoadTrackingEvent2.__typename)
      this@LoadTrackingEvent2.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): LoadTrackingEvent2 = reader.run {
        LoadTrackingEvent2(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class LoadTrackingEvent3(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LoadTrackingEvent3.__typename)
      this@LoadTrackingEvent3.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): LoadTrackingEvent3 = reader.run {
        LoadTrackingEvent3(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class LoadTrackingEvent4(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LoadTrackingEvent4.__typename)
      this@LoadTrackingEvent4.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): LoadTrackingEvent4 = reader.run {
        LoadTrackingEvent4(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class LoadTrackingEvent5(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LoadTrackingEvent5.__typename)
      this@LoadTrackingEvent5.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): LoadTrackingEvent5 = reader.run {
        LoadTrackingEvent5(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class LoadTrackingEvent6(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LoadTrackingEvent6.__typename)
      this@LoadTrackingEvent6.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): LoadTrackingEvent6 = reader.run {
        LoadTrackingEvent6(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class LoadTrackingEvent7(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LoadTrackingEvent7.__typename)
      this@LoadTrackingEvent7.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): LoadTrackingEvent7 = reader.run {
        LoadTrackingEvent7(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class LoadTrackingEvent8(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LoadTrackingEvent8.__typename)
      this@LoadTrackingEvent8.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): LoadTrackingEvent8 = reader.run {
        LoadTrackingEvent8(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class LoadTrackingEvent9(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LoadTrackingEvent9.__typename)
      this@LoadTrackingEvent9.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): LoadTrackingEvent9 = reader.run {
        LoadTrackingEvent9(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class LoadTrackingEvent10(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LoadTrackingEvent10.__typename)
      this@LoadTrackingEvent10.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): LoadTrackingEvent10 = reader.run {
        LoadTrackingEvent10(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class LoadTrackingEvent11(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LoadTrackingEvent11.__typename)
      this@LoadTrackingEvent11.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): LoadTrackingEvent11 = reader.run {
        LoadTrackingEvent11(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class LoadTrackingEvent12(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LoadTrackingEvent12.__typename)
      this@LoadTrackingEvent12.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): LoadTrackingEvent12 = reader.run {
        LoadTrackingEvent12(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class NewLoadTrackingEvent(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@NewLoadTrackingEvent.__typename)
      this@NewLoadTrackingEvent.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): NewLoadTrackingEvent = reader.run {
        NewLoadTrackingEvent(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ViewTrackingEvent(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewTrackingEvent.__typename)
      this@ViewTrackingEvent.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ViewTrackingEvent = reader.run {
        ViewTrackingEvent(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ViewTrackingEvent1(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewTrackingEvent1.__typename)
      this@ViewTrackingEvent1.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ViewTrackingEvent1 = reader.run {
        ViewTrackingEvent1(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ViewTrackingEvent2(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewTrackingEvent2.__typename)
      this@ViewTrackingEvent2.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ViewTrackingEvent2 = reader.run {
        ViewTrackingEvent2(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ViewTrackingEvent3(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewTrackingEvent3.__typename)
      this@ViewTrackingEvent3.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ViewTrackingEvent3 = reader.run {
        ViewTrackingEvent3(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ViewTrackingEvent4(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewTrackingEvent4.__typename)
      this@ViewTrackingEvent4.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ViewTrackingEvent4 = reader.run {
        ViewTrackingEvent4(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ViewTrackingEvent5(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewTrackingEvent5.__typename)
      this@ViewTrackingEvent5.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ViewTrackingEvent5 = reader.run {
        ViewTrackingEvent5(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ViewTrackingEvent6(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewTrackingEvent6.__typename)
      this@ViewTrackingEvent6.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ViewTrackingEvent6 = reader.run {
        ViewTrackingEvent6(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ViewTrackingEvent7(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewTrackingEvent7.__typename)
      this@ViewTrackingEvent7.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ViewTrackingEvent7 = reader.run {
        ViewTrackingEvent7(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ViewTrackingEvent8(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewTrackingEvent8.__typename)
      this@ViewTrackingEvent8.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ViewTrackingEvent8 = reader.run {
        ViewTrackingEvent8(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ViewTrackingEvent9(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewTrackingEvent9.__typename)
      this@ViewTrackingEvent9.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ViewTrackingEvent9 = reader.run {
        ViewTrackingEvent9(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ViewTrackingEvent10(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewTrackingEvent10.__typename)
      this@ViewTrackingEvent10.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ViewTrackingEvent10 = reader.run {
        ViewTrackingEvent10(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ViewTrackingEvent11(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewTrackingEvent11.__typename)
      this@ViewTrackingEvent11.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ViewTrackingEvent11 = reader.run {
        ViewTrackingEvent11(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class ViewTrackingEvent12(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewTrackingEvent12.__typename)
      this@ViewTrackingEvent12.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): ViewTrackingEvent12 = reader.run {
        ViewTrackingEvent12(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class NewViewTrackingEvent(
    val __typename: String = "Tracking",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@NewViewTrackingEvent.__typename)
      this@NewViewTrackingEvent.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): NewViewTrackingEvent = reader.run {
        NewViewTrackingEvent(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.trackingEvent.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader -> TrackingEvent(reader) }!!
        )
      }
    }
  }

  data class CurrentUser(
    val __typename: String = "User",
    val fullName: String?,
    val firstName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CurrentUser.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@CurrentUser.fullName)
      writer.writeString(RESPONSE_FIELDS[2], this@CurrentUser.firstName)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("fullName", "fullName", null, true, null),
        ResponseField.forString("firstName", "firstName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CurrentUser = reader.run {
        CurrentUser(
          readString(RESPONSE_FIELDS[0])!!,
          readString(RESPONSE_FIELDS[1]),
          readString(RESPONSE_FIELDS[2])
        )
      }
    }
  }

  data class ViewLayout(
    val __typename: String = "ViewLayout",
    val globalHome: GlobalHome,
    val globalSearchBar: GlobalSearchBar
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewLayout.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@ViewLayout.globalHome.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@ViewLayout.globalSearchBar.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("globalHome", "globalHome", mapOf("postalCode" to mapOf("kind" to "Variable", "variableName" to "postalCode")), false, null),
        ResponseField.forObject("globalSearchBar", "globalSearchBar", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
        ViewLayout(
          readString(RESPONSE_FIELDS[0])!!,
          readObject<GlobalHome>(RESPONSE_FIELDS[1]) { reader -> GlobalHome(reader) }!!,
          readObject<GlobalSearchBar>(RESPONSE_FIELDS[2]) { reader -> GlobalSearchBar(reader) }!!
        )
      }
    }
  }

  data class GlobalHome(
    val __typename: String = "ViewLayoutGlobalHome",
    val header: Header?,
    val recipeBox: RecipeBox?,
    val categoryFilterLists: List<CategoryFilterList>,
    val announcementBanner: AnnouncementBanner?,
    val flashSale: FlashSale?,
    val retailerCollections: RetailerCollections?,
    val retailers: Retailers?,
    val missingRetailer: MissingRetailer?,
    val categoryForwardModule: CategoryForwardModule?,
    val itemForwardModule: ItemForwardModule?,
    val storeForwardModules: StoreForwardModules?,
    val options: Options,
    val tracking: Tracking?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@GlobalHome.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@GlobalHome.header?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@GlobalHome.recipeBox?.marshaller())
      writer.writeList(RESPONSE_FIELDS[3], this@GlobalHome.categoryFilterLists) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
      writer.writeObject(RESPONSE_FIELDS[4], this@GlobalHome.announcementBanner?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], this@GlobalHome.flashSale?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], this@GlobalHome.retailerCollections?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], this@GlobalHome.retailers?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[8], this@GlobalHome.missingRetailer?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[9], this@GlobalHome.categoryForwardModule?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[10], this@GlobalHome.itemForwardModule?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[11], this@GlobalHome.storeForwardModules?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[12], this@GlobalHome.options.marshaller())
      writer.writeObject(RESPONSE_FIELDS[13], this@GlobalHome.tracking?.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("header", "header", null, true, null),
        ResponseField.forObject("recipeBox", "recipeBox", null, true, null),
        ResponseField.forList("categoryFilterLists", "categoryFilterLists", null, false, null),
        ResponseField.forObject("announcementBanner", "announcementBanner", null, true, null),
        ResponseField.forObject("flashSale", "flashSale", null, true, null),
        ResponseField.forObject("retailerCollections", "retailerCollections", null, true, null),
        ResponseField.forObject("retailers", "retailers", null, true, null),
        ResponseField.forObject("missingRetailer", "missingRetailer", null, true, null),
        ResponseField.forObject("categoryForwardModule", "categoryForwardModule", null, true, null),
        ResponseField.forObject("itemForwardModule", "itemForwardModule", null, true, null),
        ResponseField.forObject("storeForwardModules", "storeForwardModules", null, true, null),
        ResponseField.forObject("options", "options", null, false, null),
        ResponseField.forObject("tracking", "tracking", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GlobalHome = reader.run {
        GlobalHome(
          readString(RESPONSE_FIELDS[0])!!,
          readObject<Header>(RESPONSE_FIELDS[1]) { reader -> Header(reader) },
          readObject<RecipeBox>(RESPONSE_FIELDS[2]) { reader -> RecipeBox(reader) },
          readList<CategoryFilterList>(RESPONSE_FIELDS[3]) { item -> item.readObject<CategoryFilterList> { reader -> CategoryFilterList(reader) } }!!.map { it!! },
          readObject<AnnouncementBanner>(RESPONSE_FIELDS[4]) { reader -> AnnouncementBanner(reader) },
          readObject<FlashSale>(RESPONSE_FIELDS[5]) { reader -> FlashSale(reader) },
          readObject<RetailerCollections>(RESPONSE_FIELDS[6]) { reader -> RetailerCollections(reader) },
          readObject<Retailers>(RESPONSE_FIELDS[7]) { reader -> Retailers(reader) },
          readObject<MissingRetailer>(RESPONSE_FIELDS[8]) { reader -> MissingRetailer(reader) },
          readObject<CategoryForwardModule>(RESPONSE_FIELDS[9]) { reader -> CategoryForwardModule(reader) },
          readObject<ItemForwardModule>(RESPONSE_FIELDS[10]) { reader -> ItemForwardModule(reader) },
          readObject<StoreForwardModules>(RESPONSE_FIELDS[11]) { reader -> StoreForwardModules(reader) },
          readObject<Options>(RESPONSE_FIELDS[12]) { reader -> Options(reader) }!!,
          readObject<Tracking>(RESPONSE_FIELDS[13]) { reader -> Tracking(reader) }
        )
      }
    }
  }

  data class Header(
    val __typename: String = "GlobalHomeHeader",
    val clickTrackingEvent: ClickTrackingEvent?,
    val loadTrackingEvent: LoadTrackingEvent?,
    val viewTrackingEvent: ViewTrackingEvent?,
    val consolidatedNativeHeaderVariant: String,
    val expressHeaderVariant: String,
    val homeBannerRefreshVariant: String,
    val greetingString: String,
    val shoppingInString: String,
    val userAvatarImage: UserAvatarImage
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Header.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Header.clickTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@Header.loadTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@Header.viewTrackingEvent?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], this@Header.consolidatedNativeHeaderVariant)
      writer.writeString(RESPONSE_FIELDS[5], this@Header.expressHeaderVariant)
      writer.writeString(RESPONSE_FIELDS[6], this@Header.homeBannerRefreshVariant)
      writer.writeString(RESPONSE_FIELDS[7], this@Header.greetingString)
      writer.writeString(RESPONSE_FIELDS[8], this@Header.shoppingInString)
      writer.writeObject(RESPONSE_FIELDS[9], this@Header.userAvatarImage.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null),
        ResponseField.forObject("loadTrackingEvent", "loadTrackingEvent", null, true, null),
        ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null),
        ResponseField.forString("consolidatedNativeHeaderVariant", "consolidatedNativeHeaderVariant", null, false, null),
        ResponseField.forString("expressHeaderVariant", "expressHeaderVariant", null, false, null),
        ResponseField.forString("homeBannerRefreshVariant", "homeBannerRefreshVariant", null, false, null),
        ResponseField.forString("greetingString", "greetingString", null, false, null),
        ResponseField.forString("shoppingInString", "shoppingInString", null, false, null),
        ResponseField.forObject("userAvatarImage", "userAvatarImage", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Header = reader.run {
        Header(
          readString(RESPONSE_FIELDS[0])!!,
          readObject<ClickTrackingEvent>(RESPONSE_FIELDS[1]) { reader -> ClickTrackingEvent(reader) },
          readObject<LoadTrackingEvent>(RESPONSE_FIELDS[2]) { reader -> LoadTrackingEvent(reader) },
          readObject<ViewTrackingEvent>(RESPONSE_FIELDS[3]) { reader -> ViewTrackingEvent(reader) },
          readString(RESPONSE_FIELDS[4])!!,
          readString(RESPONSE_FIELDS[5])!!,
          readString(RESPONSE_FIELDS[6])!!,
          readString(RESPONSE_FIELDS[7])!!,
          readString(RESPONSE_FIELDS[8])!!,
          readObject<UserAvatarImage>(RESPONSE_FIELDS[9]) { reader -> UserAvatarImage(reader) }!!
        )
      }
    }
  }

  data class UserAvatarImage(
    val __typename: String = "Image",
    val url: String,
    val resizedUrl: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@UserAvatarImage.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@UserAvatarImage.url)
      writer.writeString(RESPONSE_FIELDS[2], this@UserAvatarImage.resizedUrl)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forString("resizedUrl", "resizedUrl", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): UserAvatarImage = reader.run {
        UserAvatarImage(
          readString(RESPONSE_FIELDS[0])!!,
          readString(RESPONSE_FIELDS[1])!!,
          readString(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  data class RecipeBox(
    val __typename: String = "GlobalHomeRecipeBox",
    val actionLabelString: String,
    val cardTitleFavoritesString: String,
    val cardTitlePurchasedString: String,
    val clickTrackingEvent: ClickTrackingEvent1?,
    val headerString: String,
    val loadTrackingEvent: LoadTrackingEvent1?,
    val viewTrackingEvent: ViewTrackingEvent1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RecipeBox.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@RecipeBox.actionLabelString)
      writer.writeString(RESPONSE_FIELDS[2], this@RecipeBox.cardTitleFavoritesString)
      writer.writeString(RESPONSE_FIELDS[3], this@RecipeBox.cardTitlePurchasedString)
      writer.writeObject(RESPONSE_FIELDS[4], this@RecipeBox.clickTrackingEvent?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], this@RecipeBox.headerString)
      writer.writeObject(RESPONSE_FIELDS[6], this@RecipeBox.loadTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], this@RecipeBox.viewTrackingEvent?.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("actionLabelString", "actionLabelString", null, false, null),
        ResponseField.forString("cardTitleFavoritesString", "cardTitleFavoritesString", null, false, null),
        ResponseField.forString("cardTitlePurchasedString", "cardTitlePurchasedString", null, false, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null),
        ResponseField.forString("headerString", "headerString", null, false, null),
        ResponseField.forObject("loadTrackingEvent", "loadTrackingEvent", null, true, null),
        ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): RecipeBox = reader.run {
        RecipeBox(
          readString(RESPONSE_FIELDS[0])!!,
          readString(RESPONSE_FIELDS[1])!!,
          readString(RESPONSE_FIELDS[2])!!,
          readString(RESPONSE_FIELDS[3])!!,
          readObject<ClickTrackingEvent1>(RESPONSE_FIELDS[4]) { reader -> ClickTrackingEvent1(reader) },
          readString(RESPONSE_FIELDS[5])!!,
          readObject<LoadTrackingEvent1>(RESPONSE_FIELDS[6]) { reader -> LoadTrackingEvent1(reader) },
          readObject<ViewTrackingEvent1>(RESPONSE_FIELDS[7]) { reader -> ViewTrackingEvent1(reader) }
        )
      }
    }
  }

  data class CategoryFilterList(
    val __typename: String = "GlobalHomeCategoryFilterList",
    val viewMapString: String?,
    val yourStoresTitleString: String?,
    val moreStoresTitleString: String?,
    val labelString: String,
    val categoryVariant: String?,
    val categorySurfaceVariant: String?,
    val collectionHubVariant: String?,
    val iconImage: IconImage1,
    val badge: Badge?,
    val loadTrackingEvent: LoadTrackingEvent2?,
    val clickTrackingEvent: ClickTrackingEvent2?,
    val viewTrackingEvent: ViewTrackingEvent2?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CategoryFilterList.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@CategoryFilterList.viewMapString)
      writer.writeString(RESPONSE_FIELDS[2], this@CategoryFilterList.yourStoresTitleString)
      writer.writeString(RESPONSE_FIELDS[3], this@CategoryFilterList.moreStoresTitleString)
      writer.writeString(RESPONSE_FIELDS[4], this@CategoryFilterList.labelString)
      writer.writeString(RESPONSE_FIELDS[5], this@CategoryFilterList.categoryVariant)
      writer.writeString(RESPONSE_FIELDS[6], this@CategoryFilterList.categorySurfaceVariant)
      writer.writeString(RESPONSE_FIELDS[7], this@CategoryFilterList.collectionHubVariant)
      writer.writeObject(RESPONSE_FIELDS[8], this@CategoryFilterList.iconImage.marshaller())
      writer.writeObject(RESPONSE_FIELDS[9], this@CategoryFilterList.badge?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[10], this@CategoryFilterList.loadTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[11], this@CategoryFilterList.clickTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[12], this@CategoryFilterList.viewTrackingEvent?.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("viewMapString", "viewMapString", null, true, null),
        ResponseField.forString("yourStoresTitleString", "yourStoresTitleString", null, true, null),
        ResponseField.forString("moreStoresTitleString", "moreStoresTitleString", null, true, null),
        ResponseField.forString("labelString", "labelString", null, false, null),
        ResponseField.forString("categoryVariant", "categoryVariant", null, true, null),
        ResponseField.forString("categorySurfaceVariant", "categorySurfaceVariant", null, true, null),
        ResponseField.forString("collectionHubVariant", "collectionHubVariant", null, true, null),
        ResponseField.forObject("iconImage", "iconImage", null, false, null),
        ResponseField.forObject("badge", "badge", null, true, null),
        ResponseField.forObject("loadTrackingEvent", "loadTrackingEvent", null, true, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null),
        ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CategoryFilterList = reader.run {
        CategoryFilterList(
          readString(RESPONSE_FIELDS[0])!!,
          readString(RESPONSE_FIELDS[1]),
          readString(RESPONSE_FIELDS[2]),
          readString(RESPONSE_FIELDS[3]),
          readString(RESPONSE_FIELDS[4])!!,
          readString(RESPONSE_FIELDS[5]),
          readString(RESPONSE_FIELDS[6]),
          readString(RESPONSE_FIELDS[7]),
          readObject<IconImage1>(RESPONSE_FIELDS[8]) { reader -> IconImage1(reader) }!!,
          readObject<Badge>(RESPONSE_FIELDS[9]) { reader -> Badge(reader) },
          readObject<LoadTrackingEvent2>(RESPONSE_FIELDS[10]) { reader -> LoadTrackingEvent2(reader) },
          readObject<ClickTrackingEvent2>(RESPONSE_FIELDS[11]) { reader -> ClickTrackingEvent2(reader) },
          readObject<ViewTrackingEvent2>(RESPONSE_FIELDS[12]) { reader -> ViewTrackingEvent2(reader) }
        )
      }
    }
  }

  data class IconImage1(
    val __typename: String = "Image",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@IconImage1.__typename)
      this@IconImage1.fragments.marshaller().marshal(writer)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): IconImage1 = reader.run {
        IconImage1(readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
      }
    }

    data class Fragments(
      val imageModel: ImageModel
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.imageModel.marshaller())
      }

      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { reader -> ImageModel(reader) }!!
        )
      }
    }
  }

  data class Badge(
    val __typename: String = "GlobalHomeCategoryFilterListBadge",
    val badgeColor: ViewColor?,
    val badgeIconString: String?,
    val badgeLabelString: String?,
    val badgeAnimationString: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Badge.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Badge.badgeColor?.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], this@Badge.badgeIconString)
      writer.writeString(RESPONSE_FIELDS[3], this@Badge.badgeLabelString)
      writer.writeString(RESPONSE_FIELDS[4], this@Badge.badgeAnimationString)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("badgeColor", "badgeColor", null, true, null),
        ResponseField.forString("badgeIconString", "badgeIconString", null, true, null),
        ResponseField.forString("badgeLabelString", "badgeLabelString", null, true, null),
        ResponseField.forString("badgeAnimationString", "badgeAnimationString", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Badge = reader.run {
        Badge(
          readString(RESPONSE_FIELDS[0])!!,
          readString(RESPONSE_FIELDS[1])?.let { ViewColor.safeValueOf(it) },
          readString(RESPONSE_FIELDS[2]),
          readString(RESPONSE_FIELDS[3]),
          readString(RESPONSE_FIELDS[4])
        )
      }
    }
  }

  data class AnnouncementBanner(
    val __typename: String = "GlobalHomeAnnouncementBanner",
    val clickTrackingEvent: ClickTrackingEvent3?,
    val loadTrackingEvent: LoadTrackingEvent3?,
    val viewTrackingEvent: ViewTrackingEvent3?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AnnouncementBanner.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@AnnouncementBanner.clickTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@AnnouncementBanner.loadTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@AnnouncementBanner.viewTrackingEvent?.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null),
        ResponseField.forObject("loadTrackingEvent", "loadTrackingEvent", null, true, null),
        ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AnnouncementBanner = reader.run {
        AnnouncementBanner(
          readString(RESPONSE_FIELDS[0])!!,
          readObject<ClickTrackingEvent3>(RESPONSE_FIELDS[1]) { reader -> ClickTrackingEvent3(reader) },
          readObject<LoadTrackingEvent3>(RESPONSE_FIELDS[2]) { reader -> LoadTrackingEvent3(reader) },
          readObject<ViewTrackingEvent3>(RESPONSE_FIELDS[3]) { reader -> ViewTrackingEvent3(reader) }
        )
      }
    }
  }

  data class FlashSale(
    val __typename: String = "GlobalHomeFlashSale",
    val clickTrackingEvent: ClickTrackingEvent4?,
    val loadTrackingEvent: LoadTrackingEvent4?,
    val viewTrackingEvent: ViewTrackingEvent4?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@FlashSale.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@FlashSale.clickTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@FlashSale.loadTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@FlashSale.viewTrackingEvent?.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null),
        ResponseField.forObject("loadTrackingEvent", "loadTrackingEvent", null, true, null),
        ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): FlashSale = reader.run {
        FlashSale(
          readString(RESPONSE_FIELDS[0])!!,
          readObject<ClickTrackingEvent4>(RESPONSE_FIELDS[1]) { reader -> ClickTrackingEvent4(reader) },
          readObject<LoadTrackingEvent4>(RESPONSE_FIELDS[2]) { reader -> LoadTrackingEvent4(reader) },
          readObject<ViewTrackingEvent4>(RESPONSE_FIELDS[3]) { reader -> ViewTrackingEvent4(reader) }
        )
      }
    }
  }

  data class RetailerCollections(
    val __typename: String = "GlobalHomeRetailerCollections",
    val newLoadTrackingEvent: NewLoadTrackingEvent?,
    val newViewTrackingEvent: NewViewTrackingEvent?,
    val newClickTrackingEvent: NewClickTrackingEvent?,
    val headerString: String,
    val saleHeaderString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RetailerCollections.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@RetailerCollections.newLoadTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@RetailerCollections.newViewTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@RetailerCollections.newClickTrackingEvent?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], this@RetailerCollections.headerString)
      writer.writeString(RESPONSE_FIELDS[5], this@RetailerCollections.saleHeaderString)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("newLoadTrackingEvent", "newLoadTrackingEvent", null, true, null),
        ResponseField.forObject("newViewTrackingEvent", "newViewTrackingEvent", null, true, null),
        ResponseField.forObject("newClickTrackingEvent", "newClickTrackingEvent", null, true, null),
        ResponseField.forString("headerString", "headerString", null, false, null),
        ResponseField.forString("saleHeaderString", "saleHeaderString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RetailerCollections = reader.run {
        RetailerCollections(
          readString(RESPONSE_FIELDS[0])!!,
          readObject<NewLoadTrackingEvent>(RESPONSE_FIELDS[1]) { reader -> NewLoadTrackingEvent(reader) },
          readObject<NewViewTrackingEvent>(RESPONSE_FIELDS[2]) { reader -> NewViewTrackingEvent(reader) },
          readObject<NewClickTrackingEvent>(RESPONSE_FIELDS[3]) { reader -> NewClickTrackingEvent(reader) },
          readString(RESPONSE_FIELDS[4])!!,
          readString(RESPONSE_FIELDS[5])!!
        )
      }
    }
  }

  data class Retailers(
    val __typename: String = "GlobalHomeRetailers",
    val allStoresString: String,
    val clickTrackingEvent: ClickTrackingEvent5?,
    val loadTrackingEvent: LoadTrackingEvent5?,
    val viewTrackingEvent: ViewTrackingEvent5?,
    val serviceDeliveryString: String,
    val servicePickupString: String,
    val subtitleString: String,
    val titleString: String,
    val yourStoresExpansionExperienceVariant: String,
    val removeYourStoresBackgroundImageVariant: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Retailers.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Retailers.allStoresString)
      writer.writeObject(RESPONSE_FIELDS[2], this@Retailers.clickTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@Retailers.loadTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], this@Retailers.viewTrackingEvent?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], this@Retailers.serviceDeliveryString)
      writer.writeString(RESPONSE_FIELDS[6], this@Retailers.servicePickupString)
      writer.writeString(RESPONSE_FIELDS[7], this@Retailers.subtitleString)
      writer.writeString(RESPONSE_FIELDS[8], this@Retailers.titleString)
      writer.writeString(RESPONSE_FIELDS[9], this@Retailers.yourStoresExpansionExperienceVariant)
      writer.writeString(RESPONSE_FIELDS[10], this@Retailers.removeYourStoresBackgroundImageVariant)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("allStoresString", "allStoresString", null, false, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null),
        ResponseField.forObject("loadTrackingEvent", "loadTrackingEvent", null, true, null),
        ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null),
        ResponseField.forString("serviceDeliveryString", "serviceDeliveryString", null, false, null),
        ResponseField.forString("servicePickupString", "servicePickupString", null, false, null),
        ResponseField.forString("subtitleString", "subtitleString", null, false, null),
        ResponseField.forString("titleString", "titleString", null, false, null),
        ResponseField.forString("yourStoresExpansionExperienceVariant", "yourStoresExpansionExperienceVariant", null, false, null),
        ResponseField.forString("removeYourStoresBackgroundImageVariant", "removeYourStoresBackgroundImageVariant", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Retailers = reader.run {
        Retailers(
          readString(RESPONSE_FIELDS[0])!!,
          readString(RESPONSE_FIELDS[1])!!,
          readObject<ClickTrackingEvent5>(RESPONSE_FIELDS[2]) { reader -> ClickTrackingEvent5(reader) },
          readObject<LoadTrackingEvent5>(RESPONSE_FIELDS[3]) { reader -> LoadTrackingEvent5(reader) },
          readObject<ViewTrackingEvent5>(RESPONSE_FIELDS[4]) { reader -> ViewTrackingEvent5(reader) },
          readString(RESPONSE_FIELDS[5])!!,
          readString(RESPONSE_FIELDS[6])!!,
          readString(RESPONSE_FIELDS[7])!!,
          readString(RESPONSE_FIELDS[8])!!,
          readString(RESPONSE_FIELDS[9])!!,
          readString(RESPONSE_FIELDS[10])!!
        )
      }
    }
  }

  data class MissingRetailer(
    val __typename: String = "GlobalHomeMissingRetailer",
    val clickTrackingEvent: ClickTrackingEvent6?,
    val loadTrackingEvent: LoadTrackingEvent6?,
    val viewTrackingEvent: ViewTrackingEvent6?,
    val headerString: String,
    val bodyString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@MissingRetailer.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@MissingRetailer.clickTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@MissingRetailer.loadTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@MissingRetailer.viewTrackingEvent?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], this@MissingRetailer.headerString)
      writer.writeString(RESPONSE_FIELDS[5], this@MissingRetailer.bodyString)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null),
        ResponseField.forObject("loadTrackingEvent", "loadTrackingEvent", null, true, null),
        ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null),
        ResponseField.forString("headerString", "headerString", null, false, null),
        ResponseField.forString("bodyString", "bodyString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MissingRetailer = reader.run {
        MissingRetailer(
          readString(RESPONSE_FIELDS[0])!!,
          readObject<ClickTrackingEvent6>(RESPONSE_FIELDS[1]) { reader -> ClickTrackingEvent6(reader) },
          readObject<LoadTrackingEvent6>(RESPONSE_FIELDS[2]) { reader -> LoadTrackingEvent6(reader) },
          readObject<ViewTrackingEvent6>(RESPONSE_FIELDS[3]) { reader -> ViewTrackingEvent6(reader) },
          readString(RESPONSE_FIELDS[4])!!,
          readString(RESPONSE_FIELDS[5])!!
        )
      }
    }
  }

  data class CategoryForwardModule(
    val __typename: String = "GlobalHomeCategoryForwardModule",
    val categoryForwardCategoryLists: List<CategoryForwardCategoryList>,
    val navigateToHubVariant: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CategoryForwardModule.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@CategoryForwardModule.categoryForwardCategoryLists) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
      writer.writeString(RESPONSE_FIELDS[2], this@CategoryForwardModule.navigateToHubVariant)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("categoryForwardCategoryLists", "categoryForwardCategoryLists", null, false, null),
        ResponseField.forString("navigateToHubVariant", "navigateToHubVariant", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CategoryForwardModule = reader.run {
        CategoryForwardModule(
          readString(RESPONSE_FIELDS[0])!!,
          readList<CategoryForwardCategoryList>(RESPONSE_FIELDS[1]) { item -> item.readObject<CategoryForwardCategoryList> { reader -> CategoryForwardCategoryList(reader) } }!!.map { it!! },
          readString(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  data class CategoryForwardCategoryList(
    val __typename: String = "CategoryForwardCategoryList",
    val categoryString: String,
    val deliveryValueProp: DeliveryValueProp?,
    val loadTrackingEvent: LoadTrackingEvent7?,
    val viewTrackingEvent: ViewTrackingEvent7?,
    val clickTrackingEvent: ClickTrackingEvent7?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CategoryForwardCategoryList.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@CategoryForwardCategoryList.categoryString)
      writer.writeObject(RESPONSE_FIELDS[2], this@CategoryForwardCategoryList.deliveryValueProp?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@CategoryForwardCategoryList.loadTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], this@CategoryForwardCategoryList.viewTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], this@CategoryForwardCategoryList.clickTrackingEvent?.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("categoryString", "categoryString", null, false, null),
        ResponseField.forObject("deliveryValueProp", "deliveryValueProp", null, true, null),
        ResponseField.forObject("loadTrackingEvent", "loadTrackingEvent", null, true, null),
        ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CategoryForwardCategoryList = reader.run {
        CategoryForwardCategoryList(
          readString(RESPONSE_FIELDS[0])!!,
          readString(RESPONSE_FIELDS[1])!!,
          readObject<DeliveryValueProp>(RESPONSE_FIELDS[2]) { reader -> DeliveryValueProp(reader) },
          readObject<LoadTrackingEvent7>(RESPONSE_FIELDS[3]) { reader -> LoadTrackingEvent7(reader) },
          readObject<ViewTrackingEvent7>(RESPONSE_FIELDS[4]) { reader -> ViewTrackingEvent7(reader) },
          readObject<ClickTrackingEvent7>(RESPONSE_FIELDS[5]) { reader -> ClickTrackingEvent7(reader) }
        )
      }
    }
  }

  data class DeliveryValueProp(
    val __typename: String = "CategoryForwardDeliveryValueProp",
    val iconString: String?,
    val textString: String,
    val textColor: ViewColor
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@DeliveryValueProp.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@DeliveryValueProp.iconString)
      writer.writeString(RESPONSE_FIELDS[2], this@DeliveryValueProp.textString)
      writer.writeString(RESPONSE_FIELDS[3], this@DeliveryValueProp.textColor.rawValue)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("iconString", "iconString", null, true, null),
        ResponseField.forString("textString", "textString", null, false, null),
        ResponseField.forEnum("textColor", "textColor", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): DeliveryValueProp = reader.run {
        DeliveryValueProp(
          readString(RESPONSE_FIELDS[0])!!,
          readString(RESPONSE_FIELDS[1]),
          readString(RESPONSE_FIELDS[2])!!,
          ViewColor.safeValueOf(readString(RESPONSE_FIELDS[3])!!)
        )
      }
    }
  }

  data class ItemForwardModule(
    val __typename: String = "GlobalHomeItemForwardModule",
    val loadTrackingEvent: LoadTrackingEvent8?,
    val clickTrackingEvent: ClickTrackingEvent8?,
    val viewTrackingEvent: ViewTrackingEvent8?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ItemForwardModule.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@ItemForwardModule.loadTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@ItemForwardModule.clickTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@ItemForwardModule.viewTrackingEvent?.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("loadTrackingEvent", "loadTrackingEvent", null, true, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null),
        ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ItemForwardModule = reader.run {
        ItemForwardModule(
          readString(RESPONSE_FIELDS[0])!!,
          readObject<LoadTrackingEvent8>(RESPONSE_FIELDS[1]) { reader -> LoadTrackingEvent8(reader) },
          readObject<ClickTrackingEvent8>(RESPONSE_FIELDS[2]) { reader -> ClickTrackingEvent8(reader) },
          readObject<ViewTrackingEvent8>(RESPONSE_FIELDS[3]) { reader -> ViewTrackingEvent8(reader) }
        )
      }
    }
  }

  data class StoreForwardModules(
    val __typename: String = "GlobalHomeStoreForwardModules",
    val startANewOrder: StartANewOrder?,
    val storesOpenLate: StoresOpenLate?,
    val newStores: NewStores?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@StoreForwardModules.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@StoreForwardModules.startANewOrder?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@StoreForwardModules.storesOpenLate?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@StoreForwardModules.newStores?.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("startANewOrder", "startANewOrder", null, true, null),
        ResponseField.forObject("storesOpenLate", "storesOpenLate", null, true, null),
        ResponseField.forObject("newStores", "newStores", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): StoreForwardModules = reader.run {
        StoreForwardModules(
          readString(RESPONSE_FIELDS[0])!!,
          readObject<StartANewOrder>(RESPONSE_FIELDS[1]) { reader -> StartANewOrder(reader) },
          readObject<StoresOpenLate>(RESPONSE_FIELDS[2]) { reader -> StoresOpenLate(reader) },
          readObject<NewStores>(RESPONSE_FIELDS[3]) { reader -> NewStores(reader) }
        )
      }
    }
  }

  data class StartANewOrder(
    val __typename: String = "StoreForwardModule",
    val loadTrackingEvent: LoadTrackingEvent9?,
    val clickTrackingEvent: ClickTrackingEvent9?,
    val viewTrackingEvent: ViewTrackingEvent9?,
    val id: String,
    val titleString: String,
    val subtitle: Subtitle?,
    val categorySurfaceVariant: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@StartANewOrder.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@StartANewOrder.loadTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@StartANewOrder.clickTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@StartANewOrder.viewTrackingEvent?.marshaller())
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@StartANewOrder.id)
      writer.writeString(RESPONSE_FIELDS[5], this@StartANewOrder.titleString)
      writer.writeObject(RESPONSE_FIELDS[6], this@StartANewOrder.subtitle?.marshaller())
      writer.writeString(RESPONSE_FIELDS[7], this@StartANewOrder.categorySurfaceVariant)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("loadTrackingEvent", "loadTrackingEvent", null, true, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null),
        ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("titleString", "titleString", null, false, null),
        ResponseField.forObject("subtitle", "subtitle", null, true, null),
        ResponseField.forString("categorySurfaceVariant", "categorySurfaceVariant", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): StartANewOrder = reader.run {
        StartANewOrder(
          readString(RESPONSE_FIELDS[0])!!,
          readObject<LoadTrackingEvent9>(RESPONSE_FIELDS[1]) { reader -> LoadTrackingEvent9(reader) },
          readObject<ClickTrackingEvent9>(RESPONSE_FIELDS[2]) { reader -> ClickTrackingEvent9(reader) },
          readObject<ViewTrackingEvent9>(RESPONSE_FIELDS[3]) { reader -> ViewTrackingEvent9(reader) },
          readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
          readString(RESPONSE_FIELDS[5])!!,
          readObject<Subtitle>(RESPONSE_FIELDS[6]) { reader -> Subtitle(reader) },
          readString(RESPONSE_FIELDS[7])
        )
      }
    }
  }

  data class Subtitle(
    val __typename: String = "StoreForwardModuleSubtitle",
    val id: String,
    val iconVariant: String?,
    val textString: String,
    val textColor: ViewColor?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Subtitle.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Subtitle.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Subtitle.iconVariant)
      writer.writeString(RESPONSE_FIELDS[3], this@Subtitle.textString)
      writer.writeString(RESPONSE_FIELDS[4], this@Subtitle.textColor?.rawValue)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("iconVariant", "iconVariant", null, true, null),
        ResponseField.forString("textString", "textString", null, false, null),
        ResponseField.forEnum("textColor", "textColor", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Subtitle = reader.run {
        Subtitle(
          readString(RESPONSE_FIELDS[0])!!,
          readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          readString(RESPONSE_FIELDS[2]),
          readString(RESPONSE_FIELDS[3])!!,
          readString(RESPONSE_FIELDS[4])?.let { ViewColor.safeValueOf(it) }
        )
      }
    }
  }

  data class StoresOpenLate(
    val __typename: String = "StoreForwardModule",
    val id: String,
    val titleString: String,
    val subtitle: Subtitle1?,
    val timeframe: Timeframe?,
    val categorySurfaceVariant: String?,
    val loadTrackingEvent: LoadTrackingEvent10?,
    val clickTrackingEvent: ClickTrackingEvent10?,
    val viewTrackingEvent: ViewTrackingEvent10?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@StoresOpenLate.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@StoresOpenLate.id)
      writer.writeString(RESPONSE_FIELDS[2], this@StoresOpenLate.titleString)
      writer.writeObject(RESPONSE_FIELDS[3], this@StoresOpenLate.subtitle?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], this@StoresOpenLate.timeframe?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], this@StoresOpenLate.categorySurfaceVariant)
      writer.writeObject(RESPONSE_FIELDS[6], this@StoresOpenLate.loadTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], this@StoresOpenLate.clickTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[8], this@StoresOpenLate.viewTrackingEvent?.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("titleString", "titleString", null, false, null),
        ResponseField.forObject("subtitle", "subtitle", null, true, null),
        ResponseField.forObject("timeframe", "timeframe", null, true, null),
        ResponseField.forString("categorySurfaceVariant", "categorySurfaceVariant", null, true, null),
        ResponseField.forObject("loadTrackingEvent", "loadTrackingEvent", null, true, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null),
        ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): StoresOpenLate = reader.run {
        StoresOpenLate(
          readString(RESPONSE_FIELDS[0])!!,
          readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          readString(RESPONSE_FIELDS[2])!!,
          readObject<Subtitle1>(RESPONSE_FIELDS[3]) { reader -> Subtitle1(reader) },
          readObject<Timeframe>(RESPONSE_FIELDS[4]) { reader -> Timeframe(reader) },
          readString(RESPONSE_FIELDS[5]),
          readObject<LoadTrackingEvent10>(RESPONSE_FIELDS[6]) { reader -> LoadTrackingEvent10(reader) },
          readObject<ClickTrackingEvent10>(RESPONSE_FIELDS[7]) { reader -> ClickTrackingEvent10(reader) },
          readObject<ViewTrackingEvent10>(RESPONSE_FIELDS[8]) { reader -> ViewTrackingEvent10(reader) }
        )
      }
    }
  }

  data class Subtitle1(
    val __typename: String = "StoreForwardModuleSubtitle",
    val id: String,
    val iconVariant: String?,
    val textString: String,
    val textColor: ViewColor?,
    val textHexString: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Subtitle1.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Subtitle1.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Subtitle1.iconVariant)
      writer.writeString(RESPONSE_FIELDS[3], this@Subtitle1.textString)
      writer.writeString(RESPONSE_FIELDS[4], this@Subtitle1.textColor?.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], this@Subtitle1.textHexString)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("iconVariant", "iconVariant", null, true, null),
        ResponseField.forString("textString", "textString", null, false, null),
        ResponseField.forEnum("textColor", "textColor", null, true, null),
        ResponseField.forString("textHexString", "textHexString", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Subtitle1 = reader.run {
        Subtitle1(
          readString(RESPONSE_FIELDS[0])!!,
          readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          readString(RESPONSE_FIELDS[2]),
          readString(RESPONSE_FIELDS[3])!!,
          readString(RESPONSE_FIELDS[4])?.let { ViewColor.safeValueOf(it) },
          readString(RESPONSE_FIELDS[5])
        )
      }
    }
  }

  data class Timeframe(
    val __typename: String = "StoreForwardModuleTimeframe",
    val startHourString: String?,
    val startMinuteString: String?,
    val endHourString: String?,
    val endMinuteString: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Timeframe.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Timeframe.startHourString)
      writer.writeString(RESPONSE_FIELDS[2], this@Timeframe.startMinuteString)
      writer.writeString(RESPONSE_FIELDS[3], this@Timeframe.endHourString)
      writer.writeString(RESPONSE_FIELDS[4], this@Timeframe.endMinuteString)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("startHourString", "startHourString", null, true, null),
        ResponseField.forString("startMinuteString", "startMinuteString", null, true, null),
        ResponseField.forString("endHourString", "endHourString", null, true, null),
        ResponseField.forString("endMinuteString", "endMinuteString", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Timeframe = reader.run {
        Timeframe(
          readString(RESPONSE_FIELDS[0])!!,
          readString(RESPONSE_FIELDS[1]),
          readString(RESPONSE_FIELDS[2]),
          readString(RESPONSE_FIELDS[3]),
          readString(RESPONSE_FIELDS[4])
        )
      }
    }
  }

  data class NewStores(
    val __typename: String = "StoreForwardModule",
    val id: String,
    val titleString: String,
    val subtitle: Subtitle2?,
    val timeframe: Timeframe1?,
    val categorySurfaceVariant: String?,
    val loadTrackingEvent: LoadTrackingEvent11?,
    val clickTrackingEvent: ClickTrackingEvent11?,
    val viewTrackingEvent: ViewTrackingEvent11?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@NewStores.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@NewStores.id)
      writer.writeString(RESPONSE_FIELDS[2], this@NewStores.titleString)
      writer.writeObject(RESPONSE_FIELDS[3], this@NewStores.subtitle?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], this@NewStores.timeframe?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], this@NewStores.categorySurfaceVariant)
      writer.writeObject(RESPONSE_FIELDS[6], this@NewStores.loadTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], this@NewStores.clickTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[8], this@NewStores.viewTrackingEvent?.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("titleString", "titleString", null, false, null),
        ResponseField.forObject("subtitle", "subtitle", null, true, null),
        ResponseField.forObject("timeframe", "timeframe", null, true, null),
        ResponseField.forString("categorySurfaceVariant", "categorySurfaceVariant", null, true, null),
        ResponseField.forObject("loadTrackingEvent", "loadTrackingEvent", null, true, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null),
        ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): NewStores = reader.run {
        NewStores(
          readString(RESPONSE_FIELDS[0])!!,
          readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          readString(RESPONSE_FIELDS[2])!!,
          readObject<Subtitle2>(RESPONSE_FIELDS[3]) { reader -> Subtitle2(reader) },
          readObject<Timeframe1>(RESPONSE_FIELDS[4]) { reader -> Timeframe1(reader) },
          readString(RESPONSE_FIELDS[5]),
          readObject<LoadTrackingEvent11>(RESPONSE_FIELDS[6]) { reader -> LoadTrackingEvent11(reader) },
          readObject<ClickTrackingEvent11>(RESPONSE_FIELDS[7]) { reader -> ClickTrackingEvent11(reader) },
          readObject<ViewTrackingEvent11>(RESPONSE_FIELDS[8]) { reader -> ViewTrackingEvent11(reader) }
        )
      }
    }
  }

  data class Subtitle2(
    val __typename: String = "StoreForwardModuleSubtitle",
    val id: String,
    val iconVariant: String?,
    val textString: String,
    val textColor: ViewColor?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Subtitle2.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Subtitle2.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Subtitle2.iconVariant)
      writer.writeString(RESPONSE_FIELDS[3], this@Subtitle2.textString)
      writer.writeString(RESPONSE_FIELDS[4], this@Subtitle2.textColor?.rawValue)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("iconVariant", "iconVariant", null, true, null),
        ResponseField.forString("textString", "textString", null, false, null),
        ResponseField.forEnum("textColor", "textColor", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Subtitle2 = reader.run {
        Subtitle2(
          readString(RESPONSE_FIELDS[0])!!,
          readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          readString(RESPONSE_FIELDS[2]),
          readString(RESPONSE_FIELDS[3])!!,
          readString(RESPONSE_FIELDS[4])?.let { ViewColor.safeValueOf(it) }
        )
      }
    }
  }

  data class Timeframe1(
    val __typename: String = "StoreForwardModuleTimeframe",
    val startHourString: String?,
    val startMinuteString: String?,
    val endHourString: String?,
    val endMinuteString: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Timeframe1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Timeframe1.startHourString)
      writer.writeString(RESPONSE_FIELDS[2], this@Timeframe1.startMinuteString)
      writer.writeString(RESPONSE_FIELDS[3], this@Timeframe1.endHourString)
      writer.writeString(RESPONSE_FIELDS[4], this@Timeframe1.endMinuteString)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("startHourString", "startHourString", null, true, null),
        ResponseField.forString("startMinuteString", "startMinuteString", null, true, null),
        ResponseField.forString("endHourString", "endHourString", null, true, null),
        ResponseField.forString("endMinuteString", "endMinuteString", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Timeframe1 = reader.run {
        Timeframe1(
          readString(RESPONSE_FIELDS[0])!!,
          readString(RESPONSE_FIELDS[1]),
          readString(RESPONSE_FIELDS[2]),
          readString(RESPONSE_FIELDS[3]),
          readString(RESPONSE_FIELDS[4])
        )
      }
    }
  }

  data class Options(
    val __typename: String = "GlobalHomeOptions",
    val hubShortcutsDynamicBadgingVariant: String,
    val homeHubShortcutsOptimizationAndroidVariant: String,
    val homeDynamicPlacementsVariant: String,
    val homeJumpinessIssueNativeVariant: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Options.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Options.hubShortcutsDynamicBadgingVariant)
      writer.writeString(RESPONSE_FIELDS[2], this@Options.homeHubShortcutsOptimizationAndroidVariant)
      writer.writeString(RESPONSE_FIELDS[3], this@Options.homeDynamicPlacementsVariant)
      writer.writeString(RESPONSE_FIELDS[4], this@Options.homeJumpinessIssueNativeVariant)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("hubShortcutsDynamicBadgingVariant", "hubShortcutsDynamicBadgingVariant", null, false, null),
        ResponseField.forString("homeHubShortcutsOptimizationAndroidVariant", "homeHubShortcutsOptimizationAndroidVariant", null, false, null),
        ResponseField.forString("homeDynamicPlacementsVariant", "homeDynamicPlacementsVariant", null, false, null),
        ResponseField.forString("homeJumpinessIssueNativeVariant", "homeJumpinessIssueNativeVariant", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Options = reader.run {
        Options(
          readString(RESPONSE_FIELDS[0])!!,
          readString(RESPONSE_FIELDS[1])!!,
          readString(RESPONSE_FIELDS[2])!!,
          readString(RESPONSE_FIELDS[3])!!,
          readString(RESPONSE_FIELDS[4])!!
        )
      }
    }
  }

  data class Tracking(
    val __typename: String = "GlobalHomeTracking",
    val viewTrackingEvent: ViewTrackingEvent12?,
    val loadTrackingEvent: LoadTrackingEvent12?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Tracking.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Tracking.viewTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@Tracking.loadTrackingEvent?.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, null),
        ResponseField.forObject("loadTrackingEvent", "loadTrackingEvent", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Tracking = reader.run {
        Tracking(
          readString(RESPONSE_FIELDS[0])!!,
          readObject<ViewTrackingEvent12>(RESPONSE_FIELDS[1]) { reader -> ViewTrackingEvent12(reader) },
          readObject<LoadTrackingEvent12>(RESPONSE_FIELDS[2]) { reader -> LoadTrackingEvent12(reader) }
        )
      }
    }
  }

  data class GlobalSearchBar(
    val __typename: String = "ViewLayoutGlobalSearchBar",
    val searchBar: SearchBar?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@GlobalSearchBar.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@GlobalSearchBar.searchBar?.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("searchBar", "searchBar", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GlobalSearchBar = reader.run {
        GlobalSearchBar(
          readString(RESPONSE_FIELDS[0])!!,
          readObject<SearchBar>(RESPONSE_FIELDS[1]) { reader -> SearchBar(reader) }
        )
      }
    }
  }

  data class SearchBar(
    val __typename: String = "GlobalSearchBarSearchBar",
    val hintString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SearchBar.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@SearchBar.hintString)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("hintString", "hintString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): SearchBar = reader.run {
        SearchBar(
          readString(RESPONSE_FIELDS[0])!!,
          readString(RESPONSE_FIELDS[1])!!
        )
      }
    }
  }

  data class ExpressUserSubscriptionCollection(
    val __typename: String = "ExpressUserSubscriptionCollection",
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ExpressUserSubscriptionCollection.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@ExpressUserSubscriptionCollection.viewSection.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ExpressUserSubscriptionCollection = reader.run {
        ExpressUserSubscriptionCollection(
          readString(RESPONSE_FIELDS[0])!!,
          readObject<ViewSection>(RESPONSE_FIELDS[1]) { reader -> ViewSection(reader) }!!
        )
      }
    }
  }

  data class ViewSection(
    val __typename: String = "ExpressUserSubscriptionCollectionViewSection",
    val profileMenu: ProfileMenu?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@ViewSection.profileMenu?.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("profileMenu", "profileMenu", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        ViewSection(
          readString(RESPONSE_FIELDS[0])!!,
          readObject<ProfileMenu>(RESPONSE_FIELDS[1]) { reader -> ProfileMenu(reader) }
        )
      }
    }
  }

  data class ProfileMenu(
    val __typename: String = "ExpressProfileMenu",
    val expressMemberSinceString: String?,
    val expressMenuItem: ExpressMenuItem?,
    val expressBoltIconImage: ExpressBoltIconImage?,
    val expressBackgroundIconImage: ExpressBackgroundIconImage?,
    val expressSectionTitleString: String,
    val expressTrialTimeLeftStringFormatted: ExpressTrialTimeLeftStringFormatted?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ProfileMenu.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ProfileMenu.expressMemberSinceString)
      writer.writeObject(RESPONSE_FIELDS[2], this@ProfileMenu.expressMenuItem?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@ProfileMenu.expressBoltIconImage?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], this@ProfileMenu.expressBackgroundIconImage?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], this@ProfileMenu.expressSectionTitleString)
      writer.writeObject(RESPONSE_FIELDS[6], this@ProfileMenu.expressTrialTimeLeftStringFormatted?.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("expressMemberSinceString", "expressMemberSinceString", null, true, null),
        ResponseField.forObject("expressMenuItem", "expressMenuItem", null, true, null),
        ResponseField.forObject("expressBoltIconImage", "expressBoltIconImage", null, true, null),
        ResponseField.forObject("expressBackgroundIconImage", "expressBackgroundIconImage", null, true, null),
        ResponseField.forString("expressSectionTitleString", "expressSectionTitleString", null, false, null),
        ResponseField.forObject("expressTrialTimeLeftStringFormatted", "expressTrialTimeLeftStringFormatted", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ProfileMenu = reader.run {
        ProfileMenu(
          readString(RESPONSE_FIELDS[0])!!,
          readString(RESPONSE_FIELDS[1]),
          readObject<ExpressMenuItem>(RESPONSE_FIELDS[2]) { reader -> ExpressMenuItem(reader) },
          readObject<ExpressBoltIconImage>(RESPONSE_FIELDS[3]) { reader -> ExpressBoltIconImage(reader) },
          readObject<ExpressBackgroundIconImage>(RESPONSE_FIELDS[4]) { reader -> ExpressBackgroundIconImage(reader) },
          readString(RESPONSE_FIELDS[5])!!,
          readObject<ExpressTrialTimeLeftStringFormatted>(RESPONSE_FIELDS[6]) { reader -> ExpressTrialTimeLeftStringFormatted(reader) }
        )
      }
    }
  }

  data class ExpressMenuItem(
    val __typename: String = "ExpressProfileMenuItem",
    val iconImage: IconImage,
    val titleString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ExpressMenuItem.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@ExpressMenuItem.iconImage.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], this@ExpressMenuItem.titleString)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("iconImage", "iconImage", null, false, null),
        ResponseField.forString("titleString", "titleString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ExpressMenuItem = reader.run {
        ExpressMenuItem(
          readString(RESPONSE_FIELDS[0])!!,
          readObject<IconImage>(RESPONSE_FIELDS[1]) { reader -> IconImage(reader) }!!,
          readString(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  data class IconImage(
    val __typename: String = "Image",
    val url: String,
    val height: Long?,
    val width: Long?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@IconImage.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@IconImage.url)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@IconImage.height)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@IconImage.width)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forCustomType("height", "height", null, true, CustomType.BIGINT, null),
        ResponseField.forCustomType("width", "width", null, true, CustomType.BIGINT, null)
      )

      operator fun invoke(reader: ResponseReader): IconImage = reader.run {
        IconImage(
          readString(RESPONSE_FIELDS[0])!!,
          readString(RESPONSE_FIELDS[1])!!,
          readCustomType<Long>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
          readCustomType<Long>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        )
      }
    }
  }

  data class ExpressBoltIconImage(
    val __typename: String = "Image",
    val url: String,
    val height: Long?,
    val width: Long?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ExpressBoltIconImage.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ExpressBoltIconImage.url)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@ExpressBoltIconImage.height)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@ExpressBoltIconImage.width)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forCustomType("height", "height", null, true, CustomType.BIGINT, null),
        ResponseField.forCustomType("width", "width", null, true, CustomType.BIGINT, null)
      )

      operator fun invoke(reader: ResponseReader): ExpressBoltIconImage = reader.run {
        ExpressBoltIconImage(
          readString(RESPONSE_FIELDS[0])!!,
          readString(RESPONSE_FIELDS[1])!!,
          readCustomType<Long>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
          readCustomType<Long>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        )
      }
    }
  }

  data class ExpressBackgroundIconImage(
    val __typename: String = "Image",
    val url: String,
    val height: Long?,
    val width: Long?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ExpressBackgroundIconImage.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ExpressBackgroundIconImage.url)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@ExpressBackgroundIconImage.height)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@ExpressBackgroundIconImage.width)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forCustomType("height", "height", null, true, CustomType.BIGINT, null),
        ResponseField.forCustomType("width", "width", null, true, CustomType.BIGINT, null)
      )

      operator fun invoke(reader: ResponseReader): ExpressBackgroundIconImage = reader.run {
        ExpressBackgroundIconImage(
          readString(RESPONSE_FIELDS[0])!!,
          readString(RESPONSE_FIELDS[1])!!,
          readCustomType<Long>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
          readCustomType<Long>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        )
      }
    }
  }

  data class ExpressTrialTimeLeftStringFormatted(
    val __typename: String = "FormattedString",
    val sections: List<Section>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ExpressTrialTimeLeftStringFormatted.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@ExpressTrialTimeLeftStringFormatted.sections) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("sections", "sections", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ExpressTrialTimeLeftStringFormatted = reader.run {
        ExpressTrialTimeLeftStringFormatted(
          readString(RESPONSE_FIELDS[0])!!,
          readList<Section>(RESPONSE_FIELDS[1]) { item -> item.readObject<Section> { reader -> Section(reader) } }!!.map { it!! }
        )
      }
    }
  }

  data class Section(
    val __typename: String = "FormattedStringSection",
    val content: String,
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Section.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Section.content)
      writer.writeString(RESPONSE_FIELDS[2], this@Section.name)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("content", "content", null, false, null),
        ResponseField.forString("name", "name", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Section = reader.run {
        Section(
          readString(RESPONSE_FIELDS[0])!!,
          readString(RESPONSE_FIELDS[1])!!,
          readString(RESPONSE_FIELDS[2])
        )
      }
    }
  }
  companion object {
    @JvmField
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query HomeLayout(${'$'}postalCode: String) {
        |  currentUser {
        |    __typename
        |    fullName
        |    firstName
        |  }
        |  viewLayout {
        |    __typename
        |    globalHome(postalCode: ${'$'}postalCode) {
        |      __typename
        |      header {
        |        __typename
        |        clickTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        loadTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        viewTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        consolidatedNativeHeaderVariant
        |        expressHeaderVariant
        |        homeBannerRefreshVariant
        |        greetingString
        |        shoppingInString
        |        userAvatarImage {
        |          __typename
        |          url
        |          resizedUrl
        |        }
        |      }
        |      recipeBox {
        |        __typename
        |        actionLabelString
        |        cardTitleFavoritesString
        |        cardTitlePurchasedString
        |        clickTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        headerString
        |        loadTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        viewTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |      }
        |      categoryFilterLists {
        |        __typename
        |        viewMapString
        |        yourStoresTitleString
        |        moreStoresTitleString
        |        labelString
        |        categoryVariant
        |        categorySurfaceVariant
        |        collectionHubVariant
        |        iconImage {
        |          __typename
        |          ...ImageModel
        |        }
        |        badge {
        |          __typename
        |          badgeColor
        |          badgeIconString
        |          badgeLabelString
        |          badgeAnimationString
        |        }
        |        loadTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        clickTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        viewTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |      }
        |      announcementBanner {
        |        __typename
        |        clickTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        loadTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        viewTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |      }
        |      flashSale {
        |        __typename
        |        clickTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        loadTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        viewTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |      }
        |      retailerCollections {
        |        __typename
        |        newLoadTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        newViewTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        newClickTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        headerString
        |        saleHeaderString
        |      }
        |      retailers {
        |        __typename
        |        allStoresString
        |        clickTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        loadTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        viewTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        serviceDeliveryString
        |        servicePickupString
        |        subtitleString
        |        titleString
        |        yourStoresExpansionExperienceVariant
        |        removeYourStoresBackgroundImageVariant
        |      }
        |      missingRetailer {
        |        __typename
        |        clickTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        loadTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        viewTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        headerString
        |        bodyString
        |      }
        |      categoryForwardModule {
        |        __typename
        |        categoryForwardCategoryLists {
        |          __typename
        |          categoryString
        |          deliveryValueProp {
        |            __typename
        |            iconString
        |            textString
        |            textColor
        |          }
        |          loadTrackingEvent {
        |            __typename
        |            ...TrackingEvent
        |          }
        |          viewTrackingEvent {
        |            __typename
        |            ...TrackingEvent
        |          }
        |          clickTrackingEvent {
        |            __typename
        |            ...TrackingEvent
        |          }
        |        }
        |        navigateToHubVariant
        |      }
        |      itemForwardModule {
        |        __typename
        |        loadTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        clickTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        viewTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |      }
        |      storeForwardModules {
        |        __typename
        |        startANewOrder {
        |          __typename
        |          loadTrackingEvent {
        |            __typename
        |            ...TrackingEvent
        |          }
        |          clickTrackingEvent {
        |            __typename
        |            ...TrackingEvent
        |          }
        |          viewTrackingEvent {
        |            __typename
        |            ...TrackingEvent
        |          }
        |          id
        |          titleString
        |          subtitle {
        |            __typename
        |            id
        |            iconVariant
        |            textString
        |            textColor
        |          }
        |          categorySurfaceVariant
        |        }
        |        storesOpenLate {
        |          __typename
        |          id
        |          titleString
        |          subtitle {
        |            __typename
        |            id
        |            iconVariant
        |            textString
        |            textColor
        |            textHexString
        |          }
        |          timeframe {
        |            __typename
        |            startHourString
        |            startMinuteString
        |            endHourString
        |            endMinuteString
        |          }
        |          categorySurfaceVariant
        |          loadTrackingEvent {
        |            __typename
        |            ...TrackingEvent
        |          }
        |          clickTrackingEvent {
        |            __typename
        |            ...TrackingEvent
        |          }
        |          viewTrackingEvent {
        |            __typename
        |            ...TrackingEvent
        |          }
        |        }
        |        newStores {
        |          __typename
        |          id
        |          titleString
        |          subtitle {
        |            __typename
        |            id
        |            iconVariant
        |            textString
        |            textColor
        |          }
        |          timeframe {
        |            __typename
        |            startHourString
        |            startMinuteString
        |            endHourString
        |            endMinuteString
        |          }
        |          categorySurfaceVariant
        |          loadTrackingEvent {
        |            __typename
        |            ...TrackingEvent
        |          }
        |          clickTrackingEvent {
        |            __typename
        |            ...TrackingEvent
        |          }
        |          viewTrackingEvent {
        |            __typename
        |            ...TrackingEvent
        |          }
        |        }
        |      }
        |      options {
        |        __typename
        |        hubShortcutsDynamicBadgingVariant
        |        homeHubShortcutsOptimizationAndroidVariant
        |        homeDynamicPlacementsVariant
        |        homeJumpinessIssueNativeVariant
        |      }
        |      tracking {
        |        __typename
        |        viewTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |        loadTrackingEvent {
        |          __typename
        |          ...TrackingEvent
        |        }
        |      }
        |    }
        |    globalSearchBar {
        |      __typename
        |      searchBar {
        |        __typename
        |        hintString
        |      }
        |    }
        |  }
        |  expressUserSubscriptionCollection {
        |    __typename
        |    viewSection {
        |      __typename
        |      profileMenu {
        |        __typename
        |        expressMemberSinceString
        |        expressMenuItem {
        |          __typename
        |          iconImage {
        |            __typename
        |            url
        |            height
        |            width
        |          }
        |          titleString
        |        }
        |        expressBoltIconImage {
        |          __typename
        |          url
        |          height
        |          width
        |        }
        |        expressBackgroundIconImage {
        |          __typename
        |          url
        |          height
        |          width
        |        }
        |        expressSectionTitleString
        |        expressTrialTimeLeftStringFormatted {
        |          __typename
        |          sections {
        |            __typename
        |            content
        |            name
        |          }
        |        }
        |      }
        |    }
        |  }
        |}
        |fragment ImageModel on Image {
        |  __typename
        |  altText
        |  height
        |  width
        |  templateUrl
        |  url
        |}
        |fragment TrackingEvent on Tracking {
        |  __typename
        |  name
        |  properties
        |}
      """.trimMargin()
    )

    @JvmField
    val OPERATION_ID: String = "3706ebbab8a994448789cdc8543a17d5f83c2db07e08a29071dc3eb044c6dcc4"

    @JvmField
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "HomeLayout"
    }
  }
}
