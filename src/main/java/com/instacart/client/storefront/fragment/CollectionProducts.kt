/*
 * Maps a GraphQL response for a product collection to immutable Kotlin objects, and writes those
 * objects back out. The companion invoke builds a CollectionProducts from a ResponseReader, and
 * marshaller() does the reverse through ResponseFieldMarshaller. Each nested type (Collection,
 * ViewSection, Item, FeaturedProduct) has its own RESPONSE_FIELDS array. Reading and writing both
 * look fields up in that array by index, so the position of each entry is part of the contract.
 * Item and FeaturedProduct wrap shared fragments (ItemData, AdsFeaturedProductData), which parse
 * and serialize their own fields.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.item.fragment.AdsFeaturedProductData
import com.instacart.client.graphql.item.fragment.ItemData

/**
 * Every property is non-nullable, matching the false nullability flag on each top-level
 * RESPONSE_FIELDS entry.
 */
data class CollectionProducts(
  val __typename: String,
  val collection: Collection,
  val itemIds: List<String>,
  val items: List<Item>,
  val featuredProducts: List<FeaturedProduct>
) {
  companion object {
    /**
     * Reads each field in RESPONSE_FIELDS order and descends into nested objects with inline
     * lambdas. A null in any required field, list or list element fails on the !! operator or on
     * map { it!! } with a NullPointerException. Only Collection's name, slug and legacyPath may
     * come back null. The itemIds elements are read as CustomType.ID scalars, and each Item or
     * FeaturedProduct is read as an object whose fragment data is parsed by the fragment's own
     * reader constructor.
     */
    operator fun invoke(reader: ResponseReader): CollectionProducts {
      return reader.run {
        // The named arguments follow the index order 0 to 4 of RESPONSE_FIELDS, so moving an entry
        // in the array means changing the index here as well.
        CollectionProducts(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            collection = readObject<Collection>(RESPONSE_FIELDS[1]) { reader ->
              Collection(
                  __typename = reader.readString(Collection.RESPONSE_FIELDS[0])!!,
                  id = reader.readCustomType<String>(Collection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                  name = reader.readString(Collection.RESPONSE_FIELDS[2]),
                  slug = reader.readString(Collection.RESPONSE_FIELDS[3]),
                  legacyPath = reader.readString(Collection.RESPONSE_FIELDS[4]),
                  viewSection = reader.readObject<ViewSection>(Collection.RESPONSE_FIELDS[5]) { reader ->
                    ViewSection(
                        __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                        trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                    )
                  }!!
              )
            }!!,
            itemIds = readList<String>(RESPONSE_FIELDS[2]) { reader ->
              reader.readCustomType<String>(CustomType.ID)
            }!!.map { it!! },
            items = readList<Item>(RESPONSE_FIELDS[3]) { reader ->
              reader.readObject<Item> { reader ->
                Item(
                    __typename = reader.readString(Item.RESPONSE_FIELDS[0])!!,
                    fragments = Item.Fragments(
                        itemData = reader.readFragment<ItemData>(Item.Fragments.RESPONSE_FIELDS[0]) { reader ->
                          ItemData(reader)
                        }!!
                    )
                )
              }
            }!!.map { it!! },
            featuredProducts = readList<FeaturedProduct>(RESPONSE_FIELDS[4]) { reader ->
              reader.readObject<FeaturedProduct> { reader ->
                FeaturedProduct(
                    __typename = reader.readString(FeaturedProduct.RESPONSE_FIELDS[0])!!,
                    fragments = FeaturedProduct.Fragments(
                        adsFeaturedProductData = reader.readFragment<AdsFeaturedProductData>(FeaturedProduct.Fragments.RESPONSE_FIELDS[0]) { reader ->
                          AdsFeaturedProductData(reader)
                        }!!
                    )
                )
              }
            }!!.map { it!! }
        )
      }
    }

    /**
     * Index positions are shared with invoke and marshaller. Only the items field carries an
     * argument, first set to "20", and that argument goes out with the field when it is written.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("collection", "collection", null, false, null),
        ResponseField.forList("itemIds", "itemIds", null, false, null),
        ResponseField.forList("items", "items", mapOf(
          "first" to "20"
        ), false, null),
        ResponseField.forList("featuredProducts", "featuredProducts", null, false, null)
    )
  }

  /**
   * Writes the same five fields by the same indices used when reading, and hands nested objects to
   * their own marshaller.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.run {
      writeString(RESPONSE_FIELDS[0], this@CollectionProducts.__typename)
      writeObject(RESPONSE_FIELDS[1], this@CollectionProducts.collection.marshaller())
      // Each ID is written as a CustomType.ID scalar, which mirrors how invoke reads them. The
      // null check on items comes from the callback's nullable parameter, and this property is
      // never null.
      writeList(RESPONSE_FIELDS[2], this@CollectionProducts.itemIds) { items, listItemWriter ->
        items?.forEach { item ->
          listItemWriter.writeCustom(CustomType.ID, item)
        }
      }
      // Each Item writes its own __typename plus its fragment fields.
      writeList(RESPONSE_FIELDS[3], this@CollectionProducts.items) { items, listItemWriter ->
        items?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writeList(RESPONSE_FIELDS[4], this@CollectionProducts.featuredProducts) { items, listItemWriter ->
        items?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }
  }

  /**
   * A featured product reduced to its __typename plus the fields of the AdsFeaturedProductData
   * fragment.
   */
  data class FeaturedProduct(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@FeaturedProduct.__typename)
      // writeFragment writes the fragment's fields into this same object instead of nesting them
      // under a key.
      writer.writeFragment(this@FeaturedProduct.fragments.adsFeaturedProductData.marshaller())
    }

    /**
     * Holds the parsed fragment. Its single RESPONSE_FIELDS entry is what invoke passes to
     * readFragment.
     */
    data class Fragments(
      val adsFeaturedProductData: AdsFeaturedProductData
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * A collection item reduced to its __typename plus the fields of the ItemData fragment.
   */
  data class Item(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Item.__typename)
      // As with FeaturedProduct, the ItemData fields are written flat into the item object.
      writer.writeFragment(this@Item.fragments.itemData.marshaller())
    }

    /**
     * The forFragment entry at index 0 is the field that invoke reads ItemData through.
     */
    data class Fragments(
      val itemData: ItemData
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * Only id and viewSection are required here; name, slug and legacyPath are nullable, matching
   * the true flag on their RESPONSE_FIELDS entries.
   */
  data class Collection(
    val __typename: String,
    val id: String,
    val name: String?,
    val slug: String?,
    val legacyPath: String?,
    val viewSection: ViewSection
  ) {
    companion object {
      /**
       * Index 1 is built with forCustomType, and the casts in invoke and marshaller depend on
       * that, so it must stay at this index and of this kind.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("slug", "slug", null, true, null),
          ResponseField.forString("legacyPath", "legacyPath", null, true, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Collection.__typename)
      // The cast is needed because the array is typed as ResponseField, and writeCustom needs a
      // CustomTypeField to pick the ID scalar adapter.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Collection.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Collection.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Collection.slug)
      writer.writeString(RESPONSE_FIELDS[4], this@Collection.legacyPath)
      // Delegates to ViewSection, which writes __typename and trackingProperties under the
      // viewSection key.
      writer.writeObject(RESPONSE_FIELDS[5], this@Collection.viewSection.marshaller())
    }
  }

  /**
   * Holds the tracking data for the collection's view. trackingProperties is a JSON custom scalar
   * wrapped in ICGraphQLMapWrapper.
   */
  data class ViewSection(
    val __typename: String,
    val trackingProperties: ICGraphQLMapWrapper
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false,
              CustomType.JSON, null)
      )
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
      // Index 1 was built with forCustomType(CustomType.JSON), so this cast matches the entry in
      // RESPONSE_FIELDS.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ViewSection.trackingProperties)
    }
  }
}
