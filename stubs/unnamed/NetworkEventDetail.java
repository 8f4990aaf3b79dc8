// Stand-in for the performance library's extra detail of one network event; the app only passes it along.
package unnamed;

public final class NetworkEventDetail {
}
