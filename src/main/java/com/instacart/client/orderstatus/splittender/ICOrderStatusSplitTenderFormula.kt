/*
 * Turns the screen input into a render model for a web page. The starting url gets return_url and
 * platform query parameters once, in initialState, and the state keeps that url. evaluate passes
 * the stored url, the exit url to intercept and two callbacks to the view. Both the intercepted
 * exit url and the back action end by calling input.onClose inside a transition.
 */
package com.instacart.client.orderstatus.splittender

import android.net.Uri
import com.instacart.client.deeplink.withQueryParameters
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot

class ICOrderStatusSplitTenderFormula : Formula<ICOrderStatusSplitTenderFormula.Input, ICOrderStatusSplitTenderFormula.State, ICOrderStatusSplitTenderRenderModel>() {

  data class Input(
      val title: String,
      val url: String,
      val onClose: ()-> Unit
  )

  data class State(
      val url: String
  )

  override fun initialState(input: Input): State {
    val initialUri = Uri.parse(input.url)
    /**
     * return_url is the same value the screen intercepts, so a page that navigates to its
     * return_url triggers onUrlIntercepted instead of loading it.
     */
    val urlWithQueryParams = initialUri.withQueryParameters(QUERY_PARAMS, true)
    return State(
        url = urlWithQueryParams.toString()
    )
  }

  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICOrderStatusSplitTenderRenderModel> {
    return Evaluation(
        ICOrderStatusSplitTenderRenderModel(
            title = input.title,
            url = state.url,
            urlToIntercept = INSTACART_EXIT_NAVIGATION_URL,
            onUrlIntercepted = context.callback {
              transition { input.onClose() }
            },
            onBack = context.callback {
              transition { input.onClose() }
            }
        )
    )
  }

  private companion object {
    const val INSTACART_EXIT_NAVIGATION_URL = "instacart://exit_navigation"

    val QUERY_PARAMS = mapOf(
        "return_url" to INSTACART_EXIT_NAVIGATION_URL,
        "platform" to "android"
    )
  }
}
