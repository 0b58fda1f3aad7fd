// Stand-in for AppUpdater's Update (com.github.javiersantos.appupdater.objects): the latest version
// found, which for the stand-in is the installed one.
package com.github.javiersantos.appupdater.objects

class Update(val latestVersion: String)
