/*
 * Routes back presses and screen-closing requests for the main activity through its support
 * fragment manager's back stack. On construction, it registers a listener that logs the back stack
 * and notifies the logged-in flow delegate on every change. It also closes both drawers when an
 * added fragment is not in the top container. navigateBack flushes pending transactions, then
 * offers back to the newest entry's fragment, and otherwise pops an entry or finishes the
 * activity. onNavigationEvent finds the oldest matching entry and asks the fragment manager helper
 * to pop up to it.
 */
package com.instacart.client

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.instacart.client.core.lifecycle.ICOnBackPressedListener
import com.instacart.client.main.ICLoggedInFlowDelegate
import com.instacart.client.main.ICLoggedInViewComponent
import com.instacart.formula.FormulaAndroid

class ICMainActivityNavigation(
    val activity: ICMainActivity,
    val loggedInFlowDelegate: ICLoggedInFlowDelegate,
    // Back counts as handled only when the top visible formula fragment's render model is a
    // BackCallback that consumes it.
    val formulaOnBackPressed: () -> Boolean = { FormulaAndroid.onBackPressed(activity) }
) {

    val view: ICLoggedInViewComponent = loggedInFlowDelegate.view
    val fragmentManager: FragmentManager = activity.getSupportFragmentManager()

    init {
        // Fires on every push or pop, including the pops triggered by navigateBack and
        // onNavigationEvent.
        fragmentManager.addOnBackStackChangedListener {
            activity.fragmentManagerHelper.printFragmentsInBackstack()
            loggedInFlowDelegate.onBackStackChange()
        }

        // sets the fragment added listener
        activity.fragmentManagerHelper.onFragmentAddedListener = { fragment: Fragment ->
            if (!isTopFragment(fragment)) {
                // Drawers close only when the added fragment lives outside the top fragment
                // container.
                view.drawersController.apply {
                    closeRightDrawer()
                    closeLeftDrawer(null)
                }
            }
        }
    }

    // Walks entries from newest to oldest, looking each fragment up by using the entry name as its
    // tag. Returns the first fragment that is in the top container, or null when none is,
    // including when the stack is empty.
    fun findTopFragment(): Fragment? {
        for (i in fragmentManager.backStackEntryCount - 1 downTo 0) {
            val fragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(i).name)
            if (fragment != null && isTopFragment(fragment)) {
                return fragment
            }
        }

        return null
    }

    // a single remaining entry is the root screen, so it counts as empty
    val isBackStackEmpty: Boolean
        get() {
            return fragmentManager.backStackEntryCount < 2
        }

    fun isTopFragment(fragment: Fragment): Boolean {
        // A fragment counts as top when a view with its container id exists inside
        // topFragmentContainer.
        return view.topFragmentContainer.findViewById<View?>(fragment.id) != null
    }

    fun navigateBack() {
        // Flushing first makes the entry count and last entry reflect transactions that were just
        // committed.
        fragmentManager.executePendingTransactions()

        // Because of &&, the lambda runs only with two or more entries; with 3 entries it checks
        // the fragment tagged with entry 2's name. A missing fragment, or one that is not an
        // ICOnBackPressedListener, leaves handled false.
        val handled = isBackStackEmpty.not() && {
            val lastIndex = fragmentManager.backStackEntryCount - 1
            val backstackEntry = fragmentManager.getBackStackEntryAt(lastIndex)
            fragmentManager.findFragmentByTag(backstackEntry.name).let {
                it is ICOnBackPressedListener && it.onBackPressed()
            }
        }()
        if (handled.not()) {
            // With one or zero entries the activity finishes instead, so the root entry is never
            // popped here.
            if (isBackStackEmpty.not()) {
                fragmentManager.popBackStackImmediate()
            } else {
                activity.finish()
            }
        }
    }

    /**
     * Closes screens on the formulas' request: one contract by its tag, or every entry from the
     * first one that matches a group (search and browse, item details, replacement choice) up, or
     * everything above the order changes screen.
     */
    fun onNavigationEvent(event: ICMainNavigationEvent) {
        val helper = activity.fragmentManagerHelper
        when (event) {
            is ICMainNavigationEvent.Close -> helper.popFragmentsUntil(event.contract.tag, inclusive = true, immediate = event.immediate)
            ICMainNavigationEvent.CloseAllSearchAndBrowse ->
                firstEntryName(ICMainActivityNavigationCloseAllSearchFilter, ICMainActivityNavigationCloseAllSearchName)
                    ?.let { helper.popFragmentsUntil(it, inclusive = true) }
            ICMainNavigationEvent.CloseAllItemDetailsV4 ->
                firstEntryName(ICMainActivityNavigationCloseAllItemDetailsV4Filter, ICMainActivityNavigationCloseAllItemDetailsV4Name)
                    ?.let { helper.popFragmentsUntil(it, inclusive = true) }
            ICMainNavigationEvent.CloseAllPickReplacementItem ->
                firstEntryName({ it.name?.startsWith("pick replacement") == true }, { it.name })
                    ?.let { helper.popFragmentsUntil(it, inclusive = true) }
            ICMainNavigationEvent.BackToOrderChanges ->
                firstEntryName({ it.name?.startsWith("order changes") == true }, { it.name })
                    ?.let { helper.popFragmentsUntil(it, inclusive = false) }
        }
    }

    // Scans from the oldest entry (index 0) upward and returns the first match's name, or null
    // when nothing matches, in which case the caller pops nothing.
    private fun firstEntryName(
        filter: (FragmentManager.BackStackEntry) -> Boolean,
        name: (FragmentManager.BackStackEntry) -> String?
    ): String? {
        return (0 until fragmentManager.backStackEntryCount)
            .map { fragmentManager.getBackStackEntryAt(it) }
            .firstOrNull(filter)
            ?.let(name)
    }
}
