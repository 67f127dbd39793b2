package com.instacart.client

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.instacart.client.core.lifecycle.ICOnBackPressedListener
import com.instacart.client.main.ICLoggedInFlowDelegate
import com.instacart.client.main.ICLoggedInViewComponent
import com.instacart.formula.FormulaAndroid

/**
 * Ties back-press handling and drawer closing to the activity's fragment back stack. By default,
 * Formula back handling throws if FormulaAndroid was never initialised.
 */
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
        // On every back stack change, the entries are printed before the delegate is told.
        fragmentManager.addOnBackStackChangedListener {
            activity.fragmentManagerHelper.printFragmentsInBackstack()
            loggedInFlowDelegate.onBackStackChange()
        }

        // sets the fragment added listener
        activity.fragmentManagerHelper.onFragmentAddedListener = { fragment: Fragment ->
            if (!isTopFragment(fragment)) {
                // A fragment added outside the top container closes both drawers.
                view.drawersController.apply {
                    closeRightDrawer()
                    closeLeftDrawer(null)
                }
            }
        }
    }

    fun findTopFragment(): Fragment? {
        // Walks from newest to oldest, so the most recent top-container fragment wins. Entries
        // whose tag finds no fragment are skipped.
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
        // A fragment's id is its container view id, so this checks whether that container sits
        // inside the top container.
        return view.topFragmentContainer.findViewById<View?>(fragment.id) != null
    }

    fun navigateBack() {
        // Flushes pending commits so the count and the top entry below are current.
        fragmentManager.executePendingTransactions()

        val handled = isBackStackEmpty.not() && {
            val lastIndex = fragmentManager.backStackEntryCount - 1
            val backstackEntry = fragmentManager.getBackStackEntryAt(lastIndex)
            fragmentManager.findFragmentByTag(backstackEntry.name).let {
                it is ICOnBackPressedListener && it.onBackPressed()
            }
        }()
        // With one or zero entries the activity finishes, so the root entry is never popped.
        if (handled.not()) {
            if (isBackStackEmpty.not()) {
                fragmentManager.popBackStackImmediate()
            } else {
                activity.finish()
            }
        }
    }
}
