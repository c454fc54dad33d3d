package evrero.preschoolttc.youtube;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Exposes YouTubeCustomModule to JavaScript and contributes no view managers.
 */
public class YouTubePackage implements v {

  @Override
  public List<NativeModule> a(
          ReactApplicationContext reactContext) {
    List<NativeModule> modules = new ArrayList<>();
    modules.add(new YouTubeCustomModule(reactContext));
    return modules;
  }

  @Override
  public List<ViewManager> b(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }

}
