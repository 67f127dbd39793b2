package com.instacart.formula

fun interface Cancelable {
  fun cancel()
}
