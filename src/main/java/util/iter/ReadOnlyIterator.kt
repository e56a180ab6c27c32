/*
 * Walks IndexedValues by ascending index, exposing values without any removal operation.
 */
package util.iter

class ReadOnlyIterator<E>(private val collection: IndexedValues<E>) : Iterator<E> {
    
    private var position = 0
    
    override fun hasNext(): Boolean {
        return position < collection.size()
    }
    
    override fun next(): E {
        return collection.valueAt(position++)
    }
}
