/*
 * Declares the typed reads and writes, keyed headers and sub-parcel creation that concrete parcels
 * implement. It also keeps three String-keyed maps, two to Method and one to Class, for those
 * parcels to use.
 */
package parcel;

import android.os.Parcelable;

import java.lang.reflect.Method;

/**
 * Base of the versioned parcels: typed reads and writes, fields addressed by int keys behind sized
 * headers, and the method and class maps shared by a parcel and its sub-parcels.
 */
public abstract class ParcelBase {

    /**
     * The maps are stored by reference, not copied, so parcels built with the same maps see each
     * other's entries.
     */
    protected final androidx.collection.ArrayMap<String, Method> createMethods;
    protected final androidx.collection.ArrayMap<String, Method> writeMethods;
    protected final androidx.collection.ArrayMap<String, Class> woMap;

    public ParcelBase(androidx.collection.ArrayMap<String, Method> createMethods,
            androidx.collection.ArrayMap<String, Method> writeMethods,
            androidx.collection.ArrayMap<String, Class> woMap) {
        this.createMethods = createMethods;
        this.writeMethods = writeMethods;
        this.woMap = woMap;
    }

    public abstract ParcelBase subParcel();

    public abstract void writeInt(int value);

    public abstract int readInt();

    public abstract void writeBoolean(boolean value);

    public abstract boolean readBoolean();

    public abstract void writeByteArray(byte[] array);

    public abstract byte[] readByteArray();

    public abstract void writeString(String value);

    public abstract String readString();

    public abstract void writeCharSequence(CharSequence chars);

    public abstract CharSequence readCharSequence();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract void writeParcelable(Parcelable parcelable);

    /**
     * Both header methods are abstract here; how a key and its closing call pair up is defined by
     * each subclass.
     */
    public abstract void writeSizedHeader(int key);

    public abstract void closeSizedHeader();

    public abstract boolean seekKey(int key);
}
