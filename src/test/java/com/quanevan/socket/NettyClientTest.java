/*
 * Runs NettyClient end to end against an echo server on the loopback address. The client's
 * pipeline cuts the incoming bytes into lines, decodes them and passes each one to a MessageSender
 * subclass, which pairs a reply with its request by the second word. The test waits for the
 * onConnected callback and then sends a request through the sender. It expects the matching reply
 * at the listener, and finally closes the client and then the server.
 */
package com.quanevan.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.LineBasedFrameDecoder;
import io.netty.handler.codec.string.LineEncoder;
import io.netty.handler.codec.string.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NettyClientTest {

    /** Requests are "ping <id>", replies "pong <id>"; the id is the action. */
    static class LineSender extends MessageSender<String> {
        @Override
        protected Object getAction(Object request) {
            // For "ping 42" the action is "42". A request with no space has no second element, so
            // indexing it throws ArrayIndexOutOfBoundsException.
            return request.toString().split(" ")[1];
        }

        @Override
        protected Object getResponseAction(String response) {
            // The reply "pong 42" also yields "42", so a request and its reply produce equal
            // action keys.
            return response.split(" ")[1];
        }
    }

    @Test
    public void sentMessageGetsItsReplyDispatched() throws Exception {
        // Port 0 lets the system pick a free port, which is read back later with getLocalPort. A
        // backlog of 1 is enough because only one client connects.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        Thread serverThread = new Thread(() -> {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                OutputStream out = socket.getOutputStream();
                String line;
                while ((line = in.readLine()) != null) {
                    // Each line is answered with "pong", the line's second word and a newline.
                    // LineBasedFrameDecoder needs that newline to end a frame on the client side.
                    out.write(("pong " + line.split(" ")[1] + "\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            } catch (Exception ignored) {
            }
        });
        serverThread.start();

        final LineSender sender = new LineSender();
        final CountDownLatch connected = new CountDownLatch(1);
        NettyClient client = NettyClient.getInstance();
        client.setAddress("127.0.0.1", server.getLocalPort())
                .setMaxRetries(1)
                .setMessageSender(sender)
                .addPipelineInitializer((c, pipeline) -> pipeline
                        .addLast(new LineBasedFrameDecoder(1024))
                        .addLast(new StringDecoder(StandardCharsets.UTF_8))
                        .addLast(new LineEncoder(StandardCharsets.UTF_8))
                        .addLast(new SimpleChannelInboundHandler<String>() {
                            @Override
                            protected void channelRead0(ChannelHandlerContext ctx, String msg) {
                                sender.onReceived(msg);
                            }
                        }))
                .setConfig(null, new SocketConfig() {
                    @Override
                    public void onConnected(NettyClient c) {
                        connected.countDown();
                    }
                });
        client.connect();
        // The wait is bounded at 10 s, and a false result fails the test instead of hanging it.
        assertTrue(connected.await(10, TimeUnit.SECONDS));
        assertEquals(NettyClient.eStatus.Active, client.getStatus());

        final AtomicReference<Object> reply = new AtomicReference<>();
        final CountDownLatch replied = new CountDownLatch(1);
        // Both callbacks count the same latch down. Storing the exception in the reply slot makes
        // the equality check below fail with the exception shown.
        client.sendViaSender("ping 42", new ResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                reply.set(response);
                replied.countDown();
            }

            @Override
            public void onFailure(Exception e) {
                reply.set(e);
                replied.countDown();
            }
        });
        assertTrue(replied.await(10, TimeUnit.SECONDS));
        assertEquals("pong 42", reply.get());

        // The client is closed first, so the server's readLine returns null and its loop ends
        // before the listening socket is closed.
        client.closeAndReset();
        server.close();
    }
}
