/*
 * Shows a loyalty card entry form as an overlay, redrawn from each render model given to its
 * renderer. Each render copies model text into the views, binds the save, close and keyboard-done
 * actions to the model's callbacks, and passes the model's error to a validator that the input
 * checks. Showing runs the overlay animation and, when animated, moves accessibility focus to the
 * top bar after a delay.
 */
package com.instacart.client.account.loyalty.addcard

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.func.into
import com.instacart.client.core.modal.ICOverlayScreen
import com.instacart.client.core.modal.ICScreenOverlayAnimation
import com.instacart.client.core.toHtml
import com.instacart.client.starmarket.R
import com.instacart.design.inputs.Input
import com.instacart.design.molecules.Button
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.Renderer
import com.instacart.library.util.orEmptyString
import io.reactivex.rxjava3.core.Completable

class ICAddLoyaltyCardScreen(
    override val rootView: ViewGroup
) : ICOverlayScreen<ICAddLoyaltyCardRenderModel> {

    private val topNavigationLayout: ICTopNavigationLayout= rootView.findViewById(R.id.add_loyalty_card_top_nav_layout)
    private val message: TextView = rootView.findViewById(R.id.message)
    private val input: Input = rootView.findViewById(R.id.input)
    private val buttonSave: Button = rootView.findViewById(R.id.save)

    private val accessibilitySink = ICAccessibilitySink(
        controller = ICAndroidDi.getDependency(rootView.context, ICAccessibilityController::class),
        tag = "add loyalty card",
    )

    private val validator = ICAddLoyaltyCardValidator()

    /**
     * Runs for every model, and the listeners are set again each time, so they always call the
     * latest model's callbacks.
     */
    override val render: Renderer<ICAddLoyaltyCardRenderModel> = Renderer { renderModel ->
        val loyaltyInputLabel = renderModel.loyaltyInputLabel
            .ifEmpty { rootView.context.getString(R.string.ic__checkout_text_loyaltycard) }

        // The title uses the program name, or the input label when that name is empty; the label
        // in turn falls back to a string resource.
        topNavigationLayout.setTitle(if (renderModel.loyaltyProgramName.isEmpty()) loyaltyInputLabel else renderModel.loyaltyProgramName)

        message.text = renderModel.loyaltyInstructions.toHtml().toString()

        val cardNumber = renderModel.cardNumber
        // A blank card number leaves whatever the user has typed in place rather than clearing it.
        if (!cardNumber.isBlank()) {
            input.text = cardNumber
        }

        input.hint = loyaltyInputLabel
        input.validator = validator

        buttonSave.setOnClickListener {
            renderModel.onSaveSelected(input.text.orEmptyString())
        }

        topNavigationLayout.setNavigationOnClickListener {
            renderModel.onClose()
        }

        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                renderModel.onSaveSelected(input.text.orEmptyString())
            }
            // Returning true marks every editor action as consumed, not only the done action.
            true
        }

        // A null error keeps the previous message, while any non-null value, even an empty one,
        // replaces it.
        renderModel.validationError?.let {
            validator.error = it
        }
        if (renderModel.validateInput) {
            input.validate()
        }

        // While a request is loading, the button shows progress and the input is locked against
        // edits.
        buttonSave.setLoading(renderModel.requestState.isLoading())
        input.isEnabled = !renderModel.requestState.isLoading()
    }

    private val displayAction = ICScreenOverlayAnimation(rootView)

    override fun isShown(): Boolean = rootView.visibility == View.VISIBLE

    override fun show(animate: Boolean, force: Boolean): Completable {
        return displayAction.show(animate, force)
            .doOnSubscribe {
                if (animate) {
                    // Focus moves 200 ms after subscription; a show without animation calls forget
                    // on the sink instead.
                    topNavigationLayout.postDelayed(into(topNavigationLayout, accessibilitySink::focus), 200L)
                } else {
                    accessibilitySink.forget()
                }
            }
    }
}
