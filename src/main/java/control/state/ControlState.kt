/*
 * Holds mutable control flags, an Entries instance and a selected index that starts at -1.
 */
package control.state

class ControlState {
   var isDirty: Boolean = false
   var isActive: Boolean = false
   var isLocked: Boolean = false
   val entries: Entries = Entries()
   var selectedIndex: Int = -1
}
