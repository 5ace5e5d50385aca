/*
 * Holds numeric content channel codes for a feed, plus two string keys. Each code's name ends with
 * its own value, as in CHANNEL_SPORT_1002 = 1002. The class has only static fields and no methods,
 * so any mapping of codes to screens happens in callers.
 */
package com.jf.commonres.source;

public class BaiDuChannel {
    /**
     * The codes run from 1001 to 1081 with gaps, so they cannot index an array directly and need a
     * map or switch.
     */
    public static int CHANNEL_RECOMMEND_1022 = 1022;//头条推荐
    public static int CHANNEL_HOTNEW_1081 = 1081;//红点新闻
    public static int CHANNEL_HOTSPOT_1021 = 1021;//热点
    public static int CHANNEL_ENTERTAINMENT_1001 = 1001;//娱乐
    public static int CHANNEL_SPORT_1002 = 1002;//体育
    public static int CHANNEL_FINANCE_1006 = 1006;//财经
    public static int CHANNEL_TECHNOLOGY_1013 = 1013;//科技
    public static int CHANNEL_MOBILE_1005 = 1005;//手机
    public static int CHANNEL_FACTION_1009 = 1009;//派市
    public static int CHANNEL_MILITARY_1012 = 1012;//军事
    public static int CHANNEL_FUNNY_1025 = 1025;//搞笑
    public static int CHANNEL_MATERNALBABY_1042 = 1042;//母婴
    public static int CHANNEL_WOMAN_1034 = 1034;//女人
    public static int CHANNEL_HOUSE_1008 = 1008;//房产
    public static int CHANNEL_HEALTH_1043 = 1043;//健康
    public static int CHANNEL_AUTOMOTIVE_1007 = 1007;//汽车
    public static int CHANNEL_GAME_1040 = 1040;//游戏
    public static int CHANNEL_WATCH_1047 = 1047;//时尚
    public static int CHANNEL_LIFE_1035 = 1035;//生活
    public static int CHANNEL_VIDEO_1057 = 1057;//视频
    public static int CHANNEL_LOVELY_VIDEO_1065 = 1065;//可爱视频
    public static int CHANNEL_MUSIC_VIDEO_1058 = 1058;//音乐视频
    public static int CHANNEL_ANIME_1055 = 1055;//动漫
    public static int CHANNEL_PICGROUP_1068 = 1068;//图集


    /**
     * These are string keys, unlike the int codes above, and each value is the lowercase form of
     * its field name.
     */
    public static String BD_NEWS_URL = "bd_news_url";
    public static String BD_CHANNEL = "bd_channel";
}
