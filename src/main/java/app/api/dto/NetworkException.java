/*
 * I/O error that keeps a message together with the underlying cause.
 */
package app.api.dto;

import java.io.IOException;

public final class NetworkException extends IOException {
    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
