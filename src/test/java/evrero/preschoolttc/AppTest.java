/*
 * Robolectric tests that start MainActivity through its launch intent and check what the app wires
 * into the stubbed React Native host, Firebase and notification classes. Most tests go through
 * launch(), which also creates the host's React context that host() reads back. They then call
 * modules, services or activities and inspect the stubs' recorded state. The notification path is
 * followed step by step: a message posts a notification, tapping it opens NotificationActivity,
 * which starts NotificationBackgroundService, which queues a headless task. results gathers
 * callback and promise outcomes in call order.
 */
package evrero.preschoolttc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Insets;
import android.view.WindowInsets;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import evrero.preschoolttc.nav.NativeModule;
import evrero.preschoolttc.nav.notification.NotificationActionService;
import evrero.preschoolttc.nav.notification.NotificationActivity;
import evrero.preschoolttc.nav.notification.NotificationBackgroundService;
import evrero.preschoolttc.youtube.YouTubeCustomModule;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  /**
   * Cast to ReactApplication in host(), so the app's Application class must implement that
   * interface.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * JUnit builds a new instance for each test method, so every test starts with an empty list.
   */
  private final List<Object> results = new ArrayList<>();

  /** MainActivity started as the launcher starts it, with extra string extras. */
  private ActivityController<MainActivity> launch(String... extras) {
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // Extras come as key, value pairs; launch("a", "1") puts extra a with value 1.
    for (int i = 0; i < extras.length; i += 2) {
      intent.putExtra(extras[i], extras[i + 1]);
    }
    // setup() runs the lifecycle through resume, so the stub ReactActivity has already made this
    // activity the context's current one.
    return Robolectric.buildActivity(MainActivity.class, intent).setup();
  }

  private ReactApplicationContext host() {
    // The host builds its context once, so repeated calls in a test return the same context and
    // module instances.
    return ((ReactApplication) app).getReactNativeHost().getReactContext();
  }

  private NativeModule nativeModule() {
    // Launches first so the context exists; each call launches again but returns the same module
    // instance.
    launch();
    return (NativeModule) host().getNativeModule("NativeModule");
  }

  @Test
  public void launchRegistersModulesAndPadsContentAboveBottomInset() {
    MainActivity activity = launch().get();
    assertSame(activity, host().currentActivity);
    assertTrue(host().getNativeModule("YouTubeCustomModule") instanceof YouTubeCustomModule);
    assertNotNull(nativeModule());
    // Applies a 42-pixel bottom system-bar inset, which the content view must take as bottom
    // padding.
    activity.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder()
        .setInsetsIgnoringVisibility(WindowInsets.Type.systemBars(), Insets.of(0, 0, 0, 42)).build());
    assertEquals(42, activity.findViewById(android.R.id.content).getPaddingBottom());
  }

  @Test
  public void constantsAreTheBuildSettings() {
    var constants = nativeModule().getConstants();
    for (String name : new String[] {"BASE_URL", "BASE_URL_DEV", "DOMAIN_DEV", "YOUTUBE_API_KEY"}) {
      // Build settings are read here as JVM system properties, and an unset one compares against
      // the empty string.
      assertEquals(System.getProperty(name, ""), constants.get(name));
    }
  }

  @Test
  public void trackingLogsEventWithPropsAndNothingWithout() {
    // Cleared first so events logged earlier do not count.
    var events = FirebaseAnalytics.getInstance(app).events;
    events.clear();
    ReadableMap props = new ReadableMap();
    props.put("screen", "home");
    props.put("count", 3);
    nativeModule().tracking("open", props);
    // A null props map must log nothing, which is why exactly one event is expected.
    nativeModule().tracking("close", null);
    assertEquals(1, events.size());
    assertEquals("open", events.get(0).first);
    assertEquals("home", events.get(0).second.getString("screen"));
    // Numbers reach the event bundle as doubles, so the int 3 is read back with getDouble.
    assertEquals(3, events.get(0).second.getDouble("count"), 0);
  }

  @Test
  public void deviceTokenIsKept() {
    // Each callback records only its first argument.
    nativeModule().getDeviceToken(args -> results.add(args[0]));
    nativeModule().getDeviceToken(args -> results.add(args[0]));
    assertFalse(results.get(0).toString().isEmpty());
    assertEquals(results.get(0), results.get(1));
  }

  @Test
  public void getConfigCallsBackWithFetchedValues() {
    // Values put in the stubbed server map are what getConfig must call back with.
    FirebaseRemoteConfig.getInstance().server.put("a", "1");
    FirebaseRemoteConfig.getInstance().server.put("b", "2");
    NativeModule module = nativeModule();
    for (String key : new String[] {"a", "b", "none"}) {
      module.getConfig(key, args -> results.add(args[0]));
    }
    // A key with no value calls back with the empty string rather than null.
    assertEquals(List.of("1", "2", ""), results);
  }

  @Test
  public void playVideoYoutubeStartsPlayerAndSettlesPromise() {
    String action = "com.google.android.youtube.api.StandalonePlayerActivity.START";
    ComponentName player = new ComponentName("com.google.android.youtube", "Player");
    // Makes an activity answer the player action, so the started intent resolves in the test
    // package manager.
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(player);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(player, new IntentFilter(action));
    ActivityController<MainActivity> controller = launch();
    ShadowActivity activity = shadowOf(controller.get());
    var module = (YouTubeCustomModule) host().getNativeModule("YouTubeCustomModule");
    // Records "resolved" or the rejection code, in call order.
    Promise promise = new Promise() {
      public void resolve(Object value) { results.add("resolved"); }
      public void reject(String code) { results.add(code); }
      public void reject(String code, String message) { results.add(code); }
      public void reject(String code, Throwable throwable) { results.add(code); }
    };

    module.playVideoYoutube("key", "video", promise);
    // receiveResult matches this intent to its request code and delivers the result to the
    // activity, and the stub passes it on to the context's listeners.
    Intent started = activity.getNextStartedActivityForResult().intent;
    assertEquals(action, started.getAction());
    assertEquals(List.of("video", "key", true, true), List.of(started.getStringExtra("video_id"),
        started.getStringExtra("developer_key"), started.getBooleanExtra("autoplay", false),
        started.getBooleanExtra("lightbox_mode", false)));
    activity.receiveResult(started, Activity.RESULT_OK, null);
    // A cancelled result carrying an initialization error must reject with E_PLAYER_ERROR.
    module.playVideoYoutube("bad", "video", promise);
    activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED,
        new Intent().putExtra("initialization_result", "DEVELOPER_KEY_INVALID"));
    // Pausing clears the current activity in the stub ReactActivity, so the third call has no
    // activity to start from.
    controller.pause();
    module.playVideoYoutube("key", "video", promise);
    assertEquals(List.of("resolved", "E_PLAYER_ERROR", "E_ACTIVITY_DOES_NOT_EXIST"), results);
  }

  @Test
  public void mainActivitySubscribesAndForwardsExtrasOneSecondLater() {
    FirebaseMessaging.getInstance().topics.clear();
    ActivityController<MainActivity> controller = launch("a", "1", "b", "2");
    // Launching subscribes to exactly one topic, "all".
    assertEquals(List.of("all"), new ArrayList<>(FirebaseMessaging.getInstance().topics));
    ShadowActivity activity = shadowOf(controller.get());
    // Nothing is forwarded at once; the extras reach NotificationActivity only after the main
    // looper runs for one second.
    assertNull(activity.getNextStartedActivity());
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    Intent forwarded = activity.getNextStartedActivity();
    assertEquals(NotificationActivity.class.getName(), forwarded.getComponent().getClassName());
    assertEquals("1", forwarded.getStringExtra("a"));
    assertEquals("2", forwarded.getStringExtra("b"));

    // A later intent takes the same delayed path.
    controller.newIntent(new Intent().putExtra("c", "3"));
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals("3", activity.getNextStartedActivity().getStringExtra("c"));

    // A launch without extras forwards nothing, even after the delay.
    activity = shadowOf(launch().get());
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertNull(activity.getNextStartedActivity());
  }

  @Test
  public void messageShowsNotificationThatOpensNotificationActivity() {
    Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
        .putExtra("title", "Title").putExtra("body", "Body").putExtra("lesson", "7");
    Robolectric.buildService(NotificationActionService.class, message).create().startCommand(0, 1);
    // putExtra changes the same Intent, so title and lesson stay; only the empty body changes, and
    // that message must post nothing.
    Robolectric.buildService(NotificationActionService.class, message.putExtra("body", "")).create().startCommand(0, 2);
    NotificationManager manager = app.getSystemService(NotificationManager.class);
    assertEquals(1, manager.getActiveNotifications().length);
    var posted = manager.getActiveNotifications()[0];
    var notification = posted.getNotification();
    // The body must appear both as the text and as the expanded big text.
    assertEquals(List.of("Title", "Body", "Body"), List.of(notification.extras.getString("android.title"),
        notification.extras.getString("android.text"), notification.extras.getString("android.bigText")));
    var channel = manager.getNotificationChannel(notification.getChannelId());
    assertEquals(app.getString(R.string.app_name), channel.getName());
    assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
    Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());
    // The action joins the package name and the notification id, which keeps each notification's
    // PendingIntent distinct.
    assertEquals("evrero.preschoolttc." + posted.getId(), tap.getAction());
    assertEquals(List.of("Title", "Body", "7"),
        List.of(tap.getStringExtra("title"), tap.getStringExtra("body"), tap.getStringExtra("lesson")));
  }

  @Test
  public void notificationActivityHandsExtrasToBackgroundServiceAndFinishes() {
    Intent tap = new Intent(app, NotificationActivity.class).putExtra("lesson", "7");
    // The activity finishes during setup after passing its extras on to the service.
    assertTrue(Robolectric.buildActivity(NotificationActivity.class, tap).setup().get().isFinishing());
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(NotificationBackgroundService.class.getName(), started.getComponent().getClassName());
    assertEquals("7", started.getStringExtra("lesson"));
    // Without extras it still finishes but starts no service.
    assertTrue(Robolectric.buildActivity(NotificationActivity.class).setup().get().isFinishing());
    assertNull(shadowOf(app).getNextStartedService());
  }

  @Test
  public void backgroundServiceStartsNotificationActionTask() {
    Intent intent = new Intent(app, NotificationBackgroundService.class).putExtra("lesson", "7");
    Robolectric.buildService(NotificationBackgroundService.class, intent).create().startCommand(0, 1);
    // An intent without extras must queue no task.
    Robolectric.buildService(NotificationBackgroundService.class, new Intent()).create().startCommand(0, 2);
    // The stub HeadlessJsTaskService records each task config on the context.
    var tasks = host().headlessTasks;
    assertEquals(1, tasks.size());
    assertEquals("NotificationAction", tasks.get(0).taskKey);
    assertEquals("7", tasks.get(0).data.get("lesson"));
    assertEquals(5000, tasks.get(0).timeout);
    assertTrue(tasks.get(0).allowedInForeground);
  }
}
