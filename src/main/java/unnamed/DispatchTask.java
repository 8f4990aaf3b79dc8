package unnamed;

/**
 * Kind 4: the usage recorder of a service request's rate-limit check; it stamps the request's
 * metrics (a {@link MetricsEventBuilder}) with the time the check ended and passes its input on.
 */
public final class DispatchTask implements Mapper {
    private final Object target;
    private final int kind;

    public DispatchTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        if (kind == 4) {
            ((MetricsEventBuilder) target).lastEventTime = TimeUtils.now();
        }
        return input;
    }
}
