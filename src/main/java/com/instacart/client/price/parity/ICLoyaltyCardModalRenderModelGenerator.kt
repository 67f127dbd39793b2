/*
 * Turns the loyalty card modal state into a render model. Without form content it shows the
 * module's error, or loading when there is none. Otherwise it builds the form data, whose submit
 * and deep-link callbacks go through the main router and whose text changes are pushed to the
 * state events. An unfinished or failed submission replaces that form with its loading or error
 * value. A bundle-loading overlay is attached only when an overlay is set.
 */
package com.instacart.client.price.parity

import android.os.SystemClock
import android.text.InputType
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.icon.ICIcon
import com.instacart.client.logging.ICLog
import com.instacart.formula.RenderModelGenerator
import com.instacart.snacks.icon.Icon
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICLoyaltyCardModalRenderModelGenerator(
    val dismissActionRouter: ICActionRouter,
    val mainActionRouter: ICActionRouter,
    val events: ICLoyaltyCardModalStateEvents,
) : RenderModelGenerator<ICLoyaltyCardModalState, ICLoyaltyCardModalRenderModel> {
    override fun toRenderModel(state: ICLoyaltyCardModalState): ICLoyaltyCardModalRenderModel {
        val model = state.loyaltyCardFormModule.contentOrNull()
        // With no content only the back callback is wired; the form's own callbacks are never
        // built.
        return if (model == null) {
            ICLoyaltyCardModalRenderModel(
                formData = state.loyaltyCardFormModule.errorOrNull()?.let { Type.Error.ThrowableType(it) }
                    ?: Type.Loading.UnitType,
                onBackCallback = { events.onBackPressed.accept(SystemClock.elapsedRealtime()) }
            )
        } else {
            // Maps the server's input type to a keyboard class. Any other value, such as "email",
            // is logged and falls back to numeric.
            val inputType = when (model.onEditLoyaltyInputType) {
                "text" -> InputType.TYPE_CLASS_TEXT
                "number" -> InputType.TYPE_CLASS_NUMBER
                else -> {
                    ICLog.w("unknown input type ${model.onEditLoyaltyInputType}")
                    InputType.TYPE_CLASS_NUMBER
                }
            }
            // While an overlay is showing, the form's back handler does nothing instead of routing
            // the dismiss action.
            val onBackPressed = if (state.overlay == null) {
                { dismissActionRouter.route(model.dismissAction) }
            } else {
                {
                    if (ICLog.isDebugLoggingEnabled) {
                        ICLog.d("no back out when showing overlay to prevent accidental taps")
                    }
                }
            }
            // A null title and an empty title both become null.
            val modalTitle = state.computedContainer
                ?.rawContainer
                ?.title
                .takeUnless { it.isNullOrEmpty() }

            // Needs both a bundle-loading value and overlay config. An error still counts as
            // loading, and any other type throws.
            val loadingOverlay = if (state.bundleLoadingLce != null && state.overlay != null) {
                // Missing timing keys default to 750 ms fades and a 100 ms idle. A map holding
                // only idle=200 gives 750/750/200. If none of the icons resolve, three fixed icons
                // are used instead.
                ICLoadingData(
                    state = when (val value = state.bundleLoadingLce.asLceType()) {
                        is Type.Loading.UnitType,
                        is Type.Error.ThrowableType -> ICLoadingState.Loading
                        is Type.Content -> ICLoadingState.Complete
                        else -> throw IllegalStateException("this should not happen: $value")
                    },
                    fadeInMs = state.overlay.loadingTiming["fade_in"]?.toLong() ?: 750L,
                    fadeOutMs = state.overlay.loadingTiming["fade_out"]?.toLong() ?: 750L,
                    idleMs = state.overlay.loadingTiming["idle"]?.toLong() ?: 100L,
                    loadingIcons = state.overlay.loadingIcons.mapNotNull { ICIcon.fromSnacks(it, false) }.ifEmpty {
                        // default icons when none of the given ones resolve
                        listOf(Icon.LOYALTY_CARD.toIDS(), Icon.MONEY.toIDS(), Icon.ITEMS.toIDS())
                    },
                    loadingText = state.overlay.loadingText
                )
            } else {
                null
            }
            val formData = ICFormData(
                title = modalTitle,
                formTitle = model.title,
                description = model.description,
                loyaltyInputLabel = model.loyaltyInputLabel,
                loyaltyInputFilledValue = model.loyaltyCardDefaultNumber,
                inputKeyboardType = inputType,
                submitLabelText = model.submitAction.labeledAction.label,
                formError = state.serverSideError,
                onBackPressed = onBackPressed,
                onFormSubmitted = {
                    mainActionRouter.route(model.submitAction.labeledAction.action)
                },
                onTextChanged = {
                    events.onLoyaltyCodeEntered.accept(it)
                },
                onDeepLinkHandler = {
                    mainActionRouter.route(it)
                },
                loadingOverlay = loadingOverlay
            )

            // With no submit value the form is content. A loading or error submit value is passed
            // through in place of the form, and content rebuilds the freshly built form.
            val uct: UCT<ICFormData> = if (state.submitLce == null) {
                Type.Content(formData)
            } else {
                when (val value = state.submitLce.asLceType()) {
                    is Type.Loading.UnitType -> value
                    is Type.Content -> Type.Content(formData)
                    is Type.Error.ThrowableType -> value
                    else -> throw IllegalStateException("this should not happen: $value")
                }
            }
            // The modal-level back callback always emits the elapsed-realtime timestamp, even
            // while an overlay is showing.
            ICLoyaltyCardModalRenderModel(
                formData = uct,
                onBackCallback = { events.onBackPressed.accept(SystemClock.elapsedRealtime()) }
            )
        }
    }
}
