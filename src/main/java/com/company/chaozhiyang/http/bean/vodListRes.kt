/*
 * A named ArrayList of vodListResItem entries; each override only calls the ArrayList version, so
 * list behaviour is unchanged.
 */
package com.company.chaozhiyang.http.bean

class vodListRes : ArrayList<vodListResItem>(){
    /**
     * Matching uses the data class equals, so an entry counts only when all eight fields are
     * equal.
     */
    override operator fun contains(element: vodListResItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: vodListResItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: vodListResItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: vodListResItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): vodListResItem {
        return super.removeAt(index)
    }
}
