/*
 * A checked exception; the no-argument form carries a null message, the other the server's text.
 */
package server;

/**
 * An app server call that failed: no answer, or an errno other than 0 with the server's message.
 */
public class ServerException extends Exception {

    public ServerException() {
        super();
    }

    public ServerException(String message) {
        super(message);
    }
}
