/*
 * Robolectric tests of how the main screen gets, shows and stores the weather. The chosen city
 * lives in the SharedPreferences file weather_radar, which weatherStore reads back.
 * StubServers.requests is read as the list of request paths the app made. pick drives the two list
 * dialogs of the address picker by position, and idleUntil is used where the weather text appears
 * only after the request returns.
 */
package com.qualania;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.util.CityDatabase;
import com.qualania.view.Thermograph;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServers;

public class MainWeatherTest extends AppTestBase {

    private static SharedPreferences weatherStore() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("weather_radar", Context.MODE_PRIVATE);
    }

    /** Picks a province, then a city, from the picker that tvaddr opens. */
    private static void pick(MainActivity main, int province, int city) {
        // idle after each pick lets that click's work run before the next dialog is fetched or the
        // test goes on.
        click(main, R.id.tvaddr);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(province);
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(city);
        idle();
    }

    @Test
    public void firstStartShowsTheWeatherOfBeijing() {
        MainActivity main = openMain();
        assertEquals("北京", text(main, R.id.tvaddr));
        assertEquals("30℃", text(main, R.id.tv_wd));
        assertEquals(30f, ((Thermograph) main.findViewById(R.id.thermograph2)).getValue(), 0);
        assertEquals("45%", text(main, R.id.tv_sd));
        assertEquals("12.0km/h", text(main, R.id.tv_sfd));
        // The first request carries Beijing's code 101010100, zero coordinates and a single day.
        assertEquals("/wtr-v3/weather/all?latitude=0&longitude=0&locationKey=weathercn:101010100&days=1"
                + "&appKey=weather20151024&sign=YOUR_WEATHER_APP_KEY&isGlobal=false&locale=zh_cn", StubServers.requests.get(0));
    }

    @Test
    public void pickingACityStoresAndShowsItsWeather() {
        MainActivity main = openMain();
        pick(main, 1, 0);
        // The weather text comes after the request returns, so the test waits for 26℃ before it
        // checks the address and the three stored keys.
        idleUntil(() -> text(main, R.id.tv_wd).equals("26℃"));
        assertEquals("上海市", text(main, R.id.tvaddr));
        assertEquals("上海", weatherStore().getString("weather_province", null));
        assertEquals("上海市", weatherStore().getString("weather_city", null));
        assertEquals("101020100", weatherStore().getString("weather_city_num", null));
    }

    @Test
    public void cityBranches() {
        // The controller is kept so that the same activity can be paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idleUntil(() -> text(main, R.id.tv_wd).length() > 0);

        // a city that citys does not hold changes nothing
        new CityDatabase().openDatabase(main).delete("citys", "name=?", new String[]{"广州"});
        pick(main, 4, 0);
        assertEquals("北京", text(main, R.id.tvaddr));
        assertEquals(null, weatherStore().getString("weather_city_num", null));

        // a code stored by another screen is shown and queried on resume; an unchanged one is not queried again
        weatherStore().edit().putString("weather_city", "杭州市").putString("weather_city_num", "101210101").commit();
        // Resuming makes the screen read weather_city_num again, and the new code brings 25℃ and
        // the name 杭州市.
        controller.pause().resume();
        idleUntil(() -> text(main, R.id.tv_wd).equals("25℃"));
        assertEquals("杭州市", text(main, R.id.tvaddr));
        controller.pause().resume();
        idle();
        // There are two requests in all: Beijing at start and Hangzhou on the first resume. The
        // missed pick sends none, and the second resume sends none because the code is unchanged.
        assertEquals(2, StubServers.requests.size());

        // an error from the weather service
        weatherStore().edit().putString("weather_city_num", "999").commit();
        controller.pause().resume();
        // The code 999 is expected to get an error answer, which the screen reports with this
        // toast.
        idleUntil(() -> "天气查询错误！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
