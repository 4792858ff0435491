/*
 * Checks under Robolectric that the manifest's label, icon, banner, theme and Play services
 * metadata, every generated resource constant, the fullscreen theme and the ads attributes resolve
 * as expected.
 */
package com.galtevan.indiaarmycommandowar;

import static org.junit.Assert.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  android.app.Application app = RuntimeEnvironment.getApplication();

  @Test
  public void starts() throws Exception {
    // Flag 128 is PackageManager.GET_META_DATA; without it info.metaData would be null.
    var info = app.getPackageManager().getApplicationInfo(app.getPackageName(), 128);
    assertArrayEquals(new Object[] {"Program", R.drawable.app_icon, R.drawable.app_banner, R.style.UnityThemeSelector,
        app.getResources().getInteger(R.integer.google_play_services_version)}, new Object[] {app.getString(info.labelRes),
        info.icon, info.banner, info.theme, info.metaData.getInt("com.google.android.gms.version")});
  }

  @Test
  public void everyConstantResolves() throws Exception {
    // R.styleable is skipped because its fields are attribute arrays and indexes, not resource
    // IDs; dots in entry names become underscores, so style Theme.X matches field Theme_X.
    for (var type : R.class.getClasses()) if (type != R.styleable.class) for (var field : type.getFields())
      assertEquals(field.getName(), app.getResources().getResourceEntryName(field.getInt(null)).replace('.', '_'));
  }

  @Test
  public void themes() {
    // The false default makes a missing attribute fail the test.
    assertTrue(app.obtainStyledAttributes(R.style.UnityThemeSelector, new int[] {android.R.attr.windowFullscreen})
        .getBoolean(0, false));
  }

  @Test
  public void adsAttrs() {
    var ads = app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.adSize, "BANNER")
        .addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
    assertEquals("BANNER", ads.getString(R.styleable.AdsAttrs_adSize));
    // adSizes was never set, so it reads as null.
    assertNull(ads.getString(R.styleable.AdsAttrs_adSizes));
    assertEquals("unit", ads.getString(R.styleable.AdsAttrs_adUnitId));
  }
}
