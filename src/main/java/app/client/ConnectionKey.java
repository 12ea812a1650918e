package app.client;

/**
 * Identifies one connection of the manager; keys compare by identity.
 */
public final class ConnectionKey {
}
