/*
 * Describes one store product that can fill a recipe ingredient, with value equality over all
 * fourteen constructor fields and a shared INVALID placeholder.
 * ICIngredientProductRepoImpl.combineProducts builds these from GraphQL item data. It falls back
 * to INVALID when an item has no quantity attributes or an ingredient returns no items.
 * productImage is derived from itemImage on each read rather than stored.
 */
package com.instacart.client.recipes.recipedetails.ingredients

import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.images.ICResourceImage
import com.instacart.client.items.core.quantity.ICQtyAttributes
import com.instacart.client.recipes.recipedetails.ProductId
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Image

class ICIngredientProduct(
    val id: String,
    val productId: ProductId,
    val configurableProductId: String?,
    val legacyId: String,
    val legacyV3Id: String,
    val name: String,
    val isAvailable: Boolean,
    val size: String?,
    val quantityAttributes: ICQtyAttributes,
    val quantitySuffix: String?,
    val quantityType: String?,
    val fullBleedImageVariant: String,
    val itemImage: ImageModel?,
    val quantityAttributesVariant: String
) {
  /**
   * Built anew on every access: an item image wrapping itemImage when it is present, otherwise the
   * loading drawable, so INVALID and image-less products show that drawable.
   */
  val productImage: Image
    get() = itemImage?.let {
      CoilItemImage.GraphImage(it)
    } ?: ICResourceImage(R.drawable.ds_item_loading)

  /**
   * Compares every constructor field in declaration order, and nullable fields match when both are
   * null. productImage is left out because it follows from itemImage. A new constructor field has
   * to be added here, in hashCode and in toString to keep the three in step.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ICIngredientProduct) return false

    if (id != other.id) return false
    if (productId != other.productId) return false
    if (configurableProductId != other.configurableProductId) return false
    if (legacyId != other.legacyId) return false
    if (legacyV3Id != other.legacyV3Id) return false
    if (name != other.name) return false
    if (isAvailable != other.isAvailable) return false
    if (size != other.size) return false
    if (quantityAttributes != other.quantityAttributes) return false
    if (quantitySuffix != other.quantitySuffix) return false
    if (quantityType != other.quantityType) return false
    if (fullBleedImageVariant != other.fullBleedImageVariant) return false
    if (itemImage != other.itemImage) return false
    if (quantityAttributesVariant != other.quantityAttributesVariant) return false

    return true
  }

  /**
   * Folds the same fields that equals checks with the usual 31 multiplier, so equal products hash
   * alike. Null fields add 0, isAvailable adds 1 or 0, and Int overflow wraps around.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + productId.hashCode()
    result = 31 * result + (configurableProductId?.hashCode() ?: 0)
    result = 31 * result + legacyId.hashCode()
    result = 31 * result + legacyV3Id.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + (if (isAvailable) 1 else 0)
    result = 31 * result + (size?.hashCode() ?: 0)
    result = 31 * result + quantityAttributes.hashCode()
    result = 31 * result + (quantitySuffix?.hashCode() ?: 0)
    result = 31 * result + (quantityType?.hashCode() ?: 0)
    result = 31 * result + fullBleedImageVariant.hashCode()
    result = 31 * result + (itemImage?.hashCode() ?: 0)
    result = 31 * result + quantityAttributesVariant.hashCode()
    return result
  }

  /**
   * Lists every field by name, with legacyV3Id printed inside a V3Id(id=...) wrapper.
   */
  override fun toString(): String {
    return "ICIngredientProduct(id=$id, productId=$productId, configurableProductId=$configurableProductId, legacyId=$legacyId, legacyV3Id=V3Id(id=$legacyV3Id), name=$name, isAvailable=$isAvailable, size=$size, quantityAttributes=$quantityAttributes, quantitySuffix=$quantitySuffix, quantityType=$quantityType, fullBleedImageVariant=$fullBleedImageVariant, itemImage=$itemImage, quantityAttributesVariant=$quantityAttributesVariant)"
  }

  companion object {
    /**
     * Returned by combineProducts for items lacking quantity attributes and for empty item lists.
     * Every INVALID shares ProductId("invalid"), so distinctBy on productId collapses repeats into
     * one entry.
     */
    val INVALID = ICIngredientProduct(
        id = "",
        productId = ProductId("invalid"),
        configurableProductId = null,
        legacyId = "",
        legacyV3Id = "",
        name = "",
        isAvailable = false,
        size = null,
        quantityAttributes = ICQtyAttributes.EMPTY,
        quantitySuffix = null,
        quantityType = null,
        fullBleedImageVariant = "",
        itemImage = null,
        quantityAttributesVariant = ""
    )
  }
}
