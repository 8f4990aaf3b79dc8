// Stand-in for the account library's account-state enum lookup: only the member this app calls.
package unnamed;

public final class EnumNumbers {
    /** The highest account state the library knows. */
    private static final int MAX_STATE = 3;

    private EnumNumbers() {
    }

    /** The stored state number when it names a known state, else 0 (unknown). */
    public static int resolve(int number) {
        return number >= 0 && number <= MAX_STATE ? number : 0;
    }
}
