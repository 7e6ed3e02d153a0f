/*
 * Joins lines with newlines in call order; addMessage returns this so that calls can be chained.
 */
package com.quanevan.socket;

import com.quanevan.service.utils.LSLogUtils;

/**
 * Collects lines about the socket and writes them as one log entry on submit.
 */
public class NettyLog {

    private final StringBuilder lines = new StringBuilder();

    public NettyLog addMessage(String message) {
        if (lines.length() > 0) {
            lines.append('\n');
        }
        lines.append(message);
        return this;
    }

    /**
     * The buffer is never cleared, so a second submit writes every line again.
     */
    public void submit() {
        LSLogUtils.dTag("NettyLog", lines.toString());
    }
}
