/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package app.transport;

public interface Marker {
}
