/*
 * Sits between NettyClient and a page's SocketConfig. Each callback first sets the client's
 * status: Disconnect when reconnecting starts, Active on a connect or a reconnect, and InActive on
 * a failed connect. It then forwards the same event to the page config if one is set. configure
 * binds a page's config and the application context; reset drops the config, so later events only
 * update the status.
 */
package com.quanevan.socket;

import android.content.Context;

import com.quanevan.service.utils.LSLogUtils;

/**
 * The client's own SocketConfig: keeps NettyClient.status in step with the connection and passes
 * every event on to the config the page set (if any).
 */
public class ConnectionMonitor extends SocketConfig {

    private Context context;
    private SocketConfig config;

    public void init(Context context) {
        // Keeps the application context rather than the one passed in, so a page given here is not
        // held after it closes.
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void configure(Context context, SocketConfig config) {
        init(context);
        this.config = config;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Only the page config is dropped; the context stays.
     */
    public void reset() {
        config = null;
    }

    @Override
    public void startMonitoring(NettyClient client) {
        if (config != null) {
            config.startMonitoring(client);
        }
    }

    @Override
    public void startReconnecting(NettyClient client) {
        client.setStatus(NettyClient.eStatus.Disconnect);
        if (config != null) {
            config.startReconnecting(client);
        }
    }

    @Override
    public void onConnected(NettyClient client) {
        client.setStatus(NettyClient.eStatus.Active);
        if (config != null) {
            config.onConnected(client);
        }
    }

    @Override
    public void onReconnected(NettyClient client) {
        client.setStatus(NettyClient.eStatus.Active);
        if (config != null) {
            config.onReconnected(client);
        }
    }

    @Override
    public void onConnectFailed(NettyClient client, SocketClientException exception) {
        LSLogUtils.d("socket connect failed: " + exception.getMessage());
        client.setStatus(NettyClient.eStatus.InActive);
        if (config != null) {
            config.onConnectFailed(client, exception);
        }
    }
}
