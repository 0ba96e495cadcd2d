// Stand-in for RxHttp's annotation rxhttp.wrapper.annotation.Parser, written for this project.
// Marks a Parser class whose name gives an asXxx method on RxHttp (here RxHttp.asResponse is
// written by hand for ResponseParser); a plain declaration.
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Parser {
    String name();
}
