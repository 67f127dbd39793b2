/*
 * Each invoke fetches the signed-out flow start action from the app component through
 * startSignedOutFlowAction().
 */
package com.instacart.client.di

import com.instacart.client.core.ICStartSignedOutFlowAction

internal class StartSignedOutFlowActionProvider(
  private val component: ICAppComponent
) : () -> ICStartSignedOutFlowAction {
  override fun invoke(): ICStartSignedOutFlowAction {
    return component.startSignedOutFlowAction()
  }
}
