/*
 * Supplies constant loading parameters for the bundled Korean text recognition module, covering
 * its module id, library name, creator class name, module and loader versions, and dynamite flag.
 * Each instance also holds an optional executor passed in at construction. Equality and hash code
 * use only that executor, since everything else is fixed.
 */
package app.text.korean;

import app.text.RecognizerModuleOptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;
import java.util.concurrent.Executor;

public final class KoreanTextRecognizerCreator implements RecognizerModuleOptions {

    @Nullable
    public final Executor executor;

    /**
     * The executor may be null; no check is made here.
     */
    public KoreanTextRecognizerCreator(Executor executor){this.executor = executor;}
    @Override
    public int getModuleVersion() {
         return 5;
    }

    @NonNull
    @Override
    public String getModuleId() {
        return "com.google.mlkit.dynamite.text.korean";
    }

    @Override
    public int getLoaderVersion() {
        return 24319;
    }

    @NonNull
    @Override
    public String getCreatorClassName() {
        return "com.google.mlkit.vision.text.bundled.korean.internal.BundledKoreanTextRecognizerCreator";
    }

    @NonNull
    @Override
    public String getLibraryName() {
        return "text-recognition-korean";
    }

    @Override
    public boolean isDynamite() {
        // True regardless of the executor held.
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
        if (!(o instanceof KoreanTextRecognizerCreator)){
            return false;
        }
        KoreanTextRecognizerCreator koreanTextRecognizerCreator = (KoreanTextRecognizerCreator) o;
        // Null-safe comparison: both executors null counts as equal; otherwise equals decides.
        return Objects.equal(executor, koreanTextRecognizerCreator.executor);
    }

    @Override
    public int hashCode() {
        // Hashes through a one-element array, so a null executor yields 31 (31*1 + 0) instead of
        // throwing.
        return Arrays.hashCode(new Object[]{executor});
    }
}
