/*
 * Stand-in for JPush's alias callback (cn.jpush.android.api, no registry serves it): the type of
 * JPushInterface.setAlias's third argument (the app passes null).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
