/*
 * Runnable for one incoming text message. Messages that arrive after close are ignored, and every
 * accepted one restarts the keep-alive. With no frames pending, a short positive number starts a
 * batch of that many frames and is not itself processed; other messages start a one-frame batch
 * and are processed at once.
 */
package app.websocket;

public class OnTextTask implements Runnable {
    public final RealWebSocket.ConnectionHandle connection;
    public final String message;

    public OnTextTask(RealWebSocket.ConnectionHandle connection, String payloadString) {
        this.connection = connection;
        this.message = payloadString;
    }

    @Override
    public void run() {
        RealWebSocket webSocket = connection.webSocket;
        if (!webSocket.closed) {
            webSocket.resetKeepAlive();
            if (webSocket.pendingFrames == null) {
                // a short numeric message carries the frame count
                if (message.length() <= 6) {
                    try {
                        int frameCount = Integer.parseInt(message);
                        // A count of 0 or less, such as "0" or "-3", starts nothing, and the
                        // return below drops the message.
                        if (frameCount > 0) {
                            webSocket.startFrames(frameCount);
                        }
                        // The count message is not a frame, so processFrame is skipped; "3" calls
                        // startFrames(3) and returns.
                        return;
                    } catch (NumberFormatException e) {
                        // not a frame count, handled as a single frame
                    }
                }
                // Reached for longer messages and for short ones that are not integers, such as
                // "hi", each becoming a one-frame batch.
                webSocket.startFrames(1);
            }
            // Runs for every message that is not a count, whether or not frames were already
            // pending.
            webSocket.processFrame(message);
        }
    }
}
