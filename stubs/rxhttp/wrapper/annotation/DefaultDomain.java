// Stand-in for RxHttp's annotation rxhttp.wrapper.annotation.DefaultDomain, written for this
// project. Marks the static String field holding the default domain (RxHttp reads
// app.config.HttpDefaults.defaultBaseUrl); a plain declaration.
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface DefaultDomain {
}
