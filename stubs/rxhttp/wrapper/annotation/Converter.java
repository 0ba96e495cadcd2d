// Stand-in for RxHttp's annotation rxhttp.wrapper.annotation.Converter, written for this project.
// Marks a static IConverter field that may be selected by name; a plain declaration here.
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Converter {
    String name();
}
