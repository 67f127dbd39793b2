/*
 * Builds the referral section of the order-success screen by running ICReferralFormula over this
 * module's data and turning its output into list rows. Every user action the formula reports is
 * posted to ICOrderSuccessRelay as an ICOrderSuccessEffect. Navigation, sharing, permissions,
 * keyboard and clipboard work are therefore left to whatever consumes the relay. Each emitted
 * state is mapped from its LCE content to a list: a loading indicator, the content rows, or an
 * error row.
 */
package com.instacart.client.ordersuccess.referrals

import com.instacart.client.api.referral.ICReferralsData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.recycler.delegate.ICLoadingIndicatorAdapterDelegate
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.ordersuccess.ICOrderSuccessEffect
import com.instacart.client.ordersuccess.ICOrderSuccessRelay
import com.instacart.client.referral.ICReferralFormula
import com.instacart.client.referral.ICReferralSourceType
import com.instacart.client.ui.delegates.ICErrorRenderModelUtils
import com.pelvora.lce.Type
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

class ICReferralModuleSectionProvider(
  private val formula: ICReferralFormula,
  private val relay: ICOrderSuccessRelay
) : ICModuleSectionProvider<ICReferralsData> {

  override fun createType(module: ICComputedModule<ICReferralsData>): ICModuleSection =
    ICModuleSection.fromObservable(
      formula.toObservable(
        ICReferralFormula.Input(
          referralDataSource = ObservableJust(Type.Content(module.data)),
          source = ICReferralSourceType.ORDER_PLACED.value,
          allowSearchSwitchStep = true,
          forwardTransientNotificationsAsToast = true,
          onUpSelected = {
            relay.post(ICOrderSuccessEffect.Finish)
          },
          onShowInvited = {
            relay.post(ICOrderSuccessEffect.NavigateToAlreadyInvited)
          },
          onShare = { data ->
            relay.post(ICOrderSuccessEffect.ShowShare(data.title, data.url))
          },
          onRequestContactsPermission = {
            relay.post(ICOrderSuccessEffect.RequestPermission("android.permission.READ_CONTACTS"))
          },
          onTerms = { url ->
            relay.post(ICOrderSuccessEffect.NavigateToUrl(url))
          },
          onVoiceInput = {
            relay.post(ICOrderSuccessEffect.VoiceInput)
          },
          onOpenSettings = {
            relay.post(ICOrderSuccessEffect.ShowAppSettings)
          },
          onCopyToClipboard = { text ->
            relay.post(ICOrderSuccessEffect.CopyToClipboard(text))
          },
          onKeyboardVisibility = { token, visibility ->
            relay.post(ICOrderSuccessEffect.KeyboardVisibility(token, visibility))
          }
        )
      ).map {
        // Only unit loading, content and throwable errors are handled. Any other Type variant
        // throws IllegalStateException, which ends the stream with an error.
        val type = it.content.asLceType()
        val data: List<Any> = when (type) {
          is Type.Loading.UnitType -> listOf(ICLoadingIndicatorAdapterDelegate.INDICATOR)
          is Type.Content -> type.value
          is Type.Error.ThrowableType -> listOf(ICErrorRenderModelUtils.fromThrowable(type.value))
          else -> throw IllegalStateException("this should not happen: $type")
        }
        data
      }
    )
}
