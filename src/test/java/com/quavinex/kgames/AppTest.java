/*
 * Checks under Robolectric that the built app matches its generated constants: launcher activity
 * theme and title, package version, and each R id's type and name.
 */
package com.quavinex.kgames;

import static org.junit.Assert.*;

import android.app.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void launcherOpensThePlayer() throws Exception {
    var launch = app.getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
    // The activity class comes from the manifest's launcher entry by name; setup() drives it
    // through create, start and resume.
    var player = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    assertEquals(R.style.UnityThemeSelector, player.getThemeResId());
    assertEquals(app.getString(R.string.app_name), player.getTitle());
  }

  @Test
  public void buildConfigIsTheApp() throws Exception {
    var info = app.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
    assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
  }

  @Test
  public void everyIdInRNamesItsResource() throws Exception {
    for (var type : R.class.getClasses()) {
      for (var field : type.getFields()) {
        int id = field.getInt(null);
        // Names come back as package:type/name, so dots become underscores as in R fields and the
        // prefix is dropped, e.g. style/Theme.Foo gives style/Theme_Foo.
        assertEquals(type.getSimpleName() + "/" + field.getName(), app.getResources().getResourceName(id).replace('.', '_').split(":")[1]);
        if (type == R.layout.class) android.view.View.inflate(app, id, null);
        if (type == R.mipmap.class) assertNotNull(app.getDrawable(id));
      }
    }
  }
}
