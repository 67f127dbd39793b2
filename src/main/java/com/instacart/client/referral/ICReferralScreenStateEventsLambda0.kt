/*
 * Maps one input value in one of four ways, chosen by the classId that each public constructor
 * pairs with the object it captures. Branch 0 passes Unit to the referral reducers' invite
 * handler, and branch 2 passes a Boolean to the checkout navigation-flag handler. Branch 1 turns
 * an event's verification-code response into loading, content or a typed error through three steps
 * in turn. The last branch builds a stream from activity events for the chosen country. Callers
 * must pass the input type that the branch expects, because apply casts without checking.
 */
package com.instacart.client.referral

import arrow.core.Option
import com.instacart.client.api.store.ICEvent
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.data.layout.ICAuthValidationErrorsMapper
import com.instacart.client.authv4.login.phonenumber.SendPhoneNumberVerificationCodeMutation
import com.instacart.client.authv4.login.phonenumber.repo.ICAuthSendPhoneNumberVerificationCodeError
import com.instacart.client.cart.ICCartMemoryCacheLambda1
import com.instacart.client.checkout.v3.ICCheckoutFinishedUseCase
import com.instacart.client.loggedout.bundle.ICLoggedOutBundleParams
import com.instacart.client.loggedout.bundle.ICParsedBundleDataUseCase
import com.instacart.client.loggedout.bundle.ICParsedBundleDataUseCaseLambda0
import com.instacart.client.logging.ICLog
import com.instacart.client.network.ICSelectedCountryInfo
import com.instacart.client.retailerinfo.ICRetailerInfoFormulaLambda0
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCE
import io.reactivex.rxjava3.functions.Function

/**
 * Only the public constructors below pair a captured object with its classId, so each cast in
 * apply matches the object that was stored.
 */
class ICReferralScreenStateEventsLambda0 private constructor(
  private val captured: Any,
  private val classId: Int
) : Function<Any, Any> {

  /**
   * Selects branch 1, the verification-code response mapping, which uses this output for error
   * messages.
   */
  constructor(output: ICAuthLayoutOutput) : this(output, 1)

  constructor(modifications: ICCheckoutFinishedUseCase.Modifications) : this(modifications, 2)

  constructor(useCase: ICParsedBundleDataUseCase) : this(useCase, 3)

  constructor(reducers: ICReferralReducers) : this(reducers, 0)

  /**
   * Any input of a type other than the branch expects throws ClassCastException, and the type of
   * the returned value differs by branch.
   */
  override fun apply(p: Any): Any {
    when (classId) {
      0 -> {
        val reducers = captured as ICReferralReducers
        return reducers.onInviteEvent(p as Unit)
      }
      1 -> {
        val captured = captured as ICAuthLayoutOutput
        val param = p as ICEvent<*>
        // Failures are logged and replaced by the default error.
        val sentResponse: UCE<*, *> = when (val sentType = (param.response as UCT<*>).asUCE().asLceType()) {
          is Type.Loading.UnitType -> sentType
          is Type.Content -> sentType
          is Type.Error -> {
            // The error value is cast to Throwable, and the log keeps the original cause that the
            // DEFAULT error drops.
            ICLog.e(sentType.value as Throwable, "Failed to send phone number verification code.")
            Type.Error.Typed(ICAuthSendPhoneNumberVerificationCodeError.DEFAULT)
          }
          else -> throw IllegalStateException("this should not happen: $sentType")
        }
        // The mutation data becomes either its response or an error carrying the returned error types.
        val verificationResponse: UCE<*, *> = when (val responseType = sentResponse.asLceType()) {
          is Type.Loading.UnitType -> responseType
          is Type.Content -> {
            // A null sendVerificationCode makes both safe calls below yield null, so the result is
            // the DEFAULT error.
            val sendVerificationCode = (responseType.value as SendPhoneNumberVerificationCodeMutation.Data).sendVerificationCode
            val asUsersSendVerificationCodeResponse = sendVerificationCode?.asUsersSendVerificationCodeResponse
            if (asUsersSendVerificationCodeResponse != null) {
              Type.Content(asUsersSendVerificationCodeResponse)
            } else {
              val errorTypes = sendVerificationCode?.asSharedError?.errorTypes
              val e = if (errorTypes != null) {
                ICAuthSendPhoneNumberVerificationCodeError(errorTypes)
              } else ICAuthSendPhoneNumberVerificationCodeError.DEFAULT
              Type.Error.Typed(e)
            }
          }
          is Type.Error -> responseType
          else -> throw IllegalStateException("this should not happen: $responseType")
        }
        // Errors are mapped to a message for the first error type.
        val validatedResponse = when (val verificationType = verificationResponse.asLceType()) {
          is Type.Loading.UnitType -> verificationType
          is Type.Content -> verificationType
          is Type.Error -> Type.Error.Typed(
            ICAuthValidationErrorsMapper.map(
              captured,
              (verificationType.value as ICAuthSendPhoneNumberVerificationCodeError).errorTypes.firstOrNull()
            )
          )
          else -> throw IllegalStateException("this should not happen: $verificationType")
        }
        // Loading and content pass through unchanged; an error now holds the mapper's result for
        // the first error type, or for null when errorTypes is empty.
        return validatedResponse
      }
      2 -> {
        val captured = captured as ICCheckoutFinishedUseCase.Modifications
        return captured.onNavigationFlagChanged(p as Boolean)
      }
      else -> {
        // This branch covers classId 3, the only value left that a constructor sets.
        val captured = captured as ICParsedBundleDataUseCase
        val option = p as Option<ICSelectedCountryInfo>
        // An empty Option gives a null info, so the params get a null country code.
        val info = option.orNull()
        val deepLinkParams = ICLoggedOutBundleParams(info?.alpha2)
        // startWithItem emits Refresh before any activity event, so the switchMap function runs
        // once right away, and switchMap disposes the previous inner stream on each new item.
        return captured.activityEventManager.events()
          .filter(ICParsedBundleDataUseCaseLambda0.INSTANCE)
          .map(ICCartMemoryCacheLambda1.INSTANCE_PARSED_BUNDLE_DATA)
          .startWithItem(ICParsedBundleDataUseCase.Refresh)
          .switchMap(ICRetailerInfoFormulaLambda0(captured, deepLinkParams, info))
      }
    }
  }
}
