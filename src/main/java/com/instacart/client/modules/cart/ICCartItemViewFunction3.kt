/*
 * A single RxJava mapping function whose constructor picks one of seven transforms through
 * classId, storing the receiver in first for apply to cast back. The branches map a Unit through
 * ICCartItemView.onUnitUpdate, turn a create-user response into a token or a layout error message,
 * and pair a time tracker with an analytics bundle. Others describe the first expanded checkout
 * step for latency tracking, convert price change events into loading, error or content states,
 * forward order-success modal events, and build an ICRetailerInfoOnMoreTimeSelectedReducer from a
 * String. Each input must match its branch's type, or the cast throws ClassCastException.
 */
package com.instacart.client.modules.cart

import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICV3ItemHelper
import com.instacart.client.api.store.ICEvent
import com.instacart.client.authv4.data.layout.ICAuthValidationErrorsMapper
import com.instacart.client.authv4.signup.password.CreateUserMutation
import com.instacart.client.authv4.signup.password.repo.ICAuthCreateUserError
import com.instacart.client.authv4.signup.password.usecase.ICAuthSignupPasswordUseCase
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.analytics.ICCheckoutStepLatencyFormula
import com.instacart.client.checkout.v3.analytics.ICLatencyMetricsUseCase
import com.instacart.client.containers.analytics.ICAnalyticsBundle
import com.instacart.client.items.pricing.ICItemPriceInvalidatedEvent
import com.instacart.client.items.pricing.ICItemPriceUpdateFailureEvent
import com.instacart.client.items.pricing.ICItemPriceUpdateManager
import com.instacart.client.items.pricing.ICItemPricingChangeEvent
import com.instacart.client.items.pricing.ICItemPricingUpdatedEvent
import com.instacart.client.logging.ICLog
import com.instacart.client.ordersuccess.ICOrderSuccessFormula
import com.instacart.client.ordersuccess.education.modal.modal.ICOrderSuccessModalShowEvent
import com.instacart.client.performance.ICElapsedTimeTracker
import com.instacart.client.retailerinfo.ICRetailerInfoOnMoreTimeSelectedReducer
import com.instacart.client.retailerinfo.ICRetailerInfoStateReducers
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCE
import io.reactivex.rxjava3.functions.Function

class ICCartItemViewFunction: Function<Any?, Any?> {
    // Selects which of the merged mapping functions runs.
    val classId: Int
    val first: Any

    constructor(receiver: ICCartItemView) {
        classId = 0
        first = receiver
    }

    constructor(receiver: ICAuthSignupPasswordUseCase.Request) {
        classId = 1
        first = receiver
    }

    constructor(receiver: ICElapsedTimeTracker) {
        classId = 2
        first = receiver
    }

    constructor(receiver: ICLatencyMetricsUseCase) {
        classId = 3
        first = receiver
    }

    constructor(receiver: ICItemPriceUpdateManager) {
        classId = 4
        first = receiver
    }

    constructor(receiver: ICOrderSuccessFormula) {
        classId = 5
        first = receiver
    }

    constructor(receiver: ICRetailerInfoStateReducers) {
        classId = 6
        first = receiver
    }

