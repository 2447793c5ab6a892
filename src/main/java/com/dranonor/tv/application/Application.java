/*
 * Keeps app-wide static state and receives its own activity lifecycle callbacks, which other code
 * reaches through static methods. onCreate registers the callbacks, stores the application
 * context, and starts image loading and the Mobile Ads SDK. Each activity creation rebuilds the
 * app-indexing client and view action, each start connects the client and begins the action, and
 * each stop ends the action and disconnects, so initAppIndexing has to run before
 * startAppIndexing. The resumed activity is kept in currentActivity while it is a BaseActivity, so
 * setMenu and setToolbar reach only the activity in the foreground.
 */
package com.dranonor.tv.application;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranonor.tv.activity.BaseActivity;
import com.dranonor.tv.control.config.MenuConfig;
import com.dranonor.tv.control.util.AndroidUtils;

public class Application extends MultiDexApplication
        implements android.app.Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate and null before that, so getAppContext and selectContent depend on onCreate
     * having run.
     */
    private static Context appContext;
    /**
     * Holds the BaseActivity between its resume and its pause and is null otherwise; while it is
     * null, calls to setMenu and setToolbar are dropped.
     */
    private static BaseActivity currentActivity;

    /**
     * Both are replaced on every initAppIndexing call, and start and stop use whichever pair was
     * built last.
     */
    private static GoogleApiClient appIndexClient;
    private static Action viewAction;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Wraps the name, description and deep link in a Thing and marks it as a completed view
     * action.
     */
    private static Action buildViewAction(String appName, String description,
                                             Uri deepLinkUri) {
        Thing viewObject = new Thing.Builder()
                .setName(appName)
                .setDescription(description)
                .setUrl(deepLinkUri)
                .build();

        return new Action.Builder("http://schema.org/ViewAction")
                .setObject(viewObject)
                .setActionStatus("http://schema.org/CompletedActionStatus")
                .build();
    }

    /**
     * The link string is parsed into a Uri here, and a new client is built on each call.
     */
    public static void initAppIndexing(Context context, String appName, String description,
                                       String deepLinkUri) {

        if (!isAppIndexingDisabled()) {
            appIndexClient = new GoogleApiClient.Builder(context).addApi(AppIndex.API).build();

            viewAction = buildViewAction(appName, description, Uri.parse(deepLinkUri));
        }
    }

    public static <T extends Parcelable> void setMenu(MenuConfig<T> config) {
        if (currentActivity != null)
            currentActivity.toMenu(config);
    }

    public static void selectContent(String contentType) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        getAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    /**
     * Requires an earlier initAppIndexing call; otherwise appIndexClient is still null when
     * connect is called.
     */
    public static void startAppIndexing() {

        if (!isAppIndexingDisabled()) {
            appIndexClient.connect();
            AppIndex.AppIndexApi.start(appIndexClient, viewAction);
        }
    }

    public static <T extends Parcelable> void setToolbar(MenuConfig<T> config) {
        if (currentActivity != null)
            currentActivity.toToolbar(config);
    }

    /**
     * Ends the action before disconnecting, which reverses the order used by startAppIndexing.
     */
    public static void stopAppIndexing() {

        if (!isAppIndexingDisabled()) {
            AppIndex.AppIndexApi.end(appIndexClient, viewAction);
            appIndexClient.disconnect();
        }
    }

    /**
     * Returns false, so the guarded bodies of the three indexing methods always run.
     */
    private static boolean isAppIndexingDisabled() {
        return false;
    }

    // implementation of analytics

    private static synchronized FirebaseAnalytics getAnalytics() {
        // Looks up the analytics instance on each call, using the stored application context.
        return FirebaseAnalytics.getInstance(appContext);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Lets classes in secondary dex files load; it is done here because this runs before
        // onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Runs for every created activity, so the indexing client and action are rebuilt before
        // onActivityStarted uses them.
        Application.initAppIndexing(this, "Smart TV Live Sports, News, TV, Music, Movies",
                "Watch Live Sports, News, Movies, Music channels from all around the world",
                "https://play.google.com/store/apps/details?id=com.dranonor.tv");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Application.startAppIndexing();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Track current activity

        try {
            // For an activity that is not a BaseActivity the cast throws and currentActivity keeps
            // its old value, which is null after the previous pause.
            currentActivity = ((BaseActivity) activity);
        } catch (ClassCastException e) {
            //This activity is not a Base Activity
        }

        AndroidUtils.doNothing("Application Activity Resumed >>> " + currentActivity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared so that menu and toolbar requests made while no activity is in the foreground
        // are ignored.
        currentActivity = null;
        AndroidUtils.doNothing("Application Activity Paused >>> " + currentActivity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Application.stopAppIndexing();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before the fields below are set; the callbacks fire only once activities are
        // created.
        registerActivityLifecycleCallbacks(this);

        // Stored before Fresco and the ads SDK are initialized with it.
        appContext = getApplicationContext();

        Fresco.initialize(appContext);

        /*
          Initializes the Mobile Ads SDK with an AdMob App ID.
         */
        MobileAds.initialize(appContext, "ca-app-pub-0000000000000000~0000000000");
    }
}
