/*
 * Subclasses supply both keys, so a request and its reply must map to equal keys, or the listener
 * is never found. Matching a reply to its listener is left to PendingDispatcher's addListener and
 * dispatch.
 */
package com.quanevan.socket;

import com.google.gson.Gson;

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

    public void send(Object request, final ResponseListener<?> listener) {
        final Object action = getAction(request);
        // The listener is registered before the send, so even a reply that arrives at once finds
        // it.
        addListener(action, listener);
        // A String request goes out as it is; any other object is turned into JSON by a new Gson.
        String content = request instanceof String ? (String) request : new Gson().toJson(request);
        NettyClient.getInstance().send(content, new NettyClient.ClientCallbackAdapter() {
            @Override
            public void onError(SocketClientException exception) {
                if (listener != null) {
                    listener.onFailure(exception);
                }
            }
        });
        // Asks the client to flush its queue straight after queuing this request.
        NettyClient.getInstance().flushQueue();
    }

    public void onReceived(T response) {
        dispatch(getResponseAction(response), response);
    }
}
