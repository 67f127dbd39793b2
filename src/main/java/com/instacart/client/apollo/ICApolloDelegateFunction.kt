/*
 * RxJava functions that each wrap one step of a larger feature. The first turns an
 * email-availability query event into a sign-up response or a user-facing error string. The others
 * start cart path metrics, fetch a retailer intro image by slug, load "did you forget" module data
 * and query the quality guarantee. Each builds its result from the source and request objects
 * passed to its constructor.
 */
package com.instacart.client.apollo

import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.store.ICEvent
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.data.signup.ICAuthMethod
import com.instacart.client.authv4.signup.email.GetEmailAvailabilityQuery
import com.instacart.client.authv4.signup.email.repo.ICAuthSignupEmailResponse
import com.instacart.client.authv4.signup.email.repo.ICEmailAvailabilityResult
import com.instacart.client.authv4.signup.email.repo.ICEmailAvailabilityResultError
import com.instacart.client.authv4.signup.email.usecase.ICAuthSignupEmailUseCaseImpl
import com.instacart.client.cart.drawer.ICCartContainerStateFormula
import com.instacart.client.cart.drawer.ICCartPathMetricsFormula
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.homeonloadmodal.ICHomeOnLoadModalFormula
import com.instacart.client.homeonloadmodal.RetailerIntroSheetQuery
import com.instacart.client.homeonloadmodal.impl.ICHomeOnLoadModalRepoImpl
import com.instacart.client.logging.ICLog
import com.instacart.client.modules.network.ICAsyncDataResponseType
import com.instacart.client.ordersuccess.didyouforget.ICDidYouForgetFormula
import com.instacart.client.qualityguarantee.ICQualityGuaranteeQueryFormula
import com.instacart.client.qualityguarantee.QualityGuaranteeQuery
import com.instacart.formula.rxjava3.toObservable
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCE
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Works in three passes: the raw query state becomes a typed availability error, then a sign-up
 * decision, then an error message string, while loading and content pass through.
 */
