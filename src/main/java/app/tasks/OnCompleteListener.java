/*
 * Public callback invoked with a finished Task of a specific result type.
 */
package app.tasks;

import androidx.annotation.NonNull;

public interface OnCompleteListener<TResult> {

    void onComplete(@NonNull Task<TResult> task);
}
