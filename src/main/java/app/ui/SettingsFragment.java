/*
 * Builds the settings sheet from a data-bound layout, gives each row a click listener and binds
 * each row's display to the activity-scoped DisplayViewModel through observers tied to the view
 * lifecycle. The listener and observer classes each get this fragment and reach back through its
 * public members, such as binding and getViewModel. Pro state flows one way: purchase callbacks
 * and the purchase-record check write coffeePurchased, and a PanelVisibilityObserver follows it.
 * The billing client connects in onViewCreated once setup succeeds and is ended in onDestroyView,
 * so one connection exists per view.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.logic.flipclockpro.R;

import app.AppUtils;
import app.binding.layout.SettingsBinding;
import app.clock.viewmodel.DisplayViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The settings bottom sheet. Each row gets its listener here, and each row's text and switch
 * follow the activity's DisplayViewModel.
 */
public class SettingsFragment extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView and read by the listener and observer classes; any use before
     * onCreateView runs would find it null.
     */
    public SettingsBinding binding;
    /**
     * Created in onCreate, so it exists before any row listener can run.
     */
    public FirebaseAnalytics analytics;
    /**
     * Rebuilt in each onViewCreated and ended in onDestroyView.
     */
    public BillingClient billingClient;

    public SettingsFragment() {
    }

    /**
     * Scoped to the activity, so every call returns the same instance that the activity and its
     * other fragments share; requireActivity throws if the fragment is not attached.
     */
    public DisplayViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(DisplayViewModel.class);
    }

    public boolean isUnlocked() {
        // Null and false both count as locked; only a stored TRUE unlocks.
        return kotlin.jvm.internal.Intrinsics.areEqual(getViewModel().coffeePurchased.getValue(), Boolean.TRUE);
    }

    public void showUnlockDialog() {
        // The dialog is added to the same fragment manager that holds this sheet, not to this
        // fragment's child manager.
        new ProFragment().show(getParentFragmentManager(), ProFragment.class.getName());
    }

    public void closeSheet() {
        dismiss();
    }

    public void unlockProFeatures() {
        // The flag is persisted first, so it holds across restarts even when the view model
        // already reads true and is left alone below.
        AppUtils.put("coffee purchased", true);
        // The view model is written only when it is not already unlocked, so an unchanged TRUE is
        // not set again.
        if (!isUnlocked()) {
            getViewModel().setCoffeePurchased(true);
        }
        setProBadgesVisibility(View.GONE);
    }

    public void lockProFeatures() {
        setProBadgesVisibility(View.VISIBLE);
    }

    /**
     * Gives one visibility to all six pro badge images: View.GONE after unlocking and View.VISIBLE
     * when locked.
     */
    private void setProBadgesVisibility(int visibility) {
        binding.ampmCoffeeImage.setVisibility(visibility);
        binding.batteryCoffeeImage.setVisibility(visibility);
        binding.fontCoffeeImage.setVisibility(visibility);
        binding.screenCoffeeImage.setVisibility(visibility);
        binding.soundCoffeeImage.setVisibility(visibility);
        binding.tomatoCoffeeImage.setVisibility(visibility);
    }

    /**
     * Purchase outcomes only write the view model; the sheet reacts through the coffeePurchased
     * observer registered in onViewCreated.
     */
    public void onPurchaseCompleted() {
        getViewModel().setCoffeePurchased(true);
    }

    public void onPurchaseNotCompleted() {
        getViewModel().setCoffeePurchased(false);
    }

    public void updateThemeSummary() {
        // Feeds the current themeKey value into a fresh observer, so the theme summary refreshes
        // without waiting for a new LiveData value.
        new ThemeTitleObserver(this).onChanged(getViewModel().themeKey.getValue());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(requireContext());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The show listener runs once the dialog is on screen, after its bottom sheet views exist.
        dialog.setOnShowListener(new BottomSheetShowListener(this));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned root to the container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_setting, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each listener gets this fragment so it can reach the binding and view model; the market
        // and about rows share single instances that take no fragment.
        binding.closeIcon.setOnClickListener(new CloseClickListener(this));
        binding.changeThemeLayout.setOnClickListener(new ThemeClickListener(this));
        binding.changeRotationLayout.setOnClickListener(new ChangeRotationClickListener(this));
        binding.switchLineLayout.setOnClickListener(new HideLineSwitchClickListener(this));
        binding.switchBatteryLayout.setOnClickListener(new BatterySwitchClickListener(this));
        binding.screenProtectLayout.setOnClickListener(new ScreenProtectClickListener(this));
        binding.changeFontLayout.setOnClickListener(new FontPickerClickListener(this));
        binding.changeSoundLayout.setOnClickListener(new SoundPickerClickListener(this));
        binding.switchDateLayout.setOnClickListener(new DateSwitchClickListener(this));
        binding.vibLayout.setOnClickListener(new TomatoVibClickListener(this));
        binding.marketLayout.setOnClickListener(MarketClickListener.INSTANCE);
        binding.aboutLayout.setOnClickListener(AboutClickListener.INSTANCE);
        binding.shareLayout.setOnClickListener(new ShareClickListener(this));
        binding.businessLayout.setOnClickListener(new EmailFeedbackClickListener(this));
        binding.guideLayout.setOnClickListener(new HelpLinkClickListener(this));
        binding.joinLayout.setOnClickListener(new OpenFeedbackClickListener(this));
        binding.cardProBanner.setOnClickListener(v -> showUnlockDialog());

        // Observers bound to the view lifecycle stop at onDestroyView, so a recreated view does
        // not collect a second set while the fragment lives on.
        LifecycleOwner owner = getViewLifecycleOwner();
        DisplayViewModel viewModel = getViewModel();
        viewModel.themeKey.observe(owner, new ThemeTitleObserver(this));
        viewModel.rotation.observe(owner, new TitleObserver(this));
        viewModel.font.observe(owner, new TitleTextObserver(this));
        viewModel.ampmStyle.observe(owner, new SubtitleObserver(this));
        // The label is looked up as a string resource by name; for example, a sound key x reads
        // the string named sound_x.
        viewModel.sound.observe(owner, sound -> binding.soundValueText.setText(AppUtils.getStringByName(requireContext(), "sound_" + sound)));
        viewModel.hideBattery.observe(owner, new BatterySwitchInverseObserver(this));
        viewModel.hideDate.observe(owner, new DateSwitchObserver(this));
        viewModel.hideLine.observe(owner, new LineSwitchInverseObserver(this));
        viewModel.screenProtect.observe(owner, new ScreenProtectSwitchObserver(this));
        viewModel.tomatoVibration.observe(owner, new SwitchStateObserver(this));
        viewModel.coffeePurchased.observe(owner, new PanelVisibilityObserver(this));

        Context context = requireContext();
        // A NameNotFoundException only prints its stack trace and leaves the version text as the
        // layout set it.
        try {
            binding.versionText.setText(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // PurchaseUpdateListener receives this client's purchase updates; enablePendingPurchases
        // must be called before build.
        billingClient = BillingClient.newBuilder(context).setListener(new PurchaseUpdateListener(this)).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only a successful setup checks for an earlier purchase; any other response code
                // leaves the pro state as it is.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Function2<CoroutineScope, Continuation<? super Unit>, Object> block =
                            (scope, continuation) -> CheckPurchaseRecordKt.checkHasPurchaseRecord(SettingsFragment.this, continuation);
                    // Runs on the main dispatcher in the fragment's lifecycle scope, which is
                    // cancelled when the fragment is destroyed, not when its view is.
                    AppUtils.launch(LifecycleOwnerKt.getLifecycleScope(SettingsFragment.this), Dispatchers.getMain(), 0, block, 2, null);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Ended before the superclass call, pairing with startConnection in onViewCreated.
        billingClient.endConnection();
        super.onDestroyView();
    }
}
