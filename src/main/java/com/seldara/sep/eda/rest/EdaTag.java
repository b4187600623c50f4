/*
 * Constant tag names that group REST operations in the Swagger documentation. Each string pairs a
 * path-like key with a Chinese label in parentheses.
 */
package com.seldara.sep.eda.rest;

/**
 * swagger标签定义
 */
public class EdaTag {
    
    /**
     * Each value is used verbatim in an ApiOperation tags list, as ControlRestService does with
     * TAG_CONTROL, so editing a string moves every operation that references it into a differently
     * named group in the generated docs. Tags are compared as whole strings, so the padding and
     * wording inside the parentheses count too.
     */
    public final static String TAG                       = "/eda(环境数据采集组件)";
    public final static String TAG_REALTIME              = "/eda/realtime(实时监测数据)";
    public final static String TAG_HOUR                  = "/eda/hour(小时监测数据)"; 
    public final static String TAG_MINUTE                = "/eda/minute(分钟监测数据)";
    public final static String TAG_MINUTE_SLIDE          = "/eda/minute/slide(分钟滑动监测数据)";
    public final static String TAG_DAY                   = "/eda/day(天监测数据)"; 
    public final static String TAG_POL                   = "/eda/pol(监测因子)";
    public final static String TAG_STATISTICS            = "/eda/st(数据统计)";
    public final static String TAG_TRANSMISSION          = "/eda/transmission(数采仪)";
    public final static String TAG_ONLINE                = "/eda/online(物联监测设备（在线、工况）)";
    public final static String TAG_CONTROL               = "/eda/control(设备控制)";
    public final static String TAG_FIREWALL              = "/eda/firewall(防火墙)"; 
    public final static String TAG_POINT                = "/eda/point(监管点)";
    public final static String TAG_OBJECT                = "/eda/object(监管对象)";
}
