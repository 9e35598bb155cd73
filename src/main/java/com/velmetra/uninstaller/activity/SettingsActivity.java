/*
 * Builds the settings screen. onCreate checks that each required view exists in an inflated
 * activity_settings layout, then binds the toolbar and three lists. Its toolbar navigation click
 * goes to FinishClickListener mode 1. It then runs the same native-ad loader sequence as the main
 * screen. It fills three SettingsAdapter lists (theme, support and about) from fixed AppKey rows,
 * and the theme row's label is read from the uninstaller_recovery preferences.
 */
package com.velmetra.uninstaller.activity;

import databinding.SettingsBinding;
import toolbar.ToolbarBinding;

import app.ui.handlers.FinishClickListener;
import callbacks.NativeAdCallback;
import listeners.SettingsItemClickListener;

import viewbinding.ViewBindings;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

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

import compat.CompatActivity;

import java.util.ArrayList;

import adloader.AdLoader;

import adsclient.AdLoaderBuilder;
import adsclient.AdLoaderConfig;
import adsclient.AdLoaderHandle;
import adsclient.AdRequest;
import adsclient.AdRequestBuilder;
import adsclient.AdRequestHelper;
import adsclient.AdsConfig;
import adsclient.AdsManager;
import adsclient.FallbackAdLoader;
import adsclient.FallbackParams;
import adsclient.MobileAdsHolder;

import adapters.SettingsAdapter;

import apps.data.AppKey;

