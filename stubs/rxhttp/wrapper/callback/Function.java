// Stand-in for RxHttp's rxhttp.wrapper.callback.Function, written for this project.
package rxhttp.wrapper.callback;

public interface Function<T, R> {
    R apply(T t);
}
