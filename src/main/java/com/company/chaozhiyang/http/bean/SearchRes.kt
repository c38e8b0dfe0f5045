/*
 * Names a list of SearchResItem entries as its own type, adding no members.
 */
package com.company.chaozhiyang.http.bean

class SearchRes : ArrayList<SearchResItem>()
