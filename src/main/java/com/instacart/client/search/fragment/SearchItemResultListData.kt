package com.instacart.client.search.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.item.fragment.AdsFeaturedProductData
import com.instacart.client.graphql.item.fragment.ItemData

/**
 * The item list of a search result page: the ids of every matching item, the first page of items
 * and the featured (sponsored) products placed among them.
 */
data class SearchItemResultListData(
  val __typename: String,
  val itemIds: List<String>,
  val items: List<Item>,
  val featuredProducts: List<FeaturedProduct>
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeList(RESPONSE_FIELDS[1], itemIds) { values, listItemWriter ->
      values?.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
    }
    writer.writeList(RESPONSE_FIELDS[2], items) { values, listItemWriter ->
      values?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
    writer.writeList(RESPONSE_FIELDS[3], featuredProducts) { values, listItemWriter ->
      values?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
  }

  data class Item(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(fragments.itemData.marshaller())
    }

    data class Fragments(val itemData: ItemData)

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): Item = Item(
        reader.readString(RESPONSE_FIELDS[0])!!,
        Fragments(reader.readFragment(RESPONSE_FIELDS[1]) { ItemData(it) }!!)
      )
    }
  }

  data class FeaturedProduct(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(fragments.adsFeaturedProductData.marshaller())
    }

    data class Fragments(val adsFeaturedProductData: AdsFeaturedProductData)

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): FeaturedProduct = FeaturedProduct(
        reader.readString(RESPONSE_FIELDS[0])!!,
        Fragments(reader.readFragment(RESPONSE_FIELDS[1]) { AdsFeaturedProductData(it) }!!)
      )
    }
  }

  companion object {
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("itemIds", "itemIds", null, false, null),
      ResponseField.forList("items", "items", null, false, null),
      ResponseField.forList("featuredProducts", "featuredProducts", null, false, null)
    )

    val FRAGMENT_DEFINITION: String = "fragment SearchItemResultListData on SearchItemResultList { __typename itemIds items { __typename ...ItemData } featuredProducts { __typename ...AdsFeaturedProductData } }"

    operator fun invoke(reader: ResponseReader): SearchItemResultListData = SearchItemResultListData(
      reader.readString(RESPONSE_FIELDS[0])!!,
      reader.readList(RESPONSE_FIELDS[1]) { it.readCustomType<String>(CustomType.ID) }!!.map { it!! },
      reader.readList(RESPONSE_FIELDS[2]) { it.readObject { item -> Item(item) } }!!.map { it!! },
      reader.readList(RESPONSE_FIELDS[3]) { it.readObject { product -> FeaturedProduct(product) } }!!.map { it!! }
    )
  }
}
