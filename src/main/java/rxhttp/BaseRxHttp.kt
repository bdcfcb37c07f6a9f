// Stands in for what rxhttp-compiler generates (package rxhttp, rxjava2): the RxJava terminal calls of
// every request, including the asXxx methods generated from the project's parsers.
package rxhttp

import com.jalronex.library.network.parser.MyBaseResponse
import com.jalronex.library.network.parser.MyBaseResponseRes
import com.jalronex.library.network.parser.ResponseCodeParser
import com.jalronex.library.network.parser.ResponseCodeResParser
import com.jalronex.library.network.parser.ResponseParser
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SimpleParser
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

abstract class BaseRxHttp : CallFactory {

    abstract fun buildRequest(): Request

    /**
     * Each call builds a fresh Request, so the assembly in buildRequest runs again every time a
     * request is executed or subscribed.
     */
    override fun newCall(): Call = RxHttpPlugins.getOkHttpClient().newCall(buildRequest())

    /**
     * Runs synchronously on the calling thread; an IOException from the call, or anything the
     * parser throws, goes straight to the caller.
     */
    @Throws(IOException::class)
    fun <T> execute(parser: Parser<T>): T = parser.onParse(newCall().execute())

    /** Sends the request on Schedulers.io() when subscribed; disposing cancels the call. */
    fun <T> asParser(parser: Parser<T>): Observable<T> = Observable.create<T> { emitter ->
        val call = newCall()
        // Disposing the subscription cancels the in-flight call, which makes execute fail;
        // tryOnError then drops that error instead of delivering it to a disposed emitter.
        emitter.setCancellable { call.cancel() }
        try {
            // RxJava 2 does not allow null items, so a parser that returns null is turned into an
            // error rather than an emission.
            val value = parser.onParse(call.execute()) ?: throw NullPointerException("The parsed result is null")
            emitter.onNext(value)
            emitter.onComplete()
        } catch (t: Throwable) {
            emitter.tryOnError(t)
        }
    }.subscribeOn(Schedulers.io())

    fun <T> asClass(type: Class<T>): Observable<T> = asParser(SimpleParser<T>(type))

    /**
     * Because the function is inline with reified T, the anonymous subclass keeps T and its type
     * arguments in its generic superclass, so a type such as List<Goods> is not lost to erasure.
     */
    inline fun <reified T> asClass(): Observable<T> = asParser(object : SimpleParser<T>() {})

    fun asOkResponse(): Observable<Response> = asParser(OkResponseParser())

    fun <T> asBaseResponse(type: Class<T>): Observable<T> = asParser(ResponseParser<T>(type))

    inline fun <reified T> asBaseResponse(): Observable<T> = asParser(object : ResponseParser<T>() {})

    /**
     * Builds the List<T> type at runtime (Goods gives List<Goods>), because a Class alone cannot
     * carry the element type.
     */
    fun <T> asBaseResponseList(type: Class<T>): Observable<MutableList<T>> =
        asParser(ResponseParser<MutableList<T>>(TypeToken.getParameterized(List::class.java, type).type))

    fun <T> asBaseCodeResponse(type: Class<T>): Observable<MyBaseResponse<T>> = asParser(ResponseCodeParser<T>(type))

    inline fun <reified T> asBaseCodeResponse(): Observable<MyBaseResponse<T>> =
        asParser(object : ResponseCodeParser<T>() {})

    fun <T> asBaseCodeResponseList(type: Class<T>): Observable<MyBaseResponse<MutableList<T>>> =
        asParser(ResponseCodeParser<MutableList<T>>(TypeToken.getParameterized(List::class.java, type).type))

    fun <T> asBaseCodeResResponse(type: Class<T>): Observable<MyBaseResponseRes<T>> =
        asParser(ResponseCodeResParser<T>(type))

    inline fun <reified T> asBaseCodeResResponse(): Observable<MyBaseResponseRes<T>> =
        asParser(object : ResponseCodeResParser<T>() {})

    /** Saves the body to destPath and emits destPath. */
    fun asDownload(destPath: String): Observable<String> = download(destPath, false, null, null)

    /** As asDownload(destPath), with progress and the result delivered on observeOnScheduler. */
    fun asDownload(destPath: String, observeOnScheduler: Scheduler?, progressConsumer: Consumer<Progress>): Observable<String> =
        download(destPath, false, observeOnScheduler, progressConsumer)

    /** Resumes a partial file at destPath with a Range request (206 appends, 200 starts over). */
    fun asAppendDownload(destPath: String, observeOnScheduler: Scheduler?, progressConsumer: Consumer<Progress>): Observable<String> =
        download(destPath, true, observeOnScheduler, progressConsumer)

    private fun download(destPath: String, append: Boolean, scheduler: Scheduler?, consumer: Consumer<Progress>?): Observable<String> {
        val source = Observable.create<Any> { emitter ->
            val file = File(destPath)
            // The resume offset is the current file length, and only in append mode; a missing
            // file, or a plain download, starts at 0 with no Range header.
            val offset = if (append && file.exists()) file.length() else 0L
            var request = buildRequest()
            if (offset > 0) request = request.newBuilder().header("Range", "bytes=$offset-").build()
            val call = RxHttpPlugins.getOkHttpClient().newCall(request)
            emitter.setCancellable { call.cancel() }
            try {
                call.execute().use { response ->
                    val body = response.body!!
                    // A 416 on a ranged request is taken to mean the file is already complete:
                    // destPath is emitted and no data is written.
                    if (offset > 0 && response.code == 416) {
                        emitter.onNext(destPath)
                        emitter.onComplete()
                        return@create
                    }
                    if (!response.isSuccessful) throw HttpStatusCodeException(response.code, request.url.toString(), body.string())
                    // Only a 206 appends. A 200 means the range was ignored, so done starts at 0
                    // and FileOutputStream, opened without append, truncates the file.
                    val resume = offset > 0 && response.code == 206
                    var done = if (resume) offset else 0L
                    // The total counts the bytes already on disk: an offset of 400 and a 600-byte
                    // body give 1000, so after 100 more bytes progress is 50%. An unknown length
                    // of -1 keeps percent at 0.
                    val total = if (body.contentLength() >= 0) body.contentLength() + done else -1L
                    file.parentFile?.mkdirs()
                    var last = -1
                    FileOutputStream(file, resume).use { out ->
                        val input = body.byteStream()
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                            val percent = if (total > 0) (done * 100 / total).toInt() else 0
                            // Progress is emitted only when the whole percentage changes, which
                            // means at most about 101 events however many chunks are read, and
                            // none at all without a consumer.
                            if (consumer != null && percent != last) {
                                last = percent
                                emitter.onNext(Progress(percent, done, total))
                            }
                        }
                    }
                }
                emitter.onNext(destPath)
                emitter.onComplete()
            } catch (t: Throwable) {
                emitter.tryOnError(t)
            }
        }.subscribeOn(Schedulers.io())
        // Progress and the final path share one stream. Progress goes to the consumer, on
        // scheduler when one is given and otherwise on the io thread; the filter lets only the
        // path reach the subscriber.
        return (if (scheduler != null) source.observeOn(scheduler) else source)
            .doOnNext { if (it is Progress) consumer?.accept(it) }
            .filter { it is String }
            .map { it as String }
    }
}
