/*
 * Hosts the main screen. onCreate first checks that each required child view exists in a freshly
 * inflated activity_main layout. It then binds five of them and starts a background consent-info
 * request. It also loads a native ad at most once and asks the update manager for update info. The
 * install-state listener built in the constructor is added to the manager's registry in onCreate
 * and removed in onDestroy, in each case under the manager lock and then the registry lock.
 * onResume repeats the update-info query with its own listener mode. showUpdateDownloadedSnackbar
 * shows a snackbar whose INSTALL action goes to MainMenuClickListener mode 4.
 */
package com.velmetra.uninstaller.activity;

import appupdate.AppUpdateComponent;
import appupdate.AppUpdateComponentHolder;
import appupdate.AppUpdateManager;
import appupdate.AppUpdateModule;
import appupdate.InstallListenerRegistry;

import databinding.MainBinding;

import consenttask.ConsentInfoTask;

import consentparams.ConsentRequestParams;

import app.ui.handlers.MainActivityHolder;
import app.ui.handlers.MainMenuClickListener;
import app.ui.handlers.UpdateResultListener;

import viewbinding.ViewBindings;

import consent.ConsentInformation;
import consent.ConsentSdk;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.IgnoredResultCallback;

import com.velmetra.uninstaller.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.C6;
import com.google.android.gms.internal.ads.P7;
import com.google.android.gms.internal.ads.Wd;
import com.google.android.gms.internal.ads.e6;
import com.google.android.gms.internal.ads.i6;
import com.google.android.gms.internal.ads.k9;
import com.google.android.gms.internal.ads.sc;
import com.google.android.gms.internal.ads.yc;
import com.google.android.material.snackbar.SnackbarContentLayout;

import tasks.Task;
import tasks.TaskExecutors;

import compat.CompatActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import adsclient.AdLoaderBuilder;
import adsclient.AdLoaderHandle;
import adsclient.AdRequest;
import adsclient.AdRequestBuilder;
import adsclient.AdRequestHelper;
import adsclient.AdsConfig;
import adsclient.AdsManager;
import adsclient.FallbackAdLoader;
import adsclient.FallbackParams;
import adsclient.MobileAdsHolder;

import adloader.AdLoader;

import callbacks.ErrorCallback;
import callbacks.NativeAdCallback;

import snackbar.SnackbarActionClickListener;
import snackbar.SnackbarPopup;

import contracts.IntentSenderContract;

/**
 * Main screen host. It binds the views, queues a consent-info request, loads a native ad once ads
 * may be requested, checks for app updates, and adds the install-state listener in onCreate and
 * removes it in onDestroy.
 */
