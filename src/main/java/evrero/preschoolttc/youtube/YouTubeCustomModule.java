/*
 * Lets React Native JavaScript play a YouTube video by passing the API key, video id and the
 * caller's promise to a new YouTubeStandaloneModule.
 */
package evrero.preschoolttc.youtube;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.inprogress.reactnativeyoutube.YouTubeStandaloneModule;

public class YouTubeCustomModule extends ReactContextBaseJavaModule {

  private ReactApplicationContext mReactContext;

  public YouTubeCustomModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.mReactContext = reactContext;
  }

  @Override
  public String getName() {
    // JavaScript reaches this module under this name.
    return "YouTubeCustomModule";
  }

  @ReactMethod
  public void playVideoYoutube(String API_KEY, String ID_VIDEO, final Promise promise) {
    // A fresh module is built on each call from the stored context, and it settles the promise.
    new YouTubeStandaloneModule(this.mReactContext)
      .playVideo(API_KEY, ID_VIDEO, true, true, 0, promise);
  }
}
