package com.velvenex.isquadmontanismo.entities.room

/**
 * The kinds of favourite kept on the device; id is the view type of the home list that shows them.
 */
enum class DatabaseEntity(val id: Int) {
    Team(1),
    Club(2),
    Player(3),
    Competition(4),
    Shortcut(5)
}
