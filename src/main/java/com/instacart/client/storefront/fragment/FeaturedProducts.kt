/*
 * Maps a GraphQL featured-products response between Apollo's ResponseReader and
 * ResponseFieldMarshaller and a tree of immutable Kotlin classes. The companion `invoke` reads
 * top-down: the root typename, then one list object holding item ids, items, featured products and
 * a view section, each read through its own class's RESPONSE_FIELDS. Each nested class's
 * `marshaller` does the reverse, writing its fields in the same index order as its RESPONSE_FIELDS
 * array, so reading and writing stay in step. `Item` and `FeaturedProduct` take everything beyond
 * their typename from the ItemData and AdsFeaturedProductData fragments. Equality and hashing are
 * hand-written at every level, so two trees are equal only when every nested field is equal.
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
 * Root of the tree; `invoke` in the companion fills in both fields and `marshaller` writes them
 * back.
 */
class FeaturedProducts(
    val __typename: String,
    val featuredProductsList: FeaturedProductsList
) {
    /**
     * Writes index 0 (typename) and then index 1 (the list object), so the indexes here must match
     * the order of the companion's RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            val fields = RESPONSE_FIELDS
            writer.writeString(fields[0], this@FeaturedProducts.__typename)
            val field = fields[1]
            val list = this@FeaturedProducts.featuredProductsList
            // The list's own marshaller is passed in, so its fields are written inside the
            // featuredProductsList object rather than at this level.
            writer.writeObject(field, list.marshaller())
        }
    }

    /**
     * Entry of the `items` list; its content beyond the typename is held in the ItemData fragment.
     */
    class Item(
        val __typename: String,
        val fragments: Fragments
    ) {
        class Fragments(
            val itemData: ItemData
        ) {
            /**
             * Compares only itemData, since that is the single field; it agrees with hashCode,
             * which hashes the same value.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                if (this.itemData != other.itemData) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return this.itemData.hashCode()
            }

            override fun toString(): String {
                return "Fragments(itemData=" + this.itemData + ')'
            }

            companion object {
                /**
                 * Passed to `readFragment` in the root `invoke` when each item's ItemData is read.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
                        "__typename", "__typename", null))
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Item.__typename)
                // `writeFragment` writes the fragment's own fields into this same object, not
                // under a separate key, matching how `invoke` reads the fragment from the item's
                // reader.
                writer.writeFragment(this@Item.fragments.itemData.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is Item) {
                return false
            }
            if (this.__typename != other.__typename) {
                return false
            }
            if (this.fragments != other.fragments) {
                return false
            }
            return true
        }

        /**
         * Combines the two fields with the usual 31 multiplier; for example, hashes 2 and 5 give 2
         * * 31 + 5 = 67, and swapping them gives a different result.
         */
        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = (result * 31) + this.fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "Item(__typename=" + this.__typename + ", fragments=" + this.fragments +
                ')'
        }

        companion object {
            /**
             * Only index 0 is used by `marshaller` and by the item read in `invoke`.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
                    "__typename", "__typename", null, false, null), ResponseField.forString(
                    "__typename", "__typename", null, false, null))
        }
    }

    /**
     * Entry of the `featuredProducts` list, built the same way as `Item` but backed by the
     * AdsFeaturedProductData fragment.
     */
    class FeaturedProduct(
        val __typename: String,
        val fragments: Fragments
    ) {
        class Fragments(
            val adsFeaturedProductData: AdsFeaturedProductData
        ) {
            override fun equals(other: Any?): Boolean {
                if (other === this) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                if (this.adsFeaturedProductData != other.adsFeaturedProductData) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return this.adsFeaturedProductData.hashCode()
            }

            override fun toString(): String {
                return "Fragments(adsFeaturedProductData=" + this.adsFeaturedProductData + ')'
            }

            companion object {
                /**
                 * Read by `readFragment` in the root `invoke` to build each product's
                 * AdsFeaturedProductData.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
                        "__typename", "__typename", null))
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@FeaturedProduct.__typename)
                // As with `Item`, the fragment's fields are merged into this object next to the
                // typename.
                writer.writeFragment(this@FeaturedProduct.fragments.adsFeaturedProductData.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is FeaturedProduct) {
                return false
            }
            if (this.__typename != other.__typename) {
                return false
            }
            if (this.fragments != other.fragments) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = (result * 31) + this.fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "FeaturedProduct(__typename=" + this.__typename + ", fragments=" +
                this.fragments + ')'
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
                    "__typename", "__typename", null, false, null), ResponseField.forString(
                    "__typename", "__typename", null, false, null))
        }
    }

    /**
     * Holds trackingProperties as a JSON custom scalar kept in an ICGraphQLMapWrapper.
     */
    class ViewSection(
        val __typename: String,
        val trackingProperties: ICGraphQLMapWrapper
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
                // `writeCustom` needs a CustomTypeField; the cast holds because index 1 is built
                // with `forCustomType` below.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                        this@ViewSection.trackingProperties)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is ViewSection) {
                return false
            }
            if (this.__typename != other.__typename) {
                return false
            }
            if (this.trackingProperties != other.trackingProperties) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = (result * 31) + this.trackingProperties.hashCode()
            return result
        }

        override fun toString(): String {
            return "ViewSection(__typename=" + this.__typename + ", trackingProperties=" +
                this.trackingProperties + ')'
        }

        companion object {
            /**
             * Index 1 is tied to CustomType.JSON, so the value is converted by whatever adapter
             * the Apollo client has for that custom type, both when reading and when writing.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
                    "__typename", "__typename", null, false, null), ResponseField.forCustomType(
                    "trackingProperties", "trackingProperties", null, false, CustomType.JSON,
                    null))
        }
    }

    /**
     * Holds the list payload; its three lists and the view section come in RESPONSE_FIELDS indexes
     * 1 to 4 on both read and write.
     */
    class FeaturedProductsList(
        val __typename: String,
        val itemIds: List<String>,
        val items: List<Item>,
        val featuredProducts: List<FeaturedProduct>,
        val viewSection: ViewSection
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@FeaturedProductsList.__typename)
                // Each id is written as an ID custom scalar; the `?.` skips the loop when the
                // lambda gets a null list.
                writer.writeList(RESPONSE_FIELDS[1], this@FeaturedProductsList.itemIds) { ids, listItemWriter ->
                    ids?.forEach { id ->
                        listItemWriter.writeCustom(CustomType.ID, id)
                    }
                }
                // Each item is written as a nested object through its own marshaller, keeping list
                // order.
                writer.writeList(RESPONSE_FIELDS[2], this@FeaturedProductsList.items) { values, listItemWriter ->
                    values?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
                writer.writeList(RESPONSE_FIELDS[3], this@FeaturedProductsList.featuredProducts) { values, listItemWriter ->
                    values?.forEach { product ->
                        listItemWriter.writeObject(product.marshaller())
                    }
                }
                // The view section goes last, at index 4, the same index `invoke` reads it from.
                writer.writeObject(RESPONSE_FIELDS[4], this@FeaturedProductsList.viewSection.marshaller())
            }
        }

        /**
         * Lists are compared with their own equals, so element order and count must match, not
         * just membership.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is FeaturedProductsList) {
                return false
            }
            if (this.__typename != other.__typename) {
                return false
            }
            if (this.itemIds != other.itemIds) {
                return false
            }
            if (this.items != other.items) {
                return false
            }
            if (this.featuredProducts != other.featuredProducts) {
                return false
            }
            if (this.viewSection != other.viewSection) {
                return false
            }
            return true
        }

        /**
         * Folds five hashes in declaration order, multiplying by 31 before each addition, so
         * reordering the fields changes the result.
         */
        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = (result * 31) + this.itemIds.hashCode()
            result = (result * 31) + this.items.hashCode()
            result = (result * 31) + this.featuredProducts.hashCode()
            result = (result * 31) + this.viewSection.hashCode()
            return result
        }

        override fun toString(): String {
            return "FeaturedProductsList(__typename=" + this.__typename + ", itemIds=" +
                this.itemIds + ", items=" + this.items + ", featuredProducts=" +
                this.featuredProducts + ", viewSection=" + this.viewSection + ')'
        }

        companion object {
            /**
             * The items field carries the argument "first" with value "20"; every other field has
             * no arguments.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
                    "__typename", "__typename", null, false, null), ResponseField.forList(
                    "itemIds", "itemIds", null, false, null), ResponseField.forList("items",
                    "items", mapOf("first" to "20"), false, null), ResponseField.forList(
                    "featuredProducts", "featuredProducts", null, false, null),
                    ResponseField.forObject("viewSection", "viewSection", null, false, null))
        }
    }

    /**
     * Two roots are equal when the typename and the whole nested list tree are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is FeaturedProducts) {
            return false
        }
        if (this.__typename != other.__typename) {
            return false
        }
        if (this.featuredProductsList != other.featuredProductsList) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = this.__typename.hashCode()
        result = (result * 31) + this.featuredProductsList.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeaturedProducts(__typename=" + this.__typename + ", featuredProductsList=" +
            this.featuredProductsList + ')'
    }

    companion object {
        /**
         * Read order in `invoke` and write order in `marshaller` both follow these two indexes.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
                "__typename", "__typename", null, false, null), ResponseField.forObject(
                "featuredProductsList", "featuredProductsList", null, false, null))

        /**
         * The operator lets callers write `FeaturedProducts(reader)`; every `!!` below throws a
         * NullPointerException if a required value is missing from the response.
         */
        operator fun invoke(reader: ResponseReader): FeaturedProducts {
            return reader.run {
                // The typename is read first, before the nested object, following index order.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Each nested object is read through the reader handed to its own lambda
                val featuredProductsList = reader.readObject<FeaturedProductsList>(RESPONSE_FIELDS[1]) { listReader ->
                    FeaturedProductsList(
                            __typename = listReader.readString(FeaturedProductsList.RESPONSE_FIELDS[0])!!,
                            itemIds = listReader.readList(FeaturedProductsList.RESPONSE_FIELDS[1]) {
                            // Each id is read as an ID scalar into a String; `.map { it!! }` then
                            // turns the reader's List<String?> into List<String>, throwing if any
                            // entry is null.
                            it.readCustomType<String>(CustomType.ID)
                        }!!.map { it!! }, items = listReader.readList(FeaturedProductsList.RESPONSE_FIELDS[2]) {
                            // For each item, the typename is read at index 0, and then the same
                            // reader is handed through `readFragment` to ItemData, so the
                            // fragment's fields come from the item object itself.
                            it.readObject<Item> { itemReader ->
                                Item(
                                        __typename = itemReader.readString(Item.RESPONSE_FIELDS[0])!!,
                                        fragments = Item.Fragments(itemData = itemReader.readFragment(
                                        Item.Fragments.RESPONSE_FIELDS[0])
                                { fragmentReader ->
                                    ItemData(fragmentReader)
                                }!!))
                            }
                        }!!.map { it!! }, featuredProducts = listReader.readList(FeaturedProductsList.RESPONSE_FIELDS[3]) { listItemReader ->
                            listItemReader.readObject<FeaturedProduct> { productReader ->
                                FeaturedProduct(
                                        __typename = productReader.readString(FeaturedProduct.RESPONSE_FIELDS[0])!!,
                                        fragments = FeaturedProduct.Fragments(adsFeaturedProductData
                                        = productReader.readFragment(FeaturedProduct.Fragments.RESPONSE_FIELDS[0])
                                        { fragmentReader ->
                                    AdsFeaturedProductData(fragmentReader)
                                }!!))
                            }
                        }!!.map { it!! }, viewSection = listReader.readObject<ViewSection>(
                            FeaturedProductsList.RESPONSE_FIELDS[4])
                    { sectionReader ->
                        ViewSection(
                                __typename = sectionReader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                                trackingProperties = sectionReader.readCustomType<ICGraphQLMapWrapper>(
                                ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!)
                    }!!)
                }!!
                // Built only after the whole nested list tree has been read, so a failed `!!`
                // anywhere means no root is returned.
                FeaturedProducts(__typename, featuredProductsList)
            }
        }
    }
}
