/*
 * Shows toasts by tracking, per ICBaseActivity, which fragments are started. Activity creation
 * registers a FragmentState on the fragment manager, and destruction removes and unregisters it.
 * render hands the toast to that state's Renderer. After a short delay, the Renderer lets the
 * delegate try first and otherwise uses the newest started fragment's view. This must be
 * registered as activity lifecycle callbacks before activities are created, or render finds no
 * state.
 */
package com.instacart.client.toasts

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.instacart.client.core.ICBaseActivity
import com.instacart.client.logging.ICLog
import com.instacart.design.organisms.Toast
import com.instacart.formula.Renderer
import com.instacart.library.util.ILActivityLifecycleCallbacksStub
import java.util.LinkedList

class ICToastRenderViewImpl(
    val toastDelegate: ICToastDelegate,
) : ICToastRenderView, ILActivityLifecycleCallbacksStub {

    /**
     * Entries exist only between creation and destruction of ICBaseActivity instances, so other
     * activities never get toasts here.
     */
    val fragmentStates = mutableMapOf<Activity, FragmentState>()

    /**
     * tracks the started fragments of each ICBaseActivity so that toasts can be shown in them
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is ICBaseActivity) {
            val fragmentState = FragmentState(activity)
            fragmentStates[activity] = fragmentState

            // Passing true makes the callbacks fire for child fragments too, so nested fragments
            // also enter startedFragments.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentState, true)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is ICBaseActivity) {
            // Removing the entry keeps the map from holding a destroyed activity.
            val fragmentState = fragmentStates.remove(activity)
            if (fragmentState != null) {
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentState)
            }
        }
    }

    override fun render(activity: Activity, toast: Toast) {
        // No state means an untracked activity, so the toast is silently dropped.
        fragmentStates[activity]?.renderToast?.invoke(toast)
    }

    /**
     * renderer for an activity
     */
    inner class FragmentState(val activity: Activity) : FragmentManager.FragmentLifecycleCallbacks() {
        /**
         * Kept in start order; the last element is the most recently started fragment still
         * running.
         */
        val startedFragments = LinkedList<Fragment>()
        val renderToast = Renderer<Toast>(
            { renderModel ->
                val rootView = activity.window.decorView
                // Waits 150 ms, and startedFragments is read only inside the runnable, so
                // fragments started meanwhile are already counted.
                rootView.postDelayed({
                    // The fallback runs only if the delegate returns false. With started fragments
                    // [A, glide manager, B], the toast goes into B's view. If that view is null or
                    // not a ViewGroup, nothing shows.
                    if (!toastDelegate.show(activity, renderModel)) {
                        // skip Glide's request manager fragment
                        startedFragments
                            .filterNot { it.tag == "com.bumptech.glide.manager" }
                            .lastOrNull()
                            ?.let { fragment ->
                                (fragment.view as? ViewGroup)?.let { view ->
                                    try {
                                        renderModel.show(view)
                                    } catch (e: Exception) {
                                        // Exceptions are logged and not rethrown, so a failed
                                        // toast does not crash the posted runnable.
                                        ICLog.e(e, "cannot show toast for $fragment")
                                    }
                                }
                            }
                    }
                }, 150)
            },
            null
        )

        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            // A fragment restarted after stopping is appended again, becoming the preferred
            // target.
            startedFragments.add(f)
        }

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            // LinkedList.remove drops the first matching entry, so a stopped fragment stops
            // receiving fallback toasts.
            startedFragments.remove(f)
        }
    }
}
