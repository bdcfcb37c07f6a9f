/*
 * Forwards each progress report from the request into a producer scope as a ProgressT.
 */
package rxhttp

import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.callback.ProgressCallback
import rxhttp.wrapper.entity.ProgressT

internal class CodeResponseProgressCallback(private val scope: ProducerScope<ProgressT<Any>>) :
    ProgressCallback {

    override fun onProgress(progress: Int, current: Long, total: Long) {
        // trySend never suspends, so an update the channel cannot take is dropped rather than
        // blocking.
        scope.trySend(ProgressT(progress, current, total))
    }
}
