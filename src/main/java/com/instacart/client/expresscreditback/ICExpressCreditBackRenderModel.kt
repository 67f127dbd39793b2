/*
 * Holds what the view receives: banner content wrapped in a loading-or-content value, a separate
 * loading flag, and the dialog model for the bottom sheet.
 */
package com.instacart.client.expresscreditback

import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Image
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.UC

data class ICExpressCreditBackRenderModel(
    val content: UC<Content?>,
    val showLoading: Boolean,
    val dialogRenderModel: ICDialogRenderModel<*>
) {

  /**
   * A null onTap means the banner offers no tap action.
   */
  data class Content(
    // Title sections as <content, name> pairs; a plain-text section has a null name
    val text: List<Pair<String, String?>>,
    val textColor: Color?,
    val cta: String?,
    val ctaTextColor: Color?,
    val ctaBackgroundColor: Color?,
    val backgroundColor: Color?,
    val icon: Image,
    val onView: () -> Unit,
    val onTap: (() -> Unit)?
  )
}
