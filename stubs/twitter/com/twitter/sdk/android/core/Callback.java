// Stand-in for Twitter Kit's Callback (com.twitter.sdk.android.core): success or failure of an
// asynchronous call, delivered on the main thread.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
