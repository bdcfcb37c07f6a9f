// Stands in for the rxhttp runtime (not served): a parser that knows its target type arguments, given
// to the constructor or read from the type arguments of an anonymous subclass (object : X<T>() {}).
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeParser<T> implements Parser<T> {
    protected Type[] types;

    protected TypeParser() {
        Type type = getClass().getGenericSuperclass();
        Class<?> cls = getClass();
        while (!(type instanceof ParameterizedType) && cls.getSuperclass() != null) {
            cls = cls.getSuperclass();
            type = cls.getGenericSuperclass();
        }
        if (!(type instanceof ParameterizedType)) throw new IllegalStateException("No type arguments on " + getClass());
        types = ((ParameterizedType) type).getActualTypeArguments();
    }

    public TypeParser(Type... types) {
        this.types = types;
    }

    public Type[] getTypes() {
        return types;
    }
}
