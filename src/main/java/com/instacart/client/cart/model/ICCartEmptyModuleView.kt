/*
 * Renders the empty-cart module: the title and description are shown or hidden from the render
 * model, the action button is wired to the model's select callback, and a loading indicator
 * replaces the button while progress is true. Progress flows from the model's actionProgress into
 * a BehaviorRelay. That relay drives onProgressChanged through ICConsumerLambda1 only while the
 * view is attached. bind may run before or after attach, and the stored subscribe lambda lets a
 * reattach resubscribe the latest model after a detach disposed it.
 */
package com.instacart.client.cart.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.instacart.client.core.bindView
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.showOrHide
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICBindableView
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ICCartEmptyModuleView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0), ICBindableView<ICCartEmptyModuleRenderModel> {
  private val button: Button by bindView(R.id.ic__cart_button_action)
  private val title: TextView by bindView(R.id.ic__cart_text_title)
  private val description: TextView by bindView(R.id.ic__cart_text_description)
  private val progress: View by bindView(R.id.ic__cart_view_action_loading)

  private val disposables = CompositeDisposable()
  /**
   * Keeps the latest progress value, so a subscriber added on attach gets the current state at
   * once.
   */
  private val progressRelay = BehaviorRelay.create<Boolean>()
  /**
   * Lets onAttachedToWindow resubscribe the most recently bound model without another bind.
   */
  private var subscribeModelProgress: (() -> Disposable)? = null
  private var modelDisposable: Disposable? = null

  override fun bind(renderModel: ICCartEmptyModuleRenderModel) {
    title.showOrHide(renderModel.title)
    description.showOrHide(renderModel.description)

    button.setOnClickListener(renderModel.onSelect)
    button.text = renderModel.actionLabel
    // startWith replays the same source ahead of itself, so it is subscribed twice; a new bind
    // replaces the previous model's subscription.
    modelDisposable?.dispose()
    val subscribe = { renderModel.actionProgress.startWith(renderModel.actionProgress).subscribe(progressRelay) }
    subscribeModelProgress = subscribe
    modelDisposable = subscribe()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // The check passes for both null and a disposed subscription, because != false is true in both
    // cases.
    if (modelDisposable?.isDisposed != false) modelDisposable = subscribeModelProgress?.invoke()
    // distinctUntilChanged drops repeats, so true, true, false toggles the views twice rather than
    // three times.
    disposables += progressRelay.distinctUntilChanged().subscribe(ICConsumerLambda1(this))
  }

  // Shows the loading indicator in place of the action button while an action is running.
  fun onProgressChanged(isLoading: Boolean) {
    button.isVisible = !isLoading
    progress.isVisible = isLoading
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // clear disposes the relay subscription but keeps the composite usable for the next attach.
    disposables.clear()
    modelDisposable?.dispose()
  }
}
