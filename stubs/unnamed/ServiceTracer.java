// Stand-in for the peer framework's service tracer: one trace section per service callback.
package unnamed;

import android.content.Intent;

public final class ServiceTracer {
    private final String name;

    public ServiceTracer(Object service) {
        this.name = service.getClass().getSimpleName();
    }

    public ResourceHandle createScope() {
        return methodScope("onCreate");
    }

    public ResourceHandle bindScope(Intent intent) {
        return methodScope("onBind");
    }

    public ResourceHandle methodScope(String method) {
        return TraceFlags.begin(name + "#" + method);
    }

    public ResourceHandle destroyScope() {
        return methodScope("onDestroy");
    }
}
