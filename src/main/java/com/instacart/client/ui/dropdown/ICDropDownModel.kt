/*
 * Holds the selected option's label and the adapter listing the options.
 */
package com.instacart.client.ui.dropdown

import android.widget.ListAdapter

data class ICDropDownModel(
    val selectedOptionLabel: String?,
    val adapter: ListAdapter
)
