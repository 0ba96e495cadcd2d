// Stand-in for RxHttp's rxhttp.wrapper.parse.TypeParser, written for this project.
// Holds the type arguments of the parser: given to the constructor, or read from the generic
// superclass of a subclass such as `object : ResponseParser<List<Car>>() {}`.
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeParser<T> implements Parser<T> {
    protected Type[] types;

    protected TypeParser() {
        Class<?> c = getClass();
        while (c != null && c != TypeParser.class) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                types = ((ParameterizedType) superType).getActualTypeArguments();
                return;
            }
            c = c.getSuperclass();
        }
        throw new IllegalStateException("Missing type parameter on " + getClass().getName());
    }

    protected TypeParser(Type type) {
        types = new Type[]{type};
    }
}
