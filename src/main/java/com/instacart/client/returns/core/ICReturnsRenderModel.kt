package com.instacart.client.returns.core

import com.instacart.client.returns.core.overlay.ICReturnOverlayRenderModel
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.UCT

data class ICReturnsRenderModel(
  val rows: List<Any>,
  val content: UCT<*>,
  val sendRequestState: UCT<Unit>,
  val title: String,
  val onBack: () -> Unit,
  val footerText: String,
  val footerEnabled: Boolean,
  val footerVisible: Boolean,
  val onFooterAction: () -> Unit,
  val navigationIcon: ICNavigationIcon,
  val overlayRenderModel: ICReturnOverlayRenderModel?,
  val currentStep: String,
  val dialogRenderModel: ICDialogRenderModel<*>,
)
