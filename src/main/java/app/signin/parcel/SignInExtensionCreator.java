/*
 * Rebuilds a GoogleSignInOptionsExtensionParcelable from a parcel. It reads the object header to
 * find where the object ends, then reads field headers until that position. Each field is
 * dispatched by its id: 1 is the version code, 2 an int value and 3 a bundle. Fields with unknown
 * ids are skipped, so extra fields do not break reading. Fields absent from the parcel keep their
 * defaults of 0 or null.
 */
package app.signin.parcel;

import app.parcel.ParcelReader;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

public final class SignInExtensionCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(android.os.Parcel parcel) {
        int versionCode = 0;
        android.os.Bundle bundle = null;
        int value = 0;
        int end = ParcelReader.readObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            // The low 16 bits of the field header hold the field id.
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    value = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    bundle = ParcelReader.readBundle(parcel, header);
                    break;
                // Skipping unknown ids keeps the read position aligned for the next field header.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInOptionsExtensionParcelable(versionCode, value, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed to the concrete parcelable class rather than Object.
        return new GoogleSignInOptionsExtensionParcelable[size];
    }
}
