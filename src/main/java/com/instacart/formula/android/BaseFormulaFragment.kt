package com.instacart.formula.android

/**
 * A fragment that shows the render models of the feature bound to its key.
 */
interface BaseFormulaFragment<RenderModel> {
  fun getFragmentKey(): FragmentKey

  fun setState(state: RenderModel)

  fun currentState(): RenderModel?
}
