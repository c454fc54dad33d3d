package evrero.preschoolttc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.facebook.react.ReactActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import evrero.preschoolttc.nav.notification.NotificationActivity;

public class MainActivity extends ReactActivity {

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "AbiDN";
  }

  // Forwards any extras to NotificationActivity after a short delay.
  private void handleIntent(Intent intent){
    Bundle extras = intent.getExtras();
    if(extras != null){
      Handler handler = new Handler();
      Intent newIntent = new Intent(this, NotificationActivity.class);
      newIntent.putExtras(extras);
      // Every non-null extras bundle is forwarded, not only those from notifications; the launch
      // is posted one second later on the handler of the thread that created it.
      handler.postDelayed(() -> startActivity(newIntent), 1000);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FirebaseMessaging.getInstance().subscribeToTopic("all");
    handleIntent(getIntent());

    // Keep the content clear of the bottom system inset.
    getWindow().getDecorView().setOnApplyWindowInsetsListener((v, insets) -> {
      // Stable insets do not change when system bars hide or show, so the bottom padding stays
      // fixed.
      findViewById(android.R.id.content).setPadding(0, 0, 0, insets.getStableInsetBottom());
      return insets;
    });
  }
  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Intents delivered to an already running instance take the same forwarding path as the launch
    // intent in onCreate.
    handleIntent(intent);
  }

}
