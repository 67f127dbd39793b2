/*
 * Drives an onboarding animation screen as a Formula whose state starts with the button disabled,
 * the animation not playing and the mode at PRE_PLAY. Each evaluation picks the heading and body
 * text for the current mode and listens to input.onButtonEnable to enable or disable the button.
 * While still in PRE_PLAY, an optional delay timer on the main thread sets playAnimation. The view
 * reports mode changes back through the playMode callback, clicks go to input.onButtonClick, and
 * back presses go to input.onExit.
 */
package com.instacart.client.onboarding.animation

import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.android.BackCallback
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ICOnboardingAnimationFormula : Formula<ICOnboardingAnimationFormula.Input, ICOnboardingAnimationFormula.State, ICOnboardingAnimationFormula.RenderModel>() {
  override fun initialState(input: Input): State {
    return State()
  }

  override fun Snapshot<Input, State>.evaluate(): Evaluation<RenderModel> {
    // A missing text block, or a null heading or body, falls back to an empty string; for example,
    // DONE with postPlayTexts null renders an empty heading and body.
    val textData = when (state.playMode) {
      ICOnboardingAnimationScreen.Mode.PRE_PLAY -> {
        input.data.prePlayTexts?.let { data ->
          RenderModel(
            headingText = data.headingText ?: "",
            bodyText = data.bodyText ?: ""
          )
        } ?: RenderModel()
      }
      ICOnboardingAnimationScreen.Mode.PLAYING -> {
        input.data.duringPlayTexts?.let { data ->
          RenderModel(
            headingText = data.headingText ?: "",
            bodyText = data.bodyText ?: ""
          )
        } ?: RenderModel()
      }
      ICOnboardingAnimationScreen.Mode.DONE -> {
        input.data.postPlayTexts?.let { data ->
          RenderModel(
            headingText = data.headingText ?: "",
            bodyText = data.bodyText ?: ""
          )
        } ?: RenderModel()
      }
    }

    return Evaluation(
      updates = context.updates {
        events(RxStream.fromObservable { input.onButtonEnable }) { enabled ->
          transition(state.copy(buttonEnabled = enabled))
        }

        // The timer is only declared while the mode is PRE_PLAY, and it only sets playAnimation;
        // the mode itself changes only when the view calls playMode.
        input.data.delayMs?.let { delayMs ->
          if (state.playMode == ICOnboardingAnimationScreen.Mode.PRE_PLAY) {
            events(RxStream.fromObservable { Observable.timer(delayMs, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()) }) {
              transition(state.copy(playAnimation = true))
            }
          }
        }
      },
      renderModel = RenderModel(
        animationUrl = input.data.animationPath,
        hideIcon = input.data.iconLoaded == null,
        icon = if (state.buttonEnabled) {
          input.data.iconLoaded
        } else {
          null
        },
        iconLoading = !state.buttonEnabled && input.data.iconLoaded != null,
        headingText = textData.headingText,
        bodyText = textData.bodyText,
        buttonText = input.data.buttonText,
        buttonEnabled = state.buttonEnabled,
        playAnimation = state.playAnimation,
        playMode = eventCallback { playMode ->
          transition(state.copy(playMode = playMode))
        },
        onClick = callback {
          // The transition leaves the state unchanged and runs the click handler as its side
          // effect.
          transition {
            input.onButtonClick()
          }
        },
        onExit = input.onExit,
        onBackCallback = {
          if (input.allowBackNav) {
            input.onExit()
          }
        }
      )
    )
  }

  data class Input(
    val data: AnimationData,
    val allowBackNav: Boolean,
    val onButtonEnable: Observable<Boolean>,
    val onButtonClick: () -> Unit,
    val onExit: () -> Unit
  )

  data class State(
    val buttonEnabled: Boolean = false,
    val playAnimation: Boolean = false,
    val playMode: ICOnboardingAnimationScreen.Mode = ICOnboardingAnimationScreen.Mode.PRE_PLAY
  )

  data class RenderModel(
    val animationUrl: String = "",
    val hideIcon: Boolean = false,
    val icon: String? = null,
    val iconLoading: Boolean = false,
    val headingText: String = "",
    val bodyText: String = "",
    val buttonText: String = "",
    val buttonEnabled: Boolean = false,
    val playAnimation: Boolean = false,
    val playMode: (ICOnboardingAnimationScreen.Mode) -> Unit = {},
    val onClick: () -> Unit = {},
    val onExit: () -> Unit = {},
    val onBackCallback: () -> Unit = {}
  ) : BackCallback {
    // Back is always reported as handled, so when allowBackNav is false a back press is consumed
    // and nothing happens.
    override fun onBackPressed(): Boolean {
      onBackCallback.invoke()
      return true
    }
  }
}
