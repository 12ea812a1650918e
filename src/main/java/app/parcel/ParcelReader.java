/*
 * Reads fields laid out as header plus size. A caller first reads an object header to learn where
 * the object ends, then reads each field's header int and passes it to readInt, readBundle or
 * skipField. Finally it checks the end with ensureAtEnd. Every field reader resolves the size
 * through readSize first, which consumes the extra int for long sizes, so the position stays
 * aligned on the next header.
 */
package app.parcel;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

/**
 * Reads objects written as fields. Each field starts with a header int whose low 16 bits hold the
 * field id and whose high 16 bits hold the size in bytes; a size of 0xFFFF means the size follows
 * as the next int.
 */
public final class ParcelReader {

    private ParcelReader() {
    }

    private static int readSize(Parcel parcel, int header) {
        // Example: header 0xFFFF0003 is field 3 with its size in the next int, while header
        // 0x00040002 is field 2 with a size of 4 bytes.
        if ((header & 0xFFFF0000) == 0xFFFF0000) {
            int size = parcel.readInt();
            if (size < 0) {
                throw new BadParcelableException("Field size " + size + " is negative");
            }
            return size;
        }
        // Unsigned shift, so the size here always lies between 0 and 0xFFFE and is never negative.
        return header >>> 16;
    }

    /**
     * Reads the header of an object and returns the position where the object ends.
     */
    public static int readObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        // Taken after the size has been read, so end counts from the first byte of the object's
        // content.
        int start = parcel.dataPosition();
        int end = start + size;
        if (end > parcel.dataSize()) {
            throw new BadParcelableException("Object size " + size + " does not fit the parcel at " + start);
        }
        return end;
    }

    public static int readInt(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // The size is checked before reading, so a field of the wrong size throws instead of
        // shifting every later read.
        if (size != 4) {
            throw new BadParcelableException("An int field has size 4, not " + size);
        }
        return parcel.readInt();
    }

    /**
     * An empty field reads as null. The position moves to the end of the field whatever the bundle
     * took.
     */
    public static Bundle readBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // A zero size consumes nothing more, so the position already sits at the next header.
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        // Realigns to the declared end of the field whether readBundle consumed fewer or more
        // bytes.
        parcel.setDataPosition(start + size);
        return bundle;
    }

    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Skips a field by its size alone, so later headers stay readable.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * Throws unless the reading stopped exactly at the end of the object.
     */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Read stopped at " + parcel.dataPosition() + ", object ends at " + end);
        }
    }
}
