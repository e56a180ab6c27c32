/*
 * Holds a shared (Int) -> Unit that ignores its argument, used where an Int callback needs a
 * non-null default.
 */
package app.info.adapter

val NoOpIntHandler: (Int) -> Unit = { }
