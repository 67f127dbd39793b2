package com.instacart.formula.android

import android.os.Bundle
import android.view.View

/**
 * Fragment lifecycle calls forwarded to a feature's view.
 */
interface FragmentLifecycleCallback {
  fun onViewCreated(view: View, savedInstanceState: Bundle?) = Unit

  fun onActivityCreated(savedInstanceState: Bundle?) = Unit

  fun onStart() = Unit

  fun onResume() = Unit

  fun onPause() = Unit

  fun onStop() = Unit

  fun onSaveInstanceState(outState: Bundle) = Unit

  fun onLowMemory() = Unit

  fun onDestroyView() = Unit
}
