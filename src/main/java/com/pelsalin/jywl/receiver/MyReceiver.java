/*
 * Receives JPush broadcasts, logs every extra, then branches on the intent action.
 * Registration-id, notification-received and connection-change events each send a local
 * "action.refresh" broadcast for other components to pick up, and notification-received also calls
 * StateManager's refresh first. An opened notification starts LoadingActivity with the push
 * extras, but only when AppUtils reports the app is not running. Custom messages go to an empty
 * handler. The cached-user key "pelsalin_user" is the same key BaseActivity writes.
 */
package com.pelsalin.jywl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.pelsalin.jywl.obj.UserVo;
import com.pelsalin.jywl.ui.LoadingActivity;
import com.pelsalin.jywl.utils.AppUtils;
import com.pelsalin.jywl.utils.CacheUtils;
import com.pelsalin.jywl.utils.StateManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";
	/**
	 * Reads each key with the getter for its expected type: an int for the notification id, a
	 * boolean for the connection flag, and a string for everything else. The key1/key2/key3 prefix
	 * shows which branch read the value.
	 */
	private static String bundleToString(Bundle bundle) {  
        StringBuilder sb = new StringBuilder();  
        for (String key : bundle.keySet()) {  
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {  
                sb.append("\nkey1:" + key + ", value:" + bundle.getInt(key));  
            } else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {  
                sb.append("\nkey2:" + key + ", value:" + bundle.getBoolean(key));  
            } else {  
                sb.append("\nkey3:" + key + ", value:" + bundle.getString(key));  
            }  
        }  
        return sb.toString();  
    }  

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));  

		// Each branch compares the action with equals on the constant, so a null action falls
		// through to the final "Unhandled intent" log.
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);  
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);  
			Intent refresh = new Intent();
			refresh.setAction("action.refresh");
			context.sendBroadcast(refresh);

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " 
					+ bundle.getString(JPushInterface.EXTRA_MESSAGE));  
			onCustomMessage(context, bundle);

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");  
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));  
			// The state refresh runs before the broadcast, so receivers of "action.refresh" see
			// the refreshed state.
			StateManager.getInstance().refresh();
			Intent refresh = new Intent();
			refresh.setAction("action.refresh");
			context.sendBroadcast(refresh);

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
	        // 判断app进程是否存活  
	        if(!AppUtils.isAppRunning(context)){ 
	            // 如果杀死,想点击通知栏消息进入app指定页面activity
				Intent launch = new Intent(context, LoadingActivity.class);
				// Copies all push extras onto the launch intent so LoadingActivity can read the
				// notification payload.
				launch.putExtras(bundle);
				launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// NEW_TASK because a receiver context has no task of its own.
				launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(launch);
			}
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// A missing extra reads as false, which logs as disconnected.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Intent refresh = new Intent();
			refresh.setAction("action.refresh");
			context.sendBroadcast(refresh);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// custom messages are currently ignored
	private void onCustomMessage(Context context, Bundle bundle) {
	}

	/**
	 * JSON字符串转换成Map
	 */
	public static Map<String, Object> parseJsonToMap(String json) {
		// Copies only the top-level keys, and nested objects or arrays stay as org.json values.
		// For example, {"a":1,"b":{"c":2}} gives a→Integer 1 and b→JSONObject. "{}" gives an empty
		// map, and any parse failure prints the stack trace and returns null.
		try {
			JSONObject jsonObject = new JSONObject(json);
			Iterator<String> iterator = jsonObject.keys();
			String key = null;
			Object value = null;
			Map<String, Object> valueMap = new HashMap<>();
			while (iterator.hasNext()) {
				key = iterator.next();
				value = jsonObject.get(key);
				valueMap.put(key, value);
			}
			return valueMap;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	private UserVo getCurrentUser(Context context) {
		// Casts whatever the cache holds under "pelsalin_user", which is the same key
		// BaseActivity.saveUser writes.
		return (UserVo) CacheUtils.readObject(context, "pelsalin_user");
	}
}
