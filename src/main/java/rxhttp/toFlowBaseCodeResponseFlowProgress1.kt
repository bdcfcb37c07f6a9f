/*
 * The progress callback and the final result share one channel, with both wrapped in ProgressT so
 * one collector sees progress events followed by the result.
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
suspend fun ProducerScope<Any?>.toFlowBaseCodeResponseFlowProgress1(factory: BodyParamFactory, await: Await<*>): Unit =
    factory.run {
        // Ordering matters: the callback must be attached before await, or progress emitted during
        // the request would have no target.
        param.setProgressCallback(ToFlowBaseCodeResponseProgressCallback1(this@toFlowBaseCodeResponseFlowProgress1)) //设置进度回调
        val result = await.await() //发送请求
        // Suspends until the channel accepts the result; an exception from await skips this send.
        send(ProgressT(result)) //发送结果
    }
