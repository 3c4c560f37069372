/*
 * Iterates a trie as a list, holding in path the node picked at each level from root (0) to leaf
 * (height - 1); after next or previous moves index, alignPath refills only the levels below the
 * first unchanged digit.
 */
package app.collections

import java.util.NoSuchElementException

internal class TrieIterator<T>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    private val height: Int,
) : AbstractListIterator<T>(index, size) {
    private var path = arrayOfNulls<Any>(height)
    /**
     * True only at index == size; path then points at element size - 1, so previous can return it
     * without realigning.
     */
    private var rootReached = index == size

    init {
        path[0] = root
        fillPath(if (rootReached) index - 1 else index, 1)
    }

    @Suppress("UNCHECKED_CAST")
    private fun currentElement(): T {
        val last = path[height - 1] as Array<T>

        val localIndex = index and 31
        return last[localIndex]
    }

    private fun fillPath(
        index: Int,
        startLevel: Int,
    ) {
        // Example: height 3, startLevel 1 gives shift 10 for level 1, then 5 for level 2.
        var shift = (height - startLevel) * 5
        for (level in startLevel until height) {
            path[level] = (path[level - 1] as Array<*>)[indexAt(index, shift)]
            shift -= 5
        }
    }

    private fun alignPath(target: Int) {
        var indexOfFirstDiff = 0
        while (indexAt(index, indexOfFirstDiff) == target) {
            indexOfFirstDiff += 5
        }
        if (indexOfFirstDiff > 0) {
            // Example: height 3 and indexOfFirstDiff 5 give level 1, so only level 2 is refilled.
            val level = height - 1 - indexOfFirstDiff / 5
            fillPath(index, level + 1)
        }
    }

    // Iterator
    override fun next(): T {
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        val element = currentElement()
        if (++index == size) {
            rootReached = true
        } else {
            alignPath(0)
        }
        return element
    }

    // ListIterator
    override fun previous(): T {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }

        index--
        if (rootReached) {
            rootReached = false
            return currentElement()
        }
        // 31: every bit of a five-bit trie level set
        alignPath(31)
        return currentElement()
    }
}
