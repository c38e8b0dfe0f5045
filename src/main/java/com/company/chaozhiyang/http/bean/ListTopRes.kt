/*
 * An ArrayList subclass typed to ListTopResItem that declares nothing of its own.
 */
package com.company.chaozhiyang.http.bean

class ListTopRes : ArrayList<ListTopResItem>() {
}
