/*
 * Holds the per-event options that NativeLoggerModule reads when it emits a log event to JS. The
 * defaults are ERROR level, notifyDevs false and an empty data map, and each setter returns this
 * so calls can be chained.
 */
package com.mivevio.nativeBridge.logger;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class LogOptions {

    private boolean notifyDevs = false;
    private LogLevel level = LogLevel.ERROR;
    private WritableMap data = Arguments.createMap();

    public boolean isNotifyDevs() {
        return notifyDevs;
    }

    public String getLevel() {
        return level.toString();
    }

    public LogOptions setLevel(LogLevel level) {
        // A null level is ignored, so the previous level (ERROR by default) is kept.
        if (level != null) { this.level = level; }
        return this;
    }
    public WritableMap getData() {
        return data;
    }

    public LogOptions setData(WritableMap data) {
        // The caller's map is copied, so changing it after this call does not change the logged
        // data.
        this.data = data.copy();
        return this;
    }

    @Override
    public String toString() {
        return "LogOptions{" +
                "notifyDevs=" + notifyDevs +
                ", level=" + level +
                ", data=" + (data != null ? data.toString() : "null") +
                '}';
    }
}
