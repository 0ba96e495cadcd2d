// Stand-in for RxHttp's generated rxhttp.wrapper.param.RxHttpNoBodyParam, written for this
// project: a request whose parameters go into the query string (RxHttp.get).
package rxhttp.wrapper.param;

public class RxHttpNoBodyParam extends RxHttp<RxHttpNoBodyParam> {
    RxHttpNoBodyParam(Param param) {
        super(param);
    }
}
