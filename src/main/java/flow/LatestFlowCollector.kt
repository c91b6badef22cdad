package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs [value] on a new value from [source]. Any run still registered in [latest] is
 * cancelled and joined first. The entry is cleared again once [value] has finished.
 */
internal suspend fun <T, R> runLatest(
    source: (CoroutineScope) -> T,
    latest: AtomicReference<LatestEntry<T>?>,
    value: suspend (T) -> R
): R = coroutineScope {
    val newValue: LatestEntry<T> = LatestEntry(this.coroutineContext.job, source(this))
    val oldValue: LatestEntry<T>? = latest.getAndSet(newValue)
    // Waits until the previous run has fully stopped before this one starts.
    if (oldValue != null) oldValue.job.cancelAndJoin()
    try {
        value(newValue.value)
    } finally {
        // Clears only if this run is still registered; a newer call may already have replaced it.
        latest.compareAndSet(newValue, null)
    }
}
