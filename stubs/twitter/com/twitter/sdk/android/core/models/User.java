// Stand-in for Twitter Kit's User model (com.twitter.sdk.android.core.models): the fields this app
// reads, as the Twitter REST JSON names them.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("name")
    public String name;
    @SerializedName("screen_name")
    public String screenName;
    @SerializedName("followers_count")
    public int followersCount;
    @SerializedName("profile_image_url_https")
    public String profileImageUrlHttps;
}
