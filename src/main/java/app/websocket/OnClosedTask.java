/*
 * Runnable for a closed connection: it logs "closed" when the socket's logger allows debug output,
 * then hands the handle's RealWebSocket to RealWebSocket.handleClose.
 */
package app.websocket;

public class OnClosedTask implements Runnable {
    public final RealWebSocket.ConnectionHandle connection;

    public OnClosedTask(RealWebSocket.ConnectionHandle connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        // Debug output is checked first, so nothing is logged when it is off.
        if (connection.webSocket.logger.logsDebug()) {
            connection.webSocket.logger.debug("closed", null);
        }
        RealWebSocket.handleClose(connection.webSocket);
    }
}
