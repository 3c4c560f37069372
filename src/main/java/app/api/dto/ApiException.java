/*
 * Checked I/O error that carries a status code, the server's message and a code string; the
 * message also becomes the exception's own message.
 */
package app.api.dto;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class ApiException extends IOException {
    public final String code;
    public final int statusCode;
    public final String serverMessage;

    public ApiException(int statusCode, String serverMessage, String code) {
        // Java requires super to come first, so the message reaches IOException before the null
        // checks below run.
        super(serverMessage);
        Intrinsics.checkNotNullParameter(serverMessage, "serverMessage");
        Intrinsics.checkNotNullParameter(code, "code");
        this.statusCode = statusCode;
        this.serverMessage = serverMessage;
        this.code = code;
    }

    public final String getUserMessage() { return serverMessage; }
}
