/*
 * Immutable triple binding an ApiMethod to an integer count and an ApiInstance.
 */
package app.client;

import gmsapi.ApiInstance;

public final class MethodRegistration {
    public final ApiMethod apiMethod;
    public final int count;
    public final ApiInstance api;

    public MethodRegistration(ApiMethod apiMethod, int count, ApiInstance api) {
        this.apiMethod = apiMethod;
        this.count = count;
        this.api = api;
    }
}
