package com.velvenex.isquadmontanismo.modules.favourites

/**
 * Private to this file, so no other file can refer to it.
 */
private const val Entity = "entity"
