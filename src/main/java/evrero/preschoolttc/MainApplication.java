package evrero.preschoolttc;

import android.app.Application;
import android.content.Context;

import com.facebook.react.g;
import com.facebook.react.p;
import com.facebook.react.u;
import com.facebook.react.v;
import com.facebook.soloader.SoLoader;

import java.util.List;

import evrero.preschoolttc.nav.NavigationPackage;
import evrero.preschoolttc.youtube.YouTubePackage;

public class MainApplication extends Application implements p {

  /**
   * A single host is created with the application and returned by every call to a().
   */
  private final u mReactNativeHost =
          new u(this) {
            @Override
            public boolean k() {
              return false;
            }

            @Override
            protected List<v> g() {
              @SuppressWarnings("UnnecessaryLocalVariable")
              List<v> packages = new g(this).a();

              // Custom packages are appended after the list built by g, so their modules register
              // alongside those.
              packages.add(new YouTubePackage());
              packages.add(new NavigationPackage());
              return packages;
            }

            @Override
            protected String e() {
              return "index";
            }
          };

  @Override
  public u a() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    SoLoader.a(this, false);
    initializeFlipper(this);
  }

  /**
   * The body is empty, so the call in onCreate has no effect.
   */
  private static void initializeFlipper(Context context) {
  }
}
