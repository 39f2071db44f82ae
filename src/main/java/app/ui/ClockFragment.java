package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.mad.zenflipclock.ui.MainActivity;

public class ClockFragment extends Fragment {
    /**
     * Queues a coroutine that runs only once MainActivity is resumed. The coroutine depends on
     * screenProtect. Nothing runs when getActivity() is not a MainActivity.
     */
    public final void launchActivityCoroutine() {
        MainActivity mainActivity;
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            if (!mainActivity.screenProtect) {
                LifecycleOwnerKt.getLifecycleScope(mainActivity).launchWhenResumed(new ChangeColorCoroutine(mainActivity, null));
                return;
            }
            LifecycleOwnerKt.getLifecycleScope(mainActivity).launchWhenResumed(new ColorAnimationStartCoroutine(mainActivity, null));
        }
    }
}
