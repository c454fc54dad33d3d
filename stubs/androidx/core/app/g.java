package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/** Stand-in for the support library's notification helpers: they hand on to the platform's. */
public class g {

  public static class e_2 {
    private final Notification.Builder builder;

    public e_2(Context context) {
      builder = new Notification.Builder(context);
    }

    public e_2 b(CharSequence title) {
      builder.setContentTitle(title);
      return this;
    }

    public e_2 e(int icon) {
      builder.setSmallIcon(icon);
      return this;
    }

    public e_2 a(int color) {
      builder.setColor(color);
      return this;
    }

    public e_2 a(Bitmap icon) {
      builder.setLargeIcon(icon);
      return this;
    }

    public e_2 a(c_2 style) {
      builder.setStyle(style.style);
      return this;
    }

    public e_2 a(boolean autoCancel) {
      builder.setAutoCancel(autoCancel);
      return this;
    }

    public e_2 a(CharSequence text) {
      builder.setContentText(text);
      return this;
    }

    public e_2 a(Uri sound) {
      builder.setSound(sound);
      return this;
    }

    public e_2 a(PendingIntent intent) {
      builder.setContentIntent(intent);
      return this;
    }

    public e_2 a(String channelId) {
      builder.setChannelId(channelId);
      return this;
    }

    public Notification a() {
      return builder.build();
    }
  }

  public static class c_2 {
    private final Notification.BigTextStyle style = new Notification.BigTextStyle();

    public c_2 b(CharSequence title) {
      style.setBigContentTitle(title);
      return this;
    }

    public c_2 a(CharSequence text) {
      style.bigText(text);
      return this;
    }
  }
}
