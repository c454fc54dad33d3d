/*
 * Registers the NativeModule bridge module with React Native and supplies no view managers; each
 * time React Native asks this package for its modules, a new module instance is created.
 */
package evrero.preschoolttc.nav;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NavigationPackage implements ReactPackage {

  @Override
  public List<com.facebook.react.bridge.NativeModule> createNativeModules(
          ReactApplicationContext reactContext) {
    List<com.facebook.react.bridge.NativeModule> modules = new ArrayList<>();
    modules.add(new NativeModule(reactContext));
    return modules;
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }

}
