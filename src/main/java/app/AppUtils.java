package app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.mad.zenflipclock.ZApp;

import app.channel.Pair;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class AppUtils {

    /**
     * Id of the APK signing block entry that carries the channel JSON.
     */
    public static final int CHANNEL_BLOCK_ID = 0x71777777;

    public static SharedPreferences getPreferences() {
        return ZApp.instance == null ? null
                : ZApp.instance.getSharedPreferences(ZApp.instance.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Reads a preference of the default's type; a missing key gives the default.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        SharedPreferences preferences = getPreferences();
        if (preferences == null || !preferences.contains(key)) {
            return def;
        }
        return (T) preferences.getAll().get(key);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static int dpToPx(Number dp) {
        return Math.round(dp.floatValue() * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The two-digit seconds of the given time.
     */
    public static String formatSeconds(long millis) {
        return new SimpleDateFormat("ss", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * True when the app runs in Chinese, the language of the catalog's period names.
     */
    public static boolean matchesLocale(Context context) {
        return "zh".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    public static String getStringByName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    /**
     * Starts the intent; when no activity can take it, the fallback runs instead.
     */
    public static void launchIntent(Context context, Intent intent, Function0 onNotFound) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (onNotFound != null) {
                onNotFound.invoke();
            }
        }
    }

    /**
     * The JSON text of the channel entry in the APK signing block, or null when there is none.
     */
    public static String readChannelJson(File apk) {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            Pair<ByteBuffer, Long> block = findSigningBlock(file);
            if (block == null) {
                return null;
            }
            ByteBuffer pairs = block.first;
            // Entries: 8-byte length, then a 4-byte id and length - 4 bytes of value.
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                if (length < 4 || length > pairs.remaining()) {
                    return null;
                }
                int id = pairs.getInt();
                byte[] value = new byte[(int) length - 4];
                pairs.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    return new String(value, StandardCharsets.UTF_8);
                }
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The entries of the APK signing block and the block's offset in the file, or null.
     */
    private static Pair<ByteBuffer, Long> findSigningBlock(RandomAccessFile file) throws IOException {
        long size = file.length();
        // The end of central directory record is 22 bytes plus a comment of up to 65535 bytes.
        for (long eocd = size - 22; eocd >= 0 && eocd >= size - 22 - 0xffff; eocd--) {
            ByteBuffer record = read(file, eocd, 22);
            if (record.getInt(0) != 0x06054b50 || (record.getShort(20) & 0xffff) != size - eocd - 22) {
                continue;
            }
            long centralDir = record.getInt(16) & 0xffffffffL;
            if (centralDir < 32) {
                return null;
            }
            ByteBuffer footer = read(file, centralDir - 24, 24);
            if (footer.getLong(8) != 0x20676953204b5041L || footer.getLong(16) != 0x3234206b636f6c42L) {
                return null;
            }
            long blockSize = footer.getLong(0);
            long start = centralDir - blockSize - 8;
            if (blockSize < 24 || start < 0) {
                return null;
            }
            // The block's entries lie between its leading size and its trailing size and magic.
            ByteBuffer entries = read(file, start + 8, (int) (blockSize - 24));
            return new Pair<>(entries, start);
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int length) throws IOException {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    public static Lazy lazy(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    /**
     * Launches the block in the scope; start and the last two arguments are always the defaults.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask, Object marker) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    public static void cancelJob(Job job, CancellationException cause, int mask, Object marker) {
        job.cancel(cause);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
