// Stand-in for a string helper of the flags library: only the members this app calls.
package unnamed;

public final class Helpers {
    private Helpers() {
    }

    public static String surround(String text, String prefix, String suffix) {
        return prefix + text + suffix;
    }
}
