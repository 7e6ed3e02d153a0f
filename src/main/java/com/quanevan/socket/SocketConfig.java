/*
 * All five hooks have empty bodies, so an event a subclass does not override is ignored;
 * ConnectionMonitor itself extends this class to set the client status before forwarding.
 */
package com.quanevan.socket;

/**
 * Connection events of the socket client. A page subclasses it and overrides what it needs; the
 * client passes it on through its ConnectionMonitor.
 */
public class SocketConfig {

    /** First connect started. */
    public void startMonitoring(NettyClient client) {
    }

    /** Reconnect started. */
    public void startReconnecting(NettyClient client) {
    }

    public void onConnected(NettyClient client) {
    }

    public void onReconnected(NettyClient client) {
    }

    public void onConnectFailed(NettyClient client, SocketClientException exception) {
    }
}
