package com.instacart.formula

/**
 * Emits [data] once when started; the data is the key, so a new value emits again.
 */
class StartEventStream<Data>(private val data: Data) : Stream<Data> {
  override fun start(send: (Data) -> Unit): Cancelable? {
    send(data)
    return null
  }

  override fun key(): Any? = data
}
