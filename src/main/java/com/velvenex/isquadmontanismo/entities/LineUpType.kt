/*
 * Enumerates the three kinds of lineup entry: Starting, NotStarting and Staff.
 */
package com.velvenex.isquadmontanismo.entities

enum class LineUpType
{



    Starting,
    NotStarting,
    Staff


}
