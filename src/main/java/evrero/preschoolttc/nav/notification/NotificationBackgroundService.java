package evrero.preschoolttc.nav.notification;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.HeadlessJsTaskService;
import com.facebook.react.jstasks.HeadlessJsTaskConfig;

/**
 * Runs the JavaScript headless task named NotificationAction with the starting intent's extras as
 * its data, converted to a JavaScript map. The task gets up to 5000 milliseconds and may run while
 * the app is in the foreground.
 */
public class NotificationBackgroundService extends HeadlessJsTaskService {

    @Override
    protected HeadlessJsTaskConfig getTaskConfig(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            try {
                return new HeadlessJsTaskConfig(
                    "NotificationAction",
                    Arguments.fromBundle(extras),
                    5000, // timeout for the task
                    true // whether the task may run in the foreground
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An intent without extras, or a failed conversion, yields no task config.
        return null;
    }

}
