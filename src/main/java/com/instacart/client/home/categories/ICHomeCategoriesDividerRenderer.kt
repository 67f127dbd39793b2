/*
 * Toggles a spacing decoration on the categories list from a boolean, so the list holds that
 * decoration at most once.
 */
package com.instacart.client.home.categories

import com.instacart.client.core.recycler.ICSpaceItemDecoration
import com.instacart.client.home.categories.databinding.IcHomeCategoriesRowBinding

internal class ICHomeCategoriesDividerRenderer(
    private val binding: IcHomeCategoriesRowBinding,
    private val divider: ICSpaceItemDecoration,
) : Function1<Boolean, Unit> {

    override fun invoke(showDivider: Boolean) {
        // Removing it first keeps repeated true calls from stacking the spacing.
        binding.icHomeCategoriesList.removeItemDecoration(divider)
        if (showDivider) {
            binding.icHomeCategoriesList.addItemDecoration(divider)
        }
    }
}
