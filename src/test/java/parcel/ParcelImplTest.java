/*
 * Writes a keyed record into one Android Parcel through ParcelImpl, rewinds the parcel and reads
 * it back with a second ParcelImpl, seeking each key before reading its value. It covers an int, a
 * boolean, strings, a char sequence, a Parcelable, byte arrays including null, and a nested
 * sub-parcel, and checks that seeking an absent key reports false.
 */
package parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelImplTest {

    @Test
    public void valuesAreFoundAgainByKey() {
        Parcel parcel = Parcel.obtain();
        ParcelImpl out = new ParcelImpl(parcel);
        // Each value follows writeSizedHeader with its key; keys run 1, 3, 4 up to 9, with 2 left
        // out, which the reader then seeks.
        out.writeSizedHeader(1);
        out.writeInt(42);
        out.writeSizedHeader(3);
        out.writeBoolean(true);
        out.writeSizedHeader(4);
        out.writeString("text");
        out.writeSizedHeader(5);
        out.writeCharSequence("chars");
        out.writeSizedHeader(6);
        out.writeParcelable(new Rect(1, 2, 3, 4));
        out.writeSizedHeader(7);
        out.writeByteArray(new byte[] {1, 2, 3});
        // Key 7 holds two arrays, and the null one written second must read back as null in the
        // same order.
        out.writeByteArray(null);
        out.writeSizedHeader(8);
        // The nested parcel has its own keys 1 and 2 and is closed before key 9 goes into the
        // outer parcel.
        ParcelBase nestedOut = out.subParcel();
        nestedOut.writeSizedHeader(1);
        nestedOut.writeInt(99);
        nestedOut.writeSizedHeader(2);
        nestedOut.writeString("inner");
        nestedOut.closeSizedHeader();
        out.writeSizedHeader(9);
        out.writeInt(-5);
        out.closeSizedHeader();

        // After writing, the data position sits at the end, so it must be reset to 0 before
        // reading.
        parcel.setDataPosition(0);
        ParcelImpl in = new ParcelImpl(parcel);
        assertTrue(in.seekKey(1));
        assertEquals(42, in.readInt());
        // Key 2 was never written, so seekKey gives false, and the later seekKey(3) still
        // succeeds.
        assertFalse(in.seekKey(2));
        assertTrue(in.seekKey(3));
        assertTrue(in.readBoolean());
        assertTrue(in.seekKey(4));
        assertEquals("text", in.readString());
        assertTrue(in.seekKey(5));
        assertEquals("chars", in.readCharSequence().toString());
        assertTrue(in.seekKey(6));
        assertEquals(new Rect(1, 2, 3, 4), in.readParcelable());
        assertTrue(in.seekKey(7));
        assertArrayEquals(new byte[] {1, 2, 3}, in.readByteArray());
        assertNull(in.readByteArray());
        assertTrue(in.seekKey(8));
        ParcelBase nestedIn = in.subParcel();
        // Nested key 1 is passed over unread, and seeking 9 inside the sub-parcel fails although
        // the outer parcel has a key 9.
        assertTrue(nestedIn.seekKey(2));
        assertEquals("inner", nestedIn.readString());
        assertFalse(nestedIn.seekKey(9));
        // After the nested reads, the outer parcel still finds key 9 and its value -5.
        assertTrue(in.seekKey(9));
        assertEquals(-5, in.readInt());
        parcel.recycle();
    }
}
