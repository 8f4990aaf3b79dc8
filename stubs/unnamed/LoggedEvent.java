// Stand-in for the logging library's event handed to every log sink; the app only passes it along.
package unnamed;

public interface LoggedEvent {
}
