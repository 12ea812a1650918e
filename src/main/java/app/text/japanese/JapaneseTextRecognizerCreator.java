/*
 * Supplies fixed loading parameters for the bundled Japanese text recognition module: the module
 * id, library name, creator class name, module and loader versions, and a dynamite flag. It also
 * carries an optional executor given at construction. The executor is the only per-instance state,
 * so equality and hashing depend on it alone.
 */
package app.text.japanese;

import app.text.RecognizerModuleOptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;
import java.util.concurrent.Executor;

public final class JapaneseTextRecognizerCreator implements RecognizerModuleOptions {

    @Nullable
    public final Executor executor;

    /**
     * A null executor is accepted and is returned as is by getExecutor.
     */
    public JapaneseTextRecognizerCreator(Executor executor){this.executor = executor;}
    @Override
    public int getModuleVersion() {
         return 4;
    }

    @NonNull
    @Override
    public String getModuleId() {
        return "com.google.mlkit.dynamite.text.japanese";
    }

    @Override
    public int getLoaderVersion() {
        return 24318;
    }

    @NonNull
    @Override
    public String getCreatorClassName() {
        return "com.google.mlkit.vision.text.bundled.japanese.internal.BundledJapaneseTextRecognizerCreator";
    }

    @NonNull
    @Override
    public String getLibraryName() {
        return "text-recognition-japanese";
    }

    @Override
    public boolean isDynamite() {
        // Reports true for every instance, whatever executor it holds.
        return true;
    }

    @Nullable
    @Override
    public Executor getExecutor() {
        return executor;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o == this){
            return true;
        }
        if (!(o instanceof JapaneseTextRecognizerCreator)){
            return false;
        }
        JapaneseTextRecognizerCreator japaneseTextRecognizerCreator = (JapaneseTextRecognizerCreator) o;
        // Objects.equal treats two null executors as equal, so two instances built with null
        // compare equal.
        return Objects.equal(executor, japaneseTextRecognizerCreator.executor);
    }

    @Override
    public int hashCode() {
        // The one-element array makes hashing null-tolerant: a null executor gives 31*1 + 0 = 31.
        return Arrays.hashCode(new Object[]{executor});
    }
}
