/*
 * Lets a screen react when a help action is pressed.
 */
package com.velvenex.isquadmontanismo.modules.main

interface HelpFragmentInterface {
    fun helpPressed()
}
