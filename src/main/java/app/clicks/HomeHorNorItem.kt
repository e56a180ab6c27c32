package app.clicks

/**
 * A value equal to the value_empty string gets the empty styling.
 */
class HomeHorNorItem(var value: String? = null,var label: String? = null): HomeItem(TYPE_HOR_NOR){
    val weatherPath = "/weather/main"
    val waterPath = "/water/main"
    /**
     * 0 skips icon loading.
     */
    var iconRes : Int = 0
    var subtitle : String = ""
    companion object {
        const val TYPE_HOR_NOR = 1
    }
}
