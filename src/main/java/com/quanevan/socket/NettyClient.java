/*
 * Process-wide TCP client built on Netty. Callers set the address, retry budget, pipeline
 * initializers, message sender and SocketConfig, then connect. Each attempt builds a Bootstrap on
 * a new NioEventLoopGroup, applies the registered PipelineInitializers to the new channel and runs
 * the connect on a single-thread executor. Failures retry every 3 seconds with a fresh group until
 * the budget runs out; then the ConnectionMonitor gets error -1002 and the client is reset.
 * Messages go out either at once through sendWithCallback or through a FIFO queue that flushQueue
 * drains one write at a time, with resends. Connect, write and retry futures are tracked so reset
 * can cancel unfinished ones.
 */
package com.quanevan.socket;

import android.content.Context;

import com.google.gson.Gson;
import com.quanevan.common.cominterface.CompletionCallback;
import com.quanevan.service.R;
import com.quanevan.service.utils.LSLogUtils;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;
import io.netty.util.concurrent.ScheduledFuture;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import solid.ren.skinlibrary.b.i;

public class NettyClient {

    /**
     * Lazily created by getInstance; all callers share this one client and its state.
     */
    private static NettyClient instance;

    private Channel channel;
    private String host;
    private int port;

    /**
     * Attempts left: refilled to maxRetries on success and set to retries - 1 after each failed
     * attempt.
     */
    private int remainingRetries;
    private int maxRetries;
    /**
     * Set true by closeConnection and closeAndReset; connect and the internal reconnect steps
     * clear it again, and isUserClosed exposes it.
     */
    private boolean userClosed;

    /**
     * Group of the most recent attempt; writeMessage refuses to write when it is null or stopping,
     * and closeConnection shuts it down.
     */
    private EventLoopGroup eventLoopGroup;

    // 自动重连，默认支持自动重连
    private boolean autoReconnect = true;
    public eStatus status = eStatus.InActive;

    private MessageSender<?> messageSender;
    private List<PipelineInitializer> pipelineInitializers = new ArrayList<>();

    /**
     * One worker thread, so submitted connect calls start in submit order.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Unfinished connect, write and scheduled-retry futures; changed under a lock on the list
     * itself and cancelled by reset.
     */
    private final List<Future> futures = new ArrayList<>();

    /**
     * Messages from send wait here until flushQueue; a failed message goes back to the head, so
     * order is kept.
     */
    private final LinkedList<SocketMessage> pendingMessages = new LinkedList<>();

    /**
     * Receives the lifecycle events; getStatusListener returns it typed as SocketConfig.
     */
    private ConnectionMonitor statusListener = new ConnectionMonitor();


    private NettyClient() {
    }

    /**
     * 获取实例
     */
    public static NettyClient getInstance() {
        // Double-checked creation: only the first caller that still finds instance null inside the
        // lock creates it.
        if (instance == null) {
            synchronized (NettyClient.class) {
                if (instance == null) {
                    instance = new NettyClient();
                }
            }
        }
        return instance;
    }

    public NettyClient setAutoReconnect( boolean autoReconnect){
        this.autoReconnect = autoReconnect;
        return this;
    }

    public boolean isAutoReconnect() {
        return autoReconnect;
    }

    /**
     * 添加异步返回对象
     */
    public void addFuture(Future future) {
        futures.add(future);
    }

    /**
     * reset sets the sender to null, so it must be set again after any reset before sendViaSender
     * does anything.
     */
    public NettyClient setMessageSender(MessageSender<String> sender) {
        messageSender = sender;
        return this;
    }

    /**
     * 添加管道初始化实现类
     */
    public NettyClient addPipelineInitializer(PipelineInitializer pipelineInitializer) {
        pipelineInitializers.add(pipelineInitializer);
        return this;
    }

    /**
     * 配置socket客户端
     */
    public NettyClient setConfig(Context context, SocketConfig socketConfig) {
        // A null config is ignored and the monitor keeps its current configuration.
        if (socketConfig == null) {
            return this;
        }
        statusListener.configure(context,socketConfig);
        return this;
    }

    public void initialize(Context context) {
        statusListener.init(context);
    }


    /**
     * 设置socket的host和端口号
     */
    public NettyClient setAddress(String host, int port) {
        this.host = host;
        this.port = port;
        return this;
    }

    public NettyClient setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    private boolean isChannelActive(){
        LSLogUtils.d(channel != null && channel.isActive());
        return channel != null && channel.isActive();
    }

    public int getRemainingRetries() {
        return this.remainingRetries;
    }

