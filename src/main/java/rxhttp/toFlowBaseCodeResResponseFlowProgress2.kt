/*
 * Registers a channel-backed progress callback on the factory's param, performs the request, then
 * emits the result as a ProgressT into the same channel.
 */
package rxhttp

import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.ProgressT

/**
 * 带进度信息的flow，定义为ProducerScope的扩展函数，通过trySend发送进度，通过send发送结果
 * @param factory    BodyParamFactory对象，用于设置进度监听
 * @param await      用于发送请求的对象
 */
suspend fun ProducerScope<Any?>.toFlowBaseCodeResResponseFlowProgress2(
    factory: BodyParamFactory,
    await: Await<*>
): Unit = factory.run {
    // Set first, so progress events raised while await runs are already routed into this scope.
    param.setProgressCallback(ToFlowBaseCodeResResponseProgressCallback2(this@toFlowBaseCodeResResponseFlowProgress2))
    val result = await.await()
    // Suspending send guarantees the result is delivered even when progress updates were dropped.
    send(ProgressT(result))
}
