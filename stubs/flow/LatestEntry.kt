// Stand-in for kotlinx.coroutines' internal "latest" entry that flow/LatestFlowCollector.kt keeps: the job of a run and its value.
package flow

import kotlinx.coroutines.Job

internal class LatestEntry<T>(val job: Job, val value: T)
