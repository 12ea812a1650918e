/*
 * Builds parcels by hand in a field-header layout and reads them back with SignInExtensionCreator.
 * Each header int holds a field id in its low 16 bits and a size in its high 16 bits, and high
 * bits of all ones mean the size follows in its own int. The helpers write such headers, and read
 * rewinds to position 0 before parsing.
 */
package app.signin;

import static org.junit.Assert.*;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import app.signin.parcel.SignInExtensionCreator;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInExtensionCreatorTest {
    Parcel parcel = Parcel.obtain();

    /**
     * Writes a long-form header with a size placeholder of 0 and returns where the field's body
     * begins; pass that position to closeField once the body is written.
     */
    int openField(int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    void closeField(int start) {
        int end = parcel.dataPosition();
        // The size int sits 4 bytes before start; the body length end - start is written there,
        // then the position goes back to end.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    void putInt(int id, int value) {
        // Short form: size 4 in the high half and the id in the low half, so id 1 gives
        // 0x00040001.
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    Object read() {
        parcel.setDataPosition(0);
        return new SignInExtensionCreator().createFromParcel(parcel);
    }

    @Test
    public void readsFieldsAndSkipsUnknownOnes() {
        Bundle bundle = new Bundle();
        bundle.putString("key", "value");
        // Outer object header; every field below lies inside it until closeField(objectStart).
        int objectStart = openField(0x4F45);
        putInt(1, 2);
        // Field id 9 of size 8 holding a long, which the reader must skip by its size.
        parcel.writeInt(8 << 16 | 9);
        parcel.writeLong(7);
        putInt(2, 5);
        // The bundle goes in as long-form field 3, its size filled in after writeBundle.
        int bundleStart = openField(3);
        parcel.writeBundle(bundle);
        closeField(bundleStart);
        closeField(objectStart);
        GoogleSignInOptionsExtensionParcelable extension = (GoogleSignInOptionsExtensionParcelable) read();
        assertEquals(2, extension.versionCode);
        assertEquals(5, extension.value);
        assertEquals("value", extension.bundle.getString("key"));
    }

    @Test
    public void malformedParcelThrows() {
        // Outer header written in short form instead of the long form openField uses; reading this
        // throws.
        parcel.writeInt(4 << 16 | 0x4F45);
        putInt(1, 2);
        assertThrows(BadParcelableException.class, this::read);
        // a negative size in a field's long form would move the position back to the object's header
        parcel = Parcel.obtain();
        int objectStart = openField(0x4F45);
        parcel.writeInt(0xFFFF0000 | 9);
        parcel.writeInt(-16);
        putInt(1, 2);
        closeField(objectStart);
        assertThrows(BadParcelableException.class, this::read);
    }
}
