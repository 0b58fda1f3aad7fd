package com.velvenex.isquadmontanismo.modules.main
// TEMPORARY local compile check only, never committed
open class MainActivity : androidx.appcompat.app.AppCompatActivity()
