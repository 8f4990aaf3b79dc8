// Stand-in for the peer framework's message for a component that holds a fragment of the wrong type.
package unnamed;

public final class ErrorMessages {
    private ErrorMessages() {}

    /** {@code prefix} followed by the type found and the peer it was meant for. */
    public static String wrongTypeMessage(Object fragment, Class<?> peerClass, String prefix) {
        String found = fragment == null ? "null" : fragment.getClass().getName();
        return prefix + found + "; it cannot be given to " + peerClass.getName();
    }
}
