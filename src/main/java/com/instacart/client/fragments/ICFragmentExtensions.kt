/*
 * A fragment counts as the app's own when it subclasses ICBaseFragment or FormulaFragment.
 */
package com.instacart.client.fragments

import androidx.fragment.app.Fragment
import com.instacart.formula.android.FormulaFragment

fun Fragment.isInstacartFragment(): Boolean {
    return this is ICBaseFragment || this is FormulaFragment
}
