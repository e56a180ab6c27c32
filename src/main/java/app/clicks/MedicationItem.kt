/*
 * Medication card row of view type 2; showPlaceholder swaps the card to its title, value and hint
 * texts.
 */
package app.clicks

class MedicationItem: HomeItem(TYPE_MEDICATION){
    var showPlaceholder = false
    var title : String = ""
    var value : String = ""
    var hint : String = ""
    companion object {
        const val TYPE_MEDICATION = 2
    }
}
