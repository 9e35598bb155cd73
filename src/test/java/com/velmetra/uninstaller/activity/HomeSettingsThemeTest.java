/*
 * Exercises the home, settings and theme screens: consent-gated ad loading, the flexible update
 * flow and its install snackbar, settings rows and the intents they start, the language dialog,
 * and a theme choice stored in shared preferences and applied to open screens. Before each test a
 * new update component, a reset night mode and an emptied CompatActivity.alive list stop static
 * state leaking between tests. Helpers walk the view tree depth first to collect visible texts,
 * count snackbars, click rows and up buttons, and follow each install-status broadcast with a
 * looper idle so receivers run before assertions.
 */
package com.velmetra.uninstaller.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velmetra.uninstaller.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.ui.handlers.DialogChoiceListener;
import app.ui.handlers.ThemeRadioListener;
import app.ui.handlers.UpdateResultListener;
import appupdate.AppUpdateComponent;
import appupdate.AppUpdateComponentHolder;
import appupdate.AppUpdateManager;
import appupdate.AppUpdateModule;
import appupdate.InstallListenerRegistry;
import consent.ConsentInformation;
import compat.CompatActivity;
import consent.ConsentSdk;
import androidx.appcompat.app.AppCompatDelegate;
import listeners.SettingsItemClickListener;

@RunWith(RobolectricTestRunner.class)
public class HomeSettingsThemeTest {
    /**
     * Snackbar message text; snackbars counts how often it is on screen.
     */
    private static final String DOWNLOADED = "An update has just been downloaded.";
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    private AppUpdateManager manager;

