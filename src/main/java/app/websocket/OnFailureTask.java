/*
 * Runnable for a failed connection: it logs the failure at debug level, then closes the socket
 * through RealWebSocket.handleClose, the same ending as OnClosedTask.
 */
package app.websocket;

import java.io.EOFException;

import app.client.WebSocketException;

public class OnFailureTask implements Runnable{
    public final RealWebSocket.ConnectionHandle connection;
    public final WebSocketException failure;

    public OnFailureTask(RealWebSocket.ConnectionHandle connection, WebSocketException failure) {
        this.connection = connection;
        this.failure = failure;
    }

    @Override
    public void run() {
        // A cause of EOFException, where the stream simply ended, is logged without the exception;
        // any other failure is logged with it attached.
        if (failure.getCause() != null && failure.getCause() instanceof EOFException) {
            connection.webSocket.logger.debug("WebSocket reached EOF.", null);
        } else {
            connection.webSocket.logger.debug("WebSocket error.", failure);
        }
        RealWebSocket.handleClose(connection.webSocket);
    }
}
