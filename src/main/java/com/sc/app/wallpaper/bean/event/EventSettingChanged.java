/*
 * Field-less event signalling that a setting changed; the type itself is the message.
 */
package com.sc.app.wallpaper.bean.event;

/**
 * 设置更改
 */
public class EventSettingChanged {

    public EventSettingChanged() {
    }
}
