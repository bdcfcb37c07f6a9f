/*
 * Adds typed result helpers to the RxHttp request builders, each pairing a parser with one of
 * three delivery paths: a blocking execute call, an RxJava Observable through asParser, or a
 * coroutine Await through toParser. Three result shapes are covered: MyBaseResponseRes, plain T
 * and MyBaseResponse. Each has a reified form that passes an empty anonymous parser subclass and a
 * form that takes a Class. The upload variants cast the BodyParamFactory to CallFactory, build the
 * Await and pass it to toFlowProgress, then either route progress to a callback or leave ProgressT
 * items in the flow.
 */
package rxhttp

import com.jalronex.library.network.parser.MyBaseResponse
import com.jalronex.library.network.parser.MyBaseResponseRes
import com.jalronex.library.network.parser.ResponseCodeParser
import com.jalronex.library.network.parser.ResponseCodeResParser
import com.jalronex.library.network.parser.ResponseParser
import io.reactivex.Observable
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.entity.ProgressT
import rxhttp.wrapper.param.AbstractBodyParam
import rxhttp.wrapper.parse.SimpleParser

/**
 * 执行 HTTP 同步请求，返回 T
 * @return T?
 */
@Throws(IOException::class)
inline fun <reified T> RxHttp<*, *>.executeClass(): T = execute(object : SimpleParser<T>() {})


/**
 * The empty anonymous subclass keeps T, generic arguments included, in its superclass signature,
 * so the parser is built without a Class argument.
 */
inline fun <reified T> BaseRxHttp.asClass(): Observable<T> = asParser(object : SimpleParser<T>(){})


inline fun <reified T> BaseRxHttp.asBaseCodeResResponse(): Observable<MyBaseResponseRes<T>> =
    asParser(object : ResponseCodeResParser<T>(){})

/**
 * A Class argument cannot carry generic arguments, so a result such as List<Foo> needs the reified
 * overload instead.
 */
fun <T>BaseRxHttp.asBaseCodeResResponse(type: Class<T>): Observable<MyBaseResponseRes<T>> =
    asParser(ResponseCodeResParser<T>(type))


inline fun <reified T> BaseRxHttp.asBaseResponse(): Observable<T> =
    asParser(object : ResponseParser<T>(){})

fun <T>BaseRxHttp.asBaseResponse(type: Class<T>): Observable<T> =
    asParser(ResponseParser<T>(type))


inline fun <reified T> BaseRxHttp.asBaseCodeResponse(): Observable<MyBaseResponse<T>> =
    asParser(object : ResponseCodeParser<T>(){})

fun <T>BaseRxHttp.asBaseCodeResponse(type: Class<T>): Observable<MyBaseResponse<T>> =
    asParser(ResponseCodeParser<T>(type))


/**
 * 上传进度回调在 [coroutine] 中启动的协程里执行
 */
@Deprecated("please use 'toFlow(progressCallback)' instead", level = DeprecationLevel.ERROR)
fun <P : AbstractBodyParam<P>, R : RxHttpAbstractBodyParam<P, R>> RxHttpAbstractBodyParam<P, R>.upload(
    coroutine: CoroutineScope, progressCallback: suspend (Progress) -> Unit
): R {
    // Each progress report starts its own coroutine in coroutine, so the reporter does not wait
    // for the suspend callback; a launch in an already cancelled scope does not run the callback.
    param.setProgressCallback { progress, currentSize, totalSize ->
        coroutine.launch {
            progressCallback(Progress(progress, currentSize, totalSize))
        }
    }
    // Unchecked cast back to the builder type R so calls can keep chaining; it relies on the
    // receiver really being an R.
    return this as R
}


//-----------------------------------BaseCodeRes协程返回实体类-----------------------------------//
inline fun <reified T> CallFactory.toBaseCodeResResponse(): Await<MyBaseResponseRes<T>> =
    toParser(object : ResponseCodeResParser<T>() {})