    @Before
    public void freshUpdateState() {
        // Replacing the static holder's component gives each test a new AppUpdateManager whose
        // fields the tests then set directly.
        AppUpdateComponentHolder.component = new AppUpdateComponent(new AppUpdateModule(app, (byte) 0));
        manager = AppUpdateComponentHolder.component.managerProvider.get();
        // Night mode is static, so a theme from one test would carry into the next; -1 is also the
        // value the theme test expects after Follow System.
        AppCompatDelegate.nightMode = -1;
        CompatActivity.alive.clear(); // screens of earlier tests, which the host never destroyed
    }

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("uninstaller_recovery", 0);
    }

    /**
     * Pre-order walk; the loop tests for ViewGroup before each cast, so leaf views add only
     * themselves.
     */
    private static List<View> views(View view, List<View> found) {
        found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (View v : views(view, new ArrayList<>())) {
            // Only the view's own visibility is checked, so texts inside a hidden parent are still
            // collected.
            if (v instanceof TextView && v.getVisibility() == View.VISIBLE) texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    private static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        // Each row is built fresh from the adapter with no convert view, so rows off screen are
        // included.
        for (int i = 0; i < list.getCount(); i++) texts.addAll(texts(list.getAdapter().getView(i, null, list)));
        return texts;
    }

    private static int snackbars(Activity act) {
        List<String> texts = texts(act.findViewById(android.R.id.content));
        // Each snackbar must carry its INSTALL action, so message and action counts have to match
        // before the count is returned.
        assertEquals(texts.stream().filter(DOWNLOADED::equals).count(), texts.stream().filter("INSTALL"::equals).count());
        return (int) texts.stream().filter(DOWNLOADED::equals).count();
    }

    private void broadcast(int status) {
        app.sendBroadcast(new Intent(InstallListenerRegistry.ACTION_INSTALL_STATUS).putExtra(InstallListenerRegistry.EXTRA_STATUS, status));
        idle();
    }

    private static Intent clickRow(ListView list, int position) {
        // With a null view the listener has only position and id to go on; the result is the next
        // started intent, or null when nothing was started.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        return shadowOf((Activity) list.getContext()).getNextStartedActivity();
    }

    private static void clickUp(Activity act, int toolbarId) {
        // The navigation up button is an ImageButton inside the toolbar, and clicking it must
        // finish the screen.
        for (View v : views(act.findViewById(toolbarId), new ArrayList<>())) {
            if (v instanceof ImageButton) v.performClick();
        }
        assertTrue(act.isFinishing());
    }

    @Test
    public void consentSuccessLoadsTheNativeAdOnce() throws Exception {
        ConsentInformation info = (ConsentInformation) ConsentSdk.get(app).consentInformationProvider.get();
        // Requiring consent routes MainActivity through the consent check on the background
        // executor.
        info.consentNotRequired = false;
        ExecutorService consentThread = (ExecutorService) ConsentSdk.get(app).backgroundExecutor;
        CountDownLatch gate = new CountDownLatch(1);
        // The test relies on this waiting task running ahead of the consent work, so ads stay
        // uninitialized until the latch opens.
        consentThread.execute(() -> { try { gate.await(); } catch (InterruptedException e) { } });
        MainActivity act = open(MainActivity.class);
        // An update result with null info before consent finishes must not initialize ads.
        new UpdateResultListener(act, 0).onSuccess(null);
        assertFalse(act.adsInitialized.get());
        gate.countDown();
        // Waiting on an empty task submitted after the gate opens lets the queued consent work
        // finish before the main looper delivers its results.
        consentThread.submit(() -> { }).get();
        idle();
        assertTrue(act.adsInitialized.get());
        ViewGroup ad = act.findViewById(R.id.native_ad);
        assertEquals(List.of("Ad"), texts(ad));
        // With the container emptied, a second loadAds must add nothing, so the native ad loads
        // only once per screen.
        ad.removeAllViews();
        act.loadAds();
        assertEquals(0, ad.getChildCount());
    }

    @Test
    public void availableUpdateStartsTheFlexibleFlowOnce() {
        assertNull(shadowOf(open(MainActivity.class)).getLastIntentSenderRequest());
        // Availability 2 makes the next opened home screen launch the update flow, seen as an
        // intent-sender request with request code 0.
        manager.updateAvailability = 2;
        MainActivity act = open(MainActivity.class);
        ShadowActivity.IntentSenderRequest request = shadowOf(act).getLastIntentSenderRequest();
        assertEquals(0, request.requestCode);
        appupdate.AppUpdateInfo[] info = new appupdate.AppUpdateInfo[1];
        // Runnable::run delivers the result on this thread, so info[0] is already set when the
        // next line uses it.
        manager.getAppUpdateInfo().addOnSuccessListener(Runnable::run, result -> info[0] = (appupdate.AppUpdateInfo) result);
        UpdateResultListener listener = new UpdateResultListener(act, 2);
        listener.onSuccess(info[0]);
        request = shadowOf(act).getLastIntentSenderRequest();
        // A second success on the same listener must not start another flow, so the last request
        // stays the very same object.
        listener.onSuccess(info[0]);
        assertSame(request, shadowOf(act).getLastIntentSenderRequest());
    }

    @Test
    public void downloadedUpdateShowsTheInstallSnackbar() {
        // Status 11 marks a downloaded update: opening shows one snackbar and each later status-11
        // broadcast one more, while status 2 adds none.
        manager.installStatus = 11;
        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity act = controller.get();
        assertEquals(1, snackbars(act));
        broadcast(11);
        assertEquals(2, snackbars(act));
        broadcast(2);
        assertEquals(2, snackbars(act));
        // Restarting with status 2 shows no new snackbar on resume, yet the screen still reacts to
        // the next status-11 broadcast.
        controller.pause().stop();
        manager.installStatus = 2;
        controller.restart().resume();
        broadcast(11);
        assertEquals(3, snackbars(act));
        controller.pause().stop().destroy();
        // Destroying must unregister the screen's listener, so the final broadcast leaves the
        // count at three.
        assertTrue(manager.listenerRegistry.listeners.isEmpty());
        broadcast(11);
        assertEquals(3, snackbars(act));
    }

    private static void clickInstall(Activity act) {
        for (View v : views(act.findViewById(android.R.id.content), new ArrayList<>())) {
            if (v instanceof TextView && "INSTALL".equals(((TextView) v).getText().toString())) v.performClick();
        }
    }

    @Test
    public void installCompletesTheDownloadedUpdate() {
        manager.installStatus = 11;
        MainActivity act = open(MainActivity.class);
        // With no service connection, INSTALL removes the snackbar but the completion only logs an
        // error ending in onError(-9) and records nothing.
        clickInstall(act);
        assertEquals(0, snackbars(act));
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.endsWith("onError(-9)")));
        assertTrue(manager.updateService.completedUpdates.isEmpty());
        // Once the service has a connection, a completion request is queued on its handler, whose
        // looper must be idled before the request runs.
        manager.updateService.connection = new appupdate.ServiceConnectionManager();
        act.showUpdateDownloadedSnackbar();
        clickInstall(act);
        shadowOf(manager.updateService.connection.getHandler().getLooper()).idle();
        // The completed update is recorded under this app's own package name.
        assertEquals(List.of(app.getPackageName()), manager.updateService.completedUpdates);
    }

    @Test
    public void settingsShowsToolbarListsAndAd() {
        SettingsActivity act = open(SettingsActivity.class);
        android.widget.Toolbar toolbar = act.findViewById(R.id.settings_toolbar);
        assertEquals("Settings", toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
        // Each row gives its title then its summary; the theme summary reflects the stored
        // preference, Follow System when none is set.
        assertEquals(List.of("Theme", "Follow System"), rows(act.themeListView));
        assertEquals(List.of("Report issues", "Report issues, bugs, etc.", "Privacy Policy", "We respect your privacy"), rows(act.supportListView));
        assertEquals(List.of("Share", "Share this app with your friends", "Rate", "Rate this app on Google Play", "App Version", "1.2.0"), rows(act.aboutListView));
        assertEquals(List.of("Ad"), texts(act.findViewById(R.id.native_ad)));
        prefs().edit().putString("theme", "mode_night_yes").commit();
        // A lower-case value written straight into preferences must still show as Dark on a newly
        // opened screen.
        assertEquals(List.of("Theme", "Dark"), rows(open(SettingsActivity.class).themeListView));
    }

    @Test
    public void settingsRowsStartTheirIntents() {
        SettingsActivity act = open(SettingsActivity.class);
        // The share text ends with this store path, and the rate intent is the same path with a
        // market scheme.
        String store = "details?id=" + app.getPackageName();
        assertEquals(ThemeActivity.class.getName(), clickRow(act.themeListView, 0).getComponent().getClassName());
        Intent mail = clickRow(act.supportListView, 0);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        Intent policy = clickRow(act.supportListView, 1);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(act.getString(R.string.privacy_policy_url), policy.getDataString());
        Intent share = clickRow(act.aboutListView, 0);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
        Intent rate = clickRow(act.aboutListView, 1);
        assertEquals("market://" + store, rate.getDataString());
        // The version row only displays the version and starts nothing.
        assertNull(clickRow(act.aboutListView, 2));
    }

    @Test
    public void upFinishesSettingsAndTheme() {
        clickUp(open(SettingsActivity.class), R.id.settings_toolbar);
        clickUp(open(ThemeActivity.class), R.id.list_toolbar);
    }

    @Test
    public void languageChoiceShowsAToast() {
        DialogChoiceListener listener = new DialogChoiceListener(new SettingsItemClickListener(open(SettingsActivity.class), 0), 1);
        String[] languages = {"English", "Hindi", "Marathi"};
        for (int i = 0; i < languages.length; i++) {
            listener.onClick(null, i);
            assertEquals(languages[i], ShadowToast.getTextOfLatestToast());
        }
        // Positions 0 to 2 each toast a language name; position 3 shows no toast, so the count
        // stays at three.
        listener.onClick(null, 3);
        assertEquals(3, ShadowToast.shownToastCount());
    }

    private static boolean dark(Activity act) {
        // Reads the night bits of the activity's own configuration, which a theme choice must have
        // updated.
        return (act.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    private static ActivityController<ThemeActivity> chooseTheme(SettingsActivity settings, int radio) {
        // The theme screen is started from the intent the settings row produced, so it receives
        // whatever that row puts in the intent.
        var theme = Robolectric.buildActivity(ThemeActivity.class, clickRow(settings.themeListView, 0)).setup();
        theme.get().findViewById(radio).performClick();
        // Idling lets work posted by the radio click run before the caller checks its effects.
        idle();
        return theme;
    }

    @Test
    public void themeChoiceIsAppliedToOpenScreensAndStored() {
        MainActivity home = open(MainActivity.class);
        home.findViewById(R.id.menu_button).performClick();
        // Settings is opened from the intent the home menu button started, matching the path a
        // user takes.
        var settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        assertEquals(List.of("Theme", "Follow System"), rows(settings.get().themeListView));
        var theme = chooseTheme(settings.get(), R.id.radioYes);
        ThemeActivity act = theme.get();
        assertTrue(dark(act));
        assertEquals(R.id.radioYes, ((RadioGroup) act.findViewById(R.id.radio_group)).getCheckedRadioButtonId());
        // The chosen mode is stored by its upper-case name.
        assertEquals("MODE_NIGHT_YES", prefs().getString("theme", null));
        clickUp(act, R.id.list_toolbar);
        theme.pause().stop().destroy();
        // Settings stayed open during the change and must now be dark and show Dark, so the choice
        // reaches screens already open.
        assertTrue(dark(settings.get()));
        assertEquals(List.of("Theme", "Dark"), rows(settings.get().themeListView));
        theme = chooseTheme(settings.get(), R.id.radioNo);
        act = theme.get();
        assertFalse(dark(act));
        clickUp(act, R.id.list_toolbar);
        theme.pause().stop().destroy();
        assertEquals(List.of("Theme", "Light"), rows(settings.get().themeListView));
        // A change reported with no button checked must leave the stored mode at MODE_NIGHT_NO.
        new ThemeRadioListener(act).onCheckedChanged(act.findViewById(R.id.radio_group), View.NO_ID);
        assertEquals("MODE_NIGHT_NO", prefs().getString("theme", null));
        chooseTheme(settings.get(), R.id.radioDefault);
        // Follow System sets the static night mode back to -1, the same value reset before each
        // test.
        assertEquals(-1, AppCompatDelegate.nightMode);
        assertEquals("MODE_NIGHT_FOLLOW_SYSTEM", prefs().getString("theme", null));
    }
}
