// Stand-in for RxHttp's rxhttp.wrapper.callback.JsonConverter, written for this project.
package rxhttp.wrapper.callback;

import okhttp3.MediaType;

public interface JsonConverter extends IConverter {
    MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
}
