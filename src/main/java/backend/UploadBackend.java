/*
 * Single-method sink for one batch, found per backend name through BackendLookup.
 */
package backend;

import com.google.android.datatransport.runtime.backends.O000oOo000_2;

/**
 * Sends one batch of events and answers with the response to record.
 */
public interface UploadBackend {

    O000oOo000_2 send(UploadBatch batch);
}
