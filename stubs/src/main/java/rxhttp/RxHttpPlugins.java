// Stands in for the rxhttp runtime (not served): holds the OkHttpClient every request uses and the hook
// that may change each request's Param before it is built (e.g. a base URL for relative paths).
package rxhttp;

import io.reactivex.functions.Function;
import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.Param;

public final class RxHttpPlugins {
    private static volatile OkHttpClient okClient;
    private static volatile Function<Param<?>, Param<?>> onParamAssembly;

    private RxHttpPlugins() {
    }

    public static void init(OkHttpClient client) {
        okClient = client;
    }

    public static OkHttpClient getOkHttpClient() {
        if (okClient == null) {
            synchronized (RxHttpPlugins.class) {
                if (okClient == null) okClient = new OkHttpClient();
            }
        }
        return okClient;
    }

    public static void setOnParamAssembly(Function<Param<?>, Param<?>> assembly) {
        onParamAssembly = assembly;
    }

    public static Param<?> onParamAssembly(Param<?> param) {
        Function<Param<?>, Param<?>> assembly = onParamAssembly;
        if (assembly == null) return param;
        try {
            return assembly.apply(param);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
