/*
 * Takes a StorePlaceholderSpec, a BoxScope and a change mask and exposes them as a callable over a
 * Composer and flags; calling it throws NullPointerException.
 */
package com.instacart.design.compose.atoms.placeholders.spec

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer

internal class StorePlaceholderSpecContent1(
  spec: StorePlaceholderSpec,
  val scope: BoxScope,
  val changed: Int,
) : Function2<Composer, Int, Unit> {

  var receiver: StorePlaceholderSpec? = null

  override fun invoke(
    composer: Composer,
    flags: Int,
  ) {
    throw NullPointerException()
  }
}
