/*
 * Public variant that streams progress through the public callback, then the awaited result.
 */
package rxhttp

import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.ProgressT

class ResponseFlowProducer2(
    private val factory: BodyParamFactory,
    private val await: Await<*>
) {

    suspend operator fun invoke(scope: ProducerScope<ProgressT<Any>>) {
        factory.param.setProgressCallback(ResponseFlowCallback2(scope))
        val data = await.await()
        // send suspends until the result is delivered, unlike the progress path.
        scope.send(ProgressT(data))
    }
}
