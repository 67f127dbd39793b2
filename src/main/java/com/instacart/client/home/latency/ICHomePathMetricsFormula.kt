/*
 * Keeps one path-metrics tracker for the home surface and switches it on only while the input is
 * enabled and no error has been seen. The error flag latches, so a single error input disables
 * tracking for the rest of this formula's state. Each evaluation outputs the tracker's
 * view-appeared callback and an image factory that pairs every image model with the same tracker
 * and the storefront transition cache. When such an image finishes loading into an ImageView, it
 * updates the cache and records a home card logo event, tagged with whether the view had scrolled.
 */
package com.instacart.client.home.latency

import com.instacart.client.images.load
import coil.request.ImageRequest
import coil.request.ImageResult
import android.widget.ImageView
import com.instacart.client.analytics.ICScrollHelper
import com.instacart.client.analytics.path.ApiVersion
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.storefront.transition.ICStorefrontTransitionCache
import com.instacart.design.atoms.Image
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream

class ICHomePathMetricsFormula(
    val pathMetricsFactory: ICPathMetrics.Factory,
    val storefrontTransitionCache: ICStorefrontTransitionCache,
) : Formula<ICHomePathMetricsFormula.Input, ICHomePathMetricsFormula.State, ICHomePathMetricsFormula.Output>() {

    data class Input(
        val enabled: Boolean,
        val error: Boolean,
    )

    data class State(
        val pathMetrics: ICPathMetrics,
        val hadError: Boolean,
    )

    /**
     * The tracker is created once per state, and its surface is set to HOME before any event can
     * reach it. The error flag starts from the first input.
     */
    override fun initialState(input: Input): State = State(
        pathMetrics = pathMetricsFactory.create().also {
            it.surface = ICPathSurface.HOME
        },
        hadError = input.error
    )

    override fun onInputChanged(oldInput: Input, input: Input, state: State): State {
        return resolve(input, state)
    }

    /**
     * The error flag is ORed, so it never clears. For example, inputs with error true and then
     * error false leave hadError true, so tracking stays off.
     */
    fun resolve(input: Input, state: State): State {
        return state.copy(
            hadError = state.hadError || input.error
        )
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        return Evaluation(
            output = Output(
                onViewAppeared = state.pathMetrics::onViewAppeared,
                imageFactory = ImageFactory(
                    pathMetrics = state.pathMetrics,
                    storefrontTransitionCache = storefrontTransitionCache
                )
            ),
            updates = context.updates {
                // The stream is keyed on input.enabled and hadError, so the transition runs again
                // whenever either changes.
                onEvent(StartEventStream(input.enabled to state.hadError)) {
                    transition {
                        // Metrics are only tracked while enabled and no error has occurred
                        state.pathMetrics.isEnabled = input.enabled && !state.hadError
                    }
                }
            }
        )
    }

    class Output(
        val onViewAppeared: () -> Unit,
        val imageFactory: ICHomeImageFactory,
    )

    /**
     * Building an image only wraps the model. Nothing loads until apply is called on a view.
     */
    data class ImageFactory(
        val pathMetrics: ICPathMetrics,
        val storefrontTransitionCache: ICStorefrontTransitionCache,
    ) : ICHomeImageFactory {
        override fun toImage(image: ImageModel): Image {
            return ImageData(
                model = image,
                pathMetrics = pathMetrics,
                storefrontTransitionCache = storefrontTransitionCache
            )
        }
    }

    data class ImageData(
        val model: ImageModel?,
        val pathMetrics: ICPathMetrics,
        val storefrontTransitionCache: ICStorefrontTransitionCache,
    ) : Image {
        override fun apply(view: ImageView) {
            // A null model gives a null content description.
            view.contentDescription = model?.altText
            view.load(model) {
                listener(object : ImageRequest.Listener {
                    // Only a successful load updates the cache and records an event. The other
                    // listener callbacks keep the listener's default behaviour.
                    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
                        storefrontTransitionCache.updateCacheWithPossibleLogoImage(model, metadata)
                        // Scroll state is read when the load completes, not when apply was called.
                        // A logo that finishes after the user scrolls is therefore tagged as
                        // scrolled.
                        val hasScrolled = ICScrollHelper.hasScrolled(view)
                        // The linked map keeps its keys in insertion order. Its only entry is the
                        // API version taken from ApiVersion.FOUR.
                        pathMetrics.track(
                            "home.card.logo",
                            hasScrolled,
                            linkedMapOf("api_version" to ApiVersion.FOUR.version)
                        )
                    }
                })
            }
        }
    }
}
