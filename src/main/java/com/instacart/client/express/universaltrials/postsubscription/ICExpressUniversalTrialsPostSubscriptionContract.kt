/*
 * Describes the post-subscription fragment screen by its container path, layout and tag. When the
 * fragment's view is created, it looks up an accessibility sink through dependency injection and
 * wraps a new screen, built on that view, in a fragment component. The contract itself only
 * carries configuration; rendering and data loading are handled elsewhere.
 */
package com.instacart.client.express.universaltrials.postsubscription

import android.view.View
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so every constructor value, containerPath included, can
 * be written to and restored from a Parcel.
 */
@Parcelize
data class ICExpressUniversalTrialsPostSubscriptionContract(
  val containerPath: String,
  override val layoutId: Int = R.layout.ic__express_universal_trials_post_subscription_screen,
  override val tag: String = "Express Universal Trials Post Subscription Contract"
) : FragmentContract<ICExpressUniversalTrialsPostSubscriptionRenderModel>() {

  /**
   * The screen casts the root view it receives to ICTopNavigationLayout, so the layout's root must
   * be that type or construction throws.
   */
  override fun createComponent(view: View): FragmentComponent<ICExpressUniversalTrialsPostSubscriptionRenderModel> {
    val context = view.context
    // The sink is keyed by this contract's tag.
    val accessibilitySink: ICAccessibilitySink =
      ICAndroidDi.getDependency(context, ICAccessibilityController::class).toSink(tag)
    return FragmentComponent.create(ICExpressUniversalTrialsPostSubscriptionScreen(view, accessibilitySink))
  }
}
