package com.instacart.formula.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.instacart.formula.Cancelable
import com.instacart.formula.FormulaAndroid
import java.util.UUID

/**
 * Shows the feature that the activity's store runs for its key.
 */
class FormulaFragment : Fragment(), BaseFormulaFragment<Any> {
  companion object {
    private const val ARG_KEY = "formula:fragment:key"
    private const val ARG_ID = "formula:fragment:id"

    @JvmStatic
    fun newInstance(key: FragmentKey): FormulaFragment {
      return FormulaFragment().apply {
        arguments = Bundle().apply { putParcelable(ARG_KEY, key) }
      }
    }
  }

  private val key: FragmentKey by lazy {
    @Suppress("DEPRECATION")
    requireArguments().getParcelable<FragmentKey>(ARG_KEY) ?: throw IllegalStateException("Missing fragment key: $this")
  }

  internal lateinit var formulaFragmentId: FragmentId
    private set

  private var featureView: FeatureView<Any>? = null
  private var binding: Cancelable? = null
  private var lastState: Any? = null

  private fun store(): FragmentFlowStore? {
    return FormulaAndroid.appManager?.findStore(requireActivity())?.store?.fragmentFlowStore
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    formulaFragmentId = FragmentId(savedInstanceState?.getString(ARG_ID) ?: UUID.randomUUID().toString(), key)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val feature = (store()?.feature(formulaFragmentId) as? FeatureEvent.Init)?.feature
    @Suppress("UNCHECKED_CAST")
    val view = feature?.viewFactory?.create(inflater, container) as FeatureView<Any>?
    featureView = view
    return view?.view ?: FrameLayout(inflater.context)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val featureView = featureView ?: return
    val renderModels = store()?.renderModels(formulaFragmentId) ?: return
    binding = featureView.bind(
      FeatureView.State(renderModels.doOnNext { lastState = it }) { error ->
        FormulaAndroid.onFragmentError(key, error)
      }
    )
    featureView.lifecycleCallbacks?.onViewCreated(view, savedInstanceState)
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    @Suppress("DEPRECATION")
    super.onActivityCreated(savedInstanceState)
    featureView?.lifecycleCallbacks?.onActivityCreated(savedInstanceState)
  }

  override fun onStart() {
    super.onStart()
    featureView?.lifecycleCallbacks?.onStart()
  }

  override fun onResume() {
    super.onResume()
    featureView?.lifecycleCallbacks?.onResume()
  }

  override fun onPause() {
    featureView?.lifecycleCallbacks?.onPause()
    super.onPause()
  }

  override fun onStop() {
    featureView?.lifecycleCallbacks?.onStop()
    super.onStop()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString(ARG_ID, formulaFragmentId.instanceId)
    featureView?.lifecycleCallbacks?.onSaveInstanceState(outState)
  }

  override fun onLowMemory() {
    super.onLowMemory()
    featureView?.lifecycleCallbacks?.onLowMemory()
  }

  override fun onDestroyView() {
    featureView?.lifecycleCallbacks?.onDestroyView()
    binding?.cancel()
    binding = null
    featureView = null
    super.onDestroyView()
  }

  override fun getFragmentKey(): FragmentKey = key

  override fun setState(state: Any) {
    lastState = state
  }

  override fun currentState(): Any? = lastState

  override fun toString(): String = "FormulaFragment(${key.tag})"
}
