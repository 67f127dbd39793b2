package com.instacart.client.drawer

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.instacart.client.core.ICContexts

/**
 * Builds a drawer icon in the colour asked for at draw time rather than fixing the colour up
 * front.
 */
interface ICNavigationDrawerIconFactory {
  fun createIcon(context: Context, color: Int): Drawable

  companion object {
    /** Creates a factory for a drawable resource that tints the icon after creation. */
    fun create(@DrawableRes iconRes: Int): ICNavigationDrawerIconFactory {
      // The returned factory keeps only the resource id; every call builds and tints a new
      // drawable from the given context.
      return object : ICNavigationDrawerIconFactory {
        override fun createIcon(context: Context, color: Int): Drawable {
          return ICContexts.getDrawableCompatTintInt(context, iconRes, color)
        }
      }
    }
  }
}
