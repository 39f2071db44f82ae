/*
 * Writes and reads values on an Android Parcel, adding length-prefixed byte arrays and keyed
 * blocks that can be found again by key. writeSizedHeader opens a block with a size slot and a
 * key, and closeSizedHeader later fills in the size. seekKey walks those headers from cursor to
 * endPos, using each size to jump to the next. subParcel opens a nested view over the same Parcel
 * that shares the method and class caches.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

/**
 * Implementation of {@link ParcelBase} using the normal android parcel implementation.
 */
public class ParcelImpl extends ParcelBase {

    public final Parcel parcel;
    public final int startPos;
    public final int endPos;
    public final String prefix;
    /**
     * Maps each header key to the position of its size slot, so the size can be patched once the
     * block ends.
     */
    public final SparseIntArray sizeMap = new SparseIntArray();
    public int headerPos = -1;
    public int cursor = 0;
    /**
     * Holds -1 until seekKey reads a header.
     */
    public int currentKey = -1;

    public ParcelImpl(Parcel parcel) {
        // The region runs from the current read position to the end of the data.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new androidx.collection.ArrayMap<String, Method>(),
                new androidx.collection.ArrayMap<String, Method>(), new androidx.collection.ArrayMap<String, Class>());
    }

    public ParcelImpl(Parcel parcel, int startPos, int endPos, String prefix,
            androidx.collection.ArrayMap<String, Method> createMethods, androidx.collection.ArrayMap<String, Method> writeMethods,
            androidx.collection.ArrayMap<String, Class> woMap) {
        super(createMethods, writeMethods, woMap);
        this.parcel = parcel;
        this.startPos = startPos;
        this.endPos = endPos;
        this.cursor = startPos;
        this.prefix = prefix;
    }

    @Override
    public ParcelBase subParcel() {
        // Before any seek the child extends to this view's end. After one, cursor marks the end of
        // the current block, so the child stays inside it. Two added spaces in prefix mark the
        // nesting depth.
        return new ParcelImpl(parcel, parcel.dataPosition(), cursor == startPos ? endPos : cursor,
                prefix + "  ", createMethods, writeMethods, woMap);
    }

    @Override
    public void writeInt(int value) {
        parcel.writeInt(value);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public void writeBoolean(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public void writeByteArray(byte[] array) {
        if (array != null) {
            // The class writes its own length first: -1 marks null, and the reader sizes its array
            // from this value before Parcel fills it.
            parcel.writeInt(array.length);
            parcel.writeByteArray(array);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public byte[] readByteArray() {
        int size = parcel.readInt();
        if (size < 0) {
            return null;
        }
        byte[] b = new byte[size];
        parcel.readByteArray(b);
        return b;
    }

    @Override
    public void writeString(String value) {
        parcel.writeString(value);
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeCharSequence(CharSequence chars) {
        TextUtils.writeToParcel(chars, parcel, 0);
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        ClassLoader loader = ParcelImpl.class.getClassLoader();
        return parcel.readParcelable(loader);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeSizedHeader(int key) {
        // Any open block is sized before a new one starts, so blocks lie end to end.
        closeSizedHeader();
        headerPos = key;
        sizeMap.put(headerPos, parcel.dataPosition());
        // A placeholder for the size, followed by the key, makes up eight bytes of header.
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    @Override
    public void closeSizedHeader() {
        if (headerPos >= 0) {
            int sizePos = sizeMap.get(headerPos);
            int pos = parcel.dataPosition();
            parcel.setDataPosition(sizePos);
            // The size counts the header too. Example: with the size slot at 100 and the body
            // ending at 120, 20 is written, and seekKey jumps from 100 to 120.
            int size = pos - sizePos;
            parcel.writeInt(size);
            parcel.setDataPosition(pos);
        }
    }

    @Override
    public boolean seekKey(int key) {
        while (cursor < endPos) {
            if (currentKey == key) {
                return true;
            } else if (String.valueOf(currentKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            }

            // After the two reads the parcel sits at the block body, so a caller can read the
            // field directly on a match.
            parcel.setDataPosition(cursor);
            int headerSize = parcel.readInt();
            currentKey = parcel.readInt();
            cursor += headerSize;
        }

        return currentKey == key;
    }
}
