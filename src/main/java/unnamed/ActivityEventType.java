package unnamed;

/**
 * The events an activity event record can mark; each value is the constant name in lowercase.
 */
public @interface ActivityEventType {
   String PAUSE = "pause";
   String REST = "rest";
}