public class SettingsActivity extends CompatActivity {
	/**
	 * Each ListView is paired with the ArrayList its adapter shows; both are created anew in every
	 * onCreate.
	 */
	public ListView themeListView;
	public ArrayList<AppKey> themeItems;
	public ListView supportListView;
	public ArrayList<AppKey> supportItems;
	public ListView aboutListView;
	public ArrayList<AppKey> aboutItems;
	public SettingsBinding binding;

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_settings);
		View view = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
		// Each required view is looked up in turn; the first missing one is reported after the block
		int missingId = R.id.about_list;
		bind: {
			ListView aboutList = (ListView) ViewBindings.findChildViewById(view, missingId);
			if (aboutList == null) {
				break bind;
			}
			missingId = R.id.about_title;
			if (ViewBindings.findChildViewById(view, missingId) == null) {
				break bind;
			}
			missingId = R.id.appearance_title;
			if (ViewBindings.findChildViewById(view, missingId) == null) {
				break bind;
			}
			missingId = R.id.settings_toolbar;
			View toolbarView = ViewBindings.findChildViewById(view, missingId);
			if (toolbarView == null) {
				break bind;
			}
			// The toolbar's own binding is built as soon as its view is found, before the
			// remaining lookups.
			ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
			missingId = R.id.support_list;
			ListView supportList = (ListView) ViewBindings.findChildViewById(view, missingId);
			if (supportList == null) {
				break bind;
			}
			missingId = R.id.support_title;
			if (ViewBindings.findChildViewById(view, missingId) == null) {
				break bind;
			}
			missingId = R.id.native_ad;
			if (ViewBindings.findChildViewById(view, missingId) == null) {
				break bind;
			}
			missingId = R.id.theme_list;
			ListView themeList = (ListView) ViewBindings.findChildViewById(view, missingId);
			if (themeList == null) {
				break bind;
			}
			// The cast requires activity_settings' top view to be a LinearLayout; any other root
			// type throws ClassCastException.
			LinearLayout root = (LinearLayout) view;
			this.binding = new SettingsBinding(root, aboutList, toolbarBinding, supportList, themeList);
			setContentView(root);
			Toolbar toolbar = this.binding.toolbar.toolbar;
			toolbar.setTitle("Settings");
			setSupportActionBar(toolbar);
			// getSupportActionBar is non-null here because setSupportActionBar was just given the
			// toolbar.
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			toolbar.setNavigationOnClickListener(new FinishClickListener(this, 1));
			// There is no once-only flag as in the main screen, so every onCreate here, including
			// recreation after a configuration change, initializes ads and sends a new request.
			MobileAds.initialize(this);
			String string = getResources().getString(R.string.admob_main_id);
			AdsManager adsManager = MobileAdsHolder.INSTANCE.adsManager;
			k9 delegate = new k9();
			AdLoaderHandle handle = new AdLoaderBuilder(adsManager, this, string, delegate).create(this, false);
			// NativeAdCallback gets mode 11 here, where the main screen passes 12.
			NativeAdCallback nativeAdCallback = new NativeAdCallback(this, 11);
			try {
				handle.addNativeAdListener(new P7(nativeAdCallback, 1));
			} catch (RemoteException e2) {
				yc.h("Failed to add google native ad listener", e2);
			}
			AdLoader adLoader;
			try {
				AdLoaderConfig config = handle.build();
				adLoader = new AdLoader(this, config);
			} catch (RemoteException e3) {
				yc.e("Failed to build AdLoader.", e3);
				FallbackParams fallbackParams = new FallbackParams();
				FallbackAdLoader fallbackAdLoader = new FallbackAdLoader(fallbackParams);
				adLoader = new AdLoader(this, fallbackAdLoader);
			}
			AdRequestBuilder builder = new AdRequestBuilder();
			builder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
			AdRequest adRequest = new AdRequest(builder);
			Context context = adLoader.context;
			i6.a(context);
			loadAd: {
				// Load on a background executor when the ads flags ask for it
				if (C6.c.p()) {
					e6 flag = i6.q9;
					if (AdsConfig.INSTANCE.flags.get(flag)) {
						sc.b.execute(new Wd(adLoader, 25, adRequest));
						// Breaking out of loadAd skips the direct load, so exactly one request is
						// sent and onCreate goes on to build the lists.
						break loadAd;
					}
				}
				try {
					adLoader.delegate.loadAd(AdRequestHelper.createParcel(context, adRequest));
				} catch (RemoteException e4) {
					yc.e("Failed to load ad.", e4);
				}
			}
			// A missing key gives null, which maps to Follow System, as does any unrecognized
			// value; for example, a stored mode_night_yes matches MODE_NIGHT_YES
			// case-insensitively and shows Dark.
			String themeValue = getSharedPreferences("uninstaller_recovery", MODE_PRIVATE).getString("theme", null);
			String themeLabel;
			if (themeValue == null || themeValue.equalsIgnoreCase("MODE_NIGHT_FOLLOW_SYSTEM")) {
				themeLabel = "Follow System";
			} else if (themeValue.equalsIgnoreCase("MODE_NIGHT_YES")) {
				themeLabel = "Dark";
			} else {
				themeLabel = themeValue.equalsIgnoreCase("MODE_NIGHT_NO") ? "Light" : "Follow System";
			}
			this.themeItems = new ArrayList<>();
			// The first AppKey argument counts 1, 2, 3 within each list; the theme list has only
			// one row.
			this.themeItems.add(new AppKey(1, "Theme", themeLabel));
			this.themeListView = this.binding.themeList;
			// Each list gets its own adapter mode (2 theme, 1 support, 0 about); activity and
			// items are assigned before setAdapter, so both are set when the list first asks for
			// rows.
			SettingsAdapter themeAdapter = new SettingsAdapter(2);
			themeAdapter.activity = this;
			themeAdapter.items = this.themeItems;
			this.themeListView.setAdapter(themeAdapter);
			// Item clicks are routed by listener mode: 0 theme, 1 support, 2 about.
			this.themeListView.setOnItemClickListener(new SettingsItemClickListener(this, 0));
			this.supportItems = new ArrayList<>();
			this.supportItems.add(new AppKey(1, "Report issues", "Report issues, bugs, etc."));
			this.supportItems.add(new AppKey(2, "Privacy Policy", "We respect your privacy"));
			this.supportListView = this.binding.supportList;
			SettingsAdapter supportAdapter = new SettingsAdapter(1);
			supportAdapter.activity = this;
			supportAdapter.items = this.supportItems;
			this.supportListView.setAdapter(supportAdapter);
			this.supportListView.setOnItemClickListener(new SettingsItemClickListener(this, 1));
			this.aboutItems = new ArrayList<>();
			this.aboutItems.add(new AppKey(1, "Share", "Share this app with your friends"));
			this.aboutItems.add(new AppKey(2, "Rate", "Rate this app on Google Play"));
			// The version shown is a fixed string in this list, not read from the installed
			// package.
			this.aboutItems.add(new AppKey(3, "App Version", "1.2.0"));
			this.aboutListView = this.binding.aboutList;
			SettingsAdapter aboutAdapter = new SettingsAdapter(0);
			aboutAdapter.activity = this;
			aboutAdapter.items = this.aboutItems;
			this.aboutListView.setAdapter(aboutAdapter);
			this.aboutListView.setOnItemClickListener(new SettingsItemClickListener(this, 2));
			return;
		}
		// Reached only by a break, when missingId holds the first view not found; its resource
		// name goes into the exception message.
		String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}
}
