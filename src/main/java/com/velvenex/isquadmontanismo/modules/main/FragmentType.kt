package com.velvenex.isquadmontanismo.modules.main

/**
 * Each value names a screen that loadFragment can show. The menu listeners in MainActivity map
 * bottom-navigation item ids onto these values.
 */
enum class FragmentType(val value: Int) {

    Home(0),
    News(1),
    pruebas(2),
    Senderos(3),
    Cupones(4),
    Sponsors(5),
    WannaSee(6),
    Affiliation(7),
    Federations(8),
    Twitter(9),
    Contact(10),
    Settings(11),
    Notifications(12),
    Team(13),
    Player(14),
    ManageShortcuts(15),
    Competition(16),
    ISpotWeb(17),
    NewDetails(18),
    Club(19),
    Stadium(19),
    MatchRecord(20),
    OfficialMatchRecord(21),
    licencia(22),
    partes(23),
    Competitions(24),
    Favourites(25),
    MapaSendero(26),
    Results(27),
    Calendar(28),
    Classification(29),
    Stats(30),
    Fairplay(31),
    OtherApps(32),
    Rutas(33);

    companion object {
        /**
         * Reverse lookup by number. It scans in declaration order and returns the first constant
         * whose value matches, or null when none does.
         */
        fun valueOf(value: Int): FragmentType? {
            for (fragmentType in values()) {
                if (fragmentType.value == value) return fragmentType
            }
            return null
        }
    }
}
