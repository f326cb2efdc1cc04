/*
 * Holds the server base URL and endpoint paths to append to it; for example, login becomes the
 * base URL followed by api/dologin.
 */
package com.qualania.entity;

public class ApiConfig {

    public static final String baseUrl = "https://203.0.113.1/m/";

    public static final String login = "api/dologin";

    public static final String register = "api/doRegister";

    public static final String modifyPw = "api/updatePsw"; //修改密码

    public static final String modifyVip = "api/updateVip"; //修改vip

    public static final String queryConfigByKey = "api/queryConfigByKey"; //查询app配置

    public static final String queryVipPriceByKey = "api/queryVipPriceByKey"; //查询vip金额
    public static final String delAccount = "api/delAccount"; //账号注销

}
