/*
 * Models a GraphQL response fragment: a typename plus a featuredProductsList that holds two lists,
 * items and featuredProducts, each element carrying a reused fragment. The companion invoke builds
 * the whole tree from an Apollo ResponseReader. Each class's marshaller writes it back through a
 * ResponseFieldMarshaller. Reading and writing both index into each class's RESPONSE_FIELDS array,
 * so the order of entries in those arrays ties the two directions together.
 */
package com.instacart.client.youritems.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.item.fragment.AdsFeaturedProductData
import com.instacart.client.graphql.item.fragment.ItemData

data class YourItemsAlternateBrandsData(
  val __typename: String,
  val featuredProductsList: FeaturedProductsList
){
  /**
   * Fields are written in RESPONSE_FIELDS order, and the nested object hands off to
   * FeaturedProductsList's own marshaller, so each level writes only its own fields.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@YourItemsAlternateBrandsData.__typename)
    writer.writeObject(RESPONSE_FIELDS[1], this@YourItemsAlternateBrandsData.featuredProductsList.marshaller())
  }

  data class FeaturedProductsList(
    val __typename: String,
    val items: List<Item>,
    val featuredProducts: List<FeaturedProduct>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer1 ->
      writer1.writeString(RESPONSE_FIELDS[0], this@FeaturedProductsList.__typename)
      // Each element is written through its own marshaller; the safe call on list only skips
      // writing when the list handed to the lambda is null.
      writer1.writeList(RESPONSE_FIELDS[1], this@FeaturedProductsList.items) { list, listItemWriter ->
        list?.forEach { objectListItem ->
          listItemWriter.writeObject(objectListItem.marshaller())
        }
      }
      writer1.writeList(RESPONSE_FIELDS[2], this@FeaturedProductsList.featuredProducts) { list, listItemWriter ->
        list?.forEach { objectListItem ->
          listItemWriter.writeObject(objectListItem.marshaller())
        }
      }
    }

    companion object {
      /**
       * Index 0 is the typename, 1 is items and 2 is featuredProducts, matching the
       * RESPONSE_FIELDS[n] lookups in marshaller and in the root invoke; items carries the
       * argument first with the string value "20".
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("items", "items", mapOf<String,Any>("first" to "20"), false, null),
        ResponseField.forList("featuredProducts", "featuredProducts", null, false, null)
      )
    }
  }
  data class Item(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer2 ->
      writer2.writeString(RESPONSE_FIELDS[0], this@Item.__typename)
      // writeFragment writes ItemData's fields into this same item object rather than under a
      // nested key, which is why only the typename is written separately.
      writer2.writeFragment(this@Item.fragments.itemData.marshaller())
    }

    data class Fragments(
      val itemData: com.instacart.client.graphql.item.fragment.ItemData
    ) {
      companion object {
        /**
         * The fragment entry carries an empty condition list, so no type condition is attached to
         * it when readFragment parses ItemData.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf<ResponseField.Condition>())
        )
      }
    }
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf<String, Any>(), false, listOf<ResponseField.Condition>()),
        ResponseField.forString("__typename", "__typename", mapOf<String, Any>(), false, listOf<ResponseField.Condition>())
      )
    }
  }
  data class FeaturedProduct(
    val __typename: String,
    val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer2 ->
      writer2.writeString(RESPONSE_FIELDS[0], this@FeaturedProduct.__typename)
      // As with Item, the AdsFeaturedProductData fields are merged into this object alongside the
      // typename.
      writer2.writeFragment(this@FeaturedProduct.fragments.adsFeaturedProductData.marshaller())
    }

    data class Fragments (
      val adsFeaturedProductData: com.instacart.client.graphql.item.fragment.AdsFeaturedProductData
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf<ResponseField.Condition>())
        )
      }
    }
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf<String, Any>(), false, listOf<ResponseField.Condition>()),
        ResponseField.forString("__typename", "__typename", mapOf<String, Any>(), false, listOf<ResponseField.Condition>())
      )
    }
  }
  companion object {
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("featuredProductsList", "featuredProductsList", null, false, null)
    )

    /**
     * Every !! turns a missing value into a NullPointerException, so a response lacking the
     * typename, the list object or either list fails as a whole. The map { it!! } steps turn
     * List<T?> into List<T>, so a list read as [a, null] also throws instead of dropping the null.
     */
    operator fun invoke(reader: ResponseReader): YourItemsAlternateBrandsData {
      return YourItemsAlternateBrandsData(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readObject(RESPONSE_FIELDS[1]) { reader1 ->
          FeaturedProductsList(
            reader1.readString(FeaturedProductsList.RESPONSE_FIELDS[0])!!,
            reader1.readList(FeaturedProductsList.RESPONSE_FIELDS[1]) { reader2 ->
              reader2.readObject { reader3 ->
                Item(
                  reader3.readString(Item.RESPONSE_FIELDS[0])!!,
                  Item.Fragments(
                    reader3.readFragment(Item.Fragments.RESPONSE_FIELDS[0]) { reader4 ->
                      ItemData(reader4)
                    }!!))
              }
            }!!.map { it!! },
            reader1.readList(FeaturedProductsList.RESPONSE_FIELDS[2]) { reader5 ->
              reader5.readObject { reader6 ->
                FeaturedProduct(
                  reader6.readString(FeaturedProduct.RESPONSE_FIELDS[0])!!,
                  FeaturedProduct.Fragments(
                    reader6.readFragment(FeaturedProduct.Fragments.RESPONSE_FIELDS[0]) { reader7 ->
                      AdsFeaturedProductData(reader7)
                    }!!))
              }
            }!!.map { it!! })
        }!!)
    }
  }
}
