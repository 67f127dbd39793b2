/*
 * Builds the render model from screen state by copying content and notification, then wires the
 * callbacks to the relays the caller passes in. From the INITIAL step, up or back leaves through
 * input. From any other step, it pushes INITIAL into changeStepRelay instead. onResume emits Unit
 * into checkPermissionOnResumeRelay.
 */
package com.instacart.client.referral

import com.instacart.formula.RenderModelGenerator
import com.jakewharton.rxrelay3.BehaviorRelay

internal class ICReferralRenderModelGenerator(
  private val input: ICReferralFormula.Input,
  private val changeStepRelay: BehaviorRelay<ICReferralStep>,
  private val checkPermissionOnResumeRelay: BehaviorRelay<Unit>
) : RenderModelGenerator<ICReferralScreenState, ICReferralRenderModel> {
  override fun toRenderModel(state: ICReferralScreenState): ICReferralRenderModel {
    return ICReferralRenderModel(
            content = state.content,
            transientNotificationRenderModel = state.notification,
            onUpSelected = {
              if (changeStepRelay.value === ICReferralStep.INITIAL) {
                input.onUpSelected()
              } else {
                changeStepRelay.accept(ICReferralStep.INITIAL)
              }
            },
            onResume = {
              checkPermissionOnResumeRelay.accept(Unit)
            }
    )
  }
}
