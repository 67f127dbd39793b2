/*
 * Converts one card-list GraphQL response object to and from Apollo's ResponseReader and
 * ResponseWriter. Reading starts at the companion invoke, which builds DataQuery, Visibility and
 * ViewSection inside their own readObject lambdas. Writing starts at marshaller(), whose
 * Marshaller hands each nested object to that type's own Marshaller. Reads and writes both look up
 * fields by position in each type's RESPONSE_FIELDS array, so the array order, the constructor
 * order and the marshal calls must stay in step.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType

data class CardListsSimple(
  val __typename: String,
  val id: String?,
  val title: String?,
  val dataQuery: DataQuery,
  val cta: String?,
  val visibility: Visibility?,
  val viewSection: ViewSection
) {
  fun marshaller(): ResponseFieldMarshaller = Marshaller(this)

  class Marshaller(private val simple: CardListsSimple) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], simple.__typename)
      // The cast works only because index 1 is built with forCustomType (CustomType.ID), and
      // writeCustom requires a CustomTypeField; the id stays a plain String in this class.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, simple.id)
      writer.writeString(RESPONSE_FIELDS[2], simple.title)
      writer.writeObject(RESPONSE_FIELDS[3], DataQuery.Marshaller(simple.dataQuery))
      writer.writeString(RESPONSE_FIELDS[4], simple.cta)
      // A null visibility passes null instead of a Marshaller, so the field is written as null
      // rather than as an empty object.
      writer.writeObject(RESPONSE_FIELDS[5], simple.visibility?.let { Visibility.Marshaller(it) })
      writer.writeObject(RESPONSE_FIELDS[6], ViewSection.Marshaller(simple.viewSection))
    }
  }

  data class DataQuery(
    val __typename: String,
    val fragments: Fragments
  ) {
    class Marshaller(private val dataQuery: DataQuery) : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], dataQuery.__typename)
        val fragments = dataQuery.fragments
        // No field of its own is written for the fragment; CardListDataQuery's marshaller writes
        // its fields into this same dataQuery object.
        writer.writeFragment(fragments.cardListDataQuery.marshaller())
      }
    }

    data class Fragments(
      val cardListDataQuery: CardListDataQuery
    ) {
      companion object {
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is read from the same reader as the enclosing dataQuery object, and !!
         * makes a null fragment result throw a NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<CardListDataQuery>(RESPONSE_FIELDS[0]) { reader ->
            CardListDataQuery.invoke(reader)
          }!!
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  data class Visibility(
    val __typename: String,
    val min: Int?,
    val limit: Int?
  ) {
    class Marshaller(private val visibility: Visibility) : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], visibility.__typename)
        // Both counts are optional ints (forInt with true), so a null min or limit is written as
        // null.
        writer.writeInt(RESPONSE_FIELDS[1], visibility.min)
        writer.writeInt(RESPONSE_FIELDS[2], visibility.limit)
      }
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("min", "min", null, true, null),
        ResponseField.forInt("limit", "limit", null, true, null)
      )
    }
  }

  data class ViewSection(
    val __typename: String,
    val trackingProperties: ICGraphQLMapWrapper
  ) {
    class Marshaller(private val section: ViewSection) : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], section.__typename)
        // Index 1 was declared with CustomType.JSON, so the ICGraphQLMapWrapper is written through
        // whatever adapter handles that custom type.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, section.trackingProperties)
      }
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, listOf())
      )
    }
  }

  companion object {
    /**
     * The fourth argument of each factory marks whether the field may be null: for example, title
     * uses true, so a missing title reads as null, while dataQuery uses false and is forced
     * non-null in invoke.
     */
    val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
      ResponseField.forString("title", "title", null, true, null),
      ResponseField.forObject("dataQuery", "dataQuery", null, false, null),
      ResponseField.forString("cta", "cta", null, true, null),
      ResponseField.forObject("visibility", "visibility", null, true, null),
      ResponseField.forObject("viewSection", "viewSection", null, false, null)
    )

    /**
     * The run block lets the read calls use this reader without naming it, and each nested lambda
     * gets a reader scoped to that sub-object. The required values __typename, dataQuery,
     * viewSection and trackingProperties go through !!, so a null there throws. The optional
     * values id, title, cta, visibility, min and limit stay null.
     */
    operator fun invoke(reader: ResponseReader): CardListsSimple = reader.run {
      CardListsSimple(
        readString(RESPONSE_FIELDS[0])!!,
        readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
        readString(RESPONSE_FIELDS[2]),
        readObject<DataQuery>(RESPONSE_FIELDS[3]) { reader ->
          DataQuery(
            reader.readString(DataQuery.RESPONSE_FIELDS[0])!!,
            DataQuery.Fragments.invoke(reader)
          )
        }!!,
        readString(RESPONSE_FIELDS[4]),
        readObject<Visibility>(RESPONSE_FIELDS[5]) { reader ->
          Visibility(
            reader.readString(Visibility.RESPONSE_FIELDS[0])!!,
            reader.readInt(Visibility.RESPONSE_FIELDS[1]),
            reader.readInt(Visibility.RESPONSE_FIELDS[2])
          )
        },
        readObject<ViewSection>(RESPONSE_FIELDS[6]) { reader ->
          ViewSection(
            reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
            reader.readCustomType<ICGraphQLMapWrapper>(ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          )
        }!!
      )
    }
  }
}
