/*
 * Attaches a progress callback to the body param, awaits the request, then emits its result.
 */
package rxhttp

import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.ProgressT

internal class ResponseProgressProducer(
    private val factory: BodyParamFactory,
    private val await: Await<*>
) {

    suspend operator fun invoke(
        scope: ProducerScope<ProgressT<Any>>
    ) {
        val param = factory.param
        // Setting the callback first lets progress produced by the await below flow into the
        // scope.
        param.setProgressCallback(ResponseProgressCallback(scope))
        val data = await.await()
        // The result goes out last, after every progress update the channel accepted.
        scope.send(ProgressT(data))
    }
}
