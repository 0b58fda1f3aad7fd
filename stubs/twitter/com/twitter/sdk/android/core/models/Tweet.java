// Stand-in for Twitter Kit's Tweet model (com.twitter.sdk.android.core.models): the fields the
// stand-in timeline shows, as the Twitter REST JSON names them.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class Tweet {
    @SerializedName("id")
    public long id;
    @SerializedName("text")
    public String text;
    @SerializedName("user")
    public User user;
}
