/*
 * Interface extending ApiDescriptor.Client that adds no methods of its own.
 */
package app.signin;

import gmsapi.ApiDescriptor;

public interface SignInCallbacks extends ApiDescriptor.Client {
}
