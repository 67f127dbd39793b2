package com.instacart.library.widgets.recylerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A holder that only keeps its view, typed as the delegate that created it wants it.
 */
open class ILSimpleViewHolder<T>(val view: T) : RecyclerView.ViewHolder(view as View)
