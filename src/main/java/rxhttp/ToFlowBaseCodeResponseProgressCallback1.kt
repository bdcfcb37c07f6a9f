/*
 * Bridges ProgressCallback to a channel: each onProgress call becomes a ProgressT sent without
 * suspending into the supplied ProducerScope.
 */
package rxhttp

import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.callback.ProgressCallback
import rxhttp.wrapper.entity.ProgressT

class ToFlowBaseCodeResponseProgressCallback1(private val scope: ProducerScope<Any?>) : ProgressCallback {
    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
        // If trySend cannot deliver because the channel is full or closed, the update is skipped.
        scope.trySend(ProgressT<Any?>(progress, currentSize, totalSize))
    }
}
