/*
 * Three access levels: always allowed, always ask, or not allowed.
 */
package unnamed;

public enum AccessLevel {
    ALLOWED_ALWAYS,
    ASK_ALWAYS,
    NOT_ALLOWED
}
