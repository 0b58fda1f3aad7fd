/*
 * An empty coupons ViewModel with no fields or methods.
 */
package com.velvenex.isquadmontanismo.modules.cupones

import androidx.lifecycle.ViewModel

class CuponesViewModel : ViewModel() {

}
