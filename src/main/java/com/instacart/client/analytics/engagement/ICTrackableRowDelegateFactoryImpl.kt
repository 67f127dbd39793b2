/*
 * Decorates an adapter delegate so that rows wrapped in ICTrackableRow render through it while
 * also reporting engagement. Delegate passes creation, binding, tagging, diffing and
 * transient-state cleanup to the wrapped delegate, and hands it the row's inner type. Each bind
 * also pushes the row into the holder's relay. ViewHolderWrapper turns that stream into one
 * first-pixel call per bind and one viewable call once the view has been half on screen for a
 * second. Both callbacks go through itemView.post and receive the row's grid span information as
 * it stands when they run.
 */
package com.instacart.client.analytics.engagement

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.analytics.view.ICViewAnalytics
import com.instacart.client.analytics.view.ICViewAnalyticsImpl
import com.instacart.client.analytics.view.isHalfOnScreen
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.views.util.bindToLifecycle
import com.jakewharton.rxrelay3.BehaviorRelay

class ICTrackableRowDelegateFactoryImpl(
    private val schedulers: ICAppSchedulers
): ICTrackableRowDelegateFactory {

    override fun <VH : RecyclerView.ViewHolder, Model : Any> decorate(typeDelegate: ICAdapterDelegate<VH, in Model>) : ICAdapterDelegate<*, ICTrackableRow<Model>> {
        return Delegate(typeDelegate, schedulers)
    }

    class Delegate<VH : RecyclerView.ViewHolder, Model : Any>(
        typeDelegate: ICAdapterDelegate<VH, in Model>,
        private val schedulers: ICAppSchedulers
    )  : ICAdapterDelegate<ViewHolderWrapper<VH>, ICTrackableRow<Model>>() {
        /**
         * Narrowed from the `in Model` projection so model.type can be passed to onBind and the
         * differ; the cast is unchecked.
         */
        private val typeDelegate = typeDelegate as ICAdapterDelegate<VH, Model>

        /**
         * Reuses the wrapped delegate's span count, so wrapping does not change grid sizing.
         */
        override val spanCount: Int? = typeDelegate.spanCount

        override fun isForObject(item: Any): Boolean {
            // Matches only rows whose inner type the wrapped delegate accepts; any other item,
            // including a bare model, is rejected.
            return item is ICTrackableRow<*> && typeDelegate.isForObject(item.type)
        }

        override fun itemDiffer() : ICDiffer<ICTrackableRow<Model>>? {
            @Suppress("UNCHECKED_CAST")
            val typeDiffer = typeDelegate.itemDiffer() as ICDiffer<Model>?
            return if (typeDiffer == null) null else {
                object : ICDiffer<ICTrackableRow<Model>> {
                    override fun areItemsTheSame(oldItem: ICTrackableRow<Model>, newItem: ICTrackableRow<Model>): Boolean {
                        return typeDiffer.areItemsTheSame(oldItem.type, newItem.type)
                    }

                    override fun areContentsTheSame(oldItem: ICTrackableRow<Model>, newItem: ICTrackableRow<Model>): Boolean {
                        // Callbacks are compared with equals, so a row carrying different lambda
                        // instances counts as changed even when its type content is equal.
                        return typeDiffer.areContentsTheSame(oldItem.type, newItem.type) && oldItem.onFirstPixel == newItem.onFirstPixel && oldItem.onViewable == newItem.onViewable
                    }

                    override fun getChangePayload(oldItem: ICTrackableRow<Model>, newItem: ICTrackableRow<Model>): Any? {
                        // The payload depends only on the inner type, so a change to the callbacks
                        // alone yields whatever payload the inner differ gives for equal types.
                        return typeDiffer.getChangePayload(oldItem.type, newItem.type)
                    }
                }
            }
        }

        override fun onCreate(parent: ViewGroup): ViewHolderWrapper<VH> {
            // The wrapper is built on the inner holder's itemView, so both holders share one view.
            return ViewHolderWrapper(typeDelegate.onCreate(parent), schedulers)
        }

        override fun onBind(holder: ViewHolderWrapper<VH>, model: ICTrackableRow<Model>, index: Int, payloads: List<Any>) {
            // Binds the inner holder first, then emits the row so tracking sees the model just
            // bound.
            typeDelegate.onBind(holder.viewHolder, model.type, index, payloads)
            // A BehaviorRelay keeps the latest row, so a subscriber that starts later still
            // receives the most recent bind.
            holder.trackableRowRelay.accept(model)
        }

        override fun tag(holder: ViewHolderWrapper<VH>): String {
            return typeDelegate.tag(holder.viewHolder)
        }

        override fun onRemoveTransientState(holder: ViewHolderWrapper<VH>) {
            typeDelegate.onRemoveTransientState(holder.viewHolder)
        }
    }

    class ViewHolderWrapper<VH : RecyclerView.ViewHolder>(
        viewHolder: RecyclerView.ViewHolder,
        val schedulers: ICAppSchedulers,
        analytics: ICViewAnalytics = ICViewAnalyticsImpl
    ) : RecyclerView.ViewHolder(viewHolder.itemView) {
        /**
         * Unchecked casts; the delegate reaches the inner holder through this field for every
         * forwarded call.
         */
        val viewHolder = viewHolder as VH
        val viewAnalytics = analytics as ICViewAnalytics
        /**
         * Holds the latest bound row and feeds the pipeline set up in init.
         */
        val trackableRowRelay = BehaviorRelay.create<ICTrackableRow<*>>()

        init {
            // Reports first pixel on every bind, and viewability once the row stays half on screen for a second.
            itemView.bindToLifecycle {
                // The first-pixel step runs before distinctUntilChanged, so rebinding an equal row
                // repeats first pixel but does not restart the viewability timer. switchMap drops
                // the pending timer of the previous row when a different row arrives.
                trackableRowRelay
                    .doOnNext {
                        // Deferred to the view's message queue, so it runs after the current bind
                        // returns.
                        itemView.post {
                            it.onFirstPixel(toTrackableInformation())
                        }
                    }
                    .distinctUntilChanged()
                    .map { it.onViewable }
                    .switchMap { onViewable ->
                        viewAnalytics.isHalfOnScreenForOneSecond({ itemView.isHalfOnScreen() })
                            .map { onViewable }
                    }
                    .observeOn(schedulers.main)
                    .subscribe { onViewable ->
                        itemView.post {
                            // Span information is read when the callback runs, not when the row
                            // was bound.
                            onViewable(toTrackableInformation())
                        }
                    }
            }
        }

        /**
         * The row's span and span group in a grid; outside a grid, or before the holder has a
         * position, both are null.
         */
        private fun toTrackableInformation(): ICTrackableInformation {
            // Example: in a 2-span grid where every item takes one span, position 3 gives span
            // index 1 and span group index 1.
            val position = bindingAdapterPosition
            // Any other layout manager, or a view with no RecyclerView parent, gives nulls.
            val layoutManager = (itemView.parent as? RecyclerView)?.layoutManager as? GridLayoutManager
            if (layoutManager == null || position == RecyclerView.NO_POSITION) {
                return ICTrackableInformation(null, null)
            }
            val lookup = layoutManager.spanSizeLookup
            return ICTrackableInformation(
                lookup.getSpanIndex(position, layoutManager.spanCount),
                lookup.getSpanGroupIndex(position, layoutManager.spanCount)
            )
        }
    }
}
