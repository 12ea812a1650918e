/*
 * Empty interface that declares no members, so implementing it adds nothing.
 */
package app.encoding;

public interface EncodingConfig {
}
