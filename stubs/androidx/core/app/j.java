package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/** Stand-in for the support library's notification manager: hands on to the platform's. */
public class j {
  private final NotificationManager manager;

  private j(Context context) {
    manager = context.getSystemService(NotificationManager.class);
  }

  public static j a(Context context) {
    return new j(context);
  }

  public void a(int id, Notification notification) {
    manager.notify(id, notification);
  }
}
