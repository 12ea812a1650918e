package app.signin;

import gmsapi.ApiDescriptor;

/**
 * The client builder that SignInApi uses by default.
 */
public final class DefaultSignInOptions extends ApiDescriptor.ClientBuilder {
}
