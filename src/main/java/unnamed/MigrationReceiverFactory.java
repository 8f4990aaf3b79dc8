/*
 * Interface whose single method yields a MigrationReceiver to handle broadcasts.
 */
package unnamed;

public interface MigrationReceiverFactory {
    MigrationReceiver createReceiver();
}
