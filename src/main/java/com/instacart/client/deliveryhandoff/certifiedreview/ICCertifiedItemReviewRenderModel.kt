/*
 * Holds the review screen's title, footer text, rows and callbacks; a back press calls onDismiss
 * and reports itself handled.
 */
package com.instacart.client.deliveryhandoff.certifiedreview

import com.instacart.formula.android.BackCallback

data class ICCertifiedItemReviewRenderModel(
    val title: String,
    val footerText: String,
    val rows: List<Any>,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit
) : BackCallback {

  override fun onBackPressed(): Boolean {
    onDismiss.invoke()
    return true
  }
}
