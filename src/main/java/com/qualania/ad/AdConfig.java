/*
 * Plain static fields shared across the app, which other classes set and read, plus two methods
 * that return fixed strings.
 */
package com.qualania.ad;

/**
 * 广告配置：由启动页按服务端配置设置。
 */
public class AdConfig {

    /**
     * 广告是否关闭
     */
    public static boolean closeAd = false;

    public static int meizu = 0;

    public static int baidu = 0;

    public static int meizuCount = 0;

    public static int baiduCount = 0;

    /**
     * 服务端查询 app 配置用的 key
     */
    public static String getConfigKey() {
        return "YOUR_CONFIG_KEY";
    }

    /**
     * 开屏广告位 id；为空时不展示广告
     */
    public static String getSplashCodeId() {
        return "YOUR_SPLASH_CODE_ID";
    }
}