inline fun <reified T> BodyParamFactory.toFlowBaseCodeResResponse(
    capacity: Int = 1,
    noinline progress: suspend (Progress) -> Unit
): Flow<MyBaseResponseRes<T>> {
    // The cast throws ClassCastException when the BodyParamFactory is not also a CallFactory; the
    // Await is created here, before the flow is collected.
    val await = (this as CallFactory).toBaseCodeResResponse<T>()
    return toFlowProgress(await, capacity)
        .onEachProgress(progress)
}

/**
 * Same pipeline as toFlowBaseCodeResResponse but without onEachProgress, so the collector receives
 * ProgressT items carrying both progress and the result.
 */
inline fun <reified T> BodyParamFactory.toFlowBaseCodeResResponseProgress(
    capacity: Int = 1
): Flow<ProgressT<MyBaseResponseRes<T>>> {
    val await = (this as CallFactory).toBaseCodeResResponse<T>()
    return toFlowProgress(await, capacity)
}


fun <T> CallFactory.toBaseCodeResResponse(type: Class<T>): Await<MyBaseResponseRes<T>> =
    ResponseCodeResParser<T>(type).let { toParser(it) }


fun <T> BodyParamFactory.toFlowBaseCodeResResponse(
    type: Class<T>,
    capacity: Int = 1,
    progress: suspend (Progress) -> Unit
): Flow<MyBaseResponseRes<T>> = (this as CallFactory).toBaseCodeResResponse(type).let {
    // capacity is passed unchanged to toFlowProgress; every flow helper here defaults it to 1.
    toFlowProgress(it, capacity)
        .onEachProgress(progress)
}

fun <T> BodyParamFactory.toFlowBaseCodeResResponseProgress(
    type: Class<T>,
    capacity: Int = 1
): Flow<ProgressT<MyBaseResponseRes<T>>> = (this as CallFactory).toBaseCodeResResponse(type).let {
    toFlowProgress(it, capacity)
}


//-----------------------------------BaseResponse协程返回实体类-----------------------------------//
inline fun <reified T>  CallFactory.toBaseResponse(): Await<T> = toParser(object : ResponseParser<T>() {})


inline fun <reified T> BodyParamFactory.toFlowBaseResponse(
    capacity: Int = 1,
    noinline progress: suspend (Progress) -> Unit
): Flow<T> {
    // Same cast-then-build order as the MyBaseResponseRes variant, but the parsed value is the
    // bare T.
    val await = (this as CallFactory).toBaseResponse<T>()
    return toFlowProgress(await, capacity)
        .onEachProgress(progress)
}

inline fun <reified T> BodyParamFactory.toFlowBaseResponseProgress(
    capacity: Int = 1
): Flow<ProgressT<T>> {
    val await = (this as CallFactory).toBaseResponse<T>()
    return toFlowProgress(await, capacity)
}


fun <T> CallFactory.toBaseResponse(type: Class<T>): Await<T> =
    ResponseParser<T>(type).let { toParser(it) }


inline fun <reified T> BodyParamFactory.toFlowBaseResponse(
    type: Class<T>,
    capacity: Int = 1,
    noinline progress: suspend (Progress) -> Unit
): Flow<T> = (this as CallFactory).toBaseResponse(type).let {
    toFlowProgress(it, capacity)
        .onEachProgress(progress)
}

inline fun <reified T> BodyParamFactory.toFlowBaseResponseProgress(
    type: Class<T>,
    capacity: Int = 1
): Flow<ProgressT<T>> = (this as CallFactory).toBaseResponse(type).let {
    toFlowProgress(it, capacity)
}
//-----------------------------------BaseCode协程返回实体类-----------------------------------//
inline fun <reified T> CallFactory.toBaseCodeResponse(): Await<MyBaseResponse<T>> =
    toParser(object : ResponseCodeParser<T>() {})


