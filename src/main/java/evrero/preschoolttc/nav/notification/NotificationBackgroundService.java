package evrero.preschoolttc.nav.notification;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.c0.a_2;
import com.facebook.react.c_2;

public class NotificationBackgroundService extends c_2 {

    @Override
    protected a_2 a(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            try {
                // Starts the JavaScript task "NotificationAction" with the extras as data, a 5000
                // ms timeout, and permission to run in the foreground.
                return new a_2(
                    "NotificationAction",
                    Arguments.fromBundle(extras),
                    5000, // timeout for the task
                    true // whether the task may run in the foreground
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null is returned both when extras are missing and when converting them throws.
        return null;
    }

}
