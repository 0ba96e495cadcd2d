// Stand-in for RxHttp's generated rxhttp.wrapper.param.RxHttpJsonParam, written for this
// project: a request whose parameters go into a JSON object body (RxHttp.postJson, putJson).
package rxhttp.wrapper.param;

public class RxHttpJsonParam extends RxHttp<RxHttpJsonParam> {
    RxHttpJsonParam(Param param) {
        super(param);
    }

    /** Adds every member of a JSON object text to the body. */
    public RxHttpJsonParam addAll(String jsonObject) {
        param.addAll(jsonObject);
        return this;
    }
}
