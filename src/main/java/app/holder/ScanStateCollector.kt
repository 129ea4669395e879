package app.holder

import kotlinx.coroutines.CoroutineScope

// Runs the host's stored block, passing the host itself.
class ScanStateCollector(@JvmField val activity: BlockHost) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The host is passed as its own argument, and the scope is unused.
        activity.block(activity)
    }
}
