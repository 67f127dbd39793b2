/*
 * Holds the state of the authentication flow: the step list, root step and step stack, the current
 * container and its event, the footer, drawer and error dialog, inputs and SSO modules, request
 * progress and location. Every field has a default, so ICAuthState() can be built with no
 * arguments. The reducers change it through copy, replacing one field at a time.
 */
package com.instacart.client.auth

import android.location.Address
import arrow.core.Option
import com.instacart.client.api.auth.ICAuthenticateFooterData
import com.instacart.client.api.dynamicdata.ICDynamicallyRequires
import com.instacart.client.api.primitive.ICButton
import com.instacart.client.api.primitive.ICInput
import com.instacart.client.auth.core.delegate.ICBottomDrawer
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.loggedout.ICLoggedOutFlowInfo
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.Type
import com.pelvora.lce.UC

data class ICAuthState(
  val steps: List<String> = emptyList(),
  val rootStep: String? = null,
  val stepStack: MutableList<String> = mutableListOf(),
  val container: ICComputedContainer<*>? = null,
  val containerEvent: ICContainerEvent<ICLoggedOutFlowInfo>? = null,
  val footer: ICAuthenticateFooterData? = null,
  val bottomDrawer: ICBottomDrawer = ICBottomDrawer.EMPTY,
  val hasValidKeyboardAccessoryInput: Boolean = false,
  val sendRequestState: UC<Any?> = Type.Content(Unit),
  val dynamicallyRequires: List<ICDynamicallyRequires> = emptyList(),
  val inputs: List<ICInput> = emptyList(),
  val ssoModules: List<SSOModuleData> = emptyList(),
  val checkBundlePath: Boolean = true,
  val currentLocation: Option<Address> = Option.empty(),
  val errorDialog: ICDialogRenderModel<*> = ICDialogRenderModel.None,
) {

  /**
   * Pairs an SSO module with the buttons shown for it.
   */
  data class SSOModuleData(
    val module: ICComputedModule<*>,
    val buttons: List<ICButton>,
  )
}
