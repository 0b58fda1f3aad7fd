/*
 * A fixed catalogue of seven enum entries, each holding five strings in constructor order: an icon
 * image URL, an Android package name, a display name, a short Spanish description and a screenshot
 * image URL. Nothing here reads or validates the values; the entries only carry data for whatever
 * code lists them.
 */
package com.velvenex.isquadmontanismo.helpers

/**
 * Every argument is a plain String, so the five values in each entry must follow this exact order,
 * since a swapped pair still compiles.
 */
enum class RFEFApp(val icon:String, val packageName: String, val appName:String, val appDescription:String, val screenshotImageUrl:String) {
    /**
     * First constant, so ordinal 0 and first in values(); its package name follows the
     * com.velvenex prefix.
     */
    Actas(
        "https://lh3.googleusercontent.com/asn06WCyy1vwezYTX3eKL1kEEApwEIji2tb5Tc5EbeuUc3gQOlkUXy4wVaZ0epk3mmM=s180-rw",
        "com.velvenex.rfefactas",
        "RFEF Actas",
        "Genera actas desde tu móvil",
        "https://image.freepik.com/foto-gratis/empresario-firmando-documento-oficina_29110-54.jpg"),
    /**
     * Its icon URL ends in the same =s180-rw suffix used by every entry.
     */
    Formacion(
        "https://lh3.googleusercontent.com/4MWglVzuXW8XcOJXVa75sBUWwXLTG5m-L9i3GsDzzRzEhgXQ6EzGSyXUyn8s3SrrtEg=s180-rw",
        "com.velvenex.rfefformacion",
        "RFEF Formación",
        "Consulta tus cursos de entrenador",
        "https://image.freepik.com/foto-gratis/composicion-futbol-pizarra-blanca_23-2147827696.jpg"),
    /**
     * The only entry whose package name lies outside com.velvenex.
     */
    FFCV(
        "https://lh3.googleusercontent.com/L5AtooFBoA3XpKBqjtQzBYBfm_Z3k2_n3XmB9DWMJ6QvcoFP2999_JdrnhvrfhmmpA=s180-rw",
        "com.forja.ffcv",
        "FFCV",
        "Fútbol Valencia",
        "http://www.federation-one.example/wp/wp-content/uploads/2016/06/background.jpg"),
    /**
     * Display name and appName are identical strings here, as in the next two entries.
     */
    FCyLF(
            "https://lh3.googleusercontent.com/nNpjYh5TtxbOCKlvzvWLiQ9Ux_uKYDWPOxMui0c-M4FYEM2Pb6caDIhGodNSekRogg5m=s180-rw",
            "com.velvenex.fcylf",
            "FCyLF",
            "Fútbol Castilla y LEón",
            "http://studio.example/wp-content/uploads/05_app.jpg"),
    /**
     * The appName keeps its accented character, so any comparison against it must match that
     * spelling.
     */
    AsturFutbol(
            "https://lh3.googleusercontent.com/BtDqgspGcR3HLW0EYk8PFNJQqkmvNmUsvPiTvcV8rAuopHXZpyzUY5vvskQZMw9v6A=s180-rw",
            "com.velvenex.asturfutbol",
            "AsturFútbol",
            "Fútbol Asturias",
            "http://www.federation-two.example/wp-content/uploads/2017/10/portada-xs.jpg"),
    /**
     * Screenshot URL points at a resized jpg; no size is enforced by this enum.
     */
    FutNavarra(
            "https://lh3.googleusercontent.com/fDwC86hTT-Ql8aKN2kLUcRpGOk8KlCJmNkJfhzRAPqPbDE-2z_7-EfMFNudqUZLQfXK5=s180-rw",
            "com.velvenex.futnavarra",
            "FutNavarra",
            "Fútbol Navarra",
            "http://federation-three.example/wp-content/uploads/2017/03/iphon2-580x380_c.jpg"),
    /**
     * Last constant, so it is seventh in values() and has ordinal 6.
     */
    Delegados(
            "https://lh3.googleusercontent.com/bKuBOgveGARB7b1NOsxCgTdLELk6-Bmy4MTgV3P6dpAEKGuyQ9Ke2kU8tpoiw5x_KhM=s180-rw",
            "com.velvenex.rfefdelegados",
            "RFEF Delegados",
            "Gestiona las alineaciones de tus partidos",
            "https://cdn1.federation-four.example/sites/default/files/corne-celeb-0603.jpg")
}
