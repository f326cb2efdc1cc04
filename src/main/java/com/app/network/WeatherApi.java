/*
 * Declares a Retrofit endpoint that fetches weather for a location as one XmWeatherModel, with
 * every parameter sent as a string query parameter.
 */
package com.app.network;

import com.qualania.entity.XmWeatherModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL. Calling the method only builds a Call, which must then be executed or
     * enqueued.
     */
    @GET("/wtr-v3/weather/all")
    Call<XmWeatherModel> getWeather(@Query("latitude") String latitude,
                                                @Query("longitude") String longitude,
                                                @Query("locationKey") String locationKey,
                                                @Query("days") String days,
                                                @Query("appKey") String appKey,
                                                @Query("sign") String sign,
                                                @Query("isGlobal") String isGlobal,
                                                @Query("locale") String locale);

}