public class MainActivity extends CompatActivity {
    public static final int REQUEST_CODE = 0;
    /**
     * Assigned only after every required view is found in onCreate; the click listeners at the end
     * of onCreate read its four buttons from it.
     */
    public MainBinding binding;
    /**
     * Taken from the shared update component in onCreate; onResume and onDestroy dereference it,
     * so both rely on onCreate having run to completion first.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * Consent state from ConsentSdk; onCreate asks it canRequestAds to decide whether to load ads
     * right away.
     */
    public ConsentInformation consentInformation;
    /**
     * Guards loadAds: the first call flips it to true and continues, and every later call returns
     * at once, even when made from another thread.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    public final ActivityResultLauncher updateLauncher;
    public final MainActivityHolder installStateListener;

    /**
     * The launcher is registered in the constructor because AndroidX requires result launchers to
     * be registered before the activity reaches STARTED. The install listener is created once so
     * the same instance can be added in onCreate and removed in onDestroy.
     */
    public MainActivity() {
        IgnoredResultCallback resultCallback = new IgnoredResultCallback(3);
        this.updateLauncher = registerForActivityResult(new IntentSenderContract(3), resultCallback);
        this.installStateListener = new MainActivityHolder(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // The layout is inflated again, detached (null parent, not attached), so its views can be
        // checked and bound before this root replaces the content set on the line above.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Each required view is looked up in turn; the first missing one is reported after the block
        int missingId = R.id.label_installed;
        bind: {
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.label_system;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.label_uninstalled;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.apps_button;
            // apps_button is kept because it becomes part of the binding; the labels, icons and
            // native_ad are only checked for presence.
            RelativeLayout appsLayout = (RelativeLayout) ViewBindings.findChildViewById(view, missingId);
            if (appsLayout == null) {
                break bind;
            }
            missingId = R.id.native_ad;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.icon_installed;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.icon_system;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.icon_uninstalled;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.menu_button;
            ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(view, missingId);
            if (menuButton == null) {
                break bind;
            }
            missingId = R.id.home_button;
            RelativeLayout homeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, missingId);
            if (homeLayout == null) {
                break bind;
            }
            missingId = R.id.settings_button;
            RelativeLayout settingsLayout = (RelativeLayout) ViewBindings.findChildViewById(view, missingId);
            if (settingsLayout == null) {
                break bind;
            }
            // The cast requires activity_main's top view to be a LinearLayout; any other root type
            // throws ClassCastException here.
            LinearLayout mainLayout = (LinearLayout) view;
            this.binding = new MainBinding(mainLayout, appsLayout, menuButton, homeLayout, settingsLayout);
            // Making the bound root the content view puts on screen the same views that receive
            // click listeners below.
            setContentView(mainLayout);

            // Params are built in two steps, so the under-age flag is set on the builder instance
            // before it is copied into the params given to the task.
            ConsentRequestParams paramsBuilder = new ConsentRequestParams(0);
            paramsBuilder.tagForUnderAge = false;
            ConsentRequestParams params = new ConsentRequestParams(paramsBuilder);
            ConsentInformation information = ConsentSdk.get(this).consentInformationProvider.get();
            this.consentInformation = information;
            UpdateResultListener successListener = new UpdateResultListener(this, 0);
            ErrorCallback errorCallback = new ErrorCallback(8);
            // The requested flag is set under the information object's own lock and before the
            // task is queued.
            synchronized (information.lock) {
                information.infoUpdateRequested = true;
            }
            ConsentSdk consentSdk = information.sdk;
            ConsentInfoTask consentInfoTask = new ConsentInfoTask(consentSdk, this, params, successListener, errorCallback);
            // The request runs on the SDK's background executor, so onCreate continues without
            // waiting for it.
            consentSdk.backgroundExecutor.execute(consentInfoTask);
            // canRequestAds is read while the queued request may still be running; because loadAds
            // is guarded by adsInitialized, calling it here and again elsewhere still loads only
            // once.
            if (this.consentInformation.canRequestAds()) {
                loadAds();
            }

            AppUpdateComponent component;
            // The component is created lazily under the holder's class lock, so the first caller
            // builds it and every later one reuses the same instance.
            synchronized (AppUpdateComponentHolder.class) {
                if (AppUpdateComponentHolder.component == null) {
                    Context applicationContext = getApplicationContext();
                    // Falls back to the activity itself when getApplicationContext returns null.
                    Context context = applicationContext == null ? this : applicationContext;
                    AppUpdateModule module = new AppUpdateModule(context, (byte) 0);
                    AppUpdateComponentHolder.component = new AppUpdateComponent(module);
                }
                component = AppUpdateComponentHolder.component;
            }
            this.appUpdateManager = component.managerProvider.get();
            Task updateInfoTask = this.appUpdateManager.getAppUpdateInfo();
            UpdateResultListener updateListener = new UpdateResultListener(this, 2);
            // The success result is handled on the main thread by UpdateResultListener mode 2;
            // onResume uses mode 1 for the same query.
            updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateListener);

            AppUpdateManager manager = this.appUpdateManager;
            MainActivityHolder listener = this.installStateListener;
            // The lock order is manager, then registry. onDestroy takes the same order, so these two
            // paths cannot deadlock against each other.
            synchronized (manager) {
                InstallListenerRegistry registry = manager.listenerRegistry;
                synchronized (registry) {
                    registry.logger.log("registerListener");
                    if (listener == null) {
                        throw new NullPointerException("Registered Play Core listener should not be null.");
                    }
                    registry.listeners.add(listener);
                    // updateRegistration runs right after the add, while both locks are still
                    // held.
                    registry.updateRegistration();
                }
            }

            // The four menu controls share one listener class, told apart by mode: 0 home, 1 apps,
            // 2 settings, 3 menu.
            this.binding.homeButton.setOnClickListener(new MainMenuClickListener(this, 0));
            this.binding.appsButton.setOnClickListener(new MainMenuClickListener(this, 1));
            this.binding.settingsButton.setOnClickListener(new MainMenuClickListener(this, 2));
            this.binding.menuButton.setOnClickListener(new MainMenuClickListener(this, 3));
            return;
        }
        // Reached only by a break, when missingId holds the ID of the first view not found; its
        // resource name goes into the exception message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Update info is queried again each time the screen resumes, and the result is delivered
        // on the main thread.
        Task updateInfoTask = this.appUpdateManager.getAppUpdateInfo();
        UpdateResultListener updateListener = new UpdateResultListener(this, 1);
        updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUpdateManager manager = this.appUpdateManager;
        MainActivityHolder listener = this.installStateListener;
        // The instance removed is the same one held in installStateListener and added in onCreate,
        // so the registry matches the earlier add.
        synchronized (manager) {
            InstallListenerRegistry registry = manager.listenerRegistry;
            synchronized (registry) {
                registry.logger.log("unregisterListener");
                if (listener == null) {
                    throw new NullPointerException("Unregistered Play Core listener should not be null.");
                }
                registry.listeners.remove(listener);
                registry.updateRegistration();
            }
        }
    }

    public final void loadAds() {
        // getAndSet returns the old value, so only the first caller sees false and goes on; if two
        // callers race, exactly one proceeds.
        if (this.adsInitialized.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(this);
        String string = getResources().getString(R.string.admob_main_id);
        AdsManager adsManager = MobileAdsHolder.INSTANCE.adsManager;
        k9 delegate = new k9();
        AdLoaderHandle handle = new AdLoaderBuilder(adsManager, this, string, delegate).create(this, false);
        NativeAdCallback nativeAdCallback = new NativeAdCallback(this, 12);
        try {
            // A RemoteException here only loses the listener; the loader is still built and the
            // request still sent.
            handle.addNativeAdListener(new P7(nativeAdCallback, 1));
        } catch (RemoteException e) {
            yc.h("Failed to add google native ad listener", e);
        }
        AdLoader adLoader;
        try {
            // If build fails, a FallbackAdLoader with default params is wrapped instead, so
            // adLoader is never null below.
            adLoader = new AdLoader(this, handle.build());
        } catch (RemoteException e) {
            yc.e("Failed to build AdLoader.", e);
            FallbackParams fallbackParams = new FallbackParams();
            FallbackAdLoader fallbackAdLoader = new FallbackAdLoader(fallbackParams);
            adLoader = new AdLoader(this, fallbackAdLoader);
        }
        AdRequestBuilder builder = new AdRequestBuilder();
        builder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = new AdRequest(builder);
        Context context = adLoader.context;
        i6.a(context);
        // Load on a background executor when the ads flags ask for it
        if (C6.c.p()) {
            e6 flag = i6.q9;
            if (AdsConfig.INSTANCE.flags.get(flag)) {
                sc.b.execute(new Wd(adLoader, 25, adRequest));
                // Returning here skips the direct load below, so either path sends exactly one
                // request.
                return;
            }
        }
        try {
            // Direct load on the calling thread; its RemoteException is caught, so an ad failure
            // never stops loadAds.
            adLoader.delegate.loadAd(AdRequestHelper.createParcel(context, adRequest));
        } catch (RemoteException e) {
            yc.e("Failed to load ad.", e);
        }
    }

    public final void showUpdateDownloadedSnackbar() {
        SnackbarPopup snackbar = SnackbarPopup.make(findViewById(android.R.id.content), "An update has just been downloaded.", -2);
        MainMenuClickListener installListener = new MainMenuClickListener(this, 4);
        ViewGroup snackbarView = snackbar.view;
        Button actionView = ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView();
        // The action button of the snackbar's content layout gets the text, and
        // SnackbarActionClickListener routes its click to MainMenuClickListener mode 4.
        if (!TextUtils.isEmpty("INSTALL")) {
            snackbar.hasAction = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText("INSTALL");
            actionView.setOnClickListener(new SnackbarActionClickListener(snackbar, installListener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.hasAction = false;
        }
        // The action text is tinted with the platform holo_blue_bright color before the snackbar
        // is shown.
        int color = getResources().getColor(android.R.color.holo_blue_bright);
        ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView().setTextColor(color);
        snackbar.show();
    }
}
