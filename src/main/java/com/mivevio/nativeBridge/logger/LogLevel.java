/*
 * Severity levels for native log events, shown in lower case, so WARN is sent to JS as "warn".
 */
package com.mivevio.nativeBridge.logger;

public enum LogLevel {
    DEBUG, INFO, WARN, ERROR;

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
