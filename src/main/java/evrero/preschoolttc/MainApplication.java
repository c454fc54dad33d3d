/*
 * Builds the app's single React Native host. The host registers the autolinked packages plus the
 * YouTube and navigation packages, loads the JavaScript entry module named index, and runs with
 * developer support turned off. onCreate prepares native library loading before any React code
 * runs.
 */
package evrero.preschoolttc;

import android.app.Application;
import android.content.Context;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.soloader.SoLoader;

import java.util.List;

import evrero.preschoolttc.nav.NavigationPackage;
import evrero.preschoolttc.youtube.YouTubePackage;

public class MainApplication extends Application implements ReactApplication {

  /**
   * A single host is created with the application and returned by every call to getReactNativeHost().
   */
  private final ReactNativeHost mReactNativeHost =
          new ReactNativeHost(this) {
            // Returning false turns off the developer menu and live reload, so the host does not
            // load JavaScript from a development server.
            @Override
            public boolean getUseDeveloperSupport() {
              return false;
            }

            @Override
            protected List<ReactPackage> getPackages() {
              @SuppressWarnings("UnnecessaryLocalVariable")
              List<ReactPackage> packages = new PackageList(this).getPackages();

              // Custom packages are appended after the list built by PackageList, so their modules register
              // alongside those.
              packages.add(new YouTubePackage());
              packages.add(new NavigationPackage());
              return packages;
            }

            @Override
            protected String getJSMainModuleName() {
              return "index";
            }
          };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // SoLoader must be initialised before React Native loads its native libraries; the false flag
    // says the app is not using native exopackage.
    SoLoader.init(this, false);
    initializeFlipper(this);
  }

  private static void initializeFlipper(Context context) {
  }
}
