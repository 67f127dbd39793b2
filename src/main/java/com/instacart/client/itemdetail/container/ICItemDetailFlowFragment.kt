/*
 * Fragment that hosts the item-detail flow inside its container frame. onCreate seeds a navigation
 * stack from the parcelable argument. onViewCreated builds an ICItemDetailFlow from the DI
 * component, the stack, the flags and the activity acting as router. onPause copies the flow's
 * stack back, so a recreated view resumes where it left off. onDestroyView detaches the current
 * screen holder.
 */
package com.instacart.client.itemdetail.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.instacart.client.core.ICNavigationStack
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.flow.Direction
import com.instacart.client.core.legal.ICLegalScreenHolder
import com.instacart.client.core.lifecycle.ICOnBackPressedListener
import com.instacart.client.core.lifecycle.ICOnDialogResultListener
import com.instacart.client.fragments.ICBaseFragment
import com.instacart.client.fragments.setArgument
import com.instacart.client.itemdetail.fullscreen.ICItemDetailFlags
import com.instacart.client.starmarket.R

internal class ICItemDetailFlowFragment : ICBaseFragment(), ICOnBackPressedListener, ICOnDialogResultListener {
    private var flow: ICItemDetailFlow? = null
    private lateinit var navigationStack: ICNavigationStack<ICItemDetailContainerDef>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance always sets this argument, so a missing value means the fragment was created
        // some other way.
        val navigationStackState = arguments?.getParcelable<ICItemDetailContainerState>(NAVIGATION_STACK_ARG) as ICItemDetailContainerState?
            ?: throw IllegalStateException("missing navigation stack")
        navigationStack = ICNavigationStack<ICItemDetailContainerDef>().apply {
            stack.add(ICItemDetailContainerDef.ICItemDetail(navigationStackState, null, null, null))
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val screenView = view.findViewById<FrameLayout>(R.id.ic__container_view_container)
        val dependency = ICAndroidDi.getDependency(
            requireActivity(),
            ICItemDetailFlow.Component::class.java.name
        ) as ICItemDetailFlow.Component
        // Throws ClassCastException unless the hosting activity implements ICItemDetailFlowRouter.
        val router: ICItemDetailFlowRouter = activity as ICItemDetailFlowRouter
        flow = ICItemDetailFlow.create(
            component = dependency,
            container = screenView,
            navigationStack = navigationStack,
            flags = requireArguments().getParcelable<ICItemDetailFlags>(ITEM_DETAIL_FLAGS_ARG)!!,
            router = router
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.ic__itemdetail_flow_fragment, container, false)

    override fun onPause() {
        super.onPause()
        flow?.apply {
            takeLastScreenStateSnapshot()
            // Inside apply, the right-hand navigationStack is the flow's, so the fragment keeps
            // the latest history for the next onViewCreated.
            this@ICItemDetailFlowFragment.navigationStack = navigationStack
        }
    }

    override fun onDestroyView() {
        flow?.apply {
            screenSwapper.apply {
                // The holder is detached before the reference is dropped, so the screen is not
                // left attached to a destroyed view.
                currentScreenHolder?.detach()
                currentScreenHolder = null
            }
        }
        flow = null
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        var handled = false
        flow?.apply {
            // The current presenter gets the first chance to consume back.
            handled = getCurrentPresenter()?.onBackPressed() == true
            if (!handled) {
                // The root entry is never popped; with one entry left, false lets the activity
                // handle back.
                handled = navigationStack.stack.size > 1
                if (handled) {
                    navigationStack.stack.pop()
                    onHistoryChanged(Direction.BACKWARD)
                }
            }
        }
        return handled
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        // Dialog results are forwarded only when the current screen holder is an
        // ICLegalScreenHolder.
        flow?.apply {
            (screenSwapper.currentScreenHolder as? ICLegalScreenHolder)?.presenter?.onDialogResult(requestCode, resultCode, data)
        }
    }

    companion object {
        private const val NAVIGATION_STACK_ARG = "navigation_stack"
        private const val ITEM_DETAIL_FLAGS_ARG = "item_detail_flags"

        @JvmStatic
        fun newInstance(stackState: ICItemDetailContainerState) = ICItemDetailFlowFragment().apply {
            setArgument(NAVIGATION_STACK_ARG, stackState)
            // The flags are stored as their own argument, which onViewCreated reads directly.
            setArgument(ITEM_DETAIL_FLAGS_ARG, stackState.state.flags)
        }
    }
}
