/*
 * Gives a list of HomeCatalogResItem its own named type by subclassing ArrayList.
 */
package com.company.chaozhiyang.http.bean

import java.util.ArrayList

class HomeCatalogRes : ArrayList<HomeCatalogResItem>(){
}
