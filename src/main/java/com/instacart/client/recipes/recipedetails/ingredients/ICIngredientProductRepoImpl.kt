/*
 * Fetches ingredient products through Apollo GraphQL queries and turns each response into
 * ICIngredientProduct lists. Both queries pass the inventory session token and a product limit.
 * Each maps its response inside the returned Single and hands items and product quantities to
 * combineProducts. combineProducts joins each item to its quantity entry by productId, picks
 * quantity attributes, and swaps unusable items for ICIngredientProduct.INVALID.
 */
package com.instacart.client.recipes.recipedetails.ingredients

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.items.core.quantity.ICQtyAttributes
import com.instacart.client.recipedetails.RecipeIngredientProductsQuery
import com.instacart.client.recipedetails.TextIngredientProductQuery
import com.instacart.client.recipedetails.fragment.ProductQuantity
import com.instacart.client.recipes.details.ICIngredientKey
import com.instacart.client.recipes.recipedetails.ProductId
import io.reactivex.rxjava3.core.Single

class ICIngredientProductRepoImpl(
    val apolloApi: ICApolloApi,
) : ICIngredientProductRepo {

  override fun getProductsForIngredient(
      cacheKey: String,
      inventoryToken: String,
      recipeId: String,
      limit: Int
  ): Single<ICIngredientProductRepo.Result> {
    val query = RecipeIngredientProductsQuery(
        recipeId = recipeId,
        retailerInventorySessionToken = inventoryToken,
        productLimit = limit
    )
    // A null ingredientProducts list gives an empty map, and when two entries share an
    // ingredientId, associate keeps the later one.
    return apolloApi.query(cacheKey, query).map { data ->
      ICIngredientProductRepo.Result(
          products = data.ingredientProducts.orEmpty().associate { ingredient ->
            ICIngredientKey(ingredient.ingredientId) to combineProducts(
                items = ingredient.items.map { it.fragments.itemData },
                productQuantities = ingredient.productQuantities.map { it.fragments.productQuantity }
            )
          }
      )
    }
  }

  override fun textProduct(
      cacheKey: String,
      inventoryToken: String,
      ingredientText: String
  ): Single<List<ICIngredientProduct>> {
    val query = TextIngredientProductQuery(
        retailerInventorySessionToken = inventoryToken,
        ingredient = ingredientText,
        productLimit = TEXT_PRODUCT_LIMIT
    )
    return apolloApi.query(cacheKey, query).map { data ->
      val products = data.textIngredientProducts.orEmpty().firstOrNull()
      combineProducts(
          items = products?.items.orEmpty().map { it.fragments.itemData },
          productQuantities = products?.productQuantities.orEmpty().map { it.fragments.productQuantity }
      )
    }
  }


  /**
   * Returns one product per distinct productId in item order, and never an empty list.
   */
  fun combineProducts(
      items: List<ItemData>,
      productQuantities: List<ProductQuantity>
  ): List<ICIngredientProduct> {
    return items.map { item ->
      val quantityPicker = productQuantities.firstOrNull { it.productId == item.productId }
      // The picker's type selects the each or weight attributes. If that field is null, the type
      // is anything else, or there is no picker, the general, then each, then weight attributes
      // are tried, ending at EMPTY. For example, a "weight" picker on an item with null
      // quantityAttributesWeight but non-null quantityAttributes uses the general ones.
      val quantityAttributes = when {
        quantityPicker != null -> {
          when (quantityPicker.quantityType) {
            "each" -> {
              item.quantityAttributesEach?.let { ICQtyAttributes.fromV4(it.fragments.quantity) }
            }
            "weight" -> {
              item.quantityAttributesWeight?.let { ICQtyAttributes.fromV4(it.fragments.quantity) }
            }
            else -> null
          }
        }
        else -> null
      }
          ?: item.quantityAttributes?.let { ICQtyAttributes.fromV4(it.fragments.quantity) }
          ?: item.quantityAttributesEach?.let { ICQtyAttributes.fromV4(it.fragments.quantity) }
          ?: item.quantityAttributesWeight?.let { ICQtyAttributes.fromV4(it.fragments.quantity) }
          ?: ICQtyAttributes.EMPTY

      val product = when {
        // Only items resolved to something other than EMPTY become real products. quantitySuffix
        // is set only for a "weight" picker, from the chosen attributes' localized unit.
        quantityAttributes != ICQtyAttributes.EMPTY -> {
          ICIngredientProduct(
              id = item.id,
              productId = ProductId(item.productId),
              configurableProductId = item.configurableProductId,
              legacyId = item.legacyId,
              legacyV3Id = item.legacyV3Id,
              name = item.name,
              isAvailable = item.availability.available,
              size = item.size,
              quantityAttributes = quantityAttributes,
              quantitySuffix = quantityPicker?.quantityType
                  ?.takeIf { it == "weight" }
                  ?.let { quantityAttributes.localizedUnitString },
              quantityType = quantityPicker?.quantityType,
              fullBleedImageVariant = item.viewSection.fullBleedImageVariant,
              itemImage = item.viewSection.itemImage.fragments.imageModel,
              quantityAttributesVariant = item.viewSection.quantityAttributesVariant,
          )
        }
        else -> {
          ICIngredientProduct.INVALID
        }
      }
      product
    }
        .distinctBy {
          // Keeps the first product per productId, so items [A, B, C] where B and C lack
          // attributes yield [A, INVALID]. ifEmpty then applies only when items itself was empty.
          it.productId
        }
        .ifEmpty { listOf(ICIngredientProduct.INVALID) }
  }
}

/**
 * Limit for the text query only; the recipe query takes its limit from the caller.
 */
private const val TEXT_PRODUCT_LIMIT = 10
