/*
 * Holds the title, rows and callbacks the tip-choice screen draws from. Back-press handling is
 * delegated to the supplied backCallback through interface delegation.
 */
package com.instacart.client.checkout.v3.tip

import com.instacart.formula.android.BackCallback

data class ICTipChoiceRenderModel(
    val title: CharSequence,
    val rows: List<Any>,
    val saveTipButtonContentDescription: CharSequence,
    val onUpNav: () -> Unit,
    val onSaveTip: () -> Unit,
    val onInitialLoad: () -> Unit,
    val initialLoadActions: ICTipChoiceInitialLoadActions?,
    val backCallback: BackCallback
) : BackCallback by backCallback
