/*
 * Turns a fetched variant group into one section per dimension for the item currently shown.
 * getVariants streams the raw group from the repo. The caller then passes that result, wrapped in
 * Option, to mapForCurrentItem along with the current item's legacy id. Each section's options are
 * checked against variants that agree with the current item on every other dimension, so picking
 * an option changes only that dimension.
 */
package com.instacart.client.itemvariants

import arrow.core.Option
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.core.Observable

class ICItemVariantUseCase(
    private val itemVariantRepo: ICItemVariantRepo
) {
    /**
     * Loads the variant group once; errors reach the subscriber.
     */
    fun getVariants(cacheKey: String, variantGroupId: String): Observable<ItemVariantGroupQuery.ItemVariantGroup> {
        return itemVariantRepo.fetchVariantGroup(cacheKey, variantGroupId).toObservable()
    }

    /**
     * Null when the variant has no item or the item lacks the itemData fragment.
     */
    private fun ItemVariantGroupQuery.ItemVariant.item(): ItemData? {
        return item?.fragments?.itemData
    }

    fun mapForCurrentItem(
        currentItemId: String,
        variantGroupResponse: Option<ItemVariantGroupQuery.ItemVariantGroup>
    ): ICItemVariantGroup {
        // Returns EMPTY when the response is absent or no variant's item carries the current id as
        // its legacy id; the first such variant wins.
        return variantGroupResponse.orNull()
            ?.let { group ->
                val itemVariant = group.itemVariants.find { variant -> variant.item()?.legacyV3Id == currentItemId }

                itemVariant?.let { variant ->
                    ICItemVariantGroup(
                        variantSections = group.dimensions
                            .mapIndexed { index, dimension ->
                                val currentValues = variant.dimensionValues.toMutableList()
                                // Index positions assume each variant's dimensionValues lines up
                                // with group.dimensions, one value per dimension; removeAt throws
                                // if a list is shorter than the dimension count.
                                currentValues.removeAt(index)
                                val listLessIndex = currentValues.toList()

                                // Variants that match the current one on every other dimension
                                val matchingVariants = group.itemVariants.filter {
                                    val variantValues = it.dimensionValues.toMutableList()
                                    variantValues.removeAt(index)
                                    // Example: with dimensions size and color and current values
                                    // [M, Red], the color section (index 1) keeps variants whose
                                    // values without index 1 equal [M], such as [M, Blue] and the
                                    // current variant itself.
                                    listLessIndex == variantValues
                                }
                                ICVariantSection(
                                    id = dimension.id,
                                    title = dimension.heading,
                                    options = dimension.sortedOptions.map { option ->
                                        val optionVariant = matchingVariants.find { it.dimensionValues.getOrNull(index) == option.dimensionValue }
                                        // Counts as available only when the item reports available
                                        // as true; a missing item or missing availability counts
                                        // as unavailable.
                                        val available = optionVariant?.item()?.let {it.availability?.available == true } ?: false

                                        ICItemVariantOption(
                                            label = option.dimensionValue,
                                            value = option.dimensionValue,
                                            imageModel = option.viewSection.optionImage?.let {
                                                ICImageModel(
                                                    url = it.resizedUrl,
                                                    alt = it.altText ?: "",
                                                )
                                            },
                                            selected = variant.dimensionValues[index] == option.dimensionValue,
                                            available = available,
                                            legacyItemId = optionVariant?.item()?.legacyV3Id,
                                            option = option,
                                            itemName = optionVariant?.item()?.name,
                                            itemData = optionVariant?.item?.fragments?.itemData
                                        )
                                    }
                                        .sortedWith(compareByDescending<ICItemVariantOption> {
                                            // Stable sort puts available options before
                                            // unavailable ones and keeps the dimension's sorted
                                            // order within each of those two groups.
                                            it.available
                                        }),
                                    sectionType = when (dimension.viewSection.displayVariant) {
                                        "swatchRow" -> ICVariantSectionType.SwatchRow
                                        "imageRow" -> ICVariantSectionType.ImageRow
                                        "dropdown" -> ICVariantSectionType.Dropdown
                                        else -> {
                                            // An unknown display variant is logged and falls back
                                            // to a dropdown rather than failing the mapping.
                                            ICLog.e("Unsupported variant section type ${dimension.viewSection.displayVariant}. Using dropdown.")
                                            ICVariantSectionType.Dropdown
                                        }
                                    }
                                )
                            },
                        items = group.itemVariants.map {
                            // Keyed by the full dimension-value list; if two variants share the
                            // same list, toMap keeps the later one.
                            it.dimensionValues to it
                        }.toMap()
                    )
                }
            } ?: ICItemVariantGroup.EMPTY
    }
}
