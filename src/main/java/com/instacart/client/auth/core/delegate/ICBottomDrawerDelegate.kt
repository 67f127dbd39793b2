/*
 * Shows a sign-in bottom drawer as one row of an outer list, with its own inner RecyclerView that
 * holds the drawer's rows. onBind either builds the collapsed drawer or, once expanded, renders
 * the full-screen form. The collapsed drawer slides in with a ConstraintSet transition and fades
 * in a scrim. Tapping the scrim slides the drawer back out. Focusing or tapping the email input
 * calls ViewHolder.expand. That method pins the input in place with spacer rows, animates to the
 * expanded constraints, and then swaps in the full-screen rows. The holder's hasExpanded flag
 * decides which path each later bind takes.
 */
package com.instacart.client.auth.core.delegate

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.postDelayed
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.instacart.client.api.auth.ICAuthenticateBottomDrawerData
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.primitive.ICInput
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.views.ICHasTag
import com.instacart.client.core.views.util.fadeIn
import com.instacart.client.core.views.util.fadeOut
import com.instacart.client.core.views.util.locationOnScreen
import com.instacart.client.primitive.ICPrimitiveEffect
import com.instacart.client.primitive.delegate.ICInputDelegate
import com.instacart.client.primitive.delegate.ICTextDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.design.atoms.Dimension
import com.instacart.design.inputs.Validator
import com.instacart.formula.Renderer
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.util.ILV
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.snacks.utils.dpToPx

/**
 * Claims only RenderModel items. The row is inflated from the slide_start constraints, which are
 * also where the hide transition ends.
 */
class ICBottomDrawerDelegate : ICAdapterDelegate<ICBottomDrawerDelegate.ViewHolder, ICBottomDrawerDelegate.RenderModel>() {

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    /**
     * Holds the collapsed-state rows (header, primaryInput, separator, buttonModels) and the
     * full-screen rows (emailHeader and the rest). The nullable models are left out of the
     * full-screen list when null. The three lambdas report close, hide and expand to the owner.
     */
    data class RenderModel(
        val type: ICBottomDrawer.Type,
        val headerModel: ICTextDelegate.RenderModel,
        val primaryInput: Input,
        val separatorModel: ICAuthenticateWordedSeparatorDelegate.RenderModel,
        val buttonModels: List<ICHasTag>,
        val emailHeader: ICTextDelegate.RenderModel,
        val emailHeaderSeparator: ICAuthenticateSeparatorDelegate.RenderModel?,
        val emailSubheading: ICTextDelegate.RenderModel?,
        val continueButton: ICHasTag?,
        val onCloseDrawer: () -> Unit,
        val onHideDrawer: () -> Unit,
        val onExpandDrawer: () -> Unit
    ) {
        /**
         * Raw data for the single email input, which is shown in both states.
         * generateEmailInputModel maps it to an ICInputDelegate model. The module is sent back
         * with input, focus and editor-action effects so the receiver knows their source.
         */
        data class Input(
            override val tag: String? = null,
            val module: ICComputedModule<ICAuthenticateBottomDrawerData>,
            val inputData: ICInput,
            val currentInput: String? = null,
            val error: String? = null,
            val isFirstLoad: Boolean = false,
            val validator: Validator,
            val immediatelyValidate: Boolean = false,
            val requestFocus: Boolean = false,
            val onPrimitiveEffect: (ICPrimitiveEffect) -> Unit
        ) : ICHasTag
    }

