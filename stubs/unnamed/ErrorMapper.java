// Stand-in for the tracing library's trace-propagation helpers (wrap a callback in the caller's trace).
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ErrorMapper {
    private ErrorMapper() {}

    /**
     * Wraps {@code delegate} (a Runnable, Callable, function, async function, ...) so each call
     * runs inside the trace that is current now. The wrapper implements every interface of the
     * delegate and forwards each call to it; a delegate without interfaces is returned as is.
     */
    @SuppressWarnings("unchecked")
    public static <T> T wrap(Object delegate) {
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        for (Class<?> c = delegate.getClass(); c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                interfaces.add(i);
            }
        }
        ComponentHandle trace = ComponentHandle.current();
        if (interfaces.isEmpty() || trace.name() == null) {
            return (T) delegate;
        }
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(delegate, args);
            }
            try (ResourceHandle section = trace.resume()) {
                return method.invoke(delegate, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        };
        return (T) Proxy.newProxyInstance(delegate.getClass().getClassLoader(), interfaces.toArray(new Class<?>[0]), handler);
    }
}
