/*
 * A named, empty subclass of ArrayList whose elements are ListResItem values.
 */
package com.company.chaozhiyang.http.bean

class ListRes : ArrayList<ListResItem>() {
}
