/*
 * Turns tile subtext into text through a resource locator; the count variant fills a string
 * template with its number.
 */
package com.instacart.client.recipes.recipebox

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.starmarket.R

interface ICTileSubtext {
  fun asSubtext(resourceLocator: ICResourceLocator): CharSequence

  data class CountTileSubtext(val count: Int) : ICTileSubtext {
    override fun asSubtext(resourceLocator: ICResourceLocator): CharSequence {
      // The text is built again on each call rather than stored in the data class.
      return resourceLocator.getString(
        R.string.ic__recipe_box_count_template,
        count
      )
    }
  }
}
