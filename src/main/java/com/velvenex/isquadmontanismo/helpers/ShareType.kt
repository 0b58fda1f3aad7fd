/*
 * Five share targets, each selecting one branch of ShareHelper.share.
 */
package com.velvenex.isquadmontanismo.helpers

enum class ShareType {
    Facebook, Twitter, Whatsapp, Email, Other
}
