// Stand-in for RxHttp's Kotlin extension rxhttp.toParser, written for this project.
// await() enqueues the OkHttp call, hands the response to the parser and resumes the coroutine
// with its result or error; cancelling the coroutine cancels the call.
package rxhttp

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.parse.Parser
import java.io.IOException

fun <T> CallFactory.toParser(parser: Parser<T>): IAwait<T> {
    val factory = this
    return object : IAwait<T> {
        override suspend fun await(): T = suspendCancellableCoroutine { cont ->
            val call = factory.newCall()
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cont.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    val result = try {
                        Result.success(parser.onParse(response))
                    } catch (t: Throwable) {
                        Result.failure(t)
                    }
                    result.fold({ cont.resume(it) }, { cont.resumeWithException(it) })
                }
            })
        }
    }
}
