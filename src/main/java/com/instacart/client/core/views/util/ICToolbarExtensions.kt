package com.instacart.client.core.views.util

import androidx.appcompat.widget.Toolbar

/**
 * A null [listener] removes the navigation click listener.
 */
fun Toolbar.setOnNavigationClickListener(listener: (() -> Unit)?) {
    setNavigationOnClickListener(listener?.let { { _ -> it() } })
}
