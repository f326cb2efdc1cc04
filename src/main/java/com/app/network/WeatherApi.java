package com.app.network;

import com.qualania.entity.XmWeatherModel;

import k.b;
import k.q.f_2;
import k.q.t;

public interface WeatherApi {

    @f_2("/wtr-v3/weather/all")
    b<XmWeatherModel> getWeather(@t("latitude") String latitude,
                                                @t("longitude") String longitude,
                                                @t("locationKey") String locationKey,
                                                @t("days") String days,
                                                @t("appKey") String appKey,
                                                @t("sign") String sign,
                                                @t("isGlobal") String isGlobal,
                                                @t("locale") String locale);

}
