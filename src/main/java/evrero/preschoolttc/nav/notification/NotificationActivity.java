package evrero.preschoolttc.nav.notification;

import android.os.Bundle;

import com.facebook.react.ReactActivity;

public class NotificationActivity extends ReactActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /** Khoi chay Notification Background Service, Kiem tra bundle trong ham startService **/
        NotificationActionService.startBackgroundService(this, getIntent().getExtras());
        // Finishes immediately, so it only hands its extras to the background service and never
        // shows a screen.
        finish();
    }

}
