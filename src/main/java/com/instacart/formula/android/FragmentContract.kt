package com.instacart.formula.android

import android.view.View

/**
 * A fragment key that also says how its view is made: the layout to inflate and the component
 * that renders into it.
 */
abstract class FragmentContract<RenderModel> : FragmentKey {
  abstract val layoutId: Int

  abstract fun createComponent(view: View): FragmentComponent<RenderModel>
}
