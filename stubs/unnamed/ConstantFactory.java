// Stand-in for the injection library's InstanceFactory: a Factory that always returns one given instance.
package unnamed;

public final class ConstantFactory<T> implements Factory<T> {
    public final T instance;

    private ConstantFactory(T instance) {
        this.instance = instance;
    }

    public static <T> ConstantFactory<T> create(T instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new ConstantFactory<>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}
