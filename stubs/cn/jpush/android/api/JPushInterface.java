/*
 * Stand-in for the JPush SDK entry point (cn.jpush.android.api, no registry serves it): the intent
 * action and extra names a push receiver reads, the activity hooks, and the alias, kept in memory.
 * Nothing is pushed from outside; push intents can be sent to the receiver as broadcasts.
 * Only the members the app calls, plus getAlias() for tests.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static String alias;

    /** 统计界面停留用；本替身不做统计。 */
    public static void onResume(Context context) {
    }

    /** 同 onResume。 */
    public static void onPause(Context context) {
    }

    /** 记下别名（空串即不再按别名推送）；有回调时以 0（成功）回报。 */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            // This stub calls back at once on the caller's thread with 0; JPush answers later,
            // after its server replies.
            callback.gotResult(0, alias, null);
        }
    }

    /** 当前别名，未设过为 null。 */
    public static String getAlias() {
        return alias;
    }
}
