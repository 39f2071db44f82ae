/*
 * Checks ToastUtils and TextToast under Robolectric. A new toast cancels the one before it, and
 * requests made off the main thread are posted and built there. TextToast finds the TextView to
 * write into inside whatever view it is given. Toast texts are compared with the English string
 * resources.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.logic.flipclockpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.toast.TextToast;

@RunWith(RobolectricTestRunner.class)
public class ToastTest {

    private static String text(Toast toast) {
        return ((TextView) toast.getView()).getText().toString();
    }

    @Test
    public void showsOneToastAtATime() {
        // A short toast is shown first, then a long one; the later call must cancel the earlier
        // toast so only one shows.
        ToastUtils.showShortToast(R.string.purchase_failed);
        Toast first = ShadowToast.getLatestToast();
        ToastUtils.showLongToast(R.string.thanks);
        Toast second = ShadowToast.getLatestToast();

        assertEquals("Purchase failed, please try again", text(first));
        assertEquals(Toast.LENGTH_SHORT, first.getDuration());
        assertTrue(shadowOf(first).isCancelled());
        assertEquals("Thank you for your support!", text(second));
        assertEquals(Toast.LENGTH_LONG, second.getDuration());
        assertFalse(shadowOf(second).isCancelled());
    }

    @Test
    public void toastAskedFromAnotherThreadIsBuiltOnTheMainThread() throws Exception {
        Thread worker = new Thread(() -> {
            ToastUtils.showShortToast("from a worker");
            ToastUtils.showLongToast(R.string.thanks);
        });
        worker.start();
        worker.join();
        // Nothing is shown before the main looper runs, so the worker's calls were only posted.
        assertEquals(0, ShadowToast.shownToastCount());

        // Running the main looper builds both toasts in the order the worker asked for them, the
        // plain string first and the resource second.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedCustomToast("from a worker", android.R.id.message));
        assertEquals("Thank you for your support!", text(ShadowToast.getLatestToast()));
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void textGoesToTheTextViewFoundInTheView() {
        Application app = RuntimeEnvironment.getApplication();
        TextToast toast = new TextToast(app);

        TextView plain = new TextView(app);
        toast.setView(plain);
        // A TextView given directly is itself the target.
        toast.setText("itself");
        assertEquals("itself", plain.getText().toString());

        LinearLayout withMessage = new LinearLayout(app);
        TextView title = new TextView(app);
        TextView message = new TextView(app);
        message.setId(android.R.id.message);
        withMessage.addView(title);
        withMessage.addView(message);
        // With several TextViews, the one with android.R.id.message is chosen even though another
        // comes first.
        toast.setView(withMessage);
        toast.setText("by id");
        assertEquals("by id", message.getText().toString());
        assertEquals("", title.getText().toString());

        FrameLayout outer = new FrameLayout(app);
        FrameLayout inner = new FrameLayout(app);
        TextView nested = new TextView(app);
        // The first child is an empty FrameLayout, so the search has to go past it and down into
        // the second child's children.
        outer.addView(new FrameLayout(app));
        outer.addView(inner);
        inner.addView(nested);
        toast.setView(outer);
        toast.setText("nested");
        assertEquals("nested", nested.getText().toString());

        // A view holding no TextView at all is rejected when it is set, not later when text is
        // written.
        assertThrows(IllegalArgumentException.class, () -> toast.setView(new FrameLayout(app)));
    }
}
