// Stand-in for AppUpdater's AppUpdaterError (com.github.javiersantos.appupdater.enums): why the
// stand-in check failed.
package com.github.javiersantos.appupdater.enums

enum class AppUpdaterError {
    INSTALLED_VERSION_UNKNOWN
}