    override fun onBind(holder: ViewHolder, model: RenderModel, position: Int) {
        // With more than two buttons the drawer uses the "more room" min/max fractions; two or
        // fewer use the standard pair. For example, 3 buttons take the first branch and 2 take the
        // else branch.
        if (model.buttonModels.size > 2) {
            holder.guideline.setGuidelinePercent(
                ICDisplays.getStandardBottomDrawerHeight(
                    holder.context,
                    R.fraction.ic__auth_bottom_drawer_min_height_percentage_more_room,
                    R.fraction.ic__auth_bottom_drawer_max_height_percentage_more_room
                )
            )
        } else {
            holder.guideline.setGuidelinePercent(
                ICDisplays.getStandardBottomDrawerHeight(
                    holder.context,
                    R.fraction.ic__auth_bottom_drawer_min_height_percentage,
                    R.fraction.ic__auth_bottom_drawer_max_height_percentage
                )
            )
        }

        // Set on every bind, so the close button works in both states. In the collapsed state it
        // may still be hidden; expand makes it visible.
        holder.closeButton.setOnClickListener { model.onCloseDrawer() }
        // hasExpanded belongs to the holder, not the model. Once it is true, any rebind of this
        // holder skips the collapsed layout and slide-in animation.
        if (!holder.hasExpanded) {
            holder.hasExpanded = false
            holder.scrim.visibility = View.GONE
            // Collapsed rows, in order: header, email input, separator, then the buttons.
            holder.render(
                mutableListOf<Any>().apply {
                    add(model.headerModel)
                    add(
                        holder.generateEmailInputModel(
                            model,
                            onFocus = {
                                if (!holder.hasExpanded) {
                                    holder.expand(model)
                                    holder.hasExpanded = true
                                    model.onExpandDrawer()
                                }
                            },
                            onClick = {
                                if (!holder.hasExpanded) {
                                    holder.expand(model)
                                    holder.hasExpanded = true
                                    model.onExpandDrawer()
                                }
                            }
                        )
                    )
                    add(model.separatorModel)
                    addAll(model.buttonModels)
                }
            )

            // Target constraints for the visible collapsed drawer. They are applied after the
            // delay below, so the change from the inflated slide_start layout animates.
            val normalDrawerLayout = ConstraintSet()
            normalDrawerLayout.clone(holder.context, R.layout.ic__auth_row_bottom_drawer_slide_end)
            val normalDrawerTransition =
                ChangeBounds().apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 300
                    addListener(object : BottomDrawerTransitionListener() {
                        override fun onTransitionEnd(transition: Transition) {
                            // move accessibility focus to the first visible row
                            val firstVisiblePosition = holder.bottomDrawerLayoutManager.findFirstVisibleItemPosition()
                            val view = holder.bottomDrawerLayoutManager.findViewByPosition(firstVisiblePosition)
                            view?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                            view?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
                        }
                    })
                }

            // Runs 100 ms later on the UI thread, after render has already queued the collapsed
            // rows. The scrim fade-in and the slide to the slide_end constraints start together.
            holder.bottomDrawerList.postDelayed(100) {
                holder.scrim.contentDescription = holder.context.resources.getString(R.string.ic__auth_close_modal)
                holder.scrim.fadeIn(300)
                // Only the collapsed state has a scrim click. disableScrim removes it once the
                // drawer expands.
                holder.scrim.setOnClickListener {
                    val hideDrawerLayout = ConstraintSet()
                    hideDrawerLayout.clone(holder.context, R.layout.ic__auth_row_bottom_drawer_slide_start)
                    val hideDrawerTransition = ChangeBounds().apply {
                        interpolator = AccelerateDecelerateInterpolator()
                        // The hide slide is shorter (150 ms) than the show slide (300 ms).
                        // onHideDrawer is called only when the slide has finished, not when the
                        // tap happens.
                        duration = 150
                        addListener(object : BottomDrawerTransitionListener() {
                            override fun onTransitionEnd(transition: Transition) {
                                model.onHideDrawer()
                            }
                        })
                    }

                    holder.bottomDrawerList.postDelayed(100) {
                        TransitionManager.beginDelayedTransition(holder.container, hideDrawerTransition)
                        hideDrawerLayout.applyTo(holder.container)
                    }
                }

                TransitionManager.beginDelayedTransition(holder.container, normalDrawerTransition)
                normalDrawerLayout.applyTo(holder.container)
            }
        } else {
            // Rebinding an expanded holder renders the full-screen rows straight away, with no
            // animation; the scrim is faded out again.
            holder.hasExpanded = true
            holder.disableScrim()
            holder.render(holder.generateFullScreenItems(model))
        }
    }

    override fun onCreate(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__auth_row_bottom_drawer_slide_start))
    }

    /**
     * Holds the views and the inner list for one drawer. hasExpanded and the adapter contents
     * carry state from one bind to the next.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ConstraintLayout = itemView.findViewById(R.id.ic__auth_bottom_drawer_motion_container)
        val bottomDrawerContainer: LinearLayout = itemView.findViewById(R.id.ic__auth_bottom_drawer_container)
        val scrim: View = itemView.findViewById(R.id.ic__auth_scrim)
        val closeButton: ImageView = itemView.findViewById(R.id.ic__auth_bottom_drawer_close)
        val guideline: Guideline = itemView.findViewById(R.id.ic__auth_bottom_drawer_guideline_expanded)
        val bottomDrawerList: RecyclerView = itemView.findViewById(R.id.ic__auth_bottom_drawer_container_list)
        val bottomDrawerLayoutManager = ICLinearLayoutManager(context)
        val bottomDrawerAdapter = ICSimpleDelegatingAdapter().apply {
            registerDelegates(ICAuthDelegates.delegates())
            registerDelegate(ICSpaceAdapterDelegate())
        }
        /**
         * Starts false. It is set to true only after expand is started or on an expanded rebind.
         * Nothing in this class resets it.
         */
        var hasExpanded = false
        /**
         * Every state change swaps in a wholly different row list, so the adapter is fully
         * replaced and refreshed each time.
         */
        val render: Renderer<List<Any>> = Renderer { bottomDrawerRows ->
            bottomDrawerAdapter.setItems(bottomDrawerRows)
            bottomDrawerAdapter.notifyDataSetChanged()
        }

        init {
            bottomDrawerList.layoutManager = bottomDrawerLayoutManager
            bottomDrawerList.adapter = bottomDrawerAdapter
            bottomDrawerList.tag = "bottom_drawer"

            // Widens the close button's touch area by 64 dp on each side, inside its parent. The
            // call is posted to the parent's queue, so it runs later on the UI thread rather than
            // during construction.
            val clickTargetSize = 64.dpToPx()
            val parent: View = closeButton.parent as View
            parent.post(
                ILV.touchTarget(
                    closeButton,
                    clickTargetSize,
                    clickTargetSize,
                    clickTargetSize,
                    clickTargetSize,
                    parent
                )
            )
        }

        /**
         * A row tagged "footer_animated" must be present in the inner list when this runs; the
         * non-null View declaration fails if it is missing. Called only from the collapsed input's
         * focus and click hooks.
         */
        fun expand(model: RenderModel) {
            // screen y of the top of the drawer list
            val drawerTop = bottomDrawerList.locationOnScreen().second
            // All positions below are screen y values in px. Each gap is converted by pxToDp
            // before it becomes a spacer height.
            val animatedView: View = bottomDrawerList.findViewWithTag("footer_animated")
            val endingTop = animatedView.locationOnScreen().second
            val endingBottom = endingTop + animatedView.height
            val endingDrawerBottom = drawerTop + bottomDrawerList.height

            // spacers keep the email input where the animated footer row is
            val topSpaceHeight = ILDisplayUtils.pxToDp((endingTop - drawerTop).toFloat()).toInt()
            // Example: drawerTop 1000, endingTop 1200, animatedView height 150, list height 800.
            // Then endingBottom is 1350 and endingDrawerBottom is 1800. The top spacer gets
            // pxToDp(200) and the bottom spacer gets pxToDp(450), so the input fills the footer
            // row's place in the list.
            val bottomSpaceHeight = ILDisplayUtils.pxToDp((endingDrawerBottom - endingBottom).toFloat()).toInt()
            render(
                mutableListOf<Any>().apply {
                    add(
                        ICSpaceAdapterDelegate.RenderModel(
                            randomUUID(),
                            Dimension.Dp(0),
                            Dimension.Dp(topSpaceHeight),
                            R.color.ic__transparent
                        )
                    )

                    // No onFocus or onClick is passed here, so touching the input during the
                    // animation cannot start expand a second time.
                    add(generateEmailInputModel(model))

                    add(
                        ICSpaceAdapterDelegate.RenderModel(
                            randomUUID(),
                            Dimension.Dp(0),
                            Dimension.Dp(bottomSpaceHeight),
                            R.color.ic__transparent
                        )
                    )
                }
            )
            // transition to the expanded state
            val expandDrawerLayout = ConstraintSet()
            expandDrawerLayout.clone(context, R.layout.ic__auth_row_bottom_drawer_slide_expand)
            val expandTransition = ChangeBounds().apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 500
                addListener(object : BottomDrawerTransitionListener() {
                    // The full-screen rows replace the spacer layout only after the 500 ms
                    // expansion ends. The background switches to the surface color at the same
                    // time.
                    override fun onTransitionEnd(transition: Transition) {
                        // render the full screen set of fields after transition is done & update bg color
                        disableScrim()
                        closeButton.visibility = View.VISIBLE
                        render(generateFullScreenItems(model))
                        bottomDrawerContainer.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.ic__surface)
                        )
                    }
                })
            }
            // The same 100 ms delay as the other transitions. It lets the spacer rows just
            // rendered reach the adapter before the constraints change.
            bottomDrawerList.postDelayed(100) {
                TransitionManager.beginDelayedTransition(container, expandTransition)
                expandDrawerLayout.applyTo(container)
            }
        }

        /**
         * Each input callback is turned into an ICPrimitiveEffect and passed to
         * primaryInput.onPrimitiveEffect. A null editor action becomes ICAction.EMPTY. onFocus is
         * used for touch interception and onClick for accessibility taps; both are null outside
         * the collapsed state.
         */
        fun generateEmailInputModel(
            item: RenderModel,
            requestFocus: Boolean = false,
            onFocus: (() -> Unit)? = null,
            onClick: (() -> Unit)? = null
        ): ICInputDelegate.RenderModel {
            return ICInputDelegate.RenderModel(
                tag = item.primaryInput.tag,
                input = item.primaryInput.inputData,
                currentInput = item.primaryInput.currentInput,
                isFirstLoad = item.primaryInput.isFirstLoad,
                error = item.primaryInput.error,
                validator = item.primaryInput.validator,
                immediatelyValidate = item.primaryInput.immediatelyValidate,
                onEditorAction = { thisInput, action ->
                    item.primaryInput.onPrimitiveEffect.invoke(ICPrimitiveEffect.InputAction(item.primaryInput.module, thisInput, action ?: ICAction.EMPTY))
                },
                onTextChanged = { thisInput, text, isKeyboardOpen ->
                    item.primaryInput.onPrimitiveEffect.invoke(ICPrimitiveEffect.Input(thisInput, text.toString(), isKeyboardOpen))
                },
                onFocusChanged = { thisInput, hasFocus ->
                    item.primaryInput.onPrimitiveEffect.invoke(ICPrimitiveEffect.InputFocus(item.primaryInput.module, thisInput, hasFocus))
                },
                onError = { error ->
                    item.primaryInput.onPrimitiveEffect.invoke(ICPrimitiveEffect.InputError(error))
                },
                onInterceptTouchEvent = onFocus,
                onA11yTap = onClick,
                requestFocus = requestFocus,
            )
        }

        /**
         * Clears the description and the click listener, so the faded-out scrim neither announces
         * itself nor hides the drawer.
         */
        fun disableScrim() {
            scrim.contentDescription = null
            scrim.fadeOut(duration = 300)
            scrim.setOnClickListener(null)
        }

        /**
         * Order: email header, optional separator, optional subheading, email input, optional
         * continue button. Null parts are skipped. This is the only place the input asks for
         * focus.
         */
        fun generateFullScreenItems(item: RenderModel): List<ICHasTag> {
            return mutableListOf<ICHasTag>().apply {
                add(item.emailHeader)
                item.emailHeaderSeparator?.let { add(it) }
                item.emailSubheading?.let { add(it) }
                add(generateEmailInputModel(item, requestFocus = true))
                item.continueButton?.let { add(it) }
            }
        }
    }

    /**
     * Gives every callback except onTransitionEnd a no-op body, so each use above only overrides
     * the end callback.
     */
    abstract class BottomDrawerTransitionListener : Transition.TransitionListener {
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
        override fun onTransitionStart(transition: Transition) {}
    }
}
