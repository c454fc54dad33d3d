/*
 * Turns each incoming Firebase data message into a system notification; tapping it opens
 * NotificationActivity with the message's data as extras, and that activity hands the same extras
 * to NotificationBackgroundService. onMessageReceived copies the data into an intent, takes a
 * fresh id from the shared counter and passes both to showNotification. startBackgroundService is
 * the static entry used afterwards to start the service. Errors at each step are printed and
 * swallowed rather than rethrown.
 */
package evrero.preschoolttc.nav.notification;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import evrero.preschoolttc.R;

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class NotificationActionService extends FirebaseMessagingService {

  /**
   * The counter is shared by every message the service handles and is seeded from the current time
   * truncated to an int; getAndIncrement wraps past Integer.MAX_VALUE to negative ids.
   */
  private static final AtomicInteger nextNotificationId = new AtomicInteger((int) System.currentTimeMillis());

  /** Cho nay config lay logo va channel notification **/
  private static void showNotification(Context context, int notificationId, String title, final  String body, Intent intent) {
    // Nothing is posted without a context or a non-empty body; a missing title is allowed.
    if (context == null || body == null || body.length() == 0) {
      return;
    }
    if (intent != null) {
      // A per-id action such as package.42 makes each intent unequal under Intent.filterEquals, so
      // with request code 0 and FLAG_UPDATE_CURRENT every notification keeps its own PendingIntent
      // instead of overwriting an earlier one's extras.
      intent.setAction(context.getPackageName() + "." + notificationId);
    }

    PendingIntent pendingIntent = null;
    if (intent != null) {
      pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
      NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
      builder.setContentTitle(title);
      builder.setSmallIcon(R.mipmap.ic_notification_white);
      builder.setColor(ContextCompat.getColor(context, R.color.primary));
      builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
      NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
      style.setBigContentTitle(title);
      style.bigText(body);
      builder.setStyle(style);
      builder.setAutoCancel(true);
      builder.setContentText(body);
      builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
    if (pendingIntent != null) {
      builder.setContentIntent(pendingIntent);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      // Creating a channel that already exists is a no-op, so this runs for every notification on
      // Android 8.0 and later; older versions need no channel.
      String channelId = "Fundiin";
      int importance = NotificationManager.IMPORTANCE_HIGH;
      NotificationChannel mChannel = new NotificationChannel(
        channelId,
        context.getString(R.string.app_name),
        importance
      );
      notificationManager.createNotificationChannel(mChannel);
      builder.setChannelId(channelId);
    }
    NotificationManagerCompat.from(context).notify(notificationId, builder.build());
  }

  public static void startBackgroundService(Context context, Bundle bundle) {
    // A null bundle starts nothing. Any exception from startService is printed and dropped.
    if (bundle == null) {
      return;
    }
    try {
      Intent myService = new Intent(context.getApplicationContext(), NotificationBackgroundService.class);
      myService.putExtras(bundle);
      context.getApplicationContext().startService(myService);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void copyMapToIntent(Intent intent, Map<String, String> data) {
    try {
      Iterator<String> iterator = data.keySet().iterator();
      while (iterator.hasNext()) {
        String key = iterator.next();
        Object obj = data.get(key);
        // Null values are skipped, and every other value is stored as a string extra under its own
        // key.
        if (obj != null) {
          intent.putExtra(key, obj.toString());
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);
    try {
      Map<String, String> data = remoteMessage.getData();
      String title = data.get("title");
      String body = data.get("body");
      Intent intent = new Intent(this, NotificationActivity.class);
      /**
       *  Sau thêm data vào intent thì mới notification.
       *  Data truyen vào kích hoạt ra tas mới ở PendingIntent
       */
      copyMapToIntent(intent, data);
      // Each message gets its own id, so a later one does not replace an earlier one.
      int id = nextNotificationId.getAndIncrement();
      showNotification(this, id, title, body, intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
