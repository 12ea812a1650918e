package app.signin.parcel;

import app.parcel.ParcelReader;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

public final class SignInExtensionCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(android.os.Parcel parcel) {
        int versionCode = 0;
        android.os.Bundle bundle = null;
        int mValue = 0;
        int end = ParcelReader.readObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            // The low 16 bits of the field header hold the field id.
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0002':
                    mValue = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0003':
                    bundle = ParcelReader.readBundle(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInOptionsExtensionParcelable(versionCode, mValue, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptionsExtensionParcelable[size];
    }
}
