// Stand-in for RxHttp's generated rxhttp.wrapper.param.RxHttpFormParam, written for this
// project: a request whose parameters go into a form body (RxHttp.putForm, RxHttp.deleteForm).
package rxhttp.wrapper.param;

public class RxHttpFormParam extends RxHttp<RxHttpFormParam> {
    RxHttpFormParam(Param param) {
        super(param);
    }
}
