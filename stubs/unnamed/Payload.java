// Stand-in for the configuration library's registration payload: what one config package registers.
package unnamed;

/** The registration data of one configuration package; the app only passes it along. */
public interface Payload {
}
