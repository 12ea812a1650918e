package gmsapi;

/**
 * The API that a registered method belongs to.
 */
public final class ApiInstance {
}
