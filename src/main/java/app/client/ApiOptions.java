/*
 * Empty options type with no fields or behaviour of its own.
 */
package app.client;

public class ApiOptions {
}
