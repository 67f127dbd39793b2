/*
 * Replaces a screen by tag on the main thread. It pops the back stack down through any entry for
 * the key. It then adds a new formula fragment for the key to the core view container as its own
 * back stack entry.
 */
package com.instacart.client.authv4.route

import androidx.fragment.app.FragmentManager
import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.core.ensureMainThread
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FormulaFragment
import com.instacart.formula.android.FragmentKey

// if fragment exists, remove it and add new. otherwise add the new
internal class PopFragmentAndNavigateToAction(
    private val newKey: FragmentKey,
    private val animations: IntArray,
) : (ICAuthV4Activity) -> Unit {
    override fun invoke(activity: ICAuthV4Activity) {
        ensureMainThread()
        if (activity.fragmentManagerHelper.has(newKey.tag)) {
            // POP_BACK_STACK_INCLUSIVE pops the named entry and every entry above it.
            activity.supportFragmentManager.popBackStack(newKey.tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val fragment = FormulaFragment.newInstance(newKey)
        ensureMainThread()
        val transaction = activity.supportFragmentManager.beginTransaction()
        // Animation ids come as enter/exit or as enter/exit/popEnter/popExit. Any other non-zero
        // count throws.
        when (animations.size) {
            2 -> transaction.setCustomAnimations(animations[0], animations[1])
            4 -> transaction.setCustomAnimations(animations[0], animations[1], animations[2], animations[3])
            else -> require(animations.isEmpty()) { "Please provide 0, 2 or 4 animation ids!" }
        }
        transaction.add(R.id.ic__core_view_container, fragment, newKey.tag)
        transaction.setReorderingAllowed(true)
        // Naming the entry by its tag lets a later pop by tag find it.
        transaction.addToBackStack(newKey.tag)
        transaction.commitAllowingStateLoss()
    }
}
