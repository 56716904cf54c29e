/*
 * Wraps android.util.Log behind one static switch, enabled, which starts false, so every method
 * returns -1 and logs nothing until it is set to true. Overloads take an explicit tag, the shared
 * tag field (default Log, changed by setTag), or the simple class name of a caller object. Varargs
 * overloads concatenate their parts through join. When logging happens, each method returns Log's
 * own result.
 */
package com.pelsalin.jywl.log;

import android.util.Log;

public final class AppLog
{
    private AppLog()
    {
    }

    /**
     * Public and mutable, so any code can switch logging on or off for the whole app.
     */
    public static boolean enabled = false;

    /**
     * Used only by the one-argument info overloads.
     */
    private static String tag = "Log";

    public static void setTag(String tagName)
    {
        tag = tagName;
    }

    /**
     * A String argument picks info(String) instead, since that overload is more specific; both
     * return -1 for null.
     */
    public static int info(Object msg)
    {
        return enabled && null != msg ? Log.i(tag, msg.toString()) : -1;
    }

    public static int verbose(String tag, String msg)
    {
        return enabled && null != msg ? Log.v(tag, msg) : -1;
    }


    public static int info(String tag, String msg)
    {
        return enabled && null != msg ? Log.i(tag, msg) : -1;
    }

    public static int info(String msg)
    {
        return enabled && msg != null ? Log.i(tag, msg) : -1;
    }



    public static int warn(String tag, String msg)
    {
        return (enabled && msg != null) ? Log.w(tag, msg) : -1;
    }

    public static int error(String tag, String msg)
    {
        return enabled && msg != null ? Log.e(tag, msg) : -1;
    }

    /**
     * Unlike the String-msg overloads, this one has no null check; a null argument array still
     * logs, with an empty message.
     */
    public static int info(String tag, Object... msg)
    {
        return enabled ? Log.i(tag, join(msg)) : -1;
    }

    public static int verbose(String tag, Object... msg)
    {
        return enabled ? Log.v(tag, join(msg)) : -1;
    }

    public static int warn(String tag, Object... msg)
    {
        return enabled ? Log.w(tag, join(msg)) : -1;
    }

    /**
     * A single-argument call such as error(text) resolves here through varargs, so text becomes
     * the tag and the message is empty.
     */
    public static int error(String tag, Object... msg)
    {
        return enabled ? Log.e(tag, join(msg)) : -1;
    }

    /**
     * Appends each non-null item's toString with no separator, so join("a", null, 3) gives a3; a
     * null or empty array gives an empty string.
     */
    private static String join(Object... items)
    {
        if (items != null && items.length > 0)
        {
            StringBuilder sb = new StringBuilder();
            for (Object item : items)
                if (items != null && item != null)
                    sb.append(item.toString());
            return sb.toString();
        }
        return "";
    }

    public static int info(String tag, String msg, Throwable e)
    {
        return enabled && msg != null ? Log.i(tag, msg, e) : -1;
    }

    public static int verbose(String tag, String msg, Throwable e)
    {
        return enabled && msg != null ? Log.v(tag, msg, e) : -1;
    }

    public static int warn(String tag, String msg, Throwable e)
    {
        return (enabled && msg != null) ? Log.w(tag, msg, e) : -1;
    }

    public static int error(String tag, String msg, Throwable e)
    {
        return enabled && msg != null ? Log.e(tag, msg, e) : -1;
    }

    /**
     * The tag is the simple class name of caller, so a null caller throws once logging is enabled.
     */
    public static int info(Object caller, String msg)
    {
        return enabled ? Log.i(caller.getClass().getSimpleName(), msg) : -1;
    }

    public static int verbose(Object caller, String msg)
    {
        return enabled ? Log.v(caller.getClass().getSimpleName(), msg) : -1;
    }

    public static int warn(Object caller, String msg)
    {
        return enabled ? Log.w(caller.getClass().getSimpleName(), msg) : -1;
    }

    public static int debug(String tag, String msg)
    {
        return enabled && msg != null ? Log.d(tag, msg) : -1;
    }

    public static int error(Object caller, String msg)
    {
        return enabled ? Log.e(caller.getClass().getSimpleName(), msg) : -1;
    }

    public static int debug(String tag, Object... msg)
    {
        return enabled ? Log.d(tag, join(msg)) : -1;
    }

    public static int debug(String tag, String msg, Throwable e)
    {
        return enabled && msg != null ? Log.d(tag, msg, e) : -1;
    }

    public static int debug(Object caller, String msg)
    {
        return enabled ? Log.d(caller.getClass().getSimpleName(), msg) : -1;
    }
}
