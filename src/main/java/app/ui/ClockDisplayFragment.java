/*
 * Runs the flip clock screen. onViewCreated logs a page-enter event, starts the tomato model and
 * styles the four flip cards. It then connects LiveData flags from two activity-scoped view models
 * to small observer classes that fade or fill the views. Taps on the AM/PM, week, seconds, date
 * and battery views go to listener classes that hold this fragment. Those listeners reach the
 * models through getAppViewModel and getClockViewModel, and WeekToggleClickListener uses isFading
 * to skip taps while a view is mid-fade. A job launched last runs only while the view is resumed.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ZApp;
import com.mad.zenflipclock.view.FlipView;
import com.mad.zenflipclock.view.ZTextView;
import com.richpath.RichPathView;

import java.util.Map;

import app.AppUtils;
import app.clock.viewmodel.ClockSettingsViewModel;
import app.clock.viewmodel.DisplayViewModel;
import app.clock.viewmodel.ResourceCatalog;
import app.clock.viewmodel.TomatoViewModel;
import app.model.FontConfig;
import app.theme.ThemeUtils;

public final class ClockDisplayFragment extends BaseFragment {
  /**
   * Wrapper built in the constructor around the activity-scoped ClockSettingsViewModel. Read it
   * through getAppViewModel, which does the cast.
   */
  public final kotlin.Lazy appViewModel;
  public TextView periodText;
  public static final int INITIAL_STATE = 0;
  /**
   * Wrapper for DisplayViewModel, read through getClockViewModel. It supplies the battery, date
   * and line flags observed below.
   */
  public final kotlin.Lazy clockViewModel;
  /**
   * Wrapper for TomatoViewModel. onViewCreated reads it directly to call startTomato.
   */
  public final kotlin.Lazy tomatoViewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    // Inflate the view for this fragment
    View view = inflater.inflate(R.layout.activity_main, container, false);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    // The analytics call sits in its own try, so a failure in getInstance or logEvent is only
    // printed and the view setup below still runs.
    Bundle bundle = new Bundle();
    bundle.putString("event", "page_enter");
    try {
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(ZApp.instance);
      analytics.logEvent("clock_fragment", bundle);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    // This runs on every view creation, so startTomato is called again each time the view is
    // rebuilt.
    TomatoViewModel tomatoViewModel = (TomatoViewModel) this.tomatoViewModel.getValue();
    tomatoViewModel.startTomato();

    // Both seconds cards get a themed background, a 3 dp corner radius, digits at 1.4 of the base
    // size and a 2 dp divider in the flip window color. The hour and minute cards below only get a
    // 12 dp radius and 0.8 size. When a card has no context, ZApp.instance is used for
    // resolveThemeColor.
    View view3 = view.findViewById(R.id.flip_second_1);
    FlipView fv = (FlipView) view3;
    Context context = fv.getContext();
    int color = ThemeUtils.resolveThemeColor(
        context != null ? context : ZApp.instance,
        ThemeUtils.resolveThemeResource(context),
        R.attr.flip_card_bg_color_2);
    fv.setBgColor(color);
    fv.setBgRadius(AppUtils.dpToPx(3));
    fv.setTextSizePercent(1.4f);
    int color1 = ThemeUtils.resolveFlipWindowBgColor(fv.getContext());
    fv.setLineColorAndHeight(AppUtils.dpToPx(2), color1);

    View view4 = view.findViewById(R.id.flip_second_2);
    FlipView fv1 = (FlipView) view4;
    Context context1 = fv1.getContext();
    int color2 =
        ThemeUtils.resolveThemeColor(
            context1 != null ? context1 : ZApp.instance,
            ThemeUtils.resolveThemeResource(context1),
            R.attr.flip_card_bg_color_2);
    fv1.setBgColor(color2);
    fv1.setBgRadius(AppUtils.dpToPx(3));
    fv1.setTextSizePercent(1.4f);
    int color3 = ThemeUtils.resolveFlipWindowBgColor(fv1.getContext());
    fv1.setLineColorAndHeight(AppUtils.dpToPx(2), color3);

    View view6 = view.findViewById(R.id.flip_hour);
    FlipView fv2 = (FlipView) view6;
    fv2.setBgRadius(AppUtils.dpToPx(12));
    fv2.setTextSizePercent(0.8f);

    View view7 = view.findViewById(R.id.flip_minute);
    FlipView fv3 = (FlipView) view7;
    fv3.setBgRadius(AppUtils.dpToPx(12));
    fv3.setTextSizePercent(0.8f);

    // Observers use the view lifecycle owner rather than the fragment. Those registered for an
    // earlier view are therefore removed with that view instead of piling up on each rebuild.
    ClockSettingsViewModel obj = getAppViewModel();
    LiveData hideSecond = obj.hideSecond;
    LifecycleOwner owner = getViewLifecycleOwner();
    SecondDigitsObserver secondDigitsObserver = new SecondDigitsObserver(view);
    hideSecond.observe(owner, secondDigitsObserver);

    ClockSettingsViewModel obj1 = getAppViewModel();
    LiveData hideWeek = obj1.hideWeek;
    LifecycleOwner owner1 = getViewLifecycleOwner();
    WeekTextAnimator weekTextAnimator = new WeekTextAnimator(view);
    hideWeek.observe(owner1, weekTextAnimator);

    ClockSettingsViewModel obj2 = getAppViewModel();
    LiveData is24Hour = obj2.is24Hour;
    LifecycleOwner owner2 = getViewLifecycleOwner();
    AlphaObserver alphaObserver = new AlphaObserver(this);
    is24Hour.observe(owner2, alphaObserver);

    DisplayViewModel clockViewModel = getClockViewModel();
    LiveData hideBattery = clockViewModel.hideBattery;
    LifecycleOwner owner3 = getViewLifecycleOwner();
    BatteryAlphaObserver obj4 = new BatteryAlphaObserver(view);
    hideBattery.observe(owner3, obj4);

    DisplayViewModel clockViewModel1 = getClockViewModel();
    LiveData batteryLevel = clockViewModel1.batteryLevel;
    LifecycleOwner owner4 = getViewLifecycleOwner();
    BatteryLevelObserver obj5 = new BatteryLevelObserver(view);
    batteryLevel.observe(owner4, obj5);

    View view10 = view.findViewById(R.id.battery);
    RichPathView rp = (RichPathView) view10;
    AlphaClickListener baseClickListener = new AlphaClickListener(this);
    rp.setOnClickListener(baseClickListener);

    DisplayViewModel clockViewModel2 = getClockViewModel();
    LiveData hideDate = clockViewModel2.hideDate;
    LifecycleOwner owner5 = getViewLifecycleOwner();
    DateTextAnimator dateTextAnimator = new DateTextAnimator(view);
    hideDate.observe(owner5, dateTextAnimator);

    DisplayViewModel clockViewModel3 = getClockViewModel();
    LiveData hideLine = clockViewModel3.hideLine;
    LifecycleOwner owner6 = getViewLifecycleOwner();
    HideLineObserver hideLineObserver = new HideLineObserver(view);
    hideLine.observe(owner6, hideLineObserver);

    // One instance of each listener is shared. Both AM and PM labels use the hour format listener,
    // and both seconds cards use the seconds listener, so a tap on either digit acts the same.
    HourFormatClickListener hourFormatClickListener = new HourFormatClickListener(this);
    SecondHandClickListener secondHandClickListener = new SecondHandClickListener(this);
    WeekToggleClickListener weekToggleClickListener = new WeekToggleClickListener(this);

    View view12 = view.findViewById(R.id.tv_am);
    ZTextView tz = (ZTextView) view12;
    tz.setOnClickListener(hourFormatClickListener);

    View view13 = view.findViewById(R.id.tv_pm);
    ZTextView tzp = (ZTextView) view13;
    tzp.setOnClickListener(hourFormatClickListener);

    View view14 = view.findViewById(R.id.tv_week);
    ZTextView tzw = (ZTextView) view14;
    tzw.setOnClickListener(weekToggleClickListener);

    View view15 = view.findViewById(R.id.flip_second_1);
    FlipView fv4 = (FlipView) view15;
    fv4.setOnClickListener(secondHandClickListener);

    View view16 = view.findViewById(R.id.flip_second_2);
    FlipView fv5 = (FlipView) view16;
    fv5.setOnClickListener(secondHandClickListener);

    View view17 = view.findViewById(R.id.tv_date);
    ZTextView tzd = (ZTextView) view17;
    AlphaToggleClickListener baseClickListener1 = new AlphaToggleClickListener(this);
    tzd.setOnClickListener(baseClickListener1);

    // The saved font name, defaulting to BebasNeue, is looked up in ResourceCatalog.fontsByName
    // for each label. A name missing from the map yields a null FontConfig, which is passed on as
    // is.
    String font = AppUtils.get("font", "BebasNeue");

    View view18 = view.findViewById(R.id.tv_am);
    ZTextView tza = (ZTextView) view18;
    Map fontsByName = ResourceCatalog.fontsByName;
    FontConfig fc = (FontConfig) fontsByName.get((Object) font);
    tza.setTextFont(fc);

    View view19 = view.findViewById(R.id.tv_pm);
    ZTextView tzp1 = (ZTextView) view19;
    FontConfig fc1 = (FontConfig) fontsByName.get((Object) font);
    tzp1.setTextFont(fc1);

    View view20 = view.findViewById(R.id.tv_week);
    ZTextView tzw1 = (ZTextView) view20;
    FontConfig fc2 = (FontConfig) fontsByName.get((Object) font);
    tzw1.setTextFont(fc2);

    View view21 = view.findViewById(R.id.tv_date);
    ZTextView tzd1 = (ZTextView) view21;
    FontConfig fc3 = (FontConfig) fontsByName.get((Object) font);
    tzd1.setTextFont(fc3);

    ClockSettingsViewModel obj8 = getAppViewModel();
    LiveData clockTime = obj8.clockTime;
    LifecycleOwner owner8 = getViewLifecycleOwner();
    // The clock-time observer gets both the view and this fragment. Like the others, it receives
    // its first value only once the view lifecycle is started, after this method returns, so every
    // label above already has its font.
    ClockDisplayObserver clockDisplayObserver = new ClockDisplayObserver(view, this);
    clockTime.observe(owner8, clockDisplayObserver);

    // launchWhenResumed starts the job once the view is resumed and suspends it whenever it
    // drops below that state; the view's scope ends the job with the view.
    LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenResumed(new ClockCheckJob(this, null));
  }

  /**
   * The initializer behind this wrapper calls requireActivity(), which throws
   * IllegalStateException when the fragment is not attached to an activity.
   */
  public final ClockSettingsViewModel getAppViewModel() {
    Object obj = appViewModel.getValue();
    return (ClockSettingsViewModel) obj;
  }

  /**
   * Same rules as getAppViewModel, but for the DisplayViewModel wrapper.
   */
  public final DisplayViewModel getClockViewModel() {
    Object obj = clockViewModel.getValue();
    return (DisplayViewModel) obj;
  }

  /**
   * True only while alpha is strictly between 0 and 1, meaning a fade is in progress. For example,
   * alpha 0.5 gives true, while 0, 1 or a null view give false.
   */
  public final boolean isFading(View view) {
    if (view == null) {
      return false;
    }

    float alpha = view.getAlpha();
    boolean res = 0.0f < alpha && alpha < 1.0f ? true : false;
    return res;
  }

  /**
   * Each initializer builds a ViewModelProvider on requireActivity() and fetches one model class.
   * The wrappers from AppUtils.lazy are stored, and the getters read the models through getValue().
   */
  public ClockDisplayFragment() {
    // Each initializer uses the activity as the ViewModelProvider owner. Any fragment of the same
    // activity asking for the same class therefore gets the same model instance.
    class AppViewModelInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
      @Override
      public Object invoke() {
        ViewModelProvider provide = new ViewModelProvider(ClockDisplayFragment.this.requireActivity());
        Object model = provide.get(ClockSettingsViewModel.class);
        return (ClockSettingsViewModel) model;
      }

      AppViewModelInitializer() {
        // super(0) gives the lambda an arity of zero, matching Function0.
        super(0);
      }
    }
    kotlin.Lazy appLazy = AppUtils.lazy(new AppViewModelInitializer());
    appViewModel = appLazy;
    class ClockViewModelInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
      @Override
      public Object invoke() {
        ViewModelProvider provide = new ViewModelProvider(ClockDisplayFragment.this.requireActivity());
        Object model = provide.get(DisplayViewModel.class);
        return (DisplayViewModel) model;
      }

      ClockViewModelInitializer() {
        super(0);
      }
    }
    kotlin.Lazy clockLazy = AppUtils.lazy(new ClockViewModelInitializer());
    clockViewModel = clockLazy;
    class TomatoViewModelInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
      @Override
      public Object invoke() {
        ViewModelProvider provide = new ViewModelProvider(ClockDisplayFragment.this.requireActivity());
        Object model = provide.get(TomatoViewModel.class);
        return (TomatoViewModel) model;
      }

      TomatoViewModelInitializer() {
        super(0);
      }
    }
    kotlin.Lazy tomatoLazy = AppUtils.lazy(new TomatoViewModelInitializer());
    tomatoViewModel = tomatoLazy;
  }
}
