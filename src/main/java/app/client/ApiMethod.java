/*
 * Stores an immutable method key that every call subclass must supply to its constructor.
 */
package app.client;

/**
 * Base class of the calls made through an API; each is created with a method key.
 */
public abstract class ApiMethod {

    public final int methodKey;

    public ApiMethod(int methodKey) {
        this.methodKey = methodKey;
    }
}
