package flow.base

/**
 * A cold stream of values that are handed to a [FlowCollector] when [collect] is called.
 */
public interface Flow<T> {
    public suspend fun collect(collector: FlowCollector<T>)
}
