// Stand-in for RxHttp's rxhttp.wrapper.callback.IConverter, written for this project.
// Turns a response body into an object of the wanted type, and an object into a request body.
package rxhttp.wrapper.callback;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rxhttp.wrapper.annotations.NonNull;

public interface IConverter {
    /**
     * @param needDecodeResult whether the text must first pass RxHttpPlugins.onResultDecoder
     */
    <T> T convert(ResponseBody body, @NonNull Type type, boolean needDecodeResult) throws IOException;

    /** Builds a request body from a value; used for JSON request bodies. */
    <T> RequestBody convert(T value) throws IOException;
}
