/*
 * Describes what the highlights screen renders: content in a UCT state plus an up-navigation
 * callback. The content holds a title, selectable pills, a note that is either a plain row or an
 * editable input, and a footer button.
 */
package com.instacart.client.ordersatisfaction.highlights

import android.view.WindowManager
import arrow.core.Either
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.design.molecules.Button
import com.instacart.design.molecules.Section
import com.instacart.design.row.Row
import com.instacart.formula.ICHasSoftInputModeFlag
import com.pelvora.lce.UCT

data class ICOrderSatisfactionHighlightsRenderModel(
  val contentEvent: UCT<Content>,
  val onUp: () -> Unit
) : ICHasSoftInputModeFlag {
  /**
   * Requests that the window resize when the soft keyboard opens.
   */
  override val softInputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

  data class Content(
    val title: Section,
    val pills: List<Pill>,
    val note: Either<Row, Note>,
    val footer: Footer,
    val inputFocusIndex: Int,
  )

  data class Pill(
    val checked: Boolean,
    val label: String,
    val image: ImageModel,
    val onClick: (() -> Unit)?
  )

  data class Note(
    val hint: String,
    val note: String,
    val onCloseInput: (String) -> Unit
  )

  data class Footer(
    val label: String,
    val style: Button.Style,
    val onClick: Either<(String) -> Unit, () -> Unit>
  )
}
