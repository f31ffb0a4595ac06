// Small replacement for Fast Android Networking (not served by any registry): a failed request.
package com.androidnetworking.error;

public class ANError extends Exception {
    private final String errorDetail;

    public ANError(String errorDetail, Throwable cause) {
        super(errorDetail, cause);
        this.errorDetail = errorDetail;
    }

    /** "requestCancelledError", "connectionError" or "responseFromServerError". */
    public String getErrorDetail() {
        return errorDetail;
    }
}
