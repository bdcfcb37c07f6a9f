// Stands in for the rxhttp runtime (not served): the coroutine side (toParser, toFlowProgress,
// onEachProgress) on top of OkHttp's enqueue.
package rxhttp

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.entity.ProgressT
import rxhttp.wrapper.parse.Parser
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

fun <T> CallFactory.toParser(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = suspendCancellableCoroutine { cont ->
        val call = newCall()
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cont.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    cont.resume(parser.onParse(response))
                } catch (t: Throwable) {
                    cont.resumeWithException(t)
                }
            }
        })
    }
}

/** Upload progress items, then one item holding the result. */
fun <T> BodyParamFactory.toFlowProgress(await: Await<T>, capacity: Int = 1): Flow<ProgressT<T>> =
    channelFlow<ProgressT<T>> {
        param.setProgressCallback { progress, currentSize, totalSize ->
            trySend(ProgressT<T>(progress, currentSize, totalSize))
        }
        send(ProgressT(await.await()))
    }.buffer(capacity)

/** Hands progress items to [progress] and passes only the result on. */
fun <T> Flow<ProgressT<T>>.onEachProgress(progress: suspend (Progress) -> Unit): Flow<T> =
    transform {
        if (it.hasResult()) emit(it.result) else progress(it)
    }

/**
 * SendChannel.trySend of kotlinx-coroutines 1.5+, which the rxhttp runtime's own coroutines version
 * provides; the served kotlinx-coroutines 1.4.1 only has offer(). Drops the item when the channel is
 * full or closed.
 */
fun <E> SendChannel<E>.trySend(element: E): Boolean =
    try {
        offer(element)
    } catch (e: Exception) {
        false
    }
