/*
 * Mutable holder for one parsed video: id, thumbnail link, title and page link.
 */
package com.velvenex.isquadmontanismo.custom.youtube

class VideoYoutube(var id:String? = null,
                   var urlImagen:String? = null,
                   var titulo:String? = null,
                   var url:String? = null)