inline fun <reified T> BodyParamFactory.toFlowBaseCodeResponse(
    capacity: Int = 1,
    noinline progress: suspend (Progress) -> Unit
): Flow<MyBaseResponse<T>> {
    // Same shape again, with MyBaseResponse<T> as the parsed result.
    val await = (this as CallFactory).toBaseCodeResponse<T>()
    return toFlowProgress(await, capacity)
        .onEachProgress(progress)
}

inline fun <reified T> BodyParamFactory.toFlowBaseCodeResponseProgress(
    capacity: Int = 1
): Flow<ProgressT<MyBaseResponse<T>>> {
    val await = (this as CallFactory).toBaseCodeResponse<T>()
    return toFlowProgress(await, capacity)
}


fun <T> CallFactory.toBaseCodeResponse(type: Class<T>): Await<MyBaseResponse<T>> =
    ResponseCodeParser<T>(type).let { toParser(it) }


fun <T> BodyParamFactory.toFlowBaseCodeResponse(
    type: Class<T>,
    capacity: Int = 1,
    progress: suspend (Progress) -> Unit
): Flow<MyBaseResponse<T>> = (this as CallFactory).toBaseCodeResponse(type).let {
    toFlowProgress(it, capacity)
        .onEachProgress(progress)
}

fun <T> BodyParamFactory.toFlowBaseCodeResponseProgress(
    type: Class<T>,
    capacity: Int = 1
): Flow<ProgressT<MyBaseResponse<T>>> = (this as CallFactory).toBaseCodeResponse(type).let {
    toFlowProgress(it, capacity)
}


/**
 * Blocks the caller until execute returns and lets its IOException through; the element type comes
 * from the reified T.
 */
@Throws(IOException::class)
inline fun <reified T> RxHttp<*, *>.executeList(): List<T> = execute(object : SimpleParser<List<T>>() {})


inline fun <reified T> BaseRxHttp.asList(): Observable<List<T>> = asParser(object : SimpleParser<List<T>>() {})


/**
 * K and V are both reified, so the anonymous parser records the whole Map<K, V> type.
 */
inline fun <reified K, reified V> BaseRxHttp.asMap(): Observable<Map<K, V>> = asParser(object : SimpleParser<Map<K, V>>() {})


// 以下方法在 Flow 被收集时发起请求，并发射请求结果
inline fun <reified T> CallFactory.toFlowBaseCodeResResponse(): Flow<MyBaseResponseRes<T>> {
    // The Await is built when this function is called; collecting the flow emits exactly one
    // value, the result of await(), and an exception thrown by await() reaches the collector
    // instead.
    val await = toBaseCodeResResponse<T>()
    return flow { emit(await.await()) }
}


/**
 * Class-based twin of the flow above, with the same single emission.
 */
fun <T> CallFactory.toFlowBaseCodeResResponse(type: Class<T>): Flow<MyBaseResponseRes<T>> {
    val await = toBaseCodeResResponse(type)
    return flow { emit(await.await()) }
}


/**
 * Same single-emission flow for a bare T result.
 */
inline fun <reified T>  CallFactory.toFlowBaseResponse(): Flow<T> {
    val await = toBaseResponse<T>()
    return flow { emit(await.await()) }
}


fun <T> CallFactory.toFlowBaseResponse(type: Class<T>): Flow<T> {
    val await = toBaseResponse(type)
    return flow { emit(await.await()) }
}


inline fun <reified T> CallFactory.toFlowBaseCodeResponse(): Flow<MyBaseResponse<T>> {
    val await = toBaseCodeResponse<T>()
    return flow { emit(await.await()) }
}


/**
 * Class-based form for MyBaseResponse; like the others, it emits once per collection.
 */
fun <T> CallFactory.toFlowBaseCodeResponse(type: Class<T>): Flow<MyBaseResponse<T>> {
    val await = toBaseCodeResponse(type)
    return flow { emit(await.await()) }
}
