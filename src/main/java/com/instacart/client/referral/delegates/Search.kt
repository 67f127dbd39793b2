/*
 * State bound to a search row by ICSearchViewHolder. query is the only mutable field, rewritten on
 * each user edit. The callbacks report input, clicks and keyboard changes.
 */
package com.instacart.client.referral.delegates

import android.view.View

data class Search(
    var query: CharSequence,
    val alwaysShowClose: Boolean,
    val onQueryEntered: (String) -> Unit,
    val onVoiceInputClick: () -> Unit,
    val onClearClick: () -> Unit,
    val onKeyboardVisibility: (View, Boolean) -> Unit
)
