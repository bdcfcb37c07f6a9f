/*
 * Wraps progress, currentSize and totalSize in a ProgressT and offers it to the ProducerScope. A
 * flow collector can then observe progress while the request runs.
 */
package rxhttp

import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.callback.ProgressCallback
import rxhttp.wrapper.entity.ProgressT

class ToFlowBaseCodeResResponseProgressProgressCallback2(private val scope: ProducerScope<Any?>) :
    ProgressCallback {
    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
        // trySend's result is unchecked, so a full or closed channel silently skips this update.
        scope.trySend(ProgressT<Any?>(progress, currentSize, totalSize))
    }
}
