/*
 * Sends an analytics event through MobclickAgent with the application context, using type.name()
 * as the event id; a null type is ignored.
 */
package com.sc.app.wallpaper.utils.app;

import android.content.Context;

import com.sc.app.baseapp.App;
import com.umeng.analytics.MobclickAgent;

public class EventTracker
{
    private static Context getContext()
    {
        return App.getAppContext();
    }

    public static void trackEvent(EventType type)
    {
        if(type!=null)
        {
            MobclickAgent.onEvent(getContext(), type.name());
        }
    }
}
