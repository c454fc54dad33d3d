package evrero.preschoolttc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Insets;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.util.Pair;
import android.view.WindowInsets;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.c0.a_2;
import com.facebook.react.p;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.e_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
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
  private final Application app = RuntimeEnvironment.getApplication();

  private Intent launcher() {
    return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
  }

  private ActivityController<MainActivity> launch(Intent intent) {
    return Robolectric.buildActivity(MainActivity.class, intent).setup();
  }

  private ReactApplicationContext host() {
    return ((p) app).a().getReactContext();
  }

  private NativeModule nativeModule() {
    launch(launcher());
    return (NativeModule) host().getNativeModule("NativeModule");
  }

  @Test
  public void launchRegistersModulesAndPadsContentAboveBottomInset() {
    MainActivity activity = launch(launcher()).get();
    assertSame(activity, host().currentActivity);
    assertNotNull(host().getNativeModule("NativeModule"));
    assertNotNull(host().getNativeModule("YouTubeCustomModule"));
    activity.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder()
        .setInsetsIgnoringVisibility(WindowInsets.Type.systemBars(), Insets.of(0, 0, 0, 42)).build());
    assertEquals(42, activity.findViewById(android.R.id.content).getPaddingBottom());
  }

  @Test
  public void constantsAreTheBuildSettings() {
    Map<String, Object> constants = nativeModule().getConstants();
    for (String name : new String[] {"BASE_URL", "BASE_URL_DEV", "DOMAIN_DEV", "YOUTUBE_API_KEY"}) {
      assertEquals(System.getProperty(name, ""), constants.get(name));
    }
  }

  @Test
  public void trackingLogsEventWithPropsAndNothingWithout() {
    List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(app).events;
    events.clear();
    ReadableMap props = new ReadableMap();
    props.put("screen", "home");
    props.put("count", 3);
    nativeModule().tracking("open", props);
    nativeModule().tracking("close", null);
    assertEquals(1, events.size());
    assertEquals("open", events.get(0).first);
    assertEquals("home", events.get(0).second.getString("screen"));
    assertEquals(3, events.get(0).second.getDouble("count"), 0);
  }

  @Test
  public void deviceTokenIsKept() {
    List<Object> tokens = new ArrayList<>();
    nativeModule().getDeviceToken(args -> tokens.add(args[0]));
    nativeModule().getDeviceToken(args -> tokens.add(args[0]));
    assertFalse(tokens.get(0).toString().isEmpty());
    assertEquals(tokens.get(0), tokens.get(1));
  }

  @Test
  public void getConfigCallsBackWithFetchedValues() {
    e_2.c().server.put("a", "1");
    e_2.c().server.put("b", "2");
    List<Object> values = new ArrayList<>();
    NativeModule module = nativeModule();
    for (String key : new String[] {"a", "b", "none"}) {
      module.getConfig(key, args -> values.add(args[0]));
    }
    assertEquals(Arrays.asList("1", "2", ""), values);
  }

  @Test
  public void playVideoYoutubeStartsPlayerAndSettlesPromise() {
    String action = "com.google.android.youtube.api.StandalonePlayerActivity.START";
    ComponentName player = new ComponentName("com.google.android.youtube", "Player");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(player);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(player, new IntentFilter(action));
    ActivityController<MainActivity> controller = launch(launcher());
    ShadowActivity activity = shadowOf(controller.get());
    YouTubeCustomModule module = (YouTubeCustomModule) host().getNativeModule("YouTubeCustomModule");
    List<String> results = new ArrayList<>();
    Promise promise = new Promise() {
      public void resolve(Object value) { results.add("resolved"); }
      public void reject(String code) { results.add(code); }
      public void reject(String code, String message) { results.add(code); }
      public void reject(String code, Throwable throwable) { results.add(code); }
    };

    module.playVideoYoutube("key", "video", promise);
    Intent started = activity.getNextStartedActivityForResult().intent;
    assertEquals(action, started.getAction());
    assertEquals("video", started.getStringExtra("video_id"));
    assertEquals("key", started.getStringExtra("developer_key"));
    assertTrue(started.getBooleanExtra("autoplay", false) && started.getBooleanExtra("lightbox_mode", false));
    activity.receiveResult(started, Activity.RESULT_OK, null);
    module.playVideoYoutube("bad", "video", promise);
    activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED,
        new Intent().putExtra("initialization_result", "DEVELOPER_KEY_INVALID"));
    controller.pause();
    module.playVideoYoutube("key", "video", promise);
    assertEquals(Arrays.asList("resolved", "E_PLAYER_ERROR", "E_ACTIVITY_DOES_NOT_EXIST"), results);
  }

  @Test
  public void mainActivitySubscribesAndForwardsExtrasOneSecondLater() {
    FirebaseMessaging.b().topics.clear();
    ActivityController<MainActivity> controller = launch(launcher().putExtra("a", "1").putExtra("b", "2"));
    assertEquals(Arrays.asList("all"), new ArrayList<>(FirebaseMessaging.b().topics));
    ShadowActivity activity = shadowOf(controller.get());
    assertNull(activity.getNextStartedActivity());
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    Intent forwarded = activity.getNextStartedActivity();
    assertEquals(NotificationActivity.class.getName(), forwarded.getComponent().getClassName());
    assertEquals("1", forwarded.getStringExtra("a"));
    assertEquals("2", forwarded.getStringExtra("b"));

    controller.newIntent(new Intent().putExtra("c", "3"));
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals("3", activity.getNextStartedActivity().getStringExtra("c"));

    ShadowActivity plain = shadowOf(launch(launcher()).get());
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertNull(plain.getNextStartedActivity());
  }

  @Test
  public void messageShowsNotificationThatOpensNotificationActivity() {
    Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
        .putExtra("title", "Title").putExtra("body", "Body").putExtra("lesson", "7");
    Robolectric.buildService(NotificationActionService.class, message).create().startCommand(0, 1);
    Robolectric.buildService(NotificationActionService.class, message.putExtra("body", "")).create().startCommand(0, 2);
    NotificationManager manager = app.getSystemService(NotificationManager.class);
    StatusBarNotification[] posted = manager.getActiveNotifications();
    assertEquals(1, posted.length);
    Bundle extras = posted[0].getNotification().extras;
    assertEquals("Title", extras.getString("android.title"));
    assertEquals("Body", extras.getCharSequence("android.text").toString());
    assertEquals("Body", extras.getCharSequence("android.bigText").toString());
    NotificationChannel channel = manager.getNotificationChannel(posted[0].getNotification().getChannelId());
    assertEquals(app.getString(R.string.app_name), channel.getName());
    assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
    Intent tap = shadowOf(posted[0].getNotification().contentIntent).getSavedIntent();
    assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());
    assertEquals("evrero.preschoolttc." + posted[0].getId(), tap.getAction());
    assertEquals(Arrays.asList("Title", "Body", "7"),
        Arrays.asList(tap.getStringExtra("title"), tap.getStringExtra("body"), tap.getStringExtra("lesson")));
  }

  @Test
  public void notificationActivityHandsExtrasToBackgroundServiceAndFinishes() {
    Intent tap = new Intent(app, NotificationActivity.class).putExtra("lesson", "7");
    assertTrue(Robolectric.buildActivity(NotificationActivity.class, tap).setup().get().isFinishing());
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(NotificationBackgroundService.class.getName(), started.getComponent().getClassName());
    assertEquals("7", started.getStringExtra("lesson"));
    assertTrue(Robolectric.buildActivity(NotificationActivity.class).setup().get().isFinishing());
    assertNull(shadowOf(app).getNextStartedService());
  }

  @Test
  public void backgroundServiceStartsNotificationActionTask() {
    Intent intent = new Intent(app, NotificationBackgroundService.class).putExtra("lesson", "7");
    Robolectric.buildService(NotificationBackgroundService.class, intent).create().startCommand(0, 1);
    Robolectric.buildService(NotificationBackgroundService.class, new Intent()).create().startCommand(0, 2);
    List<a_2> tasks = host().headlessTasks;
    assertEquals(1, tasks.size());
    assertEquals("NotificationAction", tasks.get(0).taskKey);
    assertEquals("7", tasks.get(0).data.get("lesson"));
    assertEquals(5000, tasks.get(0).timeout);
    assertTrue(tasks.get(0).allowedInForeground);
  }
}
