// Stand-in for an asynchronous handler of visual-element events: only the members this app calls.
package unnamed;

public interface EventHandlerB {
    FutureResult handle(Object event);
}
