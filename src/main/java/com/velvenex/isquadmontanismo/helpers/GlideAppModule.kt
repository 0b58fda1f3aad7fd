/*
 * Registers the app's Glide module, so Glide's annotation processor generates the app's GlideApp
 * API.
 */
package com.velvenex.isquadmontanismo.helpers

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class GlideAppModule : AppGlideModule()
