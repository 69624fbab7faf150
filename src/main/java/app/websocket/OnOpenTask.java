/*
 * Runnable for an opened connection: it cancels the pending connect timeout, marks the socket
 * opened, logs at debug level when allowed, and restarts the keep-alive.
 */
package app.websocket;

public class OnOpenTask implements Runnable {
    public final RealWebSocket.ConnectionHandle connection;

    public OnOpenTask(RealWebSocket.ConnectionHandle connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        // The timeout is cancelled before opened is set, so the timeout is stopped first on an
        // open socket.
        connection.webSocket.connectTimeout.cancel(false);
        RealWebSocket webSocket = connection.webSocket;
        webSocket.opened = true;
        if (webSocket.logger.logsDebug()) {
            connection.webSocket.logger.debug("websocket opened", null);
        }
        connection.webSocket.resetKeepAlive();
    }
}
