/*
 * The progress callback and the final result share one channel, with both wrapped in ProgressT so
 * the collector receives a single element type.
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
suspend fun ProducerScope<Any?>.toFlowBaseCodeResResponseFlowProgress1(
    factory: BodyParamFactory,
    await: Await<*>
): Unit = factory.run {
    // Must run before await so that progress reported during the request reaches the channel;
    // registering it afterwards would miss every update.
    param.setProgressCallback(ToFlowBaseCodeResResponseProgressCallback1(this@toFlowBaseCodeResResponseFlowProgress1)) //设置进度回调
    val result = await.await() //发送请求
    // send, unlike the callback's trySend, suspends until the channel accepts the result, so the
    // final value is not dropped.
    send(ProgressT(result)) //发送结果
}