class ICApolloDelegateFunction(val source: ICAuthSignupEmailUseCaseImpl, val requestInput: ICAuthLayoutOutput) : Function<ICEvent<ICQuery<GetEmailAvailabilityQuery, GetEmailAvailabilityQuery.Data>, UCT<GetEmailAvailabilityQuery.Data>>, UCE<ICAuthSignupEmailResponse, String>> {
  override fun apply(input: ICEvent<ICQuery<GetEmailAvailabilityQuery, GetEmailAvailabilityQuery.Data>, UCT<GetEmailAvailabilityQuery.Data>>): UCE<ICAuthSignupEmailResponse, String> {
    val availability: UCE<GetEmailAvailabilityQuery.Data, ICEmailAvailabilityResultError> =
      when (val lceType = input.response.asUCE().asLceType()) {
        is Type.Loading.UnitType -> lceType
        is Type.Content -> lceType
        is Type.Error -> {
          // Every query failure is logged and then reduced to the same DEFAULT availability error,
          // so the cause never reaches the string mapping.
          ICLog.e(lceType.value, "Failed to check email availability.")
          Type.Error.Typed(ICEmailAvailabilityResultError.DEFAULT)
        }
        else -> throw IllegalStateException("this should not happen: $lceType")
      }

    val signupResponse: UCE<ICAuthSignupEmailResponse, ICEmailAvailabilityResultError> =
      when (val lceType = availability.asLceType()) {
        is Type.Loading.UnitType -> lceType
        is Type.Content -> {
          val data = lceType.value
          // The server's availability value is matched against each enum's result; a value with no
          // match becomes ERROR.
          val result = data.getEmailAvailability.availability.run {
            ICEmailAvailabilityResult.values().firstOrNull { it.result == this }
                ?: ICEmailAvailabilityResult.ERROR
          }

          // Only the first sign-up method is considered; a missing list or a value with no
          // matching ICAuthMethod gives UNKNOWN.
          val signupMethod = data.getEmailAvailability.signUpMethods?.firstOrNull().run {
            ICAuthMethod.values().firstOrNull { it.value == this } ?: ICAuthMethod.UNKNOWN
          }

          when {
            // AVAILABLE means register; UNAVAILABLE with a known method, such as the first enum
            // method, means sign in with that method; UNAVAILABLE with UNKNOWN falls through to an
            // error.
            result == ICEmailAvailabilityResult.AVAILABLE -> Type.Content(ICAuthSignupEmailResponse(registerNewAccount = true))
            result == ICEmailAvailabilityResult.UNAVAILABLE && signupMethod != ICAuthMethod.UNKNOWN -> Type.Content(ICAuthSignupEmailResponse(registerNewAccount = false, existingSignupMethod = signupMethod))
            else -> Type.Error.Typed(ICEmailAvailabilityResultError(result))
          }
        }
        is Type.Error -> lceType
        else -> throw IllegalStateException("this should not happen: $lceType")
      }

    val fromAvail: UCE<ICAuthSignupEmailResponse, String> =
      when (val lceType = signupResponse.asLceType()) {
        is Type.Loading.UnitType -> lceType
        is Type.Content -> lceType
        is Type.Error -> Type.Error.Typed(
            when (lceType.value.result) {
              // Each error result picks a message from the layout's validation errors, e.g. an
              // UNAVAILABLE result with no known method shows accountAlreadyExists.
              ICEmailAvailabilityResult.INVALID_DOMAIN, ICEmailAvailabilityResult.INVALID_FORMAT -> requestInput.validationErrors.invalidEmail
              ICEmailAvailabilityResult.UNAVAILABLE -> requestInput.validationErrors.accountAlreadyExists
              ICEmailAvailabilityResult.ERROR -> requestInput.validationErrors.general
              else -> requestInput.validationErrors.general
            }
        )
        else -> throw IllegalStateException("this should not happen: $lceType")
      }

    return fromAvail

  }
}
class ICApolloDelegateFunction2(
  val source: ICCartContainerStateFormula,
  val requestInput: PublishRelay<ICAnalyticsEvent>
) : Function<Pair<Boolean, ICCartContainerStateFormula.ContainerImageTrackingData>, Observable<Unit>> {
  override fun apply(t: Pair<Boolean, ICCartContainerStateFormula.ContainerImageTrackingData>): Observable<Unit> {
    // Only a true flag starts the metrics formula for the container path; false gives a stream
    // that completes without emitting.
    return if (t.first) {
      source.pathMetricsFormula.toObservable(ICCartPathMetricsFormula.Input(t.second.containerPath, t.second.trackingEnabled, requestInput))
    } else {
      Observable.empty<Unit>()
    }
  }
}
class ICApolloDelegateFunction3(val source: ICHomeOnLoadModalRepoImpl, val requestInput: ICHomeOnLoadModalFormula.Input) : Function<String, Observable<RetailerImageResponse>> {
  override fun apply(t: String): Observable<RetailerImageResponse> {
    // The input string is the retailer slug, sent with the postal code under the input's cache
    // key; the single response is mapped and emitted as one observable item.
    return source.apollo.query(
      cacheKey = requestInput.cacheKey, 
      query = RetailerIntroSheetQuery(
        postalCode = requestInput.postalCode, 
        retailerSlug = t
      )
    )
      .map { data -> source.toResponse(data, t) }
      .toObservable()
  }
}

class ICApolloDelegateFunction4(
  val source: ICDidYouForgetFormula,
  val requestInput: ICComputedModule
) : Function<Unit, Observable<UCT<ICDidYouForget>>> {
  override fun apply(t: Unit): Observable<UCT<ICDidYouForget>> {
    // Fetches the module's async data under its cache key with no extra query params and wraps the
    // stream in UCT states.
    return source.dataService.moduleDataService.fetchModuleData<ICDidYouForget>(
      responseType = ICAsyncDataResponseType.ModuleData(ICDidYouForget::class), 
      path = requestInput.module.asyncDataPath ?: "", 
      parentKey = requestInput.cacheKey, 
      queryParams = ICQueryParams.EMPTY.all
    )
            .toUCT()
  }
}
class ICApolloDelegateFunction5(
  val source: ICQualityGuaranteeQueryFormula,
  val requestInput: QualityGuaranteeQuery
) : Function<String, Observable<*>> {
  override fun apply(t: String): Observable<*> {
    // Here the input string is the cache key, and only the qualityGuarantee part of the data is
    // emitted, wrapped in UCT states.
    return source.apolloApi.query(
      cacheKey = t, 
      query = requestInput
    )
      .map { data -> data.qualityGuarantee }
      .toUCT()
  }
}
