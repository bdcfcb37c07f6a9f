/*
 * Wires the factory's param to send progress into this scope, awaits the request, then sends its
 * result wrapped in ProgressT.
 */
package rxhttp

import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.ProgressT

suspend fun ProducerScope<Any?>.toFlowBaseCodeResResponseProgressFlowProgress2(
    factory: BodyParamFactory,
    await: Await<*>
): Unit = factory.run {
    param.setProgressCallback(ToFlowBaseCodeResResponseProgressProgressCallback2(this@toFlowBaseCodeResResponseProgressFlowProgress2))
    val result = await.await()
    // send suspends rather than dropping, unlike progress updates.
    send(ProgressT(result))
}
