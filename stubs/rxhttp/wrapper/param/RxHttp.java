// Stand-in for RxHttp's generated class rxhttp.wrapper.param.RxHttp (normally written by
// rxhttp-compiler), written by hand for this project. Builds a request against the default domain
// (app.config.HttpDefaults.defaultBaseUrl, the @DefaultDomain field) and runs it with the OkHttp
// client given to RxHttpPlugins.init; results come as RxJava 3 Observables (asParser) or through
// rxhttp.toParser(..).await().
package rxhttp.wrapper.param;

import android.util.Log;

import com.torrivia.net.ResponseParser;

import java.io.IOException;
import java.io.UncheckedIOException;

import app.config.HttpDefaults;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.CallFactory;
import rxhttp.wrapper.parse.Parser;

@SuppressWarnings("unchecked")
public class RxHttp<R extends RxHttp<R>> implements CallFactory {
    protected final Param param;
    private Request request;

    protected RxHttp(Param param) {
        this.param = param;
    }

    public static RxHttpNoBodyParam get(String url, Object... formatArgs) {
        return new RxHttpNoBodyParam(new Param(fullUrl(url, formatArgs), "GET", Param.NO_BODY));
    }

    public static RxHttpJsonParam postJson(String url, Object... formatArgs) {
        return new RxHttpJsonParam(new Param(fullUrl(url, formatArgs), "POST", Param.JSON));
    }

    public static RxHttpFormParam putForm(String url, Object... formatArgs) {
        return new RxHttpFormParam(new Param(fullUrl(url, formatArgs), "PUT", Param.FORM));
    }

    public static RxHttpJsonParam putJson(String url, Object... formatArgs) {
        return new RxHttpJsonParam(new Param(fullUrl(url, formatArgs), "PUT", Param.JSON));
    }

    public static RxHttpFormParam deleteForm(String url, Object... formatArgs) {
        return new RxHttpFormParam(new Param(fullUrl(url, formatArgs), "DELETE", Param.FORM));
    }

    private static String fullUrl(String url, Object... formatArgs) {
        if (formatArgs != null && formatArgs.length > 0) url = String.format(url, formatArgs);
        if (url.startsWith("http://") || url.startsWith("https://")) return url;
        String domain = HttpDefaults.defaultBaseUrl;
        if (domain.endsWith("/") && url.startsWith("/")) return domain + url.substring(1);
        if (!domain.endsWith("/") && !url.startsWith("/")) return domain + "/" + url;
        return domain + url;
    }

    public R add(String key, Object value) {
        param.add(key, value);
        return (R) this;
    }

    /** The OkHttp call for this request; the param hook of RxHttpPlugins runs once, here. */
    @Override
    public synchronized Call newCall() {
        if (request == null) {
            try {
                request = RxHttpPlugins.onParamAssembly(param).buildRequest();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            if (RxHttpPlugins.isDebug()) Log.d("RxHttp", request.method() + " " + request.url());
        }
        return RxHttpPlugins.getOkHttpClient().newCall(request);
    }

    /** Runs the call on the io scheduler and emits what the parser makes of the response. */
    public <T> Observable<T> asParser(Parser<T> parser) {
        return Observable.<T>create(emitter -> {
            try {
                Call call = newCall();
                emitter.setCancellable(call::cancel);
                Response response = call.execute();
                if (RxHttpPlugins.isDebug()) Log.d("RxHttp", response.code() + " " + response.request().url());
                T value = parser.onParse(response);
                emitter.onNext(value);
                emitter.onComplete();
            } catch (Throwable t) {
                emitter.tryOnError(t);
            }
        }).subscribeOn(Schedulers.io());
    }

    /** From @Parser(name = "Response") on com.torrivia.net.ResponseParser. */
    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResponseParser<T>(type));
    }
}
