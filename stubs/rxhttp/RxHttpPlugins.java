// Stand-in for RxHttp's rxhttp.RxHttpPlugins, written for this project.
// Holds the shared OkHttpClient, the converter, the debug flag and the hook that every request's
// Param passes through before it is sent.
package rxhttp;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.param.Param;

public final class RxHttpPlugins {
    private static final RxHttpPlugins plugins = new RxHttpPlugins();

    private OkHttpClient okClient;
    private IConverter converter;
    private boolean debug;
    private Function<? super Param, ? extends Param> onParamAssembly;

    private RxHttpPlugins() {
    }

    public static RxHttpPlugins init(OkHttpClient client) {
        plugins.okClient = client;
        return plugins;
    }

    public RxHttpPlugins setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public RxHttpPlugins setConverter(IConverter converter) {
        this.converter = converter;
        return this;
    }

    public RxHttpPlugins setOnParamAssembly(Function<? super Param, ? extends Param> onParamAssembly) {
        this.onParamAssembly = onParamAssembly;
        return this;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (plugins.okClient == null) plugins.okClient = new OkHttpClient();
        return plugins.okClient;
    }

    public static IConverter getConverter() {
        if (plugins.converter == null) {
            throw new IllegalStateException("No converter: call RxHttpPlugins.init(client).setConverter(..) first");
        }
        return plugins.converter;
    }

    public static boolean isDebug() {
        return plugins.debug;
    }

    public static Param onParamAssembly(Param param) {
        Function<? super Param, ? extends Param> hook = plugins.onParamAssembly;
        return hook == null ? param : hook.apply(param);
    }

    /** No result decoder is configured in this app, so the text passes unchanged. */
    public static String onResultDecoder(String result) {
        return result;
    }
}
