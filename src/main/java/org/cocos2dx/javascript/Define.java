/*
 * Holds shared string keys, including the FIRST_OPEN key that AppOpenAdManager uses with Utils to
 * read and save its first-open flag.
 */
package org.cocos2dx.javascript;

public class Define {
    public static String USER_FIRST_ACTION = "userFirstAction";
    public static String FIRST_OPEN = "firstOpen";
    public static String NEW_USER = "newUser";
    public static String LAST_TIME_PLAY_GAME = "lastTimePlayGame";
    public static String COUNT_DAY_PLAY_GAME = "countDayPlayGame";
    public static String COUNT_NOTIFY_ID = "countNotifyId";
    public static String NOTIFY_CHANNEL_ID = "Merge Songoku IOPlus Notification";
    public static String FIRST_TIME_START_GAME = "firstTimeStartGame";
}
