/*
 * Contract for building a renderer that draws an item price badge into one given TextView.
 */
package com.instacart.client.items

import android.widget.TextView
import com.instacart.client.api.items.ICItemPrice
import com.instacart.formula.Renderer

interface ICBadgeRendererFactory {
  fun createRenderer(view: TextView): Renderer<ICItemPrice.Badge>
}
