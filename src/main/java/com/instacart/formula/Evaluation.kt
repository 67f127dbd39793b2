package com.instacart.formula

/**
 * The result of an evaluation: the output and the streams that should run while it stands.
 */
class Evaluation<out Output>(
  val output: Output,
  val updates: List<BoundStream<*>> = emptyList()
) {
  /**
   * The same evaluation, for callers that name the output a render model.
   */
  constructor(
    renderModel: Output,
    updates: List<BoundStream<*>> = emptyList(),
    @Suppress("UNUSED_PARAMETER") unused: Unit = Unit
  ) : this(renderModel, updates)
}
