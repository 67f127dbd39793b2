/*
 * Carries the parent view group and its context into view creation. The layout inflater is built
 * once, on first use. inflate does not attach the view to the parent, so the caller or
 * RecyclerView attaches it.
 */
package com.instacart.client.adapterdelegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

class ICViewArguments(
    val context: Context,
    val parent: ViewGroup
) {
  val inflater: LayoutInflater by lazy(LazyThreadSafetyMode.NONE) {
    LayoutInflater.from(context)
  }

  @Suppress("UNCHECKED_CAST")
  fun <V : View> inflate(@LayoutRes layoutId: Int): V {
    return inflater.inflate(layoutId, parent, false) as V
  }
}