    override fun apply(input: Any?): Any? {
        when(classId) {
            0 -> return com.instacart.client.modules.cart.ICCartItemView.onUnitUpdate(this.first as ICCartItemView, input as Unit)
            1 -> {
                val receiver = this.first as ICAuthSignupPasswordUseCase.Request
                val createUserEvent = input as ICEvent<*>
                // The event's response is read as a UCT and converted to a UCE, so its state can
                // be matched as a Type: loading, content or error.
                val type = (createUserEvent.response as UCT<*>).asUCE().asLceType()
                // Log request failures and replace them with the default sign-up error.
                val createUserResult: UCE<*, *> = when (type) {
                    is Type.Loading.UnitType -> type
                    is Type.Content -> type
                    is Type.Error -> {
                        // The original throwable is logged, but downstream sees only
                        // ICAuthCreateUserError.DEFAULT. This keeps every error that reaches the
                        // final step an ICAuthCreateUserError, which the cast there relies on.
                        ICLog.e(type.value as Throwable, "Failed to create user.")
                        val error: Any = ICAuthCreateUserError.DEFAULT
                        // The Throwable check chooses the wrapper: a throwable error becomes
                        // ThrowableType, anything else Typed. The same choice repeats for each
                        // error built in this branch.
                        if (error is Throwable) Type.Error.ThrowableType(error) else Type.Error.Typed(error)
                    }
                    else -> {
                        // Any Type case besides these three throws IllegalStateException, which an
                        // Rx map operator reports downstream as an error.
                        throw IllegalStateException("this should not happen: " + type)
                    }
                }
                val resultType = createUserResult.asLceType()
                // Extract the auth token, or the reported error types when there is none.
                val tokenResult: UCE<*, *> = when (resultType) {
                    is Type.Loading.UnitType -> resultType
                    is Type.Content -> {
                        // Content may hold null data; the safe-call chain below then yields no
                        // token.
                        val data: CreateUserMutation.Data? = resultType.value as CreateUserMutation.Data?
                        val token: String = data?.createUser?.fragments?.authResult?.asUsersAuthToken?.token ?: ""
                        when {
                            // Example: token "abc" yields Content("abc"), while a whitespace-only
                            // token goes to the error branch.
                            !token.isBlank() -> Type.Content(token)
                            else -> {
                                val errorTypes: List<String>? = data?.createUser?.fragments?.authResult?.asSharedError?.errorTypes
                                // Server-reported error types become an ICAuthCreateUserError;
                                // with no error list, for instance when data is null, DEFAULT is
                                // used.
                                val error: Any = if (errorTypes != null) ICAuthCreateUserError(errorTypes) else ICAuthCreateUserError.DEFAULT
                                if (error is Throwable) Type.Error.ThrowableType(error) else Type.Error.Typed(error)
                            }
                        }
                    }
                    is Type.Error -> resultType
                    else -> {
                        throw IllegalStateException("this should not happen: " + resultType)
                    }
                }
                val tokenType = tokenResult.asLceType()
                // Map the first error type to a message for the layout.
                return when (tokenType) {
                    is Type.Loading.UnitType -> tokenType
                    is Type.Content -> tokenType
                    is Type.Error -> {
                        val authError = tokenType.value as ICAuthCreateUserError
                        // Only the first error type is mapped, using the layout held by the
                        // request; an empty list passes null to the mapper.
                        val message: Any = ICAuthValidationErrorsMapper.map(receiver.layout, authError.errorTypes.firstOrNull())
                        if (message is Throwable) Type.Error.ThrowableType(message) else Type.Error.Typed(message)
                    }
                    else -> {
                        throw IllegalStateException("this should not happen: " + tokenType)
                    }
                }
            }
            // Pairs the stored tracker with each incoming bundle, so downstream receives both
            // together.
            2 -> return Pair(this.first as ICElapsedTimeTracker, input as ICAnalyticsBundle)
            3 -> {
                val receiver = this.first as ICLatencyMetricsUseCase
                val checkoutState: ICCheckoutState = input as ICCheckoutState
                // With no expanded step, the input carries a null step.
                val expandedStep: ICCheckoutStep? = checkoutState.firstExpandedStep()
                var step: ICCheckoutStepLatencyFormula.Step? = null
                if (expandedStep != null) {
                    // The step's id and loading state come from the step itself; its module type
                    // and API version are computed by the use case from the step and state.
                    step = ICCheckoutStepLatencyFormula.Step(expandedStep.id, receiver.moduleType(expandedStep, checkoutState), expandedStep.loadingState, receiver.apiVersion(expandedStep))
                }
                return ICCheckoutStepLatencyFormula.Input(step)
            }
            4 -> {
                val receiver = this.first as ICItemPriceUpdateManager
                val event = input as ICItemPricingChangeEvent
                ICV3ItemHelper.ensureV3Id(event.itemIdV3, receiver.mAppInfo)
                // Invalidated events become loading, failure events become an error wrapping a new
                // Exception, and any other event is cast to ICItemPricingUpdatedEvent. A different
                // subclass reaching the else branch throws ClassCastException.
                val lceType: Type<*, *, *> = when {
                    event is ICItemPriceInvalidatedEvent -> {
                        Type.Loading.UnitType
                    }
                    event is ICItemPriceUpdateFailureEvent -> {
                        val error = Exception("something happened")
                        Type.Error.ThrowableType(error)
                    }
                    else -> {
                        // The pricing may be null, which gives Content(null).
                        val price: ICItemPrice? = (event as ICItemPricingUpdatedEvent).update.pricing
                        Type.Content(price)
                    }
                }
                return lceType
            }
            // Delegates to the formula's onModalShowEvent and returns its result as the mapped
            // value.
            5 -> return (this.first as ICOrderSuccessFormula).onModalShowEvent(input as ICOrderSuccessModalShowEvent)
            else -> {
                val receiver = this.first as ICRetailerInfoStateReducers
                // Each String produces a new reducer bound to the stored reducers.
                return ICRetailerInfoOnMoreTimeSelectedReducer(receiver, input as String)
            }
        }
    }
}
