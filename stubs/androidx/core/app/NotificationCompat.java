package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/** Stand-in for the support library's notification helpers: they hand on to the platform's. */
public class NotificationCompat {

  public static class Builder {
    private final Notification.Builder builder;

    public Builder(Context context) {
      builder = new Notification.Builder(context);
    }

    public Builder setContentTitle(CharSequence title) {
      builder.setContentTitle(title);
      return this;
    }

    public Builder setSmallIcon(int icon) {
      builder.setSmallIcon(icon);
      return this;
    }

    public Builder setColor(int color) {
      builder.setColor(color);
      return this;
    }

    public Builder setLargeIcon(Bitmap icon) {
      builder.setLargeIcon(icon);
      return this;
    }

    public Builder setStyle(BigTextStyle style) {
      builder.setStyle(style.style);
      return this;
    }

    public Builder setAutoCancel(boolean autoCancel) {
      builder.setAutoCancel(autoCancel);
      return this;
    }

    public Builder setContentText(CharSequence text) {
      builder.setContentText(text);
      return this;
    }

    public Builder setSound(Uri sound) {
      builder.setSound(sound);
      return this;
    }

    public Builder setContentIntent(PendingIntent intent) {
      builder.setContentIntent(intent);
      return this;
    }

    /**
     * Passes straight to the platform builder, which has setChannelId only from API 26; the
     * support library skips the call on older releases.
     */
    public Builder setChannelId(String channelId) {
      builder.setChannelId(channelId);
      return this;
    }

    public Notification build() {
      return builder.build();
    }
  }

  public static class BigTextStyle {
    private final Notification.BigTextStyle style = new Notification.BigTextStyle();

    public BigTextStyle setBigContentTitle(CharSequence title) {
      style.setBigContentTitle(title);
      return this;
    }

    public BigTextStyle bigText(CharSequence text) {
      style.bigText(text);
      return this;
    }
  }
}