    /**
     * 连接socket，如果服务器无法链接，则按设定的次数重试
     */
    public void connect() {
        userClosed = false;
        doConnect(new Bootstrap(), new NioEventLoopGroup(), maxRetries, false);
    }

    /**
     * 连接socket，并设置重试次数
     */
    public void connectWithRetries(Bootstrap bootstrap, EventLoopGroup eventLoopGroup, int retries) {
        maxRetries = retries;
        doConnect(bootstrap, eventLoopGroup, retries, true);
    }

    /**
     * 连接 socket
     *
     * @param needRetry      是否为重连
     */
    public void doConnect(Bootstrap bootstrap, EventLoopGroup eventLoopGroup, int retries, boolean needRetry) {
        bootstrap.channel(NioSocketChannel.class)
                .group(eventLoopGroup)
                .handler(new ChannelInitializer() {
                    @Override
                    protected void initChannel(Channel ch) throws Exception {
                        SocketChannel socketChannel = (SocketChannel) ch;
                        setupPipeline(socketChannel);
                    }

                    protected void setupPipeline(SocketChannel channel) throws Exception {
                        ChannelPipeline pipeline = channel.pipeline();
                        // Initializers run in the order they were added.
                        for (PipelineInitializer pipelineInitializer : pipelineInitializers) {
                            pipelineInitializer.initPipeline(NettyClient.this,pipeline);
                        }
                    }
                });

        // An already active channel is closed before the new attempt; the sender and pipeline
        // initializers are kept for the new channel.
        if (isChannelActive()) {
            LSLogUtils.dAli("已经连接对应socket");
            closeConnection(null);
            // closeConnection marks the close as user-initiated; this close is part of
            // reconnecting, so the flag is cleared.
            userClosed = false;
        }
        // Stored before connecting, so writeMessage and closeConnection act on this attempt's
        // group.
        this.eventLoopGroup = eventLoopGroup;
        if (statusListener != null) {
            if (needRetry) {
                statusListener.startReconnecting(NettyClient.this);
            } else {
                statusListener.startMonitoring(NettyClient.this);
            }
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                Future future = bootstrap.connect(new InetSocketAddress(host, port))
                        .addListener(new ChannelFutureListener() {
                            @Override
                            public void operationComplete(ChannelFuture future) throws Exception {
                                handleConnectResult(future);
                            }

                            public void handleConnectResult(ChannelFuture channelFuture) throws Exception {
                                synchronized (futures) {
                                    futures.remove(channelFuture);
                                }
                                if (channelFuture.isSuccess()) {
                                    // A success refills the budget, so a later drop gets the full
                                    // retry count again.
                                    remainingRetries = maxRetries;
                                    channel = channelFuture.channel();
                                    if (statusListener != null) {
                                        if (needRetry) {
                                            statusListener.onReconnected(NettyClient.this);
                                        } else {
                                            statusListener.onConnected(NettyClient.this);
                                        }
                                    }
                                    channelFuture.removeListener(this);
                                    return;
                                }

                                // Example: connect with maxRetries 3 fails down to 2 and 1, with a
                                // retry scheduled each time; the third failure reaches 0 and
                                // reports -1002, so there are three attempts in all, and a budget
                                // of 0 or 1 gives up on the first failure.
                                remainingRetries = retries - 1;
                                channelFuture.removeListener(this);
                                if (remainingRetries <= 0 && statusListener != null) {
                                    new NettyLog().addMessage("确定socket连接失败").submit();
                                    LSLogUtils.d("socket 连接失败");
                                    statusListener.onConnectFailed(NettyClient.this,
                                            new SocketClientException(-1002, getErrorMessage(-1002)));
                                    // The failed group is shut down, then closeAndReset drops the
                                    // sender, initializers, queued messages and tracked futures,
                                    // so the client must be configured again before the next
                                    // connect.
                                    eventLoopGroup.shutdownGracefully();
                                    closeAndReset();
                                    return;
                                }
                                // 关闭链接，则不进行重连
                                if (eventLoopGroup.isShutdown() || eventLoopGroup.isShuttingDown()) {
                                    LSLogUtils.d("socket 已关闭");
                                    return;
                                }
                                // The retry runs 3 s later. It closes the current channel and
                                // builds a new Bootstrap and group.
                                ScheduledFuture scheduledFuture = channelFuture.channel().eventLoop().schedule(new Runnable() {
                                    @Override
                                    public void run() {
                                        new NettyLog().addMessage("socket连接失败，正在进行重试，剩余重试次数:" + remainingRetries).submit();
                                        LSLogUtils.d("连接重试");
                                        closeConnection(null);
                                        // As in doConnect, this close belongs to the retry, so it
                                        // does not count as a user close.
                                        userClosed = false;
                                        eventLoopGroup.shutdownGracefully();
                                        // The retry passes the reduced budget and keeps needRetry,
                                        // so the monitor sees the same kind of events as on the
                                        // first attempt.
                                        doConnect(new Bootstrap(), new NioEventLoopGroup(), remainingRetries, needRetry);
                                    }
                                }, 3L, TimeUnit.SECONDS);
                                // Tracking the pending retry lets reset cancel it before it fires.
                                synchronized (futures) {
                                    futures.add(scheduledFuture);
                                }
                            }
                        });
                synchronized (futures) {
                    futures.add(future);
                }

            }
        });

    }

    public void setStatus(eStatus status) {
        this.status = status;
    }

    public eStatus getStatus() {
        return status;
    }

    /**
     * 获取管道通道
     */
    public Channel getChannel() {
        return channel;
    }

    public MessageSender<?> getMessageSender() {
        return messageSender;
    }

    public SocketConfig getStatusListener() {
        return statusListener;
    }

    /**
     * 将消息加入发送队列，发送失败时进行重发
     */
    public NettyClient send(Object message, ClientCallback callback) {
        if (message instanceof String)
            enqueue(new SocketMessage((String) message, MAX_RESENT_COUNT, callback));
        else {
            Gson gson = new Gson();
            String jsonString = gson.toJson(message);
            enqueue(new SocketMessage(jsonString, MAX_RESENT_COUNT, callback));
        }
        return this;
    }
    /**
     * 发送消息
     */
    public void sendWithCallback(Object message, ClientCallback callback) {
        if(message instanceof String)
            writeMessage((String)message, callback);
        else {
            writeMessage(new Gson().toJson(message), callback);
        }
    }

    public NettyClient sendViaSender(Object object, ResponseListener<?> listener) {

        // With no sender, as after reset, the object is dropped and this call never touches the
        // listener.
        if (messageSender == null) {
            return this;
        }
        messageSender.send(object, listener);
        return this;
    }

    /**
     * 发送信息
     */
    private void writeMessage(final String message, final ClientCallback callback) {

        // Writes are refused with code -1003 when there is no channel or the group is missing or
        // stopping; the callback's onError then runs at once on the caller's thread.
        if (channel == null || eventLoopGroup == null || eventLoopGroup.isShutdown() || eventLoopGroup.isShuttingDown()) {
            if (callback != null) {
                callback.onError(new SocketClientException(-1003,
                        "已关闭Socket"));
            }
            LSLogUtils.d("socket 已关闭， 不能再发送消息:"+message);
            return;
        }

        try {
            // The write is issued from the channel's own event loop; the inner catch covers the
            // write call, and the outer one covers execute itself throwing.
            channel.eventLoop().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Future future = channel.writeAndFlush(message);
                        synchronized (futures) {
                            futures.add(future);
                        }
                        future.addListener(new GenericFutureListener() {
                                    @Override
                                    public void operationComplete(Future future) throws Exception {
                                        ChannelFuture cf = (ChannelFuture) future;
                                        handleWriteResult(cf);
                                    }

                                    public void handleWriteResult(ChannelFuture channelFuture) throws Exception {
                                        synchronized (futures) {
                                            futures.remove(channelFuture);
                                        }
                                        // Messages containing HB anywhere are not logged; all
                                        // others are logged before the success check.
                                        if (message.contains("HB")) {
                                        } else {
                                            LSLogUtils.d("send message："+message + " success");
                                            new NettyLog().addMessage(String.format("发送数据：%s", message)).submit();
                                        }
                                        if (channelFuture.isSuccess()) {
                                            if (callback != null) {
                                                callback.onSuccess(NettyClient.this);
                                            }
                                            return;
                                        }
                                        new NettyLog().addMessage("发送消息失败：" + message).submit();
                                        if (callback != null) {
                                            callback.onError(new SocketClientException(-1003,
                                                    getErrorMessage(-1003)));
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onError(new SocketClientException(e));
                        }
                        e.printStackTrace();
                        LSLogUtils.d(e.getMessage());
                    }

                }
            });
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(new SocketClientException(e));
            }
            e.printStackTrace();
            LSLogUtils.d(e.getMessage());
        }
    }


    /**
     * Resend budget per queued message: with retryCount 3, a message is written up to four times
     * before its error reaches the caller.
     */
    private static final int MAX_RESENT_COUNT = 3;

    /**
     * 添加消息队列，保证消息按顺序发送
     */
    private void enqueue(SocketMessage msg) {
        synchronized (pendingMessages) {
            pendingMessages.add(msg);
        }
    }
    /**
     * Starts a drain chain: each finished write starts the next, so the chain has one write in
     * flight at a time.
     */
    public void flushQueue() {
        sendNextQueued();
    }

    private void sendNextQueued() {
        SocketMessage message;
        synchronized (pendingMessages) {
            // The message is taken under the lock but written outside it, so enqueue does not wait
            // for the write.
            message = pendingMessages.pollFirst();
        }
        if (message != null) {
            writeMessage(message.content, new ClientCallback() {
                @Override
                public void onSuccess(NettyClient client) {
                    // The caller's callback is read through callbackRef and skipped when that
                    // yields null.
                    if (message.callbackRef.get() != null) {
                        message.callbackRef.get().onSuccess(client);
                    }
                    sendNextQueued();
                }

                @Override
                public void onError(SocketClientException exception) {
                    // On failure the message returns to the head while resends remain; otherwise
                    // its error is reported and it is dropped. When the socket is closed,
                    // writeMessage fails at once, so the chain uses up every queued message's
                    // resends immediately and empties the queue.
                    synchronized (pendingMessages) {
                        if (message.retryCount != 0) {
                            message.retryCount--;
                            pendingMessages.add(0, message);
                        } else if (message.callbackRef.get() != null) {
                            message.callbackRef.get().onError(exception);
                        }
                    }
                    sendNextQueued();
                }
            });
        }
    }

    /**
     * 重置状态并关闭socket连接
     */
    public void closeAndReset() {
        userClosed = true;
        resetAndClose(true, null);
    }

    public void resetAndClose(boolean autoCloseAllPage, CompletionCallback completionCallback) {
        // State is reset first, so queued messages are dropped and unfinished futures cancelled
        // before the channel closes; with no active channel the callback reports true at once.
        reset();
        if (isChannelActive()) {
            closeConnection(completionCallback);
        } else {
            if (completionCallback != null) {
                completionCallback.onFinish(true);
            }
        }
    }

    /**
     * 关闭socket连接
     */
    public void closeConnection(CompletionCallback completionCallback) {
        userClosed = true;
        // sync() waits for the close to finish, and an interrupt reports false and leaves channel
        // set; with no channel, nothing is shut down and the callback still reports true.
        try {
            if (channel != null) {
                channel.close().sync();
                eventLoopGroup.shutdownGracefully();
                channel = null;
            }
        } catch (InterruptedException e) {
            if (completionCallback != null) {
                completionCallback.onFinish(false);
            }
            return;
        }
        if (completionCallback != null) {
            completionCallback.onFinish(true);
        }

        LSLogUtils.d("client close the socket, user action %s", userClosed);
    }

    public boolean isUserClosed(){
        return userClosed;
    }


    /**
     * socket发送消息回调
     */
    public interface ClientCallback {
        void onSuccess(NettyClient client);

        void onError(SocketClientException exception);
    }

    public abstract static class ClientCallbackAdapter implements ClientCallback {
        @Override
        public void onSuccess(NettyClient client) {
        }

        @Override
        public void onError(SocketClientException exception) {
        }
    }


    /**
     * 初始化管道通道
     */
    public interface PipelineInitializer {
        void initPipeline(NettyClient client, ChannelPipeline pipeline);
    }

    public static String getErrorMessage(int errorCode){
        // Every code, including unknown ones, maps to the same string resource; -1002 marks a
        // failed connect and -1003 a closed socket or failed write.
        switch (errorCode){
            case -1003:
                return i.c(R.string.message_match_failed_because_of_bad_network);
            case -1002:
                return i.c(R.string.message_match_failed_because_of_bad_network);
            case -1001:
                return i.c(R.string.message_match_failed_because_of_bad_network);
            default:
                return i.c(R.string.message_match_failed_because_of_bad_network);
        }
    }

    public enum eStatus {
        Active, Disconnect, InActive
    }

    /**
     * 重置状态
     */
    public void reset(){
        // Host, port, maxRetries, autoReconnect and the channel are left untouched; resetAndClose
        // pairs this with closing the channel.
        statusListener.reset();
        messageSender = null;

        pipelineInitializers.clear();
        synchronized (pendingMessages){
            pendingMessages.clear();
        }
        synchronized (futures) {
            for (Future future : futures) {
                if (!future.isDone()){
                    // cancel(true) allows unfinished work to be interrupted; futures that are
                    // already done are just dropped from the list.
                    future.cancel(true);
                }
            }
            futures.clear();
        }


    }

}
