/*
 * Base for observable formulas whose output is an empty Option until the stream emits.
 */
package com.instacart.formula.delegates

import arrow.core.Option
import com.instacart.formula.rxjava3.ObservableFormula

abstract class ICOptionalFormula<Input : Any, Output : Any> : ObservableFormula<Input, Option<Output>>() {
  override fun initialValue(input: Input): Option<Output> {
    return Option.empty()
  }
}
