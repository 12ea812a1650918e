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
    final Parcel p = Parcel.obtain();

    int open(int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    void close(int start) {
        int e = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(e - start);
        p.setDataPosition(e);
    }

    void putInt(int id, int v) {
        p.writeInt(4 << 16 | id);
        p.writeInt(v);
    }

    Object read() {
        p.setDataPosition(0);
        return new SignInExtensionCreator().createFromParcel(p);
    }

    @Test
    public void readsFieldsAndSkipsUnknownOnes() {
        Bundle b = new Bundle();
        b.putString("k", "v");
        int o = open(0x4F45);
        putInt(1, 2);
        p.writeInt(8 << 16 | 9);
        p.writeLong(7);
        putInt(2, 5);
        int f = open(3);
        p.writeBundle(b);
        close(f);
        close(o);
        GoogleSignInOptionsExtensionParcelable g = (GoogleSignInOptionsExtensionParcelable) read();
        assertEquals(2, g.versionCode);
        assertEquals(5, g.value);
        assertEquals("v", g.bundle.getString("k"));
    }

    @Test(expected = BadParcelableException.class)
    public void overreadThrows() {
        p.writeInt(4 << 16 | 0x4F45);
        putInt(1, 2);
        read();
    }
}
