package com.quanevan.socket;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Request/reply over the socket. send queues a request on NettyClient and registers the listener
 * under the request's action; a pipeline handler passes each received message of type T to
 * onReceived, which hands it to the listener registered under the reply's action (or keeps it
 * until one is added).
 */
public abstract class MessageSender<T> extends PendingDispatcher {

    /** Key of the reply that answers this request. */
    protected abstract Object getAction(Object request);

    /** Key of a received message. */
    protected abstract Object getResponseAction(T response);

    /** NettyClient holds a queued message's callback weakly; these are held here until answered. */
    private final Set<NettyClient.ClientCallback> writing = Collections.synchronizedSet(new HashSet<>());

    public void send(Object request, final ResponseListener<?> listener) {
        final Object action = getAction(request);
        addListener(action, listener);
        String content = request instanceof String ? (String) request : new Gson().toJson(request);
        NettyClient.ClientCallback callback = new NettyClient.ClientCallbackAdapter() {
            @Override
            public void onSuccess(NettyClient client) {
                writing.remove(this);
            }

            @Override
            public void onError(SocketClientException exception) {
                writing.remove(this);
                if (listener != null) {
                    listener.onFailure(exception);
                }
            }
        };
        writing.add(callback);
        NettyClient.getInstance().send(content, callback);
        NettyClient.getInstance().flushQueue();
    }

    public void onReceived(T response) {
        dispatch(getResponseAction(response), response);
    }
}
