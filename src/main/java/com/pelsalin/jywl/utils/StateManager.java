/*
 * One shared instance is created when the class loads; refresh stamps the current wall-clock time
 * into refreshTime.
 */
package com.pelsalin.jywl.utils;

/**
 * 推送状态：收到通知时记录刷新时间。
 */
public class StateManager {

    private static final StateManager instance = new StateManager();

    private long refreshTime;

    public static StateManager getInstance() {
        return instance;
    }

    public void refresh() {
        refreshTime = System.currentTimeMillis();
    }
}
