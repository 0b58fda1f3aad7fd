// Stand-in for Twitter Kit's Result (com.twitter.sdk.android.core): the data of a successful call
// and, when there was one, its HTTP response.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;
    public final retrofit2.Response<?> response;

    public Result(T data, retrofit2.Response<?> response) {
        this.data = data;
        this.response = response;
    }
}
