// Part of the OkGo stand-in (see com.lzy.okgo.OkGo): a request's outcome.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final int code;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    public Response(T body, int code, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.code = code;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    public T body() {
        return body;
    }

    /**
     * Returns the code given to the constructor in this stub; OkGo reads it from the raw response,
     * giving -1 without one.
     */
    public int code() {
        return code;
    }

    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }
}
