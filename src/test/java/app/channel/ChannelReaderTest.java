/*
 * Checks that the channel name is read from a JSON value stored in an APK signing block placed
 * before the zip's central directory, and that a missing entry or a missing block gives null. Each
 * test builds a real temporary file, either a plain zip or that zip with a hand-built block
 * spliced in. It then points the application's sourceDir at the file, so ChannelReader reads it as
 * the installed package.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class ChannelReaderTest {

    @Test
    public void channelComesFromTheSigningBlockOfTheInstalledApk() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Two pairs are written: first one under another id claiming "other", then the channel
        // pair. Only the pair under AppUtils.CHANNEL_BLOCK_ID counts, and its extra "x" key is
        // ignored.
        context.getApplicationInfo().sourceDir = apk(0x7109871a, "{\"channel\":\"other\"}", "{\"channel\":\"huawei\",\"x\":\"1\"}").getPath();
        assertEquals("huawei", ChannelReader.readChannel(context));
    }

    @Test
    public void noChannelGivesNull() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // A signing block without the channel entry, and a plain zip without a signing block.
        assertNull(AppUtils.readChannelJson(apk(0x7109871a, "{}", null)));
        context.getApplicationInfo().sourceDir = zip().getPath();
        assertNull(ChannelReader.readChannel(context));
    }

    /** A zip whose central directory is preceded by a signing block with the given entries. */
    private static File apk(int otherId, String other, String channel) throws IOException {
        byte[] zip = Files.readAllBytes(zip().toPath());
        ByteBuffer in = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN);
        // The end-of-central-directory record is exactly the last 22 bytes only because zip()
        // writes no archive comment. Its field at offset 16 holds where the central directory
        // starts.
        int eocd = zip.length - 22;
        int centralDir = in.getInt(eocd + 16);
        ByteArrayOutputStream pairs = new ByteArrayOutputStream();
        pair(pairs, otherId, other);
        if (channel != null) {
            pair(pairs, AppUtils.CHANNEL_BLOCK_ID, channel);
        }
        // The size field counts everything after itself: the pairs, the repeated 8-byte size and
        // the 16-byte magic. For example, one pair with value "{}" is 14 bytes, so size is 14 + 24
        // = 38 and the whole block takes 46 bytes.
        long size = pairs.size() + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
        // The layout is size, pairs, size again, then the ASCII magic that ends the block right
        // before the central directory.
        block.putLong(size).put(pairs.toByteArray()).putLong(size).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer out = ByteBuffer.allocate(zip.length + block.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        // The entries are copied unchanged and the block goes where the central directory was. The
        // directory and the end record follow it.
        out.put(zip, 0, centralDir).put(block.array()).put(zip, centralDir, zip.length - centralDir);
        // The end record has moved by the block's length, so its directory offset must grow by the
        // same amount. Otherwise a reader would not find the block's end just before the
        // directory.
        out.putInt(eocd + block.capacity() + 16, centralDir + block.capacity());
        File file = File.createTempFile("app", ".apk");
        Files.write(file.toPath(), out.array());
        return file;
    }

    /**
     * Each pair is an 8-byte length covering the 4-byte id plus the UTF-8 value, then the id, then
     * the value. For example, "{}" gives length 6 in a 14-byte pair.
     */
    private static void pair(ByteArrayOutputStream pairs, int id, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        ByteBuffer pair = ByteBuffer.allocate(12 + bytes.length).order(ByteOrder.LITTLE_ENDIAN);
        pair.putLong(4 + bytes.length).putInt(id).put(bytes);
        pairs.write(pair.array(), 0, pair.capacity());
    }

    /**
     * One three-byte entry is enough for a valid archive with a central directory and an end
     * record.
     */
    private static File zip() throws IOException {
        File file = File.createTempFile("plain", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(file.toPath()))) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
        }
        return file;
    }
}
