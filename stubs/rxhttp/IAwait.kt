// Stand-in for RxHttp's rxhttp.IAwait, written for this project: a request to be awaited from a
// coroutine.
package rxhttp

interface IAwait<T> {
    suspend fun await(): T
}
