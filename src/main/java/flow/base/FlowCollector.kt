package flow.base

/**
 * Receiver of the values emitted by a [Flow].
 */
public fun interface FlowCollector<in T> {
    public suspend fun emit(value: T)
}
