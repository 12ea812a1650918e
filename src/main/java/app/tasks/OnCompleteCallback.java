/*
 * Internal hook that receives a finished, untyped Task.
 */
package app.tasks;

import androidx.annotation.NonNull;

public interface OnCompleteCallback<TResult> {

    void onComplete(@NonNull Task task);
}
