// Stand-in for RxHttp's rxhttp.wrapper.CallFactory, written for this project.
package rxhttp.wrapper;

import okhttp3.Call;

public interface CallFactory {
    Call newCall();
}
