/*
 * Wraps an activity's support FragmentManager for tag-based navigation and uses each fragment's
 * tag as its back-stack entry name, so fragment lookups and entry names refer to the same screen.
 * Pushes add or replace a fragment and commit even after state is saved; pops walk the back stack
 * from the top toward a tag or predicate and are dropped once state is saved. Each mutating method
 * checks the main thread first.
 */
package com.instacart.client.fragments

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.instacart.client.core.ensureMainThread
import com.instacart.client.core.joinToString
import com.instacart.client.logging.ICLog

class ICFragmentManagerHelper(private val activity: AppCompatActivity) {
    val fragmentManager = activity.supportFragmentManager
    /**
     * Called right after each push commits; the commit is asynchronous, so the fragment may not be
     * attached yet.
     */
    var onFragmentAddedListener: ((Fragment) -> Unit)? = null

    @SuppressLint("ResourceType")
    fun containerId(view: View): Int {
        // Transactions address containers by view id, so a container without one is rejected with
        // IllegalStateException.
        if (view.id == View.NO_ID) {
            throw IllegalStateException("fragment container needs to have an ID.")
        }
        return view.id
    }

    fun has(tag: String): Boolean {
        ensureMainThread()
        return fragmentManager.findFragmentByTag(tag) != null
    }

    val isStateSaved: Boolean
        get() = fragmentManager.isStateSaved

    fun logAbortedFragmentsPop(tag: String) {
        ICLog.w("${activity.localClassName} Activity's onSaveInstanceState() has already been called, cannot pop to Fragment $tag " +
                "w/o loosing state and raising an exception, ignoring this navigation event.")
    }

    fun popFragmentsUntil(tag: String, inclusive: Boolean, immediate: Boolean = true) {
        ensureMainThread()
        // Popping after onSaveInstanceState would throw, so the request is logged and dropped.
        if (isStateSaved) {
            logAbortedFragmentsPop(tag)
            return
        }
        if (immediate) {
            // Flushing queued transactions first makes the count and the tag lookup below reflect
            // finished pushes and pops.
            fragmentManager.executePendingTransactions()
        }
        val count = fragmentManager.backStackEntryCount

        // A tag with no live fragment makes the whole call a no-op.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            return
        }

        // Scans from the top down and stops at index 1, so the bottom entry is never popped.
        // Example: for stack A,B,C,D and tag B, it pops D and C and leaves A,B; with inclusive it
        // also pops B.
        for (i in count - 1 downTo 1) {
            val backStackEntryAt = fragmentManager.getBackStackEntryAt(i)
            if (backStackEntryAt.name == tag) {
                if (inclusive) {
                    try {
                        if (immediate) {
                            fragmentManager.popBackStackImmediate()
                        } else {
                            fragmentManager.popBackStack()
                        }
                    } catch (e: Exception) {
                        throw ICFragmentIsAlreadyAddedException("Error popping back stack for $tag with $count fragments initially in the backstack", e)
                    }
                }
                break
            }

            if (immediate) {
                fragmentManager.popBackStackImmediate()
            } else {
                fragmentManager.popBackStack()
            }
        }
    }

    fun printFragmentsInBackstack() {
        val backStackEntryCount = fragmentManager.backStackEntryCount
        val list = mutableListOf<String?>()
        if (backStackEntryCount > 0) {
            for (index in 0 until backStackEntryCount) {
                val backStackEntryAt = fragmentManager.getBackStackEntryAt(index)
                list.add(backStackEntryAt.name)
            }
        }
        ICLog.i("[Navigation] fragment state - $list")
    }

    fun pushFragment(containerViewId: Int, fragment: Fragment, tag: String, replace: Boolean, vararg animationResIds: Int) {
        ensureMainThread()
        // This makes the duplicate check and the top entry name below current; a duplicate tag is
        // only logged, and the push goes on.
        fragmentManager.executePendingTransactions()

        if (fragmentManager.findFragmentByTag(tag) != null) {
            ICLog.i("Fragment tag already exist: $tag")
        }

        val transaction = fragmentManager.beginTransaction()
        ICFragmentUtil.addAnimations(transaction, *animationResIds)

        if (!replace) {
            // Without replace, the fragment tagged with the top entry's name is removed and the
            // new one is added in one back-stack entry, so popping brings back the previous
            // fragment.
            fragmentManager.findFragmentByTag(ICFragmentUtil.getTopBackstackFragmentName(activity) ?: "")?.let {
                transaction.remove(it)
            }
            transaction.add(containerViewId, fragment, tag)
        } else {
            transaction.replace(containerViewId, fragment, tag)
        }
        transaction.addToBackStack(tag)

        // Commits even after state is saved; the transaction can then be lost if the activity is
        // recreated.
        transaction.commitAllowingStateLoss()
        ensureMainThread()
        onFragmentAddedListener?.invoke(fragment)
    }

    fun pushOnTopFragment(layout: FrameLayout, fragment: Fragment, tag: String, vararg animationResIds: Int) {
        ensureMainThread()
        val transaction = fragmentManager.beginTransaction()
        when (animationResIds.size) {
            2 -> transaction.setCustomAnimations(animationResIds[0], animationResIds[1])
            4 -> transaction.setCustomAnimations(animationResIds[0], animationResIds[1], animationResIds[2],
                    animationResIds[3])
            else -> {
                require(animationResIds.isEmpty()) { "Please provide 0, 2 or 4 animation ids!" }
            }
        }

        // Unlike pushFragment, nothing is removed: the new fragment is layered over the current
        // one, and bringing the container to the front keeps it drawn above its siblings.
        layout.bringToFront()
        transaction.add(containerId(layout), fragment, tag)
        transaction.addToBackStack(tag)
        transaction.commitAllowingStateLoss()
        ensureMainThread()
        onFragmentAddedListener?.invoke(fragment)
    }

    fun unsafePopFragmentsUntil(fragmentTagPredicate: (tag: String) -> Boolean) {
        ensureMainThread()
        val skippedFragments = mutableListOf<String>()
        val count = fragmentManager.backStackEntryCount
        // Precondition: every entry above index 0 has a name, or the !! throws. Each match
        // immediately pops the top entry; names that don't match are collected and logged at the
        // next match.
        for (i in count - 1 downTo 1) {
            val entryAt = fragmentManager.getBackStackEntryAt(i)
            val tag = entryAt.name!!
            if (fragmentTagPredicate.invoke(tag)) {
                if (skippedFragments.size > 0) {
                    ICLog.i("current: ${entryAt.name} skipped: ${skippedFragments.joinToString(",")}")
                    skippedFragments.clear()
                }
                // State is checked on each match, so pops done before the activity saved its state
                // stay done.
                if (isStateSaved) {
                    logAbortedFragmentsPop(tag)
                    break
                }
                fragmentManager.popBackStackImmediate()
            } else {
                skippedFragments.add(tag)
            }
        }
    }

    fun pushFragment(container: View, fragment: Fragment, tag: String, vararg animationResIds: Int) {
        ensureMainThread()
        pushFragment(containerId(container), fragment, tag, false, *animationResIds)
    }
}
