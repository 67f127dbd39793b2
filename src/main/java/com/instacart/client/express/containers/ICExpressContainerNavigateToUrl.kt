/*
 * Function object that sends a URL to the input delegate's navigateToUrl, using the input held by
 * the snapshot captured at construction.
 */
package com.instacart.client.express.containers

import com.instacart.formula.Snapshot

internal class ICExpressContainerNavigateToUrl(
  private val snapshot: Snapshot<ICExpressContainerFormula.Input, ICExpressContainerFormula.State>
) : (String) -> Unit {
  override fun invoke(url: String) {
    snapshot.input.delegate.navigateToUrl(url)
  }
}
